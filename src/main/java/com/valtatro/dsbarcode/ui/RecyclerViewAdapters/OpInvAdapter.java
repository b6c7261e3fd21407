/*
 * Binds a list of counted products to rows that show code, description, counted quantity, system
 * stock at location codubic and, where the product has a saprod record, its unit with a toggle for
 * the packaging unit. Each bind queries saprod through usaEmpaque, which leaves its result in the
 * shared productoEmpaque field. The bind step and the toggle listener read that field right after
 * the call. Stock comes from ConteoActivity.ExistenCodigo. The delete button, the Enter key on the
 * quantity field and the unit toggle all change the caller's productos list in place, and delete
 * and Enter then redraw every row.
 */
package com.valtatro.dsbarcode.ui.RecyclerViewAdapters;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtatro.dsbarcode.R;
import com.valtatro.dsbarcode.controller.mssql.ConnectionMSSQL;
import com.valtatro.dsbarcode.ui.Consulta.modelos.Productos;
import com.valtatro.dsbarcode.ui.func.ConteoActivity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class OpInvAdapter extends RecyclerView.Adapter<OpInvAdapter.ViewHolder> {
    /**
     * Every usaEmpaque call overwrites this with the last product looked up, or null. The unit
     * toggle looks its own row's product up again when tapped.
     */
    Productos productoEmpaque;
    /**
     * Used only to call ExistenCodigo for each row's stock.
     */
    ConteoActivity conteo = new ConteoActivity();
    Context context;
    /**
     * The caller's list is stored by reference, so deletions, new counts and the EsUnid flag set
     * here are visible to the caller.
     */
    List<Productos> productos;

    /**
     * Location code sent with every stock lookup.
     */
    String codubic;

    public OpInvAdapter (Context context, List<Productos> productos, String codubic) {
        this.context = context;
        this.productos = productos;
        this.codubic = codubic;
    }
    /**
     * Inflates item_list_op_inv. If inflation throws, the error is logged and null is returned.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            LayoutInflater li = LayoutInflater.from(context);
            View v = li.inflate(R.layout.item_list_op_inv, parent, false);

            return new ViewHolder(v);

        } catch (Exception e) {
            Log.e("HOLA", e.getMessage());
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // Crear un objeto Locale con el idioma y el país que se desea usar
            Locale locale = new Locale("es", "ES");
            // The es_ES format groups with dots and uses a comma for decimals, and it always shows
            // two decimals: 12345.5 becomes "12.345,50".
            NumberFormat nf = NumberFormat.getNumberInstance(locale);

            nf.setMaximumFractionDigits(2);
            nf.setMinimumFractionDigits(2);

            holder.codigo.setText(productos.get(position).getCodprod());
            holder.nombre.setText(productos.get(position).getDescrip());
            holder.cantidad.setText(nf.format(productos.get(position).getCantidad()));
            // Recycled views keep the text they had, so the quantity field is cleared for each new
            // row.
            holder.CantidadUsua.setText("");
            // The unit widgets are hidden first so a recycled row that showed a packaged product
            // doesn't keep them visible. They are shown again only when the lookup below finds a
            // saprod row.
            CamposTipoUnidadInvisible(holder);

            String codprod = productos.get(position).getCodprod();

            // usaEmpaque returns true only when saprod has the code. productoEmpaque is then
            // non-null and holds the base unit shown next.
            if (usaEmpaque(codprod)) {

                CamposTipoUnidadVisible(holder);
                holder.TipoUnidad.setText(productoEmpaque.getUnidad());
                holder.TipoUnidadC.setText(productoEmpaque.getUnidad());
                holder.TipoUnidadS.setText(productoEmpaque.getUnidad());
            }

            try {
                // A failed stock lookup is only logged and leaves the stock empty, and the rest of
                // the row still binds.
                double existencia = conteo.ExistenCodigo(productos.get(position).getCodprod(), codubic);
                holder.existencia.setText(nf.format(existencia));

            } catch (Exception e) {
                holder.existencia.setText("");
                Log.e("HOLA", e.getMessage());
            }

            // Removes the item at the position this bind received. notifyDataSetChanged rebinds
            // every row, so each row's listeners are set again with its new index.
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    productos.remove(position);
                    notifyDataSetChanged();
                }
            });

            // Edit only reveals the quantity field. The value is stored when Enter is pressed.
            holder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    holder.CantidadUsua.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e){
            Log.e("HOLA", e.getMessage());
        }

        // Attached outside the try, so Enter still works even when part of the binding above
        // threw.
        holder.CantidadUsua.setOnKeyListener(new View.OnKeyListener() {

            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Enter on key-down is consumed. Every other key returns false and reaches
                // the EditText as usual.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {

                    // Only whole numbers parse. Empty or decimal text such as "2,5" is refused
                    // and the field stays open.
                    int cantidad;
                    try {
                        cantidad = Integer.parseInt( holder.CantidadUsua.getText().toString());
                    } catch (NumberFormatException e) {
                        return true;
                    }
                    // Stores the whole number and redraws, so the row shows it formatted: typing
                    // "7" shows "7,00".
                    productos.get(position).setCantidad(cantidad);
                    notifyDataSetChanged();
                    holder.CantidadUsua.setVisibility(View.INVISIBLE);
                    return true;
                } else {
                    return false;
                }
            }
        });

        // Checked shows the packaging unit and sets EsUnid to 1. Unchecked shows the base unit and
        // sets EsUnid to 0. No redraw follows, so only this row's labels change.
        holder.tipo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                usaEmpaque(productos.get(position).getCodprod());
                if (isChecked) {
                    holder.TipoUnidad.setText(productoEmpaque.getUndEmpaq());
                    holder.TipoUnidadC.setText(productoEmpaque.getUndEmpaq());
                    holder.TipoUnidadS.setText(productoEmpaque.getUndEmpaq());

                    productos.get(position).setEsUnid(1);

                } else {
                    holder.TipoUnidad.setText(productoEmpaque.getUnidad());
                    holder.TipoUnidadC.setText(productoEmpaque.getUnidad());
                    holder.TipoUnidadS.setText(productoEmpaque.getUnidad());

                    productos.get(position).setEsUnid(0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return productos.size();
    }

    /**
     * INVISIBLE, used here and in the hiding counterpart, keeps the widgets' layout space, so rows
     * with and without units keep the same shape.
     */
    private void CamposTipoUnidadVisible(ViewHolder holder) {
        holder.TipoUnidadH.setVisibility(View.VISIBLE);
        holder.TipoUnidad.setVisibility(View.VISIBLE);
        holder.TipoUnidadC.setVisibility(View.VISIBLE);
        holder.TipoUnidadS.setVisibility(View.VISIBLE);
        holder.tipo.setVisibility(View.VISIBLE);
    }
    private void CamposTipoUnidadInvisible(ViewHolder holder) {
        holder.TipoUnidadH.setVisibility(View.INVISIBLE);
        holder.TipoUnidad.setVisibility(View.INVISIBLE);
        holder.TipoUnidadC.setVisibility(View.INVISIBLE);
        holder.TipoUnidadS.setVisibility(View.INVISIBLE);
        holder.tipo.setVisibility(View.INVISIBLE);
    }
    /**
     * Opens a new connection on each call, and try-with-resources closes it. Only the first
     * matching row is read. A missing row or an SQL error returns false and sets productoEmpaque
     * to null.
     */
    private boolean usaEmpaque(String codprod) {
        try (Connection conexionDB = new ConnectionMSSQL().conexionBD()) {

            String sql = "SELECT CODPROD, Unidad, UndEmpaq, CantEmpaq FROM saprod WHERE codprod = ?";
            PreparedStatement st = conexionDB.prepareStatement(sql);
            st.setString(1, codprod);
            ResultSet rs = st.executeQuery();

            if (rs.next()) {

                // Keeps code, base unit, packaging unit and package quantity for the caller to
                // read.
                this.productoEmpaque = new Productos(rs.getString("CODPROD"), rs.getString("Unidad"), rs.getString("UndEmpaq"), rs.getDouble("CantEmpaq"));
                return true;

            }else {
                this.productoEmpaque = null;
                return false;
            }

        }catch (SQLException e) {
            Log.e("Error", e.getMessage());
            this.productoEmpaque = null;
            return false;
        }
    }

    /**
     * Looks each widget up once per inflated row so binding can reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        Button delete, edit;
        ToggleButton tipo;

        TextView codigo, nombre, cantidad;
        TextView existencia;
        TextView TipoUnidad, TipoUnidadC, TipoUnidadS, TipoUnidadH;

        EditText CantidadUsua;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            delete = itemView.findViewById(R.id.btnDeleteOpInv);
            edit = itemView.findViewById(R.id.btnEditOpInv);

            tipo = itemView.findViewById(R.id.btnTipoUnidad);

            codigo = itemView.findViewById(R.id.tvCodprodOpInven);
            nombre = itemView.findViewById(R.id.tvDescripOpInven);
            cantidad = itemView.findViewById(R.id.tvCantidadOpInv);

            existencia = itemView.findViewById(R.id.tvExistenciaSistema);

            TipoUnidad = itemView.findViewById(R.id.tvTipoUnidad);
            TipoUnidadC = itemView.findViewById(R.id.tvTipoUnidadC);
            // This field is filled from the view id tvTipoUnidadE.
            TipoUnidadS = itemView.findViewById(R.id.tvTipoUnidadE);

            TipoUnidadH = itemView.findViewById(R.id.tvTipoUnidadH);

            CantidadUsua = itemView.findViewById(R.id.etCantidadOpInv);


        }
    }
}
