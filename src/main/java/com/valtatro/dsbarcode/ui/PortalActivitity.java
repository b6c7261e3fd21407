/*
 * Looks up a channel record by email through a Retrofit service, shows its fields in text views,
 * then stores it locally and moves on to login once a license check passes. The save button calls
 * getData, whose asynchronous callback fills the views. The next button reads those views back and
 * pulls the serial and description from the SACONF table over an MS SQL connection. It then writes
 * a Channel to the local SQLite ChannelDB and sends a GET license request built from the stored
 * user id, the description and the serial. The retrofit field is built at the end of onCreate, and
 * the listeners only use it once clicked, so it is set by then. getName, getChannelSerial and
 * GuardarLicencia run synchronously on the thread that calls them.
 */
package com.valtatro.dsbarcode.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valtatro.dsbarcode.R;
import com.valtatro.dsbarcode.controller.mssql.ConnectionMSSQL;
import com.valtatro.dsbarcode.controller.retrofit.service.ChannelService;
import com.valtatro.dsbarcode.controller.sqlite.impl.ChannelDB;
import com.valtatro.dsbarcode.controller.sqlite.impl.ConnectionDB;
import com.valtatro.dsbarcode.global.global;
import com.valtatro.dsbarcode.models.Channel;
import com.valtatro.dsbarcode.models.ChannelPortal;
import com.valtatro.dsbarcode.models.ConnectionLite;
import com.valtatro.dsbarcode.ui.ui.login.LoginActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PortalActivitity extends AppCompatActivity {

    Button btnSave;
    /**
     * The value views are filled from the lookup response, and the header views get their labels
     * only after a successful lookup; tvNameHeader is also overwritten by getNameAndId's callback.
     */
    TextView tvName, tvPhone, tvAddress, tvId, tvNameHeader, tvPhoneHeader, tvAddressHeader, tvIdHeader, tvUser;
    TextView tvCompany, tvCompanyHeader;
    Context context;
    EditText etEmail;
    FloatingActionButton btnNext;
    private Retrofit retrofit;
    private static final String TAG = "HOLA";
    int error = 0;
    /**
     * Set by getNameAndId's callback to the cleaned first field of that response.
     */
    String errorCanal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_portal_activitity);
        // Pads the root view by the system bar insets so content drawn edge to edge is not hidden
        // under the status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        context = this;
        btnSave = findViewById(R.id.btnSave);
        tvName = findViewById(R.id.tv_name_channel);
        tvPhone = findViewById(R.id.tv_phone_channel);
        tvAddress = findViewById(R.id.tv_address_channel);
        tvId = findViewById(R.id.tv_id_channel);
        tvCompany = findViewById(R.id.tv_id_company);
        etEmail = findViewById(R.id.etEmail);
        btnNext = findViewById(R.id.btnNext);
        tvNameHeader = findViewById(R.id.tv_name_channel_h);
        tvPhoneHeader = findViewById(R.id.tv_phone_channel_h);
        tvAddressHeader = findViewById(R.id.tv_address_channel_h);
        tvIdHeader = findViewById(R.id.tv_id_channel_h);
        tvCompanyHeader = findViewById(R.id.tv_id_company_h);
        tvUser = findViewById(R.id.tv_user_id);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty email shows a prompt instead of calling the service.
                if (!etEmail.getText().toString().isEmpty()) {
                    try {

                        String email = etEmail.getText().toString();
                        // getData only enqueues the request, so this catch sees errors from
                        // building or enqueuing the call, not response errors, which arrive in the
                        // callback.
                        getData(email);

                    } catch (Exception e) {
                        Toast.makeText(PortalActivitity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        System.out.println("Error Api: " + e.getMessage());
                        Log.d(TAG, "onClick: " + e.getMessage());
                    }
                } else {
                    Toast.makeText(PortalActivitity.this, "Llenar campo email", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // In this code tvId is only written by getData's success branch, so this check
                // needs a completed lookup as well as an email.
                if (etEmail.getText().toString().isEmpty() || tvId.getText().toString().isEmpty()) {
                    Toast.makeText(PortalActivitity.this, "Por Favor Loguee el usuario", Toast.LENGTH_SHORT).show();
                } else {
                    // Index 0 holds NroSerial and index 1 holds descrip, from the first SACONF
                    // row.
                    String[] serial = getChannelSerial();
                    try {
                        String email = etEmail.getText().toString();
                        String name = tvName.getText().toString();
                        String id = tvId.getText().toString();
                        String phone = tvPhone.getText().toString();
                        String address = tvAddress.getText().toString();
                        String user = tvUser.getText().toString();
                        // The id and the phone are each passed twice, in the same argument order
                        // getData uses to build its Channel.
                        Channel channel = new Channel(email, phone, name, id, id, phone, address, user, serial[0]);
                        // A failed save is only logged, so the flow still goes on to the license
                        // check below.
                        saveChannel(channel);
                    } catch (Exception ex) {
                        Log.d(TAG, "onClick: " + ex.getMessage());
                    }

                    try {
                        if (serial[0] != null) {
                            Intent intent = new Intent(PortalActivitity.this, LoginActivity.class);
                            // data[0] is sent as id_usuario in the license URL; it comes from the
                            // local ChannelDB row just saved.
                            String[] data = getDataChannel();
                            String serialNumber = serial[0];
                            // Descrip is read in a separate query and URL-encoded as UTF-8 because
                            // it may hold spaces; String.valueOf turns a null result into the text
                            // "null".
                            String descrip = getName();
                            LoginActivity loginActivity = new LoginActivity();
                            String urlLicencia = "https://licenses.example/GuardarLicencia?id_usuario="+data[0]+"&codsistema=21&cliente="+URLEncoder.encode(String.valueOf(descrip), "UTF-8")+"&serial="+serialNumber;
                            String responseLicencia = GuardarLicencia(urlLicencia);

                            // Only the exact string "true" blocks login. For example, an Error of
                            // "true" shows the toast, while "false", or null from a failed or
                            // empty response, starts LoginActivity.
                            if ("true".equals(responseLicencia)){
                                loginActivity.Toast("Licencia Registrada con Otro Canal", R.drawable.icons8_info_24, 5000, PortalActivitity.this);
                            } else {
                                startActivity(intent);
                                // Finishing removes this screen from the back stack, so Back from
                                // login does not return here.
                                finish();
                            }
                        }
                    } catch (Exception e) {
                        Log.d(TAG, "onClick: " + e.getMessage());
                    }
                }
            }
        });

        // Base URL for every ChannelService call. With the raw List return type, Gson yields a
        // List of maps and reads JSON numbers as Double.
        retrofit = new Retrofit.Builder()
                .baseUrl("https://licenses.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

    }

    /**
     * Returns the Error field of the first array element as a string. It returns null for a null
     * body or an empty array, and for any exception, such as a non-200 status, a parse error or a
     * missing Error key.
     */
    public String GuardarLicencia(String endpointUrl) {
        try {

            String responseString = getResponseFromEndpoint(endpointUrl);
            if (responseString != null) {

                // Parsear el JSON
                Gson gson = new Gson();
                // The body must be a top-level JSON array; an object or malformed text throws, and
                // the outer catch turns that into null.
                JsonArray jsonArray = gson.fromJson(responseString, JsonArray.class);

                if (jsonArray.size() > 0) {
                    // Leer el primer objeto del array
                    JsonObject jsonObject = jsonArray.get(0).getAsJsonObject();
                    String error = jsonObject.get("Error").getAsString();

                    return error;
                } else {
                    return null;
                }

            } else {
                return null;
            }
        } catch (Exception e) {
            Log.e("SIGNOS: ", e.getMessage());
            return null;
        }
    }

    /**
     * Returns the whole body as a string only for HTTP 200; any other status throws IOException.
     * The finally block disconnects on both paths.
     */
    public String getResponseFromEndpoint(String endpointUrl) throws IOException {
        URL url = new URL(endpointUrl);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();

        // Configurar la conexión
        connection.setRequestMethod("GET");

        try {
            // Establecer la conexión
            connection.connect();

            // Verificar si la respuesta es exitosa
            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) { // 200
                // Leer la respuesta como String usando Apache Commons IO
                InputStream inputStream = connection.getInputStream();
                // IOUtils.toString without a charset argument decodes with the platform default
                // charset.
                return IOUtils.toString(inputStream);
            } else {
                throw new IOException("Error: HTTP request failed with code " + responseCode);
            }

        } finally {
            // Cerrar la conexión
            connection.disconnect();
        }
    }

    /**
     * Only forwards its arguments to getNameAndId.
     */
    private void verify(String user, String codigo, String serial, String name) {

        getNameAndId(user, codigo, serial, name);

    }

    private void getNameAndId(String user, String codigo, String serial, String name) {
        ChannelService service = retrofit.create(ChannelService.class);

        Call<List> call = service.getNameAndIdUser(user, codigo, name, serial);

        call.enqueue(new Callback<List>() {
            @Override
            public void onResponse(Call<List> call, Response<List> response) {
                if (response.isSuccessful()) {
                    Log.d(TAG, "SIGNOS" + response.body());

                    // Parses the list's toString text rather than its elements. For example,
                    // [{Error=true, msg=x}] splits to "[{Error=true"; removing "=true" gives
                    // "[{Error", and removing "[{" leaves "Error".
                    String[] responseSring = response.body().toString().split(",");
                    String responseSring2 = responseSring[0].replace("=true", "");
                    String responseSring3 = responseSring2.replace("[{", "");
                    Log.d(TAG, "SIGNOS: " + responseSring3);
                    errorCanal = responseSring3;
                    tvNameHeader.setText(responseSring3);
                }
            }

            @Override
            public void onFailure(Call<List> call, Throwable throwable) {
                Log.e(TAG, "SIGNOS: " + throwable.getMessage());
            }
        });
    }

    /**
     * Returns Descrip from the first SACONF row, or null when there is no row or on any exception,
     * which is swallowed. Try-with-resources closes the connection.
     */
    public String getName() {
        ConnectionMSSQL conn = new ConnectionMSSQL();
        try (Connection connection = conn.conexionBD()) {
            Statement stm = connection.createStatement();
            String qry = " SELECT Descrip FROM SACONF ";
            ResultSet rs = stm.executeQuery(qry);
            if (rs.next()) {
                String serial = rs.getString("Descrip");
                return serial;
            }

        } catch (Exception e) {
        }
        return null;
    }

    private void getData(String email) {
        ChannelService service = retrofit.create(ChannelService.class);

        Call<List> call = service.getDataChannel(email);

        call.enqueue(new Callback<List>() {
            @Override
            public void onResponse(Call<List> call, Response<List> response) {
                if (response.isSuccessful()) {
                    // At runtime the elements are Gson maps, not ChannelPortal objects, which is
                    // why the first element is read as a Map below.
                    List<ChannelPortal> data = response.body();

                    // Produces the same cleaned first field as getNameAndId, but here it is only
                    // logged.
                    String[] responseSring = response.body().toString().split(",");
                    String responseSring2 = responseSring[0].replace("=true", "");
                    String responseSring3 = responseSring2.replace("[{", "");
                    Log.d(TAG, "SIGNOS: " + responseSring3);

                    // Matches the toString of a response whose first map starts with Error set to
                    // true. It is checked before isEmpty; an empty list prints as "[]" and so
                    // falls through to that branch.
                    if (data.toString().contains("[{Error=true,")) {
                        LoginActivity loginActivity = new LoginActivity();
                        loginActivity.Toast("Licencia Registrada con Otro Canal", R.drawable.icons8_info_24, 5000, PortalActivitity.this);
                    } else if (data.isEmpty()) {
                        Toast.makeText(PortalActivitity.this, "Usuario no encontrado", Toast.LENGTH_SHORT).show();
                    } else {
                        // Only the first element is shown, even if the service returns several
                        // records.
                        Map json = (Map) response.body().get(0);

                        tvName.setText(String.valueOf(json.get("nombre")));
                        tvId.setText(String.valueOf(json.get("documento")));
                        tvPhone.setText(String.valueOf(json.get("telefonocel")));
                        tvAddress.setText(String.valueOf(json.get("direccion")));
                        tvCompany.setText(String.valueOf(json.get("empresa")));
                        // Numbers arrive as Double, so the ".0" suffix is stripped; for example
                        // 15.0 becomes "15".
                        tvUser.setText(String.valueOf(json.get("id_usuario")).replace(".0",""));
                        tvNameHeader.setText("Nombre");
                        tvAddressHeader.setText("Dirección");
                        tvPhoneHeader.setText("Teléfono");
                        tvIdHeader.setText("Cédula");
                        tvCompanyHeader.setText("Empresa");


                        String[] dataSerial = new String[2];
                        Channel channel = new Channel(
                                email
                                , String.valueOf(json.get("telefonocel"))
                                , String.valueOf(json.get("nombre"))
                                , String.valueOf(json.get("documento"))
                                , String.valueOf(json.get("documento"))
                                , String.valueOf(json.get("telefonocel"))
                                , String.valueOf(json.get("direccion"))
                                , String.valueOf(json.get("id_usuario")).replace(".0","")
                                , dataSerial[0]);

                    }

                }
            }

            // A network failure leaves the views unchanged and shows no message.
            @Override
            public void onFailure(Call<List> call, Throwable throwable) {
            }
        });
    }

    private void saveChannel(Channel channel) {
        // Opens the local database ChannelDB.db at schema version 1 each time a channel is saved.
        ChannelDB channelDB = new ChannelDB(context, "ChannelDB.db", null, 1);
        channelDB.addChannel(channel);
    }

    private String[] getDataChannel() {
        ChannelDB channelDB = new ChannelDB(context, "ChannelDB.db", null, 1);

        return channelDB.getChannelIdUSerAndName();
    }


    private ConnectionLite getConnection() {
        // Reads the stored MS SQL connection settings keyed by global.serial.
        ConnectionDB connectionDB = new ConnectionDB(context, "ConnectionDB.db", null, 1);
        ConnectionLite connectionLite = connectionDB.getConnectionMS(global.serial);

        return connectionLite;
    }

    /**
     * Returns NroSerial from the first SACONF row, or null when there is no row; on an exception
     * it shows the message in a toast and also returns null.
     */
    public String getSerial() {
        ConnectionMSSQL conn = new ConnectionMSSQL();
        try {
            Connection connection = conn.conexionBD();
            Statement stm = connection.createStatement();
            String qry = " SELECT NroSerial FROM SACONF ";
            ResultSet rs = stm.executeQuery(qry);
            if (rs.next()) {
                String serial = rs.getString("NroSerial");
                return serial;
            }

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return null;
    }

    /**
     * Runs a TOP 1 query and returns {NroSerial, descrip}. It returns null with a connection toast
     * when there is no row, or with a license toast when the query throws.
     */
    private String[] getChannelSerial() {
        Context context = getApplicationContext();
        ConnectionMSSQL conn = new ConnectionMSSQL();
        ConnectionDB connectionDB = new ConnectionDB(context, "ConnectionDB.db", null, 1);
        String qry = "select top 1 NroSerial, descrip from saconf";
        try (Connection connection = conn.conexionBD()) {
            ConnectionLite connectionLite = new ConnectionLite(global.Server, global.DatabaseName, global.Username, global.Pass);

            Statement stmt = connection.createStatement();
            ResultSet rs = stmt.executeQuery(qry);

            if (rs.next()) {
                String[] serial = {rs.getString("NroSerial"), rs.getString("descrip")};
                return serial;
            } else {
                Toast.makeText(context, "No hay Conexión con el servidor", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "No Existe la licencia", Toast.LENGTH_SHORT).show();
            Log.e(TAG, e.getMessage());
        }
        return null;
    }

}
