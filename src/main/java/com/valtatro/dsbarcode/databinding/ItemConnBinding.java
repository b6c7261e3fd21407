/*
 * Gives typed access to a LinearLayout whose required children are a CardView, an ImageView and
 * four TextViews. inflate returns the layout root, attaches it by hand only if asked, and passes
 * it to bind. bind searches for the six children in field order and builds the object only if all
 * are present. Otherwise it throws, naming the first one missing, so the fields are never null on
 * a built object.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtatro.dsbarcode.R;

public final class ItemConnBinding implements ViewBinding {
  /**
   * The view that getRoot returns, set once from the root that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvConn;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvNombreCliente;

  @NonNull
  public final TextView tvSerialLicencia;

  /**
   * Private; its arguments are the views bind has just found and checked for null.
   */
  private ItemConnBinding(@NonNull LinearLayout rootView, @NonNull CardView cvConn,
      @NonNull ImageView imageView14, @NonNull TextView textView26, @NonNull TextView tvDays,
      @NonNull TextView tvNombreCliente, @NonNull TextView tvSerialLicencia) {
    this.rootView = rootView;
    this.cvConn = cvConn;
    this.imageView14 = imageView14;
    this.textView26 = textView26;
    this.tvDays = tvDays;
    this.tvNombreCliente = tvNombreCliente;
    this.tvSerialLicencia = tvSerialLicencia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the root itself; a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_conn, parent, false);
    // attachToParent true needs a non-null parent, or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this block, and id then holds the id of the view that was not
    // found.
    missingId: {
      id = R.id.cvConn;
      CardView cvConn = ViewBindings.findChildViewById(rootView, id);
      if (cvConn == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      // Example: if tvDays is absent while cvConn, imageView14 and textView26 are present, the
      // break happens here with id equal to R.id.tvDays, and the exception names it.
      id = R.id.tvDays;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvNombreCliente;
      TextView tvNombreCliente = ViewBindings.findChildViewById(rootView, id);
      if (tvNombreCliente == null) {
        break missingId;
      }

      id = R.id.tvSerialLicencia;
      TextView tvSerialLicencia = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialLicencia == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException if it is
      // not.
      return new ItemConnBinding((LinearLayout) rootView, cvConn, imageView14, textView26, tvDays,
          tvNombreCliente, tvSerialLicencia);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
