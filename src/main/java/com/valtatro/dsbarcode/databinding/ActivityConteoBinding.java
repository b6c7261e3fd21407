/*
 * Binds the activity_conteo layout, whose root is a ConstraintLayout, to typed fields. inflate
 * builds the tree and calls bind, which looks up twelve required child views by ID in a fixed
 * order. It takes the root itself for main by cast, then passes everything to the private
 * constructor. The first missing view ends the lookup with a NullPointerException that names its
 * ID, so no partly filled binding can exist. Fields are final and set once; the instance shares no
 * other state.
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
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valtatro.dsbarcode.R;

/**
 * A view binding class for the layout 'activity_conteo.xml'.
 * Provides access to all of the views in the layout with direct field references.
 */
public final class ActivityConteoBinding implements ViewBinding {
  /**
   * Same object as the public field main, since bind uses the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with the ID 'btnLeerBdConteo'
   */
  @NonNull
  public final Button btnLeerBdConteo;

  /**
   * The view with the ID 'btnLeerCodigoConteo'
   */
  @NonNull
  public final Button btnLeerCodigoConteo;

  /**
   * The view with the ID 'etCodigoConteo'
   */
  @NonNull
  public final EditText etCodigoConteo;

  /**
   * The view with the ID 'fabConteo'
   */
  @NonNull
  public final FloatingActionButton fabConteo;

  /**
   * The view with the ID 'linearLayout4'
   */
  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * The view with the ID 'main'
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * The view with the ID 'rvConteo'
   */
  @NonNull
  public final RecyclerView rvConteo;

  /**
   * The view with the ID 'spDepoConteo'
   */
  @NonNull
  public final Spinner spDepoConteo;

  /**
   * The view with the ID 'tbCamara'
   */
  @NonNull
  public final ToggleButton tbCamara;

  /**
   * The view with the ID 'textView36'
   */
  @NonNull
  public final TextView textView36;

  /**
   * The view with the ID 'textView37'
   */
  @NonNull
  public final TextView textView37;

  /**
   * The view with the ID 'textView38'
   */
  @NonNull
  public final TextView textView38;

  /**
   * The view with the ID 'tvcodprod'
   */
  @NonNull
  public final TextView tvcodprod;

  /**
   * Only bind calls this, after checking every view it passes against null.
   */
  private ActivityConteoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLeerBdConteo, @NonNull Button btnLeerCodigoConteo,
      @NonNull EditText etCodigoConteo, @NonNull FloatingActionButton fabConteo,
      @NonNull LinearLayout linearLayout4, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvConteo, @NonNull Spinner spDepoConteo, @NonNull ToggleButton tbCamara,
      @NonNull TextView textView36, @NonNull TextView textView37, @NonNull TextView textView38,
      @NonNull TextView tvcodprod) {
    this.rootView = rootView;
    this.btnLeerBdConteo = btnLeerBdConteo;
    this.btnLeerCodigoConteo = btnLeerCodigoConteo;
    this.etCodigoConteo = etCodigoConteo;
    this.fabConteo = fabConteo;
    this.linearLayout4 = linearLayout4;
    this.main = main;
    this.rvConteo = rvConteo;
    this.spDepoConteo = spDepoConteo;
    this.tbCamara = tbCamara;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.tvcodprod = tvcodprod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from its layout_ attributes and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityConteoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConteoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false here so inflate returns this layout's root and not the
    // parent. If the caller asked to attach, that is done by addView on the next lines.
    View root = inflater.inflate(R.layout.activity_conteo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConteoBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out of it to the throw below, and normal flow leaves
    // it only through the return.
    missingId: {
      id = R.id.btnLeerBdConteo;
      Button btnLeerBdConteo = ViewBindings.findChildViewById(rootView, id);
      if (btnLeerBdConteo == null) {
        break missingId;
      }

      id = R.id.btnLeerCodigoConteo;
      Button btnLeerCodigoConteo = ViewBindings.findChildViewById(rootView, id);
      if (btnLeerCodigoConteo == null) {
        break missingId;
      }

      id = R.id.etCodigoConteo;
      EditText etCodigoConteo = ViewBindings.findChildViewById(rootView, id);
      if (etCodigoConteo == null) {
        break missingId;
      }

      id = R.id.fabConteo;
      FloatingActionButton fabConteo = ViewBindings.findChildViewById(rootView, id);
      if (fabConteo == null) {
        break missingId;
      }

      // linearLayout4 is a nested container inside the root and must be present like the other
      // children. Its own children are reached by ID directly from the root, since
      // findChildViewById searches the whole subtree below the root.
      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // main is the root's own ID, which findChildViewById never matches because it starts at the
      // children. The cast throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rvConteo;
      RecyclerView rvConteo = ViewBindings.findChildViewById(rootView, id);
      if (rvConteo == null) {
        break missingId;
      }

      id = R.id.spDepoConteo;
      Spinner spDepoConteo = ViewBindings.findChildViewById(rootView, id);
      if (spDepoConteo == null) {
        break missingId;
      }

      // If the layout lacks tbCamara, the seven lookups before it have succeeded, id now holds
      // R.id.tbCamara, and the break leads to a message ending in id/tbCamara.
      id = R.id.tbCamara;
      ToggleButton tbCamara = ViewBindings.findChildViewById(rootView, id);
      if (tbCamara == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.tvcodprod;
      TextView tvcodprod = ViewBindings.findChildViewById(rootView, id);
      if (tvcodprod == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null; rootView appears here both as the
      // root and, through main, as a field.
      return new ActivityConteoBinding((ConstraintLayout) rootView, btnLeerBdConteo,
          btnLeerCodigoConteo, etCodigoConteo, fabConteo, linearLayout4, main, rvConteo,
          spDepoConteo, tbCamara, textView36, textView37, textView38, tvcodprod);
    }
    // Reached only through a break. getResourceName gives a package-qualified form such as
    // com.valtatro.dsbarcode:id/tbCamara.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a checked exception, so callers such as an activity's setup need
    // no catch; a missing view ends the call there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
