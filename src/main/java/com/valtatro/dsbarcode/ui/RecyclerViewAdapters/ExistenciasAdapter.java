/*
 * Shows stock per location, one row per Existencias, with the location description and two
 * quantities formatted with two decimals in the Spanish style. Rows have no listeners, so the list
 * is read-only.
 */
package com.valtatro.dsbarcode.ui.RecyclerViewAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtatro.dsbarcode.R;
import com.valtatro.dsbarcode.ui.Consulta.modelos.Existencias;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class ExistenciasAdapter extends RecyclerView.Adapter<ExistenciasAdapter.ViewHolder> {

    Context c;
    List<Existencias> existencias;

    /**
     * The list is kept by reference; the caller must notify the adapter after changing it.
     */
    public ExistenciasAdapter(Context c, List<Existencias> existencia){

        this.c = c;
        existencias = existencia;

    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView tvDeposito, tvExistencia, tvExunidad;

        public ViewHolder(View itemView) {
            super(itemView);

            tvDeposito = itemView.findViewById(R.id.tvDepo);
            tvExistencia = itemView.findViewById(R.id.tvExisten);
            tvExunidad = itemView.findViewById(R.id.tvExunidad);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater li = LayoutInflater.from(c);
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = li.inflate(R.layout.item_text_existencias, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Set outside the try, so the location name is shown even if formatting the quantities
        // fails.
        holder.tvDeposito.setText( existencias.get(position).getDescripubic() );

        // Any exception in this block is ignored, so the two quantity views keep whatever text
        // they already had.
        try {

            // With this locale 12345.5 is shown as 12.345,50: dot for grouping and comma for
            // decimals, always with two decimals.
            Locale locale = new Locale("es", "ES");
            NumberFormat nf = NumberFormat.getNumberInstance(locale);
            nf.setMaximumFractionDigits(2);
            nf.setMinimumFractionDigits(2);

            holder.tvExistencia.setText( nf.format(existencias.get(position).getExistencia()) );
            holder.tvExunidad.setText( nf.format(existencias.get(position).getExUnidad()) );

        } catch (Exception e){

        }

    }

    @Override
    public int getItemCount() {
        return existencias.size();
    }

}
