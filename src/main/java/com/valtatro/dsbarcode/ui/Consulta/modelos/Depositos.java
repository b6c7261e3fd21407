/*
 * Mutable pair of Codubic and Descrip with an optional CodSucu; toString joins the first two
 * whenever the object is turned into a String.
 */
package com.valtatro.dsbarcode.ui.Consulta.modelos;

public class Depositos {
    private String Codubic;
    private String Descrip;

    private String CodSucu;

    /**
     * Leaves CodSucu null, so getCodSucu returns null for objects made this way.
     */
    public Depositos(String codubic, String descrip) {
        Codubic = codubic;
        Descrip = descrip;

    }

    public Depositos(String codubic, String descrip, String codSucu) {
        Codubic = codubic;
        Descrip = descrip;
        CodSucu = codSucu;
    }

    public String getCodSucu() {
        return CodSucu;
    }

    public void setCodSucu(String codSucu) {
        CodSucu = codSucu;
    }

    public String getCodubic() {
        return Codubic;
    }

    public void setCodubic(String codubic) {
        Codubic = codubic;
    }

    public String getDescrip() {
        return Descrip;
    }

    public void setDescrip(String descrip) {
        Descrip = descrip;
    }

    @Override
    public String toString() {
        // Joins Codubic and Descrip with " - ", so "01" and "Norte" give "01 - Norte". A null
        // field prints as "null", and CodSucu is never included.
        return Codubic+" - "+Descrip;
    }
}
