/*
 * Binds the activity_mssqlactivity layout, a ConstraintLayout root with five EditTexts, six
 * TextViews, two Buttons and an ImageView, to typed fields. inflate builds the view tree and hands
 * it to bind. bind looks up each child by id in a fixed order and either builds the binding with
 * every view present or throws, naming the first id it could not find. main and getRoot both refer
 * to the root view itself, which bind obtains by casting rather than by lookup.
 */
package com.valtatro.dsbarcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtatro.dsbarcode.R;

public final class ActivityMssqlactivityBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object as the public main field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final Button btnconnection;

  @NonNull
  public final EditText etConn;

  @NonNull
  public final EditText etdatabase;

  @NonNull
  public final EditText etpass;

  @NonNull
  public final EditText etserver;

  @NonNull
  public final EditText etuser;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvConn;

  @NonNull
  public final TextView tvdatebase;

  @NonNull
  public final TextView tvpass;

  @NonNull
  public final TextView tvserver;

  @NonNull
  public final TextView tvuser;

  private ActivityMssqlactivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGo,
      @NonNull Button btnconnection, @NonNull EditText etConn, @NonNull EditText etdatabase,
      @NonNull EditText etpass, @NonNull EditText etserver, @NonNull EditText etuser,
      @NonNull ImageView imageView2, @NonNull ConstraintLayout main, @NonNull TextView textView3,
      @NonNull TextView tvConn, @NonNull TextView tvdatebase, @NonNull TextView tvpass,
      @NonNull TextView tvserver, @NonNull TextView tvuser) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.btnconnection = btnconnection;
    this.etConn = etConn;
    this.etdatabase = etdatabase;
    this.etpass = etpass;
    this.etserver = etserver;
    this.etuser = etuser;
    this.imageView2 = imageView2;
    this.main = main;
    this.textView3 = textView3;
    this.tvConn = tvConn;
    this.tvdatebase = tvdatebase;
    this.tvpass = tvpass;
    this.tvserver = tvserver;
    this.tvuser = tvuser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMssqlactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMssqlactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters suited to that container, while
    // attaching is left to the check below; a true attachToParent requires a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_mssqlactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMssqlactivityBinding bind(@NonNull View rootView) {
    // id is assigned just before each lookup, so when a lookup misses and the labelled block is
    // left early, id still holds the value that failed, which the code after the block turns into
    // a readable name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so if both btnGo and tvuser were
      // absent, only btnGo would be reported.
      id = R.id.btnGo;
      // findChildViewById casts its result to the declared type, so a view that exists under this
      // id but has another class raises ClassCastException instead of the missing-view error.
      Button btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.btnconnection;
      Button btnconnection = ViewBindings.findChildViewById(rootView, id);
      if (btnconnection == null) {
        break missingId;
      }

      id = R.id.etConn;
      EditText etConn = ViewBindings.findChildViewById(rootView, id);
      if (etConn == null) {
        break missingId;
      }

      id = R.id.etdatabase;
      EditText etdatabase = ViewBindings.findChildViewById(rootView, id);
      if (etdatabase == null) {
        break missingId;
      }

      id = R.id.etpass;
      EditText etpass = ViewBindings.findChildViewById(rootView, id);
      if (etpass == null) {
        break missingId;
      }

      id = R.id.etserver;
      EditText etserver = ViewBindings.findChildViewById(rootView, id);
      if (etserver == null) {
        break missingId;
      }

      id = R.id.etuser;
      EditText etuser = ViewBindings.findChildViewById(rootView, id);
      if (etuser == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The root is not searched for, because the child lookup only looks beneath it; this cast
      // fails with ClassCastException when the root is not a ConstraintLayout, and it runs only
      // after the eight lookups above have succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvConn;
      TextView tvConn = ViewBindings.findChildViewById(rootView, id);
      if (tvConn == null) {
        break missingId;
      }

      id = R.id.tvdatebase;
      TextView tvdatebase = ViewBindings.findChildViewById(rootView, id);
      if (tvdatebase == null) {
        break missingId;
      }

      id = R.id.tvpass;
      TextView tvpass = ViewBindings.findChildViewById(rootView, id);
      if (tvpass == null) {
        break missingId;
      }

      id = R.id.tvserver;
      TextView tvserver = ViewBindings.findChildViewById(rootView, id);
      if (tvserver == null) {
        break missingId;
      }

      id = R.id.tvuser;
      TextView tvuser = ViewBindings.findChildViewById(rootView, id);
      if (tvuser == null) {
        break missingId;
      }

      // The root is passed twice, once as the private rootView and once as main, so both names
      // point at one view.
      return new ActivityMssqlactivityBinding((ConstraintLayout) rootView, btnGo, btnconnection,
          etConn, etdatabase, etpass, etserver, etuser, imageView2, main, textView3, tvConn,
          tvdatebase, tvpass, tvserver, tvuser);
    }
    // getResourceName yields the package-qualified name, for example
    // com.valtatro.dsbarcode:id/etpass when etpass is missing, so the message names the view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
