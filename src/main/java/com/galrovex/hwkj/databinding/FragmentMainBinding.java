/*
 * Binds the main fragment's layout, giving typed access to a navigation bar and two container
 * layouts under a ConstraintLayout root. Both inflate overloads inflate the main layout and pass
 * the root to bind. bind finds the three children by ID and builds the binding only if all of them
 * are present. Otherwise it throws naming the first one it could not find.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.next.easynavigation.view.EasyNavigationBar;
import com.galrovex.hwkj.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutKefu;

  @NonNull
  public final EasyNavigationBar navigationBar;

  @NonNull
  public final LinearLayout serviceLayout;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutKefu, @NonNull EasyNavigationBar navigationBar,
      @NonNull LinearLayout serviceLayout) {
    this.rootView = rootView;
    this.layoutKefu = layoutKefu;
    this.navigationBar = navigationBar;
    this.serviceLayout = serviceLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so adding the root to a container is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false gives the root the parent's layout params without attaching it;
    // attachToParent true then adds it through addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.layoutKefu;
      ConstraintLayout layoutKefu = ViewBindings.findChildViewById(rootView, id);
      if (layoutKefu == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      EasyNavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.serviceLayout;
      LinearLayout serviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; all three children have been
      // confirmed present at this point.
      return new FragmentMainBinding((ConstraintLayout) rootView, layoutKefu, navigationBar,
          serviceLayout);
    }
    // id is the first of layoutKefu, navigationBar and serviceLayout that was not found, in that
    // order, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
