/*
 * Mutable holder of three String fields with plain getters and setters and no checks; the
 * constructors differ in which fields they fill, and any field left out stays null.
 */
package com.valtatro.dsbarcode.ui.Consulta.modelos;

public class Barcode {
    /**
     * These fields have no access modifier, so other classes in this package can change them
     * without going through the setters.
     */
    String Codprod;
    String CodAlte;
    String Descrip;

    public Barcode() {
    }

    public Barcode(String codprod, String codAlte, String descrip) {
        Codprod = codprod;
        CodAlte = codAlte;
        Descrip = descrip;
    }

    /**
     * Takes CodAlte first and the Codprod value second, which is the reverse of the three-argument
     * order; Descrip stays null.
     */
    public Barcode(String codAlte, String codigo) {
        CodAlte = codAlte;
        Codprod = codigo;
    }

    public String getCodprod() {
        return Codprod;
    }

    public void setCodprod(String codprod) {
        Codprod = codprod;
    }

    public String getCodAlte() {
        return CodAlte;
    }

    public void setCodAlte(String codAlte) {
        CodAlte = codAlte;
    }

    public String getDescrip() {
        return Descrip;
    }

    public void setDescrip(String descrip) {
        Descrip = descrip;
    }
}
