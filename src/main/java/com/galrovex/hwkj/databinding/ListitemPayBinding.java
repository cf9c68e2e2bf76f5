/*
 * Inflates or wraps the listitem_pay layout and exposes its ConstraintLayout root, two ImageViews
 * and one TextView as final fields. Both inflate overloads lead into bind. bind looks up every
 * child by id and calls the private constructor only after all of them are found, so any returned
 * instance has every field set.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrovex.hwkj.R;

public final class ListitemPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  private ListitemPayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView check,
      @NonNull ImageView image, @NonNull TextView name) {
    this.rootView = rootView;
    this.check = check;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params. The view is added below only on
    // request, and passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.listitem_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    // The labeled block lets a failed lookup jump straight to the error lines with id still
    // holding its value. id is declared outside the block so it stays in scope there, and the
    // compiler accepts it because every break follows an assignment.
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ListitemPayBinding((ConstraintLayout) rootView, check, image, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
