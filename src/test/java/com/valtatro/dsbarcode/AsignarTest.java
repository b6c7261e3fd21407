/*
 * Drives AsignarActivity against the ERP database prepared by ErpTest. Each test reaches the
 * screen the way a user would, by clicking the menu's barcode card. It then searches products,
 * types or scans a code, assigns it, and checks the toast and the SACODBAR rows. One test follows
 * the new code into the product query to confirm it is found there.
 */
package com.valtatro.dsbarcode;

import static com.valtatro.dsbarcode.Pantalla.responder;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.zxing.client.android.Intents;
import com.valtatro.dsbarcode.global.global;
import com.valtatro.dsbarcode.ui.ConnActivity;
import com.valtatro.dsbarcode.ui.func.AsignarActivity;
import com.valtatro.dsbarcode.ui.func.OperacionesInvActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Assigning a barcode to a product. */
public class AsignarTest extends ErpTest {
    private AsignarActivity asignar;
    private Spinner productos;

    @Before
    public void abrirAsignarDesdeElMenu() {
        // Repeats what a successful login does before the menu: GenerarEstructura, then a user
        // code in global.idUsuario.
        ConnActivity.GenerarEstructura();
        global.idUsuario = "ADMIN";
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.cvBarcode).performClick();
        // The click only records the started intent; the activity is then built from that same
        // intent.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(AsignarActivity.class.getName(), intent.getComponent().getClassName());
        asignar = Robolectric.buildActivity(AsignarActivity.class, intent).setup().get();
        productos = asignar.findViewById(R.id.spnProducts);
    }

    /**
     * Counts SACODBAR rows whose given column equals valor. The column name is placed into the SQL
     * text, while the value is bound.
     */
    private long codigos(String where, String valor) throws Exception {
        return ((Number) valor("SELECT COUNT(*) FROM SACODBAR WHERE " + where + " = ?", valor)).longValue();
    }

    @Test
    public void unCodigoNuevoSeAsignaAlProductoBuscadoYLaConsultaLoEncuentra() throws Exception {
        // Before any search, the spinner lists all four products as "code - description".
        assertEquals(4, productos.getCount());
        assertEquals("P001 - ARROZ BLANCO 1KG", productos.getItemAtPosition(0).toString());
        ((EditText) asignar.findViewById(R.id.etSearch)).setText("jabon");
        // The lowercase "jabon" still finds "JABON DE TOCADOR 90G", which is the only match.
        asignar.findViewById(R.id.btnSearchAsg).performClick();
        assertEquals(1, productos.getCount());
        assertEquals("P004 - JABON DE TOCADOR 90G", productos.getSelectedItem().toString());

        ((EditText) asignar.findViewById(R.id.etBarcode)).setText("7590000000999");
        asignar.findViewById(R.id.btnAsignarBarcode).performClick();
        assertEquals("Codigo de Barra Asignado Correctamente", ShadowToast.getTextOfLatestToast());
        assertEquals("P004", valor("SELECT CodProd FROM SACODBAR WHERE CodAlte = ?", "7590000000999"));
        // The assignment must leave no session open.
        assertEquals(0, sesionesAbiertas());

        OperacionesInvActivity consulta = Robolectric.buildActivity(OperacionesInvActivity.class).setup().get();
        ConsultaTest.teclear(consulta, "7590000000999");
        assertEquals("P004", ConsultaTest.texto(consulta, R.id.tv_codigo));
        // The query shows a longer description for P004 than the spinner did.
        assertEquals("JABON DE TOCADOR 90G AVENA", ConsultaTest.texto(consulta, R.id.tv_descrip));
    }

    @Test
    public void unCodigoEscaneadoQueYaEstaEnUsoNoSeAsigna() throws Exception {
        // Selects position 3, the last of the four listed products.
        productos.setSelection(3);
        asignar.findViewById(R.id.btnLeerAsignar).performClick();
        Intent escaner = shadowOf(asignar).getNextStartedActivityForResult().intent;
        shadowOf(asignar).receiveResult(escaner, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, "7591001000011"));
        // The scan result is handled through the main looper, and the confirmation dialog must be
        // answered before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        responder(DialogInterface.BUTTON_POSITIVE);

        assertEquals("El Codigo de Barra ya existe", ShadowToast.getTextOfLatestToast());
        // The scanned code still has one row and P004 keeps its two codes, so nothing was added.
        assertEquals(1, codigos("CodAlte", "7591001000011"));
        assertEquals(2, codigos("CodProd", "P004"));
    }

    @Test
    public void sinProductoBuscadoElCodigoNoSeAsignaYQuedaEnElCampo() throws Exception {
        ((EditText) asignar.findViewById(R.id.etSearch)).setText("NO HAY TAL");
        // No product matches, so the spinner is empty; the assignment is refused and the typed
        // code is kept.
        asignar.findViewById(R.id.btnSearchAsg).performClick();
        assertEquals(0, productos.getCount());
        EditText barcode = asignar.findViewById(R.id.etBarcode);
        barcode.setText("7590000000999");
        asignar.findViewById(R.id.btnAsignarBarcode).performClick();
        assertEquals("Seleccione un producto", ShadowToast.getTextOfLatestToast());
        assertEquals("7590000000999", barcode.getText().toString());
        assertEquals(0, codigos("CodAlte", "7590000000999"));
    }
}
