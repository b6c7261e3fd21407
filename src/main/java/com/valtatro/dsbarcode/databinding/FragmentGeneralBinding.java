/*
 * Binds the views of the fragment_general layout to typed, final fields so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands the result to
 * bind. bind finds each required child by id and passes them all to the private constructor. bind
 * can also be called alone on a view inflated elsewhere. Lookups run in a fixed order and stop at
 * the first id not found, which becomes a NullPointerException naming that resource, so a returned
 * binding has every field set.
 */
package com.valtatro.dsbarcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtatro.dsbarcode.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps the same view
 * references for as long as the caller holds it.
 */
public final class FragmentGeneralBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given, so it is the same object
   * as GeneralContainer.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by id: bind fills it with the root view itself, so changes made through this
   * field apply to the root.
   */
  @NonNull
  public final FrameLayout GeneralContainer;

  /**
   * The only child here that is not a TextView; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvBarcode;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvCantEmpaq;

  @NonNull
  public final TextView tvCodigo;

  @NonNull
  public final TextView tvCodigoH;

  @NonNull
  public final TextView tvComp;

  @NonNull
  public final TextView tvDescrip;

  @NonNull
  public final TextView tvDescripH;

  @NonNull
  public final TextView tvEmpaque;

  @NonNull
  public final TextView tvExento;

  @NonNull
  public final TextView tvExistencia;

  @NonNull
  public final TextView tvExistenciaH;

  @NonNull
  public final TextView tvInstacia;

  @NonNull
  public final TextView tvInstanciaH;

  @NonNull
  public final TextView tvLote;

  @NonNull
  public final TextView tvSerial;

  /**
   * Private so instances come only from bind, where each argument has already been checked for
   * null; the parameter order must match the argument list in bind exactly, since adjacent
   * TextView parameters swapped would still compile.
   */
  private FragmentGeneralBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout GeneralContainer, @NonNull RecyclerView rvBarcode,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView15,
      @NonNull TextView textView17, @NonNull TextView textView19, @NonNull TextView textView21,
      @NonNull TextView textView6, @NonNull TextView tvCantEmpaq, @NonNull TextView tvCodigo,
      @NonNull TextView tvCodigoH, @NonNull TextView tvComp, @NonNull TextView tvDescrip,
      @NonNull TextView tvDescripH, @NonNull TextView tvEmpaque, @NonNull TextView tvExento,
      @NonNull TextView tvExistencia, @NonNull TextView tvExistenciaH, @NonNull TextView tvInstacia,
      @NonNull TextView tvInstanciaH, @NonNull TextView tvLote, @NonNull TextView tvSerial) {
    this.rootView = rootView;
    this.GeneralContainer = GeneralContainer;
    this.rvBarcode = rvBarcode;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView15 = textView15;
    this.textView17 = textView17;
    this.textView19 = textView19;
    this.textView21 = textView21;
    this.textView6 = textView6;
    this.tvCantEmpaq = tvCantEmpaq;
    this.tvCodigo = tvCodigo;
    this.tvCodigoH = tvCodigoH;
    this.tvComp = tvComp;
    this.tvDescrip = tvDescrip;
    this.tvDescripH = tvDescripH;
    this.tvEmpaque = tvEmpaque;
    this.tvExento = tvExento;
    this.tvExistencia = tvExistencia;
    this.tvExistenciaH = tvExistenciaH;
    this.tvInstacia = tvInstacia;
    this.tvInstanciaH = tvInstanciaH;
    this.tvLote = tvLote;
    this.tvSerial = tvSerial;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_* attributes have no container to resolve against, and
   * nothing is attached.
   */
  @NonNull
  public static FragmentGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater returns the parent
    // rather than the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_general, parent, false);
    // attachToParent true requires a non-null parent; with null, addView is called on null and
    // throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so if a view is missing the exception is thrown with the root already
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree has these ids; the root must be a FrameLayout or the first cast
   * throws ClassCastException before any lookup.
   */
  @NonNull
  public static FragmentGeneralBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Full success returns from inside this block, so the lines after it run only when a break was
    // taken.
    missingId: {
      FrameLayout GeneralContainer = (FrameLayout) rootView;

      // id is set before each lookup so that, on break, it names exactly the view that failed;
      // lookups further down are never attempted.
      id = R.id.rvBarcode;
      RecyclerView rvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (rvBarcode == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tvCantEmpaq;
      TextView tvCantEmpaq = ViewBindings.findChildViewById(rootView, id);
      if (tvCantEmpaq == null) {
        break missingId;
      }

      // The resource id and the field differ in form (tv_codigo fills tvCodigo), so renaming an id
      // in the layout means changing this constant as well.
      id = R.id.tv_codigo;
      TextView tvCodigo = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigo == null) {
        break missingId;
      }

      id = R.id.tv_codigo_h;
      TextView tvCodigoH = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigoH == null) {
        break missingId;
      }

      id = R.id.tvComp;
      TextView tvComp = ViewBindings.findChildViewById(rootView, id);
      if (tvComp == null) {
        break missingId;
      }

      id = R.id.tv_descrip;
      TextView tvDescrip = ViewBindings.findChildViewById(rootView, id);
      if (tvDescrip == null) {
        break missingId;
      }

      id = R.id.tv_descrip_h;
      TextView tvDescripH = ViewBindings.findChildViewById(rootView, id);
      if (tvDescripH == null) {
        break missingId;
      }

      id = R.id.tvEmpaque;
      TextView tvEmpaque = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpaque == null) {
        break missingId;
      }

      id = R.id.tvExento;
      TextView tvExento = ViewBindings.findChildViewById(rootView, id);
      if (tvExento == null) {
        break missingId;
      }

      id = R.id.tv_existencia;
      TextView tvExistencia = ViewBindings.findChildViewById(rootView, id);
      if (tvExistencia == null) {
        break missingId;
      }

      id = R.id.tv_existencia_h;
      TextView tvExistenciaH = ViewBindings.findChildViewById(rootView, id);
      if (tvExistenciaH == null) {
        break missingId;
      }

      id = R.id.tv_Instacia;
      TextView tvInstacia = ViewBindings.findChildViewById(rootView, id);
      if (tvInstacia == null) {
        break missingId;
      }

      id = R.id.tv_instancia_h;
      TextView tvInstanciaH = ViewBindings.findChildViewById(rootView, id);
      if (tvInstanciaH == null) {
        break missingId;
      }

      id = R.id.tvLote;
      TextView tvLote = ViewBindings.findChildViewById(rootView, id);
      if (tvLote == null) {
        break missingId;
      }

      id = R.id.tvSerial;
      TextView tvSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvSerial == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as GeneralContainer.
      return new FragmentGeneralBinding((FrameLayout) rootView, GeneralContainer, rvBarcode,
          textView12, textView13, textView15, textView17, textView19, textView21, textView6,
          tvCantEmpaq, tvCodigo, tvCodigoH, tvComp, tvDescrip, tvDescripH, tvEmpaque, tvExento,
          tvExistencia, tvExistenciaH, tvInstacia, tvInstanciaH, tvLote, tvSerial);
    }
    // Example: if tv_descrip is absent, the lookups before it succeed, id still holds
    // R.id.tv_descrip, and getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
