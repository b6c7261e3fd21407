/*
 * Tests OperacionesInvActivity, reached through the menu's query card, against ErpTest's database.
 * A code is typed with Enter or read from a scanner result. The General tab is checked first, then
 * Existencias (tab 1) and Precios (tab 2) as each is chosen. Helpers turn views and list rows into
 * strings so one assertion covers several fields. The main looper is idled after each action so
 * posted work finishes before views are read. Other tests reuse teclear and texto.
 */
package com.valtatro.dsbarcode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.client.android.Intents;
import com.valtatro.dsbarcode.global.global;
import com.valtatro.dsbarcode.ui.ConnActivity;
import com.valtatro.dsbarcode.ui.func.CaptureActivityPortrait;
import com.valtatro.dsbarcode.ui.func.OperacionesInvActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The product query with its General, Existencias and Precios tabs. */
public class ConsultaTest extends ErpTest {
    private OperacionesInvActivity consulta;

    @Before
    public void abrirConsultaDesdeElMenu() {
        ConnActivity.GenerarEstructura();
        global.idUsuario = "ADMIN";
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.cvConsult).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(OperacionesInvActivity.class.getName(), intent.getComponent().getClassName());
        consulta = Robolectric.buildActivity(OperacionesInvActivity.class, intent).setup().get();
    }

    /**
     * Sets the code, then sends an Enter press and release to the field. Idling the main looper
     * lets work posted by the search finish before the caller reads the views.
     */
    static void teclear(Activity consulta, String codigo) {
        EditText campo = consulta.findViewById(R.id.etCodigo);
        campo.setText(codigo);
        campo.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        campo.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Static so that AsignarTest can read the query screen the same way.
     */
    static String texto(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private String texto(int id) {
        return texto(consulta, id);
    }

    /**
     * Selecting the tab and idling lets its page bind the current product before anything is read.
     */
    private void pestana(int posicion) {
        ((TabLayout) consulta.findViewById(R.id.tabLayout)).getTabAt(posicion).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each row of a list as the texts of the given views, rows sorted (the queries give no order). */
    private String filas(int lista, int... vistas) {
        List<String> filas = new ArrayList<>();
        // Each row's texts are joined with spaces and rows are joined with " | "; an empty list
        // gives "". For example, code rows 7591002000028, P002 and 17591002000025 sort to
        // "17591002000025 | 7591002000028 | P002".
        for (int i = 0; i < ((RecyclerView) consulta.findViewById(lista)).getAdapter().getItemCount(); i++) {
            View fila = Pantalla.fila(consulta, lista, i);
            StringBuilder s = new StringBuilder();
            for (int vista : vistas) {
                s.append(s.length() == 0 ? "" : " ").append(Pantalla.texto(fila, vista));
            }
            filas.add(s.toString());
        }
        Collections.sort(filas);
        return String.join(" | ", filas);
    }

    @Test
    public void unCodigoAlternoTecleadoLlenaGeneralYCadaPestanaAlElegirla() throws Exception {
        // Types an alternate code of P002, not its product code.
        teclear(consulta, "7591002000028");
        assertEquals("P002", texto(R.id.tv_codigo));
        assertEquals("DETERGENTE EN POLVO 500G", texto(R.id.tv_descrip));
        // The existence 24,00 is the sum of the two deposits on tab 1, 20,00 plus 4,00; numbers
        // use comma decimals.
        assertEquals("24,00", texto(R.id.tv_existencia));
        assertEquals("LIMPIEZA", texto(R.id.tv_Instacia));
        assertEquals("NO SI NO NO NO", texto(R.id.tvExento) + " " + texto(R.id.tvEmpaque) + " "
                + texto(R.id.tvLote) + " " + texto(R.id.tvComp) + " " + texto(R.id.tvSerial));
        // The product's own code appears among its codes.
        assertEquals("17591002000025 | 7591002000028 | P002", filas(R.id.rvBarcode, R.id.tvName_Codalte));

        pestana(2);
        assertEquals("P002", texto(R.id.tv_codigo_precios));
        assertEquals("2,50 2,30 2,40", texto(R.id.tv_costo_actual) + " " + texto(R.id.tv_costo_anterior)
                + " " + texto(R.id.tv_costo_promedio));
        assertEquals("36,00 34,00 32,00", texto(R.id.tv_precio_1) + " " + texto(R.id.tv_precio_2)
                + " " + texto(R.id.tv_precio_3));
        // Each price with tax is 1.16 times the price above it: 36,00 gives 41,76, 34,00 gives
        // 39,44 and 32,00 gives 37,12.
        assertEquals("41,76 39,44 37,12", texto(R.id.tv_precio_imp_1) + " " + texto(R.id.tv_precio_imp_2)
                + " " + texto(R.id.tv_precio_imp_3));
        assertEquals("3,50 3,30 3,10", texto(R.id.tv_precio_u1) + " " + texto(R.id.tv_precio_u2)
                + " " + texto(R.id.tv_precio_u3));

        pestana(1);
        assertEquals("DEPOSITO PRINCIPAL 20,00 6,00 | TIENDA 4,00 0,00",
                filas(R.id.rvExistencias, R.id.tvDepo, R.id.tvExisten, R.id.tvExunidad));
        // No session is left open after all three tabs have been read.
        assertEquals(0, sesionesAbiertas());
    }

    @Test
    public void unCodigoEscaneadoDeUnExentoMuestraSusMarcasYPreciosSinImpuesto() throws Exception {
        // After this update, the fourth mark on General (tvComp) must read SI for P001.
        ejecutar("UPDATE SAPROD SET DEsComp = 1 WHERE CodProd = 'P001'");
        // tbCamara is toggled before the read button is used. The scanner is started for a result,
        // and its answer is fed back with receiveResult.
        consulta.findViewById(R.id.tbCamara).performClick();
        consulta.findViewById(R.id.btnLeerCodigo).performClick();
        Intent escaner = shadowOf(consulta).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivityPortrait.class.getName(), escaner.getComponent().getClassName());
        shadowOf(consulta).receiveResult(escaner, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "P001"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("ARROZ BLANCO 1KG TIPO I", texto(R.id.tv_descrip));
        assertEquals("SI NO NO SI NO", texto(R.id.tvExento) + " " + texto(R.id.tvEmpaque) + " "
                + texto(R.id.tvLote) + " " + texto(R.id.tvComp) + " " + texto(R.id.tvSerial));
        pestana(2);
        assertEquals("1,80 1,70 1,60", texto(R.id.tv_precio_imp_1) + " " + texto(R.id.tv_precio_imp_2)
                + " " + texto(R.id.tv_precio_imp_3));
    }

    @Test
    public void unSegundoProductoNoConservaLasExistenciasNiOcultaLosPreciosPorUnidadDelPrimero() throws Exception {
        // Leaves P002 with no stock rows, so any rows kept from P001 would show.
        ejecutar("DELETE FROM SAEXIS WHERE CodProd = 'P002'");
        teclear(consulta, "P001");
        pestana(1);
        // P001 has rows in both deposits, and the unit price block stays hidden.
        assertEquals("DEPOSITO PRINCIPAL | TIENDA", filas(R.id.rvExistencias, R.id.tvDepo));
        pestana(2);
        assertEquals(View.INVISIBLE, consulta.findViewById(R.id.linearLayoutUnidad).getVisibility());

        pestana(0);
        teclear(consulta, "P002");
        pestana(1);
        // After P002, the list is empty instead of keeping P001's rows, and the unit prices show.
        assertEquals("", filas(R.id.rvExistencias, R.id.tvDepo));
        pestana(2);
        assertEquals("3,50 3,30 3,10", texto(R.id.tv_precio_u1) + " " + texto(R.id.tv_precio_u2)
                + " " + texto(R.id.tv_precio_u3));
        assertEquals(View.VISIBLE, consulta.findViewById(R.id.linearLayoutUnidad).getVisibility());
    }

    @Test
    public void unProductoSinCodigosAlternosSeHallaPorSuCodigoSinLosCodigosDelAnterior() throws Exception {
        // With P003's alternate codes removed, the product must be found by its own code, and the
        // code list must not keep P002's codes.
        ejecutar("DELETE FROM SACODBAR WHERE CodProd = 'P003'");
        teclear(consulta, "P002");
        teclear(consulta, "P003");
        assertEquals("P003", texto(R.id.tv_codigo));
        assertEquals("ACEITE VEGETAL 1L", texto(R.id.tv_descrip));
        assertEquals("", filas(R.id.rvBarcode, R.id.tvName_Codalte));
        pestana(2);
        assertEquals("P003", texto(R.id.tv_codigo_precios));
    }

    @Test
    public void unCampoVacioOUnCodigoDesconocidoAvisanYDejanLoMostrado() {
        teclear(consulta, "P003");
        // An empty field and an unknown code each only raise a toast; P003 stays on screen.
        teclear(consulta, "");
        assertEquals("Llene el campo Codigo", ShadowToast.getTextOfLatestToast());
        teclear(consulta, "XYZ-999");
        assertEquals("NO SE ENCONTRO EL PRODUCTO", ShadowToast.getTextOfLatestToast());
        assertEquals("P003", texto(R.id.tv_codigo));
        assertEquals("ACEITE VEGETAL 1L", texto(R.id.tv_descrip));
    }
}
