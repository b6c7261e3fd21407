/*
 * Keeps a local SQLite database of documents, their item lines, barcodes, products, users and
 * depositos, and maps its rows to and from the matching model classes. onCreate builds all seven
 * tables when the database is first opened, and onUpgrade leaves them unchanged. Most write
 * methods open the database with getWritableDatabase, run one insert, update or delete per object
 * and then close it. Read methods run a raw query and walk the cursor from moveToFirst, building
 * one model object per row. The documento and items tables both carry ds_sucu, ds_tipo and
 * ds_numero, and those three values are what link a document to its lines.
 */
package com.valtatro.dsbarcode.controller.sqlite.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.valtatro.dsbarcode.controller.sqlite.impl.i.iJetpack;
import com.valtatro.dsbarcode.ui.Consulta.modelos.Barcode;
import com.valtatro.dsbarcode.ui.Consulta.modelos.Depositos;
import com.valtatro.dsbarcode.ui.Consulta.modelos.Documento;
import com.valtatro.dsbarcode.ui.Consulta.modelos.Items;
import com.valtatro.dsbarcode.ui.Consulta.modelos.Productos;
import com.valtatro.dsbarcode.ui.Consulta.modelos.Usuario;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLiteOpenHelper subclass that serves as the iJetpack store, so callers reach the tables only
 * through the interface methods below.
 */
public class JetpackDB extends SQLiteOpenHelper implements iJetpack {

    /**
     * Holds the same context that is passed to the superclass constructor.
     */
    Context context;

    /**
     * The database is opened only on the first getReadableDatabase or getWritableDatabase call. A
     * null name gives an in-memory database. version is compared with the stored version to choose
     * between onCreate and onUpgrade.
     */
    public JetpackDB(@Nullable Context context,
                     @Nullable String name,
                     @Nullable SQLiteDatabase.CursorFactory factory,
                     int version) {
        super(context, name, factory, version);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Key is (ds_sucu, ds_tipo, ds_numero), so the same number can exist once per type and
        // ds_sucu value. ds_fecha is plain text and is read back unparsed.
        String documento =  "CREATE TABLE documento (" +
                                "ds_sucu VARCHAR(25)," +
                                "ds_tipo VARCHAR(1)," +
                                "ds_numero VARCHAR(18)," +
                                "ds_cod_vend VARCHAR(25)," +
                                "ds_cod_usua VARCHAR(25)," +
                                "ds_fecha VARCHAR(255)," +
                                "PRIMARY KEY (ds_sucu,ds_tipo,ds_numero)" +
                            ")";
        // The first three key columns repeat documento's key. Adding ds_cod_item and ds_nro_linea
        // lets one item appear on several lines of the same document.
        String items =      "CREATE TABLE items (" +
                                "ds_sucu  VARCHAR(25)," +
                                "ds_tipo VARCHAR(1)," +
                                "ds_numero VARCHAR(18)," +
                                "ds_nro_linea INTEGER," +
                                "ds_cod_ubic VARCHAR(5)," +
                                "ds_cod_item VARCHAR(25)," +
                                "ds_cantidad DOUBLE," +
                                "ds_esunid INT," +
                                "ds_precio DOUBLE," +
                                "ds_costo DOUBLE," +
                                "PRIMARY KEY (ds_sucu,ds_tipo,ds_numero,ds_cod_item,ds_nro_linea)" +
                            ")";
        // ds_cod_ubic is declared without a type, so SQLite gives it no type affinity, yet it is
        // still part of the primary key.
        String existencias =   "CREATE TABLE existencias (" +
                                    "ds_sucu VARCHAR(25)," +
                                    "ds_cod_item VARCHAR(25)," +
                                    "ds_cantidad DOUBLE, " +
                                    "ds_cantidadu DOUBLE," +
                                    "ds_cod_ubic," +
                                    "PRIMARY KEY (ds_sucu,ds_cod_item, ds_cod_ubic)" +
                               ")";
        // Key is (ds_sucu, ds_usuario). InsertUsuarios always writes "00000" into ds_sucu, so in
        // practice user codes must be unique.
        String usuarios =       "CREATE TABLE usuarios (" +
                                    "ds_sucu VARCHAR(25)," +
                                    "ds_usuario VARCHAR(20)," +
                                    "ds_descrip VARCHAR(60)," +
                                    "sdata1 VARCHAR(255)," +
                                    "sdata2 VARCHAR(255)," +
                                    "sdata3 VARCHAR(255), " +
                                    "PRIMARY KEY (ds_sucu,ds_usuario)" +
                                ")";
        // Both columns form the key, so one item can have many alternate codes and one alternate
        // code can point to several items.
        String Barcode =        "CREATE TABLE barcodes (" +
                                    "ds_cod_item VARCHAR(25)," +
                                    "ds_cod_alter VARCHAR(25)," +
                                    "PRIMARY KEY (ds_cod_item,ds_cod_alter)" +
                                ")";
        // Key is (ds_cod_item, ds_sucu). GetProductos reads these columns by their position in its
        // own SELECT, not by their order here.
        String productos =      "CREATE TABLE productos (" +
                                    "ds_sucu VARCHAR(25)," +
                                    "ds_cod_item VARCHAR(25)," +
                                    "ds_instancia VARCHAR(80)," +
                                    "ds_descrip VARCHAR(40)," +
                                    "ds_deslote INT," +
                                    "ds_usaempaque INT," +
                                    "ds_deserial INT," +
                                    "ds_exento INT," +
                                    "ds_existencia DOUBLE," +
                                    "ds_exunidad DOUBLE," +
                                    "ds_cantidadempaque DOUBLE," +
                                    "ds_costoact DOUBLE," +
                                    "ds_costopro DOUBLE," +
                                    "ds_precio1 DOUBLE," +
                                    "ds_precio2 DOUBLE," +
                                    "ds_precio3 DOUBLE," +
                                    "ds_precioi1 DOUBLE," +
                                    "ds_precioi2 DOUBLE," +
                                    "ds_precioi3 DOUBLE," +
                                    "ds_preciou1 DOUBLE," +
                                    "ds_preciou2 DOUBLE," +
                                    "ds_preciou3 DOUBLE , " +
                                    "ds_precioui1 DOUBLE," +
                                    "ds_precioui2 DOUBLE," +
                                    "ds_precioui3 DOUBLE , " +
                                    "PRIMARY KEY (ds_cod_item, ds_sucu)" +
                                ")";
        // Key is (ds_codubic, ds_sucu), the same pair that deleteDepositosById and getDeposito
        // filter on.
        String depositos =      "CREATE TABLE depositos (" +
                                    "ds_codubic VARCHAR(25)," +
                                    "ds_descrip VARCHAR(60)," +
                                    "ds_sucu VARCHAR(25)," +
                                    "PRIMARY KEY(ds_codubic, ds_sucu)" +
                                ")";
        //SE EJECUTAN LAS CONSULTAS
        db.execSQL(documento);
        // None of the tables declare foreign keys, so the creation order is free. SQLiteOpenHelper
        // runs onCreate inside a transaction, so if one statement throws, none of the tables are
        // kept.
        db.execSQL(Barcode);
        db.execSQL(usuarios);
        db.execSQL(items);
        db.execSQL(existencias);
        db.execSQL(productos);
        db.execSQL(depositos);
    }

    /**
     * Raising the version passed to the constructor calls this empty method, so edits to onCreate
     * reach only newly created databases.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * id and Sucursal are bound as arguments instead of being joined into the SQL. Because of the
     * key, at most one row matches, and no match deletes nothing without error.
     */
    @Override
    public void deleteDepositosById(String id, String Sucursal) {
        SQLiteDatabase db = getWritableDatabase();
        String whereClause = "ds_codubic = ? and ds_sucu = ?";
        String[] whereArgs = {id, Sucursal};
        db.delete("depositos", whereClause, whereArgs);
        // Closing here closes the helper's shared connection, and the next get...Database call
        // reopens it.
        db.close();

    }

    /**
     * insert returns -1 instead of throwing when the (ds_codubic, ds_sucu) pair already exists.
     * The result is not checked, so the existing row stays as it was.
     */
    @Override
    public void insertDeposito(Depositos depositos) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("ds_codubic", depositos.getCodubic());
        values.put("ds_descrip", depositos.getDescrip());
        values.put("ds_sucu", depositos.getCodSucu());
        db.insert("depositos", null, values);
        db.close();
    }

    /**
     * Returns an empty list, never null, when the table has no rows. Cursor indexes 0 to 2 follow
     * the SELECT column order.
     */
    @Override
    public List<Depositos> getDepositos() {
       SQLiteDatabase db = getReadableDatabase();
       String query = "SELECT ds_codubic, ds_descrip, ds_sucu FROM depositos";
       Cursor cursor = db.rawQuery(query, null);
       List<Depositos> depositos = new ArrayList<>();
       if (cursor.moveToFirst()){
           do {
               String codubic = cursor.getString(0);
               String descrip = cursor.getString(1);
               String sucu = cursor.getString(2);
               Depositos deposito = new Depositos(codubic, descrip, sucu);
               depositos.add(deposito);
           } while (cursor.moveToNext());
       }
       cursor.close();
       return depositos;
    }

    /**
     * Returns null when no row matches. With the two-column key at most one row can match, so the
     * loop builds a single object.
     */
    @Override
    public Depositos getDeposito(String id, String Sucursal) {
        SQLiteDatabase db = getReadableDatabase();
        String query = "SELECT ds_codubic, ds_descrip, ds_sucu FROM depositos where ds_codubic = ? and ds_sucu = ?";
        Cursor cursor = db.rawQuery(query, new String[]{id, Sucursal});
        Depositos deposito = null;
        if (cursor.moveToFirst()){
            do {
                String codubic = cursor.getString(0);
                String descrip = cursor.getString(1);
                String sucu = cursor.getString(2);
                deposito = new Depositos(codubic, descrip, sucu);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return deposito;
    }

    /**
     * Each item is its own insert. A line whose five-column key already exists returns -1 and is
     * skipped, while the items after it are still inserted.
     */
    @Override
    public void InsertItems(List<Items> items) {
        SQLiteDatabase db = getWritableDatabase();
        for (Items item : items) {
            ContentValues values = new ContentValues();
            values.put("ds_sucu", item.getCodsucu());
            values.put("ds_tipo", item.getTipoFac());
            values.put("ds_numero", item.getNumeroD());
            values.put("ds_nro_linea", item.getNroLinea());
            values.put("ds_cod_ubic", item.getCodUbic());
            values.put("ds_cod_item", item.getCodItem());
            values.put("ds_cantidad", item.getCantidad());
            values.put("ds_esunid", item.getEsunid());
            values.put("ds_precio", item.getPrecio());
            values.put("ds_costo", item.getCosto());
            db.insert("items", null, values);
        }
        db.close();
    }

    /**
     * Rows are found by the item's own key values, so the key columns are rewritten with the same
     * values and only the other columns really change. An item with no matching row is not
     * inserted.
     */
    @Override
    public void UpdateItems(List<Items> items) {
        SQLiteDatabase db = getWritableDatabase();
        for (Items item : items) {
            ContentValues values = new ContentValues();
            values.put("ds_sucu", item.getCodsucu());
            values.put("ds_tipo", item.getTipoFac());
            values.put("ds_numero", item.getNumeroD());
            values.put("ds_nro_linea", item.getNroLinea());
            values.put("ds_cod_ubic", item.getCodUbic());
            values.put("ds_cod_item", item.getCodItem());
            values.put("ds_cantidad", item.getCantidad());
            values.put("ds_esunid", item.getEsunid());
            values.put("ds_precio", item.getPrecio());
            values.put("ds_costo", item.getCosto());
            String whereClause = "ds_sucu = ? and ds_tipo = ? and ds_numero = ? and ds_cod_item = ? and ds_nro_linea = ?";
            // ds_nro_linea is passed as text. The column's INTEGER affinity turns the bound "3"
            // into 3 for the comparison, so the line still matches.
            String[] whereArgs = {item.getCodsucu(), item.getTipoFac(), item.getNumeroD(), item.getCodItem(),
                    String.valueOf(item.getNroLinea())};
            db.update("items", values, whereClause, whereArgs);
        }
        db.close();
    }

    @Override
    public void DeleteItem(String codigo, String numerod, String sucursal) {
        SQLiteDatabase db = getWritableDatabase();
        String whereClause = "ds_sucu = ? and ds_cod_item = ? and ds_numero = ?";
        String[] whereArgs = {sucursal, codigo, numerod};
        db.delete("items", whereClause, whereArgs);
        db.close();
    }

    /**
     * Returns null rather than an empty list when the table is empty, so callers must check for
     * null before iterating.
     */
    @Override
    public List<Items> GetItems() {
        SQLiteDatabase db = getReadableDatabase();
        String query = " SELECT ds_sucu, ds_tipo, ds_numero, ds_nro_linea, ds_cod_ubic, ds_cod_item, ds_cantidad, " +
                "ds_esunid, ds_precio, ds_costo FROM items";
        List<Items> items = new ArrayList<>();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            // Utilizar un bucle para recorrer los resultados y mapearlos en una lista
            do {
                String codsucu = cursor.getString(0);
                String tipoFac = cursor.getString(1);
                String numeroD = cursor.getString(2);
                int nroLinea = cursor.getInt(3);
                String codUbic = cursor.getString(4);
                String codItem = cursor.getString(5);
                double cantidad = cursor.getDouble(6);
                int esunid = cursor.getInt(7);
                double precio = cursor.getDouble(8);
                double costo = cursor.getDouble(9);
                // The constructor takes precio and costo before esunid, which differs from the
                // column order, and an empty string as the last argument.
                Items item = new Items(codsucu,tipoFac,numeroD,nroLinea,codUbic,codItem,cantidad,precio,
                        costo,esunid, "");
                items.add(item);
            } while (cursor.moveToNext());
            cursor.close();
            db.close();
            return items;
        }
        return null;
    }

    /**
     * One row per call. A repeated (ds_sucu, ds_tipo, ds_numero) makes insert return -1 and the
     * first document stays.
     */
    @Override
    public void InsertDoc(Documento document) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("ds_sucu", document.getCodsucu());
        values.put("ds_tipo", document.getTipoFac());
        values.put("ds_numero", document.getNumeroD());
        values.put("ds_cod_vend", document.getCodVend());
        values.put("ds_cod_usua", document.getCodUsua());
        values.put("ds_fecha", document.getFechaE());
        db.insert("documento", null, values);
        db.close();
    }

    /**
     * Removes only the documento row. Lines in items with the same three values stay until they
     * are deleted through DeleteItem.
     */
    @Override
    public void DeleteDoc(String numerod, String tipoFac, String sucursal) {
        SQLiteDatabase db = getWritableDatabase();
        String whereClause = "ds_numero = ? AND ds_tipo = ? AND ds_sucu = ? ";
        String[] whereArgs = {numerod, tipoFac, sucursal};
        db.delete("documento", whereClause, whereArgs);
        db.close();
    }

    /**
     * Like GetItems, this gives null for an empty table and a filled list otherwise.
     */
    @Override
    public List<Documento> GetDocs() {
        SQLiteDatabase db = getReadableDatabase();
        String query = " SELECT ds_sucu,ds_tipo,ds_numero,ds_cod_vend,ds_cod_usua,ds_fecha from documento";
        List<Documento> items = new ArrayList<>();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            // Utilizar un bucle para recorrer los resultados y mapearlos en una lista
            do {
                String codsucu = cursor.getString(0);
                String tipoFac = cursor.getString(1);
                String numeroD = cursor.getString(2);
                String codvend = cursor.getString(3);
                String codusua = cursor.getString(4);
                String fecha = cursor.getString(5);
                Documento documento = new Documento(codsucu,tipoFac,numeroD, codvend, codusua, fecha);
                items.add(documento);
            } while (cursor.moveToNext());
            cursor.close();
            db.close();
            return items;
        }
        return null;
    }

    /**
     * The three arguments are the full primary key, so limit 1 only ends the search early. Returns
     * null when no document matches.
     */
    @Override
    public Documento GetDoc(String numerod, String tipo, String sucursal) {
        SQLiteDatabase db = getReadableDatabase();
        String query = " SELECT ds_sucu,ds_tipo,ds_numero,ds_cod_vend,ds_cod_usua,ds_fecha from documento " +
                " where ds_numero = ? and ds_tipo = ? and ds_sucu = ? limit 1";
        Cursor cursor = db.rawQuery(query, new String[]{numerod, tipo, sucursal});
        if (cursor.moveToFirst()) {
            String codsucu = cursor.getString(0);
            String tipoFac = cursor.getString(1);
            String numeroD = cursor.getString(2);
            String codvend = cursor.getString(3);
            String codusua = cursor.getString(4);
            String fecha = cursor.getString(5);
            return new Documento(codsucu,tipoFac,numeroD, codvend, codusua, fecha);
        }
        return null;
    }

    /**
     * One insert per barcode, and a duplicate does not stop the rest of the list.
     */
    @Override
    public void InsertBarcodes(List<Barcode> barcodes) {
        SQLiteDatabase db = getWritableDatabase();
        for (Barcode barcode : barcodes) {
            ContentValues values = new ContentValues();
            // A pair already present fails the (ds_cod_item, ds_cod_alter) key and insert returns
            // -1 without throwing.
            values.put("ds_cod_item", barcode.getCodprod());
            values.put("ds_cod_alter", barcode.getCodAlte());
            db.insert("barcodes", null, values);
        }
        db.close();
    }

    /**
     * Passing a null whereClause deletes every row, so this clears all alternate codes before a
     * reload.
     */
    @Override
    public void DeleteBarcodes() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("barcodes", null, null);
        db.close();
    }

    /**
     * Returns an empty list when the item has no alternate codes. Barcode is built with the
     * alternate code first and the item code second, the same order as the SELECT.
     */
    @Override
    public List<Barcode> GetBarcodes(String codprod) {
        SQLiteDatabase db = getReadableDatabase();
        String query = "SELECT ds_cod_alter, ds_cod_item FROM barcodes WHERE ds_cod_item = ?";
        Cursor cursor = db.rawQuery(query, new String[] {codprod});
        List<Barcode> barcodes = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                String codAlte = cursor.getString(0);
                String codigo = cursor.getString(1);
                Barcode barcode = new Barcode(codAlte, codigo);
                barcodes.add(barcode);
            } while (cursor.moveToNext());
        }
        return barcodes;
    }

    /**
     * Stores a single product row per call, taken from the first two entries of the list.
     */
    @Override
    public void InsertProductos(List<String> productos) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        // Only positions 0 and 1 are read, as item code and instancia; a list with fewer than two
        // entries throws IndexOutOfBoundsException. The branch is "00000", the one the app writes
        // everywhere; the other columns stay NULL.
        values.put("ds_sucu", "00000");
        values.put("ds_cod_item", productos.get(0));
        values.put("ds_instancia", productos.get(1));
        // A second call with the same item code hits the (ds_cod_item, ds_sucu) key, so insert
        // returns -1 and the first row is kept.
        db.insert("productos", null, values);
    }

    /**
     * Deletes the products of every ds_sucu value, not only "00000".
     */
    @Override
    public void DeleteProductos() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("productos", null, null);
        db.close();
    }

    /**
     * Returns an empty list when nothing matches the given ds_sucu.
     */
    @Override
    public List<Productos> GetProductos(String sucursal) {
        // CONFIGURAMOS SQLITEDATABASE EN MODO ESCRITURA
        SQLiteDatabase db = getWritableDatabase();

        // ds_costoact appears twice in the SELECT, at indexes 10 and 12, so costoact and costoact1
        // below always hold the same value. Each later index is shifted by one from the table
        // order because of this.
        String query ="SELECT ds_cod_item, ds_instancia, ds_descrip, ds_deslote, ds_usaempaque, ds_deserial, ds_exento, ds_existencia" +
                ", ds_exunidad, ds_cantidadempaque, ds_costoact, ds_costopro, ds_costoact, ds_precio1, ds_precio2, ds_precio3, ds_precioi1, ds_precioi2, ds_precioi3, ds_preciou1, ds_preciou2, ds_preciou3,ds_precioui1, ds_precioui2, ds_precioui3 FROM productos where ds_sucu = ? ";
        Cursor cursor = db.rawQuery(query, new String[]{sucursal});
        List<Productos> productos = new ArrayList<>();
        if (cursor.moveToFirst()){
            do {
                String codItem = cursor.getString(0);
                String instancia = cursor.getString(1);
                String descrip = cursor.getString(2);
                int deslote = cursor.getInt(3);
                int usaempaque = cursor.getInt(4);
                int ds_deserial = cursor.getInt(5);
                int exento = cursor.getInt(6);
                double existencia = cursor.getDouble(7);
                double exunidad = cursor.getDouble(8);
                double cantidadempaque = cursor.getDouble(9);
                double costoact = cursor.getDouble(10);
                double costopro = cursor.getDouble(11);
                double costoact1 = cursor.getDouble(12);
                double precio1 = cursor.getDouble(13);
                double precio2 = cursor.getDouble(14);
                double precio3 = cursor.getDouble(15);
                double precioi1 = cursor.getDouble(16);
                double precioi2 = cursor.getDouble(17);
                double precioi3 = cursor.getDouble(18);
                double preciou1 = cursor.getDouble(19);
                double preciou2 = cursor.getDouble(20);
                double preciou3 = cursor.getDouble(21);
                double precioui1 = cursor.getDouble(22);
                double precioui2 = cursor.getDouble(23);
                double precioui3 = cursor.getDouble(24);
                // The constructor takes descrip before instancia, the reverse of the SELECT order.
                // The final argument is the constant 1 for every row.
                Productos producto = new Productos(codItem,descrip,instancia,deslote,usaempaque,ds_deserial,
                        exento,existencia,exunidad,cantidadempaque,costoact,costopro,costoact1,precio1,
                        precio2,precio3,precioi1,precioi2,precioi3,preciou1,preciou2,preciou3,precioui1,
                        precioui2,precioui3,1);
                productos.add(producto);
            } while (cursor.moveToNext());
        }
        return productos;
    }


    /**
     * Every user gets ds_sucu "00000". A code that is already stored fails the key, and insert
     * returns -1 for that user only.
     */
    @Override
    public void InsertUsuarios(List<Usuario> usuarios) {
        SQLiteDatabase db = getReadableDatabase();
        for (Usuario usuario : usuarios) {
            ContentValues values = new ContentValues();
            values.put("ds_sucu", "00000");
            values.put("ds_usuario", usuario.getCodUsuario());
            values.put("ds_descrip", usuario.getDescrip());
            values.put("sdata1", usuario.getSdata1());
            values.put("sdata2", usuario.getSdata2());
            values.put("sdata3", usuario.getSdata3());
            db.insert("usuarios", null, values);
        }
        db.close();
    }

    /**
     * Deletes every row, so callers that reload users call this before InsertUsuarios.
     */
    @Override
    public void DeleteUsuarios() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("usuarios",null,null);
        db.close();
    }

    /**
     * Returns null when the table is empty. Each row becomes one Usuario whose fields follow the
     * SELECT order.
     */
    @Override
    public List<Usuario> GetUsuarios() {
        SQLiteDatabase db = getReadableDatabase();
        String query = "SELECT ds_usuario, ds_descrip, sdata1, sdata2, sdata3 FROM usuarios";
        Cursor cursor = db.rawQuery(query, null);
        List<Usuario> usuarios = new ArrayList<>();
        if (cursor.moveToFirst()) {
            // Utilizar un bucle para recorrer los resultados y mapearlos en una lista
            do {
                String codUsuario = cursor.getString(0);
                String descrip = cursor.getString(1);
                String sdata1 = cursor.getString(2);
                String sdata2 = cursor.getString(3);
                String sdata3 = cursor.getString(4);
                //crear un objeto Usuario con los valores obtenidos del cursor
                Usuario usuario = new Usuario(codUsuario, descrip, sdata1, sdata2, sdata3);
                //añade el objeto Usuario a la lista de usuarios
                usuarios.add(usuario);
            } while (cursor.moveToNext());
            //devolver la lista de usuarios al finalizar el bucle
            return usuarios;
        }
        //devolver null si no hay resultados
        return null;
    }

    /**
     * Filters on ds_usuario alone, without ds_sucu. If several rows matched, the loop would keep
     * the last one read. Returns null when there is no match.
     */
    @Override
    public Usuario GetUsuario(String coduser) {
        SQLiteDatabase db = getReadableDatabase();
        String query = "SELECT ds_usuario, ds_descrip, sdata1, sdata2, sdata3 FROM usuarios where ds_usuario = ? ";
        Cursor cursor = db.rawQuery(query, new String[]{coduser});
        Usuario usuario = null;
        if (cursor.moveToFirst()){
            do {
                String codUsuario = cursor.getString(0);
                String descrip = cursor.getString(1);
                String sdata1 = cursor.getString(2);
                String sdata2 = cursor.getString(3);
                String sdata3 = cursor.getString(4);
                usuario = new Usuario(codUsuario, descrip, sdata1, sdata2, sdata3);
            } while (cursor.moveToNext());
        }
        return usuario;
    }
}
