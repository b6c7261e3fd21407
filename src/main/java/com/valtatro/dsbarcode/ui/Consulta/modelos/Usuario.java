/*
 * Mutable record of five String fields: a CodUsuario, a Descrip and three Sdata values. The
 * five-argument constructor sets them all at once; after the no-argument constructor they start
 * null and are set one by one through setters.
 */
package com.valtatro.dsbarcode.ui.Consulta.modelos;

public class Usuario {
    private String CodUsuario;
    private String Descrip;
    private String Sdata1;
    private String Sdata2;
    private String Sdata3;

    public Usuario() {
    }

    /**
     * Argument order matches field order. All five parameters are Strings, so swapping two still
     * compiles but stores them in the wrong fields.
     */
    public Usuario(String codUsuario, String descrip, String sdata1, String sdata2, String sdata3) {
        CodUsuario = codUsuario;
        Descrip = descrip;
        Sdata1 = sdata1;
        Sdata2 = sdata2;
        Sdata3 = sdata3;
    }

    public String getCodUsuario() {
        return CodUsuario;
    }

    public void setCodUsuario(String codUsuario) {
        CodUsuario = codUsuario;
    }

    public String getDescrip() {
        return Descrip;
    }

    public void setDescrip(String descrip) {
        Descrip = descrip;
    }

    public String getSdata1() {
        return Sdata1;
    }

    public void setSdata1(String sdata1) {
        Sdata1 = sdata1;
    }

    public String getSdata2() {
        return Sdata2;
    }

    public void setSdata2(String sdata2) {
        Sdata2 = sdata2;
    }

    public String getSdata3() {
        return Sdata3;
    }

    public void setSdata3(String sdata3) {
        Sdata3 = sdata3;
    }
}
