/*
 * Mirrors a JSON record for Gson, which reads and writes these private fields directly. Each
 * @SerializedName pins the JSON key the field is matched against. Fields whose key is absent keep
 * their Java defaults: 0 for the int fields and null for the String fields. The getters and
 * setters only expose the fields and carry no logic. Seventeen fields cover identity, contact
 * data, a points count, an inactive flag and company data.
 */
package com.valtatro.dsbarcode.models;

import com.google.gson.annotations.SerializedName;

public class ChannelPortal {
    /**
     * Gson matches this field under the key id_usuario rather than idUsuario. Changing any
     * annotation string here breaks the match with incoming JSON and renames the key in output.
     */
    @SerializedName("id_usuario")
    private int idUsuario;
    @SerializedName("id_tdoc")
    private int idTdoc;
    @SerializedName("documento")
    private String documento;
    @SerializedName("nombre")
    private String nombre;
    @SerializedName("login")
    private String login;
    @SerializedName("mail")
    private String mail;
    @SerializedName("telefonocel")
    private String telefonocel;
    @SerializedName("fecha")
    private String fecha;
    /**
     * The key token_contra differs from the field name, so this annotation is what links them. For
     * keys equal to the field name the annotation only freezes the JSON name against a later field
     * rename.
     */
    @SerializedName("token_contra")
    private String tokenContra;
    /**
     * A primitive int: when the JSON lacks this key it stays 0, which a caller cannot tell apart
     * from an explicit zero.
     */
    @SerializedName("puntos")
    private int puntos;
    @SerializedName("inactivo")
    private int inactivo;
    @SerializedName("tiporif")
    private int tiporif;
    @SerializedName("rif")
    private String rif;
    @SerializedName("empresa")
    private String empresa;
    @SerializedName("emailemp")
    private String emailemp;
    @SerializedName("telefonoemp")
    private String telefonoemp;
    @SerializedName("direccion")
    private String direccion;


    /**
     * Gson can create instances through this no-argument constructor and then fill only the fields
     * present in the JSON.
     */
    public ChannelPortal() {
    }

    /**
     * Parameter names follow the JSON keys while fields use camelCase. Neighbouring parameters
     * share types, for example three ints at puntos, inactivo and tiporif, so a swapped argument
     * compiles but lands in the wrong field.
     */
    public ChannelPortal(int id_usuario, int id_tdoc, String documento, String nombre, String login, String mail, String telefonocel, String fecha, String token_contra, int puntos, int inactivo, int tiporif, String rif, String empresa, String emailemp, String telefonoemp, String direccion) {
        this.idUsuario = id_usuario;
        this.idTdoc = id_tdoc;
        this.documento = documento;
        this.nombre = nombre;
        this.login = login;
        this.mail = mail;
        this.telefonocel = telefonocel;
        this.fecha = fecha;
        this.tokenContra = token_contra;
        this.puntos = puntos;
        this.inactivo = inactivo;
        this.tiporif = tiporif;
        this.rif = rif;
        this.empresa = empresa;
        this.emailemp = emailemp;
        this.telefonoemp = telefonoemp;
        this.direccion = direccion;
    }

    public int getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(int idUsuario) {
        this.idUsuario = idUsuario;
    }

    public int getIdTdoc() {
        return idTdoc;
    }

    public void setIdTdoc(int idTdoc) {
        this.idTdoc = idTdoc;
    }

    public String getTokenContra() {
        return tokenContra;
    }

    public void setTokenContra(String tokenContra) {
        this.tokenContra = tokenContra;
    }

    public String getDocumento() {
        return documento;
    }

    public void setDocumento(String documento) {
        this.documento = documento;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getTelefonocel() {
        return telefonocel;
    }

    public void setTelefonocel(String telefonocel) {
        this.telefonocel = telefonocel;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public int getPuntos() {
        return puntos;
    }

    public void setPuntos(int puntos) {
        this.puntos = puntos;
    }

    public int getInactivo() {
        return inactivo;
    }

    public void setInactivo(int inactivo) {
        this.inactivo = inactivo;
    }

    public int getTiporif() {
        return tiporif;
    }

    public void setTiporif(int tiporif) {
        this.tiporif = tiporif;
    }

    public String getRif() {
        return rif;
    }

    public void setRif(String rif) {
        this.rif = rif;
    }

    public String getEmpresa() {
        return empresa;
    }

    public void setEmpresa(String empresa) {
        this.empresa = empresa;
    }

    public String getEmailemp() {
        return emailemp;
    }

    public void setEmailemp(String emailemp) {
        this.emailemp = emailemp;
    }

    public String getTelefonoemp() {
        return telefonoemp;
    }

    public void setTelefonoemp(String telefonoemp) {
        this.telefonoemp = telefonoemp;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }
}
