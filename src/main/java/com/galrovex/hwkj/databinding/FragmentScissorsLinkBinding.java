/*
 * Connects the fragment_scissors_link layout to thirteen typed child views: two nested
 * ConstraintLayouts, an EditText, an ImageView, a TitleBar and eight TextViews. inflate creates
 * the tree and returns bind's result on the new root. bind can also be used alone on a root
 * inflated elsewhere. It resolves the children one after another in a fixed order. It then either
 * returns a fully populated binding or throws a NullPointerException naming the first id it could
 * not find, so no partly filled instance ever escapes.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.galrovex.hwkj.R;

public final class FragmentScissorsLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText edLink;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final ConstraintLayout productLayout;

  @NonNull
  public final TextView tvClearContent;

  @NonNull
  public final TextView tvDuplicate;

  @NonNull
  public final TextView tvGetLink;

  @NonNull
  public final TextView tvLinkTip;

  @NonNull
  public final TextView tvPaste;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTutorial;

  @NonNull
  public final TextView tvTutorial2;

  /**
   * Private; its only caller is bind, which passes views it has already checked, so every public
   * field is set once and is never null.
   */
  private FragmentScissorsLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull EditText edLink, @NonNull ImageView ivImg,
      @NonNull TitleBar mTitleBar, @NonNull ConstraintLayout productLayout,
      @NonNull TextView tvClearContent, @NonNull TextView tvDuplicate, @NonNull TextView tvGetLink,
      @NonNull TextView tvLinkTip, @NonNull TextView tvPaste, @NonNull TextView tvProductName,
      @NonNull TextView tvTutorial, @NonNull TextView tvTutorial2) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.edLink = edLink;
    this.ivImg = ivImg;
    this.mTitleBar = mTitleBar;
    this.productLayout = productLayout;
    this.tvClearContent = tvClearContent;
    this.tvDuplicate = tvDuplicate;
    this.tvGetLink = tvGetLink;
    this.tvLinkTip = tvLinkTip;
    this.tvPaste = tvPaste;
    this.tvProductName = tvProductName;
    this.tvTutorial = tvTutorial;
    this.tvTutorial2 = tvTutorial2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, narrower than the View the ViewBinding interface
    // declares, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentScissorsLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent; the caller decides where
    // it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScissorsLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. When parent is non-null it still
    // sets the root's layout params.
    View root = inflater.inflate(R.layout.fragment_scissors_link, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent. Attaching after inflation gives the same tree as
      // inflating with attach set to true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScissorsLinkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // content_layout and product_layout are both looked up under the root, not under each other,
      // so either may sit anywhere beneath it.
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ed_link;
      // The declared local type fixes the generic return of findChildViewById. A view with this id
      // but a different class therefore fails with ClassCastException on assignment rather than
      // returning null.
      EditText edLink = ViewBindings.findChildViewById(rootView, id);
      if (edLink == null) {
        break missingId;
      }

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

      id = R.id.product_layout;
      ConstraintLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.tv_clear_content;
      TextView tvClearContent = ViewBindings.findChildViewById(rootView, id);
      if (tvClearContent == null) {
        break missingId;
      }

      id = R.id.tv_duplicate;
      TextView tvDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (tvDuplicate == null) {
        break missingId;
      }

      id = R.id.tv_get_link;
      TextView tvGetLink = ViewBindings.findChildViewById(rootView, id);
      if (tvGetLink == null) {
        break missingId;
      }

      id = R.id.tv_link_tip;
      TextView tvLinkTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTip == null) {
        break missingId;
      }

      id = R.id.tv_paste;
      TextView tvPaste = ViewBindings.findChildViewById(rootView, id);
      if (tvPaste == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_tutorial;
      TextView tvTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorial == null) {
        break missingId;
      }

      // Last of the thirteen checks; a missing tv_tutorial2 is reported only if all twelve earlier
      // ids were found.
      id = R.id.tv_tutorial2;
      TextView tvTutorial2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorial2 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Eight of them are TextViews,
      // so swapping two would still compile but bind the wrong views to the fields.
      return new FragmentScissorsLinkBinding((ConstraintLayout) rootView, contentLayout, edLink,
          ivImg, mTitleBar, productLayout, tvClearContent, tvDuplicate, tvGetLink, tvLinkTip,
          tvPaste, tvProductName, tvTutorial, tvTutorial2);
    }
    // id holds the first failing id, because each step assigns it just before its lookup and
    // breaks right after a null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
