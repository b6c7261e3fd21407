/*
 * Opens a JDBC connection to SQL Server through the jTDS driver, using the server, database and
 * credentials in the global fields, which must be set before the call.
 */
package com.valtatro.dsbarcode.controller.mssql;

import android.os.StrictMode;

import com.valtatro.dsbarcode.global.global;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Opens a jTDS connection to the SQL Server of the chosen connection (global fields).
 */
public class ConnectionMSSQL {

    public Connection conexionBD() throws SQLException {
        try {
            // permitAll lets the network call run on the calling thread, including the main thread
            // that LoginActivity uses.
            StrictMode.ThreadPolicy politica = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(politica);
            Class.forName("net.sourceforge.jtds.jdbc.Driver").newInstance();
        } catch (ReflectiveOperationException e) {
            // Driver loading failures come back as SQLException, so callers handle one exception
            // type.
            throw new SQLException(e);
        }
        // The URL gives no port, so jTDS uses its default, 1433.
        return DriverManager.getConnection("jdbc:jtds:sqlserver://" + global.Server + ";databaseName=" + global.DatabaseName + ";user=" + global.Username + ";password=" + global.Pass + ";");
    }
}
