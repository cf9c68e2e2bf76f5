/*
 * Binds a dialog layout with eighteen child views: a close ImageView, a CommonShapeButton, four
 * TextViews and twelve CheckBox options, each exposed as a public final field. inflate creates the
 * tree and hands it to bind, which resolves every child in a fixed order and builds the object
 * only if none is missing. Checked state and text stay in the views themselves, so reading an
 * option means querying its field; the binding copies nothing out of them.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrovex.hwkj.R;
import com.galrovex.hwkj.weight.CommonShapeButton;

public final class DialogDuplicateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CommonShapeButton nextBtn;

  /**
   * Each CheckBox field is a live view, so its checked state is read from the widget at the time
   * of the call, not captured when the binding was built.
   */
  @NonNull
  public final CheckBox tvAdjustColorOn;

  @NonNull
  public final CheckBox tvAdjustSharpnessOn;

  @NonNull
  public final CheckBox tvCropTrailerOn;

  @NonNull
  public final CheckBox tvExtractFrameOn;

  /**
   * tvMirrorTitle, tvNum, tvRelease and tvTitle are plain TextViews, unlike the option fields
   * around them, so they carry no checked state.
   */
  @NonNull
  public final TextView tvMirrorTitle;

  @NonNull
  public final CheckBox tvModifyMd5;

  @NonNull
  public final CheckBox tvNeedMask;

  @NonNull
  public final CheckBox tvNeedMirror;

  @NonNull
  public final CheckBox tvNeedMirrorAll;

  @NonNull
  public final CheckBox tvNeedShift;

  @NonNull
  public final CheckBox tvNeedTrim;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final CheckBox tvRandomBorder;

  @NonNull
  public final TextView tvRelease;

  @NonNull
  public final CheckBox tvSpeedupOn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the argument order in bind's final call; most parameters share the
   * type CheckBox, so a swap would still compile but wire the wrong box to a field.
   */
  private DialogDuplicateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull CommonShapeButton nextBtn, @NonNull CheckBox tvAdjustColorOn,
      @NonNull CheckBox tvAdjustSharpnessOn, @NonNull CheckBox tvCropTrailerOn,
      @NonNull CheckBox tvExtractFrameOn, @NonNull TextView tvMirrorTitle,
      @NonNull CheckBox tvModifyMd5, @NonNull CheckBox tvNeedMask, @NonNull CheckBox tvNeedMirror,
      @NonNull CheckBox tvNeedMirrorAll, @NonNull CheckBox tvNeedShift, @NonNull CheckBox tvNeedTrim,
      @NonNull TextView tvNum, @NonNull CheckBox tvRandomBorder, @NonNull TextView tvRelease,
      @NonNull CheckBox tvSpeedupOn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.nextBtn = nextBtn;
    this.tvAdjustColorOn = tvAdjustColorOn;
    this.tvAdjustSharpnessOn = tvAdjustSharpnessOn;
    this.tvCropTrailerOn = tvCropTrailerOn;
    this.tvExtractFrameOn = tvExtractFrameOn;
    this.tvMirrorTitle = tvMirrorTitle;
    this.tvModifyMd5 = tvModifyMd5;
    this.tvNeedMask = tvNeedMask;
    this.tvNeedMirror = tvNeedMirror;
    this.tvNeedMirrorAll = tvNeedMirrorAll;
    this.tvNeedShift = tvNeedShift;
    this.tvNeedTrim = tvNeedTrim;
    this.tvNum = tvNum;
    this.tvRandomBorder = tvRandomBorder;
    this.tvRelease = tvRelease;
    this.tvSpeedupOn = tvSpeedupOn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDuplicateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same detached inflate as the short overload when no parent is passed; a non-null parent just
    // lends layout params, and adding is left to the check below.
    View root = inflater.inflate(R.layout.dialog_duplicate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDuplicateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message below.
    int id;
    // Eighteen lookups run in field order, each overwriting id first, and the block exits on the
    // first null, so later views are not looked up at all. Example: if tvNeedMask is absent, the
    // lookups from iv_close through tvModifyMd5 succeed, id is set to R.id.tvNeedMask, the break
    // skips the remaining nine, and the exception names tvNeedMask.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      CommonShapeButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.tvAdjustColorOn;
      CheckBox tvAdjustColorOn = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustColorOn == null) {
        break missingId;
      }

      id = R.id.tvAdjustSharpnessOn;
      CheckBox tvAdjustSharpnessOn = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustSharpnessOn == null) {
        break missingId;
      }

      id = R.id.tvCropTrailerOn;
      CheckBox tvCropTrailerOn = ViewBindings.findChildViewById(rootView, id);
      if (tvCropTrailerOn == null) {
        break missingId;
      }

      id = R.id.tvExtractFrameOn;
      CheckBox tvExtractFrameOn = ViewBindings.findChildViewById(rootView, id);
      if (tvExtractFrameOn == null) {
        break missingId;
      }

      id = R.id.tv_mirror_title;
      TextView tvMirrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMirrorTitle == null) {
        break missingId;
      }

      id = R.id.tvModifyMd5;
      CheckBox tvModifyMd5 = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyMd5 == null) {
        break missingId;
      }

      id = R.id.tvNeedMask;
      CheckBox tvNeedMask = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedMask == null) {
        break missingId;
      }

      id = R.id.tvNeedMirror;
      CheckBox tvNeedMirror = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedMirror == null) {
        break missingId;
      }

      id = R.id.tvNeedMirrorAll;
      CheckBox tvNeedMirrorAll = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedMirrorAll == null) {
        break missingId;
      }

      id = R.id.tvNeedShift;
      CheckBox tvNeedShift = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedShift == null) {
        break missingId;
      }

      id = R.id.tvNeedTrim;
      CheckBox tvNeedTrim = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedTrim == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvRandomBorder;
      CheckBox tvRandomBorder = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomBorder == null) {
        break missingId;
      }

      id = R.id.tv_release;
      TextView tvRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvRelease == null) {
        break missingId;
      }

      id = R.id.tvSpeedupOn;
      CheckBox tvSpeedupOn = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedupOn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed, so no field of a returned binding is null.
      return new DialogDuplicateBinding((ConstraintLayout) rootView, ivClose, nextBtn,
          tvAdjustColorOn, tvAdjustSharpnessOn, tvCropTrailerOn, tvExtractFrameOn, tvMirrorTitle,
          tvModifyMd5, tvNeedMask, tvNeedMirror, tvNeedMirrorAll, tvNeedShift, tvNeedTrim, tvNum,
          tvRandomBorder, tvRelease, tvSpeedupOn, tvTitle);
    }
    // A NullPointerException is thrown instead of returning null, so a layout missing any of these
    // views fails where the binding is made, not at a later use of a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
