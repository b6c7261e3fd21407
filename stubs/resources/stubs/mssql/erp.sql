-- SQL Server stand-in (not the real server): the ERP tables the app reads, with sample rows.
-- Run by H2 (MSSQLServer mode, schema dbo) each time the stand-in starts.

CREATE TABLE SACONF (
    CodSucu varchar(5) NOT NULL PRIMARY KEY,
    Descrip varchar(60),
    NroSerial varchar(20)
);

CREATE TABLE SAINSTA (
    CodInst varchar(10) NOT NULL PRIMARY KEY,
    Descrip varchar(40)
);

CREATE TABLE SAPROD (
    CodProd varchar(15) NOT NULL PRIMARY KEY,
    Descrip varchar(40) NOT NULL,
    Descrip2 varchar(40) DEFAULT '',
    Descrip3 varchar(40) DEFAULT '',
    CodInst varchar(10),
    Refere varchar(15) DEFAULT '',
    Activo smallint DEFAULT 1,
    EsEnser smallint DEFAULT 0,
    DEsCorrel smallint DEFAULT 0,
    DigitosC smallint DEFAULT 0,
    DEsSeri smallint DEFAULT 0,
    DEsComp smallint DEFAULT 0,
    DEsLote smallint DEFAULT 0,
    DEsVence smallint DEFAULT 0,
    EsExento smallint DEFAULT 0,
    ExDecimal smallint DEFAULT 0,
    EsPesa smallint DEFAULT 0,
    EsEmpaque smallint DEFAULT 0,
    Unidad varchar(3) DEFAULT 'UND',
    UndEmpaq varchar(3) DEFAULT '',
    CantEmpaq decimal(28,3) DEFAULT 0,
    Tara decimal(28,3) DEFAULT 0,
    Descto decimal(28,3) DEFAULT 0,
    Peso decimal(28,3) DEFAULT 0,
    Volumen decimal(28,3) DEFAULT 0,
    UndVol varchar(3) DEFAULT '',
    CostAct decimal(28,3) DEFAULT 0,
    CostPro decimal(28,3) DEFAULT 0,
    CostAnt decimal(28,3) DEFAULT 0,
    Existen decimal(28,3) DEFAULT 0,
    ExUnidad decimal(28,3) DEFAULT 0,
    Precio1 decimal(28,3) DEFAULT 0,
    Precio2 decimal(28,3) DEFAULT 0,
    Precio3 decimal(28,3) DEFAULT 0,
    PrecioU decimal(28,3) DEFAULT 0,
    PrecioU2 decimal(28,3) DEFAULT 0,
    PrecioU3 decimal(28,3) DEFAULT 0,
    PrecioI1 decimal(28,3) DEFAULT 0,
    PrecioI2 decimal(28,3) DEFAULT 0,
    PrecioI3 decimal(28,3) DEFAULT 0,
    PrecioIU1 decimal(28,3) DEFAULT 0,
    PrecioIU2 decimal(28,3) DEFAULT 0,
    PrecioIU3 decimal(28,3) DEFAULT 0
);

-- Tax rates per product, in percent (read by FN_ADM_TAXPRODUCT).
CREATE TABLE SATAXPRD (
    CodProd varchar(15) NOT NULL,
    CodTaxs varchar(5) NOT NULL,
    Monto decimal(28,3) NOT NULL,
    PRIMARY KEY (CodProd, CodTaxs)
);

CREATE VIEW VW_ADM_PRODUCTOS AS
    SELECT P.*, TRIM(P.Descrip + ' ' + P.Descrip2 + ' ' + P.Descrip3) AS DescripAll FROM SAPROD P;

CREATE TABLE SACODBAR (
    CodProd varchar(15) NOT NULL,
    CodAlte varchar(25) NOT NULL,
    PRIMARY KEY (CodProd, CodAlte)
);

CREATE TABLE SADEPO (
    CodUbic varchar(10) NOT NULL PRIMARY KEY,
    Descrip varchar(40)
);

CREATE TABLE SAEXIS (
    CodSucu varchar(5) DEFAULT '00000',
    CodProd varchar(15) NOT NULL,
    CodUbic varchar(10) NOT NULL,
    Existen decimal(28,3) DEFAULT 0,
    ExUnidad decimal(28,3) DEFAULT 0,
    PRIMARY KEY (CodProd, CodUbic)
);

CREATE TABLE SACORRELSIS (
    CodSucu varchar(5) NOT NULL,
    FieldName varchar(20) NOT NULL,
    ValueInt int DEFAULT 0,
    Desde int DEFAULT 0,
    Hasta int DEFAULT 0,
    LenCorrel smallint DEFAULT 0,
    PRIMARY KEY (CodSucu, FieldName)
);

CREATE TABLE SAOPEI (
    CodSucu varchar(5) NOT NULL,
    TipoOpI varchar(1) NOT NULL,
    NumeroD varchar(20) NOT NULL,
    CodEsta varchar(10),
    CodUsua varchar(10),
    Signo smallint,
    Monto decimal(28,3) DEFAULT 0,
    FechaE datetime,
    FechaV datetime,
    Autori varchar(40),
    Respon varchar(40),
    PRIMARY KEY (CodSucu, TipoOpI, NumeroD)
);

CREATE TABLE SAITEMOPI (
    CodSucu varchar(5) NOT NULL,
    TipoOpI varchar(1) NOT NULL,
    NumeroD varchar(20) NOT NULL,
    NroLinea int NOT NULL,
    CodItem varchar(15),
    CodUbic varchar(10),
    Descrip1 varchar(40),
    Cantidad decimal(28,3) DEFAULT 0,
    ExistAnt decimal(28,3) DEFAULT 0,
    Costo decimal(28,3) DEFAULT 0,
    TotalItem decimal(28,3) DEFAULT 0,
    FechaE datetime,
    FechaL datetime,
    EsUnid smallint NOT NULL DEFAULT 0,
    PRIMARY KEY (CodSucu, TipoOpI, NumeroD, NroLinea)
);

CREATE TABLE SSUSRS (
    CodUsua varchar(10) NOT NULL PRIMARY KEY,
    Descrip varchar(40),
    Password varchar(40)
);

CREATE ALIAS FN_ADM_TAXPRODUCT FOR 'stubs.mssql.ErpFunctions.taxProduct';

INSERT INTO SACONF (CodSucu, Descrip, NroSerial) VALUES ('00000', 'COMERCIAL VALTATRO DEMO, C.A.', 'SN-2024-000123');

INSERT INTO SAINSTA (CodInst, Descrip) VALUES ('1', 'VIVERES'), ('2', 'LIMPIEZA'), ('3', 'CUIDADO PERSONAL');

-- P001 is tax-exempt; P002 is sold by the unit or in boxes of 12.
INSERT INTO SAPROD (CodProd, Descrip, Descrip2, CodInst, EsExento, EsEmpaque, Unidad, UndEmpaq, CantEmpaq,
        CostAct, CostPro, CostAnt, Existen, ExUnidad, Precio1, Precio2, Precio3, PrecioU, PrecioU2, PrecioU3) VALUES
    ('P001', 'ARROZ BLANCO 1KG', 'TIPO I', '1', 1, 0, 'UND', '', 0,
        1.200, 1.150, 1.100, 60, 0, 1.800, 1.700, 1.600, 1.800, 1.700, 1.600),
    ('P002', 'DETERGENTE EN POLVO 500G', '', '2', 0, 1, 'UND', 'CAJ', 12,
        2.500, 2.400, 2.300, 24, 6, 36.000, 34.000, 32.000, 3.500, 3.300, 3.100),
    ('P003', 'ACEITE VEGETAL 1L', '', '1', 0, 0, 'UND', '', 0,
        3.000, 2.900, 2.800, 15, 0, 4.500, 4.300, 4.100, 4.500, 4.300, 4.100),
    ('P004', 'JABON DE TOCADOR 90G', 'AVENA', '3', 0, 0, 'UND', '', 0,
        0.800, 0.750, 0.700, 40, 0, 1.200, 1.100, 1.000, 1.200, 1.100, 1.000);

INSERT INTO SATAXPRD (CodProd, CodTaxs, Monto) VALUES ('P002', 'IVA', 16), ('P003', 'IVA', 16), ('P004', 'IVA', 16);

INSERT INTO SACODBAR (CodProd, CodAlte) VALUES
    ('P001', 'P001'), ('P001', '7591001000011'),
    ('P002', 'P002'), ('P002', '7591002000028'), ('P002', '17591002000025'),
    ('P003', 'P003'), ('P003', '7591003000035'),
    ('P004', 'P004'), ('P004', '7591004000042');

INSERT INTO SADEPO (CodUbic, Descrip) VALUES ('01', 'DEPOSITO PRINCIPAL'), ('02', 'TIENDA');

INSERT INTO SAEXIS (CodSucu, CodProd, CodUbic, Existen, ExUnidad) VALUES
    ('00000', 'P001', '01', 50, 0), ('00000', 'P001', '02', 10, 0),
    ('00000', 'P002', '01', 20, 6), ('00000', 'P002', '02', 4, 0),
    ('00000', 'P003', '01', 15, 0),
    ('00000', 'P004', '01', 30, 0), ('00000', 'P004', '02', 10, 0);

INSERT INTO SACORRELSIS (CodSucu, FieldName, ValueInt, Desde, Hasta, LenCorrel) VALUES
    ('00000', 'PrxOpIEsp', 1, 0, 0, 8), ('00000', 'PrxAjust', 1, 0, 0, 8), ('00000', 'PrxCargo', 1, 0, 0, 8);

INSERT INTO SSUSRS (CodUsua, Descrip, Password) VALUES ('ADMIN', 'ADMINISTRADOR', '123');
