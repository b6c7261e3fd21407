/*
 * Declares the operations for storing companies, keyed by tax id, including building one from a
 * database cursor.
 */
package com.valtatro.dsbarcode.controller.sqlite.impl.i;

import android.database.Cursor;

import com.valtatro.dsbarcode.models.Company;

public interface iCompany {

    void addCompany(Company company);

    Company getCompany(Cursor cursor);

    Company getCompany(String taxid);

    void removeCompany(String taxid);

}
