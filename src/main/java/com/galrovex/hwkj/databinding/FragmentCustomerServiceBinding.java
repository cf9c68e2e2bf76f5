/*
 * Inflates or binds the fragment_customer_service layout and keeps its image, TitleBar and
 * CommonShapeButton in final fields, with bind throwing a NullPointerException that names the
 * first id it cannot find.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.galrovex.hwkj.R;
import com.galrovex.hwkj.weight.CommonShapeButton;

public final class FragmentCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TitleBar mTitleBar;

  /**
   * bind casts whatever sits at submitBtn to CommonShapeButton, so another class there ends in a
   * ClassCastException.
   */
  @NonNull
  public final CommonShapeButton submitBtn;

  private FragmentCustomerServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImg, @NonNull TitleBar mTitleBar, @NonNull CommonShapeButton submitBtn) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.mTitleBar = mTitleBar;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides only whether the root is added to parent; the inflater itself is always
   * called with false.
   */
  @NonNull
  public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerServiceBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      // With iv_img checked first, a root that is not a ViewGroup reports iv_img, since every
      // lookup then returns null.
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      CommonShapeButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      return new FragmentCustomerServiceBinding((ConstraintLayout) rootView, ivImg, mTitleBar,
          submitBtn);
    }
    // The id reaching this line is the one that failed, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
