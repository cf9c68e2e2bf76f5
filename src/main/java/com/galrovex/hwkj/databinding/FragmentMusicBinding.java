/*
 * Gives typed access to the four required children of the fragment_music layout: a RecyclerView, a
 * TitleBar, a TabLayout and a TextView. inflate only creates the layout root and calls bind, which
 * looks up each id in turn and throws on the first one missing. Because only bind calls the
 * private constructor, every field of a returned binding is non-null.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.google.android.material.tabs.TabLayout;
import com.galrovex.hwkj.R;

public final class FragmentMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBar mTitleBar;

  /**
   * A Material TabLayout; bind expects exactly that class, or a subclass, under R.id.tablayout.
   */
  @NonNull
  public final TabLayout tablayout;

  /**
   * Bound from tv_empty. It is a fixed child that must exist, so bind fails without it.
   */
  @NonNull
  public final TextView tvEmpty;

  private FragmentMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull TitleBar mTitleBar, @NonNull TabLayout tablayout,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.mTitleBar = mTitleBar;
    this.tablayout = tablayout;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets the layout root; any attaching happens by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_music, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block with id still set. Lookups run in field order, so if
    // mRecyclerView and tv_empty are both absent, mRecyclerView is reported.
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

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed.
      return new FragmentMusicBinding((ConstraintLayout) rootView, mRecyclerView, mTitleBar,
          tablayout, tvEmpty);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
