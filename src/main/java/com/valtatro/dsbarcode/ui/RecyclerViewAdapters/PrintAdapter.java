/*
 * Lists counting documents and offers two actions per row: download a PDF of the counted items, or
 * turn the count into a waiting inventory operation. Binding asks checkProcesado whether the
 * document is already processed and enables or disables the generate button to match. Download
 * goes through getItems, which reads the document's Ds_Barcode_Conteo rows, and generarPDF, which
 * writes them as a table in the public Downloads folder. Generate shows a confirmation, runs
 * GENERAR_DOC through GenerarOpEsp, records the document with InsertaDocs, and reloads the list
 * through getData before redrawing. Each database helper opens and closes its own ConnectionMSSQL
 * connection.
 */
package com.valtatro.dsbarcode.ui.RecyclerViewAdapters;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.valtatro.dsbarcode.R;
import com.valtatro.dsbarcode.controller.mssql.ConnectionMSSQL;
import com.valtatro.dsbarcode.controller.mssql.QueryMSSQL;
import com.valtatro.dsbarcode.ui.Consulta.modelos.ConteoDocs;
import com.valtatro.dsbarcode.ui.Consulta.modelos.ConteoItems;
import com.valtatro.dsbarcode.ui.func.PrintActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.NumberFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PrintAdapter extends RecyclerView.Adapter<PrintAdapter.ViewHolder> {

    /**
     * The caller's list is kept by reference. getData clears and refills this same list, so the
     * caller sees the reload.
     */
    List<ConteoDocs> docs;
    /**
     * Must be a PrintActivity when storage permission is missing, because generarPDF casts it to
     * request the permission.
     */
    Context context;

    public PrintAdapter(List<ConteoDocs> docs, Context context) {
        this.docs = docs;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater li = LayoutInflater.from(context);
        View v = li.inflate(R.layout.item_print, parent, false);

        return new ViewHolder(v);
    }

    /**
     * Without READ_EXTERNAL_STORAGE it only requests the permission and writes nothing, so the
     * user must tap download again after granting it. printItems must hold at least one item,
     * because the deposit and user lines come from its first element.
     */
    public void generarPDF(List<ConteoItems> printItems, Document doc, String numero, String fecha) {
        try {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                // El permiso no está concedido, solicitarlo al usuario
                ActivityCompat.requestPermissions((PrintActivity) context,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        IntentIntegrator.REQUEST_CODE);
            } else {

                // Crear un objeto Locale con el idioma y el país que se desea usar
                Locale locale = new Locale("es", "ES");
                NumberFormat nf = NumberFormat.getNumberInstance(locale);

                nf.setMaximumFractionDigits(2);
                nf.setMinimumFractionDigits(2);

                // Obtener la ruta de la carpeta de descargas
                File rutaDescargas = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

                // Crear el nombre del archivo
                String nombreArchivo = "conteo_" + numero + "_" + fecha.replace("T00:00", "") + ".pdf";

                // The name depends only on numero and the date part of fecha, so downloading the
                // same document again writes to the same file. FileOutputStream truncates an
                // existing file.
                File archivo = new File(rutaDescargas, nombreArchivo);

                FileOutputStream outputStream = new FileOutputStream(archivo);
                // The writer must be bound to the stream before doc.open, or the content has
                // nowhere to go.
                PdfWriter.getInstance(doc, outputStream);

                doc.open();

                // Crear un objeto Paragraph
                Paragraph titulo = new Paragraph("Conteo de Items");
                titulo.setAlignment(Paragraph.ALIGN_CENTER);

                // Agregar el objeto Paragraph al documento
                doc.add(titulo);

                // Agregar un salto de línea
                doc.add(new Paragraph("   "));
                doc.add(new Paragraph("   "));
                // Agregar la información sobre el documento

                Paragraph numDoc = new Paragraph("Número de documento: " + numero);
                doc.add(numDoc);

                Paragraph fechaD = new Paragraph("Fecha: " + fecha.replace("T00:00", ""));
                doc.add(fechaD);

                // Every item was loaded for the same document number, so the first item stands for
                // the whole count's deposit and user.
                Paragraph deposito = new Paragraph("Deposito: " + printItems.get(0).getCodUbic());
                doc.add(deposito);

                Paragraph usuario = new Paragraph("Usuario: "+ printItems.get(0).getCodUsua());
                doc.add(usuario);

                // Agregar un salto de línea
                doc.add(new Paragraph("   "));
                doc.add(new Paragraph("   "));

                doc.add(new Paragraph("   "));

                doc.setMargins(36, 36, 36, 36);


                PdfPTable table = new PdfPTable(5);

                table.setWidthPercentage(100);
                table.setSpacingAfter(10);

                table.addCell("Codigo");
                table.addCell("Descripción");
                table.addCell("Sistema");
                table.addCell("Fisico");
                table.addCell("Diferencia");

                // Relative widths: the description takes 4 of 8 parts, half the table, and each of
                // the other four columns takes one eighth.
                float[] anchoColumnas = new float[] {1, 4, 1, 1, 1};

                table.setWidths(anchoColumnas);


                double totalSistema = 0;
                // Physical counts are read as ints in getItems, so an int sum is enough. The
                // system total stays a double.
                int totalFisico = 0;

                double diferencia = 0;

                for (ConteoItems datos : printItems) {

                    // Each row's difference is system minus physical: sistema 10 and fisico 7
                    // print "3,00". A negative value means more was counted than the system held.
                    table.addCell(datos.getCodItem());
                    table.addCell(datos.getDescrip());
                    table.addCell(nf.format(datos.getSistema()));
                    table.addCell(nf.format(datos.getFisico()));
                    table.addCell(nf.format(datos.getSistema() - datos.getFisico()));

                    totalSistema += datos.getSistema();
                    totalFisico += datos.getFisico();
                    // Recomputed on every pass, so after the loop it equals the system total minus
                    // the physical total. With no items it stays 0.
                    diferencia = totalSistema - totalFisico;
                }

                // The blank first cell keeps the totals under the right columns of the five-column
                // table.
                table.addCell("");
                table.addCell("TOTAL");
                table.addCell(nf.format(totalSistema));
                table.addCell(nf.format(totalFisico));
                table.addCell(nf.format((diferencia)));

                doc.add(table);

                // Closing writes out the finished PDF. Nothing can be added to doc after this.
                doc.close();

                Toast.makeText(context, "Archivo generado con éxito, Carpeta Descargas", Toast.LENGTH_SHORT).show();

                // Buscar el archivo generado y preparar un intent para visualizarlo
                File[] archivos = rutaDescargas.listFiles();
                // For the file just written, builds a content URI through the app's FileProvider,
                // whose authority is the package name plus ".provider". It also builds a PDF view
                // intent that grants read access to that URI.
                for (File file : archivos) {
                    if (file.getName().equals(nombreArchivo)) {
                        Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", archivo);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(uri, "application/pdf");
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                }
            }
        } catch (DocumentException | FileNotFoundException e) {
            Log.e("descargar", e.getMessage());
            Toast.makeText(context, "Por Favor habilite los permisos para acceder al almacenamiento", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs one processed-status query for every bind.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        try {

            // Processed documents get the generate button disabled, so the same count isn't turned
            // into a second operation.
            if (checkProcesado(docs.get(position).getNumeroD()) == true) {
                holder.btnGenerar.setEnabled(false);
            } else holder.btnGenerar.setEnabled(true);

            holder.tvNumeroD.setText(docs.get(position).getNumeroD());
            // Dates are stored as midnight LocalDateTime values, so removing "T00:00" leaves only
            // the date part.
            holder.tvFechaE.setText(docs.get(position).getFechaE().toString().replace("T00:00", ""));

            holder.tvUbic.setText(docs.get(position).getUbicacion());
            holder.TvUsuario.setText(docs.get(position).getCodUsua());

            holder.btnDescargar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        ConteoDocs condocs = docs.get(position);

                        // When the document has no items, getItems returns null. generarPDF then
                        // fails on the first element, and that failure is logged by this handler.
                        List<ConteoItems> printItems = getItems(condocs.getNumeroD());

                        // A new Document for each click, because generarPDF opens and closes the
                        // one it is given.
                        Document doc = new Document();

                        generarPDF(printItems, doc, condocs.getNumeroD(), condocs.getFechaE().toString());
                    } catch (Exception e) {
                        Log.e("HOLA", e.getMessage());
                    }
                }
            });

            holder.btnGenerar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Not cancelable, so the dialog closes only through Sí or No.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("¿Estás seguro de que deseas Guardar este Conteo como una Op. Inv en Espera?")
                            .setCancelable(false)
                            .setPositiveButton("Sí", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    String usuario = docs.get(position).getCodUsua();
                                    String numerod = docs.get(position).getNumeroD();
                                    // The operation is generated first, then the document is
                                    // recorded as processed. That record is what checkProcesado
                                    // looks for to disable the button. If the operation fails,
                                    // neither happens and the button stays enabled.
                                    if (!GenerarOpEsp(usuario, numerod)) return;
                                    InsertaDocs(numerod);
                                    Toast.makeText(context, "Op. Inv. Generada con éxito Nro. " + numerod, Toast.LENGTH_SHORT).show();
                                    // Reloads docs from the server, then rebinds every row so each
                                    // one checks its processed status again.
                                    getData();
                                    notifyDataSetChanged();

                                    // Updates this holder at once from the record InsertaDocs just
                                    // wrote.
                                    if (checkProcesado(numerod) == true) {
                                        holder.btnGenerar.setEnabled(false);
                                    } else holder.btnGenerar.setEnabled(true);
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();

                }
            });
        } catch (Exception e) {
            Log.e("HOLA", e.getMessage());
        }
    }

    /**
     * The SQL comes from QueryMSSQL.INSERT_PROCESADO. Failures are only logged, so the operation
     * can exist without the processed record, and the button then stays enabled.
     */
    private void InsertaDocs(String numerod) {
        try (Connection conn = new ConnectionMSSQL().conexionBD()) {
            Statement st = conn.createStatement();
            st.execute(QueryMSSQL.INSERT_PROCESADO(numerod));

        } catch (Exception e) {
            Log.e("HOLA", e.getMessage());
        }
    }

    /**
     * Returns the document's rows in result-set order, or null when there are none or the query
     * fails. FechaE is selected but not read into the items.
     */
    private List<ConteoItems> getItems(String numeroD) {
        try (Connection conn = new ConnectionMSSQL().conexionBD()) {

            // numeroD is bound as a parameter and not concatenated into the SQL text.
            String sql = "SELECT CodUsua, CodItem, Descrip, CodUbic, Sistema, Fisico, NumeroD, FechaE FROM Ds_Barcode_Conteo WHERE NumeroD = ?";
            PreparedStatement st = conn.prepareStatement(sql);
            st.setString(1, numeroD);
            ResultSet rs = st.executeQuery();

            if (rs.next()) {
                List<ConteoItems> listItems = new ArrayList<>();
                // Sí hay datos en el ResultSet
                do {
                    String CodUsuario = rs.getString("CodUsua");
                    String CodItem = rs.getString("CodItem");
                    String Descrip = rs.getString("Descrip");
                    String CodUbic = rs.getString("CodUbic");
                    double sistema = rs.getDouble("Sistema");
                    // Physical counts are read as whole numbers, which the int total in generarPDF
                    // relies on.
                    int fisico = rs.getInt("Fisico");
                    String numero = rs.getString("NumeroD");
                    // Creamos un objeto de datos con los valores obtenidos
                    ConteoItems datos = new ConteoItems(CodUsuario, CodItem, Descrip, CodUbic, sistema, fisico, 1, numero);

                    // Agregamos el objeto de datos a la lista
                    listItems.add(datos);
                } while (rs.next());
                return listItems;
            } else {
                // No hay datos en el ResultSet
                return null;
            }
        } catch (SQLException e) {
            Log.e("descargar", e.getMessage());
        }
        return null;
    }

    /**
     * Returns true when the SELECT_PROCESADO query yields any row. Any exception also returns
     * true, so a failed check leaves the generate button disabled.
     */
    private boolean checkProcesado(String numerod) {
        try (Connection conn = new ConnectionMSSQL().conexionBD()) {
            Statement st = conn.createStatement();

            String sql = QueryMSSQL.SELECT_PROCESADO(numerod);
            ResultSet rs = st.executeQuery(sql);

            if (rs.next()) {
                //Documento ya fue Procesado
                return true;
            } else {
                //Documento no ha sido Procesado
                return false;
            }


        } catch (Exception e) {
            Log.e("HOLA", e.getMessage());
            return true;
        }
    }

    /**
     * Runs the GENERAR_DOC procedure with named parameters. A failure is shown to the user and
     * returns false, so the caller stops.
     */
    private boolean GenerarOpEsp(String usuario, String numerod) {
        // Both values are bound as parameters. The connection closes when the block ends, whether
        // or not the call succeeded.
        try (Connection conn = new ConnectionMSSQL().conexionBD()) {
            String sql = "exec GENERAR_DOC @USUARIO = ?,@NUMEROD = ?";
            PreparedStatement st = conn.prepareStatement(sql);
            st.setString(1, usuario);
            st.setString(2, numerod);

            st.execute();
            return true;
        } catch (Exception e) {
            Log.e("HOLA", e.getMessage());
            Toast.makeText(context, "Error al generar la Op. Inv. Nro. " + numerod, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    @Override
    public int getItemCount() {
        return docs.size();
    }

    /**
     * Holds the four text views and two buttons of item_print, looked up once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        CardView cardView;
        TextView tvNumeroD, tvFechaE, TvUsuario, tvUbic;
        Button btnDescargar, btnGenerar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvNumeroD = itemView.findViewById(R.id.tvNumeroDP);
            tvFechaE = itemView.findViewById(R.id.tvFechaP);
            TvUsuario = itemView.findViewById(R.id.tvUsuarioP);
            tvUbic = itemView.findViewById(R.id.tvDepositoP);
            btnDescargar = itemView.findViewById(R.id.btnDescargarPDF);
            btnGenerar = itemView.findViewById(R.id.btnGenerarOpEsp);
        }
    }

    /**
     * Reads every document from Ds_Barcode_NroConteo. The deposit comes from a TOP 1 subquery with
     * no ORDER BY, so it is any one matching Ds_Barcode_Conteo row's location.
     */
    private void getData() {
        try (Connection conn = new ConnectionMSSQL().conexionBD()) {
            Statement st = conn.createStatement();

            String sql = "\n" +
                    "SELECT FechaE, NumeroD, CodUsua, (select top 1 codubic from Ds_Barcode_Conteo C WHERE C.NumeroD=N.NumeroD ) AS CodUbic FROM Ds_Barcode_NroConteo N";
            ResultSet rs = st.executeQuery(sql);
            // Cleared only after the query has succeeded. A failure during iteration leaves only
            // the rows read so far.
            this.docs.clear();

            if (rs.next()) {
                // Sí hay datos en el ResultSet
                do {
                    // Converts the SQL date to a LocalDateTime in the device's zone. A date-only
                    // value becomes midnight, which is why the displayed strings drop "T00:00".
                    Date real = new Date(rs.getDate("FechaE").getTime());

                    LocalDateTime fechalocal = real.toInstant()
                            .atZone(ZoneId.systemDefault())
                            .toLocalDateTime();

                    String numero = rs.getString("NumeroD");
                    String usuario = rs.getString("CodUsua");
                    String CodUbic = rs.getString("CodUbic");

                    ConteoDocs doc = new ConteoDocs(fechalocal, numero, usuario, 1, CodUbic);

                    docs.add(doc);
                } while (rs.next());

            }
        } catch (SQLException e) {
            Log.e("Error", e.getMessage());
        }
    }
}
