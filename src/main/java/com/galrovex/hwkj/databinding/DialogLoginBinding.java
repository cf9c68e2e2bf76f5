/*
 * Binds a LinearLayout root holding two EditText fields, an ImageView, a CommonShapeButton and a
 * TextView, each exposed as a final non-null field. inflate builds the tree and delegates to bind.
 * bind resolves the five children by id and only then calls the constructor, so every field of a
 * returned binding refers to a view inside rootView.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrovex.hwkj.weight.CommonShapeButton;

public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText firstEdit;

  @NonNull
  public final EditText secondEdit;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CommonShapeButton loginButton;

  @NonNull
  public final TextView register;

  /**
   * Stores the views as given without checking them. A caller other than bind must pass views from
   * the same tree itself.
   */
  public DialogLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText firstEdit,
      @NonNull EditText secondEdit, @NonNull ImageView image,
      @NonNull CommonShapeButton loginButton, @NonNull TextView register) {
    this.rootView = rootView;
    this.firstEdit = firstEdit;
    this.secondEdit = secondEdit;
    this.image = image;
    this.loginButton = loginButton;
    this.register = register;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131427395, null, false));
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // Any failed lookup jumps past the constructor call to the error path, with id still set to
    // the view that was missing. For example, if the ImageView is absent, the two EditText lookups
    // have already succeeded, and the break after the image lookup leaves id holding the image's
    // id for the message.
    missingId: {
      id = 2131231027;
      EditText firstEdit = ViewBindings.findChildViewById(rootView, id);
      if (firstEdit == null) {
        break missingId;
      }

      id = 2131231034;
      EditText secondEdit = ViewBindings.findChildViewById(rootView, id);
      if (secondEdit == null) {
        break missingId;
      }

      id = 2131231173;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131231888;
      CommonShapeButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = 2131232000;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      return new DialogLoginBinding((LinearLayout) rootView, firstEdit, secondEdit, image,
          loginButton, register);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
