/*
 * Binds a layout whose root is a LinearLayout holding two CommonShapeButton children, exposed as
 * final fields. inflate creates the view tree and hands it to bind. bind either returns a fully
 * populated binding or throws, so there is never a partly filled result.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrovex.hwkj.weight.CommonShapeButton;

public final class DialogAiMarkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonShapeButton firstButton;

  @NonNull
  public final CommonShapeButton secondButton;

  public DialogAiMarkBinding(@NonNull LinearLayout rootView,
      @NonNull CommonShapeButton firstButton, @NonNull CommonShapeButton secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated without a parent and not attached, so the caller must add getRoot() to
    // its own container.
    return bind(inflater.inflate(2131427388, null, false));
  }

  @NonNull
  public static DialogAiMarkBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = 2131230898;
      CommonShapeButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131230899;
      CommonShapeButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // The cast assumes the top view of the inflated layout is a LinearLayout. Any other root
      // type throws ClassCastException here, after both lookups have passed.
      return new DialogAiMarkBinding((LinearLayout) rootView, firstButton, secondButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
