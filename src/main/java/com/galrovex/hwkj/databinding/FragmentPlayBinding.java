/*
 * Gives typed access to the seven child views of the fragment_play layout: the TextureView, two
 * image views, a progress bar, a seek bar, a time label and a title bar. A caller inflates the
 * layout through inflate or passes an existing root to bind. bind resolves each view by id in a
 * fixed order and throws a NullPointerException naming the first one missing. The references are
 * final, so the player code can keep using them for as long as it holds the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.galrovex.hwkj.R;

/**
 * Typed references to the views of the fragment_play layout: the video surface with its play overlay and
 * loading spinner, and the control row (play/pause, seek bar, time).
 */
public final class FragmentPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind passes views it has already found, in the order it searched for them.
   */
  private FragmentPlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlay, @NonNull ImageView ivPlayVideo, @NonNull TitleBar mTitleBar, @NonNull ProgressBar progressBar, @NonNull SeekBar seekbar, @NonNull TextureView textureView, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivPlayVideo = ivPlayVideo;
    this.mTitleBar = mTitleBar;
    this.progressBar = progressBar;
    this.seekbar = seekbar;
    this.textureView = textureView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root is left detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the attaching in the explicit addView step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup. If iv_play is found but iv_play_video is not, the
    // message names iv_play_video and the remaining five views are not searched. The ids use
    // underscores (iv_play, iv_play_video), unlike the fields.
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_video;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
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

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all seven views are present. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentPlayBinding((ConstraintLayout) rootView, ivPlay, ivPlayVideo, mTitleBar, progressBar, seekbar, textureView, tvTime);
    }
    // getResourceName gives the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
