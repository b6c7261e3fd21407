/*
 * Stores channel records in a local SQLite table named channel, created on first open with a
 * composite key of mail plus serial. Writes use bound parameters. Each read opens the readable
 * database, runs a query, maps the row and closes the cursor in a finally block. The
 * cursor-to-Channel mapper is also used by getChannel(String), so its column positions depend on
 * the column order fixed in onCreate.
 */
package com.valtatro.dsbarcode.controller.sqlite.impl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valtatro.dsbarcode.controller.sqlite.impl.i.iChannel;
import com.valtatro.dsbarcode.models.Channel;

/**
 * SQLiteOpenHelper opens the database lazily on the first getReadableDatabase or
 * getWritableDatabase call, which is when onCreate runs for a new file.
 */
public class ChannelDB extends SQLiteOpenHelper implements iChannel {

    Context context;

    public ChannelDB(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase idb) {
        // Every column is text, and the key (ds_mail, ds_serial) allows one mail once per serial,
        // so inserting the same pair again makes execSQL throw.
        String sqlCreate = "CREATE TABLE  channel (" +
                "ds_mail VARCHAR(255)," +
                "ds_name VARCHAR(255)," +
                "ds_id VARCHAR(255)," +
                "ds_rif VARCHAR(255)," +
                "ds_phone VARCHAR(255)," +
                "ds_phone_company VARCHAR(255)," +
                "ds_address VARCHAR(255)," +
                "ds_user_id VARCHAR(255)," +
                "ds_serial VARCHAR(50)," +
                "PRIMARY KEY (ds_mail, ds_serial))";

        idb.execSQL(sqlCreate);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public Channel getChannel(String email) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Only the first matching row is read; when nothing matches, the cursor is closed and null
        // is returned.
        String sqlQuery = "SELECT * FROM channel WHERE ds_mail = ? limit 1";
        Cursor cursor = db.rawQuery(sqlQuery, new String[]{String.valueOf(email)});
        try {
            if (cursor.moveToFirst()) {
                return getChannel(cursor);
            }
        } finally {
            cursor.close();
        }

        return null;
    }

    @Override
    public int getChannelAll() {
        SQLiteDatabase db = this.getReadableDatabase();
        String countQuery = "SELECT COUNT(*) FROM channel";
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
    public Channel getChannel(Cursor cursor) {
        Channel channel = new Channel();
        channel.setDs_mail(cursor.getString(0));
        channel.setDs_name(cursor.getString(1));
        channel.setDs_id(cursor.getString(2));
        channel.setDs_rif(cursor.getString(3));
        channel.setDs_phone(cursor.getString(4));
        channel.setDs_phone_company(cursor.getString(5));
        return channel;
    }

    @Override
    public void addChannel(Channel channel) {
        SQLiteDatabase db = this.getWritableDatabase();

        String strSql = " INSERT INTO channel (ds_mail,ds_name,ds_id,ds_rif,ds_phone," +
                "ds_phone_company,ds_address,ds_user_id, ds_serial) " +
                " VALUES (?,?,?,?,?,?,?,?,?)";
        // String.valueOf turns a null field into the text "null" rather than SQL NULL, and that
        // literal is stored and counts toward the key.
        db.execSQL(strSql, new Object[]{
                String.valueOf(channel.getDs_mail()),
                String.valueOf(channel.getDs_name()),
                String.valueOf(channel.getDs_id()),
                String.valueOf(channel.getDs_rif()),
                String.valueOf(channel.getDs_phone()),
                String.valueOf(channel.getDs_phone_company()),
                String.valueOf(channel.getDs_address()),
                String.valueOf(channel.getDs_user_id()),
                String.valueOf(channel.getDs_serial())
        });
    }

    @Override
    public void removeChannel(String mail) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row for that mail, whatever its serial.
        String delq = "DELETE FROM channel WHERE ds_mail = ?";
        db.execSQL(delq, new Object[]{String.valueOf(mail)});
    }

    @Override
    public void updateChannel(Channel channel) {

    }

    @Override
    public int getChannelId(String mail) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Reads ds_id from whichever row SQLite returns first, converting it with getInt; an empty
        // table yields 0.
        String sqlQuery = "SELECT ds_id FROM channel limit 1";
        Cursor cursor = db.rawQuery(sqlQuery, null);
        int data = 0;
        try {
            if (cursor.moveToFirst()) {
                data = cursor.getInt(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return data;
    }

    @Override
    public String[] getChannelIdUSerAndName() {
        SQLiteDatabase db = this.getReadableDatabase();
        String sqlQuery = "SELECT ds_user_id,ds_name FROM channel";
        Cursor cursor = db.rawQuery(sqlQuery, null);
        String[] data = null;
        try {
            // Each pass overwrites the same two slots, so with three rows the array ends with the
            // third row's user id and name; an empty table returns null.
            if (cursor.moveToFirst()) {
                data = new String[2];
                do {
                    data[0] = cursor.getString(0);
                    data[1] = cursor.getString(1);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return data;
    }
}
