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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valtatro.dsbarcode.R;

/**
 * A view binding class for the layout 'activity_conn.xml'.
 * Provides access to all of the views in the layout with direct field references.
 */
public final class ActivityConnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with the ID 'fabConn'
   */
  @NonNull
  public final FloatingActionButton fabConn;

  /**
   * The view with the ID 'fabManageConn'
   */
  @NonNull
  public final FloatingActionButton fabManageConn;

  /**
   * The view with the ID 'main'
   */
  @NonNull
  public final LinearLayout main;

  /**
   * The view with the ID 'rvConn'
   */
  @NonNull
  public final RecyclerView rvConn;

  /**
   * The view with the ID 'textView14'
   */
  @NonNull
  public final TextView textView14;

  /**
   * Called only from bind once fabConn, fabManageConn, rvConn and textView14 have all been found.
   */
  private ActivityConnBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fabConn, @NonNull FloatingActionButton fabManageConn,
      @NonNull LinearLayout main, @NonNull RecyclerView rvConn, @NonNull TextView textView14) {
    this.rootView = rootView;
    this.fabConn = fabConn;
    this.fabManageConn = fabManageConn;
    this.main = main;
    this.rvConn = rvConn;
    this.textView14 = textView14;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_conn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnBinding bind(@NonNull View rootView) {
    // id tracks the last lookup, so the exception below names the missing view.
    int id;
    missingId: {
      id = R.id.fabConn;
      FloatingActionButton fabConn = ViewBindings.findChildViewById(rootView, id);
      if (fabConn == null) {
        break missingId;
      }

      id = R.id.fabManageConn;
      FloatingActionButton fabManageConn = ViewBindings.findChildViewById(rootView, id);
      if (fabManageConn == null) {
        break missingId;
      }

      // main is the root cast, not a child lookup; a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rvConn;
      RecyclerView rvConn = ViewBindings.findChildViewById(rootView, id);
      if (rvConn == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      return new ActivityConnBinding((LinearLayout) rootView, fabConn, fabManageConn, main, rvConn,
          textView14);
    }
    // Reached only through a break; the message names the resource, for example
    // com.valtatro.dsbarcode:id/rvConn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
