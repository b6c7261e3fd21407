/*
 * Shows the lines of an inventory count, one row per ConteoItems, together with the system stock
 * and the product's unit names read from SQL Server through ConnectionMSSQL. Binding a row first
 * hides the unit views. It then loads the product into the shared field p and shows the unit views
 * and toggle only when a product was found. After that it formats the counted and the system
 * quantity with two decimals. Row actions write back to the server: delete removes the line, an
 * Enter in the quantity field stores a new integer count, and the toggle switches the line between
 * the two unit types. Every bind runs at least two database queries.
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
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.valtatro.dsbarcode.R;
import com.valtatro.dsbarcode.controller.mssql.ConnectionMSSQL;
import com.valtatro.dsbarcode.controller.mssql.QueryMSSQL;
import com.valtatro.dsbarcode.ui.Consulta.modelos.ConteoItems;
import com.valtatro.dsbarcode.ui.Consulta.modelos.Productos;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class ConteoItemsAdapter extends RecyclerView.Adapter<ConteoItemsAdapter.ViewHolder> {

    /**
     * Context used to inflate rows and show error toasts.
     */
    Context c;
    /**
     * Count lines in display order; delete removes entries from it in place.
     */
    List<ConteoItems> items;
    /**
     * Product loaded by the most recent usaEmpaque call, or null when none was found; shared by
     * all rows.
     */
    Productos p;

    public ConteoItemsAdapter(Context c, List<ConteoItems> items){

        this.c = c;
        this.items = items;

    }

    /**
     * cantidad and CantidadHeader are looked up with the same id, so both refer to one view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        Button delete, edit;
        ToggleButton tipo;
        TextView codigo, nombre, cantidad, sistema, CantidadHeader, ExistenciaHeader, TipoUnidadH, TipoUnidad, TipoUnidadC, TipoUnidadS;
        EditText CantidadUsua;

        public ViewHolder(View itemView) {
            super(itemView);

            delete = itemView.findViewById(R.id.btnDeleteOpInv);
            edit = itemView.findViewById(R.id.btnEditOpInv);
            tipo = itemView.findViewById(R.id.btnTipoUnidad);
            codigo = itemView.findViewById(R.id.tvCodprodOpInven);
            nombre = itemView.findViewById(R.id.tvDescripOpInven);
            cantidad = itemView.findViewById(R.id.tvCantidadOpInv);
            sistema = itemView.findViewById(R.id.tvExistenciaSistema);
            CantidadHeader = itemView.findViewById(R.id.tvCantidadOpInv);
            ExistenciaHeader = itemView.findViewById(R.id.tvExistenciaOpInvH);
            TipoUnidadH = itemView.findViewById(R.id.tvTipoUnidadH);
            TipoUnidad = itemView.findViewById(R.id.tvTipoUnidad);
            TipoUnidadC = itemView.findViewById(R.id.tvTipoUnidadC);
            TipoUnidadS = itemView.findViewById(R.id.tvTipoUnidadE);
            CantidadUsua = itemView.findViewById(R.id.etCantidadOpInv);

        }
    }

    @Override
    public ConteoItemsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater li = LayoutInflater.from(c);
        // attachToRoot is false because RecyclerView adds the row view itself.
        View v = li.inflate(R.layout.item_list_op_inv, parent, false);
        return new ConteoItemsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ConteoItemsAdapter.ViewHolder holder, final int position) {

        try{

            // Holders are recycled, so unit views and the toggle are hidden first; otherwise a row
            // without a product could keep those left visible by an earlier row.
            holder.tipo.setVisibility(View.INVISIBLE);
            CamposTipoUnidadInvisible(holder);

            String codprod = items.get(position).getCodItem();

            // When this returns true, p holds this row's product and is read straight after.
            if(usaEmpaque(codprod)){

                CamposTipoUnidadVisible(holder);

                // EsUnidad 1 es el empaque (UndEmpaq), como lo guarda el toggle
                String unidad = items.get(position).getEsUnidad() == 1 ? p.getUndEmpaq() : p.getUnidad();
                holder.TipoUnidad.setText(unidad);
                holder.TipoUnidadC.setText(unidad);
                holder.TipoUnidadS.setText(unidad);

            }

            // Spanish number format uses a dot for grouping and a comma for decimals, so 12345.5
            // is shown as 12.345,50.
            Locale locale = new Locale("es", "ES");
            NumberFormat nf = NumberFormat.getNumberInstance(locale);
            nf.setMaximumFractionDigits(2);
            nf.setMinimumFractionDigits(2);

            holder.codigo.setText(items.get(position).getCodItem());
            holder.nombre.setText(items.get(position).getDescrip());
            holder.cantidad.setText ( nf.format(items.get(position).getFisico()) );

            // Separate try so a failed stock lookup leaves only the system quantity unset and the
            // rest of the row still bound.
            try {

                double existen = getExistenciaSistema(items.get(position).getCodItem(), items.get(position).getCodUbic());
                holder.sistema.setText( nf.format(existen) );

            }catch (Exception e) {

                Log.e("ERRROR", e.getMessage());

            }

            // Delete has no confirmation. It removes the line on the server by product code, then
            // drops the entry at the position captured at bind and redraws every row.
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String cod = items.get(position).getCodItem();
                    BorraItem(cod);

                    items.remove(position);
                    notifyDataSetChanged();

                }
            });

            // Edit only reveals the quantity input; the value is saved when Enter is pressed.
            holder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    holder.CantidadUsua.setVisibility(View.VISIBLE);

                }
            });

            holder.CantidadUsua.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the key-down event is handled, so one Enter press saves once although a
                    // key-up event also follows.
                    if(event.getAction() == KeyEvent.ACTION_DOWN &&

                            keyCode == KeyEvent.KEYCODE_ENTER)
                    {
                        // Perform action on key press
                        try{

                            // parseInt throws for empty text or a non-integer such as 2,5. The
                            // catch then shows a toast and the input stays visible.
                            Integer cantidad = Integer.parseInt(holder.CantidadUsua.getText().toString());
                            if(cantidad == null){cantidad = 0;}

                            String cod = items.get(position).getCodItem();

                            // The in-memory count changes before the server write, and
                            // updateFisico only logs failures, so the row can show a value the
                            // server did not store.
                            items.get(position).setFisico(cantidad);

                            updateFisico(cantidad, cod);
                            notifyDataSetChanged();

                            holder.CantidadUsua.setVisibility(View.INVISIBLE);

                            // Returning true consumes the Enter key; any other key falls through
                            // to return false and reaches the EditText normally.
                            return true;

                        }catch (Exception ex){

                            Log.e("HOLA", ex.getMessage());
                            Toast.makeText(c, "Error" + ex.getMessage(), Toast.LENGTH_SHORT).show();

                        }

                    }
                    return false;

                }
            });

        } catch (Exception e){

            // A failure anywhere above is logged, and binding continues with the toggle setup
            // below.
            Log.e("HOLSA", e.getMessage());

        }

        // Producto de esta fila; p se sobrescribe al enlazar otras filas
        final Productos producto = p;

        // The old listener is removed before setChecked, so restoring the checked state on a
        // recycled holder does not fire a listener and write to the database.
        holder.tipo.setOnCheckedChangeListener(null);
        // Checked means EsUnidad 1, the packing unit, matching the label chosen above.
        holder.tipo.setChecked(items.get(position).getEsUnidad() == 1);
        // producto is null when no product was found, but the toggle is then invisible and an
        // invisible view receives no clicks.
        holder.tipo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked){

                    holder.TipoUnidad.setText( producto.getUndEmpaq() );
                    holder.TipoUnidadC.setText( producto.getUndEmpaq() );
                    holder.TipoUnidadS.setText( producto.getUndEmpaq() );
                    // Checked runs UPDATE_CONTEO_TIPO_UNIDAD for the product code and stores
                    // EsUnidad 1; unchecked runs UPDATE_CONTEO_TIPO_EMPAQUE and stores 0.
                    updateTipoUnidadBD(producto.getCodprod());
                    items.get(position).setEsUnidad(1);

                } else {

                    holder.TipoUnidad.setText( producto.getUnidad() );
                    holder.TipoUnidadC.setText( producto.getUnidad() );
                    holder.TipoUnidadS.setText( producto.getUnidad() );
                    updateTipoEmpaqueBD(producto.getCodprod());
                    items.get(position).setEsUnidad(0);

                }

            }
        });

    }

    /**
     * Opens a connection per call; try-with-resources closes it after the update, and SQL errors
     * are shown as a toast.
     */
    private void updateTipoUnidadBD(String codprod){

        try (Connection cn = new ConnectionMSSQL().conexionBD()) {

            Statement stm = cn.createStatement();
            stm.executeUpdate( QueryMSSQL.UPDATE_CONTEO_TIPO_UNIDAD(codprod) );

        } catch (SQLException e) {
            Toast.makeText(c, "Error" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    private void updateTipoEmpaqueBD(String codprod){

        try (Connection cn = new ConnectionMSSQL().conexionBD()) {

            Statement stm = cn.createStatement();
            stm.executeUpdate( QueryMSSQL.UPDATE_CONTEO_TIPO_EMPAQUE(codprod) );


        } catch (SQLException e) {
            Toast.makeText(c, "Error" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Shows the unit header, the three unit labels and the toggle together.
     */
    private void CamposTipoUnidadVisible(ViewHolder holder){

        holder.TipoUnidadH.setVisibility(View.VISIBLE);
        holder.TipoUnidad.setVisibility(View.VISIBLE);
        holder.TipoUnidadC.setVisibility(View.VISIBLE);
        holder.TipoUnidadS.setVisibility(View.VISIBLE);
        holder.tipo.setVisibility(View.VISIBLE);

    }

    /**
     * INVISIBLE, not GONE, so the hidden views keep their space and rows with and without units
     * keep the same layout.
     */
    private void CamposTipoUnidadInvisible(ViewHolder holder){

        holder.TipoUnidadH.setVisibility(View.INVISIBLE);
        holder.TipoUnidad.setVisibility(View.INVISIBLE);
        holder.TipoUnidadC.setVisibility(View.INVISIBLE);
        holder.TipoUnidadS.setVisibility(View.INVISIBLE);
        holder.tipo.setVisibility(View.INVISIBLE);

    }

    /** Carga el producto en p; indica si se encontró **/
    private boolean usaEmpaque(String codprod){

        try (Connection cn = new ConnectionMSSQL().conexionBD()){

            // The product code is bound as a parameter; the other queries in this class use SQL
            // text built by QueryMSSQL.
            PreparedStatement stm = cn.prepareStatement("SELECT CODPROD, Unidad, UndEmpaq, CantEmpaq FROM saprod WHERE codprod = ?");
            stm.setString(1, codprod);
            ResultSet rs = stm.executeQuery();

            if(rs.next()){

                // Only the first matching product row is used.
                p = new Productos(rs.getString("CODPROD"), rs.getString("Unidad"), rs.getString("UndEmpaq"), rs.getDouble("CantEmpaq"));
                return true;

            } else {

                // p is cleared when nothing matches or the query fails, so a product from a
                // previously bound row is never reused.
                p = null;
                return false;

            }

        }catch (SQLException e){

            Log.e("Error", e.getMessage());
            p = null;
            return false;

        }

    }

    /**
     * Writes the new count for the product code; failures are only logged and are not reported to
     * the caller.
     */
    private void updateFisico(int cantidad, String cod){

        try (Connection cn = new ConnectionMSSQL().conexionBD()) {

            Statement stm = cn.createStatement();
            stm.executeUpdate( QueryMSSQL.UPDATE_CONTEO_CANTIDAD(cod, cantidad) );


        }catch (SQLException e){

            Log.e("Error", e.getMessage());

        }

    }

    /**
     * Errors are only logged, so the click handler still removes the row from the list even if the
     * server delete failed.
     */
    private void BorraItem(String cod){

        try (Connection cn = new ConnectionMSSQL().conexionBD()) {

            Statement stmt = cn.createStatement();
            stmt.executeUpdate( QueryMSSQL.DELETE_CONTEO(cod) );


        }catch (SQLException e){

            Log.e("Error", e.getMessage());

        }

    }

    /**
     * Returns the Existen column of the first result row. A missing row or any exception both give
     * 0, so 0 does not tell the two cases apart.
     */
    private double getExistenciaSistema(String codigo, String codubic){

        try (Connection cn = new ConnectionMSSQL().conexionBD()){

            Statement stmt = cn.createStatement();
            ResultSet rs = stmt.executeQuery( QueryMSSQL.SELECT_EXISTEN_PRODUCTS(codigo, codubic) );

            if(rs.next()){

                return rs.getDouble("Existen");

            } else {

                return 0;

            }

        } catch (Exception e) {

            Log.e("ERRROR", e.getMessage());
            return 0;

        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
