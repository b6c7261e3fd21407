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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtatro.dsbarcode.R;

/**
 * A view binding class for the layout 'activity_login.xml'.
 * Provides access to all of the views in the layout with direct field references.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Typed as a plain View. bind stores it without a cast, so any root type is accepted.
   */
  @NonNull
  private final View rootView;

  /**
   * The view with the ID 'cardView'
   */
  @Nullable
  public final CardView cardView;

  /**
   * The view with the ID 'container'
   */
  @NonNull
  public final View container;

  /**
   * The view with the ID 'imageView4'
   */
  @Nullable
  public final ImageView imageView4;

  /**
   * The view with the ID 'imageView5'
   */
  @Nullable
  public final ImageView imageView5;

  /**
   * The view with the ID 'imageView6'
   */
  @Nullable
  public final ImageView imageView6;

  /**
   * The view with the ID 'imageView9'
   */
  @Nullable
  public final ImageView imageView9;

  /**
   * The view with the ID 'loginButton'
   */
  @NonNull
  public final Button loginButton;

  /**
   * The view with the ID 'password'
   */
  @NonNull
  public final EditText password;

  /**
   * The view with the ID 'textView7'
   */
  @Nullable
  public final TextView textView7;

  /**
   * The view with the ID 'textView78'
   */
  @Nullable
  public final TextView textView78;

  /**
   * The view with the ID 'textView8'
   */
  @Nullable
  public final TextView textView8;

  /**
   * The view with the ID 'tvCompany'
   */
  @NonNull
  public final TextView tvCompany;

  /**
   * The view with the ID 'username'
   */
  @NonNull
  public final EditText username;

  /**
   * The nullable parameters match the optional views; bind guarantees the others are non-null.
   */
  private ActivityLoginBinding(@NonNull View rootView, @Nullable CardView cardView,
      @NonNull View container, @Nullable ImageView imageView4, @Nullable ImageView imageView5,
      @Nullable ImageView imageView6, @Nullable ImageView imageView9, @NonNull Button loginButton,
      @NonNull EditText password, @Nullable TextView textView7, @Nullable TextView textView78,
      @Nullable TextView textView8, @NonNull TextView tvCompany, @NonNull EditText username) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.container = container;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView9 = imageView9;
    this.loginButton = loginButton;
    this.password = password;
    this.textView7 = textView7;
    this.textView78 = textView78;
    this.textView8 = textView8;
    this.tvCompany = tvCompany;
    this.username = username;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Same object as container.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand; attachToParent true with a null parent throws
    // from addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID. Only required lookups break, so the error always names a
    // required view.
    int id;
    missingId: {
      // Card, images and the plain text views are optional in this layout
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);

      // The root serves as container: no lookup and no cast, so this step cannot fail.
      View container = rootView;

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);

      // The required views start here: loginButton, password, tvCompany and username each break
      // out when absent.
      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // Optional again; a null from these lookups is stored as is.
      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.textView78;
      TextView textView78 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Optional views may be null here, so callers must check them before use.
      return new ActivityLoginBinding(rootView, cardView, container, imageView4, imageView5,
          imageView6, imageView9, loginButton, password, textView7, textView78, textView8, tvCompany,
          username);
    }
    // Reached only through a break after a required lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
