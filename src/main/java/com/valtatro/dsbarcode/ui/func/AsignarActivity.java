/*
 * Links barcodes to products: the user picks a product from a spinner filled from the database,
 * enters or scans a barcode, and the pair is stored unless that barcode already exists. onCreate
 * loads the full product list into productos and binds it to the spinner, while the search button
 * reloads the list from a text filter. Both the assign button and a confirmed scan go through
 * asignar, which reads the barcode from etBarcode and the selected spinner entry before calling
 * AsignarBarcode. Each database call opens its own connection and reports results and errors with
 * toasts.
 */
package com.valtatro.dsbarcode.ui.func;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;
import com.valtatro.dsbarcode.R;
import com.valtatro.dsbarcode.controller.mssql.ConnectionMSSQL;
import com.valtatro.dsbarcode.controller.mssql.QueryMSSQL;
import com.valtatro.dsbarcode.ui.Consulta.modelos.Depositos;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class AsignarActivity extends AppCompatActivity {
    Button btnAsignar;
    Button btnBuscar;
    Button btnBuscarC, btnEscanear;
    EditText etBarcode, etBusqueda;
    Spinner spnProducts;
    /**
     * Backing list for the spinner adapter; it is filled in place by CargarProductos, so it must
     * be loaded or cleared before an adapter is built from it.
     */
    List<Depositos> productos=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_asignar);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        btnAsignar=findViewById(R.id.btnAsignarBarcode);
        etBusqueda=findViewById(R.id.etSearch);
        etBarcode=findViewById(R.id.etBarcode);
        spnProducts=findViewById(R.id.spnProducts);
        btnBuscar=findViewById(R.id.btnSearchAsg);
        btnEscanear=findViewById(R.id.btnLeerAsignar);
        btnBuscarC=findViewById(R.id.btnLeerBuscar);
        // The scan-for-search button starts hidden, so at startup the search can only be run from
        // the typed text.
        btnBuscarC.setVisibility(View.INVISIBLE);
        // Passing 1 selects the unfiltered query, so the empty search text is ignored and every
        // product is loaded before the first adapter is created.
        CargarProductos("",1);
        ArrayAdapter<Depositos> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,productos);
        spnProducts.setAdapter(adapter);
        btnEscanear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                escanear();
            }
        });
        btnBuscarC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                escanearBuesqueda();
            }
        });
        btnBuscar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            if(!etBusqueda.getText().toString().isEmpty()){
                String TextSearch=etBusqueda.getText().toString();
                // The list is cleared first because CargarProductos only appends; without it the
                // filtered results would follow the earlier entries.
                productos.clear();
                CargarProductos(TextSearch,0);
                ArrayAdapter<Depositos> adapter = new ArrayAdapter<>(AsignarActivity.this, android.R.layout.simple_spinner_dropdown_item,productos);
                spnProducts.setAdapter(adapter);
            }
            }
        });
        btnAsignar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            asignar();
            }
        });
    }

    /**
     * Does nothing when the barcode field is empty; otherwise it needs a selected spinner entry
     * and clears the field once the assignment has been attempted, whatever its outcome.
     */
    private void asignar(){
        if(!etBarcode.getText().toString().isEmpty()){
            String barcode=etBarcode.getText().toString();
            Depositos d=(Depositos)spnProducts.getSelectedItem();
            if(d==null){
                Toast.makeText(this, "Seleccione un producto", Toast.LENGTH_SHORT).show();
                return;
            }

            // The spinner entries were built with the CODPROD column as their first constructor
            // value, so getCodubic here yields that product code.
            AsignarBarcode(barcode,d.getCodubic());
            etBarcode.setText("");
        }
    }
    /**
     * Same scanner setup as escanear, but the result goes to barcodeLauncherSearch and is used as
     * a search term, not assigned.
     */
    public void escanearBuesqueda(){
        etBarcode.setText("");
        ScanOptions options = new ScanOptions();
        options.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES);
        options.setPrompt("ESCANEAR CODIGO");
        options.setCameraId(0);
        options.setOrientationLocked(false);
        options.setBeepEnabled(false);
        options.setCaptureActivity(CaptureActivityPortrait.class);
        options.setBarcodeImageEnabled(false);
        barcodeLauncherSearch.launch(options);
    }
    /**
     * Clears the old barcode so that a cancelled scan leaves the field empty, then opens the
     * portrait capture screen for any barcode format with the beep turned off.
     */
    public void escanear(){
        etBarcode.setText("");
        ScanOptions options = new ScanOptions();
        options.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES);
        options.setPrompt("ESCANEAR CODIGO");
        options.setCameraId(0);
        options.setOrientationLocked(false);
        options.setBeepEnabled(false);
        options.setCaptureActivity(CaptureActivityPortrait.class);
        options.setBarcodeImageEnabled(false);
        barcodeLauncher.launch(options);
    }
    /**
     * Registered as a field initializer so it exists before the activity starts, as
     * registerForActivityResult requires; a null result means the scan was cancelled.
     */
    private final ActivityResultLauncher<ScanOptions> barcodeLauncher = registerForActivityResult(new ScanContract(),
            result -> {
                if(result.getContents() == null) {
                    Toast.makeText(this, "CANCELADO", Toast.LENGTH_SHORT).show();
                } else {
                    etBarcode.setText(result.getContents());
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("¿Estás seguro de que deseas Asignar este Codigo de Barra?")
                            .setCancelable(false)
                            .setPositiveButton("Sí", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    // asignar reads the barcode back from etBarcode, which is why
                                    // the scanned text is written into the field before the dialog
                                    // opens.
                                    asignar();
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    etBarcode.setText("");
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            });
    /**
     * Shows the scanned text in the search box and loads products with state 1, which runs the
     * unfiltered query and appends to productos.
     */
    private final ActivityResultLauncher<ScanOptions> barcodeLauncherSearch = registerForActivityResult(new ScanContract(),
            result -> {
                if(result.getContents() == null) {
                    Toast.makeText(this, "CANCELADO", Toast.LENGTH_SHORT).show();
                } else {
                    etBusqueda.setText(result.getContents());
                    CargarProductos(result.getContents(),1);
                }
            });
    /**
     * estate 0 runs the filtered query built from TextSearch; any other value runs the
     * all-products query and ignores TextSearch; each row becomes a Depositos of CODPROD and
     * DESCRIP.
     */
    private void CargarProductos(String TextSearch,int estate){
        try (Connection conn = new ConnectionMSSQL().conexionBD()) {
            Statement stm = conn.createStatement();
            ResultSet rs;
            if(estate==0)
                rs = stm.executeQuery(QueryMSSQL.SELECT_PRODUCTS_LIST(TextSearch));
            else
                rs = stm.executeQuery(QueryMSSQL.SELECT_PRODUCTS_LIST_ALL());
            // The if before the do-while skips the loop when the query returns no rows, leaving
            // productos unchanged.
            if (rs.next()){
                do{
                    // Obtener datos de la consulta
                    String codigo = rs.getString("CODPROD");
                    String nombre = rs.getString("DESCRIP");
                    Depositos d=new Depositos(codigo, nombre);
                    productos.add(d);
                } while (rs.next());
            }
        }catch (SQLException ex){

            // On a database error the rows read before the failure stay in productos, and only the
            // message is shown.
            Toast.makeText(this,ex.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * First runs SELECT_BARCODE and reads its BARCODE column as a number: above 0 means the
     * barcode is already stored, and the insert is skipped; 0 or less runs INSERT_BARCODE for the
     * given product code.
     */
    private void AsignarBarcode(String barcode,String coditem){
        Statement stm;
        int i=0;
        try (Connection conn = new ConnectionMSSQL().conexionBD()) {
            stm = conn.createStatement();
            ResultSet rs = stm.executeQuery(QueryMSSQL.SELECT_BARCODE(barcode));
            // If the lookup returns no row, neither the insert nor a message happens.
            if(rs.next()){
                int existe = rs.getInt("BARCODE");
                if(existe>0){
                    Toast.makeText(this, "El Codigo de Barra ya existe", Toast.LENGTH_SHORT).show();

                }else{
                    i = stm.executeUpdate(QueryMSSQL.INSERT_BARCODE(barcode,coditem));
                    // The success toast is shown only when the insert reports at least one
                    // affected row.
                    if(i!=0)
                        Toast.makeText(this, "Codigo de Barra Asignado Correctamente", Toast.LENGTH_SHORT).show();

                }
            }
        } catch (SQLException e) {
            // Errors are both logged and shown to the user.
            Log.e("ERROR",e.getMessage());
            Toast.makeText(this,e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

}
