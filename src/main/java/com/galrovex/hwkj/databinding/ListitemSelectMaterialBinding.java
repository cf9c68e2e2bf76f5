/*
 * Holds direct references to the four required child views of the listitem_select_material layout,
 * so a caller can reach them without repeated lookups. Both inflate overloads build the layout
 * from its resource and pass the root to bind. bind finds every child in a fixed order and throws
 * on the first one absent. A built instance only keeps these references and never changes them.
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

public final class ListitemSelectMaterialBinding implements ViewBinding {
  /**
   * Private, so callers reach it through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeleteImg;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvNum;

  private ListitemSelectMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeleteImg, @NonNull ImageView ivImg, @NonNull TextView tvDuration,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivDeleteImg = ivDeleteImg;
    this.ivImg = ivImg;
    this.tvDuration = tvDuration;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemSelectMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemSelectMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it, while attaching waits for
    // the check below, so the root is added at most once.
    View root = inflater.inflate(R.layout.listitem_select_material, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemSelectMaterialBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_delete_img;
      ImageView ivDeleteImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteImg == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Needs the layout's root to be a ConstraintLayout; any other root type fails this cast.
      return new ListitemSelectMaterialBinding((ConstraintLayout) rootView, ivDeleteImg, ivImg,
          tvDuration, tvNum);
    }
    // Example: if iv_img is absent, id still holds R.id.iv_img at the break, so the message names
    // that entry, and tv_duration and tv_num are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
