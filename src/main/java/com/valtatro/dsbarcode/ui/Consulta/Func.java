/*
 * Looks up one product by either its product code or an alternate barcode and returns it as
 * Productos, or null. A single query reads VW_ADM_PRODUCTOS, left-joined with SACODBAR for
 * alternate codes and inner-joined with SAINSTA for the instance description, keeping only
 * products with EsEnser 0 and Activo above 0. TOP 1 keeps the first matching row. GeneralFragment
 * and PreciosFragment both call it and treat null as nothing to show.
 */
package com.valtatro.dsbarcode.ui.Consulta;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.valtatro.dsbarcode.controller.mssql.ConnectionMSSQL;
import com.valtatro.dsbarcode.ui.Consulta.modelos.Productos;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class Func {
    /**
     * One ConnectionMSSQL per Func, but each call to LeerProductos opens a fresh Connection
     * through conexionBD, and the try block closes it.
     */
    ConnectionMSSQL connection = new ConnectionMSSQL();
    public Productos LeerProductos(String codigo, Context context){
        try (Connection conn = connection.conexionBD()) {
            // The CASTs to decimal(28,2) round stock, prices and cost to two decimals in SQL
            // before Java reads them. Because of the LEFT JOIN, a product with no SACODBAR row can
            // still be found by CodProd. A product with several barcodes yields several rows, and
            // TOP 1 picks one.
            PreparedStatement st = conn.prepareStatement("SELECT TOP 1  CostAct, CostAnt, CAST(p.Existen AS decimal(28,2) ) AS Existen,S.Descrip AS Instacia,  CAST(p.Exunidad AS decimal(28,2) ) AS Exunidad,  P.CodProd,P.CodInst,P.DEsCorrel,P.DigitosC,P.Refere,P.DEsSeri,P.DEsComp,P.EsExento,P.ExDecimal,P.Unidad,P.UndEmpaq,P.DEsLote,P.EsPesa,P.Tara,P.DEsVence,P.Descto,P.CantEmpaq,P.Peso,P.Volumen,P.UndVol,P.EsEmpaque,P.CostPro,P.DescripAll,P.Descrip,P.Descrip2,P.Descrip3, CAST(P.PrecioU AS decimal(28,2) ) AS PrecioU,P.PrecioU2,P.PrecioU3,CAST(p.Precio1 AS decimal(28,2) ) AS Precio1,CAST(p.Precio2 AS decimal(28,2) ) AS Precio2,CAST(p.Precio3 AS decimal(28,2) ) AS Precio3, 0 AS ISADIC ,CAST(p.COSTPRO AS decimal(28,2) ) AS COSTO "+
                    "FROM VW_ADM_PRODUCTOS P WITH (NOLOCK) LEFT JOIN SACODBAR C ON P.CODPROD=C.CODPROD INNER JOIN SAINSTA S ON S.CodInst=P.CodInst "+
                    "WHERE (P.EsEnser=0) AND (P.Activo>0) AND (C.CodAlte=? OR P.CodProd=?)");
            // The same code fills both placeholders, so a scan matches either C.CodAlte or
            // P.CodProd.
            st.setString(1, codigo);
            st.setString(2, codigo);

            ResultSet rs = st.executeQuery();
            if (rs.next()){
                String codprod = rs.getString("CodProd");
                String descrip = rs.getString("DescripAll");
                String Instacia = rs.getString("Instacia");
                // Flags are read as int. Callers treat exactly 1 as yes and any other value as no.
                int Deslote = rs.getInt("DEsLote");
                int UsaEmpaque = rs.getInt("EsEmpaque");
                int DesSeri = rs.getInt("DEsSeri");
                int Exento = rs.getInt("EsExento");
                // getDouble returns 0 for SQL NULL, so a missing amount shows as 0,00.
                double Existen = rs.getDouble("Existen");
                double Exunidad = rs.getDouble("Exunidad");
                double CantidadEmpaque = rs.getDouble("CantEmpaq");
                double CostoAct = rs.getDouble("CostAct");
                double CostoPro = rs.getDouble("COSTO");
                double CostoAnt = rs.getDouble("CostAnt");
                double precio1 = rs.getDouble("precio1");
                double precio2 = rs.getDouble("precio2");
                double precio3 = rs.getDouble("precio3");
                double precioU1 = rs.getDouble("precioU");
                double precioU2 = rs.getDouble("precioU2");
                double precioU3 = rs.getDouble("precioU3");
                double precioi1 = rs.getDouble("precioU");
                double precioi2 = rs.getDouble("precioU");
                double precioi3 = rs.getDouble("precioU");
                double precioiU1 = rs.getDouble("precioU");
                double precioiU2 = rs.getDouble("precioU");
                double precioiU3 = rs.getDouble("precioU");

                Productos productos = new Productos(codprod, descrip,
                        Instacia, Deslote, UsaEmpaque, DesSeri, Exento, Existen,
                        Exunidad, CantidadEmpaque, CostoAct, CostoPro, CostoAnt, precio1, precio2, precio3, precioU1,
                        precioU2, precioU3, precioi1, precioi2, precioi3, precioiU1, precioiU2, precioiU3, 1);
                // DEsComp is passed in through the setter after construction, not through the
                // constructor.
                productos.setDesComp(rs.getInt("DEsComp"));
                return productos;
            }else {
                // A missing product is only logged, with no Toast, and falls through to return
                // null.
                Log.e("Error", "NO SE ENCONTRO EL PRODUCTO");
            }
        }catch (Exception e) {
            Log.e("Error", e.getMessage());
            // On failure the user sees the raw exception message.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // null covers both not found and failure, so callers cannot tell them apart.
        return null;
    }

}
