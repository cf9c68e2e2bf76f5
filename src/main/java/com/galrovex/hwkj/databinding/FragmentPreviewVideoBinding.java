/*
 * Wraps the fragment_preview_video layout so callers reach its 23 child views and its
 * ConstraintLayout root as typed final fields instead of repeated lookups. The inflate overloads
 * build the view tree and pass it to bind, which can also be called directly on a tree that
 * already exists. bind resolves every id and hands the results to the private constructor. Nothing
 * changes after construction, so one instance stays tied to one view tree.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.galrovex.hwkj.R;
import com.galrovex.hwkj.weight.CommonShapeButton;

public final class FragmentPreviewVideoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; because
   * the field is a ConstraintLayout, getRoot can return that narrower type rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final CommonShapeButton copyBtn;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final LinearLayoutCompat playControlLayout;

  @NonNull
  public final ConstraintLayout productLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final LinearLayoutCompat titleLayout;

  @NonNull
  public final TextView tvCopyUrl;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final CommonShapeButton tvProductDetail;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final CommonShapeButton tvReleaseVideo;

  @NonNull
  public final CommonShapeButton tvSaveAblum;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor just copies references and checks nothing itself.
   */
  private FragmentPreviewVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bottomLayout, @NonNull CommonShapeButton copyBtn,
      @NonNull ImageView ivBg, @NonNull ImageView ivIcon, @NonNull ImageView ivPlay,
      @NonNull TitleBar mTitleBar, @NonNull LinearLayoutCompat playControlLayout,
      @NonNull ConstraintLayout productLayout, @NonNull ProgressBar progressBar,
      @NonNull SeekBar seekbar, @NonNull TextureView textureView,
      @NonNull LinearLayoutCompat titleLayout, @NonNull TextView tvCopyUrl,
      @NonNull TextView tvCreateTime, @NonNull TextView tvEndTime, @NonNull TextView tvHelp,
      @NonNull CommonShapeButton tvProductDetail, @NonNull TextView tvProductName,
      @NonNull TextView tvProductTitle, @NonNull CommonShapeButton tvReleaseVideo,
      @NonNull CommonShapeButton tvSaveAblum, @NonNull TextView tvStartTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.copyBtn = copyBtn;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.ivPlay = ivPlay;
    this.mTitleBar = mTitleBar;
    this.playControlLayout = playControlLayout;
    this.productLayout = productLayout;
    this.progressBar = progressBar;
    this.seekbar = seekbar;
    this.textureView = textureView;
    this.titleLayout = titleLayout;
    this.tvCopyUrl = tvCopyUrl;
    this.tvCreateTime = tvCreateTime;
    this.tvEndTime = tvEndTime;
    this.tvHelp = tvHelp;
    this.tvProductDetail = tvProductDetail;
    this.tvProductName = tvProductName;
    this.tvProductTitle = tvProductTitle;
    this.tvReleaseVideo = tvReleaseVideo;
    this.tvSaveAblum = tvSaveAblum;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the exact view object that was passed to bind, cast to ConstraintLayout, not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout parameters from a parent and is not
   * attached; the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws NullPointerException after the layout has been inflated.
   */
  @NonNull
  public static FragmentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. parent is still passed so the inflater can build
    // layout parameters that suit it, and attaching is done by the addView below, so root stays
    // the inflated view rather than becoming the parent.
    View root = inflater.inflate(R.layout.fragment_preview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if an id is missing the exception is thrown with the new
    // view already added to parent.
    return bind(root);
  }

  /**
   * Each id is looked up among rootView's descendants in a fixed order, and the first one not
   * found ends the search. For example, if both iv_bg and tv_title are absent, iv_bg is checked
   * third and breaks out, so the message names iv_bg and tv_title is never reached.
   */
  @NonNull
  public static FragmentPreviewVideoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Every break in the labeled block lands just past its closing brace, where id still holds the
    // failing lookup's value; the success path returns from inside the block and never reaches the
    // throw.
    missingId: {
      // id is assigned before each lookup rather than passed inline, so that at a break it holds
      // the id whose lookup just returned null.
      id = R.id.bottom_layout;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.copyBtn;
      CommonShapeButton copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.playControlLayout;
      LinearLayoutCompat playControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (playControlLayout == null) {
        break missingId;
      }

      id = R.id.product_layout;
      ConstraintLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayoutCompat titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_copy_url;
      TextView tvCopyUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyUrl == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_product_detail;
      CommonShapeButton tvProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetail == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_release_video;
      CommonShapeButton tvReleaseVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseVideo == null) {
        break missingId;
      }

      id = R.id.tv_save_ablum;
      CommonShapeButton tvSaveAblum = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAblum == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 23 lookups found a view. The root is cast here, after the lookups,
      // so a tree with every id present but a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error.
      return new FragmentPreviewVideoBinding((ConstraintLayout) rootView, bottomLayout, copyBtn,
          ivBg, ivIcon, ivPlay, mTitleBar, playControlLayout, productLayout, progressBar, seekbar,
          textureView, titleLayout, tvCopyUrl, tvCreateTime, tvEndTime, tvHelp, tvProductDetail,
          tvProductName, tvProductTitle, tvReleaseVideo, tvSaveAblum, tvStartTime, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; an id
    // unknown to these resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return type honest; a caller that must survive a layout lacking
    // a required view has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
