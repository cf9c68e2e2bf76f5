/*
 * Wraps the fragment_duplicate_record layout, which holds a list inside a refresh container, a
 * title bar and a tip area. inflate builds the tree and calls bind, which finds four child views
 * by id and passes them to the private constructor. A binding is returned only when all four were
 * found; otherwise bind throws, so the public fields are never null.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.galrovex.hwkj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDuplicateRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final LinearLayoutCompat tipLayout;

  private FragmentDuplicateRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull TitleBar mTitleBar, @NonNull LinearLayoutCompat tipLayout) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.mTitleBar = mTitleBar;
    this.tipLayout = tipLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDuplicateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDuplicateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached below only when asked, and then
    // it must not be null.
    View root = inflater.inflate(R.layout.fragment_duplicate_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDuplicateRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so when a break leaves this block, id still
    // names the view that was missing; with tip_layout absent, the first three succeed and id ends
    // as R.id.tip_layout.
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

      id = R.id.tip_layout;
      LinearLayoutCompat tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      // The root is cast rather than checked, so a layout whose root is not a ConstraintLayout
      // fails here with ClassCastException.
      return new FragmentDuplicateRecordBinding((ConstraintLayout) rootView, mRecyclerView,
          mRefreshLayout, mTitleBar, tipLayout);
    }
    // Builds the message from the resource name of the last id tried, for example the
    // package:id/tip_layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
