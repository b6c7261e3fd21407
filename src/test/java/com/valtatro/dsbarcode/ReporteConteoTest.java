/*
 * Tests the report of totalled counts end to end. Each test first drives ConteoActivity to scan
 * codes in one warehouse and total them, then opens PrintActivity and works on the first row of
 * its list. Through that row the tests check the listed fields, the PDF written to the public
 * Downloads folder (with and without the storage permission), and the special inventory operation
 * the row's button writes to the ERP tables. They also check the case where generating that
 * operation fails. All tests depend on being the only count in the database, so that its document
 * number is 00000001.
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

import android.Manifest;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.valtatro.dsbarcode.global.global;
import com.valtatro.dsbarcode.ui.ConnActivity;
import com.valtatro.dsbarcode.ui.func.ConteoActivity;
import com.valtatro.dsbarcode.ui.func.PrintActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.LocalDate;

/** The reports of the totalled counts. */
public class ReporteConteoTest extends ErpTest {
    /**
     * Expected path of the downloaded PDF: the public Downloads folder, the document number
     * 00000001 and today's date. The success test reads this file, and the permission test checks
     * that it was never created.
     */
    private final File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "conteo_00000001_" + LocalDate.now() + ".pdf");
    /**
     * Set by reporte() each time it opens the screen, so the permission test can ask this
     * activity's shadow which permission it last requested.
     */
    private PrintActivity print;

    @Before
    public void entrar() {
        // Runs before every test: it builds the structure, and it fixes the user as ADMIN, which
        // the report row shows and SAOPEI.CodUsua must hold.
        ConnActivity.GenerarEstructura();
        global.idUsuario = "ADMIN";
    }

    /** Counts the codes in the warehouse at that spinner position and totals the count. */
    private void contarYTotalizar(int deposito, String... codigos) {
        ConteoActivity conteo = Robolectric.buildActivity(ConteoActivity.class).setup().get();
        ((Spinner) conteo.findViewById(R.id.spDepoConteo)).setSelection(deposito);
        for (String codigo : codigos) {
            ((EditText) conteo.findViewById(R.id.etCodigoConteo)).setText(codigo);
            conteo.findViewById(R.id.btnLeerBdConteo).performClick();
        }
        // The floating button asks to total the count; the positive answer to its dialog is what
        // actually totals it.
        conteo.findViewById(R.id.fabConteo).performClick();
        responder(DialogInterface.BUTTON_POSITIVE);
    }

    private View reporte() {
        // Each call builds a new PrintActivity, so a second call reads the list again from stored
        // data rather than from the old views.
        print = Robolectric.buildActivity(PrintActivity.class).setup().get();
        return fila(print, R.id.rvPrintConteo, 0);
    }

    @Test
    public void elConteoSeListaYSuPdfLlevaItemsDiferenciasYTotales() throws Exception {
        // P001 is scanned twice and P003 once, so the PDF shows counts of 2,00 and 1,00 against
        // the 50,00 and 15,00 it lists for them. That gives differences of 48,00 and 14,00, and
        // totals of 65,00, 3,00 and 62,00 (50+15, 2+1, 48+14).
        contarYTotalizar(0, "P001", "P003", "P001");
        View fila = reporte();
        assertEquals("00000001", texto(fila, R.id.tvNumeroDP));
        assertEquals(LocalDate.now().toString(), texto(fila, R.id.tvFechaP));
        // Spinner position 0 appears as warehouse "01"; the tests at position 1 expect CodUbic
        // '02'.
        assertEquals("01", texto(fila, R.id.tvDepositoP));
        assertEquals("ADMIN", texto(fila, R.id.tvUsuarioP));

        // The permission is granted before the click; the next test denies it and expects no file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        fila.findViewById(R.id.btnDescargarPDF).performClick();
        PdfReader lector = new PdfReader(pdf.getPath());
        String texto = PdfTextExtractor.getTextFromPage(lector, 1);
        lector.close();
        assertTrue(texto, texto.contains("Número de documento: 00000001"));
        assertTrue(texto, texto.contains("Deposito: 01"));
        assertTrue(texto, texto.contains("P001 ARROZ BLANCO 1KG 50,00 2,00 48,00"));
        assertTrue(texto, texto.contains("P003 ACEITE VEGETAL 1L 15,00 1,00 14,00"));
        assertTrue(texto, texto.contains("TOTAL 65,00 3,00 62,00"));
    }

    @Test
    public void sinElPermisoSeLoPideYNoSeEscribeElPdf() {
        contarYTotalizar(0, "P001");
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        reporte().findViewById(R.id.btnDescargarPDF).performClick();
        assertFalse(pdf.exists());
        // With the permission denied, the screen requests READ_EXTERNAL_STORAGE instead of writing
        // the PDF.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(print).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void generarOpEspEscribeLaOperacionDeLoQueSobraYDeshabilitaElBoton() throws Exception {
        // P003 is scanned twice here and then marked as a unit item, which should reach
        // SAITEMOPI.EsUnid.
        contarYTotalizar(1, "P001", "P003", "P003");
        ejecutar("UPDATE Ds_Barcode_Conteo SET EsUnidad = 1 WHERE CodItem = 'P003'");
        View generar = reporte().findViewById(R.id.btnGenerarOpEsp);
        assertTrue(generar.isEnabled());
        generar.performClick();
        responder(DialogInterface.BUTTON_POSITIVE);

        assertEquals("ADMIN", valor("SELECT CodUsua FROM SAOPEI WHERE TipoOpI = 'R' AND NumeroD = '00000001'"));
        // The operation has exactly one item line, the one for P003, with the quantity 2 from its
        // two scans.
        assertEquals(1L, ((Number) valor("SELECT COUNT(*) FROM SAITEMOPI WHERE NumeroD = '00000001'")).longValue());
        assertEquals(2, ((Number) valor("SELECT Cantidad FROM SAITEMOPI WHERE CodItem = 'P003' AND NroLinea = 1 AND CodUbic = '02'")).intValue());
        assertEquals(6, ((Number) valor("SELECT TotalItem FROM SAITEMOPI WHERE CodItem = 'P003'")).intValue());
        assertEquals(1, ((Number) valor("SELECT EsUnid FROM SAITEMOPI WHERE CodItem = 'P003'")).intValue());
        // After the operation takes number 00000001, the correlative PrxOpIEsp must have moved on
        // to 2.
        assertEquals(2, ((Number) valor("SELECT ValueInt FROM SACORRELSIS WHERE FieldName = 'PrxOpIEsp'")).intValue());
        assertEquals("00000001", valor("SELECT numerod FROM ds_barcode_procesado"));
        assertFalse(generar.isEnabled());
        // Reopening the screen still shows the button disabled, so that state comes from
        // ds_barcode_procesado and not only from the clicked view.
        assertFalse(reporte().findViewById(R.id.btnGenerarOpEsp).isEnabled());
    }

    @Test
    public void siGenerarDocFallaSeAvisaYElConteoQuedaPorProcesar() throws Exception {
        contarYTotalizar(1, "P001", "P003", "P003");
        // Removing the correlative row makes document generation fail, which sets up the error
        // path below.
        ejecutar("DELETE FROM SACORRELSIS WHERE FieldName = 'PrxOpIEsp'");
        View generar = reporte().findViewById(R.id.btnGenerarOpEsp);
        generar.performClick();
        responder(DialogInterface.BUTTON_POSITIVE);

        assertEquals("Error al generar la Op. Inv. Nro. 00000001", ShadowToast.getTextOfLatestToast());
        // On failure the count is not marked as processed and the button stays enabled, so the
        // user can try again.
        assertNull(valor("SELECT numerod FROM ds_barcode_procesado"));
        assertTrue(generar.isEnabled());
    }
}
