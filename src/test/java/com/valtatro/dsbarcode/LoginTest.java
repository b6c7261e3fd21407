/*
 * Logs in against the SQL Server stub after a licensed connection has been stored locally and
 * placed in the globals. Setup writes the connection to ConnectionDB and sets the serial and name
 * before building LoginActivity, so the screen starts with them. Each test types credentials
 * through entrar. It then checks the screen opened next, the toast shown and what a login installs
 * in the ERP.
 */
package com.valtatro.dsbarcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.valtatro.dsbarcode.controller.mssql.ConnectionMSSQL;
import com.valtatro.dsbarcode.controller.sqlite.impl.ConnectionDB;
import com.valtatro.dsbarcode.global.global;
import com.valtatro.dsbarcode.models.ConnectionLite;
import com.valtatro.dsbarcode.ui.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.sql.Statement;

/** The login of a chosen connection against the ERP's users. */
public class LoginTest extends ErpTest {
    private LoginActivity login;

    @Before
    public void elegirConexion() {
        new ConnectionDB(RuntimeEnvironment.getApplication(), "ConnectionDB.db", null, 1)
                .addConnection(new ConnectionLite(global.Server, "ERP", "sa", "clave", "Tienda", "SN-2024-000123"));
        global.serial = "SN-2024-000123";
        global.nombre = "Tienda";
        // Built last, once the connection row and the globals exist, so that its startup shows the
        // company name in tvCompany.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private Intent entrar(String usuario, String password) {
        ((TextView) login.findViewById(R.id.username)).setText(usuario);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        // Null when the click started nothing, which is how a refused login shows up.
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void elUsuarioDelErpEntraYLaEstructuraQuedaInstalada() throws Exception {
        assertEquals("Tienda", ((TextView) login.findViewById(R.id.tvCompany)).getText().toString());
        Intent menu = entrar("ADMIN", "123");
        assertEquals(MainActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals("ADMIN", global.idUsuario);
        // A first login leaves both counting tables created and empty, with exactly one PrxCont
        // correlative row.
        assertEquals(0L, ((Number) valor("SELECT COUNT(*) FROM Ds_Barcode_NroConteo")).longValue());
        assertEquals(0L, ((Number) valor("SELECT COUNT(*) FROM Ds_Barcode_Conteo")).longValue());
        assertEquals(1L, ((Number) valor("SELECT COUNT(*) FROM SACORRELSIS WHERE FieldName = 'PrxCont'")).longValue());
        // Both procedures are run through the app's own connection, so the test fails if the login
        // did not create either of them.
        try (Statement st = new ConnectionMSSQL().conexionBD().createStatement()) {
            st.execute("EXEC CONVERTIR_OPESP_OPINV @NUMEROD = 'NINGUNO', @TIPO = 'X'");
            st.execute("EXEC GENERAR_DOC @USUARIO = 'ADMIN', @NUMEROD = 'NINGUNO'");
        }

        // This second screen is built only so its startup runs again; entrar still acts on the
        // first screen. The PrxCont count stays at 1, so repeating the setup adds no second row.
        Robolectric.buildActivity(LoginActivity.class).setup().get();
        entrar("ADMIN", "123");
        assertEquals(1L, ((Number) valor("SELECT COUNT(*) FROM SACORRELSIS WHERE FieldName = 'PrxCont'")).longValue());
    }

    @Test
    public void unaClaveErradaOUnCampoVacioNoEntran() {
        assertNull(entrar("ADMIN", "999"));
        assertEquals("Usuario o Contraseña incorrectos", ShadowToast.getTextOfLatestToast());
        assertNull(entrar("", "123"));
        assertEquals("Llenar los campos Usuario y Contraseña", ShadowToast.getTextOfLatestToast());
        // ErpTest clears idUsuario before each test, so null means neither attempt logged anyone
        // in.
        assertNull(global.idUsuario);
    }
}
