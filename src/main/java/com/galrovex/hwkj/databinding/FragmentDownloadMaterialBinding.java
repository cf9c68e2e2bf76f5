/*
 * Inflates or binds the fragment_download_material layout and keeps its eight views, including two
 * RecyclerViews, a CommonShapeButton and two TextViews, in final fields. Every path goes through
 * bind, which checks the ids in a fixed order. bind builds the holder only when all eight ids are
 * present and throws otherwise.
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

public final class FragmentDownloadMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final CommonShapeButton downloadBtn;

  /**
   * mRecyclerView and selectListView are both RecyclerViews bound to different ids, so neither can
   * stand in for the other if one id is missing.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final RecyclerView selectListView;

  @NonNull
  public final TextView tvCopyUrl;

  @NonNull
  public final TextView tvSelectNum;

  /**
   * Declared as plain View, so only its presence at view_line is checked.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so an instance can only come from bind, after every lookup has passed its null check.
   */
  private FragmentDownloadMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bottomLayout, @NonNull CommonShapeButton downloadBtn,
      @NonNull RecyclerView mRecyclerView, @NonNull TitleBar mTitleBar,
      @NonNull RecyclerView selectListView, @NonNull TextView tvCopyUrl,
      @NonNull TextView tvSelectNum, @NonNull View viewLine) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.downloadBtn = downloadBtn;
    this.mRecyclerView = mRecyclerView;
    this.mTitleBar = mTitleBar;
    this.selectListView = selectListView;
    this.tvCopyUrl = tvCopyUrl;
    this.tvSelectNum = tvSelectNum;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached, added to parent only when attachToParent is true, and then
   * passed to bind.
   */
  @NonNull
  public static FragmentDownloadMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_download_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadMaterialBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    // id is updated before each lookup; once a lookup fails, the break leaves that id in place for
    // the message.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      CommonShapeButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      // If both mRecyclerView and selectListView are absent, the break happens here because this
      // id is checked first, and selectListView is never reported.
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

      id = R.id.selectListView;
      RecyclerView selectListView = ViewBindings.findChildViewById(rootView, id);
      if (selectListView == null) {
        break missingId;
      }

      id = R.id.tv_copy_url;
      TextView tvCopyUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyUrl == null) {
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

      // The ConstraintLayout cast runs last, so a root of the wrong type shows up as a
      // ClassCastException only after all eight views were found.
      return new FragmentDownloadMaterialBinding((ConstraintLayout) rootView, bottomLayout,
          downloadBtn, mRecyclerView, mTitleBar, selectListView, tvCopyUrl, tvSelectNum, viewLine);
    }
    // The resource name gives the message a readable id, such as one ending in id/tv_copy_url,
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
