/*
 * Mutable record grouping codsucu, tipoFac, numeroD and an int nroLinea with codUbic, codItem, the
 * double amounts cantidad, precio and costo, an int esunid and a descripcion. The eleven-argument
 * constructor sets every field, and the no-argument one leaves the Strings null and the numbers 0.
 * Setters store values without checks.
 */
package com.valtatro.dsbarcode.ui.Consulta.modelos;

public class Items {
    private String codsucu;
    private String tipoFac;
    private String numeroD;
    private int nroLinea;
    private String codUbic;
    private String codItem;
    /**
     * cantidad, precio and costo are binary doubles, so a value like 0.1 is not stored exactly and
     * arithmetic can drift; for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double cantidad;
    private double precio;
    private double costo;
    private int esunid;

    private String descripcion;
    /**
     * Callers must pass arguments in exactly this order. codsucu, tipoFac and numeroD share a
     * type, as do cantidad, precio and costo, so swapping any of them still compiles but stores
     * values in the wrong fields.
     */
    public Items(String codsucu, String tipoFac, String numeroD, int nroLinea, String codUbic, String codItem, double cantidad, double precio, double costo, int esunid,String descripcion) {
        this.codsucu = codsucu;
        this.tipoFac = tipoFac;
        this.numeroD = numeroD;
        this.nroLinea = nroLinea;
        this.codUbic = codUbic;
        this.codItem = codItem;
        this.cantidad = cantidad;
        this.precio = precio;
        this.costo = costo;
        this.esunid = esunid;
        this.descripcion = descripcion;
    }

    public Items() {
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public int getEsunid() {
        return esunid;
    }

    public void setEsunid(int esunid) {
        this.esunid = esunid;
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

    public int getNroLinea() {
        return nroLinea;
    }

    public void setNroLinea(int nroLinea) {
        this.nroLinea = nroLinea;
    }

    public String getCodUbic() {
        return codUbic;
    }

    public void setCodUbic(String codUbic) {
        this.codUbic = codUbic;
    }

    public String getCodItem() {
        return codItem;
    }

    public void setCodItem(String codItem) {
        this.codItem = codItem;
    }

    public double getCantidad() {
        return cantidad;
    }

    public void setCantidad(double cantidad) {
        this.cantidad = cantidad;
    }

    public double getPrecio() {
        return precio;
    }

    public void setPrecio(double precio) {
        this.precio = precio;
    }

    public double getCosto() {
        return costo;
    }

    public void setCosto(double costo) {
        this.costo = costo;
    }


}
