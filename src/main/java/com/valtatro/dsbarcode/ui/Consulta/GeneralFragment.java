/*
 * Shows general data for one product: code, description, stock, instance, five yes/no flags and
 * the list of its barcodes. UpdateTextViewsDataProductos is the entry point and skips the reload
 * when the code already shown equals the one asked for. Otherwise llenarDatos fetches the product
 * through Func.LeerProductos, fills the text views, then calls readData to load barcodes from
 * SACODBAR into the shared list behind RvBarcodeAdapter. The views and adapter are bound in
 * onCreateView, so updates may only come after the view exists.
 */
package com.valtatro.dsbarcode.ui.Consulta;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtatro.dsbarcode.R;
import com.valtatro.dsbarcode.controller.mssql.ConnectionMSSQL;
import com.valtatro.dsbarcode.ui.Consulta.modelos.Barcode;
import com.valtatro.dsbarcode.ui.Consulta.modelos.Productos;
import com.valtatro.dsbarcode.ui.RecyclerViewAdapters.RvBarcodeAdapter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GeneralFragment extends Fragment {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Bound in onCreateView and null before it; calling the update method earlier fails on
     * tvCodprod.
     */
    TextView tvCodprod, tvDescrip, tvExistencia, tvInstacia, tvExento, tvUsaEmpaque, tvUsaLotes, tvComp, tvSeri;
    Context context;
    RecyclerView.LayoutManager lm;
    RecyclerView rv;
    /**
     * Shared with RvBarcodeAdapter, so readData clears and refills it in place.
     */
    List<Barcode> barcodes = new ArrayList<>();
    RecyclerView.Adapter rva;
    /**
     * One Func is reused for every lookup this fragment makes.
     */
    Func f = new Func();

    private String mParam1;
    private String mParam2;

    public GeneralFragment() {
    }

    public static GeneralFragment newInstance(String param1, String param2) {
        GeneralFragment fragment = new GeneralFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_general, container, false);
        tvCodprod = view.findViewById(R.id.tv_codigo);
        tvDescrip = view.findViewById(R.id.tv_descrip);
        tvExistencia = view.findViewById(R.id.tv_existencia);
        tvInstacia = view.findViewById(R.id.tv_Instacia);
        tvExento = view.findViewById(R.id.tvExento);
        tvUsaEmpaque = view.findViewById(R.id.tvEmpaque);
        tvUsaLotes = view.findViewById(R.id.tvLote);
        tvComp = view.findViewById(R.id.tvComp);
        tvSeri = view.findViewById(R.id.tvSerial);
        // context is set here rather than in onCreate; Func and readData use it for their Toasts.
        context = getActivity();
        lm = new LinearLayoutManager(context);
        rv = view.findViewById(R.id.rvBarcode);
        rv.setLayoutManager(lm);
        rva = new RvBarcodeAdapter(context, barcodes);
        rv.setAdapter(rva);
        return view;
    }

    /**
     * The check compares against the CodProd that the view shows, not the text that was scanned.
     * With "A100" shown, asking for "A100" again does nothing, but scanning a barcode of that same
     * product does not equal "A100" and reloads.
     */
    public void UpdateTextViewsDataProductos(String codprod){
        if(!tvCodprod.getText().toString().isEmpty()){
            if(!tvCodprod.getText().toString().equals(codprod)){
                llenarDatos(codprod);
            }
        }else{
            llenarDatos(codprod);
        }
    }

    private void llenarDatos(String codprod){
        // es-ES formats with a comma for decimals and a period for grouping: 12345.5 becomes
        // "12.345,50".
        Locale locale = new Locale("es","ES");
        NumberFormat nf = NumberFormat.getNumberInstance(locale);
        // Setting both minimum and maximum to 2 forces exactly two decimals: 3.456 becomes "3,46"
        // and 5 becomes "5,00".
        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);

        Productos productos = f.LeerProductos(codprod, context);
        // product not found or query failed
        if (productos == null) return;
        tvCodprod.setText(productos.getCodprod());
        tvDescrip.setText(productos.getDescrip());
        tvExistencia.setText(nf.format(productos.getExisten()));
        tvInstacia.setText(productos.getInstacia());

        String exento;
        String empaque;
        String lote;
        String comp;
        String serial;

        // Each flag shows SI only when it equals exactly 1; 0 or any other value shows NO.
        if(productos.getExento() == 1)
            exento = "SI";
        else exento = "NO";
        if(productos.getUsaEmpaque() == 1)
            empaque = "SI";
        else empaque = "NO";
        if(productos.getDeslote() == 1)
            lote = "SI";
        else lote = "NO";
        if(productos.getDesComp() == 1)
            comp = "SI";
        else comp = "NO";
        if(productos.getDesSeri() == 1)
            serial = "SI";
        else serial = "NO";

        tvExento.setText(exento);
        tvUsaEmpaque.setText(empaque);
        tvUsaLotes.setText(lote);
        tvComp.setText(comp);
        tvSeri.setText(serial);

        // Barcodes load only after the product was found. On the null return above, the list keeps
        // the previous product's rows.
        readData(codprod);
    }

    private void readData(String codigo){
        ConnectionMSSQL connection = new ConnectionMSSQL();
        try (Connection conn = connection.conexionBD()) {
            // The INNER JOIN means a product with no SACODBAR row returns nothing, so its barcode
            // list is empty.
            PreparedStatement st = conn.prepareStatement("SELECT p.descrip, p.codprod, c.codalte " +
                    " from  VW_ADM_PRODUCTOS P WITH (NOLOCK) INNER JOIN SACODBAR C ON P.CODPROD=C.CODPROD " +
                    " WHERE (P.EsEnser=0) AND (P.Activo>0)  AND (P.CODPROD=C.CODPROD) AND (C.CodAlte=? OR P.CodProd=?)");
            // readData receives the code as it was requested, not the CodProd that was found. A
            // scanned barcode matches only its own row through C.CodAlte, so the list shows just
            // that barcode. A product code matches P.CodProd and lists every barcode of that
            // product.
            st.setString(1, codigo);
            st.setString(2, codigo);

            ResultSet rs = st.executeQuery();
            // Cleared only after the query succeeds; on an exception the old rows stay on screen.
            barcodes.clear();
            if(rs.next()){
                do {
                    String codprod = rs.getString("codprod");
                    String descrip = rs.getString("descrip");
                    String codalte = rs.getString("codalte");
                    Barcode barcode = new Barcode (codprod, codalte, descrip);
                    barcodes.add(barcode);
                }while (rs.next());
            }
            rva.notifyDataSetChanged();

        }catch (Exception e){
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            Log.e("ErrorSQL", e.getMessage());
        }
    }
}
