/*
 * Binds the activity_operaciones_inv layout, a LinearLayout root with two Buttons, an EditText, a
 * ToggleButton, a TextView, a TabLayout and a ViewPager2, to typed fields. inflate builds the view
 * tree and passes it to bind, which looks up the seven children by id and throws naming the first
 * one absent. No public field exposes the root, so it is reachable only through getRoot. The
 * binding only holds references: it does not connect the TabLayout to the ViewPager2.
 */
package com.valtatro.dsbarcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valtatro.dsbarcode.R;

public final class ActivityOperacionesInvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLeerBd;

  @NonNull
  public final Button btnLeerCodigo;

  @NonNull
  public final EditText etCodigo;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToggleButton tbCamara;

  @NonNull
  public final TextView tvcodprod;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityOperacionesInvBinding(@NonNull LinearLayout rootView, @NonNull Button btnLeerBd,
      @NonNull Button btnLeerCodigo, @NonNull EditText etCodigo, @NonNull TabLayout tabLayout,
      @NonNull ToggleButton tbCamara, @NonNull TextView tvcodprod, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnLeerBd = btnLeerBd;
    this.btnLeerCodigo = btnLeerCodigo;
    this.etCodigo = etCodigo;
    this.tabLayout = tabLayout;
    this.tbCamara = tbCamara;
    this.tvcodprod = tvcodprod;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperacionesInvBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperacionesInvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build fitting layout parameters while attaching is handled
    // below; a true attachToParent needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_operaciones_inv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperacionesInvBinding bind(@NonNull View rootView) {
    // Setting id before each lookup means a break from the block leaves the failing id in place
    // for the error message.
    int id;
    missingId: {
      id = R.id.btnLeerBd;
      Button btnLeerBd = ViewBindings.findChildViewById(rootView, id);
      if (btnLeerBd == null) {
        break missingId;
      }

      id = R.id.btnLeerCodigo;
      Button btnLeerCodigo = ViewBindings.findChildViewById(rootView, id);
      if (btnLeerCodigo == null) {
        break missingId;
      }

      id = R.id.etCodigo;
      EditText etCodigo = ViewBindings.findChildViewById(rootView, id);
      if (etCodigo == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tbCamara;
      // The typed lookup casts to ToggleButton, so a view under this id of an unrelated class
      // throws ClassCastException instead of the missing-view error.
      ToggleButton tbCamara = ViewBindings.findChildViewById(rootView, id);
      if (tbCamara == null) {
        break missingId;
      }

      id = R.id.tvcodprod;
      TextView tvcodprod = ViewBindings.findChildViewById(rootView, id);
      if (tvcodprod == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a LinearLayout fails
      // only once all seven children have been found.
      return new ActivityOperacionesInvBinding((LinearLayout) rootView, btnLeerBd, btnLeerCodigo,
          etCodigo, tabLayout, tbCamara, tvcodprod, viewPager);
    }
    // For a missing tbCamara, getResourceName yields com.valtatro.dsbarcode:id/tbCamara, and that
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
