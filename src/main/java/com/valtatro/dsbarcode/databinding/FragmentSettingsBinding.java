/*
 * Gives typed access to the one Button and one TextView of a LinearLayout settings screen. Calls
 * run from inflate to bind: bind looks up btnConnection before text_settings and builds the object
 * only when both exist. Otherwise it throws, naming the first one that is absent.
 */
package com.valtatro.dsbarcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtatro.dsbarcode.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConnection;

  @NonNull
  public final TextView textSettings;

  /**
   * Private; bind is the only caller, and it passes both children after checking them for null.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btnConnection,
      @NonNull TextView textSettings) {
    this.rootView = rootView;
    this.btnConnection = btnConnection;
    this.textSettings = textSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root; a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // attachToParent true with a null parent makes addView fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btnConnection;
      Button btnConnection = ViewBindings.findChildViewById(rootView, id);
      if (btnConnection == null) {
        break missingId;
      }

      // The layout id is in snake case while the field is in camel case; a mismatch in the layout
      // file's id surfaces here as the missing name.
      id = R.id.text_settings;
      TextView textSettings = ViewBindings.findChildViewById(rootView, id);
      if (textSettings == null) {
        break missingId;
      }

      // The cast requires the root of the settings layout to be a LinearLayout.
      return new FragmentSettingsBinding((LinearLayout) rootView, btnConnection, textSettings);
    }
    // If btnConnection is absent, id still equals R.id.btnConnection here, so the message names
    // the button even when text_settings is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
