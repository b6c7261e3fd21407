/*
 * Tests ConteoActivity. Codes typed or scanned are checked against the ERP and counted into
 * Ds_Barcode_Conteo under the chosen deposit and global.idUsuario, with the system stock stored
 * beside the physical count. List rows let the user edit, delete and toggle the unit of a count.
 * The floating button totals the open counts into a numbered document using PrxCont in
 * SACORRELSIS. Each test opens the screen directly after the same preparation a login performs.
 */
package com.valtatro.dsbarcode;

import static com.valtatro.dsbarcode.Pantalla.responder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.client.android.Intents;
import com.valtatro.dsbarcode.global.global;
import com.valtatro.dsbarcode.ui.ConnActivity;
import com.valtatro.dsbarcode.ui.func.ConteoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


/** The inventory count against the ERP. */
public class ConteoTest extends ErpTest {
    private ConteoActivity conteo;

    @Before
    public void entrar() {
        ConnActivity.GenerarEstructura();
        global.idUsuario = "ADMIN";
        conteo = Robolectric.buildActivity(ConteoActivity.class).setup().get();
    }

    /**
     * Types a code and presses the button that looks it up.
     */
    private void contar(String codigo) {
        ((EditText) conteo.findViewById(R.id.etCodigoConteo)).setText(codigo);
        conteo.findViewById(R.id.btnLeerBdConteo).performClick();
    }

    /**
     * Clicks the scan button and answers the started scanner with codigo as its result.
     */
    private void escanear(String codigo) {
        conteo.findViewById(R.id.btnLeerCodigoConteo).performClick();
        Intent scan = shadowOf(conteo).getNextStartedActivityForResult().intent;
        shadowOf(conteo).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, codigo));
    }

    private View fila(int posicion) {
        return Pantalla.fila(conteo, R.id.rvConteo, posicion);
    }

    /**
     * Returns null when no count row exists for the code.
     */
    private Number fisico(String codigo) throws Exception {
        return (Number) valor("SELECT Fisico FROM Ds_Barcode_Conteo WHERE CodItem = ?", codigo);
    }

    @Test
    public void contarEnUnDepositoGuardaLaExistenciaYLoContado() throws Exception {
        // a product is found by its own code even without alternate codes
        ejecutar("DELETE FROM SACODBAR WHERE CodProd = 'P001'");
        ((Spinner) conteo.findViewById(R.id.spDepoConteo)).setSelection(1);
        contar("P001");
        // This barcode belongs to P002, so the scan counts P002.
        escanear("7591002000028");
        contar("P001");
        // Counting P001 again raises Fisico to 2 instead of adding a row.
        assertEquals(2, fisico("P001").intValue());
        // Sistema holds the deposit's stock: 10 for P001 and 4 for P002.
        assertEquals(10, ((Number) valor("SELECT Sistema FROM Ds_Barcode_Conteo WHERE CodItem = 'P001'")).intValue());
        assertEquals(1, fisico("P002").intValue());
        assertEquals(4, ((Number) valor("SELECT Sistema FROM Ds_Barcode_Conteo WHERE CodItem = 'P002'")).intValue());
        // Deposit position 1, selected above, is stored as CodUbic '02'; P001 and P002 make two
        // rows for that deposit and user.
        assertEquals(2L, ((Number) valor("SELECT COUNT(*) FROM Ds_Barcode_Conteo WHERE CodUbic = '02' AND CodUsua = 'ADMIN'")).longValue());
        assertEquals("2,00", ((TextView) fila(0).findViewById(R.id.tvCantidadOpInv)).getText().toString());

        // Reopening the screen reloads the same two rows from the database.
        conteo = Robolectric.buildActivity(ConteoActivity.class).setup().get();
        assertEquals(2, ((RecyclerView) conteo.findViewById(R.id.rvConteo)).getAdapter().getItemCount());
        assertEquals("P001", ((TextView) fila(0).findViewById(R.id.tvCodprodOpInven)).getText().toString());
        assertEquals(0, sesionesAbiertas());
    }

    @Test
    public void editarBorrarYCambiarLaUnidadCambianLaBaseDeDatos() throws Exception {
        contar("P001");
        contar("P002");
        EditText cantidad = fila(0).findViewById(R.id.etCantidadOpInv);
        // Edit shows the quantity field, and Enter saves 7 as Fisico.
        fila(0).findViewById(R.id.btnEditOpInv).performClick();
        assertEquals(View.VISIBLE, cantidad.getVisibility());
        cantidad.setText("7");
        cantidad.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(7, fisico("P001").intValue());

        // The unit button flips EsUnidad from 0 to 1 with the label CAJ, and a second click flips
        // it back to 0.
        fila(1).findViewById(R.id.btnTipoUnidad).performClick();
        assertEquals(1, ((Number) valor("SELECT EsUnidad FROM Ds_Barcode_Conteo WHERE CodItem = 'P002'")).intValue());
        assertEquals("CAJ", ((TextView) fila(1).findViewById(R.id.tvTipoUnidad)).getText().toString());
        fila(1).findViewById(R.id.btnTipoUnidad).performClick();
        assertEquals(0, ((Number) valor("SELECT EsUnidad FROM Ds_Barcode_Conteo WHERE CodItem = 'P002'")).intValue());

        // Deleting row 0 removes P001's count and moves P002 up to row 0.
        fila(0).findViewById(R.id.btnDeleteOpInv).performClick();
        assertNull(fisico("P001"));
        assertEquals("P002", ((TextView) fila(0).findViewById(R.id.tvCodprodOpInven)).getText().toString());
    }

    @Test
    public void laUnidadElegidaSeMuestraAlReabrir() throws Exception {
        contar("P002");
        fila(0).findViewById(R.id.btnTipoUnidad).performClick();
        // A new screen reads the stored unit, so CAJ comes back; another click returns it to UND
        // with EsUnidad 0.
        conteo = Robolectric.buildActivity(ConteoActivity.class).setup().get();
        assertEquals("CAJ", Pantalla.texto(fila(0), R.id.tvTipoUnidad));
        fila(0).findViewById(R.id.btnTipoUnidad).performClick();
        assertEquals("UND", Pantalla.texto(fila(0), R.id.tvTipoUnidad));
        assertEquals(0, ((Number) valor("SELECT EsUnidad FROM Ds_Barcode_Conteo WHERE CodItem = 'P002'")).intValue());
    }

    @Test
    public void unCodigoDesconocidoNoSeCuenta() throws Exception {
        // An unknown code raises a toast and writes no row.
        contar("NOEXISTE");
        assertEquals("CODIGO NO EXISTE", ShadowToast.getTextOfLatestToast());
        assertEquals(0L, ((Number) valor("SELECT COUNT(*) FROM Ds_Barcode_Conteo")).longValue());
    }

    @Test
    public void totalizarNumeraElConteoConPrxCont() throws Exception {
        contar("P001");
        contar("P003");
        // After confirming, a header row for ADMIN gets number 00000001, and both open counts take
        // that NumeroD with Procesado 1. PrxCont then reads 2 and the list empties.
        conteo.findViewById(R.id.fabConteo).performClick();
        responder(DialogInterface.BUTTON_POSITIVE);
        assertEquals("ADMIN", valor("SELECT CodUsua FROM Ds_Barcode_NroConteo WHERE NumeroD = '00000001'"));
        assertEquals(2L, ((Number) valor("SELECT COUNT(*) FROM Ds_Barcode_Conteo WHERE NumeroD = '00000001' AND Procesado = 1")).longValue());
        assertEquals(2, ((Number) valor("SELECT ValueInt FROM SACORRELSIS WHERE FieldName = 'PrxCont'")).intValue());
        // The result toast uses a custom view, so its text is read from texto_toast.
        TextView aviso = ShadowToast.getLatestToast().getView().findViewById(R.id.texto_toast);
        assertEquals("Conteo Generado con exito \nNro. Documento: 00000001", aviso.getText().toString());
        assertEquals(0, ((RecyclerView) conteo.findViewById(R.id.rvConteo)).getAdapter().getItemCount());
    }
}
