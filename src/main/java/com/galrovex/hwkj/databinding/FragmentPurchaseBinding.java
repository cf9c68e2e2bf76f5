/*
 * Gathers typed references to an auto-polling list, a banner list, a second list, an alert text, a
 * FrameLayout container and several text views, all found inside one inflated ConstraintLayout.
 * inflate produces the hierarchy from a layout resource and hands it to bind. bind walks a fixed
 * sequence of ids, breaks out at the first one not found and throws with that id's resource name;
 * if all are found it builds the binding. The layouts, title bar and three text views that bind
 * checks but does not keep still have to be present.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.galrovex.hwkj.weight.AutoPollRecyclerView;

/**
 * Each final field is assigned once from the views bind found, so a new hierarchy needs a new
 * binding.
 */
public final class FragmentPurchaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * bind requires the view at this id to be an AutoPollRecyclerView, the project's own widget; a
   * plain RecyclerView there fails with ClassCastException.
   */
  @NonNull
  public final AutoPollRecyclerView bulletinView;

  @NonNull
  public final RecyclerView rvBanner;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final RecyclerView rvBoughtList;

  @NonNull
  public final FrameLayout fragmentContainerView;

  @NonNull
  public final TextView tvHwyw;

  @NonNull
  public final TextView tvSjyh;

  @NonNull
  public final TextView tvWybf;

  @NonNull
  public final TextView tvXtgf;

  @NonNull
  public final TextView tvZbnb;

  /**
   * Stores references only; bind is what ensures each argument is non-null and of the declared
   * class.
   */
  public FragmentPurchaseBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AutoPollRecyclerView bulletinView, @NonNull RecyclerView rvBanner, @NonNull TextView tvAlert,
      @NonNull RecyclerView rvBoughtList, @NonNull FrameLayout fragmentContainerView, @NonNull TextView tvHwyw, @NonNull TextView tvSjyh,
      @NonNull TextView tvWybf, @NonNull TextView tvXtgf, @NonNull TextView tvZbnb) {
    this.rootLayout = rootLayout;
    this.bulletinView = bulletinView;
    this.rvBanner = rvBanner;
    this.tvAlert = tvAlert;
    this.rvBoughtList = rvBoughtList;
    this.fragmentContainerView = fragmentContainerView;
    this.tvHwyw = tvHwyw;
    this.tvSjyh = tvSjyh;
    this.tvWybf = tvWybf;
    this.tvXtgf = tvXtgf;
    this.tvZbnb = tvZbnb;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // The hierarchy is inflated without a parent and not attached, so the caller must add
    // getRoot() to a container.
    return bind(inflater.inflate(2131427453, null, false));
  }

  /**
   * rootView must be a ConstraintLayout, or the cast before construction throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentPurchaseBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break jumps to the throw with id holding the lookup that failed. Example: if llOrderRecord
    // is absent, id holds its value when the break runs, and later ids such as rvBanner's are
    // never searched.
    missingId: {
      id = 2131230871;
      AutoPollRecyclerView bulletinView = ViewBindings.findChildViewById(rootView, id);
      if (bulletinView == null) {
        break missingId;
      }

      id = 2131230891;
      // bottomLayout, llAccessRecord, llOrderRecord, layout and titleBar must exist, yet none of
      // them reaches the constructor.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131231247;
      LinearLayout llAccessRecord = ViewBindings.findChildViewById(rootView, id);
      if (llAccessRecord == null) {
        break missingId;
      }

      id = 2131231251;
      LinearLayout llOrderRecord = ViewBindings.findChildViewById(rootView, id);
      if (llOrderRecord == null) {
        break missingId;
      }

      id = 2131231254;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131231256;
      // Tested without a local variable: only its presence and its LinearLayout class matter.
      if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131231275;
      RecyclerView rvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      id = 2131231278;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131231392;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = 2131231434;
      RecyclerView rvBoughtList = ViewBindings.findChildViewById(rootView, id);
      if (rvBoughtList == null) {
        break missingId;
      }

      id = 2131231447;
      FrameLayout fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = 2131231700;
      TextView tvHwyw = ViewBindings.findChildViewById(rootView, id);
      if (tvHwyw == null) {
        break missingId;
      }

      id = 2131231865;
      TextView tvSjyh = ViewBindings.findChildViewById(rootView, id);
      if (tvSjyh == null) {
        break missingId;
      }

      id = 2131231871;
      TextView tvWybf = ViewBindings.findChildViewById(rootView, id);
      if (tvWybf == null) {
        break missingId;
      }

      // This and the next TextView, plus the last one, are checked the same way: presence and
      // class only, with no field kept.
      id = 2131231878;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131231949;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131231957;
      TextView tvXtgf = ViewBindings.findChildViewById(rootView, id);
      if (tvXtgf == null) {
        break missingId;
      }

      // Checked after larger ids, so when several views are absent the lookup sequence, not id
      // size, decides which is reported.
      id = 2131231748;
      TextView tvZbnb = ViewBindings.findChildViewById(rootView, id);
      if (tvZbnb == null) {
        break missingId;
      }

      id = 2131231958;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // Every argument here is non-null, because any failed lookup has already left the block.
      return new FragmentPurchaseBinding((ConstraintLayout) rootView, bulletinView,
          rvBanner, tvAlert, rvBoughtList, fragmentContainerView,
          tvHwyw, tvSjyh, tvWybf, tvXtgf, tvZbnb);
    }
    // Converts the failed id into its resource name so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
