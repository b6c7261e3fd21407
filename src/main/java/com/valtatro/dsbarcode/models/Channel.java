/*
 * Plain mutable holder for nine string fields. It is filled either through the no-argument
 * constructor and setters, or all at once through the nine-argument constructor. No method
 * validates anything, so any field may be null or empty. Getters and setters pair one-to-one with
 * fields and share no other state. Its text form prints seven of the nine fields.
 */
package com.valtatro.dsbarcode.models;

public class Channel {
    private String ds_mail;
    private String ds_phone;
    private String ds_name;
    private String ds_id;
    private String ds_rif;
    private String ds_phone_company;
    private String ds_address;
    private String ds_user_id;
    private String ds_serial;

    public Channel() {
    }

    /**
     * Arguments are assigned by position in this exact order. All nine are Strings, so swapping
     * two (say phone and phone_company) still compiles and silently stores them in the wrong
     * fields.
     */
    public Channel(String ds_mail, String ds_phone, String ds_name, String ds_id, String ds_rif, String ds_phone_company, String ds_address, String ds_user_id, String ds_serial) {
        this.ds_mail = ds_mail;
        this.ds_phone = ds_phone;
        this.ds_name = ds_name;
        this.ds_id = ds_id;
        this.ds_rif = ds_rif;
        this.ds_phone_company = ds_phone_company;
        this.ds_address = ds_address;
        this.ds_user_id = ds_user_id;
        this.ds_serial = ds_serial;
    }

    public String getDs_serial() {
        return ds_serial;
    }

    public void setDs_serial(String ds_serial) {
        this.ds_serial = ds_serial;
    }

    public String getDs_user_id() {
        return ds_user_id;
    }

    public void setDs_user_id(String ds_user_id) {
        this.ds_user_id = ds_user_id;
    }

    public String getDs_mail() {
        return ds_mail;
    }

    public void setDs_mail(String ds_mail) {
        this.ds_mail = ds_mail;
    }

    public String getDs_phone() {
        return ds_phone;
    }

    public void setDs_phone(String ds_phone) {
        this.ds_phone = ds_phone;
    }

    public String getDs_name() {
        return ds_name;
    }

    public void setDs_name(String ds_name) {
        this.ds_name = ds_name;
    }

    public String getDs_id() {
        return ds_id;
    }

    public void setDs_id(String ds_id) {
        this.ds_id = ds_id;
    }

    public String getDs_rif() {
        return ds_rif;
    }

    public void setDs_rif(String ds_rif) {
        this.ds_rif = ds_rif;
    }

    public String getDs_phone_company() {
        return ds_phone_company;
    }

    public void setDs_phone_company(String ds_phone_company) {
        this.ds_phone_company = ds_phone_company;
    }

    public String getDs_address() {
        return ds_address;
    }

    public void setDs_address(String ds_address) {
        this.ds_address = ds_address;
    }

    @Override
    public String toString() {
        // ds_user_id and ds_serial are not included, so two records that differ only in user id or
        // serial give identical strings here.
        return "Channel{" +
                "ds_mail='" + ds_mail + '\'' +
                ", ds_phone='" + ds_phone + '\'' +
                ", ds_name='" + ds_name + '\'' +
                ", ds_id='" + ds_id + '\'' +
                ", ds_rif='" + ds_rif + '\'' +
                ", ds_phone_company='" + ds_phone_company + '\'' +
                ", ds_address='" + ds_address + '\'' +
                '}';
    }
}
