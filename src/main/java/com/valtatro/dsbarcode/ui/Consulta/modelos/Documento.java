/*
 * Mutable record of six String fields, including fechaE, which is kept as text rather than a date
 * type. One constructor sets all six, and the no-argument one leaves all of them null for later
 * setters.
 */
package com.valtatro.dsbarcode.ui.Consulta.modelos;

public class Documento {
    private String codsucu;
    private String tipoFac;
    private String numeroD;
    private String codVend;
    private String codUsua;
    /**
     * Held as a String, so this class applies no format check or conversion to it.
     */
    private String fechaE;

    /**
     * Every assignment uses this. because each parameter shares its field's exact name; without
     * this., each line would assign the parameter to itself.
     */
    public Documento(String codsucu, String tipoFac, String numeroD, String codVend, String codUsua, String fechaE) {
        this.codsucu = codsucu;
        this.tipoFac = tipoFac;
        this.numeroD = numeroD;
        this.codVend = codVend;
        this.codUsua = codUsua;
        this.fechaE = fechaE;
    }

    public Documento() {
    }

    public String getCodsucu() {
        return codsucu;
    }

    public void setCodsucu(String codsucu) {
        this.codsucu = codsucu;
    }

    public String getTipoFac() {
        return tipoFac;
    }

    public void setTipoFac(String tipoFac) {
        this.tipoFac = tipoFac;
    }

    public String getNumeroD() {
        return numeroD;
    }

    public void setNumeroD(String numeroD) {
        this.numeroD = numeroD;
    }

    public String getCodVend() {
        return codVend;
    }

    public void setCodVend(String codVend) {
        this.codVend = codVend;
    }

    public String getCodUsua() {
        return codUsua;
    }

    public void setCodUsua(String codUsua) {
        this.codUsua = codUsua;
    }

    public String getFechaE() {
        return fechaE;
    }

    public void setFechaE(String fechaE) {
        this.fechaE = fechaE;
    }
}
