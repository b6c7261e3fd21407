/*
 * Shows the main menu. It inflates the activity layout and, on first creation, places a
 * TransformFragment in the app bar's container.
 */
package com.valtatro.dsbarcode;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valtatro.dsbarcode.databinding.ActivityMainBinding;
import com.valtatro.dsbarcode.ui.transform.TransformFragment;

/**
 * Main menu after login, hosted in app_bar_main.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This runs only on a fresh start; after recreation the fragment manager restores the
        // fragment it saved.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.appBarMain.container.getId(), new TransformFragment())
                    .commit();
        }
    }
}
