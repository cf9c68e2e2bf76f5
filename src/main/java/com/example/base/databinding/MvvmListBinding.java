/*
 * Binds the mvvm_list layout to typed fields: inflate builds the view tree and hands it to bind,
 * which looks up the RecyclerView by id and uses the root itself as the refresh layout.
 */
package com.example.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds R.layout.mvvm_list: a SmartRefreshLayout (the root) around a RecyclerView.
 */
public final class MvvmListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  private MvvmListBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout mRefreshLayout) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MvvmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MvvmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and then added by hand, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.mvvm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MvvmListBinding bind(@NonNull View rootView) {
    int id = R.id.mRecyclerView;
    // findChildViewById searches below rootView; when the view is absent, bind throws naming the
    // missing resource.
    RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (mRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a SmartRefreshLayout or this cast throws; it fills both rootView and
    // mRefreshLayout, so both name one object.
    SmartRefreshLayout mRefreshLayout = (SmartRefreshLayout) rootView;
    return new MvvmListBinding(mRefreshLayout, mRecyclerView, mRefreshLayout);
  }
}
