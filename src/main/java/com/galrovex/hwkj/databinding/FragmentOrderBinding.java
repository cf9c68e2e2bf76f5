/*
 * Maps the fragment_order layout onto seven typed fields: a recycler view inside a refresh layout,
 * a title bar and four text views. Whether a caller uses inflate or passes a ready root to bind,
 * construction goes through bind. bind finds each child by id in a fixed order and throws as soon
 * as one is absent. All references are final, so a binding keeps pointing at the same views for as
 * long as it is held.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.base.widget.TitleBar;
import com.galrovex.hwkj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds typed references to the views of the partner order list. Instances come only from bind.
 */
public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView tvOrderAmout;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvSelect;

  /**
   * Only bind reaches this, with every view already confirmed present.
   */
  private FragmentOrderBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mRefreshLayout, @NonNull TitleBar mTitleBar, @NonNull TextView tvOrderAmout, @NonNull TextView tvOrderCount, @NonNull TextView tvTotalCount, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.mTitleBar = mTitleBar;
    this.tvOrderAmout = tvOrderAmout;
    this.tvOrderCount = tvOrderCount;
    this.tvTotalCount = tvTotalCount;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that the inflater only borrows parent for layout params. The
    // optional addView then attaches the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // The first view that is not found names the missing id in the exception.
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming the failed view.
    // With the recycler view, refresh layout and title bar present but tvOrderAmout absent, the
    // exception names tvOrderAmout, and tvOrderCount, tvTotalCount and tv_select are not searched.
    missingId: {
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

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.tvOrderAmout;
      TextView tvOrderAmout = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmout == null) {
        break missingId;
      }

      id = R.id.tvOrderCount;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // Reached after all seven lookups succeed. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new FragmentOrderBinding((ConstraintLayout) rootView, mRecyclerView, mRefreshLayout, mTitleBar, tvOrderAmout, tvOrderCount, tvTotalCount, tvSelect);
    }
    // The numeric id becomes its package:type/entry name so that the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
