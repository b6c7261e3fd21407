package com.valtatro.dsbarcode.controller.sqlite.impl.i;

import com.valtatro.dsbarcode.ui.Consulta.modelos.Barcode;
import com.valtatro.dsbarcode.ui.Consulta.modelos.Depositos;
import com.valtatro.dsbarcode.ui.Consulta.modelos.Documento;
import com.valtatro.dsbarcode.ui.Consulta.modelos.Items;
import com.valtatro.dsbarcode.ui.Consulta.modelos.Productos;
import com.valtatro.dsbarcode.ui.Consulta.modelos.Usuario;

import java.util.List;

public interface iJetpack {

    //DOCUMENTACION
    void InsertDoc(Documento documento);
    void InsertItems(List<Items> itemsList);
    void UpdateItems(List<Items> itemsList);
    void InsertBarcodes(List<Barcode> barcodes);
    void InsertUsuarios(List<Usuario> usuarios);
    /**
     * Takes plain strings, while GetProductos returns Productos objects for a cardcode.
     */
    void InsertProductos(List<String> productos);

    List<Documento> GetDocs();
    Documento GetDoc(String docnum, String tipoFac, String sucursal);
    List<Barcode> GetBarcodes(String docentry);
    List<Items> GetItems();
    List<Usuario> GetUsuarios();
    Usuario GetUsuario(String cardcode);
    List<Productos> GetProductos(String cardcode);

    /**
     * Documents are deleted by number, type and branch; DeleteItem takes item code, number and
     * branch.
     */
    void DeleteDoc(String docentry, String uomentry, String sucursal);
    void DeleteItem(String docentry, String itemcode, String uomentry);
    /**
     * No key argument, unlike DeleteDoc and DeleteItem.
     */
    void DeleteUsuarios();
    void DeleteProductos();
    void DeleteBarcodes();

    /**
     * Depositos are keyed by the pair itemcode and iddepo for both deletion and lookup.
     */
    void deleteDepositosById(String itemcode, String iddepo);
    void insertDeposito(Depositos deposito);
    List<Depositos> getDepositos();
    Depositos getDeposito(String itemcode, String iddepo);
}
