/*
 * Binds a membership dialog with a close icon, one CommonShapeButton, and content and title texts.
 * inflate creates the view tree and passes it to bind. bind confirms that all four children exist,
 * checking them in order, before building the object, and otherwise throws with the name of the
 * first one missing. Compared with the cancel dialog binding it swaps the second button for an
 * ImageView, but the lookup flow is the same.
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
import com.galrovex.hwkj.weight.CommonShapeButton;

public final class DialogMembershipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CommonShapeButton submitBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogMembershipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull CommonShapeButton submitBtn, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.submitBtn = submitBtn;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false attach give a detached root whose layout_* attributes are not
    // applied until it joins a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMembershipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message below.
    int id;
    // The order is iv_close, submitBtn, tv_content, tv_title. With a tree lacking both tv_content
    // and tv_title, id is left at R.id.tv_content, because the break happens before tv_title is
    // checked.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      CommonShapeButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogMembershipBinding((ConstraintLayout) rootView, ivClose, submitBtn,
          tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
