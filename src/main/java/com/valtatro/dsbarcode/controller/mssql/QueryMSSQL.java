/*
 * Builds SQL Server statement text for a barcode inventory-count app. Each static method only
 * returns a string and runs nothing. Text values go into quoted literals through escape, while
 * flags, line numbers, quantities and prices are concatenated unquoted. Many statements limit rows
 * to the current user through global.idUsuario, which is read when the string is built, so it must
 * be set first. Counted rows start unprocessed (Procesado = 0, NumeroD 'S/N') and are later
 * stamped with a document number. Counters in SACORRELSIS are read and incremented by separate
 * statements, and two methods create the stored procedures that turn counts into stock movements.
 */
package com.valtatro.dsbarcode.controller.mssql;

import com.valtatro.dsbarcode.global.global;
import com.valtatro.dsbarcode.ui.Consulta.modelos.ConteoDocs;
import com.valtatro.dsbarcode.ui.Consulta.modelos.ConteoItems;
import com.valtatro.dsbarcode.ui.Consulta.modelos.Documento;
import com.valtatro.dsbarcode.ui.Consulta.modelos.Items;


public class QueryMSSQL
{
    // Doubles single quotes so a value can be placed inside a SQL string literal
    private static String escape(Object value) {
        // String.valueOf turns a null argument into the text "null", so a null value becomes the
        // literal 'null' rather than SQL NULL.
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Creates procedure GENERAR_DOC. It reads the next 'PrxOpIEsp' value padded to eight digits
     * (42 becomes '00000042') and inserts one SAOPEI header of type 'R' for each
     * Ds_Barcode_NroConteo row matching the number and user. It then inserts the processed count
     * rows of that number where the physical count exceeds the system count: Sistema 5 and Fisico
     * 8 give 5 - 8 = -3 < 0, so the row is kept, while 8 and 5 are skipped. Lines are numbered by
     * CodItem order, Costo is SAPROD.CostAct, and TotalItem is CostAct * Fisico. Last, it
     * increments the counter.
     */
    public static String SP_GENERATE_OPINV(){
        return "\n" +
                "CREATE OR ALTER PROCEDURE GENERAR_DOC\n" +
                "\t@USUARIO VARCHAR(25),\n" +
                "\t@NUMEROD VARCHAR(25)\n" +
                "AS\n" +
                "BEGIN\n" +
                "--OBTENER CORRELATIVO\n" +
                "DECLARE @NUMDOC VARCHAR(25)= ( SELECT TOP 1 RIGHT(REPLICATE('0', 8) + CONVERT(VARCHAR(8), ValueInt), 8) \n" +
                "AS ValueInt FROM SACORRELSIS WHERE FieldName ='PrxOpIEsp' )\n" +
                "--INSERTAR DOCUMENTO\n" +
                " INSERT INTO [dbo].[SAOPEI]\n" +
                "           ([CodSucu],[TipoOpI],[NumeroD],[CodEsta],[CodUsua],\n" +
                "\t\t   [Signo],[Monto],[FechaE],[FechaV],[Autori], [Respon])\n" +
                "SELECT '00000','R',@NUMDOC,'ANDROID',@USUARIO,1,0, GETDATE(), GETDATE(), 'ANDROID', 'ANDROID' FROM Ds_Barcode_NroConteo\n" +
                "WHERE NumeroD=@NUMEROD AND CodUsua=@USUARIO\n" +
                "--INSERTAR ITEMS\n" +
                "INSERT INTO SAITEMOPI\n" +
                "(CodSucu, TipoOpI, NumeroD, \n" +
                "NroLinea, CodItem, CodUbic, \n" +
                "Descrip1, Cantidad ,ExistAnt, \n" +
                "Costo, TotalItem, FechaE, \n" +
                "FechaL, EsUnid)\n" +
                "SELECT '00000', 'R', @NUMDOC, ROW_NUMBER() OVER (ORDER BY CODITEM ASC),\n" +
                "CODITEM, CodUbic, Descrip, Fisico, Sistema, (SELECT TOP 1 CostAct FROM SAPROD P \n" +
                "WHERE P.CODPROD = D.CodItem ),(SELECT TOP 1 CostAct FROM SAPROD P \n" +
                "WHERE P.CODPROD = D.CodItem ) *Fisico, GETDATE(), GETDATE(), EsUnidad FROM Ds_Barcode_Conteo D\n" +
                "WHERE Sistema -Fisico < 0 AND NumeroD=@NUMEROD AND Procesado =1\n" +
                "--ACTUALIZAR CORRELATIVO\n" +
                "UPDATE SACORRELSIS SET ValueInt = ValueInt + 1 WHERE FieldName = 'PrxOpIEsp';\n" +
                "END\n";

    }
    public static String CONVERTIR_OPESP_OPINV(){
        return "CREATE OR ALTER PROCEDURE CONVERTIR_OPESP_OPINV\n" +
                "@NUMEROD VARCHAR(25),\n" +
                "@TIPO VARCHAR(2)\n" +
                "AS\n" +
                "BEGIN\n" +
                "DECLARE @CORRELATIVO VARCHAR(12)\n" +
                "\t--AJUSTE\n" +
                "\tIF @TIPO = 'Q'\n" +
                "\t\tBEGIN\n" +
                "-- TOMAR PROXIMO CORRELATIVO DE AJUSTE DE INV\n" +
                "\t\tSET @CORRELATIVO=\n" +
                "\t\t(SELECT TOP 1 RIGHT(REPLICATE('0', 8) + CONVERT(VARCHAR(8), ValueInt), 8) AS ValueInt\n" +
                "\t\tFROM SACORRELSIS WHERE FieldName ='PrxAjust')\n" +
                "--MERGE ACTUZALIZA O INSERTA\n" +
                "MERGE SAEXIS AS SX\n" +
                "USING (SELECT * FROM SAITEMOPI WHERE NUMEROD = @NUMEROD AND TIPOOPI='R') AS I\n" +
                "ON SX.CODPROD=I.CODITEM AND SX.CODUBIC=I.CODUBIC\n" +
                "WHEN MATCHED THEN\n" +
                "\tUPDATE \n" +
                "\tSET SX.EXISTEN = ISNULL((SELECT CANTIDAD \n" +
                "\tFROM SAITEMOPI I1 \n" +
                "\tWHERE SX.CODPROD = I1.CODITEM AND I1.CODUBIC=SX.CODUBIC\n" +
                "\tAND I1.TIPOOPI = 'R' AND I1.NUMEROD = @NUMEROD AND I1.ESUNID=0),SX.EXISTEN), \n" +
                "\tSX.EXUNIDAD=ISNULL((SELECT CANTIDAD \n" +
                "\tFROM SAITEMOPI I1 \n" +
                "\tWHERE SX.CODPROD = I1.CODITEM AND I1.CODUBIC=SX.CODUBIC\n" +
                "\tAND I1.TIPOOPI = 'R' AND I1.NUMEROD = @NUMEROD AND I1.ESUNID=1),SX.EXUNIDAD)\n" +
                "WHEN NOT MATCHED THEN\n" +
                "\tINSERT (CODPROD, CODUBIC, EXISTEN, EXUNIDAD, CODSUCU )\n" +
                "\tVALUES (I.CODITEM, I.CODUBIC,IIF(I.ESUNID=0, I.CANTIDAD, 0),IIF(I.ESUNID=1, I.CANTIDAD, 0), '00000');\n" +
                "\tUPDATE SAITEMOPI\n" +
                "\tSET TipoOpI='Q',NUMEROD = @CORRELATIVO\n" +
                "\tWHERE TipoOpI='R' AND NumeroD=@NUMEROD;\n" +
                "\tUPDATE SAOPEI\n" +
                "\tSET TipoOpI='Q',NUMEROD = @CORRELATIVO\n" +
                "\tWHERE TipoOpI='R' AND NumeroD=@NUMEROD;\n" +
                "--ACTUALIZAR CORRELATIVO DE AJUSTE\n" +
                "UPDATE SACORRELSIS\n" +
                "\tSET ValueInt=ValueInt +1\n" +
                "\tWHERE FieldName ='PrxAjust';\n" +
                "\t\tEND\n" +
                "\t--CARGO\n" +
                "\tIF @TIPO = 'O'\n" +
                "\t\tBEGIN\n" +
                "--TOMAR PROXIMO CORRELATIVO DE CARGO DE INV\n" +
                "\t\tSET @CORRELATIVO=\n" +
                "\t\t(SELECT TOP 1 RIGHT(REPLICATE('0', 8) + CONVERT(VARCHAR(8), ValueInt), 8) AS ValueInt \n" +
                "\t\tFROM SACORRELSIS WHERE FieldName ='PrxCargo')\n" +
                "--MERGE ACTUALIZA O INSERTA\n" +
                "MERGE SAEXIS AS SX\n" +
                "USING (SELECT * FROM SAITEMOPI WHERE NUMEROD = @NUMEROD AND TIPOOPI='R') AS I\n" +
                "ON SX.CODPROD=I.CODITEM AND SX.CODUBIC=I.CODUBIC\n" +
                "WHEN MATCHED THEN\n" +
                "\tUPDATE \n" +
                "\tSET SX.EXISTEN = ISNULL((SELECT CANTIDAD \n" +
                "\tFROM SAITEMOPI I1 \n" +
                "\tWHERE SX.CODPROD = I1.CODITEM AND I1.CODUBIC=SX.CODUBIC\n" +
                "\tAND I1.TIPOOPI = 'R' AND I1.NUMEROD = @NUMEROD AND I1.ESUNID=0)+SX.EXISTEN,SX.EXISTEN), \n" +
                "\tSX.EXUNIDAD=ISNULL((SELECT CANTIDAD \n" +
                "\tFROM SAITEMOPI I1 \n" +
                "\tWHERE SX.CODPROD = I1.CODITEM AND I1.CODUBIC=SX.CODUBIC\n" +
                "\tAND I1.TIPOOPI = 'R' AND I1.NUMEROD = @NUMEROD AND I1.ESUNID=1)+SX.EXUNIDAD,SX.EXUNIDAD)\n" +
                "WHEN NOT MATCHED THEN\n" +
                "\tINSERT (CODPROD, CODUBIC, EXISTEN, EXUNIDAD, CODSUCU )\n" +
                "\tVALUES (I.CODITEM, I.CODUBIC,IIF(I.ESUNID=0, I.CANTIDAD, 0),IIF(I.ESUNID=1, I.CANTIDAD, 0), '00000');\n" +
                "\tUPDATE SAITEMOPI\n" +
                "\tSET TipoOpI='O',NUMEROD = @CORRELATIVO\n" +
                "\tWHERE TipoOpI='R' AND NumeroD=@NUMEROD;\n" +
                "\tUPDATE SAOPEI\n" +
                "\tSET TipoOpI='O',NUMEROD = @CORRELATIVO\n" +
                "\tWHERE TipoOpI='R' AND NumeroD=@NUMEROD;\n" +
                "--ACTUALIZAR CORRELATIVO DE CARGO\n" +
                "\tUPDATE SACORRELSIS\n" +
                "\tSET ValueInt=ValueInt +1\n" +
                "\tWHERE FieldName ='PrxCargo';\n" +
                "\t\tEND\n" +
                " UPDATE P SET P.EXISTEN = (SELECT ISNULL(SUM(EXISTEN),0) FROM SAEXIS SX WHERE SX.CODPROD = P.CODPROD), P.EXUNIDAD = (SELECT ISNULL(SUM(EXUNIDAD),0) FROM SAEXIS SX WHERE SX.CODPROD = P.CODPROD) FROM SAPROD P " +
                "END";
    }
    /**
     * Creates the table that records document numbers already handled, used by INSERT_PROCESADO
     * and SELECT_PROCESADO. A plain CREATE TABLE fails when the table already exists.
     */
    public static String CREATE_TABLE_PROCESADO(){
        return "create table ds_barcode_procesado( numerod varchar(25))";
    }
    /**
     * Sistema and Fisico are sent as quoted text, so SQL Server converts them to the decimal
     * columns. EsUnidad and esCargado are omitted and take their default of 0. A row only joins a
     * later document through UPDATE_CONTEO_DOC_ITEMS when its NumeroD is 'S/N'.
     */
    public static String INSERT_CONTEO(ConteoItems items){
        return "INSERT INTO [dbo].[Ds_Barcode_Conteo]" +
                "           ([CodUsua],[CodItem],[Descrip],[CodUbic]" +
                "           ,[Sistema],[Fisico],[Procesado],[NumeroD],[FechaE])" +
                "           VALUES " +
                "            ('" + escape(global.idUsuario) + "'" +
                "           ,'" + escape(items.getCodItem()) + "'" +
                "           ,'" + escape(items.getDescrip()) + "'" +
                "           ,'" + escape(items.getCodUbic()) + "'" +
                "           ,'" + escape(items.getSistema()) + "'" +
                "           ,'" + escape(items.getFisico()) + "'" +
                "           ," + items.getProcesado() +
                "           ,'" + escape(items.getNumerod()) + "'" +
                "           ,GETDATE())";
    }
    /**
     * NroCargos takes its default of 0 and NumeroC stays NULL. The Procesado value is written
     * unquoted, so it must be a bare 0 or 1.
     */
    public static String INSERT_CONTEO_DOC(ConteoDocs docs) {
        return "INSERT INTO [dbo].[Ds_Barcode_NroConteo] ([FechaE],[NumeroD],[CodUsua],[Procesado])" +
                "VALUES(GETDATE(),'" + escape(docs.getNumeroD()) + "','" + escape(global.idUsuario) + "'," + docs.getProcesado() + ")";
    }
    /**
     * Seeds the 'PrxCont' counter at 1 for branch '00000' only when no such row exists, so running
     * it again leaves a single row. LenCorrel 8 matches the eight-digit padding used when the
     * counter is read.
     */
    public static String INSERTAR_CORRELATIVO_CONTEO() {
        return  "INSERT INTO SACORRELSIS (CodSucu, FieldName, ValueInt, Desde, Hasta, LenCorrel)\n" +
                "SELECT '00000', 'PrxCont', 1, 0, 0, 8\n" +
                "WHERE NOT EXISTS (\n" +
                "    SELECT 1\n" +
                "    FROM SACORRELSIS\n" +
                "    WHERE CodSucu = '00000' AND FieldName = 'PrxCont'\n" +
                ");";
    }
    /**
     * Inserts one header with the same fixed values as GENERAR_DOC (branch '00000', type 'R',
     * station 'ANDROID', Signo 1, Monto 0), but uses the given number instead of reading a
     * counter.
     */
    public static String INSERT_DOCUMENTO(Documento d) {
        return " INSERT INTO [dbo].[SAOPEI]\n" +
                "           ([CodSucu]" +
                "           ,[TipoOpI]" +
                "           ,[NumeroD]" +
                "           ,[CodEsta]" +
                "           ,[CodUsua]" +
                "           ,[Signo]" +
                "           ,[Monto]" +
                "           ,[FechaE]" +
                "           ,[FechaV],[Autori], [Respon]) " +
                "           VALUES" +
                "           (" +
                "           '00000'," +
                "           'R','" + escape(d.getNumeroD()) + "','ANDROID','" + escape(global.idUsuario) + "',1,0, " +
                "GETDATE(), GETDATE(), 'ANDROID', 'ANDROID')";
    }

    /**
     * ExistAnt is always 0 here. TotalItem is computed in Java as quantity times price, while
     * Costo holds the cost, so 3 units at price 2.5 store 7.5. GENERAR_DOC uses cost times the
     * count instead.
     */
    public static String INSERT_ITEMS(Items i) {
        return "INSERT INTO SAITEMOPI\n" +
                "(CodSucu, TipoOpI, NumeroD, \n" +
                "NroLinea, CodItem, CodUbic, \n" +
                "Descrip1, Cantidad ,ExistAnt, \n" +
                "Costo, TotalItem, FechaE, \n" +
                "FechaL)\n" +
                "VALUES\n" +
                "('00000', 'R', '" + escape(i.getNumeroD()) + "'," + i.getNroLinea() +" , '" + escape(i.getCodItem()) + "', '" + escape(i.getCodUbic()) + "', " +
                "'" + escape(i.getDescripcion()) + "', " + i.getCantidad() + ",0," + i.getCosto() + "," + i.getCantidad() * i.getPrecio() + ",GETDATE(),GETDATE())";
    }

    /**
     * Links an alternate code to a product. No check is made here, so SELECT_BARCODE is the way to
     * see whether the code is already taken.
     */
    public static String INSERT_BARCODE(String barcode, String coditem) {
        return "\n" +
                "INSERT INTO SACODBAR\n" +
                "(CodProd, CodAlte)\n" +
                "VALUES\n" +
                "('" + escape(coditem) + "', '" + escape(barcode) + "')";
    }

    /**
     * Marks a document number as handled, and SELECT_PROCESADO later finds it by the same number.
     */
    public static String INSERT_PROCESADO(String numerod) {
        return "INSERT ds_barcode_procesado (numerod) VALUES ('" + escape(numerod) + "')";
    }
    /**
     * Id is selected both as the first and as the thirteenth column, so a reader that works by
     * column position must allow for both.
     */
    public static String SELECT_DOC_CONTEO_ITEMS(){
        return "SELECT [Id],[CodUsua],[CodItem],[Descrip],[CodUbic],[Sistema],[Fisico],[Procesado],[NumeroD],[FechaE], [EsUnidad], [EsCargado], [Id] \n" +
                "FROM [dbo].[Ds_Barcode_Conteo]\n" +
                "WHERE CodUsua = '" + escape(global.idUsuario) + "' and Procesado = 0";
    }
    /**
     * Returns only this user's count headers that are not yet marked processed by
     * UPDATE_CONTEO_DOC.
     */
    public static String SELECT_DOC_CONTEO_DOCS(){
        return "SELECT [Id],[FechaE],[NumeroD],[CodUsua],[Procesado]" +
                "FROM [dbo].[Ds_Barcode_NroConteo]" +
                "WHERE CodUsua = '" + escape(global.idUsuario) + "' and Procesado = 0";
    }
    /**
     * Passes the product code and the price to the database function FN_ADM_TAXPRODUCT and returns
     * its result as MTOTAX. The price is concatenated as a Java number.
     */
    public static String CALCULAR_PRECIO_IMP(String coditem, double precio) {
        return "SELECT DBO.FN_ADM_TAXPRODUCT('" + escape(coditem) + "'," + precio + ",'1',0,0) MTOTAX";
    }

    /**
     * A result above 0 means the code is already in this user's open count, counting every open
     * row and not one per document.
     */
    public static String SELECT_ITEMS_EXISTS(String coditem) {
        return "SELECT COUNT(*) AS EXISTE \n" +
                "FROM [dbo].[Ds_Barcode_Conteo]\n" +
                "WHERE CodUsua = '" + escape(global.idUsuario) + "' and Procesado = 0 AND CodItem = '" + escape(coditem) + "'";
    }
    /**
     * A product with no matching SAINSTA row is never returned; one with no SACODBAR row is still
     * found by its CodProd.
     */
    public static String SELECT_PRODUCTS(String coditem) {
        // A match on either the alternate code or the product code counts, and inactive products
        // are excluded. TOP 1 has no ORDER BY, so when several join rows match, SQL Server does
        // not fix which one is returned.
        return "  select TOP 1 p.CodProd, p.Descrip, S.Descrip as CodInst, p.DEsLote, p.EsEmpaque,p.DEsSeri,\n" +
                "   P.EsExento, P.Existen, p.ExUnidad, p.CantEmpaq,\n" +
                "   P.CostAct ,P.CostPro , p.CostAnt , p.Precio1  ,\n" +
                "   P.Precio2 , P.Precio3, p.PrecioU , p.PrecioU2 , \n" +
                "   P.PrecioU3,P.PrecioI1,p.PrecioI2 , p.PrecioI3 , \n" +
                "   P.PrecioIU1, P.PrecioIU2, p.PrecioIU3 \n" +
                "   from SAPROD P \n" +
                "   LEFT JOIN SACODBAR C ON C.CodProd=P.CodProd\n" +
                "   INNER JOIN SAINSTA S ON S.CodInst=P.CodInst   WHERE P.Activo=1 AND  (C.CodAlte = '" + escape(coditem) + "' OR P.CodProd = '" + escape(coditem) +"')";
    }
    /**
     * Uses the same lookup rules as SELECT_PRODUCTS but returns fewer columns, plus Unidad and
     * UndEmpaq.
     */
    public static String SELECT_PRODUCTS_OPINV(String coditem) {
        return "  select TOP 1 p.CodProd, p.Descrip,p.EsEmpaque,\n" +
                "   P.CostAct ,P.CostPro , p.CostAnt , p.Precio1  ,\n" +
                "   P.Precio2 , P.Precio3, p.PrecioU , p.PrecioU2 , \n" +
                "   P.PrecioU3, P.Unidad, P.UndEmpaq " +
                "   from SAPROD P " +
                "   LEFT JOIN SACODBAR C ON C.CodProd=P.CodProd\n" +
                "   INNER JOIN SAINSTA S ON S.CodInst=P.CodInst   WHERE P.Activo=1 AND  (C.CodAlte = '" + escape(coditem) + "' OR P.CodProd = '" + escape(coditem) +"')";
    }
    /**
     * An empty result means the number has not been recorded by INSERT_PROCESADO.
     */
    public static String SELECT_PROCESADO(String numeroD) {
        return "SELECT * FROM ds_barcode_procesado WHERE numerod = '" + escape(numeroD) + "'";
    }

    /**
     * Matches the text anywhere in the code or any of the three descriptions and returns at most
     * 50 rows in code order. Only quotes are escaped, so a % or _ in the text still acts as a LIKE
     * wildcard.
     */
    public static String SELECT_PRODUCTS_LIST(String TextSearch) {
        return "SELECT TOP 50 CODPROD , DESCRIP FROM SAPROD\n" +
                "WHERE CodProd LIKE '%" + escape(TextSearch) + "%' OR Descrip LIKE '%" + escape(TextSearch) + "%' OR Descrip2 LIKE '%" + escape(TextSearch) + "%' OR Descrip3 LIKE '%" + escape(TextSearch) + "%'  ORDER BY CODPROD";
    }
    /**
     * With no ORDER BY, SQL Server does not fix which 50 products come back.
     */
    public static String SELECT_PRODUCTS_LIST_ALL() {
        return " SELECT TOP 50 CODPROD , DESCRIP FROM SAPROD ";
    }
    /**
     * A count above 0 means the code is already stored as an alternate code.
     */
    public static String SELECT_BARCODE(String coditem) {
        return " SELECT COUNT(*) AS BARCODE FROM SACODBAR WHERE CodAlte = '" + escape(coditem) + "'; ";
    }

    /**
     * Returns the branch code of the SACONF row with the given serial, or no row when none
     * matches.
     */
    public static String SELECT_SUCURSAL(String serial) {
        return " SELECT TOP 1 CodSucu FROM SACONF WHERE NroSerial='" + escape(serial) + "';";
    }
    /**
     * Casting to DECIMAL(28,2) rounds the stock to two places, so 12.3456 comes back as 12.35.
     * SELECT_EXISTENCIAS returns the unrounded value.
     */
    public static String SELECT_EXISTEN_PRODUCTS(String codigo, String codubic) {
        return "SELECT TOP 1 cast(EXISTEN AS DECIMAL(28,2)) AS EXISTEN FROM SAEXIS WHERE CODPROD = '" + escape(codigo) + "' AND CODUBIC = '" + escape(codubic) + "'";
    }
    /**
     * Only reads the 'PrxOpIEsp' value and reserves nothing. The number stays current until
     * UPDATE_CORRELATIVO increments it, so the two must be paired.
     */
    public static String SELECT_CORRELATIVO() {
        return "SELECT TOP 1 RIGHT(REPLICATE('0', 8) + CONVERT(VARCHAR(8), ValueInt), 8) AS ValueInt FROM SACORRELSIS WHERE FieldName ='PrxOpIEsp'";
    }
    /**
     * Reads the count counter seeded by INSERTAR_CORRELATIVO_CONTEO and returns no row before that
     * seed. It is paired with UPDATE_CORRELATIVO_CONTEO.
     */
    public static String SELECT_CORRELATIVO_CONTEO() {
        return "SELECT TOP 1 RIGHT(REPLICATE('0', 8) + CONVERT(VARCHAR(8), ValueInt), 8) AS ValueInt FROM SACORRELSIS WHERE FieldName ='PrxCont'";
    }
    public static String SELECT_EXISTENCIAS(String coditem,String codubic) {
        return  "SELECT TOP 1 EXISTEN FROM SAEXIS WHERE CODPROD = '" + escape(coditem) + "' AND CODUBIC = '" + escape(codubic) + "'";
    }
    /**
     * Returns every warehouse, unfiltered and unordered.
     */
    public static String SELECT_DEPOSITO() {
        return "SELECT CODUBIC, DESCRIP FROM SADEPO";
    }
    /**
     * Advances the counter read by SELECT_CORRELATIVO. GENERAR_DOC performs the same increment on
     * its own.
     */
    public static String UPDATE_CORRELATIVO() {
        return "UPDATE SACORRELSIS SET ValueInt = ValueInt + 1 WHERE FieldName = 'PrxOpIEsp';";
    }
    public static String UPDATE_CORRELATIVO_CONTEO() {
        return "UPDATE SACORRELSIS SET ValueInt = ValueInt + 1 WHERE FieldName = 'PrxCont';";
    }
    /**
     * Flips one unsaved row of this user to units. The EsUnidad = 0 condition makes it affect no
     * row when every match is already in units, and TOP (1) changes only one row even when several
     * match.
     */
    public static String UPDATE_CONTEO_TIPO_UNIDAD(String CodItem) {
        return "UPDATE TOP (1) Ds_Barcode_Conteo SET EsUnidad= 1 WHERE  CodItem = '" + escape(CodItem) + "' AND CodUsua = '" + escape(global.idUsuario) + "' AND EsUnidad = 0 AND NUMEROD = 'S/N'";
    }
    /**
     * Mirror of UPDATE_CONTEO_TIPO_UNIDAD: it flips one unsaved row back to packages (EsUnidad 0)
     * and does nothing when none is in units.
     */
    public static String UPDATE_CONTEO_TIPO_EMPAQUE(String CodItem) {
        return "UPDATE TOP (1) Ds_Barcode_Conteo SET EsUnidad= 0 WHERE  CodItem = '" + escape(CodItem) + "' AND CodUsua = '" + escape(global.idUsuario) + "' AND EsUnidad = 1 AND NUMEROD = 'S/N'";
    }
    /**
     * Marks every open header of this user as processed, not just one document.
     */
    public static String UPDATE_CONTEO_DOC() {
        return " UPDATE [dbo].[Ds_Barcode_NroConteo] SET Procesado = 1 WHERE Procesado = 0 AND CodUsua = '" + escape(global.idUsuario) + "' ";
    }
    /**
     * Stamps all of this user's unsaved 'S/N' rows with the given number and date and marks them
     * processed. From then on they drop out of the Procesado = 0 queries and are picked up by
     * GENERAR_DOC for that number.
     */
    public static String UPDATE_CONTEO_DOC_ITEMS(String NumeroD) {
        return "\n" +
                "UPDATE Ds_Barcode_Conteo\n" +
                "SET FechaE = GETDATE(), NumeroD = '" + escape(NumeroD) + "', Procesado=1  WHERE CodUsua= '" + escape(global.idUsuario) + "' AND NumeroD = 'S/N' AND Procesado=0";
    }
    /**
     * Replaces Fisico instead of adding to it, on every open row of this user with that code. The
     * int parameter means fractional counts cannot be set through this statement.
     */
    public static String UPDATE_CONTEO_CANTIDAD(String coditem, int cantidad) {
        return " UPDATE [dbo].[Ds_Barcode_Conteo] SET Fisico = " + cantidad + " WHERE Procesado = 0 AND CodUsua = '" + escape(global.idUsuario) + "' AND CodItem = '" + escape(coditem) + "'";
    }

    /**
     * Creates the count header table with an identity key. Procesado and NroCargos default to 0,
     * which INSERT_CONTEO_DOC relies on when it leaves NroCargos out. The CREATE and ALTER
     * statements are sent as one batch.
     */
    public static String CREATE_TABLE_CONTEO(){
        return " CREATE TABLE [dbo].[Ds_Barcode_NroConteo](\n" +
                "\t[Id] [int] IDENTITY(1,1) NOT NULL,\n" +
                "\t[FechaE] [datetime] NULL,\n" +
                "\t[NumeroD] [varchar](20) NULL,\n" +
                "\t[CodUsua] [varchar](10) NOT NULL,\n" +
                "\t[Procesado] [bit] NOT NULL,\n" +
                "\t[NumeroC] [varchar](25) NULL,\n" +
                "\t[NroCargos] [int] NOT NULL,\n" +
                " CONSTRAINT [Ds_Barcode_NroConteo_IX0] PRIMARY KEY CLUSTERED \n" +
                "(\n" +
                "\t[Id] ASC\n" +
                ")WITH (PAD_INDEX = OFF, STATISTICS_NORECOMPUTE = OFF, IGNORE_DUP_KEY = OFF, ALLOW_ROW_LOCKS = ON, ALLOW_PAGE_LOCKS = ON, OPTIMIZE_FOR_SEQUENTIAL_KEY = OFF) ON [PRIMARY]\n" +
                ") ON [PRIMARY]\n" +
                "ALTER TABLE [dbo].[Ds_Barcode_NroConteo] ADD  DEFAULT ((0)) FOR [Procesado]\n" +
                "ALTER TABLE [dbo].[Ds_Barcode_NroConteo] ADD  DEFAULT ((0)) FOR [NroCargos]\n";
    }

    /**
     * Creates the counted-items table. EsUnidad is the 0/1 flag copied into SAITEMOPI.EsUnid by
     * GENERAR_DOC, where 1 sends the quantity to EXUNIDAD and 0 to EXISTEN. Defaults of 0 let
     * INSERT_CONTEO omit EsUnidad and esCargado.
     */
    public static String CREATE_TABLE_CONTEO_ITEMS(){
        return "CREATE TABLE [dbo].[Ds_Barcode_Conteo](\n" +
                "\t[Id] [int] IDENTITY(1,1) NOT NULL,\n" +
                "\t[CodUsua] [varchar](10) NOT NULL,\n" +
                "\t[CodItem] [varchar](15) NOT NULL,\n" +
                "\t[Descrip] [varchar](40) NOT NULL,\n" +
                "\t[CodUbic] [varchar](10) NOT NULL,\n" +
                "\t[Sistema] [decimal](28, 4) NOT NULL,\n" +
                "\t[Fisico] [decimal](28, 4) NOT NULL,\n" +
                "\t[Procesado] [bit] NOT NULL,\n" +
                "\t[NumeroD] [varchar](20) NULL,\n" +
                "\t[FechaE] [datetime] NULL,\n" +
                "\t[esCargado] [int] NOT NULL,\n" +
                "\t[EsUnidad] [int] NOT NULL,\n" +
                "\t[NumeroC] [varchar](25) NULL,\n" +
                " CONSTRAINT [Ds_Barcode_Conteo_IX0] PRIMARY KEY CLUSTERED \n" +
                "(\n" +
                "\t[Id] ASC\n" +
                ")WITH (PAD_INDEX = OFF, STATISTICS_NORECOMPUTE = OFF, IGNORE_DUP_KEY = OFF, ALLOW_ROW_LOCKS = ON, ALLOW_PAGE_LOCKS = ON, OPTIMIZE_FOR_SEQUENTIAL_KEY = OFF) ON [PRIMARY]\n" +
                ") ON [PRIMARY]\n" +
                "ALTER TABLE [dbo].[Ds_Barcode_Conteo] ADD  DEFAULT ((0)) FOR [Sistema]\n" +
                "ALTER TABLE [dbo].[Ds_Barcode_Conteo] ADD  DEFAULT ((0)) FOR [Fisico]\n" +
                "ALTER TABLE [dbo].[Ds_Barcode_Conteo] ADD  DEFAULT ((0)) FOR [Procesado]\n" +
                "ALTER TABLE [dbo].[Ds_Barcode_Conteo] ADD  DEFAULT ((0)) FOR [esCargado]\n" +
                "ALTER TABLE [dbo].[Ds_Barcode_Conteo] ADD  DEFAULT ((0)) FOR [EsUnidad]\n";
    }
    /**
     * Removes every open row of this user with that code. Rows already processed are kept.
     */
    public static String DELETE_CONTEO(String coditem) {
        return  "DELETE FROM [dbo].[Ds_Barcode_Conteo] WHERE CodUsua = '" + escape(global.idUsuario) + "' and Procesado = 0 AND CODITEM =  '" + escape(coditem) + "'";
    }
    public static String UPDATE_OPINV(String NumeorD,String Tipo) {
        // Runs the procedure built by CONVERTIR_OPESP_OPINV, which must already exist. 'Q' sets
        // stock to the count, 'O' adds it, and any other type only recomputes the SAPROD totals.
        return  " EXEC CONVERTIR_OPESP_OPINV @NUMEROD='" + escape(NumeorD) + "' , @TIPO='" + escape(Tipo) + "' ";
    }
}
