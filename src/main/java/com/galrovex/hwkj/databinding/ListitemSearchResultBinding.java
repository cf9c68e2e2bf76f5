/*
 * Binds the listitem_search_result layout to five typed views under a ConstraintLayout root: a
 * LinearLayoutCompat, an ImageView and three TextViews. inflate creates the tree and delegates to
 * bind. bind looks up commission_layout, iv_img, tv_price, tv_scale and tv_title in that order and
 * constructs an instance only once all five are found.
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

public final class ListitemSearchResultBinding implements ViewBinding {
  /**
   * getRoot returns this unchanged; it is the same View passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat commissionLayout;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvScale;

  @NonNull
  public final TextView tvTitle;

  private ListitemSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat commissionLayout, @NonNull ImageView ivImg,
      @NonNull TextView tvPrice, @NonNull TextView tvScale, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.commissionLayout = commissionLayout;
    this.ivImg = ivImg;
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
  public static ListitemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent, so the inflated root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If bind throws, an attached root has already been
    // added to parent and stays there.
    return bind(root);
  }

  @NonNull
  public static ListitemSearchResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      // Because commission_layout is checked first, a tree lacking it is reported by that id even
      // when later ids are also absent.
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

      return new ListitemSearchResultBinding((ConstraintLayout) rootView, commissionLayout, ivImg,
          tvPrice, tvScale, tvTitle);
    }
    // The message is the fixed prefix followed by the resource name, ending in id/tv_scale when
    // only tv_scale is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
