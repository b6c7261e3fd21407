/*
 * Shows the stock of one product at each location it is held, as a list. The host passes a product
 * code to UpdateTextViewsDataProductos, which always re-queries through readData. readData joins
 * SAEXIS with SAPROD and SADEPO over a connection from ConnectionMSSQL, refills the shared
 * existencias list and tells the adapter to redraw. onCreateView must run before any update,
 * because it sets the context and creates the adapter that readData notifies.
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
import com.valtatro.dsbarcode.ui.Consulta.modelos.Existencias;
import com.valtatro.dsbarcode.ui.RecyclerViewAdapters.ExistenciasAdapter;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class ExistenciasFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Context context;
    TextView tvCodigo;
    RecyclerView rv;
    RecyclerView.LayoutManager lm;
    RecyclerView.Adapter rva;

    /**
     * The adapter is built around this same list object, so it is only cleared and refilled, never
     * reassigned; a new list would leave the adapter drawing the old one.
     */
    ArrayList<Existencias> existencias = new ArrayList<>();

    private String mParam1;
    private String mParam2;

    public ExistenciasFragment() {
        // Required empty public constructor
    }
    /**
     * The two strings travel in the arguments Bundle and are read back into mParam1 and mParam2 by
     * onCreate.
     */
    public static ExistenciasFragment newInstance(String param1, String param2) {
        ExistenciasFragment fragment = new ExistenciasFragment();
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
        View view = inflater.inflate(R.layout.fragment_existencias, container, false);
        // context is first set here, so the Toast in readData needs onCreateView to have run.
        context = getActivity();
        lm = new LinearLayoutManager(context);
        rv = view.findViewById(R.id.rvExistencias);
        rv.setLayoutManager(lm);
        rva = new ExistenciasAdapter(context, existencias);
        rv.setAdapter(rva);



        return view;
    }

    private void readData(String codigo){
        ConnectionMSSQL connection = new ConnectionMSSQL();
        // try-with-resources closes the connection on both success and exception; the statement
        // and result set are not listed as resources.
        try (Connection conn = connection.conexionBD()) {
            PreparedStatement st = conn.prepareStatement("SELECT SX.CODPROD,SX.CODUBIC,  P.DESCRIP, D.Descrip AS Deposito  ,SX.EXISTEN, SX.EXUNIDAD FROM SAEXIS SX\n" +
                    "INNER JOIN SAPROD P ON P.CodProd=SX.CodProd\n" +
                    "INNER JOIN SADEPO D ON D.CodUbic=SX.CodUbic  " +
                    "WHERE  SX.CodProd=?");
            // The code is bound as parameter 1 instead of being joined into the SQL text.
            st.setString(1, codigo);

            ResultSet rs = st.executeQuery();
            // The list is cleared only after the query returns, so if the query throws, the
            // previous product's rows stay on screen.
            existencias.clear();
            // The first next() tests for any row and the do-while handles that row before
            // advancing; zero rows leaves the list empty.
            if(rs.next()){
                do {
                    String codprod = rs.getString("codprod");
                    String descrip = rs.getString("descrip");
                    String deposito = rs.getString("Deposito");
                    String codubic = rs.getString("CODUBIC");
                    BigDecimal existencia = rs.getBigDecimal("existen");
                    BigDecimal exunidad = rs.getBigDecimal("exunidad");
                    Existencias existencias1 = new Existencias(codprod, descrip, existencia, exunidad, codubic, deposito);
                    existencias.add(existencias1);
                }while (rs.next());
            }
            // Runs even when no row matched, so an unknown code visibly empties the list.
            rva.notifyDataSetChanged();

        }catch (Exception e){
            // Any exception, including failures inside ConnectionMSSQL, ends here: the message is
            // shown to the user and logged, and the list keeps its previous contents.
            Toast.makeText(context, "Error: "+e.getMessage(), Toast.LENGTH_LONG).show();
            Log.e("ErrorSQL", e.getMessage());
        }
    }

    public void UpdateTextViewsDataProductos(String codigo){
        readData(codigo);
    }
}
