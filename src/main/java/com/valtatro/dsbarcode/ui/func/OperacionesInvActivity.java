/*
 * Looks up a product by a code that is typed, ended with a scanner's Enter key, or read by the
 * camera, and shows its data on three tabbed pages. A code is first checked against the database,
 * then resolved to the product's CodProd, which is stored in tvcodprod; every page refresh reads
 * the code from that view. A lookup fills only the General page at once. The other pages, and
 * General again, are refilled whenever a page or tab is selected: tvcodprod is resolved once more
 * and passed to the page fragment's UpdateTextViewsDataProductos. All database work runs
 * synchronously through ConnectionMSSQL, and most failures are reported by toasts.
 */
package com.valtatro.dsbarcode.ui.func;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;
import com.valtatro.dsbarcode.R;
import com.valtatro.dsbarcode.controller.mssql.ConnectionMSSQL;
import com.valtatro.dsbarcode.databinding.ActivityOperacionesInvBinding;
import com.valtatro.dsbarcode.ui.Consulta.ExistenciasFragment;
import com.valtatro.dsbarcode.ui.Consulta.GeneralFragment;
import com.valtatro.dsbarcode.ui.Consulta.PreciosFragment;
import com.valtatro.dsbarcode.ui.Consulta.ViewPagerAdapter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class OperacionesInvActivity extends AppCompatActivity {
    ActivityOperacionesInvBinding binding;
    /**
     * Each query method gets its connection from conexionBD and closes it through
     * try-with-resources.
     */
    ConnectionMSSQL connection = new ConnectionMSSQL();
    Context context;
    GeneralFragment fragment1 = new GeneralFragment();
    ExistenciasFragment fragment2 = new ExistenciasFragment();
    PreciosFragment fragment3 = new PreciosFragment();
    private ViewPagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = ActivityOperacionesInvBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        context = getApplicationContext();
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        // Page order is the order of the addFragment calls, and it must match the tab labels and
        // the positions handled in LlenarData: 0 General, 1 Existencias, 2 Precios.
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getLifecycle());
        pagerAdapter.addFragment(new GeneralFragment());
        pagerAdapter.addFragment(new ExistenciasFragment());
        pagerAdapter.addFragment(new PreciosFragment());
        viewPager.setAdapter(pagerAdapter);
        // All three pages are built up front: a page is filled when it gets selected, which is
        // before a page not yet built would have its views.
        viewPager.setOffscreenPageLimit(2);

        // Focus stays on etCodigo and the buttons are made non-focusable, so keystrokes from a
        // scanner that types like a keyboard land in the code field.
        binding.etCodigo.requestFocus();
        binding.btnLeerBd.setFocusable(false);
        binding.btnLeerBd.setFocusable(false);
        binding.tbCamara.setFocusable(false);
        binding.etCodigo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter starts a lookup, so one press does not run it
                // twice. Returning true consumes Enter, while every other key returns false so the
                // field still handles normal typing.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            // The raw text is stored first. LeerBdConCodigo replaces it with the
                            // resolved CodProd on success; otherwise it stays as typed and is
                            // resolved again on the next page change.
                            binding.tvcodprod.setText(binding.etCodigo.getText().toString());
                            LeerBdConCodigo();
                            binding.etCodigo.requestFocus();
                            binding.btnLeerBd.setFocusable(false);
                            binding.btnLeerBd.setFocusable(false);
                            binding.tbCamara.setFocusable(false);
                            return true;
                        default:
                            break;
                    }
                    binding.etCodigo.requestFocus();
                    return false;
                }
                binding.etCodigo.requestFocus();
                return false;
            }
        });

        // Tab positions 0 to 2 get fixed labels that follow the addFragment order above.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int i) {

                switch (i) {
                    case 0:
                        tab.setText("General");
                        break;
                    case 1:
                        tab.setText("Existencias");
                        break;
                    case 2:
                        tab.setText("Precios");
                        break;

                }

            }
        });
        tabLayoutMediator.attach();

        // With the mediator attached, choosing a tab also moves the pager, so this callback and
        // the tab listener below can both refill the same page for a single selection.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                String codigo;
                switch (position) {
                    case 0:
                        // An empty tvcodprod means no code has been entered yet, so nothing is
                        // looked up. Exceptions from the lookup or the fragment update are dropped
                        // without a message.
                        try {
                            if (!binding.tvcodprod.getText().toString().isEmpty()) {
                                codigo = ConseguirCodigo(binding.tvcodprod.getText().toString());
                                LlenarData(0, codigo);
                            }
                        } catch (Exception ignored) {
                        }
                        break;
                    case 1:
                        try {
                            if (!binding.tvcodprod.getText().toString().isEmpty()) {
                                codigo = ConseguirCodigo(binding.tvcodprod.getText().toString());
                                LlenarData(1, codigo);
                            }
                        } catch (Exception ignored) {
                        }
                        break;
                    case 2:
                        try {
                            if (!binding.tvcodprod.getText().toString().isEmpty()) {
                                codigo = ConseguirCodigo(binding.tvcodprod.getText().toString());
                                LlenarData(2, codigo);
                            }
                        } catch (Exception ignored) {
                        }
                        break;

                }
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String codigo;
                // tab.getPosition() equals the page index because the mediator creates one tab per
                // page, in order.
                if (!binding.tvcodprod.getText().toString().isEmpty()) {
                    codigo = ConseguirCodigo(binding.tvcodprod.getText().toString());
                    LlenarData(tab.getPosition(), codigo);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.btnLeerCodigo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                escanear();
            }
        });

        binding.tbCamara.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The scan button exists only while the camera toggle is on. INVISIBLE, not GONE,
                // keeps the layout from shifting when the toggle changes.
                if (isChecked) {
                    binding.btnLeerCodigo.setVisibility(View.VISIBLE);
                    binding.btnLeerCodigo.setEnabled(true);
                } else {
                    binding.btnLeerCodigo.setVisibility(View.INVISIBLE);
                    binding.btnLeerCodigo.setEnabled(false);
                }
            }
        });
        binding.btnLeerBd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LeerBdConCodigo();

            }
        });

    }

    /**
     * Registering in a field initializer means registration happens before the activity starts,
     * which registerForActivityResult requires. Null contents means the scan was cancelled;
     * otherwise the scanned text goes into etCodigo and follows the same lookup as the button.
     */
    private final ActivityResultLauncher<ScanOptions> barcodeLauncher = registerForActivityResult(new ScanContract(),
            result -> {
                if (result.getContents() == null) {
                    Toast.makeText(OperacionesInvActivity.this, "CANCELADO", Toast.LENGTH_SHORT).show();
                } else {
                    binding.etCodigo.setText(result.getContents());
                    LeerBdConCodigo();
                }
            });

    public void escanear() {
        // Clearing the field first means a cancelled scan leaves it empty instead of holding the
        // previous code.
        binding.etCodigo.setText("");
        ScanOptions options = new ScanOptions();
        options.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES);
        options.setPrompt("ESCANEAR CODIGO");
        options.setCameraId(0);
        options.setOrientationLocked(false);
        options.setBeepEnabled(false);
        options.setCaptureActivity(CaptureActivityPortrait.class);
        options.setBarcodeImageEnabled(false);
        barcodeLauncher.launch(options);

    }

    /**
     * The query matches either an alternate code in SACODBAR or the main CodProd, so a product with
     * no SACODBAR row is still found by its own CodProd.
     * Returns false, after a toast, on no match or on any exception.
     */
    public boolean VerificarProducto(String codigo) {
        try (Connection conn = connection.conexionBD()) {
            // Only the existence of a row is used here. ConseguirCodigo repeats this query to read
            // the CodProd.
            PreparedStatement stm = conn.prepareStatement("SELECT TOP 1 P.CodProd FROM VW_ADM_PRODUCTOS P WITH (NOLOCK) LEFT JOIN SACODBAR C ON P.CODPROD=C.CODPROD  WHERE (C.CodAlte=? OR P.CodProd=?)");
            stm.setString(1, codigo);
            stm.setString(2, codigo);
            ResultSet rs = stm.executeQuery();
            if (rs.next()) return true;
            Toast.makeText(getApplicationContext(), "NO SE ENCONTRO EL PRODUCTO", Toast.LENGTH_SHORT).show();

        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Resolves a typed or scanned code to the product's CodProd using the same query as
     * VerificarProducto. When the code equals P.CodProd, every joined SACODBAR row carries that
     * same CodProd, so the result is the same whichever row TOP 1 returns. Returns null after a
     * toast on no match or on any exception.
     */
    public String ConseguirCodigo(String codigo) {
        try (Connection conn = connection.conexionBD()) {
            PreparedStatement stm = conn.prepareStatement("SELECT TOP 1 P.CodProd FROM VW_ADM_PRODUCTOS P WITH (NOLOCK) LEFT JOIN SACODBAR C ON P.CODPROD=C.CODPROD  WHERE (C.CodAlte=? OR P.CodProd=?)");
            stm.setString(1, codigo);
            stm.setString(2, codigo);
            ResultSet rs = stm.executeQuery();
            if (rs.next()) {
                return rs.getString("CodProd");
            }
            Toast.makeText(getApplicationContext(), "NO SE ENCONTRO EL PRODUCTO", Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return null;
    }


    /**
     * Runs the query twice: VerificarProducto decides whether to continue and shows the not-found
     * toast, then ConseguirCodigo fetches the CodProd. Only the General page is refreshed now, and
     * only if it is the page in view. tvcodprod then holds the resolved code, so later page or tab
     * changes refill the other pages from it.
     */
    private void LeerBdConCodigo() {
        try {
            if (!binding.etCodigo.getText().toString().isEmpty()) {
                if (VerificarProducto(binding.etCodigo.getText().toString())) {
                    String codigo = ConseguirCodigo(binding.etCodigo.getText().toString());
                    Fragment fragment = pagerAdapter.getFragment(viewPager.getCurrentItem());
                    if (fragment instanceof GeneralFragment) {
                        ((GeneralFragment) fragment).UpdateTextViewsDataProductos(codigo);
                    }
                    binding.tvcodprod.setText(codigo);
                }

            } else {
                Toast.makeText(getApplicationContext(), "Llene el campo Codigo", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * position chooses which fragment type is expected, but the fragment itself is taken from the
     * page currently in view. The instanceof check turns the call into a no-op when the two do not
     * agree.
     */
    private void LlenarData(int position, String codigo) {
        switch (position) {
            case 0:
                Fragment fragment = pagerAdapter.getFragment(viewPager.getCurrentItem());
                if (fragment instanceof GeneralFragment) {
                    ((GeneralFragment) fragment).UpdateTextViewsDataProductos(codigo);
                }
                break;
            case 1:
                Fragment fragment1 = pagerAdapter.getFragment(viewPager.getCurrentItem());
                if (fragment1 instanceof ExistenciasFragment) {
                    ((ExistenciasFragment) fragment1).UpdateTextViewsDataProductos(codigo);
                }
                break;
            case 2:
                Fragment fragment2 = pagerAdapter.getFragment(viewPager.getCurrentItem());
                if (fragment2 instanceof PreciosFragment) {
                    ((PreciosFragment) fragment2).UpdateTextViewsDataProductos(codigo);
                }
                break;

        }
    }
}
