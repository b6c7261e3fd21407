/*
 * Binds the item_text_list layout, a LinearLayout holding imageView11 and a TextView, so a list
 * row can be inflated and filled through fields. inflate feeds bind, which resolves both ids in
 * order and throws on the first one missing.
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

public final class ItemTextListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final TextView tvNameCodalte;

  /**
   * Only bind calls this, after both lookups succeed.
   */
  private ItemTextListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView11,
      @NonNull TextView tvNameCodalte) {
    this.rootView = rootView;
    this.imageView11 = imageView11;
    this.tvNameCodalte = tvNameCodalte;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the inflated root. Attaching follows only when requested and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_text_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      // The layout id is tvName_Codalte while the field is tvNameCodalte. Lookups must use the id
      // as written, and a missing view is reported under that id's name.
      id = R.id.tvName_Codalte;
      TextView tvNameCodalte = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCodalte == null) {
        break missingId;
      }

      return new ItemTextListBinding((LinearLayout) rootView, imageView11, tvNameCodalte);
    }
    // Reached only by a break, with id holding whichever of the two ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
