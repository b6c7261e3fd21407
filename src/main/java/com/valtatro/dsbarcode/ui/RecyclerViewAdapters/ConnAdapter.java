/*
 * Shows each saved connection as a card with its name, serial and remaining days. A card whose day
 * count is zero or negative gets the canary background and no click listener is attached to it
 * here. For a card with positive days, a tap copies that entry's days, serial and name into static
 * fields of global. It then looks up the full record for that serial in the local SQLite database,
 * copies its server, database, user and password into global as well, and opens LoginActivity.
 */
package com.valtatro.dsbarcode.ui.RecyclerViewAdapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valtatro.dsbarcode.R;
import com.valtatro.dsbarcode.controller.sqlite.impl.ConnectionDB;
import com.valtatro.dsbarcode.global.global;
import com.valtatro.dsbarcode.models.ConnectionLite;
import com.valtatro.dsbarcode.ui.ui.login.LoginActivity;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ConnAdapter extends RecyclerView.Adapter<ConnAdapter.ViewHolder> {

    /**
     * Context used to inflate rows, read colors, open the local database and start the login
     * activity.
     */
    Context context;

    /**
     * Rows in display order; getItemCount reports its size, so changes to it need a notify call to
     * be shown.
     */
    List<ConnectionLite> connList;

    /**
     * Holds the three text views and the card for one row, looked up once when the row view is
     * created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView tvName, tvSerial, days;
        CardView cardView;

        public ViewHolder(View itemView){
            super(itemView);

            tvName = itemView.findViewById(R.id.tvNombreCliente);
            tvSerial = itemView.findViewById(R.id.tvSerialLicencia);
            days = itemView.findViewById(R.id.tvDays);
            cardView = itemView.findViewById(R.id.cvConn);

        }

    }

    /**
     * Assigned a new instance each time a row is bound.
     */
    private Retrofit retrofit;
    int days = 0;

    public ConnAdapter(List<ConnectionLite> connList, Context context){

        this.connList = connList;
        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row view to the parent
        // itself.
        LayoutInflater li = LayoutInflater.from(context);
        View v = li.inflate(R.layout.item_conn, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.tvName.setText(connList.get(position).getDs_name());
        holder.tvSerial.setText(connList.get(position).getDs_serial());
        // Wrapped in String.valueOf because setText with an int argument treats the number as a
        // string resource id.
        holder.days.setText(String.valueOf(connList.get(position).getDs_days()));

        // Days at or below zero, for example 0 or -3, only highlight the card; no click listener
        // is set in this branch.
        if(connList.get(position).getDs_days() <= 0) {
            holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.canary));
        } else {

            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // position is the one captured when the row was bound, so the click reads the
                    // entry that was shown at that time.
                    global.Days = connList.get(position).getDs_days();
                    ConnectionDB connDB = new ConnectionDB(context, "ConnectionDB.db", null, 1);
                    global.serial = connList.get(position).getDs_serial();
                    global.nombre = connList.get(position).getDs_name();

                    // Server credentials come from the local database record matching the serial,
                    // not from the list entry.
                    ConnectionLite c = connDB.getConnectionMS(global.serial);

                    global.Server = c.getDs_server();
                    global.DatabaseName = c.getDs_database();
                    global.Username = c.getDs_username();
                    global.Pass = c.getDs_password();

                    // Every value the login screen may need is written to global before the
                    // activity starts, since nothing is passed in the Intent.
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);

                }
            });

        }

        retrofit = new Retrofit.Builder()
                .baseUrl("http://app-server.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

    }

    @Override
    public int getItemCount() {
        return connList.size();
    }



}
