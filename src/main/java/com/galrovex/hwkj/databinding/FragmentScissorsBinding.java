/*
 * Ties the fragment_scissors layout to typed fields for eight child views, including an ImageView,
 * a TitleBar, a TabLayout, a LinearLayoutCompat, three TextViews and a ViewPager. Either inflate
 * overload builds the tree and passes its root to bind. bind finds each child by id, stops at the
 * first one that is absent, and constructs the binding only when all eight are present. The result
 * exposes the children as public final fields and the root through getRoot. A failed lookup raises
 * a NullPointerException carrying the missing id's resource name.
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
import androidx.viewpager.widget.ViewPager;

import com.example.base.widget.TitleBar;
import com.google.android.material.tabs.TabLayout;
import com.galrovex.hwkj.R;

public final class FragmentScissorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final LinearLayoutCompat toplayout;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvScale;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after all eight lookups have succeeded, so no field can hold null.
   */
  private FragmentScissorsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSearch,
      @NonNull TitleBar mTitleBar, @NonNull TabLayout tablayout,
      @NonNull LinearLayoutCompat toplayout, @NonNull TextView tvCommission,
      @NonNull TextView tvScale, @NonNull TextView tvTime, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.mTitleBar = mTitleBar;
    this.tablayout = tablayout;
    this.toplayout = toplayout;
    this.tvCommission = tvCommission;
    this.tvScale = tvScale;
    this.tvTime = tvTime;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScissorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScissorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs.
    // Attaching, when asked for, happens separately on the next lines.
    View root = inflater.inflate(R.layout.fragment_scissors, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScissorsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so after a break id still holds the one that
      // failed. If tablayout and viewPager are both absent, tablayout is reported because it is
      // checked earlier.
      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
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

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. rootView must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new FragmentScissorsBinding((ConstraintLayout) rootView, ivSearch, mTitleBar, tablayout,
          toplayout, tvCommission, tvScale, tvTime, viewPager);
    }
    // Reached only through a break, with id naming the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
