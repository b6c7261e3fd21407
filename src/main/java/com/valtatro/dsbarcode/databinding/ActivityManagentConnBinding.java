/*
 * Binds the activity_managent_conn layout, a LinearLayout root holding a RecyclerView and a
 * TextView, to typed fields so callers need no repeated view lookups. A caller either inflates the
 * layout, which then delegates to bind, or passes an already inflated view straight to bind. bind
 * resolves each child by id and throws if any is absent, so a returned instance has every field
 * set. The root is reachable both through getRoot and as the public main field.
 */
package com.valtatro.dsbarcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtatro.dsbarcode.R;

public final class ActivityManagentConnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvManage;

  @NonNull
  public final TextView textView40;

  private ActivityManagentConnBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull RecyclerView rvManage,
      @NonNull TextView textView40) {
    this.rootView = rootView;
    this.main = main;
    this.rvManage = rvManage;
    this.textView40 = textView40;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagentConnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagentConnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for that container type;
    // attaching is done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_managent_conn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagentConnBinding bind(@NonNull View rootView) {
    // This cast runs before any child lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before the missing-view check can report anything.
    LinearLayout main = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.rvManage;
      RecyclerView rvManage = ViewBindings.findChildViewById(rootView, id);
      if (rvManage == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      return new ActivityManagentConnBinding((LinearLayout) rootView, main, rvManage, textView40);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
