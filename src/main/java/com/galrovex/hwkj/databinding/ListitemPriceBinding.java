/*
 * Binds the listitem_price layout: a ConstraintLayout root with a nested ConstraintLayout, an
 * ImageView, a LinearLayoutCompat and five TextViews, each kept as a public final field. inflate
 * creates the view tree and hands it to bind. bind resolves each child by id in a fixed order and
 * builds the instance through the private constructor only when all eight are found. A missing
 * child stops the chain at the first gap and raises NullPointerException naming that id.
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

public final class ListitemPriceBinding implements ViewBinding {
  /**
   * bind casts the root it receives, so the root must be a ConstraintLayout or bind throws
   * ClassCastException before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView ivCheckBg;

  @NonNull
  public final LinearLayoutCompat priceLayout;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGiftTitle;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ListitemPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView ivCheckBg,
      @NonNull LinearLayoutCompat priceLayout, @NonNull TextView tvDiscount,
      @NonNull TextView tvGiftTitle, @NonNull TextView tvOldPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivCheckBg = ivCheckBg;
    this.priceLayout = priceLayout;
    this.tvDiscount = tvDiscount;
    this.tvGiftTitle = tvGiftTitle;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_width and layout_height are not turned into layout
    // params. Use the three-argument form when the eventual container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // Worked case: if item_layout is found but iv_check_bg is not, the break leaves with id
      // equal to R.id.iv_check_bg. The message then ends with that id's resource name in
      // package:type/entry form.
      id = R.id.iv_check_bg;
      ImageView ivCheckBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBg == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayoutCompat priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvGiftTitle;
      TextView tvGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ListitemPriceBinding((ConstraintLayout) rootView, itemLayout, ivCheckBg,
          priceLayout, tvDiscount, tvGiftTitle, tvOldPrice, tvPrice, tvTitle);
    }
    // The resource-name lookup happens only on this failure path, so a successful bind never
    // resolves names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
