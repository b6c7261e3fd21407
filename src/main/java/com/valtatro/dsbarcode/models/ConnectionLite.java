/*
 * Carries connection settings (server, database, username, password) together with a serial, a
 * name and day values. Eight constructors each fill a different subset, and every field they skip
 * stays null, or 0 for ds_days. Which six-argument overload runs depends on the fifth argument's
 * type. Getters and setters expose each field with no validation.
 */
package com.valtatro.dsbarcode.models;

public class ConnectionLite {

    private String ds_serial;
    private String ds_name;
    /**
     * Primitive, so every constructor that does not take it leaves it at 0.
     */
    private int ds_days;
    //data raw
    private String ds_server;
    private String ds_database;
    private String ds_username;
    private String ds_password;
    /**
     * Kept as a String, separate from the int ds_days. Only the eight-argument constructor or its
     * setter assigns it.
     */
    private String ds_days_update;

    public ConnectionLite() {
    }

    public ConnectionLite(String ds_server, String ds_database, String ds_username, String ds_password) {
        this.ds_server = ds_server;
        this.ds_database = ds_database;
        this.ds_username = ds_username;
        this.ds_password = ds_password;
    }

    /**
     * Takes days before serial, the reverse of the seven- and eight-argument forms, and leaves
     * ds_name null. new ConnectionLite(s, d, u, p, 30, "X") binds here because 30 is an int.
     */
    public ConnectionLite(String ds_server, String ds_database, String ds_username, String ds_password, int ds_days, String ds_serial) {
        this.ds_server = ds_server;
        this.ds_database = ds_database;
        this.ds_username = ds_username;
        this.ds_password = ds_password;
        this.ds_days = ds_days;
        this.ds_serial = ds_serial;

    }

    /**
     * ds_nombre is stored in ds_name. All connection fields stay null and ds_days stays 0.
     */
    public ConnectionLite(String ds_serial, String ds_nombre) {
        this.ds_serial = ds_serial;
        this.ds_name = ds_nombre;
    }

    public ConnectionLite(String ds_serial, String ds_nombre, int ds_days) {
        this.ds_serial = ds_serial;
        this.ds_name = ds_nombre;
        this.ds_days = ds_days;
    }

    /**
     * Chosen over the int-days overload when the fifth argument is a String: new ConnectionLite(s,
     * d, u, p, "Shop", "X") lands here, leaving ds_days at 0.
     */
    public ConnectionLite(String ds_server, String ds_database, String ds_username, String ds_password, String ds_name, String ds_serial) {
        this.ds_server = ds_server;
        this.ds_database = ds_database;
        this.ds_username = ds_username;
        this.ds_password = ds_password;
        this.ds_name = ds_name;
        this.ds_serial = ds_serial;

    }

    public ConnectionLite(String ds_server, String ds_database, String ds_username, String ds_password, String ds_name, String ds_serial, int ds_days) {
        this.ds_server = ds_server;
        this.ds_database = ds_database;
        this.ds_username = ds_username;
        this.ds_password = ds_password;
        this.ds_name = ds_name;
        this.ds_serial = ds_serial;
        this.ds_days = ds_days;
    }

    /**
     * Fills every field. Note that the serial again comes before the days here.
     */
    public ConnectionLite(String ds_server, String ds_database, String ds_username, String ds_password, String ds_name, String ds_serial, int ds_days, String ds_days_update) {
        this.ds_server = ds_server;
        this.ds_database = ds_database;
        this.ds_username = ds_username;
        this.ds_password = ds_password;
        this.ds_name = ds_name;
        this.ds_serial = ds_serial;
        this.ds_days = ds_days;
        this.ds_days_update = ds_days_update;
    }

    public String getDs_days_update() {
        return ds_days_update;
    }

    public void setDs_days_update(String ds_days_update) {
        this.ds_days_update = ds_days_update;
    }

    public int getDs_days() {
        return ds_days;
    }

    public void setDs_days(int ds_days) {
        this.ds_days = ds_days;
    }


    public String getDs_serial() {
        return ds_serial;
    }

    public void setDs_serial(String ds_serial) {
        this.ds_serial = ds_serial;
    }

    public String getDs_name() {
        return ds_name;
    }

    public void setDs_name(String ds_name) {
        this.ds_name = ds_name;
    }

    public String getDs_server() {
        return ds_server;
    }

    public void setDs_server(String ds_server) {
        this.ds_server = ds_server;
    }

    public String getDs_database() {
        return ds_database;
    }

    public void setDs_database(String ds_database) {
        this.ds_database = ds_database;
    }

    public String getDs_username() {
        return ds_username;
    }

    public void setDs_username(String ds_username) {
        this.ds_username = ds_username;
    }

    public String getDs_password() {
        return ds_password;
    }

    public void setDs_password(String ds_password) {
        this.ds_password = ds_password;
    }

}
