/*
 * Wraps the fragment_duplicate layout. inflate builds the view tree and hands its root to bind,
 * which finds eight child views by id and keeps them, with the root, in final fields. Callers use
 * those public fields for the views and attach getRoot() to the screen. An instance exists only
 * when every one of the eight ids was found, so none of the fields is null.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.galrovex.hwkj.R;
import com.galrovex.hwkj.weight.CommonShapeButton;

public final class FragmentDuplicateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVideoDuplicate;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView tvAlbumImport;

  @NonNull
  public final TextView tvDTip;

  @NonNull
  public final TextView tvDuplicateRecord;

  @NonNull
  public final TextView tvDuplicateTip;

  @NonNull
  public final CommonShapeButton tvLinkImport;

  /**
   * Only bind calls this, and only after each lookup has returned a non-null view.
   */
  private FragmentDuplicateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVideoDuplicate, @NonNull TitleBar mTitleBar,
      @NonNull TextureView textureView, @NonNull TextView tvAlbumImport, @NonNull TextView tvDTip,
      @NonNull TextView tvDuplicateRecord, @NonNull TextView tvDuplicateTip,
      @NonNull CommonShapeButton tvLinkImport) {
    this.rootView = rootView;
    this.ivVideoDuplicate = ivVideoDuplicate;
    this.mTitleBar = mTitleBar;
    this.textureView = textureView;
    this.tvAlbumImport = tvAlbumImport;
    this.tvDTip = tvDTip;
    this.tvDuplicateRecord = tvDuplicateRecord;
    this.tvDuplicateTip = tvDuplicateTip;
    this.tvLinkImport = tvLinkImport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDuplicateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent while
    // leaving attachment to the next line; attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_duplicate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDuplicateBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break leaves it naming the missing view;
    // lookups run in field order and stop at the first miss, so if tv_d_tip is absent the first
    // four succeed and id ends as R.id.tv_d_tip.
    missingId: {
      id = R.id.iv_video_duplicate;
      ImageView ivVideoDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoDuplicate == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.tv_album_import;
      TextView tvAlbumImport = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumImport == null) {
        break missingId;
      }

      id = R.id.tv_d_tip;
      TextView tvDTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDTip == null) {
        break missingId;
      }

      id = R.id.tv_duplicate_record;
      TextView tvDuplicateRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvDuplicateRecord == null) {
        break missingId;
      }

      id = R.id.tv_duplicate_tip;
      TextView tvDuplicateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDuplicateTip == null) {
        break missingId;
      }

      id = R.id.tv_link_import;
      CommonShapeButton tvLinkImport = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkImport == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentDuplicateBinding((ConstraintLayout) rootView, ivVideoDuplicate, mTitleBar,
          textureView, tvAlbumImport, tvDTip, tvDuplicateRecord, tvDuplicateTip, tvLinkImport);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
