/*
 * Process-wide mutable static fields any class can read or overwrite: connection settings, user
 * identity, serial, name, and a day count starting at 0.
 */
package com.valtatro.dsbarcode.global;

public class global {
    public static String Server;
    public static String DatabaseName;
    public static String Username;
    public static String Pass;
    public static String idUsuario;
    public static String serial;
    public static String nombre;
    public static int Days =0;

}
