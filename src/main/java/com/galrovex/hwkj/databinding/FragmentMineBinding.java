/*
 * Binds the fragment_mine layout to typed, final fields so callers use each view directly. The
 * inflate overloads only create the layout root; bind does the real work. It resolves all
 * twenty-seven required ids in a fixed order, stops at the first one that is absent and reports it
 * by resource name. Only a complete lookup reaches the private constructor, so a returned binding
 * never holds a null field. getRoot hands back the ConstraintLayout that bind cast from its
 * argument.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.galrovex.hwkj.R;
import com.galrovex.hwkj.weight.CommonShapeButton;

/**
 * Each instance belongs to one inflated view tree, and its fields point into that tree only.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomLayout, center2Layout and centerLayout are three separate ConstraintLayouts bound from
   * bottom_layout, center2_layout and center_layout. A layout that uses another class under any of
   * them makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout center2Layout;

  @NonNull
  public final ConstraintLayout centerLayout;

  /**
   * Bound as LinearLayoutCompat, so the view under create_video_layout must be that class or a
   * subclass.
   */
  @NonNull
  public final LinearLayoutCompat createVideoLayout;

  /**
   * ivAvatar, ivVip and ivVipIcon are separate ImageViews from iv_avatar, iv_vip and iv_vip_icon.
   * ivVip and ivVipIcon are distinct views, not two names for one.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final TitleBar mTitleBar;

  /**
   * Field names are camelCase whatever the id's style: tv_about gives tvAbout, tvAuth stays
   * tvAuth, and tv_endTime gives tvEndTime.
   */
  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvCreateRecord;

  @NonNull
  public final TextView tvCustomerService;

  /**
   * A second view apart from tvCustomerService, bound from its own id, tvCustomerService2; both
   * must be present.
   */
  @NonNull
  public final TextView tvCustomerService2;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvInvite;

  /**
   * Typed as CommonShapeButton, not TextView, because that class is what bind expects under
   * tv_login. The tv prefix alone does not tell this field's type.
   */
  @NonNull
  public final CommonShapeButton tvLogin;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvUserId;

  /**
   * tvVip and tvVipTag come from tv_vip and tv_vip_tag and are bound independently of the vip
   * ImageViews above.
   */
  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvVipTag;

  @NonNull
  public final TextView tvWallet;

  /**
   * Private, so bind is the only way to build an instance. It receives twenty-eight views, the
   * root plus twenty-seven children, and stores them without checks.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout center2Layout,
      @NonNull ConstraintLayout centerLayout, @NonNull LinearLayoutCompat createVideoLayout,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivVip, @NonNull ImageView ivVipIcon,
      @NonNull TitleBar mTitleBar, @NonNull TextView tvAbout, @NonNull TextView tvAuth,
      @NonNull TextView tvCacheSize, @NonNull TextView tvClear, @NonNull TextView tvCreateRecord,
      @NonNull TextView tvCustomerService, @NonNull TextView tvCustomerService2,
      @NonNull TextView tvEndTime, @NonNull TextView tvEvaluate, @NonNull TextView tvFeedback,
      @NonNull TextView tvInvite, @NonNull CommonShapeButton tvLogin,
      @NonNull TextView tvNickName, @NonNull TextView tvSetting, @NonNull TextView tvShare,
      @NonNull TextView tvUserId, @NonNull TextView tvVip, @NonNull TextView tvVipTag,
      @NonNull TextView tvWallet) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.center2Layout = center2Layout;
    this.centerLayout = centerLayout;
    this.createVideoLayout = createVideoLayout;
    this.ivAvatar = ivAvatar;
    this.ivVip = ivVip;
    this.ivVipIcon = ivVipIcon;
    this.mTitleBar = mTitleBar;
    this.tvAbout = tvAbout;
    this.tvAuth = tvAuth;
    this.tvCacheSize = tvCacheSize;
    this.tvClear = tvClear;
    this.tvCreateRecord = tvCreateRecord;
    this.tvCustomerService = tvCustomerService;
    this.tvCustomerService2 = tvCustomerService2;
    this.tvEndTime = tvEndTime;
    this.tvEvaluate = tvEvaluate;
    this.tvFeedback = tvFeedback;
    this.tvInvite = tvInvite;
    this.tvLogin = tvLogin;
    this.tvNickName = tvNickName;
    this.tvSetting = tvSetting;
    this.tvShare = tvShare;
    this.tvUserId = tvUserId;
    this.tvVip = tvVip;
    this.tvVipTag = tvVipTag;
    this.tvWallet = tvWallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached and without
    // parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the root itself, not parent, goes on to bind.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. Because this runs before bind, a bind failure leaves the root already
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still holding the failing resource id, which
    // the code after the block turns into a name. For example, if only tv_share is missing, the
    // twenty-one lookups before it succeed and the message names tv_share.
    missingId: {
      id = R.id.bottom_layout;
      // Its generic result is cast to ConstraintLayout at this assignment. A view of another class
      // here throws ClassCastException rather than counting as missing.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.center2_layout;
      ConstraintLayout center2Layout = ViewBindings.findChildViewById(rootView, id);
      if (center2Layout == null) {
        break missingId;
      }

      id = R.id.center_layout;
      ConstraintLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.create_video_layout;
      LinearLayoutCompat createVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (createVideoLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvAuth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tvCacheSize;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_create_record;
      TextView tvCreateRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateRecord == null) {
        break missingId;
      }

      id = R.id.tvCustomerService;
      TextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tvCustomerService2;
      TextView tvCustomerService2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService2 == null) {
        break missingId;
      }

      id = R.id.tv_endTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_evaluate;
      TextView tvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_login;
      // The assignment expects CommonShapeButton, so a plain TextView declared under tv_login
      // would throw ClassCastException here.
      CommonShapeButton tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_nickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_userId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_tag;
      TextView tvVipTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTag == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root cast can still throw
      // ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentMineBinding((ConstraintLayout) rootView, bottomLayout, center2Layout,
          centerLayout, createVideoLayout, ivAvatar, ivVip, ivVipIcon, mTitleBar, tvAbout, tvAuth,
          tvCacheSize, tvClear, tvCreateRecord, tvCustomerService, tvCustomerService2, tvEndTime,
          tvEvaluate, tvFeedback, tvInvite, tvLogin, tvNickName, tvSetting, tvShare, tvUserId,
          tvVip, tvVipTag, tvWallet);
    }
    // Resolves the numeric id to its full resource name so the message is readable. An id unknown
    // to these resources raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
