/*
 * Gives typed access to the six child views of item_text_existencias, one ImageView and five
 * TextViews under a LinearLayout root. Callers get an instance either by inflating the layout or
 * by binding an existing view. Both routes pass through bind, which looks up each id in
 * declaration order and constructs the binding only when none is missing. The fields are final, so
 * one binding stays tied to one view tree.
 */
package com.valtatro.dsbarcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtatro.dsbarcode.R;

public final class ItemTextExistenciasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView tvDepo;

  @NonNull
  public final TextView tvExisten;

  @NonNull
  public final TextView tvExunidad;

  /**
   * Private so that instances come only from bind, which guarantees non-null arguments.
   */
  private ItemTextExistenciasBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView12,
      @NonNull TextView textView18, @NonNull TextView textView22, @NonNull TextView tvDepo,
      @NonNull TextView tvExisten, @NonNull TextView tvExunidad) {
    this.rootView = rootView;
    this.imageView12 = imageView12;
    this.textView18 = textView18;
    this.textView22 = textView22;
    this.tvDepo = tvDepo;
    this.tvExisten = tvExisten;
    this.tvExunidad = tvExunidad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextExistenciasBinding inflate(@NonNull LayoutInflater inflater) {
    // This form never attaches, so the root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextExistenciasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params only; false makes inflate return the layout root instead
    // of the parent.
    View root = inflater.inflate(R.layout.item_text_existencias, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextExistenciasBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check skips the constructor and lands at the error path, with id naming the
    // failed view. For instance, if imageView12 is missing, the very first check breaks and no
    // TextView is searched.
    missingId: {
      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.tvDepo;
      TextView tvDepo = ViewBindings.findChildViewById(rootView, id);
      if (tvDepo == null) {
        break missingId;
      }

      id = R.id.tvExisten;
      TextView tvExisten = ViewBindings.findChildViewById(rootView, id);
      if (tvExisten == null) {
        break missingId;
      }

      id = R.id.tvExunidad;
      TextView tvExunidad = ViewBindings.findChildViewById(rootView, id);
      if (tvExunidad == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemTextExistenciasBinding((LinearLayout) rootView, imageView12, textView18,
          textView22, tvDepo, tvExisten, tvExunidad);
    }
    // Converts the id to its resource name so the NullPointerException message identifies the
    // view, for example one ending in id/tvExisten.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
