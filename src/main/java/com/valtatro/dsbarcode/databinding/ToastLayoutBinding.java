/*
 * Binds toast_layout, whose root is a ConstraintLayout holding an ImageView and a TextView, so
 * code can set the image and text through fields. inflate hands the inflated tree to bind, which
 * needs both ids present before it builds the binding.
 */
package com.valtatro.dsbarcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtatro.dsbarcode.R;

public final class ToastLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, unlike the LinearLayout roots of the other bindings, because bind
   * casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconoToast;

  @NonNull
  public final TextView textoToast;

  private ToastLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconoToast,
      @NonNull TextView textoToast) {
    this.rootView = rootView;
    this.iconoToast = iconoToast;
    this.textoToast = textoToast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root as the return value. An attach with a null parent would fail at
    // addView.
    View root = inflater.inflate(R.layout.toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // icono_toast is checked first, so if both views are missing the error names icono_toast and
    // texto_toast is never searched.
    missingId: {
      id = R.id.icono_toast;
      ImageView iconoToast = ViewBindings.findChildViewById(rootView, id);
      if (iconoToast == null) {
        break missingId;
      }

      id = R.id.texto_toast;
      TextView textoToast = ViewBindings.findChildViewById(rootView, id);
      if (textoToast == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ToastLayoutBinding((ConstraintLayout) rootView, iconoToast, textoToast);
    }
    // Builds a readable resource name for the exception message in place of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
