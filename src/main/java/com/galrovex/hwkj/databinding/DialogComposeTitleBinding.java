/*
 * Checks that a ConstraintLayout root contains two CommonShapeButton views, an EditText, a
 * LinearLayout and two TextViews, all found by id in the order listed. Only if all six are present
 * does bind construct the binding. The binding itself exposes only the root, so callers reach the
 * children through getRoot().
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrovex.hwkj.weight.CommonShapeButton;

public final class DialogComposeTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogComposeTitleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComposeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment. Any child missing from the new tree surfaces
    // from bind as a NullPointerException.
    return bind(inflater.inflate(2131427391, null, false));
  }

  @NonNull
  public static DialogComposeTitleBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = 2131230905;
      CommonShapeButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = 2131231028;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = 2131231392;
      CommonShapeButton findButton = ViewBindings.findChildViewById(rootView, id);
      if (findButton == null) {
        break missingId;
      }

      id = 2131231674;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131231825;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = 2131232013;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogComposeTitleBinding((ConstraintLayout) rootView);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message. This
    // line is reached only through a break, so id always holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
