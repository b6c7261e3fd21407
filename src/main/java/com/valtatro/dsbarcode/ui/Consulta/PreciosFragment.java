/*
 * Shows the costs and prices of one product. These are three base prices, the same three with tax,
 * three reference prices, and unit-level versions held in a row group that is visible only for
 * products that use packaging. UpdateTextViewsDataProductos uses the same skip-if-already-shown
 * check as the general view. llenarDatos loads the product through a new Func and formats amounts
 * with es-ES and two decimals. For products that are not tax-exempt, it calls calcularImp once per
 * price, and each call opens its own connection and runs the SQL built by
 * QueryMSSQL.CALCULAR_PRECIO_IMP.
 */
package com.valtatro.dsbarcode.ui.Consulta;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.valtatro.dsbarcode.R;
import com.valtatro.dsbarcode.controller.mssql.ConnectionMSSQL;
import com.valtatro.dsbarcode.controller.mssql.QueryMSSQL;
import com.valtatro.dsbarcode.ui.Consulta.modelos.Productos;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.NumberFormat;
import java.util.Locale;

public class PreciosFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * All are bound in onCreateView and are null before it, so UpdateTextViewsDataProductos must
     * not run earlier.
     */
    TextView tvCodprod, tvDescrip, tvCostoAct, tvCostoAnt, tvCostoPro, tvPrecio1, tvPrecio2, tvPrecio3, tvPrecio1U, tvPrecio2U, tvPrecio3U
            , tvPrecio1refU, tvPrecio2refU, TvPrecio3ref, tvPrecio3refU, tvPrecio1i, tvPrecio2i, tvPrecio3i, tvPrecio1iU, tvPrecio2iU, tvPrecio3iU
            , tvPrecio1ref, tvPrecio2ref;
    Context context;
    /**
     * The row group holding the unit-level prices, shown or hidden per product in llenarDatos.
     */
    LinearLayout linearLayout;

    private String mParam1;
    private String mParam2;

    public PreciosFragment() {
        // Required empty public constructor
    }

    public static PreciosFragment newInstance(String param1, String param2) {
        PreciosFragment fragment = new PreciosFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the other two fragments, context is taken here in onCreate, before the view
        // exists.
        context = getActivity();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_precios, container, false);
        tvCodprod = view.findViewById(R.id.tv_codigo_precios);
        tvCostoAct = view.findViewById(R.id.tv_costo_actual);
        tvCostoAnt = view.findViewById(R.id.tv_costo_anterior);
        tvCostoPro = view.findViewById(R.id.tv_costo_promedio);
        tvPrecio1 = view.findViewById(R.id.tv_precio_1);
        tvPrecio2 = view.findViewById(R.id.tv_precio_2);
        tvPrecio3 = view.findViewById(R.id.tv_precio_3);
        tvPrecio1i = view.findViewById(R.id.tv_precio_imp_1);
        tvPrecio2i = view.findViewById(R.id.tv_precio_imp_2);
        tvPrecio3i = view.findViewById(R.id.tv_precio_imp_3);
        tvPrecio1ref = view.findViewById(R.id.tv_precio_ref_1);
        tvPrecio2ref = view.findViewById(R.id.tv_precio_ref_2);
        TvPrecio3ref = view.findViewById(R.id.tv_precio_ref_3);
        tvPrecio1U = view.findViewById(R.id.tv_precio_u1);
        tvPrecio2U = view.findViewById(R.id.tv_precio_u2);
        tvPrecio3U = view.findViewById(R.id.tv_precio_u3);
        tvPrecio1iU = view.findViewById(R.id.tv_precio_imp_u1);
        tvPrecio2iU = view.findViewById(R.id.tv_precio_imp_u2);
        tvPrecio3iU = view.findViewById(R.id.tv_precio_imp_u3);
        tvPrecio1refU = view.findViewById(R.id.tv_precio_ref_u1);
        tvPrecio2refU = view.findViewById(R.id.tv_precio_ref_u2);
        tvPrecio3refU = view.findViewById(R.id.tv_precio_ref_u3);
        linearLayout = view.findViewById(R.id.linearLayoutUnidad);
        tvDescrip = view.findViewById(R.id.tv_descrip_precios);

        return view;

    }

    /**
     * Reloads only when nothing is shown yet or the shown CodProd differs from the requested code.
     */
    public void UpdateTextViewsDataProductos(String codigo){
        if(!tvCodprod.getText().toString().isEmpty()){
            if(!tvCodprod.getText().toString().equals(codigo)){
                llenarDatos(codigo);
            }
        }else{
            llenarDatos(codigo);
        }
    }

    /**
     * Returns the tax amount, not the price with tax, read from MTOTAX in the first row. An
     * SQLException gives NaN, and a query with no rows gives 0. Only SQLException is caught here,
     * so other exceptions reach the caller.
     */
    private double calcularImp(String codigo, double precio){
        ConnectionMSSQL conn = new ConnectionMSSQL();
        try (Connection con = conn.conexionBD()) {
            Statement stm = con.createStatement();
            // The SQL text comes whole from QueryMSSQL with the code and price already in it; no
            // parameters are bound here.
            ResultSet rs = stm.executeQuery(QueryMSSQL.CALCULAR_PRECIO_IMP(codigo, precio));
            if(rs.next()){
                return rs.getDouble("MTOTAX");
            }
        }catch (SQLException e){
            Log.e("Error", e.getMessage());
            // no tax known: the price with tax shows NaN rather than the price without it
            Toast.makeText(context, "Error: "+e.getMessage(), Toast.LENGTH_LONG).show();
            return Double.NaN;
        }
        // Reached when the query returned no row. The caller then adds 0, so the price with tax
        // equals the base price.
        return 0;
    }

    private void llenarDatos(String codigo){
        // A new Func, with its own ConnectionMSSQL, is built on every reload.
        Func f = new Func();
        Locale locale = new Locale("es","ES");
        NumberFormat nf = NumberFormat.getNumberInstance(locale);
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);
        Productos productos = f.LeerProductos(codigo, context);
        // product not found or query failed
        if (productos == null) return;

        tvDescrip.setText(productos.getDescrip());
        tvCodprod.setText(productos.getCodprod());
        tvCostoAct.setText(nf.format(productos.getCostoAct()));
        tvCostoAnt.setText(nf.format(productos.getCostoAnt()));
        tvCostoPro.setText(nf.format(productos.getCostoPro()));

        tvPrecio1.setText(nf.format(productos.getPrecio1()));
        tvPrecio2.setText(nf.format(productos.getPrecio2()));
        tvPrecio3.setText(nf.format(productos.getPrecio3()));

        String precioi1, precioi2, precioi3;
        // Exento exactly 1 copies the base prices and makes no extra queries. Otherwise each price
        // makes one round-trip: precio1 100 with MTOTAX 16 gives 116, shown as "116,00". A NaN
        // from calcularImp makes the sum NaN, which the formatter prints as its NaN symbol.
        if(productos.getExento() == 1){
            precioi1 = nf.format(productos.getPrecio1());
            precioi2 = nf.format(productos.getPrecio2());
            precioi3 = nf.format(productos.getPrecio3());
        }else{
            precioi1 = nf.format(productos.getPrecio1()+calcularImp(codigo, productos.getPrecio1()));
            precioi2 = nf.format(productos.getPrecio2()+calcularImp(codigo, productos.getPrecio2()));
            precioi3 = nf.format(productos.getPrecio3()+calcularImp(codigo, productos.getPrecio3()));
            Toast.makeText(context, ""+precioi1+":"+precioi2+":"+precioi3, Toast.LENGTH_SHORT).show();
        }
        tvPrecio1i.setText(precioi1);
        tvPrecio2i.setText(precioi2);
        tvPrecio3i.setText(precioi3);

        tvPrecio1ref.setText(nf.format(productos.getPrecioi1()));
        tvPrecio2ref.setText(nf.format(productos.getPrecioi2()));
        TvPrecio3ref.setText(nf.format(productos.getPrecioi3()));

        // Only UsaEmpaque exactly 1 fills and shows the unit rows; any other value hides them
        // without clearing their text.
        if(productos.getUsaEmpaque() == 1){
            linearLayout.setVisibility(View.VISIBLE);
            tvPrecio1U.setText(nf.format(productos.getPrecioU1()));
            tvPrecio2U.setText(nf.format(productos.getPrecioU2()));
            tvPrecio3U.setText(nf.format(productos.getPrecioU3()));

            tvPrecio1iU.setText(nf.format(productos.getPrecioiU1()));
            tvPrecio2iU.setText(nf.format(productos.getPrecioiU2()));
            tvPrecio3iU.setText(nf.format(productos.getPrecioiU3()));

            tvPrecio1refU.setText(nf.format(productos.getPrecioiU1()));
            tvPrecio2refU.setText(nf.format(productos.getPrecioiU2()));
            tvPrecio3refU.setText(nf.format(productos.getPrecioiU3()));
        }else{
            // INVISIBLE keeps the group's space in the layout, unlike GONE, so the screen does not
            // shift between products.
            linearLayout.setVisibility(View.INVISIBLE);
        }

    }

}
