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
     * Takes plain strings, while GetProductos returns Productos objects for a branch.
     */
    void InsertProductos(List<String> productos);

    List<Documento> GetDocs();
    Documento GetDoc(String numerod, String tipo, String sucursal);
    List<Barcode> GetBarcodes(String codprod);
    List<Items> GetItems();
    List<Usuario> GetUsuarios();
    Usuario GetUsuario(String coduser);
    List<Productos> GetProductos(String sucursal);

    /**
     * Documents are deleted by number, type and branch; DeleteItem takes item code, number and
     * branch.
     */
    void DeleteDoc(String numerod, String tipoFac, String sucursal);
    void DeleteItem(String codigo, String numerod, String sucursal);
    /**
     * No key argument, unlike DeleteDoc and DeleteItem.
     */
    void DeleteUsuarios();
    void DeleteProductos();
    void DeleteBarcodes();

    /**
     * Depositos are keyed by the pair codubic and sucursal for both deletion and lookup.
     */
    void deleteDepositosById(String codubic, String sucursal);
    void insertDeposito(Depositos deposito);
    List<Depositos> getDepositos();
    Depositos getDeposito(String codubic, String sucursal);
}
