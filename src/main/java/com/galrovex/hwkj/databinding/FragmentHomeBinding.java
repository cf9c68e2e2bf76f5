/*
 * Gives a screen typed access to the views of the fragment_home layout without repeated
 * findViewById calls. A caller either inflates the layout with one of the two inflate methods or
 * passes an already inflated root to bind, and both paths end in bind. bind looks up all nine
 * child views and stops at the first one that is absent. The result holds the root and every child
 * in final fields, so the references stay fixed for the life of the object and the owning screen
 * reads them directly.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import com.example.base.widget.TitleBar;
import com.galrovex.hwkj.R;

/**
 * Typed references to the views of the fragment_home layout: the search entry, the four shortcuts and the
 * product-type tabs (in the collapsing app bar) over the pager.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvDownloadMaterial;

  @NonNull
  public final TextView tvDuplicate;

  @NonNull
  public final TextView tvJtk;

  @NonNull
  public final TextView tvTutorial;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull TitleBar mTitleBar, @NonNull TextView searchBtn, @NonNull TabLayout tablayout, @NonNull TextView tvDownloadMaterial, @NonNull TextView tvDuplicate, @NonNull TextView tvJtk, @NonNull TextView tvTutorial, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.mTitleBar = mTitleBar;
    this.searchBtn = searchBtn;
    this.tablayout = tablayout;
    this.tvDownloadMaterial = tvDownloadMaterial;
    this.tvDuplicate = tvDuplicate;
    this.tvJtk = tvJtk;
    this.tvTutorial = tvTutorial;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit the
    // parent while leaving the attaching to the next step. A true attachToParent therefore needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block while id still holds the id just tried, so the code
    // below reports only the first missing view in lookup order. For example, if the tab layout is
    // absent, the first three lookups succeed and the message names tablayout; the remaining views
    // are never searched.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tv_download_material;
      TextView tvDownloadMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadMaterial == null) {
        break missingId;
      }

      id = R.id.tv_duplicate;
      TextView tvDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (tvDuplicate == null) {
        break missingId;
      }

      id = R.id.tv_jtk;
      TextView tvJtk = ViewBindings.findChildViewById(rootView, id);
      if (tvJtk == null) {
        break missingId;
      }

      id = R.id.tv_tutorial;
      TextView tvTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorial == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if rootView
      // is not a CoordinatorLayout.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, appBarLayout, mTitleBar, searchBtn, tablayout, tvDownloadMaterial, tvDuplicate, tvJtk, tvTutorial, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name so that the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
