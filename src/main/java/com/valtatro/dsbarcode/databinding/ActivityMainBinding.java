/*
 * Binds the activity_main layout, whose root is a FrameLayout used as the activity container. bind
 * first takes the root by cast, then finds the included app_bar_main view and builds its own
 * nested binding. It then finds the drawer_layout view and constructs the instance. A missing view
 * at either lookup throws a NullPointerException naming that ID.
 */
package com.valtatro.dsbarcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtatro.dsbarcode.R;

/**
 * A view binding class for the layout 'activity_main.xml'.
 * Provides access to all of the views in the layout with direct field references.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view with the ID 'activityContainer'
   */
  @NonNull
  public final FrameLayout activityContainer;

  /**
   * The view with the ID 'app_bar_main'
   */
  @NonNull
  public final AppBarMainBinding appBarMain;

  /**
   * The view with the ID 'drawer_layout'
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityContainer, @NonNull AppBarMainBinding appBarMain,
      @NonNull DrawerLayout drawerLayout) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.appBarMain = appBarMain;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the activityContainer view, so it is cast and not looked up; the cast
      // throws ClassCastException if the root is not a FrameLayout.
      FrameLayout activityContainer = (FrameLayout) rootView;

      id = R.id.app_bar_main;
      View appBarMain = ViewBindings.findChildViewById(rootView, id);
      if (appBarMain == null) {
        break missingId;
      }
      // The included layout is bound by its own class, which may throw for views missing inside it
      // before drawer_layout is even checked.
      AppBarMainBinding binding_appBarMain = AppBarMainBinding.bind(appBarMain);

      id = R.id.drawer_layout;
      // Checked after the app bar, so if both are absent the message names app_bar_main.
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      return new ActivityMainBinding((FrameLayout) rootView, activityContainer, binding_appBarMain,
          drawerLayout);
    }
    // id still holds the ID of the failed lookup, app_bar_main or drawer_layout, because each
    // lookup assigns it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
