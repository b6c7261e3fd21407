/*
 * Builds the main menu from its binding and gives each card a click listener that starts one
 * activity through abrir.
 */
package com.valtatro.dsbarcode.ui.transform;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.valtatro.dsbarcode.databinding.FragmentTransformBinding;
import com.valtatro.dsbarcode.ui.func.AsignarActivity;
import com.valtatro.dsbarcode.ui.func.ConteoActivity;
import com.valtatro.dsbarcode.ui.func.OperacionesActivity;
import com.valtatro.dsbarcode.ui.func.OperacionesInvActivity;
import com.valtatro.dsbarcode.ui.func.PrintActivity;

/**
 * Main menu: each card opens its screen.
 */
public class TransformFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Card to screen: cvConsult opens OperacionesInvActivity, cvOperacionesInv opens
        // OperacionesActivity, cvCount opens ConteoActivity, cvBarcode opens AsignarActivity and
        // cvReport opens PrintActivity.
        FragmentTransformBinding binding = FragmentTransformBinding.inflate(inflater, container, false);
        binding.cvConsult.setOnClickListener(v -> abrir(OperacionesInvActivity.class));
        binding.cvCount.setOnClickListener(v -> abrir(ConteoActivity.class));
        binding.cvBarcode.setOnClickListener(v -> abrir(AsignarActivity.class));
        binding.cvOperacionesInv.setOnClickListener(v -> abrir(OperacionesActivity.class));
        binding.cvReport.setOnClickListener(v -> abrir(PrintActivity.class));
        return binding.getRoot();
    }

    /**
     * Uses getContext(), so it must run while the fragment is attached; the clicks come from the
     * fragment's own views.
     */
    private void abrir(Class<?> activity) {
        startActivity(new Intent(getContext(), activity));
    }
}
