/*
 * Binds the listitem_scissor layout to seventeen typed child views under a ConstraintLayout root:
 * four LinearLayoutCompat containers, one ImageView, one CommonShapeButton and eleven TextViews.
 * Both inflate overloads produce a view tree and pass it to bind, the single place that checks ids
 * and builds instances. bind walks the seventeen ids in a fixed order and stops at the first one
 * it cannot find. Containers and the TextViews are looked up independently, so a TextView found
 * anywhere among the root's descendants satisfies its id.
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
 * All eighteen fields are final and set only by the private constructor, which bind reaches only
 * after every lookup has succeeded.
 */
public final class ListitemScissorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat commissionLayout;

  @NonNull
  public final LinearLayoutCompat evaluateLayout;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayoutCompat priceLayout;

  @NonNull
  public final LinearLayoutCompat scaleLayout;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvCommissionTitle;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvEvaluateTitle;

  @NonNull
  public final TextView tvMake;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvScale;

  @NonNull
  public final TextView tvScaleTitle;

  @NonNull
  public final CommonShapeButton tvScissors;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order must match the argument order of the new call at the end of bind. Many
   * neighbouring parameters share the TextView type, so swapping two would still compile but wire
   * the wrong views.
   */
  private ListitemScissorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat commissionLayout, @NonNull LinearLayoutCompat evaluateLayout,
      @NonNull ImageView ivImg, @NonNull LinearLayoutCompat priceLayout,
      @NonNull LinearLayoutCompat scaleLayout, @NonNull TextView tvCommission,
      @NonNull TextView tvCommissionTitle, @NonNull TextView tvEvaluate,
      @NonNull TextView tvEvaluateTitle, @NonNull TextView tvMake, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceTitle, @NonNull TextView tvScale, @NonNull TextView tvScaleTitle,
      @NonNull CommonShapeButton tvScissors, @NonNull TextView tvStore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.commissionLayout = commissionLayout;
    this.evaluateLayout = evaluateLayout;
    this.ivImg = ivImg;
    this.priceLayout = priceLayout;
    this.scaleLayout = scaleLayout;
    this.tvCommission = tvCommission;
    this.tvCommissionTitle = tvCommissionTitle;
    this.tvEvaluate = tvEvaluate;
    this.tvEvaluateTitle = tvEvaluateTitle;
    this.tvMake = tvMake;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvScale = tvScale;
    this.tvScaleTitle = tvScaleTitle;
    this.tvScissors = tvScissors;
    this.tvStore = tvStore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemScissorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemScissorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root rather than parent. The
    // optional addView afterwards attaches it and needs parent non-null.
    View root = inflater.inflate(R.layout.listitem_scissor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemScissorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    // A break skips the return and lands on the error lines after the block, with id holding the
    // lookup that failed.
    missingId: {
      id = R.id.commission_layout;
      LinearLayoutCompat commissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (commissionLayout == null) {
        break missingId;
      }

      id = R.id.evaluate_layout;
      LinearLayoutCompat evaluateLayout = ViewBindings.findChildViewById(rootView, id);
      if (evaluateLayout == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayoutCompat priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.scale_layout;
      LinearLayoutCompat scaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (scaleLayout == null) {
        break missingId;
      }

      // The tv_commission and tv_commission_title lookups are independent. A tree with the first
      // but not the second breaks at the second, and the message names tv_commission_title.
      id = R.id.tv_commission;
      TextView tvCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tv_commission_title;
      TextView tvCommissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionTitle == null) {
        break missingId;
      }

      id = R.id.tv_evaluate;
      TextView tvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_title;
      TextView tvEvaluateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateTitle == null) {
        break missingId;
      }

      id = R.id.tv_make;
      TextView tvMake = ViewBindings.findChildViewById(rootView, id);
      if (tvMake == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_scale;
      TextView tvScale = ViewBindings.findChildViewById(rootView, id);
      if (tvScale == null) {
        break missingId;
      }

      id = R.id.tv_scale_title;
      TextView tvScaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleTitle == null) {
        break missingId;
      }

      // tv_scissors is typed as CommonShapeButton, not TextView. If the layout declares another
      // view class under this id, this assignment throws ClassCastException instead of reaching
      // the missing-view path.
      id = R.id.tv_scissors;
      CommonShapeButton tvScissors = ViewBindings.findChildViewById(rootView, id);
      if (tvScissors == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching this line means all seventeen lookups returned views. The cast of rootView adds
      // one more requirement: the root must be a ConstraintLayout.
      return new ListitemScissorBinding((ConstraintLayout) rootView, commissionLayout,
          evaluateLayout, ivImg, priceLayout, scaleLayout, tvCommission, tvCommissionTitle,
          tvEvaluate, tvEvaluateTitle, tvMake, tvPrice, tvPriceTitle, tvScale, tvScaleTitle,
          tvScissors, tvStore, tvTitle);
    }
    // A tree missing both tv_store and tv_title reports only tv_store, because tv_store is checked
    // first and the break ends the chain there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
