/*
 * Mutable record pairing codprod and Descrip with two BigDecimal amounts, Existencia and ExUnidad,
 * plus codubic and Descripubic. The full constructor sets all six, and the no-argument one leaves
 * them null.
 */
package com.valtatro.dsbarcode.ui.Consulta.modelos;

import java.math.BigDecimal;

public class Existencias {
    private String codprod;
    private String Descrip;
    /**
     * These BigDecimal fields start null under the no-argument constructor, so arithmetic on
     * getExistencia or getExUnidad has to handle null first.
     */
    private BigDecimal Existencia;
    private BigDecimal ExUnidad ;
    private String codubic ;
    private String Descripubic ;

    /**
     * Only codprod and codubic need this., because their parameters match the field names exactly.
     * The others differ only by letter case, which Java treats as distinct names, so making a
     * field name match its parameter would require adding this.
     */
    public Existencias(String codprod, String descrip, BigDecimal existencia, BigDecimal exUnidad, String codubic, String descripubic) {
        this.codprod = codprod;
        Descrip = descrip;
        Existencia = existencia;
        ExUnidad = exUnidad;
        this.codubic = codubic;
        Descripubic = descripubic;
    }

    public Existencias() {
    }

    public String getCodprod() {
        return codprod;
    }

    public void setCodprod(String codprod) {
        this.codprod = codprod;
    }

    public String getDescrip() {
        return Descrip;
    }

    public void setDescrip(String descrip) {
        Descrip = descrip;
    }

    public BigDecimal getExistencia() {
        return Existencia;
    }

    public void setExistencia(BigDecimal existencia) {
        Existencia = existencia;
    }

    public BigDecimal getExUnidad() {
        return ExUnidad;
    }

    public void setExUnidad(BigDecimal exUnidad) {
        ExUnidad = exUnidad;
    }

    public String getCodubic() {
        return codubic;
    }

    public void setCodubic(String codubic) {
        this.codubic = codubic;
    }

    public String getDescripubic() {
        return Descripubic;
    }

    public void setDescripubic(String descripubic) {
        Descripubic = descripubic;
    }
}
