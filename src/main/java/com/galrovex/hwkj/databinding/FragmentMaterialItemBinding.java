/*
 * Binds the material item layout, giving typed access to a RecyclerView inside a
 * SmartRefreshLayout, a back-to-top image, and three RelativeLayout and TextView pairs in a top
 * bar. Callers get a binding from an inflate overload or by passing an existing root to bind. bind
 * looks up all ten children by ID in a fixed order. It builds the binding through the private
 * constructor only if none is missing, and otherwise throws naming the first absent view. The
 * fields are final, so a binding always refers to the one view tree it was built from.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrovex.hwkj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMaterialItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackTop;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RelativeLayout rlCommission;

  @NonNull
  public final RelativeLayout rlScale;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final LinearLayoutCompat toplayout;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvScale;

  @NonNull
  public final TextView tvTime;

  private FragmentMaterialItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackTop, @NonNull RecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull RelativeLayout rlCommission,
      @NonNull RelativeLayout rlScale, @NonNull RelativeLayout rlTime,
      @NonNull LinearLayoutCompat toplayout, @NonNull TextView tvCommission,
      @NonNull TextView tvScale, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivBackTop = ivBackTop;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.rlCommission = rlCommission;
    this.rlScale = rlScale;
    this.rlTime = rlTime;
    this.toplayout = toplayout;
    this.tvCommission = tvCommission;
    this.tvScale = tvScale;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the caller to add the root, for example
    // as an item or page view, into its own container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false yields layout params fitting that parent without
    // attaching; the explicit addView afterwards requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_material_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out and is reported by ID.
    int id;
    missingId: {
      // The order here, ivBackTop first and tv_time last, follows the field names alphabetically,
      // and it decides which ID the error reports when several views are absent.
      id = R.id.ivBackTop;
      ImageView ivBackTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackTop == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_commission;
      RelativeLayout rlCommission = ViewBindings.findChildViewById(rootView, id);
      if (rlCommission == null) {
        break missingId;
      }

      id = R.id.rl_scale;
      RelativeLayout rlScale = ViewBindings.findChildViewById(rootView, id);
      if (rlScale == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.toplayout;
      LinearLayoutCompat toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      id = R.id.tv_commission;
      TextView tvCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tv_scale;
      TextView tvScale = ViewBindings.findChildViewById(rootView, id);
      if (tvScale == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Every child has been found at this point; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentMaterialItemBinding((ConstraintLayout) rootView, ivBackTop, mRecyclerView,
          mRefreshLayout, rlCommission, rlScale, rlTime, toplayout, tvCommission, tvScale, tvTime);
    }
    // id keeps the ID of the first failed lookup; for example, with rl_scale and tv_time both
    // absent, the message names rl_scale, because rl_scale is checked before tv_time and the block
    // exits there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
