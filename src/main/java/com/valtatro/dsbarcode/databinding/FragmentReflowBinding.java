/*
 * Gives typed, ready-made handles to the thirteen required children of a LinearLayout screen:
 * twelve TextViews and one ImageView. Calls run from inflate(inflater) to the three-argument
 * inflate to bind. The layout is inflated, added to a parent if asked, and then bind resolves
 * every child id and passes all of them to the private constructor. An instance exists only after
 * every child has been found, so every field is non-null for its whole life. Otherwise bind throws
 * before any object is built.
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

public final class FragmentReflowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TvRazonSocial;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView tvCanal;

  @NonNull
  public final TextView tvDirec;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvRif;

  @NonNull
  public final TextView tvTelefono;

  @NonNull
  public final TextView tvTelefonoCanal;

  /**
   * Private, so objects come only from bind, which has already rejected null children; the
   * constructor itself only stores the references and checks nothing.
   */
  private FragmentReflowBinding(@NonNull LinearLayout rootView, @NonNull TextView TvRazonSocial,
      @NonNull ImageView imageView13, @NonNull TextView textView16, @NonNull TextView textView20,
      @NonNull TextView textView23, @NonNull TextView textView25, @NonNull TextView textView27,
      @NonNull TextView tvCanal, @NonNull TextView tvDirec, @NonNull TextView tvEmail,
      @NonNull TextView tvRif, @NonNull TextView tvTelefono, @NonNull TextView tvTelefonoCanal) {
    this.rootView = rootView;
    this.TvRazonSocial = TvRazonSocial;
    this.imageView13 = imageView13;
    this.textView16 = textView16;
    this.textView20 = textView20;
    this.textView23 = textView23;
    this.textView25 = textView25;
    this.textView27 = textView27;
    this.tvCanal = tvCanal;
    this.tvDirec = tvDirec;
    this.tvEmail = tvEmail;
    this.tvRif = tvRif;
    this.tvTelefono = tvTelefono;
    this.tvTelefonoCanal = tvTelefonoCanal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReflowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach: the root comes back detached
    // and without layout params taken from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent; when parent is non-null it still supplies the root's layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_reflow, parent, false);
    // If attachToParent is true, parent must be non-null, or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReflowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path after it, and id is
    // left holding the id that was not found.
    missingId: {
      id = R.id.TvRazonSocial;
      TextView TvRazonSocial = ViewBindings.findChildViewById(rootView, id);
      if (TvRazonSocial == null) {
        break missingId;
      }

      id = R.id.imageView13;
      // Example: if the layout lacks imageView13 but has TvRazonSocial, the first lookup succeeds,
      // this one returns null, and the break leaves id at R.id.imageView13, which the exception
      // then names.
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.tvCanal;
      TextView tvCanal = ViewBindings.findChildViewById(rootView, id);
      if (tvCanal == null) {
        break missingId;
      }

      id = R.id.tvDirec;
      TextView tvDirec = ViewBindings.findChildViewById(rootView, id);
      if (tvDirec == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvRif;
      TextView tvRif = ViewBindings.findChildViewById(rootView, id);
      if (tvRif == null) {
        break missingId;
      }

      id = R.id.tvTelefono;
      TextView tvTelefono = ViewBindings.findChildViewById(rootView, id);
      if (tvTelefono == null) {
        break missingId;
      }

      id = R.id.tvTelefonoCanal;
      TextView tvTelefonoCanal = ViewBindings.findChildViewById(rootView, id);
      if (tvTelefonoCanal == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentReflowBinding((LinearLayout) rootView, TvRazonSocial, imageView13,
          textView16, textView20, textView23, textView25, textView27, tvCanal, tvDirec, tvEmail,
          tvRif, tvTelefono, tvTelefonoCanal);
    }
    // Turns the numeric id of the failed lookup back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message ends with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
