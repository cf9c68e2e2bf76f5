/*
 * Binds the fragment_other_help layout's recycler view and title bar to typed final fields. Both
 * inflate methods end in bind, which looks up the two children and throws a NullPointerException
 * naming the first one that is absent.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.galrovex.hwkj.R;

/**
 * Typed references to the views of the fragment_other_help layout: the title bar and the link list.
 */
public final class FragmentOtherHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBar mTitleBar;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private FragmentOtherHelpBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView mRecyclerView, @NonNull TitleBar mTitleBar) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.mTitleBar = mTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done by addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_other_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If mRecyclerView is found but mTitleBar is not, the break leaves id at mTitleBar and the
    // message names it.
    missingId: {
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

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new FragmentOtherHelpBinding((ConstraintLayout) rootView, mRecyclerView, mTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
