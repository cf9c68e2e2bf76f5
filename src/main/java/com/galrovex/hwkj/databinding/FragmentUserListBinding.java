/*
 * Collects the views of the fragment_user_list layout, whose root is a LinearLayout rather than a
 * ConstraintLayout, into one object with a typed field per view. The inflate overloads build the
 * tree and call bind, which finds coypBtn, mRecyclerView, mTitleBar, topLayout, tvSelect, tvTime
 * and tvUserNum by id in that order and passes them to the private constructor. A missing one ends
 * bind with an exception naming it.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.galrovex.hwkj.R;
import com.galrovex.hwkj.weight.CommonShapeButton;

public final class FragmentUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonShapeButton coypBtn;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserNum;

  /**
   * Private, so instances come only from bind after all seven views have been found.
   */
  private FragmentUserListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonShapeButton coypBtn, @NonNull RecyclerView mRecyclerView,
      @NonNull TitleBar mTitleBar, @NonNull LinearLayout topLayout, @NonNull TextView tvSelect,
      @NonNull TextView tvTime, @NonNull TextView tvUserNum) {
    this.rootView = rootView;
    this.coypBtn = coypBtn;
    this.mRecyclerView = mRecyclerView;
    this.mTitleBar = mTitleBar;
    this.topLayout = topLayout;
    this.tvSelect = tvSelect;
    this.tvTime = tvTime;
    this.tvUserNum = tvUserNum;
  }

  /**
   * Returns LinearLayout, matching the cast in bind, so callers can use LinearLayout methods on
   * the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the layout root itself for bind, while a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_user_list, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the current lookup, so a break names the first view not found in the order listed,
    // e.g. top_layout if it and tv_time are both absent.
    missingId: {
      id = R.id.coypBtn;
      CommonShapeButton coypBtn = ViewBindings.findChildViewById(rootView, id);
      if (coypBtn == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      // Only the RecyclerView itself is bound; no adapter or layout manager is set here, so it
      // shows no items until the caller supplies them.
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUserNum;
      TextView tvUserNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNum == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; binding a tree with another root type
      // throws ClassCastException after all seven lookups have passed.
      return new FragmentUserListBinding((LinearLayout) rootView, coypBtn, mRecyclerView, mTitleBar,
          topLayout, tvSelect, tvTime, tvUserNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so any layout without one of these seven ids fails during
    // bind rather than later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
