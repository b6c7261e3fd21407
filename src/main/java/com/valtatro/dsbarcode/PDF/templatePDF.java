/*
 * Builds an inventory-count PDF on external storage in one of two ways, and handles the storage
 * permissions needed to write it. generatePDF uses iText: from a user record and a list of counted
 * items, it writes title and header paragraphs and a five-column table with one row per item into
 * MisPDFs/conteo_inventario.pdf. generarPdf instead draws one fixed-size page on a Canvas with the
 * Android PdfDocument API and saves it as Archivo.pdf at the storage root. checkPermission,
 * requestPermissions and onRequestPermissionsResult cover read and write storage access, and
 * getRuta resolves a folder under Downloads.
 */
package com.valtatro.dsbarcode.PDF;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.os.Environment;
import android.text.TextPaint;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.valtatro.dsbarcode.R;
import com.valtatro.dsbarcode.ui.Consulta.modelos.ConteoDocs;
import com.valtatro.dsbarcode.ui.Consulta.modelos.ConteoItems;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class templatePDF extends AppCompatActivity {

    /**
     * onRequestPermissionsResult checks this code, so it handles only the answer to this class's
     * own request.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;
    Context context;
    /**
     * Static holders let a document and its items be shared across instances; the list starts
     * empty rather than null.
     */
    public static ConteoDocs docsPDF;
    public static List<ConteoItems> itemsPDF = new ArrayList<>();
    /**
     * File name that generatePDF uses inside the NOMBRE_DIRECTORIO folder.
     */
    public static String NOMBRE_ARCHIVO = "conteo_inventario.pdf";
    String NOMBRE_DIRECTORIO="MisPDFs";
    /**
     * True only when both write and read external storage are granted for c; if either is missing,
     * the whole check fails.
     */
    private boolean checkPermission(Context c){
        int permission1= ContextCompat.checkSelfPermission(c,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permission2 = ContextCompat.checkSelfPermission(c,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        return permission1 == PackageManager.PERMISSION_GRANTED &&
                permission2 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Casts context to Activity, so context must hold an Activity before this runs; the
     * write-then-read order here fixes the index order of the grant results.
     */
    private void requestPermissions() {
        ActivityCompat.requestPermissions(
                (Activity) context,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                },
                PERMISSION_REQUEST_CODE
        );
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {

        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0) {

            // Index 0 is write and index 1 is read, matching the array order passed in
            // requestPermissions.
            boolean writePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean readPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;

            if (writePermission && readPermission) {

                Toast.makeText(
                        context,
                        "Permisos concedidos para generar PDF",
                        Toast.LENGTH_LONG
                ).show();

            } else {

                Toast.makeText(
                        context,
                        "Permisos denegados para generar PDF",
                        Toast.LENGTH_LONG
                ).show();
                // Without both permissions the activity closes rather than staying on a screen
                // that cannot save the PDF.
                finish();
            }
        }
    }

    public void generarPdf(){
        PdfDocument documentoPdf =new PdfDocument();
        Paint pintura=new Paint();
        TextPaint tituloPintura= new TextPaint();
        TextPaint descPintura= new TextPaint();
        // The page is 816 by 1054 units and numbered 1; all drawing coordinates below are relative
        // to this size.
        PdfDocument.PageInfo infoPagina=new PdfDocument.PageInfo.Builder(816,
                1054, 1).create();

        //Crea la primera pagina del documento
        PdfDocument.Page pagina1=documentoPdf.startPage(infoPagina);
        Canvas canvas= pagina1.getCanvas();

        //Crea un Bitmap con la figura
        Bitmap imgLogo= BitmapFactory.decodeResource(getResources(), R.drawable.logo_large);
        // Scaling to 80 by 80 and drawing at x 368 centres the logo: 368 plus 40 is 408, half of
        // the 816 page width.
        Bitmap escala= Bitmap.createScaledBitmap(imgLogo, 80, 80, false);
        canvas.drawBitmap(escala, 368, 20, pintura);

        //Agrega tamaño y negrita al título
        tituloPintura.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        tituloPintura.setTextSize(20);
        // y 150 is the text baseline, which leaves room below the logo that ends at y 100.
        canvas.drawText("Conteo de Inventario", 10, 150, tituloPintura);

        //Agrega estilo y tamaño a la descripción
        descPintura.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        descPintura.setTextSize(14);

        //Agrega la descripción
        String descString="";
        String[] arrDescripcion = descString.split("\n");

        // Each line is drawn at the current baseline and then moved down 15, so the lines land at
        // 200, 215, 230 and so on.
        int espacioY = 200; //Agrega la posición de salto en y
        //Dibuja cada línea de la descripción separada 15 unidades en y
        for (int i = 0; i < arrDescripcion.length; i++) {
                canvas.drawText(arrDescripcion[i], 10, espacioY, descPintura);
                espacioY += 15;
        }

        // The page must be finished before writeTo, or its content is not part of the document.
        documentoPdf.finishPage(pagina1);
        File miArchivo=new File(Environment.getExternalStorageDirectory(),"Archivo.pdf");
        // Try-with-resources closes the stream even when writing fails; any exception is reported
        // with a toast instead of propagating.
        try (FileOutputStream salida = new FileOutputStream(miArchivo)) {
            documentoPdf.writeTo(salida);
            Toast.makeText(this, "Se creo el PDF correctamente", Toast.LENGTH_LONG).show();
        }catch(Exception ex){
            ex.printStackTrace();
            Toast.makeText(this, "Error al generar PDF", Toast.LENGTH_LONG).show();

        }
        // Releases the PdfDocument after writing, whether or not the write succeeded.
        documentoPdf.close();

    }
    /**
     * docs must be non-null and items must hold at least one entry, because the header reads the
     * user code from docs and the deposit from the first item; c is used only for the toasts.
     */
    public void generatePDF(Context c, ConteoDocs docs, List<ConteoItems> items) {

        try {

            String rutaDirectorio = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + NOMBRE_DIRECTORIO;
            File directorio = new File(rutaDirectorio);

            // mkdirs also creates any missing parent folders.
            if (!directorio.exists()) {
                directorio.mkdirs();
            }

            File archivoPDF = new File(directorio, NOMBRE_ARCHIVO);

            FileOutputStream fileOut = new FileOutputStream(archivoPDF);
            Document document = new Document();

            // The writer must be attached before open so that iText streams every added element
            // into fileOut.
            PdfWriter.getInstance(document, fileOut);
            document.open();

            // Fuentes
            Font titleFont =
                    FontFactory.getFont("arial", 22, Font.BOLD, BaseColor.BLUE);

            Font headingFont =
                    FontFactory.getFont("arial", 16, Font.BOLD);

            // Título
            Paragraph preface = new Paragraph("Conteo de Inventario", titleFont);
            preface.setAlignment(Element.ALIGN_CENTER);
            document.add(preface);

            // Heading
            Paragraph heading = new Paragraph("Información de Items", headingFont);
            heading.setAlignment(Element.ALIGN_CENTER);
            document.add(heading);

            // Usuario
            Paragraph headingOne = new Paragraph(
                    "Usuario : " + docs.getCodUsua(),
                    headingFont
            );
            headingOne.setAlignment(Element.ALIGN_LEFT);
            document.add(headingOne);

            // Depósito
            Paragraph headingTwo = new Paragraph(
                    "Deposito : " + items.get(0).getCodUbic(),
                    headingFont
            );
            headingTwo.setAlignment(Element.ALIGN_RIGHT);
            document.add(headingTwo);

            // Tabla
            PdfPTable table = new PdfPTable(5);

            table.addCell("CodItem");
            table.addCell("Descrip");
            table.addCell("CodUbic");
            table.addCell("Sistema");
            table.addCell("Fisico");

            for (ConteoItems i : items) {
                table.addCell(i.getCodItem());
                table.addCell(i.getDescrip());
                table.addCell(i.getCodUbic());
                // String concatenation turns the system and physical counts into the text that
                // addCell takes.
                table.addCell("" + i.getSistema());
                table.addCell("" + i.getFisico());
            }

            document.add(table);
            // Closing the document writes the table and completes the PDF; the success toast then
            // shows the full path.
            document.close();

            Toast.makeText(c,
                    "PDF generado exitosamente en: " + archivoPDF.getAbsolutePath(),
                    Toast.LENGTH_LONG).show();

        } catch (FileNotFoundException | DocumentException e) {
            // Only missing-file and iText document errors are caught here; other runtime
            // exceptions leave the method.
            Log.e("HOLA", "Error al generar PDF", e);
            Toast.makeText(c, "Error al generar PDF", Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Returns the MisPDFs folder under the public Downloads directory, or null when storage is not
     * mounted or the folder neither exists nor can be created; mkdirs returns false for a folder
     * that already exists, hence the exists check.
     */
    public File getRuta(){
        File ruta = null;
        if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
            ruta = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), NOMBRE_DIRECTORIO);
            if (!ruta.mkdirs() && !ruta.exists()){
                return null;
            }
        }
        return  ruta;
    }



}
