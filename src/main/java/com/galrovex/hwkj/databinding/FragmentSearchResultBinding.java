/*
 * Exposes six child views of the fragment_search_result layout: an EditText, the ivBackTop
 * ImageView, a RecyclerView, a SmartRefreshLayout, a TitleBar and a CommonShapeButton. inflate
 * builds the tree and delegates to bind, which resolves the children by id in a fixed order. bind
 * constructs the binding only when every child is found; otherwise it throws a
 * NullPointerException naming the first missing id. Callers use the public final fields for the
 * children and getRoot for the whole tree.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.galrovex.hwkj.R;
import com.galrovex.hwkj.weight.CommonShapeButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView ivBackTop;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final CommonShapeButton serachBtn;

  /**
   * Private, so instances come only from bind, with every view already checked for null.
   */
  private FragmentSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editSearch, @NonNull ImageView ivBackTop,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull TitleBar mTitleBar, @NonNull CommonShapeButton serachBtn) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.ivBackTop = ivBackTop;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.mTitleBar = mTitleBar;
    this.serachBtn = serachBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root that bind needs. Any
    // attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // edit_search and serachBtn are also looked up by FragmentSearchBinding, but each lookup
      // searches only under its own rootView, so the two bindings hold separate views.
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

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

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.serachBtn;
      CommonShapeButton serachBtn = ViewBindings.findChildViewById(rootView, id);
      if (serachBtn == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, and the cast requires rootView to
      // be a ConstraintLayout.
      return new FragmentSearchResultBinding((ConstraintLayout) rootView, editSearch, ivBackTop,
          mRecyclerView, mRefreshLayout, mTitleBar, serachBtn);
    }
    // Example: if only mTitleBar is absent, the first four lookups pass, the fifth breaks out, and
    // the message carries mTitleBar's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
