/*
 * Keeps database connection settings (server, database, user, password, optional name, serial, and
 * a day counter with its update time) in a local SQLite table keyed by server and database. Rows
 * are added through three insert variants that differ in how many columns they fill. They are
 * later found, updated or deleted mainly by ds_serial. Read methods open the readable database,
 * copy the needed columns into ConnectionLite objects through constructors of different arity, and
 * close the cursor in a finally block. onUpgrade adds ds_days_update to databases created before
 * version 2.
 */
package com.valtatro.dsbarcode.controller.sqlite.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.valtatro.dsbarcode.controller.sqlite.impl.i.iConnection;
import com.valtatro.dsbarcode.models.ConnectionLite;

import java.util.ArrayList;
import java.util.List;

public class ConnectionDB extends SQLiteOpenHelper implements iConnection {
    Context context;
    List<ConnectionLite> connectionLiteList;

    public ConnectionDB(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
        connectionLiteList = new ArrayList<>();
    }

    @Override
    public void onCreate(SQLiteDatabase idb) {
        // Because ds_days_update is already here, a fresh install at version 2 or later has the
        // column, and the ALTER in onUpgrade only matters for version 1 files; IF NOT EXISTS keeps
        // this from failing on an existing table.
        String sqlCreate = "CREATE TABLE IF NOT EXISTS connection (" +
                "ds_server VARCHAR(255) NOT NULL," +
                "ds_database VARCHAR(255) NOT NULL," +
                "ds_user VARCHAR(255) NOT NULL," +
                "ds_password VARCHAR(255) NOT NULL," +
                "ds_name VARCHAR(255), " +
                "ds_serial VARCHAR(255)," +
                "ds_days INTEGER DEFAULT 0," +
                "ds_days_update VARCHAR(25) DEFAULT NULL, " +
                "PRIMARY KEY (ds_server, ds_database))";

        idb.execSQL(sqlCreate);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
        // Example: a version 1 database opened at version 2 gains the column, with NULL in
        // existing rows; a later upgrade from 2 to 3 skips the check.
        if (oldVersion < 2){
            String sqlUpdate = "ALTER TABLE connection ADD COLUMN ds_days_update VARCHAR(25) DEFAULT NULL";
            db.execSQL(sqlUpdate);
        }
    }

    @Override
    public ConnectionLite getConnection() {
        return null;
    }

    @Override
    public void addConnection(ConnectionLite c) {
        SQLiteDatabase db = this.getWritableDatabase();
        // ds_days is fixed at 0 and ds_days_update stays NULL; a null field becomes the text
        // "null" through String.valueOf, and a repeated server/database pair makes execSQL throw
        // on the primary key.
        String strSql = "INSERT INTO connection (ds_server, ds_database, ds_user, ds_password, ds_name, ds_serial, ds_days) VALUES" +
                " (?,?,?,?,?,?, 0)";

        db.execSQL(strSql, new Object[]{String.valueOf(c.getDs_server()), String.valueOf(c.getDs_database()),
                String.valueOf(c.getDs_username()), String.valueOf(c.getDs_password()),
                String.valueOf(c.getDs_name()), String.valueOf(c.getDs_serial())});
    }

    @Override
    public int getConnectionsCount() {
        SQLiteDatabase db = this.getReadableDatabase();
        String countQuery = "SELECT COUNT(*) FROM connection ";
        Cursor cursor = db.rawQuery(countQuery, null);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    @Override
    public void addConnectionWithName(ConnectionLite c) {
        SQLiteDatabase db = this.getWritableDatabase();
        // ds_serial is left NULL here, so serial-based lookups, updates and deletes never match
        // this row, because ds_serial = ? is not true for NULL.
        String strSql = "INSERT INTO connection (ds_server, ds_database, ds_user, ds_password, ds_name) VALUES (?,?,?,?,?)";
        db.execSQL(strSql, new Object[]{String.valueOf(c.getDs_server()), String.valueOf(c.getDs_database()),
                String.valueOf(c.getDs_username()), String.valueOf(c.getDs_password()),
                String.valueOf(c.getDs_name())});
    }

    @Override
    public void addConnectionWithoutName(ConnectionLite c) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Name and serial stay NULL and ds_days takes its default of 0.
        String strSql = "INSERT INTO connection (ds_server, ds_database, ds_user, ds_password) VALUES (?,?,?,?)";
        db.execSQL(strSql, new Object[]{String.valueOf(c.getDs_server()), String.valueOf(c.getDs_database()),
                String.valueOf(c.getDs_username()), String.valueOf(c.getDs_password())});
    }

    @Override
    public void removeConnectionById(ConnectionLite connection) {
        SQLiteDatabase db = this.getWritableDatabase(); // Obtiene una conexión a la base de datos
        String whereClause = "ds_serial = ?"; // Cláusula WHERE con un marcador de posición
        String[] whereArgs = {connection.getDs_serial()}; // Argumentos de la cláusula WHERE

        // This string is only logged; the delete itself binds the serial as a parameter through
        // db.delete.
        String sql = "DELETE FROM connection WHERE ds_serial = '"+ connection.getDs_serial() +"'";
        // Imprimir la consulta en el log
        Log.d("SIGNOS", "Ejecutando consulta: " + sql);

        // Ejecutar consulta
        int rowsAffected = db.delete("connection", whereClause, whereArgs);
        // The count is 0 when no row carries that serial, including rows inserted without one.
        Log.e("SIGNOS", rowsAffected + " rows deleted");
    }

    @Override
    public void removeConnection() {
        SQLiteDatabase db = this.getWritableDatabase();
        String delq = "DELETE FROM connection";
        // Clears every stored connection in one statement.
        db.execSQL(delq);
    }

    @Override
    public void updateConnection(ConnectionLite connection){
        SQLiteDatabase db = this.getWritableDatabase(); // Obtiene una conexión a la base de datos
        String whereClause = "ds_serial = ?"; // Cláusula WHERE con un marcador de posición
        String[] whereArgs = {connection.getDs_serial()}; // Argumentos de la cláusula WHERE
        // Only server, database, user and password change; name, serial and the day columns keep
        // their values, and an unknown serial updates nothing without error.
        ContentValues values = new ContentValues();
        values.put("ds_server", connection.getDs_server());
        values.put("ds_database", connection.getDs_database());
        values.put("ds_user", connection.getDs_username());
        values.put("ds_password", connection.getDs_password());

        db.update("connection", values, whereClause, whereArgs);
    }

    @Override
    public void days (int numDays, String serial, String dateTime){
        // Any exception, including one from opening the writable database, is caught and logged
        // rather than thrown; a serial shared by several rows updates all of them.
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("ds_days", numDays);
            values.put("ds_days_update", dateTime);

            String whereClause = "ds_serial = ?";
            String[] whereArgs = {serial};
            // Realizar la actualización
            int rowsAffected = db.update("connection", values, whereClause, whereArgs);
            Log.e("SIGNOS: ", rowsAffected + " rows updated, " + serial);

        } catch (Exception e) {
            Log.e("SIGNOS: ", e.getMessage());
        }
    }

    @Override
    public ConnectionLite getConnectionMS(String serial){
        SQLiteDatabase db =  this.getReadableDatabase();
        // Returns only the four credential columns of the first row with that serial, or null when
        // none matches.
        String sqlQuery = "SELECT ds_server, ds_database, ds_user, ds_password FROM connection where ds_serial = ? LIMIT 1";
        Cursor cursor = db.rawQuery(sqlQuery, new String[]{String.valueOf(serial)});
        try {
            if(cursor.moveToFirst()){
                return new ConnectionLite(cursor.getString(0), cursor.getString(1),cursor.getString(2), cursor.getString(3));
            }
        }finally {
            if (cursor != null){
                cursor.close();
            }
        }
        return null;
    }

    @Override
    public ConnectionLite getConnectionOne(){
        SQLiteDatabase db =  this.getReadableDatabase();
        // Without ORDER BY, SQLite decides which row comes first; an empty table returns null.
        String sqlQuery = "SELECT ds_server, ds_database, ds_user, ds_password, ds_days, ds_serial FROM connection " + " " +" LIMIT 1";
        Cursor cursor = db.rawQuery(sqlQuery, null);
        try {
            if (cursor.moveToFirst()){
               return  new ConnectionLite(
                       cursor.getString(0),
                       cursor.getString(1),
                       cursor.getString(2),
                       cursor.getString(3),
                       cursor.getInt(4),
                       cursor.getString(5)
               );
            }
        }finally {
            if (cursor != null){
                cursor.close(); // Cerrar el cursor después de usarlo para liberar recursos
            }
        }
        return null;
    }

    @Override
    public List<ConnectionLite> getConnectionsMS(){
        SQLiteDatabase db = this.getReadableDatabase();
        // Column order must match the eight-argument ConnectionLite constructor: server, database,
        // user, password, name, serial, days, update time.
        String sqlQuery = "SELECT  ds_server, ds_database,ds_user, ds_password, ds_name, ds_serial, ds_days, ds_days_update FROM connection ";
        Cursor cursor = db.rawQuery(sqlQuery, null);
        List<ConnectionLite> connList = new ArrayList<>();
        try {
            if(cursor.moveToFirst()){
                do {
                    ConnectionLite c = new ConnectionLite(
                            cursor.getString(0),
                            cursor.getString(1),
                            cursor.getString(2),
                            cursor.getString(3),
                            cursor.getString(4),
                            cursor.getString(5),
                            cursor.getInt(6),
                            cursor.getString(7)
                    );
                    connList.add(c);
                }while (cursor.moveToNext());
                // Returning inside try still runs the finally block, so the cursor is closed; an
                // empty table falls through and returns the empty list, never null.
                return connList;
            }

        }finally {
            if (cursor != null){
                cursor.close(); // Cerrar el cursor después de usarlo para liberar recursos
            }
        }
        return connList;
    }

    @Override
    public List<ConnectionLite> getConnections(){
        SQLiteDatabase db = this.getReadableDatabase();
        // Only serial, name and days are read; credentials are not.
        String sqlQuery = "SELECT  ds_serial, ds_name, ds_days FROM connection ";
        Cursor cursor = db.rawQuery(sqlQuery, null);
        List<ConnectionLite> connList = new ArrayList<>();
        try {
            if(cursor.moveToFirst()){
                do {
                    // Passes serial, name and days, in that order, to the three-argument
                    // constructor.
                    ConnectionLite c = new ConnectionLite(
                            cursor.getString(0),
                            cursor.getString(1),
                            cursor.getInt(2)
                    );
                    connList.add(c);
                }while (cursor.moveToNext());
                return connList;
            }

        }finally {
            if (cursor != null){
                cursor.close(); // Cerrar el cursor después de usarlo para liberar recursos
            }
        }
        return connList;
    }
}
