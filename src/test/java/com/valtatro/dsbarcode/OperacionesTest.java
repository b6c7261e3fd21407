/*
 * Runs OperacionesActivity against the ERP stub. Products are added by code or by a scanned
 * barcode, and quantities and units are edited in the list. The chosen operation type is saved
 * through the floating button and a confirmation dialog. Results are checked straight in the ERP
 * tables: headers (SAOPEI), lines (SAITEMOPI), stock (SAEXIS, SAPROD) and correlatives
 * (SACORRELSIS). Setup installs the ERP structure and sets the user before the screen is built.
 * Several cases first alter the database with SQL so that saving fails.
 */
package com.valtatro.dsbarcode;

import static com.valtatro.dsbarcode.Pantalla.responder;
import static com.valtatro.dsbarcode.Pantalla.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.client.android.Intents;
import com.valtatro.dsbarcode.global.global;
import com.valtatro.dsbarcode.ui.ConnActivity;
import com.valtatro.dsbarcode.ui.func.OperacionesActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** Inventory operations (Espera, Ajuste, Cargo) written to the ERP. */
public class OperacionesTest extends ErpTest {
    private OperacionesActivity op;

    @Before
    public void entrarAOperaciones() {
        // Installs the tables and procedures the save uses, then sets the user that headers record
        // as CodUsua.
        ConnActivity.GenerarEstructura();
        global.idUsuario = "ADMIN";
        op = Robolectric.buildActivity(OperacionesActivity.class).setup().get();
    }

    private void agregar(String codigo) {
        ((EditText) op.findViewById(R.id.etCodigoOp)).setText(codigo);
        op.findViewById(R.id.btnbuscarOp).performClick();
    }

    private View fila(int posicion) {
        return Pantalla.fila(op, R.id.rvOpInv, posicion);
    }

    private int filas() {
        return ((RecyclerView) op.findViewById(R.id.rvOpInv)).getAdapter().getItemCount();
    }

    /**
     * Selects the operation's radio button, presses the floating button, then answers the
     * confirmation dialog with the given button.
     */
    private void totalizar(int tipo, int boton) {
        op.findViewById(tipo).performClick();
        op.findViewById(R.id.fabOpInv).performClick();
        responder(boton);
    }

    /**
     * Stock values come back as BigDecimal and are converted so that assertions can compare
     * doubles with a zero delta.
     */
    private double num(String sql, Object... params) throws Exception {
        return ((BigDecimal) valor(sql, params)).doubleValue();
    }

    private double existencia(String codprod, String codubic) throws Exception {
        return num("SELECT Existen FROM SAEXIS WHERE CodProd = ? AND CodUbic = ?", codprod, codubic);
    }

    @Test
    public void laOperacionEnEsperaQuedaEnElErpConSusLineas() throws Exception {
        ((Spinner) op.findViewById(R.id.spinner)).setSelection(1);
        // With spinner position 1, lines go to depot 02. P002 is added first, so it is row 0 and
        // P001 is row 1.
        agregar("P002");
        agregar("P001");
        op.findViewById(R.id.btnCamaraOp).performClick();
        // The scanner returns barcode 7591001000011, which adds to the existing P001 row. Its
        // quantity goes from 1 to 2, and no new row appears.
        shadowOf(op).receiveResult(shadowOf(op).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, "7591001000011"));
        assertEquals("2,00", texto(fila(1), R.id.tvCantidadOpInv));

        View detergente = fila(0);
        detergente.findViewById(R.id.btnEditOpInv).performClick();
        EditText cantidad = detergente.findViewById(R.id.etCantidadOpInv);
        cantidad.setText("5");
        cantidad.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        detergente = fila(0);
        assertEquals("5,00", texto(detergente, R.id.tvCantidadOpInv));
        // After the edit the unit button is visible, and pressing it switches the row from UND to
        // CAJ.
        assertEquals(View.VISIBLE, detergente.findViewById(R.id.btnTipoUnidad).getVisibility());
        assertEquals("UND", texto(detergente, R.id.tvTipoUnidad));
        detergente.findViewById(R.id.btnTipoUnidad).performClick();
        assertEquals("CAJ", texto(detergente, R.id.tvTipoUnidad));

        // Saving as Espera empties the list and writes an R header numbered 00000001 for ADMIN.
        totalizar(R.id.rbEspera, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Operación Exitosa", ShadowToast.getTextOfLatestToast());
        assertEquals(0, filas());
        assertEquals("ADMIN", valor("SELECT CodUsua FROM SAOPEI WHERE TipoOpI = 'R' AND NumeroD = '00000001'"));
        assertEquals("P002 02 5.000 2.500 180.000", valor("SELECT CodItem || ' ' || CodUbic || ' ' || Cantidad || ' ' || Costo"
                + " || ' ' || TotalItem FROM SAITEMOPI WHERE TipoOpI = 'R' AND NumeroD = '00000001' AND NroLinea = 1"));
        assertEquals("P001 02 2.000 1.200 3.600", valor("SELECT CodItem || ' ' || CodUbic || ' ' || Cantidad || ' ' || Costo"
                + " || ' ' || TotalItem FROM SAITEMOPI WHERE TipoOpI = 'R' AND NumeroD = '00000001' AND NroLinea = 2"));
        // The PrxOpIEsp counter has moved to 2, and P001 still has 10 in depot 02 after the
        // Espera.
        assertEquals(2, valor("SELECT ValueInt FROM SACORRELSIS WHERE FieldName = 'PrxOpIEsp'"));
        assertEquals(10, existencia("P001", "02"), 0);
    }

    @Test
    public void elAjusteFijaLaExistenciaDelDepositoYElCargoLaSuma() throws Exception {
        agregar("P001");
        agregar("P003");
        agregar("P003");
        // Ajuste sets depot 01 to the counted quantity: P001 counted once gives 1, P003 counted
        // twice gives 2. Depot 02 keeps P001 at 10, so the product total is 1 + 10 = 11.
        totalizar(R.id.rbAjuste, AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, existencia("P001", "01"), 0);
        assertEquals(2, existencia("P003", "01"), 0);
        assertEquals(10, existencia("P001", "02"), 0);
        assertEquals(11, num("SELECT Existen FROM SAPROD WHERE CodProd = 'P001'"), 0);
        assertEquals(2, num("SELECT Existen FROM SAPROD WHERE CodProd = 'P003'"), 0);

        ((Spinner) op.findViewById(R.id.spinner)).setSelection(1);
        agregar("P001");
        agregar("P003");
        agregar("P003");
        // Cargo adds to depot 02: P001 goes from 10 to 11 and P003 ends at 2. The product totals
        // rise by the same amounts, to 12 and 4.
        totalizar(R.id.rbCargo, AlertDialog.BUTTON_POSITIVE);
        assertEquals(11, existencia("P001", "02"), 0);
        assertEquals(2, existencia("P003", "02"), 0);
        assertEquals(12, num("SELECT Existen FROM SAPROD WHERE CodProd = 'P001'"), 0);
        assertEquals(4, num("SELECT Existen FROM SAPROD WHERE CodProd = 'P003'"), 0);
        assertEquals("1 P001, 2 P003", valor("SELECT LISTAGG(NroLinea || ' ' || CodItem, ', ') WITHIN GROUP (ORDER BY NroLinea)"
                + " FROM SAITEMOPI WHERE TipoOpI = 'O' AND NumeroD = '00000001'"));
        // No R lines are left under 00000002. After the two operations, PrxCargo has reached 2 and
        // PrxOpIEsp 3.
        assertEquals(0L, valor("SELECT COUNT(*) FROM SAITEMOPI WHERE TipoOpI = 'R' AND NumeroD = '00000002'"));
        assertEquals(2, valor("SELECT ValueInt FROM SACORRELSIS WHERE FieldName = 'PrxCargo'"));
        assertEquals(3, valor("SELECT ValueInt FROM SACORRELSIS WHERE FieldName = 'PrxOpIEsp'"));
        // Every connection the screen opened to the stub must have been closed.
        assertEquals(0, sesionesAbiertas());
    }

    @Test
    public void loQueNoSeAgregaOSeRechazaNoSeEscribe() throws Exception {
        // An unknown code adds no row. A row that is added and then deleted leaves the list empty,
        // and saving an empty list shows no dialog.
        agregar("NOEXISTE");
        assertEquals(0, filas());
        agregar("P004");
        fila(0).findViewById(R.id.btnDeleteOpInv).performClick();
        assertEquals(0, filas());
        op.findViewById(R.id.fabOpInv).performClick();
        assertNull(ShadowDialog.getLatestDialog());

        agregar("P004");
        // Answering No keeps the row and writes nothing: there is no header, and P004 stays at 30
        // in depot 01.
        totalizar(R.id.rbAjuste, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, filas());
        assertEquals(0L, valor("SELECT COUNT(*) FROM SAOPEI"));
        assertEquals(30, existencia("P004", "01"), 0);
    }

    @Test
    public void elCargoConvierteTambienLaCabeceraDelDocumento() throws Exception {
        agregar("P001");
        totalizar(R.id.rbCargo, AlertDialog.BUTTON_POSITIVE);
        // After a Cargo the header exists as type O, and no R header is left.
        assertEquals("ADMIN", valor("SELECT CodUsua FROM SAOPEI WHERE TipoOpI = 'O' AND NumeroD = '00000001'"));
        assertEquals(0L, valor("SELECT COUNT(*) FROM SAOPEI WHERE TipoOpI = 'R'"));
    }

    @Test
    public void unDocumentoQueNoSeGuardaNoSeDaPorExitosoYLaListaQueda() throws Exception {
        agregar("P001");
        // The cases build on each other, each run on the database the previous one left. In turn:
        // no PrxOpIEsp row, a header already holding 00000001, a check that stops the counter
        // reaching 2, and a check that rejects every item line.
        String[] fallos = {
                "DELETE FROM SACORRELSIS WHERE FieldName = 'PrxOpIEsp'",
                "INSERT INTO SACORRELSIS (CodSucu, FieldName, ValueInt) VALUES ('00000', 'PrxOpIEsp', 1);"
                        + " INSERT INTO SAOPEI (CodSucu, TipoOpI, NumeroD) VALUES ('00000', 'R', '00000001')",
                "DELETE FROM SAOPEI; ALTER TABLE SACORRELSIS ADD CONSTRAINT tope CHECK (ValueInt < 2)",
                "DELETE FROM SAOPEI; ALTER TABLE SACORRELSIS DROP CONSTRAINT tope;"
                        + " ALTER TABLE SAITEMOPI ADD CONSTRAINT ninguno CHECK (NroLinea < 0)"};
        // Each failed save must keep the row, show a toast starting with Error al guardar, and
        // leave SAITEMOPI empty.
        for (String fallo : fallos) {
            ejecutar(fallo);
            totalizar(R.id.rbEspera, AlertDialog.BUTTON_POSITIVE);
            assertEquals(fallo, 1, filas());
            assertTrue(fallo, ShadowToast.getTextOfLatestToast().startsWith("Error al guardar"));
            assertEquals(fallo, 0L, valor("SELECT COUNT(*) FROM SAITEMOPI"));
        }
        // Read after the last case, when only the line check is in force.
        assertEquals(2, valor("SELECT ValueInt FROM SACORRELSIS WHERE FieldName = 'PrxOpIEsp'"));
    }

    @Test
    public void unaCantidadVaciaODecimalNoCambiaLaFila() {
        agregar("P001");
        View arroz = fila(0);
        arroz.findViewById(R.id.btnEditOpInv).performClick();
        EditText cantidad = arroz.findViewById(R.id.etCantidadOpInv);
        // An empty entry and a comma decimal are both refused, and the quantity stays at 1,00.
        for (String escrito : new String[]{"", "2,5"}) {
            cantidad.setText(escrito);
            cantidad.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            assertEquals("1,00", texto(fila(0), R.id.tvCantidadOpInv));
        }
    }

    @Test
    public void sinDepositosUnCodigoEscaneadoDosVecesNoCierraLaPantalla() throws Exception {
        // Depots are deleted before the screen is built again, so the new screen starts without
        // any.
        ejecutar("DELETE FROM SADEPO");
        op = Robolectric.buildActivity(OperacionesActivity.class).setup().get();
        for (int i = 0; i < 2; i++) {
            op.findViewById(R.id.btnCamaraOp).performClick();
            // P001 is scanned twice. The second scan of the same code must not end the screen, and
            // the floating button then shows no dialog.
            shadowOf(op).receiveResult(shadowOf(op).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra(Intents.Scan.RESULT, "P001"));
        }
        op.findViewById(R.id.fabOpInv).performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
