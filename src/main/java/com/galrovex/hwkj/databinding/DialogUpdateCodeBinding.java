/*
 * Binds dialog_update_code's EditText and three TextViews to typed fields under a LinearLayout
 * root. inflate builds the layout and hands its root to bind. bind looks up ed_code, tvOk, tvPhone
 * and tv_cancel in that order and builds the binding only when all four exist; otherwise it
 * throws, naming the first missing id.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrovex.hwkj.R;

/**
 * Holds typed references to the views of the dialog that asks for a user's new superior code. Instances come only from bind.
 */
public final class DialogUpdateCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private so that every instance passes through bind's checks.
   */
  private DialogUpdateCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText edCode, @NonNull TextView tvOk, @NonNull TextView tvPhone, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.edCode = edCode;
    this.tvOk = tvOk;
    this.tvPhone = tvPhone;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a binding not yet attached to any parent; the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent, and bind
    // searches from that root.
    View root = inflater.inflate(R.layout.dialog_update_code, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateCodeBinding bind(@NonNull View rootView) {
    // The first view that is not found names the missing id in the exception.
    int id;
    // Each null lookup breaks out here, skipping the constructor call. id then still holds the
    // failing id, for example R.id.tvPhone if ed_code and tvOk were found.
    missingId: {
      id = R.id.ed_code;
      EditText edCode = ViewBindings.findChildViewById(rootView, id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogUpdateCodeBinding((LinearLayout) rootView, edCode, tvOk, tvPhone, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
