/*
 * Checks the on-device SQLite store in JetpackDB. Lists of barcodes, users and products are saved
 * and read back in full, and documents and item lines are found and deleted by their full key.
 * Each test writes with the Insert methods and checks with the Get methods on the same helper.
 */
package com.valtatro.dsbarcode;

import static org.junit.Assert.assertEquals;

import com.valtatro.dsbarcode.controller.sqlite.impl.JetpackDB;
import com.valtatro.dsbarcode.ui.Consulta.modelos.Barcode;
import com.valtatro.dsbarcode.ui.Consulta.modelos.Documento;
import com.valtatro.dsbarcode.ui.Consulta.modelos.Items;
import com.valtatro.dsbarcode.ui.Consulta.modelos.Usuario;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The local copy of documents, barcodes, products and users (JetpackDB). */
@RunWith(RobolectricTestRunner.class)
public class JetpackDBTest {
    /**
     * Opened on Robolectric's application with file name Jetpack.db and version 1. JUnit builds a
     * new test instance for each test, so each test gets its own helper.
     */
    private final JetpackDB db = new JetpackDB(RuntimeEnvironment.getApplication(), "Jetpack.db", null, 1);

    @Test
    public void lasListasSeGuardanEnterasYEnLaSucursal() {
        db.InsertBarcodes(Arrays.asList(new Barcode("P001", "7591001000011", null), new Barcode("P001", "7591001000028", null)));
        // Both barcodes belong to P001, so a count of 2 shows that one product keeps several
        // barcodes.
        assertEquals(2, db.GetBarcodes("P001").size());

        db.InsertUsuarios(Arrays.asList(new Usuario("ADMIN", "ADMINISTRADOR", null, null, null),
                new Usuario("CAJA", "CAJERO", null, null, null)));
        // ADMIN is inserted again. The count stays at 2, so a repeated user code adds no row, and
        // the order expected is ADMIN then CAJA.
        db.InsertUsuarios(Arrays.asList(new Usuario("ADMIN", "ADMINISTRADOR", null, null, null)));
        assertEquals(2, db.GetUsuarios().size());
        assertEquals("ADMIN CAJA", db.GetUsuarios().get(0).getCodUsuario() + " " + db.GetUsuarios().get(1).getCodUsuario());

        // The two strings make a single product, which is expected under branch code 00000.
        db.InsertProductos(Arrays.asList("P001", "VIVERES"));
        assertEquals(1, db.GetProductos("00000").size());
    }

    @Test
    public void borrarYBuscarTomanSoloElDocumentoYLaLineaIndicados() {
        db.InsertDoc(new Documento("00000", "R", "00000001", "DSBARCODE", "001", "2026-01-02"));
        db.InsertDoc(new Documento("00000", "O", "00000001", "DSBARCODE", "002", "2026-01-03"));
        db.InsertDoc(new Documento("00001", "R", "00000001", "DSBARCODE", "003", "2026-01-04"));
        // The three documents share number 00000001 and differ only in type or branch. Each lookup
        // must match all three keys to get its own CodUsua.
        assertEquals("002", db.GetDoc("00000001", "O", "00000").getCodUsua());
        assertEquals("003", db.GetDoc("00000001", "R", "00001").getCodUsua());

        // Only the R document of branch 00000 is removed. Two remain, and branch 00001's R
        // document is still found.
        db.DeleteDoc("00000001", "R", "00000");
        assertEquals(2, db.GetDocs().size());
        assertEquals("003", db.GetDoc("00000001", "R", "00001").getCodUsua());

        db.InsertItems(Arrays.asList(new Items("00000", "R", "00000001", 1, "01", "P001", 2, 1.8, 1.2, 0, ""),
                new Items("00000", "R", "00000001", 2, "01", "P003", 1, 4.5, 3, 0, "")));
        // Both lines belong to one document, and deleting by product P001 must leave the P003
        // line.
        db.DeleteItem("P001", "00000001", "00000");
        assertEquals(1, db.GetItems().size());
        assertEquals("P003", db.GetItems().get(0).getCodItem());
    }
}
