/*
 * Binds the views of the fragment_precios layout to typed, final fields: one LinearLayout and 29
 * TextViews under a FrameLayout root. The inflate overloads inflate the layout and delegate to
 * bind. bind finds each child by id in a fixed order, stops at the first one that is absent and
 * reports its resource name in a NullPointerException; otherwise it passes every view to the
 * private constructor. Unlike FragmentGeneralBinding, the root is not exposed as a named field,
 * and its FrameLayout cast happens only after every lookup has succeeded.
 */
package com.valtatro.dsbarcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtatro.dsbarcode.R;

/**
 * Holds references only; every field is final and set once, so nothing here changes what the views
 * show.
 */
public final class FragmentPreciosBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the parent tree in which every other field was found.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only field that is not a TextView, and the first view bind checks.
   */
  @NonNull
  public final LinearLayout linearLayoutUnidad;

  @NonNull
  public final TextView tvCodigoPrecios;

  @NonNull
  public final TextView tvCostoActual;

  @NonNull
  public final TextView tvCostoActualH;

  @NonNull
  public final TextView tvCostoAnterior;

  @NonNull
  public final TextView tvCostoAnteriorH;

  @NonNull
  public final TextView tvCostoPromedio;

  @NonNull
  public final TextView tvCostoPromedioH;

  @NonNull
  public final TextView tvDescripPrecios;

  /**
   * Looked up with R.id.tv_instancia_h, the same id name FragmentGeneralBinding uses; each binding
   * searches only the tree it is given, so the two never share a view.
   */
  @NonNull
  public final TextView tvInstanciaH;

  /**
   * The price fields come in numbered series 1 to 3 per kind (plain, Imp and Ref, each with a U
   * variant), plus one H view for Imp and for Ref; each numbered view is its own lookup, so a
   * fourth entry would need a field, a constructor parameter, a lookup and an argument.
   */
  @NonNull
  public final TextView tvPrecio1;

  @NonNull
  public final TextView tvPrecio2;

  @NonNull
  public final TextView tvPrecio3;

  @NonNull
  public final TextView tvPrecioImp1;

  @NonNull
  public final TextView tvPrecioImp2;

  @NonNull
  public final TextView tvPrecioImp3;

  @NonNull
  public final TextView tvPrecioImpH;

  @NonNull
  public final TextView tvPrecioImpU1;

  @NonNull
  public final TextView tvPrecioImpU2;

  @NonNull
  public final TextView tvPrecioImpU3;

  @NonNull
  public final TextView tvPrecioRef1;

  @NonNull
  public final TextView tvPrecioRef2;

  @NonNull
  public final TextView tvPrecioRef3;

  @NonNull
  public final TextView tvPrecioRefH;

  @NonNull
  public final TextView tvPrecioRefU1;

  @NonNull
  public final TextView tvPrecioRefU2;

  @NonNull
  public final TextView tvPrecioRefU3;

  @NonNull
  public final TextView tvPrecioU1;

  @NonNull
  public final TextView tvPrecioU2;

  @NonNull
  public final TextView tvPrecioU3;

  /**
   * Private so only bind creates instances after every lookup has passed; the parameters are
   * positional, so the argument order in bind must mirror them, as two adjacent TextView
   * parameters swapped would compile yet wire the wrong views.
   */
  private FragmentPreciosBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearLayoutUnidad, @NonNull TextView tvCodigoPrecios,
      @NonNull TextView tvCostoActual, @NonNull TextView tvCostoActualH,
      @NonNull TextView tvCostoAnterior, @NonNull TextView tvCostoAnteriorH,
      @NonNull TextView tvCostoPromedio, @NonNull TextView tvCostoPromedioH,
      @NonNull TextView tvDescripPrecios, @NonNull TextView tvInstanciaH,
      @NonNull TextView tvPrecio1, @NonNull TextView tvPrecio2, @NonNull TextView tvPrecio3,
      @NonNull TextView tvPrecioImp1, @NonNull TextView tvPrecioImp2,
      @NonNull TextView tvPrecioImp3, @NonNull TextView tvPrecioImpH,
      @NonNull TextView tvPrecioImpU1, @NonNull TextView tvPrecioImpU2,
      @NonNull TextView tvPrecioImpU3, @NonNull TextView tvPrecioRef1,
      @NonNull TextView tvPrecioRef2, @NonNull TextView tvPrecioRef3,
      @NonNull TextView tvPrecioRefH, @NonNull TextView tvPrecioRefU1,
      @NonNull TextView tvPrecioRefU2, @NonNull TextView tvPrecioRefU3,
      @NonNull TextView tvPrecioU1, @NonNull TextView tvPrecioU2, @NonNull TextView tvPrecioU3) {
    this.rootView = rootView;
    this.linearLayoutUnidad = linearLayoutUnidad;
    this.tvCodigoPrecios = tvCodigoPrecios;
    this.tvCostoActual = tvCostoActual;
    this.tvCostoActualH = tvCostoActualH;
    this.tvCostoAnterior = tvCostoAnterior;
    this.tvCostoAnteriorH = tvCostoAnteriorH;
    this.tvCostoPromedio = tvCostoPromedio;
    this.tvCostoPromedioH = tvCostoPromedioH;
    this.tvDescripPrecios = tvDescripPrecios;
    this.tvInstanciaH = tvInstanciaH;
    this.tvPrecio1 = tvPrecio1;
    this.tvPrecio2 = tvPrecio2;
    this.tvPrecio3 = tvPrecio3;
    this.tvPrecioImp1 = tvPrecioImp1;
    this.tvPrecioImp2 = tvPrecioImp2;
    this.tvPrecioImp3 = tvPrecioImp3;
    this.tvPrecioImpH = tvPrecioImpH;
    this.tvPrecioImpU1 = tvPrecioImpU1;
    this.tvPrecioImpU2 = tvPrecioImpU2;
    this.tvPrecioImpU3 = tvPrecioImpU3;
    this.tvPrecioRef1 = tvPrecioRef1;
    this.tvPrecioRef2 = tvPrecioRef2;
    this.tvPrecioRef3 = tvPrecioRef3;
    this.tvPrecioRefH = tvPrecioRefH;
    this.tvPrecioRefU1 = tvPrecioRefU1;
    this.tvPrecioRefU2 = tvPrecioRefU2;
    this.tvPrecioRefU3 = tvPrecioRefU3;
    this.tvPrecioU1 = tvPrecioU1;
    this.tvPrecioU2 = tvPrecioU2;
    this.tvPrecioU3 = tvPrecioU3;
  }

  /**
   * Satisfies ViewBinding by returning the same FrameLayout that bind cast in its return
   * statement.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent leaves the root's layout_* attributes with no container to apply to,
   * and nothing is attached.
   */
  @NonNull
  public static FragmentPreciosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreciosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; with attachToRoot
    // true the inflater would return the parent, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.fragment_precios, parent, false);
    // Requires a non-null parent whenever attachToParent is true, otherwise addView is called on
    // null before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree contains these ids; the root's type is checked only by the cast
   * in the return, so a root that is not a FrameLayout fails with ClassCastException after all
   * lookups have passed.
   */
  @NonNull
  public static FragmentPreciosBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Control leaves this block either by returning a full binding or by a break, so reaching the
    // lines after it always means a lookup failed.
    missingId: {
      // If this LinearLayout is missing, no TextView lookup runs and the message names
      // linearLayoutUnidad.
      id = R.id.linearLayoutUnidad;
      LinearLayout linearLayoutUnidad = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutUnidad == null) {
        break missingId;
      }

      id = R.id.tv_codigo_precios;
      TextView tvCodigoPrecios = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigoPrecios == null) {
        break missingId;
      }

      id = R.id.tv_costo_actual;
      TextView tvCostoActual = ViewBindings.findChildViewById(rootView, id);
      if (tvCostoActual == null) {
        break missingId;
      }

      id = R.id.tv_costo_actual_h;
      TextView tvCostoActualH = ViewBindings.findChildViewById(rootView, id);
      if (tvCostoActualH == null) {
        break missingId;
      }

      id = R.id.tv_costo_anterior;
      TextView tvCostoAnterior = ViewBindings.findChildViewById(rootView, id);
      if (tvCostoAnterior == null) {
        break missingId;
      }

      id = R.id.tv_costo_anterior_h;
      TextView tvCostoAnteriorH = ViewBindings.findChildViewById(rootView, id);
      if (tvCostoAnteriorH == null) {
        break missingId;
      }

      id = R.id.tv_costo_promedio;
      TextView tvCostoPromedio = ViewBindings.findChildViewById(rootView, id);
      if (tvCostoPromedio == null) {
        break missingId;
      }

      id = R.id.tv_costo_promedio_h;
      TextView tvCostoPromedioH = ViewBindings.findChildViewById(rootView, id);
      if (tvCostoPromedioH == null) {
        break missingId;
      }

      id = R.id.tv_descrip_precios;
      TextView tvDescripPrecios = ViewBindings.findChildViewById(rootView, id);
      if (tvDescripPrecios == null) {
        break missingId;
      }

      id = R.id.tv_instancia_h;
      TextView tvInstanciaH = ViewBindings.findChildViewById(rootView, id);
      if (tvInstanciaH == null) {
        break missingId;
      }

      // Lookups follow the constructor's parameter order, so a layout missing both tv_precio_1 and
      // tv_costo_actual reports only tv_costo_actual, because that one is checked earlier.
      id = R.id.tv_precio_1;
      TextView tvPrecio1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecio1 == null) {
        break missingId;
      }

      id = R.id.tv_precio_2;
      TextView tvPrecio2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecio2 == null) {
        break missingId;
      }

      id = R.id.tv_precio_3;
      TextView tvPrecio3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecio3 == null) {
        break missingId;
      }

      id = R.id.tv_precio_imp_1;
      TextView tvPrecioImp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecioImp1 == null) {
        break missingId;
      }

      id = R.id.tv_precio_imp_2;
      TextView tvPrecioImp2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecioImp2 == null) {
        break missingId;
      }

      id = R.id.tv_precio_imp_3;
      TextView tvPrecioImp3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecioImp3 == null) {
        break missingId;
      }

      // Each H view sits between its numbered and U series in the check order, so its absence is
      // reported before any U variant of the same kind.
      id = R.id.tv_precio_imp_h;
      TextView tvPrecioImpH = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecioImpH == null) {
        break missingId;
      }

      id = R.id.tv_precio_imp_u1;
      TextView tvPrecioImpU1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecioImpU1 == null) {
        break missingId;
      }

      id = R.id.tv_precio_imp_u2;
      TextView tvPrecioImpU2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecioImpU2 == null) {
        break missingId;
      }

      id = R.id.tv_precio_imp_u3;
      TextView tvPrecioImpU3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecioImpU3 == null) {
        break missingId;
      }

      id = R.id.tv_precio_ref_1;
      TextView tvPrecioRef1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecioRef1 == null) {
        break missingId;
      }

      id = R.id.tv_precio_ref_2;
      TextView tvPrecioRef2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecioRef2 == null) {
        break missingId;
      }

      id = R.id.tv_precio_ref_3;
      TextView tvPrecioRef3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecioRef3 == null) {
        break missingId;
      }

      id = R.id.tv_precio_ref_h;
      TextView tvPrecioRefH = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecioRefH == null) {
        break missingId;
      }

      id = R.id.tv_precio_ref_u1;
      TextView tvPrecioRefU1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecioRefU1 == null) {
        break missingId;
      }

      id = R.id.tv_precio_ref_u2;
      TextView tvPrecioRefU2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecioRefU2 == null) {
        break missingId;
      }

      id = R.id.tv_precio_ref_u3;
      TextView tvPrecioRefU3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecioRefU3 == null) {
        break missingId;
      }

      id = R.id.tv_precio_u1;
      TextView tvPrecioU1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecioU1 == null) {
        break missingId;
      }

      id = R.id.tv_precio_u2;
      TextView tvPrecioU2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecioU2 == null) {
        break missingId;
      }

      id = R.id.tv_precio_u3;
      TextView tvPrecioU3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecioU3 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, so every id has been verified before the root's
      // type is.
      return new FragmentPreciosBinding((FrameLayout) rootView, linearLayoutUnidad,
          tvCodigoPrecios, tvCostoActual, tvCostoActualH, tvCostoAnterior, tvCostoAnteriorH,
          tvCostoPromedio, tvCostoPromedioH, tvDescripPrecios, tvInstanciaH, tvPrecio1, tvPrecio2,
          tvPrecio3, tvPrecioImp1, tvPrecioImp2, tvPrecioImp3, tvPrecioImpH, tvPrecioImpU1,
          tvPrecioImpU2, tvPrecioImpU3, tvPrecioRef1, tvPrecioRef2, tvPrecioRef3, tvPrecioRefH,
          tvPrecioRefU1, tvPrecioRefU2, tvPrecioRefU3, tvPrecioU1, tvPrecioU2, tvPrecioU3);
    }
    // Example: with tv_precio_ref_u2 missing, all lookups through tv_precio_ref_u1 succeed, id
    // holds R.id.tv_precio_ref_u2, and getResourceName gives that entry's package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
