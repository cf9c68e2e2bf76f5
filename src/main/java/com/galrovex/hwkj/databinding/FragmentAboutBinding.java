/*
 * Binds fragment_about's nine child views, a TitleBar, three LinearLayout rows and five TextViews,
 * under a ConstraintLayout root. Both inflate methods build the layout and call bind. bind looks
 * up each id in a fixed order, breaking out of a labelled block at the first null so the code
 * after the block can report that id. Callers get either a binding with all fields set or an
 * exception.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.base.widget.TitleBar;
import com.galrovex.hwkj.R;

/**
 * Holds typed references to the views of the about screen (version, agreements, contact rows). Instances come only from bind.
 */
public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under mTitleBar must be this TitleBar class or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final LinearLayout serviceLayout;

  @NonNull
  public final LinearLayout shfwLayout;

  @NonNull
  public final LinearLayout swdjLayout;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvCheckVersion;

  @NonNull
  public final TextView tvMemberAgreement;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Only bind calls this, after all nine lookups succeed.
   */
  private FragmentAboutBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar mTitleBar, @NonNull LinearLayout serviceLayout, @NonNull LinearLayout shfwLayout, @NonNull LinearLayout swdjLayout, @NonNull TextView tvAgreement, @NonNull TextView tvAppVersion, @NonNull TextView tvCheckVersion, @NonNull TextView tvMemberAgreement, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.mTitleBar = mTitleBar;
    this.serviceLayout = serviceLayout;
    this.shfwLayout = shfwLayout;
    this.swdjLayout = swdjLayout;
    this.tvAgreement = tvAgreement;
    this.tvAppVersion = tvAppVersion;
    this.tvCheckVersion = tvCheckVersion;
    this.tvMemberAgreement = tvMemberAgreement;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root is detached and has no parent-built
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root instead of the parent, so bind
    // searches from the right view; attaching follows by hand.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // The first view that is not found names the missing id in the exception.
    int id;
    // id is overwritten before every lookup, so the failure branch below needs no extra state:
    // whatever id was last assigned is the one that came back null.
    missingId: {
      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.service_layout;
      LinearLayout serviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceLayout == null) {
        break missingId;
      }

      id = R.id.shfw_layout;
      LinearLayout shfwLayout = ViewBindings.findChildViewById(rootView, id);
      if (shfwLayout == null) {
        break missingId;
      }

      id = R.id.swdj_layout;
      LinearLayout swdjLayout = ViewBindings.findChildViewById(rootView, id);
      if (swdjLayout == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_check_version;
      TextView tvCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckVersion == null) {
        break missingId;
      }

      id = R.id.tv_member_agreement;
      TextView tvMemberAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberAgreement == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind is given a view
      // whose root is another type.
      return new FragmentAboutBinding((ConstraintLayout) rootView, mTitleBar, serviceLayout, shfwLayout, swdjLayout, tvAgreement, tvAppVersion, tvCheckVersion, tvMemberAgreement, tvPrivacy);
    }
    // Turns the id into its resource name, so a missing swdj_layout is reported with a name ending
    // in :id/swdj_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
