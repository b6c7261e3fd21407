/*
 * Holds a JSON document turned into an object through Gson. It has no @SerializedName annotations,
 * so each JSON key must equal a field name exactly, including case. The static factory is the only
 * logic; the rest are plain accessors. Missing keys leave ints at 0 and strings null.
 */
package com.valtatro.dsbarcode.models;

import com.google.gson.Gson;

public class LicenseInfo {
    private int id;
    private int idUsuario;
    private int codsistema;
    private String cliente;
    private String serial;
    private String fechaAct;
    private String fechaVenc;
    private String fechaCre;
    private int inactivo;
    private String mac;
    private String printer;
    private int newversion;
    private String url;
    private String signo;
    /**
     * Primitive, so an absent dias key gives 0, indistinguishable from an explicit zero.
     */
    private int dias;

    // Método para convertir el JSON en un objeto LicenseInfo
    public static LicenseInfo fromJson(String jsonString) {
        // A new Gson is built on each call. Keys with no matching field are ignored, and a JSON
        // key spelled differently, such as fecha_venc, leaves fechaVenc null. Null or empty input
        // returns null instead of an object, and malformed JSON throws JsonSyntaxException.
        Gson gson = new Gson();
        return gson.fromJson(jsonString, LicenseInfo.class);
    }

    // Getters y Setters
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(int idUsuario) {
        this.idUsuario = idUsuario;
    }

    public int getCodsistema() {
        return codsistema;
    }

    public void setCodsistema(int codsistema) {
        this.codsistema = codsistema;
    }

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getFechaAct() {
        return fechaAct;
    }

    public void setFechaAct(String fechaAct) {
        this.fechaAct = fechaAct;
    }

    public String getFechaVenc() {
        return fechaVenc;
    }

    public void setFechaVenc(String fechaVenc) {
        this.fechaVenc = fechaVenc;
    }

    public String getFechaCre() {
        return fechaCre;
    }

    public void setFechaCre(String fechaCre) {
        this.fechaCre = fechaCre;
    }

    public int getInactivo() {
        return inactivo;
    }

    public void setInactivo(int inactivo) {
        this.inactivo = inactivo;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getPrinter() {
        return printer;
    }

    public void setPrinter(String printer) {
        this.printer = printer;
    }

    public int getNewversion() {
        return newversion;
    }

    public void setNewversion(int newversion) {
        this.newversion = newversion;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSigno() {
        return signo;
    }

    public void setSigno(String signo) {
        this.signo = signo;
    }

    public int getDias() {
        return dias;
    }

    public void setDias(int dias) {
        this.dias = dias;
    }
}
