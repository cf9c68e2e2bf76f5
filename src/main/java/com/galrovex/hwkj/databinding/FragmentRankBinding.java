/*
 * Exposes three text views and a ViewPager from one inflated ConstraintLayout, so code can change
 * pages and update the labels through fields. inflate builds the hierarchy from a layout resource
 * and passes it to bind, which checks six ids in order and throws naming the first absent one.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

public final class FragmentRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvMonthlyRank;

  @NonNull
  public final TextView tvTotalRank;

  @NonNull
  public final TextView tvWeeklyRank;

  @NonNull
  public final ViewPager vpRank;

  /**
   * Stores references without checks; bind ensures all are present and typed.
   */
  public FragmentRankBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView tvMonthlyRank,
      @NonNull TextView tvTotalRank, @NonNull TextView tvWeeklyRank, @NonNull ViewPager vpRank) {
    this.rootLayout = rootLayout;
    this.tvMonthlyRank = tvMonthlyRank;
    this.tvTotalRank = tvTotalRank;
    this.tvWeeklyRank = tvWeeklyRank;
    this.vpRank = vpRank;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    // The hierarchy is inflated detached from any parent; the caller attaches getRoot().
    return bind(inflater.inflate(2131427454, null, false));
  }

  /**
   * Requires rootView to be a ConstraintLayout; the cast before construction otherwise throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentRankBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break skips the return with id still set to the failed lookup. If tvTotalRank is absent,
    // for example, the message names it and the later ids are never searched.
    missingId: {
      id = 2131231626;
      TextView tvMonthlyRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyRank == null) {
        break missingId;
      }

      id = 2131231627;
      TextView tvTotalRank = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRank == null) {
        break missingId;
      }

      id = 2131231629;
      TextView tvWeeklyRank = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyRank == null) {
        break missingId;
      }

      // uv1 and uv2 must be present, as an ImageView and a LinearLayout, but are not stored in the
      // binding.
      id = 2131231685;
      ImageView uv1 = ViewBindings.findChildViewById(rootView, id);
      if (uv1 == null) {
        break missingId;
      }

      id = 2131231686;
      LinearLayout uv2 = ViewBindings.findChildViewById(rootView, id);
      if (uv2 == null) {
        break missingId;
      }

      id = 2131232098;
      ViewPager vpRank = ViewBindings.findChildViewById(rootView, id);
      if (vpRank == null) {
        break missingId;
      }

      return new FragmentRankBinding((ConstraintLayout) rootView, tvMonthlyRank, tvTotalRank,
          tvWeeklyRank, vpRank);
    }
    // Runs only after a break; the resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
