/*
 * Drives the first-run flow. MSSQLActivity tries an ERP connection against the stub and stores it
 * in ConnectionDB, then moves on to PortalActivitity. There a channel is saved in ChannelDB before
 * LoginActivity opens. Fields are filled through escribir and conectar as a user would type them.
 * Results are read from button states, toasts, the next started screen and the local SQLite files.
 * One test stops the stub partway and restarts it before the teardown.
 */
package com.valtatro.dsbarcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.widget.TextView;

import com.valtatro.dsbarcode.controller.sqlite.impl.ChannelDB;
import com.valtatro.dsbarcode.controller.sqlite.impl.ConnectionDB;
import com.valtatro.dsbarcode.global.global;
import com.valtatro.dsbarcode.ui.MSSQLActivity;
import com.valtatro.dsbarcode.ui.PortalActivitity;
import com.valtatro.dsbarcode.ui.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.mssql.SqlServerStub;

/** A new connection to the ERP, then the channel and licence registration. */
public class NuevaConexionTest extends ErpTest {

    private static void escribir(MSSQLActivity pantalla, int id, String texto) {
        ((TextView) pantalla.findViewById(id)).setText(texto);
    }

    /**
     * Builds a fresh connection screen, fills all four fields with the sa credentials and presses
     * connect. The screen is returned so the caller can check what the attempt enabled.
     */
    private MSSQLActivity conectar(String servidor, String baseDeDatos) {
        MSSQLActivity pantalla = Robolectric.buildActivity(MSSQLActivity.class).setup().get();
        escribir(pantalla, R.id.etserver, servidor);
        escribir(pantalla, R.id.etdatabase, baseDeDatos);
        escribir(pantalla, R.id.etuser, "sa");
        escribir(pantalla, R.id.etpass, "clave");
        pantalla.findViewById(R.id.btnconnection).performClick();
        return pantalla;
    }

    @Test
    public void unaConexionQueFuncionaSeGuardaYLlevaAlPortal() {
        MSSQLActivity pantalla = conectar(global.Server, "ERP");
        TextView nombre = pantalla.findViewById(R.id.etConn);
        // A working connection fills etConn with the company name read from the stub's database
        // and makes it editable.
        assertEquals("COMERCIAL VALTATRO DEMO, C.A.", nombre.getText().toString());
        assertTrue(nombre.isEnabled());
        nombre.setText("Tienda Centro");
        // btnGo saves under the edited name, so the stored connection must read Tienda Centro
        // rather than the company name.
        pantalla.findViewById(R.id.btnGo).performClick();

        assertEquals(PortalActivitity.class.getName(),
                shadowOf(pantalla).getNextStartedActivity().getComponent().getClassName());
        ConnectionDB guardadas = new ConnectionDB(RuntimeEnvironment.getApplication(), "ConnectionDB.db", null, 1);
        assertEquals("Tienda Centro", guardadas.getConnections().get(0).getDs_name());
        // The serial is typed nowhere, so this expects the one the connection step obtained.
        assertEquals("SN-2024-000123", guardadas.getConnections().get(0).getDs_serial());
    }

    @Test
    public void elBotonConectarEsperaLosCuatroCamposYSoloAceptaIPv4() {
        MSSQLActivity pantalla = Robolectric.buildActivity(MSSQLActivity.class).setup().get();
        // The fields are filled one at a time in this order, and the button is checked before each
        // write. It stays off until the fourth field, etserver, is set.
        int[] campos = {R.id.etpass, R.id.etuser, R.id.etdatabase, R.id.etserver};
        for (int campo : campos) {
            assertFalse(pantalla.findViewById(R.id.btnconnection).isEnabled());
            escribir(pantalla, campo, "x");
        }
        assertTrue(pantalla.findViewById(R.id.btnconnection).isEnabled());
        // All four fields are now filled. A host name in place of an IPv4 address must be refused
        // on click with a toast.
        escribir(pantalla, R.id.etserver, "servidor.tienda");
        pantalla.findViewById(R.id.btnconnection).performClick();
        assertEquals("Dirección IP no valida", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sinServidorOConOtraBaseDeDatosGoSigueApagadoYSeAvisa() {
        String aviso = "No se pudo conectar, verifique los datos o la Conexion";
        // First a wrong database, then no server at all. Both times btnGo stays disabled and the
        // same warning appears.
        assertFalse(conectar(global.Server, "OTRA").findViewById(R.id.btnGo).isEnabled());
        assertEquals(aviso, ShadowToast.getTextOfLatestToast());
        // Cleared so the second check cannot pass on the first toast.
        ShadowToast.reset();
        erp.stop();
        assertFalse(conectar(global.Server, "ERP").findViewById(R.id.btnGo).isEnabled());
        assertEquals(aviso, ShadowToast.getTextOfLatestToast());
        // Restarted on the same port so that the @After stop finds a running stub.
        erp = SqlServerStub.start(PORT);
    }

    @Test
    public void elCanalSeGuardaConElSerialDelErpYLlevaAlLogin() {
        PortalActivitity portal = Robolectric.buildActivity(PortalActivitity.class).setup().get();
        // Save with no email is refused. Next without a logged-in channel user is refused as well
        // and opens nothing.
        portal.findViewById(R.id.btnSave).performClick();
        assertEquals("Llenar campo email", ShadowToast.getTextOfLatestToast());
        portal.findViewById(R.id.btnNext).performClick();
        assertEquals("Por Favor Loguee el usuario", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(portal).getNextStartedActivity());

        ShadowToast.reset();
        ((TextView) portal.findViewById(R.id.etEmail)).setText("canal@tienda.com");
        // An email alone is not enough: the same refusal comes, and ChannelDB stays empty.
        portal.findViewById(R.id.btnNext).performClick();
        assertEquals("Por Favor Loguee el usuario", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(portal).getNextStartedActivity());
        ChannelDB canales = new ChannelDB(RuntimeEnvironment.getApplication(), "ChannelDB.db", null, 1);
        assertEquals(0, canales.getChannelAll());

        // What the portal's search fills in (the portal cannot be reached here).
        ((TextView) portal.findViewById(R.id.tv_name_channel)).setText("Canal Tienda");
        ((TextView) portal.findViewById(R.id.tv_id_channel)).setText("V-12345678");
        ((TextView) portal.findViewById(R.id.tv_user_id)).setText("42");
        // With name, id and user id filled, Next stores the channel under its email with the
        // connection's serial, then opens the login screen.
        portal.findViewById(R.id.btnNext).performClick();
        try (Cursor canal = canales.getReadableDatabase().rawQuery("SELECT ds_serial, ds_id, ds_user_id FROM channel WHERE ds_mail = ?",
                new String[]{"canal@tienda.com"})) {
            assertTrue(canal.moveToFirst());
            assertEquals("SN-2024-000123", canal.getString(0));
            assertEquals("V-12345678", canal.getString(1));
            assertEquals("42", canal.getString(2));
        }
        assertEquals(LoginActivity.class.getName(),
                shadowOf(portal).getNextStartedActivity().getComponent().getClassName());
    }
}
