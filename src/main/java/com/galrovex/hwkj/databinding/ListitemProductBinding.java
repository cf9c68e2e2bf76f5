/*
 * Binds the listitem_product layout to ten typed child views under a ConstraintLayout root: a
 * LinearLayoutCompat, an ImageView, a CommonShapeButton and seven TextViews. Callers either
 * inflate the layout through an inflate overload or pass an existing tree to bind, and both paths
 * end in the same lookup chain. bind fills a local for each id in turn and calls the private
 * constructor only after all ten are non-null.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrovex.hwkj.R;
import com.galrovex.hwkj.weight.CommonShapeButton;

/**
 * All eleven fields are final and set once in the constructor, so binding a different view tree
 * means calling bind again for a new instance.
 */
public final class ListitemProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat commissionLayout;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final CommonShapeButton onekeyBtn;

  @NonNull
  public final TextView tvCosRatio;

  @NonNull
  public final TextView tvDsj;

  @NonNull
  public final TextView tvMake;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvScale;

  @NonNull
  public final TextView tvTitle;

  private ListitemProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat commissionLayout, @NonNull ImageView ivImg,
      @NonNull CommonShapeButton onekeyBtn, @NonNull TextView tvCosRatio, @NonNull TextView tvDsj,
      @NonNull TextView tvMake, @NonNull TextView tvNew, @NonNull TextView tvPrice,
      @NonNull TextView tvScale, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.commissionLayout = commissionLayout;
    this.ivImg = ivImg;
    this.onekeyBtn = onekeyBtn;
    this.tvCosRatio = tvCosRatio;
    this.tvDsj = tvDsj;
    this.tvMake = tvMake;
    this.tvNew = tvNew;
    this.tvPrice = tvPrice;
    this.tvScale = tvScale;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is built against parent but added only by the explicit addView when attachToParent
    // is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.listitem_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      id = R.id.commission_layout;
      LinearLayoutCompat commissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (commissionLayout == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // findChildViewById returns its result as the declared type. If a view of another class
      // carries this id, this assignment throws ClassCastException instead of reaching the
      // missing-view path.
      id = R.id.onekeyBtn;
      CommonShapeButton onekeyBtn = ViewBindings.findChildViewById(rootView, id);
      if (onekeyBtn == null) {
        break missingId;
      }

      id = R.id.tvCosRatio;
      TextView tvCosRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvCosRatio == null) {
        break missingId;
      }

      id = R.id.tv_dsj;
      TextView tvDsj = ViewBindings.findChildViewById(rootView, id);
      if (tvDsj == null) {
        break missingId;
      }

      id = R.id.tv_make;
      TextView tvMake = ViewBindings.findChildViewById(rootView, id);
      if (tvMake == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_scale;
      TextView tvScale = ViewBindings.findChildViewById(rootView, id);
      if (tvScale == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only when none of the ten lookups broke out. The cast assumes the
      // layout's outer element is a ConstraintLayout.
      return new ListitemProductBinding((ConstraintLayout) rootView, commissionLayout, ivImg,
          onekeyBtn, tvCosRatio, tvDsj, tvMake, tvNew, tvPrice, tvScale, tvTitle);
    }
    // After a break, id holds the value that failed. For a tree that has the six ids checked
    // before tv_new but lacks tv_new, the message names tv_new.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
