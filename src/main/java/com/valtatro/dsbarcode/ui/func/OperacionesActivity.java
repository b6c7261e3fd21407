/*
 * Builds an inventory document on an Android screen from scanned or typed product codes and saves
 * it to a SQL Server database. A code arrives from the camera scanner or the text field. Scan
 * looks it up with SearchProduct, and AddItemsToProductList merges it into the productos list that
 * the RecyclerView adapter shows. The location spinner is filled in onCreate before the adapter is
 * built, because the adapter takes the selected location code. Confirming the floating button
 * inserts the document header, advances the correlative counter, inserts one item row per product
 * and clears the list. For the adjustment or charge states it then runs one more update, of type
 * "Q" or "O". Each database method opens its own connection in try-with-resources, so the
 * connection is closed when the method exits.
 */
package com.valtatro.dsbarcode.ui.func;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;
import com.valtatro.dsbarcode.R;
import com.valtatro.dsbarcode.controller.mssql.ConnectionMSSQL;
import com.valtatro.dsbarcode.controller.mssql.QueryMSSQL;
import com.valtatro.dsbarcode.ui.Consulta.modelos.Depositos;
import com.valtatro.dsbarcode.ui.Consulta.modelos.Documento;
import com.valtatro.dsbarcode.ui.Consulta.modelos.Items;
import com.valtatro.dsbarcode.ui.Consulta.modelos.Productos;
import com.valtatro.dsbarcode.ui.RecyclerViewAdapters.OpInvAdapter;
import com.valtatro.dsbarcode.ui.ui.login.LoginActivity;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OperacionesActivity extends AppCompatActivity {
    Button BtnScan, BtnSearch;
    EditText etCodigo;
    FloatingActionButton fab;
    Context context;
    /**
     * The same list object is handed to OpInvAdapter, so changing it here and then calling
     * notifyDataSetChanged is what redraws the rows.
     */
    List<Productos> productos = new ArrayList<>();
    /**
     * Filled only by CargarSpinner and shown by the spinner's ArrayAdapter, which uses each
     * Depositos object's toString for the text.
     */
    List<Depositos> depositos = new ArrayList<>();
    RecyclerView.LayoutManager lm;
    RecyclerView.Adapter rva;
    RecyclerView rv;
    RadioGroup radioGroup;
    /**
     * 0 is waiting, 1 is adjustment and 2 is charge. As an int field it starts at 0, so a document
     * totalized before any radio change is treated as waiting.
     */
    int estado;
    LoginActivity l = new LoginActivity();

    //CAMARA
    private final ActivityResultLauncher<ScanOptions> barcodeLauncher = registerForActivityResult(new ScanContract(),
            result -> {
                // si el resultado es nulo muestra CANCELADO
                if (result.getContents() == null) {
                    // The scanner returns null contents when the user backs out without reading a
                    // code.
                    Toast.makeText(OperacionesActivity.this, "CANCELADO", Toast.LENGTH_SHORT).show();
                } else {
                    // The code is written into the field because Scan reads its input from there,
                    // giving the same path as the search button.
                    etCodigo.setText(result.getContents());
                    Scan();
                }
            });


    @SuppressLint("Recycle")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_operaciones);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        Spinner spinner = findViewById(R.id.spinner);
        // Must run before the adapter is created below, since it fills depositos synchronously. If
        // no rows load, getSelectedItem returns null, the call on d throws and the catch shows the
        // message, leaving rva null.
        CargarSpinner();
        spinner.setAdapter(new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item, depositos));

        //Capturando los botones, el campo de codigo y el fab
        BtnScan = findViewById(R.id.btnCamaraOp);
        BtnSearch = findViewById(R.id.btnbuscarOp);
        etCodigo = findViewById(R.id.etCodigoOp);
        fab = findViewById(R.id.fabOpInv);

        //ACCION DE BOTON BUSCAR
        BtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Does nothing when the field is empty.
                    Scan();
                } catch (Exception e) {
                    Log.e("HOLA", e.getMessage());
                }
            }
        });


        //METODO PARA ESCANEAR
        BtnScan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                escanear();
            }
        });

        //pINTANDO RECYCLE DE OPINV
        try {
            context = getApplicationContext();
            lm = new LinearLayoutManager(context);
            rv = findViewById(R.id.rvOpInv);
            rv.setLayoutManager(lm);
            Depositos d = (Depositos) spinner.getSelectedItem();
            // The adapter receives the location code selected at this moment, and later spinner
            // changes are not passed to it.
            rva = new OpInvAdapter(context, productos, d.getCodubic());
            rv.setAdapter(rva);
        } catch (Exception ex) {
            Toast.makeText(OperacionesActivity.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
            Log.e("HOLA", ex.getMessage());

        }

        //PREGUNTANDO ESTADO DE RADIO BUTTON
        radioGroup = findViewById(R.id.rbGroupOpInv);
        // Maps each radio button to the estado value that decides the label and the final update
        // type.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbEspera) {
                    estado = 0;
                } else if (checkedId == R.id.rbAjuste) {
                    estado = 1;
                } else if (checkedId == R.id.rbCargo) {
                    estado = 2;
                }
            }
        });

        //FAB PARA AGREGAR DOCUMENTO EN espera y totalizarlo
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty list no dialog opens and nothing is saved.
                if (!productos.isEmpty()) {
                    String tipoOperacion = "";
                    if (estado == 0) {
                        tipoOperacion = "Op.Espera";
                    } else if (estado == 1) {
                        tipoOperacion = "Ajuste de Inventario";
                    } else if (estado == 2) {
                        tipoOperacion = "Cargo de Invetario";
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(OperacionesActivity.this);
                    builder.setMessage("¿Estás seguro de que deseas Totalizar el " + tipoOperacion + "?")
                            .setCancelable(false)
                            .setPositiveButton("Sí", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    List<Items> items = new ArrayList<>();
                                    // The number is read before the header is inserted, and the
                                    // counter is advanced only afterwards.
                                    String NroDoc = getNroDoc();
                                    String Sucursal = "00000";
                                    Calendar c = Calendar.getInstance();
                                    @SuppressLint ("SimpleDateFormat")
                                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                                    String fechaE = df.format(c.getTime());
                                    Documento documento = new Documento(Sucursal, "R", NroDoc, "DSBARCODE", "001", fechaE);
                                    // Short-circuit order matters. A null number stops before any
                                    // insert, and a failed insert skips the counter update. If
                                    // only the counter update fails, the header row stays in the
                                    // database.
                                    if (NroDoc == null || !InsertarDocumento(documento) || !ActualizarCorrelativoDocEspOpInv()) {
                                        Toast.makeText(OperacionesActivity.this, "Error al guardar el documento", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                    // Reads the spinner's current selection, which may differ from
                                    // the code the adapter got in onCreate.
                                    Depositos d = (Depositos) spinner.getSelectedItem();
                                    for (int i = 0; i < productos.size(); i++) {
                                        Items item = new Items(Sucursal, "R",
                                                NroDoc, i + 1,
                                                d.getCodubic(),
                                                productos.get(i).getCodprod(),
                                                productos.get(i).getCantidad(),
                                                productos.get(i).getPrecio1(),
                                                productos.get(i).getCostoAct(),
                                                0,
                                                productos.get(i).getDescrip());
                                        items.add(item);
                                    }
                                    // Always true here, because the dialog only opens when
                                    // productos is not empty.
                                    if (items.size() > 0) {
                                        if (!InsertarItems(items)) {
                                            Toast.makeText(OperacionesActivity.this, "Error al guardar los productos del documento", Toast.LENGTH_LONG).show();
                                            return;
                                        }
                                        // The list is cleared only after every item insert
                                        // succeeded, so a failure leaves the products on screen.
                                        productos.clear();
                                        try {
                                            Toast toast = Toast.makeText(OperacionesActivity.this, "Operación Exitosa", Toast.LENGTH_LONG);
                                            toast.show();
                                            rva.notifyDataSetChanged();
                                            // Waiting documents get no further update. Adjustment
                                            // sends type "Q" and charge sends "O".
                                            if (estado!=0){
                                                if (estado ==1){
                                                    OperacionInv(documento.getNumeroD(), "Q");
                                                } else if (estado ==2) {
                                                    OperacionInv(documento.getNumeroD(), "O");
                                                }
                                            }
                                        } catch (Exception e) {
                                            Log.e("HOLA", e.getMessage());
                                        }
                                    }
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();

                }
            }
        });
    }

    /**
     * Runs the update for the given document number and type. An SQL failure is only logged, and
     * the success toast has already been shown by then.
     */
    private void OperacionInv(String NumeroD, String tipo) {
        try (Connection conn = new ConnectionMSSQL().conexionBD()) {
            Statement stmt = conn.createStatement();
            stmt.executeUpdate(QueryMSSQL.UPDATE_OPINV(NumeroD, tipo));
        } catch (SQLException e) {
            Log.e("HOLA", e.getMessage());
        }
    }

    //Metodo para cargar spinner ------------------
    private void CargarSpinner() {
        try (Connection conn = new ConnectionMSSQL().conexionBD()) {
            Statement stmt = conn.createStatement();
            ResultSet rs = stmt.executeQuery(QueryMSSQL.SELECT_DEPOSITO());
            // The if followed by do-while reads every row exactly as a plain while loop would,
            // adding one Depositos per row.
            if (rs.next()) {
                do {
                    depositos.add(new Depositos(rs.getString("CODUBIC"), rs.getString("DESCRIP")));
                } while (rs.next());
            }
        } catch (Exception e) {
            Log.e("HOLA", e.getMessage());
        }
    }


    //-------------------------------------------------
    //METODO PARA AGREGAR AL ARRAYLIST
    private void AddItemsToProductList(Productos producto) {
        // A null product, whether not found or from a failed query, does nothing, and no toast
        // appears. The same happens when rva was never created.
        if (producto != null && rva != null) {
            Productos findP = null;
            for (Productos p : productos) {
                if (p.getCodprod().equals(producto.getCodprod())) {
                    findP = p;
                    // A repeated code raises both cantidad and exento by 1. A new product starts
                    // at cantidad 1 and exento 0, so a second scan gives 2 and 1.
                    p.setCantidad(p.getCantidad() + 1);
                    p.setExento(p.getExento() + 1);
                    rva.notifyDataSetChanged(); // Actualiza el RecyclerView
                    break;
                }
            }

            // Both branches refresh the whole list. The existing entry's position is not tracked.
            if (findP != null) {
                rva.notifyDataSetChanged(); // Actualiza el RecyclerView
            } else {
                try {
                    productos.add(producto);
                    rva.notifyDataSetChanged(); // Actualiza el RecyclerView
                } catch (Exception e) {
                    Log.e("HOLA", e.getMessage());
                }
            }

            // The description toast confirms each accepted scan, whether it was new or a repeat.
            Toast.makeText(OperacionesActivity.this, producto.getDescrip(), Toast.LENGTH_SHORT).show();
        }
    }


    //metodo para Scanner cargar codigo barras en el text---------------
    public void escanear() {
        // Clears the field so a cancelled scan leaves it empty.
        etCodigo.setText("");
        ScanOptions options = new ScanOptions();
        options.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES);//tipo de código de barras o qr a escanear
        options.setPrompt("ESCANEAR CODIGO");//mensaje en el visor del scanner
        // Camera 0 is the first camera the device reports.
        options.setCameraId(0);//cámara a utilizar 0 para la tracera y 1 para la frontal
        options.setOrientationLocked(false);//orientación de la pantalla libre por el software, puede orientarse según se use
        options.setBeepEnabled(false); //sonido al escanear
        // Uses the app's own capture activity instead of the library's default one.
        options.setCaptureActivity(CaptureActivityPortrait.class);
        options.setBarcodeImageEnabled(false);//imagen de escaneo
        barcodeLauncher.launch(options);
    }

    /**
     * Returns the ValueInt column of the first row as text. It returns null when there is no row
     * or any exception occurs, and the caller treats that as a save failure.
     */
    private String getNroDoc() {
        try (Connection conn = new ConnectionMSSQL().conexionBD()) {
            Statement stmt = conn.createStatement();
            ResultSet rs = stmt.executeQuery(QueryMSSQL.SELECT_CORRELATIVO());
            if (rs.next()) {
                return rs.getString("ValueInt");
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    // metodo para scanner-----------
    private void Scan() {
        if (!etCodigo.getText().toString().isEmpty()) {
            String codprod = etCodigo.getText().toString();
            // The field is cleared before the lookup, so it is ready for the next code even when
            // the product is not found.
            etCodigo.setText("");
            // PARA SIGUIENTE FUNCION
            Productos producto = SearchProduct(codprod);
            //PARA AGREGAR DATOS A LISTA
            AddItemsToProductList(producto);
        }
    }

    //INSERTAR DOCUMENTO Espera
    private boolean InsertarDocumento(Documento documento) {
        try (Connection conn = new ConnectionMSSQL().conexionBD()) {
            Statement stmt = conn.createStatement();
            // Returns true only if the statement ran without an SQLException. The affected row
            // count is not checked.
            stmt.executeUpdate(QueryMSSQL.INSERT_DOCUMENTO(documento));
            return true;
        } catch (SQLException e) {
            Log.e("HOLA", e.getMessage());
            return false;
        }
    }

    //INSERTAR items
    private boolean InsertarItems(List<Items> items) {
        try (Connection conn = new ConnectionMSSQL().conexionBD()) {
            Statement stmt = conn.createStatement();
            // All items go through one statement. If one insert fails, false is returned and the
            // rows inserted before it are not removed here.
            for (Items item : items) {
                stmt.executeUpdate(QueryMSSQL.INSERT_ITEMS(item));
            }
            return true;
        } catch (SQLException e) {
            Log.e("HOLA", e.getMessage());
            return false;
        }
    }


    //ACTUALIZANDO EL CORRELATIVO DEL DOCUMENTO
    private boolean ActualizarCorrelativoDocEspOpInv() {
        try (Connection conn = new ConnectionMSSQL().conexionBD()) {
            Statement stmt = conn.createStatement();
            // Called only after the header insert succeeded, so the number read by getNroDoc is
            // used before it advances.
            stmt.executeUpdate(QueryMSSQL.UPDATE_CORRELATIVO());
            return true;
        } catch (SQLException e) {
            // Failures are not logged here, and the caller shows only a generic save error.
            return false;
        }
    }

    //Consulta de producto--------------------
    public Productos SearchProduct(String codigoBarras) {
        ConnectionMSSQL conn = new ConnectionMSSQL();
        try (Connection cn = conn.conexionBD()) {
            Statement stmt = cn.createStatement();
            ResultSet rs = stmt.executeQuery(QueryMSSQL.SELECT_PRODUCTS_OPINV(codigoBarras));
            // Only the first matching row is used. With no match, null is returned and the scan is
            // ignored.
            if (rs.next()) {
                String codprod = rs.getString("Codprod");
                String descrip = rs.getString("Descrip");
                int UsaEmpaque = rs.getInt("EsEmpaque");
                String Unidad = rs.getString("Unidad");
                String UndEmpaq = rs.getString("UndEmpaq");
                double CostoAct = rs.getDouble("CostAct");
                double CostoPro = rs.getDouble("CostPro");
                double CostoAnt = rs.getDouble("CostAnt");
                double precio1 = rs.getDouble("precio1");
                double precio2 = rs.getDouble("precio2");
                double precio3 = rs.getDouble("precio3");
                double precioU1 = rs.getDouble("precioU");
                double precioU2 = rs.getDouble("precioU2");
                double precioU3 = rs.getDouble("precioU3");
                // Every new product starts at quantity 1 and the fourteenth argument at 0.
                // AddItemsToProductList later raises both together.
                int cantidad = 1;
                Productos productos = new Productos(codprod, descrip, UsaEmpaque,
                        CostoAct, CostoPro, CostoAnt, precio1, precio2, precio3,
                        precioU1, precioU2, precioU3, cantidad,0,
                        Unidad, UndEmpaq);
                return productos;
            } else {
                return null;
            }
        } catch (SQLException e) {
            // On a database error the message is shown here and null is returned, so
            // AddItemsToProductList adds nothing.
            Toast.makeText(OperacionesActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            return null;
        }
    }

}
