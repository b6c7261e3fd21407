package com.valtatro.dsbarcode;

import com.valtatro.dsbarcode.global.global;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import stubs.mssql.SqlServerStub;

/**
 * Screens that talk to the ERP: the SQL Server stand-in runs on fresh data for each test and the
 * global connection fields point at it, as ConnAdapter sets them when a licensed connection is
 * chosen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ErpTest {
    /** 1433 is the port a user reaches by typing 127.0.0.1. */
    protected static final int PORT = Integer.getInteger("stub.port", 1433);
    protected SqlServerStub erp;

    @Before
    public void startErp() {
        erp = SqlServerStub.start(PORT);
        global.Server = PORT == 1433 ? "127.0.0.1" : "127.0.0.1:" + PORT;
        global.DatabaseName = "ERP";
        global.Username = "sa";
        global.Pass = "clave";
        global.serial = null;
        global.nombre = null;
        global.idUsuario = null;
    }

    @After
    public void stopErp() {
        erp.stop();
    }

    /** The connections still open at the stand-in once the ones that were closed are gone. */
    protected int sesionesAbiertas() throws InterruptedException {
        for (int i = 0; i < 100 && erp.openSessions() > 0; i++) {
            Thread.sleep(20);
        }
        return erp.openSessions();
    }

    /** Runs statements straight on the stand-in's database, as the ERP's own programs would. */
    protected void ejecutar(String sql) throws SQLException {
        try (Connection db = erp.database(); Statement st = db.createStatement()) {
            st.execute(sql);
        }
    }

    /** The first column of the first row, read straight from the stand-in's database. */
    protected Object valor(String sql, Object... params) throws SQLException {
        try (Connection db = erp.database(); PreparedStatement st = db.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                st.setObject(i + 1, params[i]);
            }
            ResultSet rs = st.executeQuery();
            return rs.next() ? rs.getObject(1) : null;
        }
    }
}
