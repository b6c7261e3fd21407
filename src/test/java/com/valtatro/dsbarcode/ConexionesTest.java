/*
 * Tests three things: the launch routing of LoginActivity, the saved-connection list in
 * ConnActivity, and connection editing in ManagentConnActivity. Connections are written straight
 * into ConnectionDB under the same file name LoginActivity opens. Each screen's started intent is
 * read back through Robolectric instead of running the next screen. The global fields are static
 * and outlive a test, so limpiar clears global.serial before each one.
 */
package com.valtatro.dsbarcode;

import static com.valtatro.dsbarcode.Pantalla.fila;
import static com.valtatro.dsbarcode.Pantalla.responder;
import static com.valtatro.dsbarcode.Pantalla.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valtatro.dsbarcode.config.ManagentConnActivity;
import com.valtatro.dsbarcode.controller.sqlite.impl.ConnectionDB;
import com.valtatro.dsbarcode.global.global;
import com.valtatro.dsbarcode.models.ConnectionLite;
import com.valtatro.dsbarcode.ui.ConnActivity;
import com.valtatro.dsbarcode.ui.MSSQLActivity;
import com.valtatro.dsbarcode.ui.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** The start routing, the saved connections and their management. */
@RunWith(RobolectricTestRunner.class)
public class ConexionesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ConnectionDB db;

    @Before
    public void limpiar() {
        // Without this, a serial chosen in an earlier test would send LoginActivity to the login
        // form instead of ConnActivity.
        global.serial = null;
        db = new ConnectionDB(app, "ConnectionDB.db", null, 1);
    }

    /**
     * Saves a connection to database ERP, then sets its remaining days and date by serial. As the
     * tests below show, 0 days with no date gives a connection that cannot be chosen.
     */
    private void guardar(String server, String nombre, String serial, int dias, String fecha) {
        db.addConnection(new ConnectionLite(server, "ERP", "sa", "clave", nombre, serial));
        db.days(dias, serial, fecha);
    }

    /**
     * Returns null when the activity started nothing.
     */
    private static Intent siguiente(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void elInicioLlevaANuevaConexionOALasConexionesGuardadas() {
        Activity inicio = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With no saved connection, the launcher goes to MSSQLActivity.
        assertEquals(MSSQLActivity.class.getName(), siguiente(inicio).getComponent().getClassName());

        // One saved connection with no serial chosen sends it to ConnActivity instead.
        guardar("127.0.0.1", "Tienda", "S1", 0, null);
        inicio = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(ConnActivity.class.getName(), siguiente(inicio).getComponent().getClassName());
    }

    @Test
    public void soloUnaConexionConLicenciaSeElige() throws Exception {
        // Today's date in the dd/MM/yyyy form given to days(), so S2's 30 days count as current.
        String hoy = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        guardar("127.0.0.3", "Tienda Vencida", "S1", 0, null);
        guardar("127.0.0.1", "Tienda Centro", "S2", 30, hoy);
        ConnActivity conexiones = Robolectric.buildActivity(ConnActivity.class).setup().get();

        // Row 0 holds the expired S1 connection and row 1 the current S2.
        View vencida = fila(conexiones, R.id.rvConn, 0);
        assertEquals("Tienda Vencida", texto(vencida, R.id.tvNombreCliente));
        assertEquals("S1", texto(vencida, R.id.tvSerialLicencia));
        // The expired row is painted in the canary color, and clicking it starts nothing.
        assertEquals(app.getColor(R.color.canary),
                ((CardView) vencida.findViewById(R.id.cvConn)).getCardBackgroundColor().getDefaultColor());
        vencida.findViewById(R.id.cvConn).performClick();
        assertNull(siguiente(conexiones));

        View vigente = fila(conexiones, R.id.rvConn, 1);
        assertEquals("30", texto(vigente, R.id.tvDays));
        vigente.findViewById(R.id.cvConn).performClick();
        // Choosing the current connection opens LoginActivity and copies its serial, name, server
        // and database into global, where LoginActivity and ConnectionMSSQL read them.
        assertEquals(LoginActivity.class.getName(), siguiente(conexiones).getComponent().getClassName());
        assertEquals("S2", global.serial);
        assertEquals("Tienda Centro", global.nombre);
        assertEquals("127.0.0.1", global.Server);
        assertEquals("ERP", global.DatabaseName);
    }

    @Test
    public void laLicenciaRechazadaDejaLosDiasEnCero() throws Exception {
        // Twelve days stored together with an old date.
        guardar("127.0.0.1", "Tienda", "S1", 12, "01/01/2020");
        Robolectric.buildActivity(ConnActivity.class).setup();
        // The days are reset some time after setup returns. The test therefore polls up to 100
        // times at 100 ms, about ten seconds, and stops as soon as they read 0.
        for (int i = 0; i < 100 && db.getConnectionsMS().get(0).getDs_days() != 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(0, db.getConnectionsMS().get(0).getDs_days());
    }

    @Test
    public void losBotonesPreguntanAntesDeAbrir() {
        guardar("127.0.0.1", "Tienda", "S1", 0, null);
        ConnActivity conexiones = Robolectric.buildActivity(ConnActivity.class).setup().get();
        conexiones.findViewById(R.id.fabConn).performClick();
        // Each floating button asks first: Negative starts nothing, and Positive opens its screen.
        responder(DialogInterface.BUTTON_NEGATIVE);
        assertNull(siguiente(conexiones));
        conexiones.findViewById(R.id.fabConn).performClick();
        responder(DialogInterface.BUTTON_POSITIVE);
        assertEquals(MSSQLActivity.class.getName(), siguiente(conexiones).getComponent().getClassName());
        conexiones.findViewById(R.id.fabManageConn).performClick();
        responder(DialogInterface.BUTTON_POSITIVE);
        assertEquals(ManagentConnActivity.class.getName(), siguiente(conexiones).getComponent().getClassName());
    }

    @Test
    public void editarGuardarYBorrarCambianLasConexiones() {
        guardar("127.0.0.1", "Tienda A", "S1", 0, null);
        guardar("127.0.0.2", "Tienda B", "S2", 0, null);
        ManagentConnActivity gestion = Robolectric.buildActivity(ManagentConnActivity.class).setup().get();

        // The fields stay disabled until Edit is confirmed; Save then writes the typed server for
        // serial S1.
        View fila = fila(gestion, R.id.rvManage, 0);
        TextView servidor = fila.findViewById(R.id.etIP);
        assertFalse(servidor.isEnabled());
        fila.findViewById(R.id.btnEditConn).performClick();
        responder(DialogInterface.BUTTON_POSITIVE);
        assertTrue(servidor.isEnabled());
        servidor.setText("127.0.0.9");
        fila.findViewById(R.id.btnSaveConn).performClick();
        responder(DialogInterface.BUTTON_POSITIVE);
        assertEquals("127.0.0.9", db.getConnectionMS("S1").getDs_server());

        // The row is looked up again before each delete because deleting moves the next connection
        // to position 0. After two deletes, both the database and the adapter are empty.
        fila(gestion, R.id.rvManage, 0).findViewById(R.id.btnDeleteConn).performClick();
        responder(DialogInterface.BUTTON_POSITIVE);
        fila(gestion, R.id.rvManage, 0).findViewById(R.id.btnDeleteConn).performClick();
        responder(DialogInterface.BUTTON_POSITIVE);
        List<ConnectionLite> quedan = db.getConnectionsMS();
        assertTrue(quedan.isEmpty());
        assertEquals(0, ((RecyclerView) gestion.findViewById(R.id.rvManage)).getAdapter().getItemCount());
    }
}
