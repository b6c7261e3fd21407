/*
 * Lists stored connection settings from the local SQLite file ConnectionDB.db as editable rows.
 * Each row starts locked. After a confirmation, Edit unlocks the four fields and the Save button.
 * Save, also confirmed, builds a ConnectionLite from the field text plus the row's own name and
 * serial, locks the row, writes it with updateConnection, reloads the whole list from the database
 * and redraws. Delete, after a confirmation, removes the record, reloads and redraws. Because
 * QueryDB replaces connList, after a save or delete the adapter no longer shows the list given to
 * the constructor.
 */
package com.valtatro.dsbarcode.ui.RecyclerViewAdapters;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valtatro.dsbarcode.R;
import com.valtatro.dsbarcode.controller.sqlite.impl.ConnectionDB;
import com.valtatro.dsbarcode.models.ConnectionLite;

import java.util.List;

public class ConnManageAdapter extends RecyclerView.Adapter<ConnManageAdapter.ViewHolder> {


    /**
     * Context used to inflate rows, build the confirmation dialogs and open ConnectionDB.
     */
    Context c;

    /**
     * Replaced by QueryDB after each save or delete with a fresh list read from the database.
     */
    List<ConnectionLite> connList;

    public class ViewHolder extends RecyclerView.ViewHolder{

        /**
         * Server, database, user and password of the row, editable only between a confirmed Edit
         * and Save.
         */
        EditText etServer, etDatabase, etUser, etPass;
        Button btnEdit, btnDelete, btnSave;

        public ViewHolder(View itemView){
            super(itemView);

            etServer = itemView.findViewById(R.id.etIP);
            etDatabase = itemView.findViewById(R.id.etBD);
            etUser = itemView.findViewById(R.id.etUsuario);
            etPass = itemView.findViewById(R.id.etPassword);
            btnEdit = itemView.findViewById(R.id.btnEditConn);
            btnDelete = itemView.findViewById(R.id.btnDeleteConn);
            btnSave = itemView.findViewById(R.id.btnSaveConn);

        }

    }

    public ConnManageAdapter(List<ConnectionLite> connList, Context c){

        this.connList = connList;
        this.c = c;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        LayoutInflater li = LayoutInflater.from(c);
        View v = li.inflate(R.layout.item_conn_manage, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Locks the row first, so a recycled holder left unlocked by an earlier edit comes back
        // read-only.
        DisableEditText(holder);
        holder.etServer.setText( connList.get(position).getDs_server());
        holder.etDatabase.setText( connList.get(position).getDs_database() );
        holder.etUser.setText( connList.get(position).getDs_username() );
        holder.etPass.setText( connList.get(position).getDs_password() );

        // Edit only unlocks the row after confirmation; nothing is written until Save.
        holder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(c);
                builder.setMessage("¿Estás seguro de que deseas modificar este registro?")
                        .setCancelable(false)
                        .setPositiveButton("Sí", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                EnabledEditText(holder);
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Declining closes the dialog and leaves the row locked.
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        // Delete needs confirmation; the dialog cannot be dismissed by tapping outside it because
        // cancelable is false.
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(c);
                builder.setMessage("¿Estás seguro de que deseas Borrar este registro?")
                        .setCancelable(false)
                        .setPositiveButton("Sí", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The record is deleted first, then connList is reloaded, then
                                // every row is redrawn, so the new item count matches the
                                // database. If DeleteById throws, the reload and refresh do not
                                // run.
                                DeleteById(connList.get(position));
                                QueryDB();
                                notifyDataSetChanged();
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

        // Save asks for confirmation before reading the fields.
        holder.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(c);
                builder.setMessage("¿Guardar cambios?")
                        .setCancelable(false)
                        .setPositiveButton("Sí", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                try{

                                    String server = holder.etServer.getText().toString();
                                    String database = holder.etDatabase.getText().toString();
                                    String user = holder.etUser.getText().toString();
                                    String pass = holder.etPass.getText().toString();
                                    // Name and serial are not editable; they are copied from the
                                    // bound list entry so the updated record keeps the same
                                    // identity values.
                                    ConnectionLite conn = new ConnectionLite(server, database, user, pass,
                                            connList.get(position).getDs_name(), connList.get(position).getDs_serial());

                                    // Locks the row before writing, so it returns to read-only
                                    // even when the write fails, because SaveChanges logs its own
                                    // errors and does not rethrow.
                                    DisableEditText(holder);
                                    SaveChanges(conn);
                                    // Reload and refresh run after the write whether or not it
                                    // succeeded, since SaveChanges catches its own exceptions.
                                    QueryDB();
                                    notifyDataSetChanged();

                                } catch (Exception e){

                                    Log.e("ConnError", e.getMessage());

                                }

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

    }

    @Override
    public int getItemCount() {
        return connList.size();
    }

    /**
     * Opens a new helper for each call and passes the whole record to updateConnection; any
     * exception is only logged.
     */
    private void SaveChanges(ConnectionLite conn){

        try{

            ConnectionDB db = new ConnectionDB(c, "ConnectionDB.db", null, 1);
            db.updateConnection(conn);

        } catch (Exception e){

            Log.e("ConnError", e.getMessage());

        }

    }

    /**
     * Replaces connList with every connection read from the database. With a null context or a
     * failing read, the old list stays in place.
     */
    private void QueryDB(){

        try {

            if (c != null) {

                // Instancio el adminsqlite y recargo la lista de conexiones
                ConnectionDB connDB = new ConnectionDB(c, "ConnectionDB.db", null, 1);
                connList = connDB.getConnectionsMS();

            } else {

                Log.e("INICIO: ", "El contexto es nulo");

            }

        }catch (Exception ex) {

            Log.e("INICIO: ", ex.getMessage());

        }

    }

    /**
     * Has no catch, so a database error propagates to the dialog handler that called it.
     */
    private void DeleteById(ConnectionLite conn){


        ConnectionDB db = new ConnectionDB(c, "ConnectionDB.db", null, 1);
        db.removeConnectionById(conn);

    }

    /**
     * Enables the four fields together with Save, so Save can be pressed only while the row is
     * being edited.
     */
    private void EnabledEditText(ViewHolder holder){

        holder.etDatabase.setEnabled(true);
        holder.etServer.setEnabled(true);
        holder.etUser.setEnabled(true);
        holder.etPass.setEnabled(true);
        holder.btnSave.setEnabled(true);

    }

    /**
     * Mirror of EnabledEditText: disables the same five views.
     */
    private void DisableEditText(ViewHolder holder){

        holder.etDatabase.setEnabled(false);
        holder.etServer.setEnabled(false);
        holder.etUser.setEnabled(false);
        holder.etPass.setEnabled(false);
        holder.btnSave.setEnabled(false);

    }


}
