/*
 * Binds the activity_asignar layout to typed fields. Both inflate methods build the view tree and
 * pass its root to bind, which looks up eleven required child views by ID, casts the root itself
 * for main, and hands everything to the private constructor. The lookup stops at the first absent
 * view and throws a NullPointerException naming that ID, so a layout edit that removes or renames
 * a view fails when the binding is made, not at first use. Every field is final and set once, and
 * the class keeps no other state.
 */
package com.valtatro.dsbarcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtatro.dsbarcode.R;

/**
 * A view binding class for the layout 'activity_asignar.xml'.
 * Provides access to all of the views in the layout with direct field references.
 */
public final class ActivityAsignarBinding implements ViewBinding {
  /**
   * Holds the same object as the public field main, because bind casts the one root view for both;
   * getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with the ID 'btnAsignarBarcode'
   */
  @NonNull
  public final Button btnAsignarBarcode;

  /**
   * The view with the ID 'btnLeerAsignar'
   */
  @NonNull
  public final Button btnLeerAsignar;

  /**
   * The view with the ID 'btnLeerBuscar'
   */
  @NonNull
  public final Button btnLeerBuscar;

  /**
   * The view with the ID 'btnSearchAsg'
   */
  @NonNull
  public final Button btnSearchAsg;

  /**
   * The view with the ID 'etBarcode'
   */
  @NonNull
  public final EditText etBarcode;

  /**
   * The view with the ID 'etSearch'
   */
  @NonNull
  public final EditText etSearch;

  /**
   * The view with the ID 'main'
   */
  @NonNull
  public final LinearLayout main;

  /**
   * The view with the ID 'spnProducts'
   */
  @NonNull
  public final Spinner spnProducts;

  /**
   * The view with the ID 'textView24'
   */
  @NonNull
  public final TextView textView24;

  /**
   * The view with the ID 'textView28'
   */
  @NonNull
  public final TextView textView28;

  /**
   * The view with the ID 'textView29'
   */
  @NonNull
  public final TextView textView29;

  /**
   * The view with the ID 'textView30'
   */
  @NonNull
  public final TextView textView30;

  /**
   * Private, so instances come only from bind, which has already checked each child view for null
   * before calling it.
   */
  private ActivityAsignarBinding(@NonNull LinearLayout rootView, @NonNull Button btnAsignarBarcode,
      @NonNull Button btnLeerAsignar, @NonNull Button btnLeerBuscar, @NonNull Button btnSearchAsg,
      @NonNull EditText etBarcode, @NonNull EditText etSearch, @NonNull LinearLayout main,
      @NonNull Spinner spnProducts, @NonNull TextView textView24, @NonNull TextView textView28,
      @NonNull TextView textView29, @NonNull TextView textView30) {
    this.rootView = rootView;
    this.btnAsignarBarcode = btnAsignarBarcode;
    this.btnLeerAsignar = btnLeerAsignar;
    this.btnLeerBuscar = btnLeerBuscar;
    this.btnSearchAsg = btnSearchAsg;
    this.etBarcode = etBarcode;
    this.etSearch = etSearch;
    this.main = main;
    this.spnProducts = spnProducts;
    this.textView24 = textView24;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView30 = textView30;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build layout params from the root's layout_ attributes,
   * so the returned root carries none.
   */
  @NonNull
  public static ActivityAsignarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAsignarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are built for it; attachment is done separately
    // below, so the value returned here is always this layout's own root and never the parent.
    View root = inflater.inflate(R.layout.activity_asignar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAsignarBinding bind(@NonNull View rootView) {
    // Each lookup writes its resource ID here before searching, so after a break this holds the ID
    // that was not found. For example, if spnProducts is absent, the six lookups before it
    // succeed, the break at its check leaves R.id.spnProducts here, and the message names that
    // view.
    int id;
    missingId: {
      id = R.id.btnAsignarBarcode;
      Button btnAsignarBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnAsignarBarcode == null) {
        break missingId;
      }

      id = R.id.btnLeerAsignar;
      Button btnLeerAsignar = ViewBindings.findChildViewById(rootView, id);
      if (btnLeerAsignar == null) {
        break missingId;
      }

      id = R.id.btnLeerBuscar;
      Button btnLeerBuscar = ViewBindings.findChildViewById(rootView, id);
      if (btnLeerBuscar == null) {
        break missingId;
      }

      id = R.id.btnSearchAsg;
      Button btnSearchAsg = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchAsg == null) {
        break missingId;
      }

      id = R.id.etBarcode;
      EditText etBarcode = ViewBindings.findChildViewById(rootView, id);
      if (etBarcode == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The root carries the ID main, but findChildViewById searches only below the root. The root
      // is therefore taken by a cast, which throws ClassCastException if the layout's root is not
      // a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.spnProducts;
      Spinner spnProducts = ViewBindings.findChildViewById(rootView, id);
      if (spnProducts == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null, so every argument satisfies the
      // @NonNull fields.
      return new ActivityAsignarBinding((LinearLayout) rootView, btnAsignarBarcode, btnLeerAsignar,
          btnLeerBuscar, btnSearchAsg, etBarcode, etSearch, main, spnProducts, textView24,
          textView28, textView29, textView30);
    }
    // Reached only through a break. getResourceName gives a package-qualified form such as
    // com.valtatro.dsbarcode:id/spnProducts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
