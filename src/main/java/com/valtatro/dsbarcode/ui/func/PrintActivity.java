/*
 * Lists stored count documents in a RecyclerView, each with its date, number, user and one
 * location code. onCreate fills docs through getData before it builds the PrintAdapter on that
 * list, so the adapter shows what was loaded at start, and the query runs synchronously on the
 * calling thread. It also requests the MANAGE_EXTERNAL_STORAGE permission when it is not already
 * granted.
 */
package com.valtatro.dsbarcode.ui.func;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.valtatro.dsbarcode.R;
import com.valtatro.dsbarcode.controller.mssql.ConnectionMSSQL;
import com.valtatro.dsbarcode.ui.Consulta.modelos.ConteoDocs;
import com.valtatro.dsbarcode.ui.RecyclerViewAdapters.PrintAdapter;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PrintActivity extends AppCompatActivity {
    RecyclerView rv;
    RecyclerView.LayoutManager lm;
    RecyclerView.Adapter rva;
    Context context;
    List<ConteoDocs> docs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_print);
        // Edge-to-edge lets content draw under the system bars, so the root view is padded by
        // their insets to keep the list clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // getData runs before the context field is set, but it uses this for its toast, not that
        // field.
        getData();
        context = this;
        rv = findViewById(R.id.rvPrintConteo);
        lm = new LinearLayoutManager(context);
        rv.setLayoutManager(lm);
        rva = new PrintAdapter(docs, context);
        rv.setAdapter(rva);

        // Verifica si se ha concedido el permiso (para Android 11 y versiones superiores)
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // El permiso no ha sido concedido, solicítalo
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE}, IntentIntegrator.REQUEST_CODE);
        }

    }

    /**
     * Builds one row per count document. CodUbic comes from a single matching Ds_Barcode_Conteo
     * row; TOP 1 without ORDER BY leaves open which row that is, and the value is null when none
     * exists. On an SQLException the error is logged and shown, and docs keeps whatever rows were
     * already added.
     */
    private void getData() {
        try (Connection conn = new ConnectionMSSQL().conexionBD()) {
            ResultSet rs = conn.createStatement().executeQuery("\nSELECT FechaE, NumeroD, CodUsua, (select top 1 codubic from Ds_Barcode_Conteo C WHERE C.NumeroD=N.NumeroD ) AS CodUbic FROM Ds_Barcode_NroConteo N");
            // An empty result leaves docs empty and the list blank.
            if (rs.next()) {
                do {
                    // java.sql.Date does not support toInstant, so its milliseconds are copied
                    // into a java.util.Date first. The local date-time then uses the device's
                    // default time zone.
                    Date fecha = new Date(rs.getDate("FechaE").getTime());
                    LocalDateTime fechalocal = fecha.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime();
                    String numero = rs.getString("NumeroD");
                    String usuario = rs.getString("CodUsua");
                    String CodUbic = rs.getString("CodUbic");
                    ConteoDocs doc = new ConteoDocs(fechalocal, numero, usuario, 1,CodUbic);
                    docs.add(doc);
                } while (rs.next());
            }
        } catch (SQLException e) {
            Log.e("Error", e.getMessage());
            Toast.makeText(this, "Error al cargar los conteos", Toast.LENGTH_SHORT).show();
        }

    }
}
