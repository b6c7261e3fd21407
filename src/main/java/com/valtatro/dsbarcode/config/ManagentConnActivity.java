/*
 * Shows the stored connections in a list screen. onCreate sets up the edge-to-edge layout, stores
 * the activity as context, loads connections from the local ConnectionDB database through getData,
 * and then binds them to a RecyclerView through ConnManageAdapter. Load and binding failures are
 * only logged, so the screen still opens, with an empty list if loading failed.
 */
package com.valtatro.dsbarcode.config;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtatro.dsbarcode.R;
import com.valtatro.dsbarcode.controller.sqlite.impl.ConnectionDB;
import com.valtatro.dsbarcode.models.ConnectionLite;
import com.valtatro.dsbarcode.ui.RecyclerViewAdapters.ConnManageAdapter;

import java.util.ArrayList;
import java.util.List;

public class ManagentConnActivity extends AppCompatActivity {

    RecyclerView.LayoutManager lm;
     Context context;
    List<ConnectionLite> connList =new ArrayList<>();
    RecyclerView rv;
    RecyclerView.Adapter rva;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_managent_conn);
        // Pads the root view by the system bar insets, since edge-to-edge drawing otherwise places
        // content under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // Must be set before getData, which skips loading when context is null.
        context=this;
        try {
            getData();
        }catch (Exception ex){

            Log.e("INICIO: ", ex.getMessage());
        }


        try {
            //inicializar layout manager
            lm=new LinearLayoutManager(context);
            rv =findViewById(R.id.rvManage);
            rv.setLayoutManager(lm);
            //Inicializar adaptador
            rva=new ConnManageAdapter(connList, context);

            //Cargar datos en el recicler view
            rv.setAdapter(rva);
        }catch (Exception ex){
            Log.e("INICIO: ",ex.getMessage());
        }

    }

    /**
     * Replaces connList with the rows from ConnectionDB.db, opened at version 1; on any exception
     * connList keeps its previous value.
     */
    private void getData() {
        try {

            //Se carga en el constructor los valores para instanciar la base de datos
            if(context!=null) {
                ConnectionDB connDB = new ConnectionDB(context, "ConnectionDB.db", null, 1);

                connList = connDB.getConnectionsMS();

            }else {
                Log.e("INICIO: ","El contexto es nulo");
            }
        } catch (Exception ex) {
            Log.e("INICIO: ",ex.getMessage());
        }
    }
}
