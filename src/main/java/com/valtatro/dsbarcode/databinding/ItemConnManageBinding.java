/*
 * Gives typed access to the required children of a LinearLayout form: three Buttons, four
 * EditTexts and four TextViews. Callers read the input fields and set button listeners through the
 * public final fields. inflate returns the layout root, optionally adds it to a parent, and hands
 * it to bind. bind checks the children in field order, first the buttons, then the inputs, then
 * the labels. It builds the object only if all eleven are present, and otherwise throws with the
 * name of the first one missing.
 */
package com.valtatro.dsbarcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtatro.dsbarcode.R;

public final class ItemConnManageBinding implements ViewBinding {
  /**
   * The root that getRoot returns; it is set once and never changes.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeleteConn;

  @NonNull
  public final Button btnEditConn;

  @NonNull
  public final Button btnSaveConn;

  @NonNull
  public final EditText etBD;

  @NonNull
  public final EditText etIP;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsuario;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView9;

  /**
   * Private; bind calls it only after all eleven lookups have returned non-null views.
   */
  private ItemConnManageBinding(@NonNull LinearLayout rootView, @NonNull Button btnDeleteConn,
      @NonNull Button btnEditConn, @NonNull Button btnSaveConn, @NonNull EditText etBD,
      @NonNull EditText etIP, @NonNull EditText etPassword, @NonNull EditText etUsuario,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView39,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.btnDeleteConn = btnDeleteConn;
    this.btnEditConn = btnEditConn;
    this.btnSaveConn = btnSaveConn;
    this.etBD = etBD;
    this.etIP = etIP;
    this.etPassword = etPassword;
    this.etUsuario = etUsuario;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView39 = textView39;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnManageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the layout root is returned directly; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_conn_manage, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnManageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any failed lookup breaks to the error path after this block, with id naming the view that
    // was not found.
    missingId: {
      id = R.id.btnDeleteConn;
      Button btnDeleteConn = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteConn == null) {
        break missingId;
      }

      id = R.id.btnEditConn;
      Button btnEditConn = ViewBindings.findChildViewById(rootView, id);
      if (btnEditConn == null) {
        break missingId;
      }

      id = R.id.btnSaveConn;
      Button btnSaveConn = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveConn == null) {
        break missingId;
      }

      // The EditTexts are checked after all three buttons, so a layout lacking both btnSaveConn
      // and etBD reports btnSaveConn.
      id = R.id.etBD;
      EditText etBD = ViewBindings.findChildViewById(rootView, id);
      if (etBD == null) {
        break missingId;
      }

      id = R.id.etIP;
      EditText etIP = ViewBindings.findChildViewById(rootView, id);
      if (etIP == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUsuario;
      EditText etUsuario = ViewBindings.findChildViewById(rootView, id);
      if (etUsuario == null) {
        break missingId;
      }

      // The labels come last: textView10, textView11, textView39 and then textView9, in that exact
      // order, which decides which name a layout lacking several of them reports.
      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a LinearLayout for this cast to
      // succeed.
      return new ItemConnManageBinding((LinearLayout) rootView, btnDeleteConn, btnEditConn,
          btnSaveConn, etBD, etIP, etPassword, etUsuario, textView10, textView11, textView39,
          textView9);
    }
    // Turns the failed id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException whose message ends with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
