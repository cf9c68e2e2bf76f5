/*
 * Wraps a layout whose root ConstraintLayout is the only exposed view; bind still requires a
 * RecyclerView and a SmartRefreshLayout among its descendants and throws naming whichever is
 * missing first.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRankItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Only the root is taken, since no child reference is kept.
   */
  public FragmentRankItemBinding(@NonNull ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131427455, null, false));
  }

  @NonNull
  public static FragmentRankItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // If rvTeamBuilding is found but srlDay is not, id holds the refresh layout's value when the
    // break runs and the message names it.
    missingId: {
      id = 2131231275;
      RecyclerView rvTeamBuilding = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamBuilding == null) {
        break missingId;
      }

      id = 2131231277;
      SmartRefreshLayout srlDay = ViewBindings.findChildViewById(rootView, id);
      if (srlDay == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentRankItemBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
