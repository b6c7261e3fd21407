/*
 * Mutable record of a codprod and descrip with cost, price, stock, packaging and flag fields, most
 * of them doubles or ints. Three constructors fill different subsets. The 26-argument one covers
 * Instacia, the int flags, stock, costs and all twelve price values. The 16-argument one covers
 * costs, six prices, cantidad, EsUnid and the unidad and undEmpaq strings. The 4-argument one
 * covers only codprod, unidad, undEmpaq and cantEmpaq. Any field a constructor skips keeps 0 or
 * null, so which getters return real data depends on which constructor was used.
 */
package com.valtatro.dsbarcode.ui.Consulta.modelos;

public class Productos {
    private String codprod;
    private String descrip;
    private int UsaEmpaque;
    private double CostoAct;
    private double CostoPro;
    private double CostoAnt;
    private double precio1;
    private double precio2;
    private double precio3;
    private double precioU1;
    private double precioU2;
    private double precioU3;
    /**
     * cantidad is an int, so fractional quantities cannot be stored here.
     */
    private int cantidad;
    private int EsUnid;
    private String  unidad;
    private String undEmpaq;
    /**
     * cantEmpaq is a separate field from CantidadEmpaque below. The 4-argument constructor fills
     * only cantEmpaq and the 26-argument one fills only CantidadEmpaque, and each field has its
     * own getter and setter.
     */
    private double cantEmpaq;

    /**
     * Set only by the 26-argument constructor or setInstacia; it is null otherwise.
     */
    private String Instacia;
    private int Deslote;
    private int DesSeri;
    /**
     * No constructor sets DesComp, so it stays 0 until setDesComp is called.
     */
    private int DesComp;

    private int Exento;
    private double Existen;
    private double Exunidad;
    private double CantidadEmpaque;

    /**
     * precioi1 through precioiU3 are filled only by the 26-argument constructor; objects built
     * with the other constructors keep 0.0 in all six.
     */
    private double precioi1;
    private double precioi2;
    private double precioi3;

    private  double precioiU1;
    private double  precioiU2;

    private double precioiU3;


    /**
     * Leaves every String null and every number 0, so all values must be filled through setters.
     */
    public Productos() {
    }

    /**
     * Arguments follow this order, not the field declaration order: Instacia comes third, and
     * deslote, usaEmpaque, desSeri and exento come before the doubles. Eighteen consecutive
     * parameters from existen to precioiU3 are doubles, so a swapped pair compiles without error.
     * EsUnid, unidad, undEmpaq, cantEmpaq and DesComp are left unset.
     */
    public Productos(String codprod, String descrip, String Instacia, int deslote, int usaEmpaque, int desSeri, int exento, double existen, double exunidad, double cantidadEmpaque, double costoAct, double costoPro, double costoAnt, double precio1, double precio2, double precio3, double precioU1, double precioU2, double precioU3, double precioi1, double precioi2, double precioi3, double precioiU1, double precioiU2, double precioiU3, int cantidad) {

        this.codprod = codprod;
        this.descrip = descrip;
        // The parameter Instacia has the field's exact name, so this. is required; without it the
        // assignment would target the parameter.
        this.Instacia = Instacia;
        Deslote = deslote;
        UsaEmpaque = usaEmpaque;
        DesSeri = desSeri;
        Exento = exento;
        Existen = existen;
        Exunidad = exunidad;
        CantidadEmpaque = cantidadEmpaque;
        CostoAct = costoAct;
        CostoPro = costoPro;
        CostoAnt = costoAnt;
        this.precio1 = precio1;
        this.precio2 = precio2;
        this.precio3 = precio3;
        this.precioU1 = precioU1;
        this.precioU2 = precioU2;
        this.precioU3 = precioU3;

        this.precioi1 = precioi1;
        this.precioi2 = precioi2;

        this.precioi3 = precioi3;
        this.precioiU1 = precioiU1;
        this.precioiU2 = precioiU2;
        this.precioiU3 = precioiU3;
        this.cantidad = cantidad;

    }


    /**
     * Leaves Instacia, Deslote, DesSeri, DesComp, Exento, Existen, Exunidad, CantidadEmpaque,
     * cantEmpaq and all six precioi values at their defaults. The parameter Unidad differs from
     * the field unidad only by case, which Java treats as a different name.
     */
    public Productos(String codprod, String descrip, int usaEmpaque, double costoAct, double costoPro, double costoAnt, double precio1, double precio2, double precio3, double precioU1, double precioU2, double precioU3, int cantidad, int esUnid, String Unidad, String undEmpaq ) {
        this.codprod = codprod;
        this.descrip = descrip;
        UsaEmpaque = usaEmpaque;
        CostoAct = costoAct;
        CostoPro = costoPro;
        CostoAnt = costoAnt;
        this.precio1 = precio1;
        this.precio2 = precio2;
        this.precio3 = precio3;
        this.precioU1 = precioU1;
        this.precioU2 = precioU2;
        this.precioU3 = precioU3;
        this.cantidad = cantidad;
        EsUnid = esUnid;
        this.unidad = Unidad;
        this.undEmpaq= undEmpaq;
    }

    /**
     * The coprod parameter goes to codprod. descrip stays null and every price, cost and flag
     * stays 0, so an object built here carries only the unit names and cantEmpaq.
     */
    public Productos( String coprod,String Unidad,String undEmpaq,double cantemp) {
        this.codprod = coprod;
        this.unidad  = Unidad;
        this.undEmpaq= undEmpaq;
        this.cantEmpaq= cantemp;
    }

    /**
     * EsUnid is filled only by the 16-argument constructor or by setEsUnid; otherwise it stays 0.
     */
    public int getEsUnid() {
        return EsUnid;
    }

    public void setEsUnid(int esUnid) {
        EsUnid = esUnid;
    }

    public String getUnidad() {
        return unidad;
    }

    public void setUnidad(String  unidad) {
        this.unidad = unidad;
    }

    public String getUndEmpaq() {
        return undEmpaq;
    }

    public void setUndEmpaq(String undEmpaq) {
        this.undEmpaq = undEmpaq;
    }

    public double getCantEmpaq() {
        return cantEmpaq;
    }

    public void setCantEmpaq(double cantEmpaq) {
        this.cantEmpaq = cantEmpaq;
    }

    public int getCantidad() {
        return cantidad;
    }

    public void setCantidad(int cantidad) {
        this.cantidad = cantidad;
    }

    public String getCodprod() {
        return codprod;
    }

    public void setCodprod(String codprod) {
        this.codprod = codprod;
    }

    public String getDescrip() {
        return descrip;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public String getInstacia() {
        return Instacia;
    }

    public void setInstacia(String instacia) {
        Instacia = instacia;
    }

    public int getDeslote() {
        return Deslote;
    }

    public void setDeslote(int deslote) {
        Deslote = deslote;
    }

    public int getUsaEmpaque() {
        return UsaEmpaque;
    }

    public void setUsaEmpaque(int usaEmpaque) {
        UsaEmpaque = usaEmpaque;
    }

    public int getDesSeri() {
        return DesSeri;
    }

    public void setDesSeri(int desSeri) {
        DesSeri = desSeri;
    }

    public int getDesComp() {
        return DesComp;
    }

    public void setDesComp(int desComp) {
        DesComp = desComp;
    }

    public int getExento() {
        return Exento;
    }

    public void setExento(int exento) {
        Exento = exento;
    }

    public double getExisten() {
        return Existen;
    }

    public void setExisten(double existen) {
        Existen = existen;
    }

    public double getExunidad() {
        return Exunidad;
    }

    public void setExunidad(double exunidad) {
        Exunidad = exunidad;
    }

    public double getCantidadEmpaque() {
        return CantidadEmpaque;
    }

    public void setCantidadEmpaque(double cantidadEmpaque) {
        CantidadEmpaque = cantidadEmpaque;
    }

    public double getCostoAct() {
        return CostoAct;
    }

    public void setCostoAct(double costoAct) {
        CostoAct = costoAct;
    }

    public double getCostoPro() {
        return CostoPro;
    }

    public void setCostoPro(double costoPro) {
        CostoPro = costoPro;
    }

    public double getCostoAnt() {
        return CostoAnt;
    }

    public void setCostoAnt(double costoAnt) {
        CostoAnt = costoAnt;
    }

    public double getPrecio1() {
        return precio1;
    }

    public void setPrecio1(double precio1) {
        this.precio1 = precio1;
    }

    public double getPrecio2() {
        return precio2;
    }

    public void setPrecio2(double precio2) {
        this.precio2 = precio2;
    }

    public double getPrecio3() {
        return precio3;
    }

    public void setPrecio3(double precio3) {
        this.precio3 = precio3;
    }

    public double getPrecioU1() {
        return precioU1;
    }

    public void setPrecioU1(double precioU1) {
        this.precioU1 = precioU1;
    }

    public double getPrecioU2() {
        return precioU2;
    }

    public void setPrecioU2(double precioU2) {
        this.precioU2 = precioU2;
    }

    public double getPrecioU3() {
        return precioU3;
    }

    public void setPrecioU3(double precioU3) {
        this.precioU3 = precioU3;
    }

    public double getPrecioi1() {
        return precioi1;
    }

    public void setPrecioi1(double precioi1) {
        this.precioi1 = precioi1;
    }

    public double getPrecioi2() {
        return precioi2;
    }

    public void setPrecioi2(double precioi2) {
        this.precioi2 = precioi2;
    }

    public double getPrecioi3() {
        return precioi3;
    }

    public void setPrecioi3(double precioi3) {
        this.precioi3 = precioi3;
    }

    public double getPrecioiU1() {
        return precioiU1;
    }

    public void setPrecioiU1(double precioiU1) {
        this.precioiU1 = precioiU1;
    }

    public double getPrecioiU2() {
        return precioiU2;
    }

    public void setPrecioiU2(double precioiU2) {
        this.precioiU2 = precioiU2;
    }

    public double getPrecioiU3() {
        return precioiU3;
    }

    public void setPrecioiU3(double precioiU3) {
        this.precioiU3 = precioiU3;
    }


}
