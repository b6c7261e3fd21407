/*
 * Runs an inventory count: the user picks a deposit, scans or types product codes, and each read
 * adds one unit to that product's physical count in a list shown in a RecyclerView. onCreate loads
 * the deposits into the spinner and the pending count lines from the database into items before
 * the adapter is created over that same list. Each read goes through LeerBdConCodigo, then
 * AddItemsToProductList changes the in-memory count, then AddItemsToProductListDB writes it and
 * undoes the in-memory change if the write fails. The floating button closes the count through
 * GenerarDoc and clears the list on success.
 */
package com.valtatro.dsbarcode.ui.func;

import android.content.Context;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;
import com.valtatro.dsbarcode.R;
import com.valtatro.dsbarcode.controller.mssql.ConnectionMSSQL;
import com.valtatro.dsbarcode.controller.mssql.QueryMSSQL;
import com.valtatro.dsbarcode.global.global;
import com.valtatro.dsbarcode.ui.Consulta.modelos.ConteoDocs;
import com.valtatro.dsbarcode.ui.Consulta.modelos.ConteoItems;
import com.valtatro.dsbarcode.ui.Consulta.modelos.Depositos;
import com.valtatro.dsbarcode.ui.Consulta.modelos.Productos;
import com.valtatro.dsbarcode.ui.RecyclerViewAdapters.ConteoItemsAdapter;
import com.valtatro.dsbarcode.ui.ui.login.LoginActivity;

import java.math.BigInteger;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

public class ConteoActivity extends AppCompatActivity {
    Button btnCamara;
    Button btnBuscar;
    EditText etCodigo;
    FloatingActionButton fabTotal;
    Spinner spinner;
    /**
     * Used only for its SearchProduct lookup in LeerBdConCodigo.
     */
    OperacionesActivity op=new OperacionesActivity();
    /**
     * Shared by the adapter and every method that changes counts; it is changed in place, so the
     * RecyclerView follows after notifyDataSetChanged.
     */
    List<ConteoItems> items=new ArrayList<>();
    List<Productos> productos=new ArrayList<>();
    List<Depositos> depositos=new ArrayList<>();
    RecyclerView.LayoutManager lm;
    RecyclerView rv;
    RecyclerView.Adapter rva;
    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_conteo);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        spinner=findViewById(R.id.spDepoConteo);
        // Deposits are loaded before the adapter is set; if loading fails the spinner is empty,
        // getSelectedItem returns null, and every read ends in the code-not-found toast.
        CargarSpinner();
        spinner.setAdapter(new ArrayAdapter<Depositos>(this, android.R.layout.simple_spinner_dropdown_item,depositos));
        btnCamara=findViewById(R.id.btnLeerCodigoConteo);
        btnBuscar=findViewById(R.id.btnLeerBdConteo);

        etCodigo=findViewById(R.id.etCodigoConteo);
        fabTotal =findViewById(R.id.fabConteo);
        // Runs before the adapter is built so the pending lines already saved in the database are
        // shown at start.
        CargarDatos();
        context = getApplicationContext();
        lm= new LinearLayoutManager(context);
        rv = findViewById(R.id.rvConteo);
        rv.setLayoutManager(lm);
        rva = new ConteoItemsAdapter(context, items);
        rv.setAdapter(rva);
        btnCamara.setOnClickListener(view -> escanear());
        fabTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Totalizing is offered only when there is at least one counted line.
                if(!items.isEmpty()){
                    AlertDialog.Builder builder = new AlertDialog.Builder(ConteoActivity.this);
                    builder.setMessage("¿Estás seguro de que deseas Totalizar el Conteo de Inventario?")
                            .setCancelable(false)
                            .setPositiveButton("Sí", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    // The list is cleared only when the document was fully
                                    // generated; on failure the lines stay for a retry.
                                    if(GenerarDoc()){
                                        items.clear();
                                        rva.notifyDataSetChanged();
                                    }


                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        });
        btnBuscar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the scan path, this one clears the code field after a successful read.
                if(!etCodigo.getText().toString().isEmpty()){
                    ConteoItems item=LeerBdConCodigo(etCodigo.getText().toString());
                    if(item!=null){
                        AddItemsToProductList(item);
                        AddItemsToProductListDB(item);
                        rva.notifyDataSetChanged();
                        etCodigo.setText("");
                    }
                }
            }
        });
    }
    /**
     * Reads the next document number, inserts the count header for the current user and time, then
     * assigns the pending count lines to that number. It returns true only when the number row
     * existed, the header insert and the line update each changed at least one row, and then the
     * correlative is advanced.
     */
    private boolean GenerarDoc(){
        Statement stm;
        int i=0;
        int BooDoc=0;
        int BooCorelativo=0;
        int BooItems=0;
        try (Connection cn = new ConnectionMSSQL().conexionBD()) {
            stm = cn.createStatement();
            String NumeroD="";
            ResultSet rs = stm.executeQuery(QueryMSSQL.SELECT_CORRELATIVO_CONTEO());
            if(rs.next()){
                BooCorelativo=1;
                // getString can return null for a SQL NULL, which the check below treats like a
                // missing number.
                NumeroD=rs.getString("ValueInt");
            }
            LocalDateTime fecha = LocalDateTime.now();
            if(NumeroD!=null && !NumeroD.isEmpty()){
                ConteoDocs docs=new ConteoDocs(fecha,NumeroD,global.idUsuario,1);
                i = stm.executeUpdate(QueryMSSQL.INSERT_CONTEO_DOC(docs));
                if(i>0)
                    BooDoc=1;
                i = stm.executeUpdate(QueryMSSQL.UPDATE_CONTEO_DOC_ITEMS(NumeroD));
                if(i>0)
                    BooItems=1;
                // All three flags must be 1; for example if the number row gives "125" and the
                // header is inserted but no lines match, the result is false and the correlative
                // is not advanced.
                if(BooCorelativo==1&&BooDoc==1&BooItems==1){
                    LoginActivity l=new LoginActivity();
                    // The success message with the document number goes through the Toast helper
                    // of LoginActivity, with an icon and a 7000 duration value.
                    l.Toast("Conteo Generado con exito \nNro. Documento: "+NumeroD, R.drawable.icons8_info_24,7000,this);
                    stm.executeUpdate(QueryMSSQL.UPDATE_CORRELATIVO_CONTEO());
                    return true;
                }else{
                    Toast.makeText(this, "ERROR AL GENERAR DOCUMENTO", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }else{
                Toast.makeText(this, "ERROR AL GENERAR DOCUMENTO", Toast.LENGTH_SHORT).show();
                return false;
            }
        } catch (SQLException e) {
            // Database errors are only logged here, so the user sees no message and the list is
            // kept.
            Log.e("HOLA",e.getMessage());
            return false;
        }

    }
    /**
     * Clears the previous code so a cancelled scan leaves the field empty, then opens the portrait
     * capture screen for any barcode format.
     */
    public void escanear(){
        etCodigo.setText("");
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
    private final ActivityResultLauncher<ScanOptions> barcodeLauncher = registerForActivityResult(new ScanContract(),
            result -> {
                if(result.getContents() == null) {
                    Toast.makeText(this, "CANCELADO", Toast.LENGTH_SHORT).show();
                } else {
                    // The scanned code goes through the same lookup, count and save steps as the
                    // search button, but stays in the field afterwards.
                    etCodigo.setText(result.getContents());
                    if(!etCodigo.getText().toString().isEmpty()){
                        ConteoItems item=LeerBdConCodigo(etCodigo.getText().toString());
                        if(item!=null){
                            AddItemsToProductList(item);
                            AddItemsToProductListDB(item);
                            rva.notifyDataSetChanged();
                        }
                    }
                }
            });
    /**
     * Looks for the first line with the same product code; if found, that line's count goes up by
     * one and the incoming item takes that total, so the database write stores the running count.
     * For example a line at 3 becomes 4 and UPDATE_CONTEO_CANTIDAD receives 4. Otherwise the item
     * is appended with the count LeerBdConCodigo gave it.
     */
    private void AddItemsToProductList(ConteoItems item){
        if (items != null) {
            ConteoItems existingProduct = null;

            // Verificar si el producto ya existe en la lista
            for (ConteoItems p : items) {
                String codprod = p.getCodItem();
                String codprod2 = item.getCodItem();
                if (codprod.equals(codprod2)) {
                    existingProduct = p;
                    p.setFisico(p.getFisico()+1);
                    item.setFisico(p.getFisico());
                    rva.notifyDataSetChanged();
                    break;
                }
            }
            // Si el producto ya existe, refrescar la lista
            if (existingProduct != null) {
                rva.notifyDataSetChanged();
            } else {

                // Si el producto no existe o el código es diferente, agregarlo como un nuevo elemento
                try {
                    items.add(item);
                    rva.notifyDataSetChanged();
                } catch (Exception e) {
                    Log.e("HOLA",e.getMessage());
                }

            }
            // The product description is shown for every read, whether it was merged or added.
            Toast.makeText(this,item.getDescrip(),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills depositos from SELECT_DEPOSITO as CODUBIC and DESCRIP pairs; any exception is only
     * logged.
     */
    private void CargarSpinner(){
        Statement stmt;

        try (Connection cn = new ConnectionMSSQL().conexionBD()) {
            stmt = cn.createStatement();
            ResultSet rs = stmt.executeQuery(QueryMSSQL.SELECT_DEPOSITO());
            if(rs.next()){
                do{
                    depositos.add(new Depositos(rs.getString("CODUBIC"),rs.getString("DESCRIP")));
                }while (rs.next());
            }
        } catch (Exception e) {
            Log.e("HOLA",e.getMessage());
        }
    }
    /**
     * SELECT_ITEMS_EXISTS decides the write: EXISTE equal to 0 inserts the whole line, any other
     * value sets the stored quantity to the item's current count rather than adding to it.
     */
    private void AddItemsToProductListDB(ConteoItems item){
        Statement stm;
        try (Connection cn = new ConnectionMSSQL().conexionBD()) {
            stm = cn.createStatement();
            ResultSet rs = stm.executeQuery(QueryMSSQL.SELECT_ITEMS_EXISTS(item.getCodItem()));
            if(rs.next()){
                int existe=rs.getInt("EXISTE");
                if(existe==0){
                    stm.executeUpdate(QueryMSSQL.INSERT_CONTEO(item));
                }else{
                    stm.executeUpdate(QueryMSSQL.UPDATE_CONTEO_CANTIDAD(item.getCodItem(),item.getFisico()));
                }
            }
        } catch (SQLException e) {
            Log.e("HOLA",e.getMessage());
            Toast.makeText(this, "ERROR AL GUARDAR EL CODIGO", Toast.LENGTH_SHORT).show();
            // No se guardo: quitar de la lista lo contado
            if(!items.remove(item)){
                for (ConteoItems p : items) {
                    if (p.getCodItem().equals(item.getCodItem())) p.setFisico(p.getFisico()-1);
                }
            }
        }
    }
    /**
     * Builds a count line for the code using the selected deposit and its system stock. Any
     * exception, including a NullPointerException when no product comes back or no deposit is
     * selected, ends in the code-not-found toast and a null result that callers skip.
     */
    private ConteoItems LeerBdConCodigo(String codigo){
        Productos p=null;
        ConteoItems c;
        try{
            p = op.SearchProduct(codigo);
            Depositos d=(Depositos)spinner.getSelectedItem();
            double sistema=ExistenCodigo(p.getCodprod(),d.getCodubic());
            // New lines get id 0; only lines loaded by CargarDatos carry a database Id.
            BigInteger id = BigInteger.valueOf(0);
            // The sixth argument is the physical count, so a new line starts at the product's
            // getCantidad value.
            c = new ConteoItems(global.idUsuario,p.getCodprod(),p.getDescrip(),d.getCodubic(),sistema,p.getCantidad(),0,"S/N",0,0, id);
        }catch (Exception ex){
            Toast.makeText(this, "CODIGO NO EXISTE", Toast.LENGTH_SHORT).show();
            return null;
        }
        return c;
    }
    /**
     * Returns the EXISTEN value of the first row for the product in that deposit, and 0 when there
     * is no row or the query fails, so no stock and an error look the same to the caller.
     */
    public double ExistenCodigo(String codigo,String ubic){
        try (Connection cn = new ConnectionMSSQL().conexionBD()){

            Statement stm=cn.createStatement();
            ResultSet rs=stm.executeQuery(QueryMSSQL.SELECT_EXISTEN_PRODUCTS(codigo,ubic));
            if(rs.next()){
                return rs.getDouble("EXISTEN");
            }
        }catch (SQLException ex){
            Log.e("EXISTENCIA",ex.getMessage());
            return 0;
        }
        return 0;
    }
    /**
     * Loads the pending lines from SELECT_DOC_CONTEO_ITEMS into items with the current user id; on
     * a database error the rows read so far stay and the error is only logged.
     */
    private void CargarDatos(){
        try (Connection cn = new ConnectionMSSQL().conexionBD()){

            Statement stm=cn.createStatement();
            ResultSet rs=stm.executeQuery(QueryMSSQL.SELECT_DOC_CONTEO_ITEMS());
            if(rs.next()){
                do{
                    // Obtener datos de la consulta
                    String coditem = rs.getString("CodItem");
                    String descrip = rs.getString("Descrip");
                    String codUbic = rs.getString("CodUbic");
                    Double sistema = rs.getDouble("Sistema");
                    int fisico = rs.getInt("Fisico");
                    int unidad = rs.getInt("EsUnidad");
                    int cargado = rs.getInt("EsCargado");
                    BigInteger id = BigInteger.valueOf(rs.getInt("Id"));
                    items.add(new ConteoItems(global.idUsuario,coditem,descrip,codUbic,sistema,fisico,0,"S/N",unidad,cargado,id));
                } while (rs.next());
            }
        }catch (SQLException ex){
            Log.e("deerror",ex.getMessage());
        }

    }

}
