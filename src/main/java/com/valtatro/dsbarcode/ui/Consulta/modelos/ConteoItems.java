/*
 * Mutable record combining four String codes, a boxed Double Sistema next to an int Fisico,
 * several int flags, a BigInteger id and a NumeroC string. Three constructors fill growing subsets
 * of these fields. The eight-argument one sets the codes, Sistema, Fisico, Procesado and Numerod.
 * The eleven-argument one adds EsUnidad, EsCargado and id, and the twelve-argument one adds
 * NumeroC. Fields a constructor skips keep Java defaults, 0 for the ints and null for the object
 * types, and setters replace values without checks.
 */
package com.valtatro.dsbarcode.ui.Consulta.modelos;

import java.math.BigInteger;

public class ConteoItems {
    private String CodUsua;
    private  String CodItem;
    private String Descrip;
    private String CodUbic ;
    /**
     * This is a boxed Double, so it can hold null when null is passed to the longer constructors
     * or to setSistema; unboxing a null from getSistema into a double throws NullPointerException.
     */
    private Double Sistema ;
    private int Fisico;
    private int Procesado;
    private String Numerod;
    private int EsUnidad;
    private int EsCargado;
    private BigInteger  id;
    private String NumeroC;


    public ConteoItems(String codUsua, String codItem, String descrip, String codUbic, Double sistema, int fisico, int procesado, String numerod, int esUnidad, int esCargado, BigInteger id) {
        CodUsua = codUsua;
        CodItem = codItem;
        Descrip = descrip;
        CodUbic = codUbic;
        Sistema = sistema;
        Fisico = fisico;
        Procesado = procesado;
        Numerod = numerod;
        EsUnidad = esUnidad;
        EsCargado = esCargado;
        this.id = id;
    }

    /**
     * The parameter NumeroC has the same name as the field, so this.NumeroC is needed; a bare
     * NumeroC = NumeroC would assign the parameter to itself and leave the field null.
     */
    public ConteoItems(String codUsua, String codItem, String descrip, String codUbic, Double sistema, int fisico, int procesado, String numerod, int esUnidad, int esCargado, BigInteger id, String  NumeroC) {
        CodUsua = codUsua;
        CodItem = codItem;
        Descrip = descrip;
        CodUbic = codUbic;
        Sistema = sistema;
        Fisico = fisico;
        Procesado = procesado;
        Numerod = numerod;
        EsUnidad = esUnidad;
        EsCargado = esCargado;
        this.id = id;
        this.NumeroC= NumeroC;
    }

    /**
     * The primitive double sistema is autoboxed into the Double field, so Sistema is never null
     * here; EsUnidad and EsCargado stay 0, id and NumeroC stay null, and the numero argument goes
     * into Numerod.
     */
    public ConteoItems(String codUsua, String codItem, String descrip, String codUbic, double sistema, int fisico, int procesado, String numero) {
        CodUsua = codUsua;
        CodItem = codItem;
        Descrip = descrip;
        CodUbic = codUbic;
        Sistema = sistema;
        Fisico = fisico;
        Procesado = procesado;
        Numerod = numero;
    }

    public String getNumeroC() {
        return NumeroC;
    }

    public void setNumeroC(String numeroC) {
        NumeroC = numeroC;
    }

    public int getEsUnidad() {
        return EsUnidad;
    }

    public BigInteger getId() {
        return id;
    }

    public void setId(BigInteger id) {
        this.id = id;
    }



    public void setEsUnidad(int esUnidad) {
        EsUnidad = esUnidad;
    }

    public int getEsCargado() {
        return EsCargado;
    }

    public void setEsCargado(int esCargado) {
        EsCargado = esCargado;
    }

    public String getNumerod() {
        return Numerod;
    }

    public void setNumerod(String numerod) {
        Numerod = numerod;
    }

    public int getProcesado() {
        return Procesado;
    }

    public void setProcesado(int procesado) {
        Procesado = procesado;
    }


    public String getCodUsua() {
        return CodUsua;
    }

    public void setCodUsua(String codUsua) {
        CodUsua = codUsua;
    }

    public String getCodItem() {
        return CodItem;
    }

    public void setCodItem(String codItem) {
        CodItem = codItem;
    }

    public String getDescrip() {
        return Descrip;
    }

    public void setDescrip(String descrip) {
        Descrip = descrip;
    }

    public String getCodUbic() {
        return CodUbic;
    }

    public void setCodUbic(String codUbic) {
        CodUbic = codUbic;
    }

    public Double getSistema() {
        return Sistema;
    }

    public void setSistema(Double sistema) {
        Sistema = sistema;
    }

    public int getFisico() {
        return Fisico;
    }

    public void setFisico(int fisico) {
        Fisico = fisico;
    }
}
