/*
 * Wraps the fragment_search layout in typed fields. inflate creates the tree, and bind collects
 * six child views, including an EditText, an ImageView, the mHistoryRecyclerView list, a TitleBar
 * and a CommonShapeButton. bind checks them in a fixed order and throws a NullPointerException
 * with the resource name of the first missing one. A returned binding therefore always has all six
 * fields set.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.galrovex.hwkj.R;
import com.galrovex.hwkj.weight.CommonShapeButton;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView mHistoryRecyclerView;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final CommonShapeButton serachBtn;

  @NonNull
  public final TextView tvHistoryTitle;

  /**
   * Called only by bind, after every lookup has succeeded.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editSearch,
      @NonNull ImageView ivDelete, @NonNull RecyclerView mHistoryRecyclerView,
      @NonNull TitleBar mTitleBar, @NonNull CommonShapeButton serachBtn,
      @NonNull TextView tvHistoryTitle) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.ivDelete = ivDelete;
    this.mHistoryRecyclerView = mHistoryRecyclerView;
    this.mTitleBar = mTitleBar;
    this.serachBtn = serachBtn;
    this.tvHistoryTitle = tvHistoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the return value is the root that bind expects, not
    // parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.mHistoryRecyclerView;
      RecyclerView mHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.serachBtn;
      // The view under this id must be a CommonShapeButton; any other class fails the assignment
      // with ClassCastException.
      CommonShapeButton serachBtn = ViewBindings.findChildViewById(rootView, id);
      if (serachBtn == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to pass.
      return new FragmentSearchBinding((ConstraintLayout) rootView, editSearch, ivDelete,
          mHistoryRecyclerView, mTitleBar, serachBtn, tvHistoryTitle);
    }
    // Example: if edit_search is present but iv_delete is absent, the block exits at the second
    // step and the message names iv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
