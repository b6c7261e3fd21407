/*
 * Mutable holder for six string fields, including two date-like values kept as raw strings.
 * Nothing is parsed or checked. Instances come from the no-argument constructor plus setters, or
 * from the six-argument constructor. The text form prints all six fields.
 */
package com.valtatro.dsbarcode.models;

public class Company {
    private String ds_serial;
    private String ds_user;
    private String ds_name;
    private String ds_company;
    private String ds_date_v;
    private String ds_date_c;
    public Company() {
    }
    /**
     * Assigned by position; all six are Strings, so ds_date_v and ds_date_c in particular can be
     * swapped without any compile error.
     */
    public Company(String ds_serial, String ds_user, String ds_name, String ds_company, String ds_date_v, String ds_date_c) {
        this.ds_serial = ds_serial;
        this.ds_user = ds_user;
        this.ds_name = ds_name;
        this.ds_company = ds_company;
        this.ds_date_v = ds_date_v;
        this.ds_date_c = ds_date_c;
    }
    public String getDs_serial() {
        return ds_serial;
    }

    public void setDs_serial(String ds_serial) {
        this.ds_serial = ds_serial;
    }

    public String getDs_user() {
        return ds_user;
    }

    public void setDs_user(String ds_user) {
        this.ds_user = ds_user;
    }

    public String getDs_name() {
        return ds_name;
    }

    public void setDs_name(String ds_name) {
        this.ds_name = ds_name;
    }

    public String getDs_company() {
        return ds_company;
    }

    public void setDs_company(String ds_company) {
        this.ds_company = ds_company;
    }

    public String getDs_date_v() {
        return ds_date_v;
    }

    public void setDs_date_v(String ds_date_v) {
        this.ds_date_v = ds_date_v;
    }

    public String getDs_date_c() {
        return ds_date_c;
    }

    public void setDs_date_c(String ds_date_c) {
        this.ds_date_c = ds_date_c;
    }


    @Override
    public String toString() {
        // Prints every field with its raw value, so a null shows as the text null inside quotes.
        return "Company{" +
                "ds_serial='" + ds_serial + '\'' +
                ", ds_user='" + ds_user + '\'' +
                ", ds_name='" + ds_name + '\'' +
                ", ds_company='" + ds_company + '\'' +
                ", ds_date_v='" + ds_date_v + '\'' +
                ", ds_date_c='" + ds_date_c + '\'' +
                '}';
    }
}
