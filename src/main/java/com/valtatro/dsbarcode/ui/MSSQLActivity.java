/*
 * Collects a SQL Server host, database, user and password, tests them with a jTDS JDBC connection
 * that reads the first row of SACONF, and then lets the user save the connection. A successful
 * test sets i to 1, copies the credentials into the global fields, fills the description field
 * from descrip and keeps NroSerial. Only after that are btnGo and the description field enabled.
 * Pressing btnGo with i equal to 1 builds a ConnectionLite from the captured values, stores it in
 * the local ConnectionDB, opens PortalActivitity and finishes this screen.
 */
package com.valtatro.dsbarcode.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.valtatro.dsbarcode.R;
import com.valtatro.dsbarcode.controller.mssql.ConnectionMSSQL;
import com.valtatro.dsbarcode.controller.sqlite.impl.ConnectionDB;
import com.valtatro.dsbarcode.global.global;
import com.valtatro.dsbarcode.models.ConnectionLite;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MSSQLActivity extends AppCompatActivity {
    EditText etserver, etdatabase, etuser, etpass, etDescrip;
    /**
     * These values are captured when the connection is tested and reused unchanged when saving, so
     * later edits to the fields are not saved without a new test.
     */
    private String server, db, user, password, descrip, serial;
    Button btnconnection, btnGo;
    private ConnectionMSSQL connectionMSSQL = new ConnectionMSSQL();
    Context context;
    ConnectionLite conn = null;

    /**
     * Set to 0 at the start of each test and to 1 only when SACONF returns a row; the btnGo
     * handler checks it itself.
     */
    int i = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_mssqlactivity);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        etserver = findViewById(R.id.etserver);
        etdatabase = findViewById(R.id.etdatabase);
        etuser = findViewById(R.id.etuser);
        etpass = findViewById(R.id.etpass);
        btnconnection = findViewById(R.id.btnconnection);
        btnGo = findViewById(R.id.btnGo);
        etDescrip = findViewById(R.id.etConn);
        context = this;
        // The connect button is enabled by the text watcher. The save button and the description
        // field are enabled only after a successful test.
        btnconnection.setEnabled(false);
        btnGo.setEnabled(false);
        etDescrip.setEnabled(false);
        TextWatcher textWatcher = new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Método llamado antes de que el texto cambie
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Método llamado mientras el texto está cambiando
            }

            // Re-evaluated after every edit to any of the four fields. The button is enabled only
            // while all four are non-empty; the description is not part of this check.
            public void afterTextChanged(Editable s) {
                // Método llamado después de que el texto cambie
                btnconnection.setEnabled(etserver.getText().toString().length() > 0 && etdatabase.getText().toString().length() > 0 && etuser.getText().toString().length() > 0 && etpass.getText().toString().length() > 0);
            }
        };
        etserver.addTextChangedListener(textWatcher);
        etdatabase.addTextChangedListener(textWatcher);
        etuser.addTextChangedListener(textWatcher);
        etpass.addTextChangedListener(textWatcher);
        btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If a later test fails after a success, btnGo can stay enabled, but this check
                // makes its click do nothing because i is back to 0.
                if (i == 1) {
                    descrip = etDescrip.getText().toString();
                    conn = new ConnectionLite(server, db, user, password, descrip, serial);
                    if (conn != null) {
                        saveConnection(conn);
                        conn = null;
                        Toast.makeText(context, "Conexión guardada", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(context, PortalActivitity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(context, "No se pudo guardar la conexión", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
        btnconnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Only a dotted IPv4 address passes, so host names, a port suffix or an
                    // instance name are rejected. Validation runs before spaces are stripped
                    // below, so an address containing spaces also fails.
                    if (!validarIPv4(etserver.getText().toString())) {
                        Toast.makeText(context, "Dirección IP no valida", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    i = 0;
                    password = etpass.getText().toString();
                    server = etserver.getText().toString().replace(" ", "");
                    db = etdatabase.getText().toString();
                    user = etuser.getText().toString();
                } catch (Exception e) {
                    Toast.makeText(context, "No se pudo conectar, verifique los datos o la Conexion", Toast.LENGTH_SHORT).show();
                    return;
                }

                try {
                    // The permissive thread policy lets the JDBC connection and query run on the
                    // main thread, which the default policy would stop for network access; the UI
                    // waits while connecting.
                    StrictMode.ThreadPolicy politica = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                    StrictMode.setThreadPolicy(politica);
                    // Loads the jTDS driver so DriverManager can resolve the jdbc:jtds URL. The
                    // URL built next carries the user and password as connection properties.
                    Class.forName("net.sourceforge.jtds.jdbc.Driver").newInstance();
                    // Establecer la conexión a la base de datos
                    Connection cnn = DriverManager.getConnection("jdbc:jtds:sqlserver://" + server + ";databaseName=" + db + ";user=" + user + ";password=" + password + ";");

                    // Crear un objeto Statement para ejecutar la consulta SQL
                    Statement statement = cnn.createStatement();
                    // Consulta SQL para seleccionar los campos 'descrip' y 'NroSerial' de la tabla 'SACONF'
                    String query = "SELECT descrip,NroSerial FROM SACONF";
                    // Ejecutar la consulta
                    ResultSet resultSet = statement.executeQuery(query);
                    // Procesar el resultado
                    if (resultSet.next()) {
                        // Only the first SACONF row is read; its descrip becomes the editable
                        // description and its NroSerial becomes the serial that is saved.
                        i = 1;
                        global.Server = server;
                        global.DatabaseName = db;
                        global.Username = user;
                        global.Pass = password;
                        etDescrip.setText(resultSet.getString("descrip"));
                        serial = resultSet.getString("NroSerial");
                    }
                    // The connection is closed after the row is read and before the UI is updated.
                    cnn.close();

                    if (i == 1) {
                        btnGo.setEnabled(true);
                        etDescrip.setEnabled(true);
                        Toast.makeText(context, "La BD esta conectada", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    // Driver, network, login and query failures all show the same message and
                    // leave i at 0.
                    Toast.makeText(context, "No se pudo conectar, verifique los datos o la Conexion", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    public static boolean validarIPv4(String ip) {
        // Expresión regular para validar una dirección IPv4
        String patronIPv4 = "^((25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)$";
        // Compilar el patrón de la expresión regular
        Pattern patron = Pattern.compile(patronIPv4);
        // Devolver si la cadena coincide con el patrón
        Matcher matcher = patron.matcher(ip);
        return matcher.matches();
    }

    /**
     * Opens the local ConnectionDB with the activity context and adds the connection there.
     */
    private void saveConnection(ConnectionLite c) {
        ConnectionDB connectionDB = new ConnectionDB(context, "ConnectionDB.db", null, 1);
        connectionDB.addConnection(c);
    }


}
