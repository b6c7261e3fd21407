/*
 * Mutable record of a FechaE timestamp, two String codes, an int Procesado and an optional
 * Ubicacion. One of two constructors fills it, and setters store values as given.
 */
package com.valtatro.dsbarcode.ui.Consulta.modelos;

import java.time.LocalDateTime;

public class ConteoDocs {
    private LocalDateTime FechaE;
    private String NumeroD;
    public String getUbicacion() {
        return Ubicacion;
    }

    public void setUbicacion(String ubicacion) {
        Ubicacion = ubicacion;
    }

    private String CodUsua;
    private  int Procesado;
    private String Ubicacion;

    /**
     * There is no constructor without arguments, so every instance receives FechaE, NumeroD,
     * CodUsua and Procesado when it is created.
     */
    public ConteoDocs(LocalDateTime fechaE, String numeroD, String codUsua, int procesado, String ubicacion) {

        FechaE = fechaE;
        NumeroD = numeroD;
        CodUsua = codUsua;
        Procesado = procesado;
        Ubicacion = ubicacion;
    }

    /**
     * Leaves Ubicacion null, so getUbicacion returns null for objects built here until
     * setUbicacion is called.
     */
    public ConteoDocs(LocalDateTime fechaE, String numeroD, String codUsua, int procesado) {
        FechaE = fechaE;
        NumeroD = numeroD;
        CodUsua = codUsua;
        Procesado = procesado;
    }

    public LocalDateTime getFechaE() {
        return FechaE;
    }

    public void setFechaE(LocalDateTime fechaE) {
        FechaE = fechaE;
    }

    public String getNumeroD() {
        return NumeroD;
    }

    public void setNumeroD(String numeroD) {
        NumeroD = numeroD;
    }

    public String getCodUsua() {
        return CodUsua;
    }

    public void setCodUsua(String codUsua) {
        CodUsua = codUsua;
    }

    public int getProcesado() {
        return Procesado;
    }

    public void setProcesado(int procesado) {
        Procesado = procesado;
    }




}
