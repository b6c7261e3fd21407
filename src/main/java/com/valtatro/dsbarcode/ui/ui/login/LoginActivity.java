/*
 * Routes the launch and logs a user in. onCreate reads the local ConnectionDB: with no saved
 * connection it opens MSSQLActivity, with none chosen (global.serial null) it opens ConnActivity,
 * and otherwise it shows the login form with the chosen company's name. Login checks the user
 * against SSUSRS on the server held in the global fields. It then stores the user code in
 * global.idUsuario, calls ConnActivity.GenerarEstructura and moves on to MainActivity.
 */
package com.valtatro.dsbarcode.ui.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valtatro.dsbarcode.MainActivity;
import com.valtatro.dsbarcode.controller.mssql.ConnectionMSSQL;
import com.valtatro.dsbarcode.controller.sqlite.impl.ConnectionDB;
import com.valtatro.dsbarcode.databinding.ActivityLoginBinding;
import com.valtatro.dsbarcode.databinding.ToastLayoutBinding;
import com.valtatro.dsbarcode.global.global;
import com.valtatro.dsbarcode.ui.ConnActivity;
import com.valtatro.dsbarcode.ui.MSSQLActivity;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Launcher: sends the user to a new connection, to the saved connections or to the login of the
 * chosen connection.
 */
public class LoginActivity extends AppCompatActivity {
    ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConnectionDB connectionDB = new ConnectionDB(this, "ConnectionDB.db", null, 1);
        if (connectionDB.getConnectionsCount() == 0) {
            startActivity(new Intent(this, MSSQLActivity.class));
            // Both redirect branches finish and return before inflating, so binding stays null on
            // those paths.
            finish();
            return;
        } else if (global.serial == null) {
            startActivity(new Intent(this, ConnActivity.class));
            finish();
            return;
        }
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvCompany.setText(global.nombre);
        binding.loginButton.setOnClickListener(v -> Login());
    }

    private void Login() {
        // The user name is trimmed but the password is used exactly as typed; if either is empty,
        // a toast stops the login before any connection is made.
        String usuario = binding.username.getText().toString().trim();
        String password = binding.password.getText().toString();
        if (usuario.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, "Llenar los campos Usuario y Contraseña", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // Both values are bound as parameters; conexionBD connects to the server chosen
            // earlier into the global fields.
            PreparedStatement st = new ConnectionMSSQL().conexionBD().prepareStatement("SELECT CodUsua, Descrip FROM SSUSRS WHERE CodUsua = ? AND Password = ?");
            st.setString(1, usuario);
            st.setString(2, password);
            ResultSet rs = st.executeQuery();
            // No matching row means the name or password is wrong, and the form stays open.
            if (!rs.next()) {
                Toast.makeText(this, "Usuario o Contraseña incorrectos", Toast.LENGTH_SHORT).show();
                return;
            }
            global.idUsuario = rs.getString("CodUsua");
        } catch (Exception e) {
            // Any failure, from driver loading through the query, ends here with a log line and a
            // toast, and the user stays on the form.
            Log.e("LOGIN ERROR", e.toString());
            Toast.makeText(this, "No se pudo conectar, verifique los datos o la Conexion", Toast.LENGTH_SHORT).show();
            return;
        }
        // Runs only after a successful check. The menu opens and this screen finishes, so Back
        // does not return to the login.
        ConnActivity.GenerarEstructura();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Shows a toast built from a custom layout with text and icon for about millis milliseconds.
     * For example, 4000 shows it again roughly once a second for four seconds and then cancels it.
     */
    public void Toast(String text, int icon, int millis, Context context) {
        ToastLayoutBinding toastBinding = ToastLayoutBinding.inflate(LayoutInflater.from(context));
        toastBinding.textoToast.setText(text);
        toastBinding.iconoToast.setImageResource(icon);
        Toast toast = new Toast(context);
        toast.setView(toastBinding.getRoot());
        toast.setDuration(Toast.LENGTH_LONG);
        // A toast lasts at most LENGTH_LONG: it is shown again until the time asked for has passed.
        new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                toast.show();
            }

            @Override
            public void onFinish() {
                toast.cancel();
            }
        }.start();
    }
}
