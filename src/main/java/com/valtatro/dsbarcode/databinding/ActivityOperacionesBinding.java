/*
 * Binds the activity_operaciones layout, a ConstraintLayout root holding two Buttons, an EditText,
 * a FloatingActionButton, a LinearLayout, a RadioGroup, three RadioButtons, a RecyclerView, a
 * Spinner and three TextViews, to typed fields. inflate creates the view tree and passes it to
 * bind. bind looks up fourteen children by id, one after another, and either returns a binding
 * with every field filled or throws with the name of the first id not found. The root itself is
 * exposed as main and through getRoot.
 */
package com.valtatro.dsbarcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valtatro.dsbarcode.R;

public final class ActivityOperacionesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCamaraOp;

  @NonNull
  public final Button btnbuscarOp;

  @NonNull
  public final EditText etCodigoOp;

  @NonNull
  public final FloatingActionButton fabOpInv;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Refers to the same view as the private rootView; it is set by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * The three RadioButtons and the RadioGroup are separate fields; bind checks only that each id
   * exists somewhere beneath the root, not that the buttons sit inside the group.
   */
  @NonNull
  public final RadioButton rbAjuste;

  @NonNull
  public final RadioButton rbCargo;

  @NonNull
  public final RadioButton rbEspera;

  @NonNull
  public final RadioGroup rbGroupOpInv;

  @NonNull
  public final RecyclerView rvOpInv;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  private ActivityOperacionesBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCamaraOp,
      @NonNull Button btnbuscarOp, @NonNull EditText etCodigoOp,
      @NonNull FloatingActionButton fabOpInv, @NonNull LinearLayout linearLayout3,
      @NonNull ConstraintLayout main, @NonNull RadioButton rbAjuste, @NonNull RadioButton rbCargo,
      @NonNull RadioButton rbEspera, @NonNull RadioGroup rbGroupOpInv,
      @NonNull RecyclerView rvOpInv, @NonNull Spinner spinner, @NonNull TextView textView2,
      @NonNull TextView textView34, @NonNull TextView textView35) {
    this.rootView = rootView;
    this.btnCamaraOp = btnCamaraOp;
    this.btnbuscarOp = btnbuscarOp;
    this.etCodigoOp = etCodigoOp;
    this.fabOpInv = fabOpInv;
    this.linearLayout3 = linearLayout3;
    this.main = main;
    this.rbAjuste = rbAjuste;
    this.rbCargo = rbCargo;
    this.rbEspera = rbEspera;
    this.rbGroupOpInv = rbGroupOpInv;
    this.rvOpInv = rvOpInv;
    this.spinner = spinner;
    this.textView2 = textView2;
    this.textView34 = textView34;
    this.textView35 = textView35;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperacionesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout parameters and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperacionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; attaching is done explicitly
    // below, and a true attachToParent needs a non-null parent since addView is called on it.
    View root = inflater.inflate(R.layout.activity_operaciones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperacionesBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so a break out of the block leaves id holding exactly
    // the view that was missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: with both btnCamaraOp and
      // textView35 absent, the error names btnCamaraOp and the later lookups never run.
      id = R.id.btnCamaraOp;
      Button btnCamaraOp = ViewBindings.findChildViewById(rootView, id);
      if (btnCamaraOp == null) {
        break missingId;
      }

      id = R.id.btnbuscarOp;
      Button btnbuscarOp = ViewBindings.findChildViewById(rootView, id);
      if (btnbuscarOp == null) {
        break missingId;
      }

      id = R.id.etCodigoOp;
      EditText etCodigoOp = ViewBindings.findChildViewById(rootView, id);
      if (etCodigoOp == null) {
        break missingId;
      }

      id = R.id.fabOpInv;
      // The Material FloatingActionButton is found like any other child; if the view under this id
      // has another class, the typed lookup throws ClassCastException rather than reaching the
      // missing-view message.
      FloatingActionButton fabOpInv = ViewBindings.findChildViewById(rootView, id);
      if (fabOpInv == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // The root is cast instead of looked up, since the child search never matches the root
      // itself; a root that is not a ConstraintLayout fails here, after the five lookups above
      // have passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rbAjuste;
      RadioButton rbAjuste = ViewBindings.findChildViewById(rootView, id);
      if (rbAjuste == null) {
        break missingId;
      }

      id = R.id.rbCargo;
      RadioButton rbCargo = ViewBindings.findChildViewById(rootView, id);
      if (rbCargo == null) {
        break missingId;
      }

      id = R.id.rbEspera;
      RadioButton rbEspera = ViewBindings.findChildViewById(rootView, id);
      if (rbEspera == null) {
        break missingId;
      }

      id = R.id.rbGroupOpInv;
      RadioGroup rbGroupOpInv = ViewBindings.findChildViewById(rootView, id);
      if (rbGroupOpInv == null) {
        break missingId;
      }

      id = R.id.rvOpInv;
      RecyclerView rvOpInv = ViewBindings.findChildViewById(rootView, id);
      if (rvOpInv == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the root appears twice, as
      // rootView and as main.
      return new ActivityOperacionesBinding((ConstraintLayout) rootView, btnCamaraOp, btnbuscarOp,
          etCodigoOp, fabOpInv, linearLayout3, main, rbAjuste, rbCargo, rbEspera, rbGroupOpInv,
          rvOpInv, spinner, textView2, textView34, textView35);
    }
    // The numeric id becomes a qualified resource name, for example
    // com.valtatro.dsbarcode:id/rbEspera, which is appended to the message of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
