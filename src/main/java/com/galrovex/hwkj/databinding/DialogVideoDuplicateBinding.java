/*
 * Binds the ten child views of dialog_video_duplicate using one id array instead of a lookup per
 * field. bind walks the ids in order and stops with a NullPointerException at the first absent
 * view. It then passes the filled array to the private constructor, which casts each slot to its
 * field type by position. Only the one-argument inflate is offered, with no parent.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrovex.hwkj.R;

/**
 * Binds dialog_video_duplicate (VideoDuplicateDialog): a title, then a progress card, a success card and a failure
 * card, of which one shows at a time.
 */
public final class DialogVideoDuplicateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final LinearLayout progressCard;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView tvProgress;
  @NonNull
  public final LinearLayout successCard;
  @NonNull
  public final TextView tvSuccessTitle;
  @NonNull
  public final TextView tvSuccessDesc;
  @NonNull
  public final LinearLayout failCard;
  @NonNull
  public final TextView tvFailTitle;
  @NonNull
  public final TextView tvFailDesc;

  /**
   * Slot order must match the ids array in bind: v[2] is cast to ProgressBar because the third id
   * is progressBar. Reordering one side without the other gives a ClassCastException or a field
   * bound to the wrong view.
   */
  private DialogVideoDuplicateBinding(@NonNull LinearLayout rootView, @NonNull View[] v) {
    this.rootView = rootView;
    this.tvTitle = (TextView) v[0];
    this.progressCard = (LinearLayout) v[1];
    this.progressBar = (ProgressBar) v[2];
    this.tvProgress = (TextView) v[3];
    this.successCard = (LinearLayout) v[4];
    this.tvSuccessTitle = (TextView) v[5];
    this.tvSuccessDesc = (TextView) v[6];
    this.failCard = (LinearLayout) v[7];
    this.tvFailTitle = (TextView) v[8];
    this.tvFailDesc = (TextView) v[9];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoDuplicateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes from the XML are not turned into
    // layout params.
    return bind(inflater.inflate(R.layout.dialog_video_duplicate, null, false));
  }

  @NonNull
  public static DialogVideoDuplicateBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.tvTitle, R.id.progressCard, R.id.progressBar, R.id.tvProgress, R.id.successCard,
        R.id.tvSuccessTitle, R.id.tvSuccessDesc, R.id.failCard, R.id.tvFailTitle, R.id.tvFailDesc};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // ViewBindings searches below rootView; a null result throws at once, so later ids are not
      // searched for.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Every slot is non-null here, since the loop throws on any missing view.
    return new DialogVideoDuplicateBinding((LinearLayout) rootView, views);
  }
}
