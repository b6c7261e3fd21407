/*
 * Gives typed access to the children of a screen made of five CardViews, five ImageViews, five
 * LinearLayouts and five TextViews, all of them required. It also exposes recyclerviewTransform,
 * which is the root itself rather than a child. As in the other bindings, inflate feeds bind, and
 * bind is the only route to the private constructor. Unlike the others, the root is kept as a
 * plain View and is never cast, so bind accepts a root of any view type. Each field is non-null
 * once an object exists, because bind throws on the first child it cannot find.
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

public final class FragmentTransformBinding implements ViewBinding {
  /**
   * Typed as View rather than LinearLayout, which is why bind and the constructor take the root
   * without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cvBarcode;

  @NonNull
  public final CardView cvConsult;

  @NonNull
  public final CardView cvCount;

  @NonNull
  public final CardView cvOperacionesInv;

  @NonNull
  public final CardView cvReport;

  @NonNull
  public final ImageView imagdfeView3;

  @NonNull
  public final ImageView imageVfghiew3;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imagegfhView3;

  @NonNull
  public final ImageView imagesdfView3;

  @NonNull
  public final LinearLayout linearLafdsfyout2;

  @NonNull
  public final LinearLayout linearLayodfghut2;

  @NonNull
  public final LinearLayout linearLayogghut2;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLsdfgayout2;

  /**
   * Not a child lookup: bind fills this with the root, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final View recyclerviewTransform;

  @NonNull
  public final TextView texfghtView5;

  @NonNull
  public final TextView textVdfiew5;

  @NonNull
  public final TextView textVgfhiew5;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textfghView5;

  /**
   * Private; only bind calls it, after all twenty child lookups have succeeded.
   */
  private FragmentTransformBinding(@NonNull View rootView, @NonNull CardView cvBarcode,
      @NonNull CardView cvConsult, @NonNull CardView cvCount, @NonNull CardView cvOperacionesInv,
      @NonNull CardView cvReport, @NonNull ImageView imagdfeView3,
      @NonNull ImageView imageVfghiew3, @NonNull ImageView imageView3,
      @NonNull ImageView imagegfhView3, @NonNull ImageView imagesdfView3,
      @NonNull LinearLayout linearLafdsfyout2, @NonNull LinearLayout linearLayodfghut2,
      @NonNull LinearLayout linearLayogghut2, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLsdfgayout2, @NonNull View recyclerviewTransform,
      @NonNull TextView texfghtView5, @NonNull TextView textVdfiew5, @NonNull TextView textVgfhiew5,
      @NonNull TextView textView5, @NonNull TextView textfghView5) {
    this.rootView = rootView;
    this.cvBarcode = cvBarcode;
    this.cvConsult = cvConsult;
    this.cvCount = cvCount;
    this.cvOperacionesInv = cvOperacionesInv;
    this.cvReport = cvReport;
    this.imagdfeView3 = imagdfeView3;
    this.imageVfghiew3 = imageVfghiew3;
    this.imageView3 = imageView3;
    this.imagegfhView3 = imagegfhView3;
    this.imagesdfView3 = imagesdfView3;
    this.linearLafdsfyout2 = linearLafdsfyout2;
    this.linearLayodfghut2 = linearLayodfghut2;
    this.linearLayogghut2 = linearLayogghut2;
    this.linearLayout2 = linearLayout2;
    this.linearLsdfgayout2 = linearLsdfgayout2;
    this.recyclerviewTransform = recyclerviewTransform;
    this.texfghtView5 = texfghtView5;
    this.textVdfiew5 = textVdfiew5;
    this.textVgfhiew5 = textVgfhiew5;
    this.textView5 = textView5;
    this.textfghView5 = textfghView5;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Same object as recyclerviewTransform.
    return rootView;
  }

  @NonNull
  public static FragmentTransformBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached, without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns this layout's root; any attaching
    // happens by hand just below.
    View root = inflater.inflate(R.layout.fragment_transform, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransformBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break from any failed lookup lands after this block, with id naming the child that was not
    // found.
    missingId: {
      // Lookups run in the order of the fields, so only the first absent child is reported; for
      // example, if both cvCount and imageView3 are absent, the message names cvCount.
      id = R.id.cvBarcode;
      CardView cvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (cvBarcode == null) {
        break missingId;
      }

      id = R.id.cvConsult;
      CardView cvConsult = ViewBindings.findChildViewById(rootView, id);
      if (cvConsult == null) {
        break missingId;
      }

      id = R.id.cvCount;
      CardView cvCount = ViewBindings.findChildViewById(rootView, id);
      if (cvCount == null) {
        break missingId;
      }

      id = R.id.cvOperacionesInv;
      CardView cvOperacionesInv = ViewBindings.findChildViewById(rootView, id);
      if (cvOperacionesInv == null) {
        break missingId;
      }

      id = R.id.cvReport;
      CardView cvReport = ViewBindings.findChildViewById(rootView, id);
      if (cvReport == null) {
        break missingId;
      }

      // Same pattern for the ImageViews: each is found, or the id stays as it was for the error
      // message.
      id = R.id.imagdfeView3;
      ImageView imagdfeView3 = ViewBindings.findChildViewById(rootView, id);
      if (imagdfeView3 == null) {
        break missingId;
      }

      id = R.id.imageVfghiew3;
      ImageView imageVfghiew3 = ViewBindings.findChildViewById(rootView, id);
      if (imageVfghiew3 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imagegfhView3;
      ImageView imagegfhView3 = ViewBindings.findChildViewById(rootView, id);
      if (imagegfhView3 == null) {
        break missingId;
      }

      id = R.id.imagesdfView3;
      ImageView imagesdfView3 = ViewBindings.findChildViewById(rootView, id);
      if (imagesdfView3 == null) {
        break missingId;
      }

      // The LinearLayouts are looked up as descendants of the root, not as the root itself.
      id = R.id.linearLafdsfyout2;
      LinearLayout linearLafdsfyout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLafdsfyout2 == null) {
        break missingId;
      }

      id = R.id.linearLayodfghut2;
      LinearLayout linearLayodfghut2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayodfghut2 == null) {
        break missingId;
      }

      id = R.id.linearLayogghut2;
      LinearLayout linearLayogghut2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayogghut2 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLsdfgayout2;
      LinearLayout linearLsdfgayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLsdfgayout2 == null) {
        break missingId;
      }

      // No lookup and no update of id here: this entry reuses the root, so it cannot fail, and the
      // stale id value does not matter because only a failed lookup reaches the error path.
      View recyclerviewTransform = rootView;

      // The TextView lookups come last, so a TextView is named in the error only when every card,
      // image and layout before it was found.
      id = R.id.texfghtView5;
      TextView texfghtView5 = ViewBindings.findChildViewById(rootView, id);
      if (texfghtView5 == null) {
        break missingId;
      }

      id = R.id.textVdfiew5;
      TextView textVdfiew5 = ViewBindings.findChildViewById(rootView, id);
      if (textVdfiew5 == null) {
        break missingId;
      }

      id = R.id.textVgfhiew5;
      TextView textVgfhiew5 = ViewBindings.findChildViewById(rootView, id);
      if (textVgfhiew5 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textfghView5;
      TextView textfghView5 = ViewBindings.findChildViewById(rootView, id);
      if (textfghView5 == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as recyclerviewTransform, and neither
      // is cast.
      return new FragmentTransformBinding(rootView, cvBarcode, cvConsult, cvCount,
          cvOperacionesInv, cvReport, imagdfeView3, imageVfghiew3, imageView3, imagegfhView3,
          imagesdfView3, linearLafdsfyout2, linearLayodfghut2, linearLayogghut2, linearLayout2,
          linearLsdfgayout2, recyclerviewTransform, texfghtView5, textVdfiew5, textVgfhiew5,
          textView5, textfghView5);
    }
    // Maps the failed id back to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException with that name appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
