/*
 * Binds a list of Barcode objects to item_text_list rows, writing each one's getCodAlte value into
 * the row's single looked-up text view.
 */
package com.valtatro.dsbarcode.ui.RecyclerViewAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtatro.dsbarcode.R;
import com.valtatro.dsbarcode.ui.Consulta.modelos.Barcode;

import java.util.List;

public class RvBarcodeAdapter extends RecyclerView.Adapter<RvBarcodeAdapter.vh> {

    Context context;
    /**
     * Kept by reference, so its current size is the number of rows shown.
     */
    List<Barcode> barcodes;

    public RvBarcodeAdapter(Context context, List<Barcode> barcodes) {
        this.context = context;
        this.barcodes  = barcodes;
    }

    @NonNull
    @Override
    public vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater li = LayoutInflater.from(context);

        View v = li.inflate(R.layout.item_text_list, parent, false);

        return new vh(v);
    }

    /**
     * Sets only the alternate code. No other Barcode field is shown.
     */
    @Override
    public void onBindViewHolder(@NonNull vh holder, int position) {

        holder.codalte.setText(barcodes.get(position).getCodAlte());


    }
    @Override
    public int getItemCount() {
        return barcodes.size();
    }

    /**
     * Each holder is created once per inflated row and reused when rows scroll.
     */
    public class vh extends RecyclerView.ViewHolder {

        TextView codalte, descrip, codprod ;

        public vh(@NonNull View itemView) {
            super(itemView);

            // Only codalte is looked up; the other two fields of this holder stay null.
            codalte = itemView.findViewById(R.id.tvName_Codalte);
        }
    }

}
