/*
 * Binds the fragment_toturial_item layout to four of its views by id: two ImageViews, a
 * RecyclerView and a plain View. The inflate overloads inflate the layout and pass the root to
 * bind. Bind checks each id in turn and builds the binding only once all four are found; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrovex.hwkj.R;

public final class FragmentToturialItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDefaultImg;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Kept as a plain View, so any widget class under view_line is accepted without a narrowing
   * cast.
   */
  @NonNull
  public final View viewLine;

  private FragmentToturialItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDefaultImg, @NonNull ImageView ivPlay,
      @NonNull RecyclerView mRecyclerView, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivDefaultImg = ivDefaultImg;
    this.ivPlay = ivPlay;
    this.mRecyclerView = mRecyclerView;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToturialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToturialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. The root is attached by the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_toturial_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToturialItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If iv_default_img is present but iv_play is absent, the break leaves id at R.id.iv_play and
    // the later lookups never run.
    missingId: {
      id = R.id.iv_default_img;
      ImageView ivDefaultImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultImg == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Casting the root needs the layout's top element to be a ConstraintLayout.
      return new FragmentToturialItemBinding((ConstraintLayout) rootView, ivDefaultImg, ivPlay,
          mRecyclerView, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
