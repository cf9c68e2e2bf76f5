/*
 * Binds the listitem_sound layout to five typed child views, four images and one text view, held
 * in final fields. inflate creates the layout from its resource and delegates to bind. bind
 * resolves the children one by one and either returns a complete instance or throws, so a
 * half-filled binding is never returned.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrovex.hwkj.R;

public final class ListitemSoundBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivNoMusic;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final TextView tvSoundName;

  private ListitemSoundBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivNoMusic, @NonNull ImageView ivPlay, @NonNull ImageView ivSound,
      @NonNull TextView tvSoundName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivNoMusic = ivNoMusic;
    this.ivPlay = ivPlay;
    this.ivSound = ivSound;
    this.tvSoundName = tvSoundName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached root with no parent to shape its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here; a true attachToParent adds the root afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemSoundBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_no_music;
      ImageView ivNoMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivNoMusic == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.tv_sound_name;
      TextView tvSoundName = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundName == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a ConstraintLayout.
      return new ListitemSoundBinding((ConstraintLayout) rootView, ivCheck, ivNoMusic, ivPlay,
          ivSound, tvSoundName);
    }
    // Lookup order decides the report: if both iv_play and tv_sound_name are absent, only iv_play
    // is named, because the block is left at its check and id keeps that value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
