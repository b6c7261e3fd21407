/*
 * Holds direct references to the fourteen child views of the item_list_op_inv layout, whose root
 * is a LinearLayout, so callers can read and change a row without repeated id lookups. Both
 * inflate overloads lead into bind. bind resolves every id in a fixed order and only then builds
 * the instance through the private constructor. A built binding therefore never carries a null
 * view, and any absent id ends in an exception instead.
 */
package com.valtatro.dsbarcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtatro.dsbarcode.R;

public final class ItemListOpInvBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as LinearLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeleteOpInv;

  @NonNull
  public final Button btnEditOpInv;

  @NonNull
  public final ToggleButton btnTipoUnidad;

  @NonNull
  public final EditText etCantidadOpInv;

  @NonNull
  public final TextView tvCantidadOpInv;

  @NonNull
  public final TextView tvCantidadOpInvH;

  @NonNull
  public final TextView tvCodprodOpInven;

  @NonNull
  public final TextView tvDescripOpInven;

  @NonNull
  public final TextView tvExistenciaOpInvH;

  @NonNull
  public final TextView tvExistenciaSistema;

  @NonNull
  public final TextView tvTipoUnidad;

  @NonNull
  public final TextView tvTipoUnidadC;

  @NonNull
  public final TextView tvTipoUnidadE;

  @NonNull
  public final TextView tvTipoUnidadH;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each argument
   * is non-null.
   */
  private ItemListOpInvBinding(@NonNull LinearLayout rootView, @NonNull Button btnDeleteOpInv,
      @NonNull Button btnEditOpInv, @NonNull ToggleButton btnTipoUnidad,
      @NonNull EditText etCantidadOpInv, @NonNull TextView tvCantidadOpInv,
      @NonNull TextView tvCantidadOpInvH, @NonNull TextView tvCodprodOpInven,
      @NonNull TextView tvDescripOpInven, @NonNull TextView tvExistenciaOpInvH,
      @NonNull TextView tvExistenciaSistema, @NonNull TextView tvTipoUnidad,
      @NonNull TextView tvTipoUnidadC, @NonNull TextView tvTipoUnidadE,
      @NonNull TextView tvTipoUnidadH) {
    this.rootView = rootView;
    this.btnDeleteOpInv = btnDeleteOpInv;
    this.btnEditOpInv = btnEditOpInv;
    this.btnTipoUnidad = btnTipoUnidad;
    this.etCantidadOpInv = etCantidadOpInv;
    this.tvCantidadOpInv = tvCantidadOpInv;
    this.tvCantidadOpInvH = tvCantidadOpInvH;
    this.tvCodprodOpInven = tvCodprodOpInven;
    this.tvDescripOpInven = tvDescripOpInven;
    this.tvExistenciaOpInvH = tvExistenciaOpInvH;
    this.tvExistenciaSistema = tvExistenciaSistema;
    this.tvTipoUnidad = tvTipoUnidad;
    this.tvTipoUnidadC = tvTipoUnidadC;
    this.tvTipoUnidadE = tvTipoUnidadE;
    this.tvTipoUnidadH = tvTipoUnidadH;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root's layout_ attributes have no container to resolve against, so they are
   * ignored until the view is added somewhere.
   */
  @NonNull
  public static ItemListOpInvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListOpInvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching so the inflater returns the layout root rather than the
    // parent, while the parent still supplies layout params. The attach is then done by hand.
    View root = inflater.inflate(R.layout.item_list_op_inv, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListOpInvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup jump past the constructor to the error path. id always
    // holds the id being checked, so after a break it names the first missing view. For example,
    // if btnDeleteOpInv and btnEditOpInv are found but btnTipoUnidad is absent, the third check
    // breaks, id stays at R.id.btnTipoUnidad, and the later views are never searched.
    missingId: {
      id = R.id.btnDeleteOpInv;
      Button btnDeleteOpInv = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteOpInv == null) {
        break missingId;
      }

      id = R.id.btnEditOpInv;
      Button btnEditOpInv = ViewBindings.findChildViewById(rootView, id);
      if (btnEditOpInv == null) {
        break missingId;
      }

      id = R.id.btnTipoUnidad;
      ToggleButton btnTipoUnidad = ViewBindings.findChildViewById(rootView, id);
      if (btnTipoUnidad == null) {
        break missingId;
      }

      id = R.id.etCantidadOpInv;
      EditText etCantidadOpInv = ViewBindings.findChildViewById(rootView, id);
      if (etCantidadOpInv == null) {
        break missingId;
      }

      id = R.id.tvCantidadOpInv;
      TextView tvCantidadOpInv = ViewBindings.findChildViewById(rootView, id);
      if (tvCantidadOpInv == null) {
        break missingId;
      }

      id = R.id.tvCantidadOpInvH;
      TextView tvCantidadOpInvH = ViewBindings.findChildViewById(rootView, id);
      if (tvCantidadOpInvH == null) {
        break missingId;
      }

      id = R.id.tvCodprodOpInven;
      TextView tvCodprodOpInven = ViewBindings.findChildViewById(rootView, id);
      if (tvCodprodOpInven == null) {
        break missingId;
      }

      id = R.id.tvDescripOpInven;
      TextView tvDescripOpInven = ViewBindings.findChildViewById(rootView, id);
      if (tvDescripOpInven == null) {
        break missingId;
      }

      id = R.id.tvExistenciaOpInvH;
      TextView tvExistenciaOpInvH = ViewBindings.findChildViewById(rootView, id);
      if (tvExistenciaOpInvH == null) {
        break missingId;
      }

      id = R.id.tvExistenciaSistema;
      TextView tvExistenciaSistema = ViewBindings.findChildViewById(rootView, id);
      if (tvExistenciaSistema == null) {
        break missingId;
      }

      id = R.id.tvTipoUnidad;
      TextView tvTipoUnidad = ViewBindings.findChildViewById(rootView, id);
      if (tvTipoUnidad == null) {
        break missingId;
      }

      id = R.id.tvTipoUnidadC;
      TextView tvTipoUnidadC = ViewBindings.findChildViewById(rootView, id);
      if (tvTipoUnidadC == null) {
        break missingId;
      }

      id = R.id.tvTipoUnidadE;
      TextView tvTipoUnidadE = ViewBindings.findChildViewById(rootView, id);
      if (tvTipoUnidadE == null) {
        break missingId;
      }

      id = R.id.tvTipoUnidadH;
      TextView tvTipoUnidadH = ViewBindings.findChildViewById(rootView, id);
      if (tvTipoUnidadH == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all
      // fourteen children were found.
      return new ItemListOpInvBinding((LinearLayout) rootView, btnDeleteOpInv, btnEditOpInv,
          btnTipoUnidad, etCantidadOpInv, tvCantidadOpInv, tvCantidadOpInvH, tvCodprodOpInven,
          tvDescripOpInven, tvExistenciaOpInvH, tvExistenciaSistema, tvTipoUnidad, tvTipoUnidadC,
          tvTipoUnidadE, tvTipoUnidadH);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message, and the NullPointerException propagates to the
    // caller of bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
