/*
 * Binds the fragment_unsubscribe layout to a title bar, two TextViews and a CommonShapeButton.
 * Both inflate overloads lead into bind, which looks up the four ids in order. It calls the
 * private constructor only when every one resolves, so each public field is non-null. A missing id
 * stops binding with a NullPointerException carrying that id's resource name.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.galrovex.hwkj.R;
import com.galrovex.hwkj.weight.CommonShapeButton;

public final class FragmentUnsubscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView tvUnsubscribeTip1;

  @NonNull
  public final TextView tvUnsubscribeTip2;

  /**
   * Typed as CommonShapeButton, so the view under unsubscribeBtn must be of that class or a
   * subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CommonShapeButton unsubscribeBtn;

  private FragmentUnsubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar mTitleBar, @NonNull TextView tvUnsubscribeTip1,
      @NonNull TextView tvUnsubscribeTip2, @NonNull CommonShapeButton unsubscribeBtn) {
    this.rootView = rootView;
    this.mTitleBar = mTitleBar;
    this.tvUnsubscribeTip1 = tvUnsubscribeTip1;
    this.tvUnsubscribeTip2 = tvUnsubscribeTip2;
    this.unsubscribeBtn = unsubscribeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnsubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnsubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is attached by the addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_unsubscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnsubscribeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if tv_unsubscribe_tip1 resolves but tv_unsubscribe_tip2 does not, id is left at
    // R.id.tv_unsubscribe_tip2 and unsubscribeBtn is never looked up.
    missingId: {
      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_unsubscribe_tip1;
      TextView tvUnsubscribeTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsubscribeTip1 == null) {
        break missingId;
      }

      id = R.id.tv_unsubscribe_tip2;
      TextView tvUnsubscribeTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsubscribeTip2 == null) {
        break missingId;
      }

      id = R.id.unsubscribeBtn;
      CommonShapeButton unsubscribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeBtn == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one.
      return new FragmentUnsubscribeBinding((ConstraintLayout) rootView, mTitleBar,
          tvUnsubscribeTip1, tvUnsubscribeTip2, unsubscribeBtn);
    }
    // getResourceName turns the numeric id into a package:id/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
