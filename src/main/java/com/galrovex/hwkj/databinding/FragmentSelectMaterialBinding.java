/*
 * Binds the fragment_select_material layout to typed references for eleven of its views, each
 * found by id, so callers use fields instead of their own lookups. Both inflate overloads inflate
 * the layout and pass its root to bind. Bind looks up each view in a fixed order and builds the
 * instance through the private constructor only when all of them are found, so every public field
 * is set once and is non-null. A missing view stops binding with a NullPointerException that names
 * its resource. A root that is not a ConstraintLayout fails the cast in bind.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.galrovex.hwkj.R;
import com.galrovex.hwkj.weight.CommonShapeButton;

public final class FragmentSelectMaterialBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reached only through getRoot, which returns the
   * exact view bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final CommonShapeButton nextBtn;

  @NonNull
  public final LinearLayoutCompat selectLayout;

  @NonNull
  public final RecyclerView selectListView;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRandom;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final View viewLine;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument against null.
   */
  private FragmentSelectMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull RecyclerView mRecyclerView,
      @NonNull TitleBar mTitleBar, @NonNull CommonShapeButton nextBtn,
      @NonNull LinearLayoutCompat selectLayout, @NonNull RecyclerView selectListView,
      @NonNull TextView tvDownload, @NonNull TextView tvNum, @NonNull TextView tvRandom,
      @NonNull TextView tvSelectNum, @NonNull View viewLine) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.mRecyclerView = mRecyclerView;
    this.mTitleBar = mTitleBar;
    this.nextBtn = nextBtn;
    this.selectLayout = selectLayout;
    this.selectListView = selectListView;
    this.tvDownload = tvDownload;
    this.tvNum = tvNum;
    this.tvRandom = tvRandom;
    this.tvSelectNum = tvSelectNum;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate so the root's layout params are built for that parent type.
    // Attaching is always done by the explicit addView below, never by the inflater.
    View root = inflater.inflate(R.layout.fragment_select_material, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectMaterialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before the lookup, so on a break id still holds the view that failed.
    // For example, if bottom_layout is found but mRecyclerView is not, control leaves the block
    // with id equal to R.id.mRecyclerView.
    missingId: {
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      CommonShapeButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.select_layout;
      LinearLayoutCompat selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.selectListView;
      RecyclerView selectListView = ViewBindings.findChildViewById(rootView, id);
      if (selectListView == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_random;
      TextView tvRandom = ViewBindings.findChildViewById(rootView, id);
      if (tvRandom == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast needs the layout's root element
      // to be a ConstraintLayout; otherwise a ClassCastException is thrown instead of the
      // missing-view error.
      return new FragmentSelectMaterialBinding((ConstraintLayout) rootView, bottomLayout,
          mRecyclerView, mTitleBar, nextBtn, selectLayout, selectListView, tvDownload, tvNum,
          tvRandom, tvSelectNum, viewLine);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, such as
    // com.galrovex.hwkj:id/mRecyclerView in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
