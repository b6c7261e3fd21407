/*
 * Lists the saved SQL Server connections from the local ConnectionDB in a RecyclerView and offers
 * two floating buttons, each behind a confirmation dialog. One opens connection management and
 * closes this screen. The other opens MSSQLActivity to add a new connection. On creation it also
 * starts a background thread that, for each stored connection not yet checked today, asks a remote
 * license endpoint about its serial, turns the "sign:days" reply into a signed day count and
 * stores it through updateDays. GenerarEstructura separately runs a fixed sequence of schema
 * statements against the configured SQL Server.
 */
package com.valtatro.dsbarcode.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valtatro.dsbarcode.R;
import com.valtatro.dsbarcode.config.ManagentConnActivity;
import com.valtatro.dsbarcode.controller.mssql.ConnectionMSSQL;
import com.valtatro.dsbarcode.controller.mssql.QueryMSSQL;
import com.valtatro.dsbarcode.controller.sqlite.impl.ChannelDB;
import com.valtatro.dsbarcode.controller.sqlite.impl.ConnectionDB;
import com.valtatro.dsbarcode.global.global;
import com.valtatro.dsbarcode.models.ConnectionLite;
import com.valtatro.dsbarcode.ui.RecyclerViewAdapters.ConnAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.io.IOUtils;

import retrofit2.Retrofit;

public class ConnActivity extends AppCompatActivity {
    Retrofit retrofit;
    RecyclerView rv;
    FloatingActionButton fab, fabManagement;
    Context context;
    /**
     * Holds the last signed day count computed by prueba.
     */
    int days;
    /**
     * Filled by readData before the adapter is built; the background thread later assigns this
     * field the list returned by getConnectionsMS.
     */
    List<ConnectionLite> connList = new ArrayList<>();
    RecyclerView.Adapter rva;
    RecyclerView.LayoutManager lm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_conn);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        context = this;
        // Must run after context is assigned above, because readData only logs and leaves the list
        // empty when context is null.
        readData();
        lm = new LinearLayoutManager(context);
        rv = findViewById(R.id.rvConn);
        rv.setLayoutManager(lm);
        rva = new ConnAdapter(connList, context);
        rv.setAdapter(rva);
        fab = findViewById(R.id.fabConn);
        fabManagement = findViewById(R.id.fabManageConn);
        fabManagement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ConnActivity.this);
                        builder.setMessage("¿Estás seguro de que deseas Gestionar las conexiones?")
                        .setCancelable(false)
                        .setPositiveButton("Sí", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent(ConnActivity.this, ManagentConnActivity.class);
                                startActivity(intent);
                                // Closing this activity means returning from the management screen
                                // does not come back to this list.
                                finish();

                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                // Crea y muestra la alerta
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
        fab.setOnClickListener(v->{
            AlertDialog.Builder builder = new AlertDialog.Builder(ConnActivity.this);
            builder.setMessage("¿Estás seguro de que deseas realizar una nueva conexión?")
                    .setCancelable(false)
                    .setPositiveButton("Sí", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent intent = new Intent(ConnActivity.this, MSSQLActivity.class);
                            // Unlike the management button, this one does not finish, so this list
                            // stays on the back stack.
                            startActivity(intent);

                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

            // Crea y muestra la alerta
            AlertDialog alert = builder.create();
            alert.show();


        });
        retrofit = new Retrofit.Builder()
                .baseUrl("http://license.example/")
                .build();
        getDataChannel();
        Thread hilo = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ConnectionDB connDB = new ConnectionDB(getApplicationContext(), "ConnectionDB.db", null, 1);
                    // The license check runs on this separate thread because it performs blocking
                    // HTTP calls.
                    connList = connDB.getConnectionsMS();
                    // Obtienes la fecha actual
                    Calendar calendar = Calendar.getInstance();

                    // Today's date is compared as text with each stored ds_days_update, so stored
                    // dates must use this same dd/MM/yyyy format to match.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

                    // Convierte el Calendar a una cadena en el formato deseado
                    String fechaActual = sdf.format(calendar.getTime());
                    Log.e("HOLA", fechaActual);
                    for (ConnectionLite c : connList) {
                        try {
                            // True when the stored date is null or differs from today, so each
                            // connection is checked at most once per calendar day while it keeps a
                            // date.
                            if ((c.getDs_days_update() != null && !c.getDs_days_update().equals(fechaActual)) || c.getDs_days_update() == null) {
                                String update = fechaActual;
                                Log.e("HOLA", c.getDs_serial());
                                String h = getSignoAndDiasFromEndpoint("https://license.example/VerificarLicencia?id_usuario=2&codsistema=21&cliente=ghfhfghdfggfjgjdg&serial=" + c.getDs_serial());
                                Log.e("HOLA", h);

                                // A reply of "+:15" yields 15 and "-:3" yields -3; if the endpoint
                                // returned null, split throws and the inner catch stores 0.
                                int t = prueba(h);
                                Log.e("HOLA", t + "");
                                // A positive count is stored with today's date so later launches
                                // on the same day skip it; zero or negative is stored with a null
                                // date so the next run checks again.
                                if (t > 0) {
                                    updateDays(t, c.getDs_serial(), update);
                                } else {
                                    updateDays(t, c.getDs_serial(), null);
                                }
                            } else if (c.getDs_days_update() != null && c.getDs_days_update().equals(fechaActual)) {
                                Log.e("HOLA", "ya se actualizo");
                            }
                        } catch (Exception e1) {
                            // Any failure for one connection records 0 days with a null date, and
                            // the loop moves on to the next connection.
                            updateDays(0, c.getDs_serial(), null);
                        }
                    }
                } catch (Exception e) {
                    // Reached when opening the database or reading the connection list fails; no
                    // connection is updated then.
                    Log.e("HOLA", e.getMessage());
                }
            }
        });

        hilo.start();
    }

    /**
     * Returns "signo:dias" from the first object of a JSON array when its "inactivo" field is 0;
     * for example [{"inactivo":0,"signo":"+","dias":15}] gives "+:15". Returns null for a failed
     * request, an empty array, an inactive record or any parse error.
     */
    public String getSignoAndDiasFromEndpoint(String endpointUrl) {
        try {
            String responseString;
            try {
                // Conectar al endpoint y obtener la respuesta
                responseString = getResponseFromEndpoint(endpointUrl);
            } catch (IOException e) {
                // Only errors raised before the inner try of getResponseFromEndpoint arrive here,
                // such as a malformed URL or failing to open the connection; later I/O errors come
                // back as null.
                Log.e("SIGNOS: ", e.getMessage());
                return null; // Manejar errores de conexión
            }

            if (responseString != null) {
                // Parsear la respuesta JSON
                JsonArray jsonArray = new Gson().fromJson(responseString, JsonArray.class);

                // Obtener el primer objeto del arreglo
                if (jsonArray.size() > 0) {
                    // Only the first array element is read; any further elements are ignored.
                    JsonObject jsonObject = jsonArray.get(0).getAsJsonObject();

                    // Obtener el valor de "inactivo", "signo" y "dias"
                    int activo = jsonObject.get("inactivo").getAsInt();
                    String signo = jsonObject.get("signo").getAsString();
                    int dias = jsonObject.get("dias").getAsInt();

                    // Any nonzero "inactivo" value falls through to the null return.
                    if (activo == 0) {
                        return signo + ":" + dias;
                    }
                }
            }

            return null; // La respuesta está vacía, inactiva o no se pudo parsear correctamente
        } catch (Exception e) {
            Log.e("SIGNOS: ", e.getMessage());
            return null;
        }
    }

    /**
     * Performs a blocking GET on the calling thread. A non-200 status is turned into an
     * IOException that the catch below logs, so callers get null for both HTTP and I/O failures.
     */
    public String getResponseFromEndpoint(String endpointUrl) throws IOException {
        URL url = new URL(endpointUrl);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("GET");
        try {
            connection.connect();

            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Error: HTTP request failed with code " + connection.getResponseCode());
            }

            InputStream inputStream = connection.getInputStream();
            return IOUtils.toString(inputStream);
        } catch (IOException e) {
            Log.e("SIGNOS: ", e.getMessage());
            return null; // Manejar errores de conexión
        } finally {
            // Runs on every path after the connection object exists, including the early null
            // return.
            connection.disconnect();
        }
    }

    private String getDataChannel() {
        try {
            // Looks up the channel for a fixed key; any exception, including a database error,
            // yields "0".
            int channel = new ChannelDB(context, "ChannelDB.db", null, 1).getChannelId("fdsfsdfds");
            return String.valueOf(channel);
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Expects "sign:number". "+:15" splits into "+" and "15" and returns 15, also storing it in
     * days. Input without ':' or null throws, so callers must catch.
     */
    public int prueba(String data) {
        // Dividir la cadena por el carácter ":"
        String[] json = data.split(":");

        // Obtener el signo y el número
        String signo = json[0];
        String daysPortal = json[1];

        Log.e("SIGNOS: ", signo + " " + daysPortal);
        // Convertir el número según el signo

        int numeroConvertido = convertirNumero(signo, daysPortal);
        Log.e("SIGNOS: ", String.valueOf(numeroConvertido));
        days = numeroConvertido;
        return days;
    }

    /**
     * The number is parsed before the sign is checked, so a non-numeric value throws
     * NumberFormatException even with a bad sign. "-" with "7" gives -7, "+" with "7" gives 7, and
     * any other sign gives 0.
     */
    public static int convertirNumero(String signo, String numeroString) {
        int numero = Integer.parseInt(numeroString);

        if (signo.equals("-")) {
            // Si el signo es negativo, multiplicar el número por -1
            return -numero;
        } else if (signo.equals("+")) {
            // Si el signo es positivo, no se necesita multiplicar el número
            return numero;
        } else {
            System.out.println("Signo no válido");
            return 0;
        }
    }


    /**
     * Routes on the number of saved connections. With none it opens MSSQLActivity. With one or
     * more and no global.serial it reopens ConnectionActivity. In any other case it stays on the
     * current screen.
     */
    private void Verificar(Context context) {
        try {
            ChannelDB c = new ChannelDB(context, "ChannelDB.db", null, 1);
            ConnectionDB connectionDB = new ConnectionDB(context, "ConnectionDB.db", null, 1);
            int i = connectionDB.getConnectionsCount();
            if (i > 1 && global.serial == null) {
                Intent intent = new Intent(context, ConnActivity.class);
                startActivity(intent);
                finish();
            } else if (i == 0) {
                Intent intent = new Intent(context, MSSQLActivity.class);
                startActivity(intent);
                finish();
            } else if (i == 1 && global.serial == null) {
                Intent intent = new Intent(context, ConnActivity.class);
                startActivity(intent);
                finish();
            }

        } catch (Exception e) {
            // Any database failure is reported in a toast and no navigation happens.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            System.out.println(e.getMessage());
            Log.e("LOGIN ERROR", "e.getMessage()");
        }

    }

    /**
     * Opens ConnectionDB with the stored activity context and delegates to days(); it is called
     * from the background thread.
     */
    public void updateDays(int days, String serial, String update) {
        ConnectionDB connDB = new ConnectionDB(context, "ConnectionDB.db", null, 1);
        connDB.days(days, serial, update);
    }

    /**
     * Runs six statements on one Statement in a fixed order, each in its own try, so a failure is
     * logged and the remaining statements still run.
     */
    public static void GenerarEstructura() {
        try {
            ConnectionMSSQL conn = new ConnectionMSSQL();

            // A SQLException while getting the connection or creating the statement skips every
            // statement and goes to the outer catch.
            Statement stm = conn.conexionBD().createStatement();
            try {
                stm.executeUpdate(QueryMSSQL.CONVERTIR_OPESP_OPINV());
            } catch (Exception ex) {
                Log.e("GENERAR SP ERROR", ex.toString());
            }
            try {
                stm.executeUpdate(QueryMSSQL.CREATE_TABLE_PROCESADO());
            } catch (Exception ex) {
                Log.e("GENERAR TABLE ERROR", ex.toString());
            }
            try {
                stm.executeUpdate(QueryMSSQL.SP_GENERATE_OPINV());
            } catch (Exception ex) {
                Log.e("GENERAR SP ERROR", ex.toString());
            }
            try {
                stm.executeUpdate(QueryMSSQL.CREATE_TABLE_CONTEO());
            } catch (Exception ex) {
                Log.e("GENERAR TABLE ERROR", ex.toString());
            }
            try {
                stm.executeUpdate(QueryMSSQL.CREATE_TABLE_CONTEO_ITEMS());
            } catch (Exception ex) {
                Log.e("GENERAR TABLE ERROR", ex.toString());
            }
            try {
                stm.executeUpdate(QueryMSSQL.INSERTAR_CORRELATIVO_CONTEO());
            } catch (Exception ex) {
                Log.e("GENERAR SP ERROR", ex.toString());
            }
            // Closes the underlying connection once all six attempts are done.
            stm.getConnection().close();
        } catch (SQLException e) {
            Log.e("HOLA", e.toString());
        }
    }

    /**
     * Loads all saved connections into connList. With a null context, or if the read throws, only
     * a log entry is made and the list keeps its previous contents.
     */
    private void readData() {
        try {
            if (context != null) {
                ConnectionDB connDB = new ConnectionDB(context, "ConnectionDB.db", null, 1);
                connList = connDB.getConnections();
            } else {
                Log.e("INICIO: ", "El contexto es nulo");
            }
        } catch (Exception ex) {
            Log.e("INICIO: ", ex.getMessage());
        }
    }
}
