// SQL Server stand-in (not the real server): Java bodies for the ERP's SQL functions, registered
// in H2 by erp.sql.
package stubs.mssql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public final class ErpFunctions {
    private ErpFunctions() {
    }

    /** dbo.FN_ADM_TAXPRODUCT(coditem, price, ...): the tax on price at the product's tax rates. */
    public static double taxProduct(Connection conn, String codProd, double price, String kind, int a, int b)
            throws SQLException {
        try (PreparedStatement st = conn.prepareStatement(
                "SELECT ISNULL(SUM(T.Monto), 0) FROM SAPROD P JOIN SATAXPRD T ON T.CodProd = P.CodProd"
                        + " WHERE P.CodProd = ? AND P.EsExento = 0")) {
            st.setString(1, codProd);
            try (ResultSet rs = st.executeQuery()) {
                rs.next();
                return price * rs.getDouble(1) / 100;
            }
        }
    }
}
