/*
 * Binds the item_print layout, a LinearLayout root holding two buttons, a CardView and seven
 * TextViews, to typed fields so a caller can fill and wire the row directly. inflate builds the
 * view tree and hands it to bind. bind checks each of the ten ids in turn and constructs the
 * binding only when all are present. A missing view stops the checks at the first absent id, with
 * an exception naming it.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtatro.dsbarcode.R;

public final class ItemPrintBinding implements ViewBinding {
  /**
   * getRoot returns this same instance on each call, and the binding creates no new views after
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDescargarPDF;

  @NonNull
  public final Button btnGenerarOpEsp;

  @NonNull
  public final CardView cvReportP;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView tvDepositoP;

  @NonNull
  public final TextView tvFechaP;

  @NonNull
  public final TextView tvNumeroDP;

  @NonNull
  public final TextView tvUsuarioP;

  /**
   * Reached only from bind, with every view already resolved.
   */
  private ItemPrintBinding(@NonNull LinearLayout rootView, @NonNull Button btnDescargarPDF,
      @NonNull Button btnGenerarOpEsp, @NonNull CardView cvReportP, @NonNull TextView textView31,
      @NonNull TextView textView32, @NonNull TextView textView33, @NonNull TextView tvDepositoP,
      @NonNull TextView tvFechaP, @NonNull TextView tvNumeroDP, @NonNull TextView tvUsuarioP) {
    this.rootView = rootView;
    this.btnDescargarPDF = btnDescargarPDF;
    this.btnGenerarOpEsp = btnGenerarOpEsp;
    this.cvReportP = cvReportP;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.tvDepositoP = tvDepositoP;
    this.tvFechaP = tvFechaP;
    this.tvNumeroDP = tvNumeroDP;
    this.tvUsuarioP = tvUsuarioP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and the caller
    // adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root. false keeps the return value as the
    // inflated root, so bind receives it rather than the parent.
    View root = inflater.inflate(R.layout.item_print, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order the fields are declared, and id is overwritten before each one so
    // the error path reports the view that broke the block. For example, if only tvFechaP is
    // missing, the first seven checks pass, the eighth breaks, and id still equals R.id.tvFechaP.
    missingId: {
      id = R.id.btnDescargarPDF;
      Button btnDescargarPDF = ViewBindings.findChildViewById(rootView, id);
      if (btnDescargarPDF == null) {
        break missingId;
      }

      id = R.id.btnGenerarOpEsp;
      Button btnGenerarOpEsp = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerarOpEsp == null) {
        break missingId;
      }

      id = R.id.cvReportP;
      CardView cvReportP = ViewBindings.findChildViewById(rootView, id);
      if (cvReportP == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.tvDepositoP;
      TextView tvDepositoP = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositoP == null) {
        break missingId;
      }

      id = R.id.tvFechaP;
      TextView tvFechaP = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaP == null) {
        break missingId;
      }

      id = R.id.tvNumeroDP;
      TextView tvNumeroDP = ViewBindings.findChildViewById(rootView, id);
      if (tvNumeroDP == null) {
        break missingId;
      }

      id = R.id.tvUsuarioP;
      TextView tvUsuarioP = ViewBindings.findChildViewById(rootView, id);
      if (tvUsuarioP == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's root type; a different root throws
      // ClassCastException here.
      return new ItemPrintBinding((LinearLayout) rootView, btnDescargarPDF, btnGenerarOpEsp,
          cvReportP, textView31, textView32, textView33, tvDepositoP, tvFechaP, tvNumeroDP,
          tvUsuarioP);
    }
    // The message carries the resource name rather than the raw integer, for example one ending in
    // id/tvFechaP.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
