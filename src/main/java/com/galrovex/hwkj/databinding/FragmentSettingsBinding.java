/*
 * Binds the fragment_settings layout to typed references for nineteen views identified by id, so
 * code for the settings screen reads them as fields. Either inflate overload inflates the layout
 * and passes its root to bind. Bind resolves the ids one by one in a fixed order and only then
 * calls the private constructor, so no instance exists with a missing field. The first id that
 * cannot be found stops binding with a NullPointerException naming that resource.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.galrovex.hwkj.R;
import com.galrovex.hwkj.weight.CommonShapeButton;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Private root of the layout. getRoot is the only way to reach it, as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bindLayout;

  @NonNull
  public final ConstraintLayout centerLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final SwitchCompat pushSwitch;

  @NonNull
  public final TextView tvBindStatus;

  @NonNull
  public final TextView tvClearUser;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvInviteTitle;

  /**
   * Declared as CommonShapeButton rather than TextView, so the view carrying tv_logout must be
   * that class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CommonShapeButton tvLogout;

  @NonNull
  public final TextView tvNickName;

  /**
   * Separate from tvNickName: it is bound from the distinct id tv_nickname2, and both ids must be
   * present in the layout.
   */
  @NonNull
  public final TextView tvNickname2;

  @NonNull
  public final TextView tvNicknameTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvPush;

  @NonNull
  public final TextView tvUpdateCode;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserIdTitle;

  /**
   * Private, so the only way to get an instance is bind, after all nineteen lookups have returned
   * non-null views.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bindLayout, @NonNull ConstraintLayout centerLayout,
      @NonNull ImageView ivAvatar, @NonNull TitleBar mTitleBar, @NonNull SwitchCompat pushSwitch,
      @NonNull TextView tvBindStatus, @NonNull TextView tvClearUser, @NonNull TextView tvInvite,
      @NonNull TextView tvInviteTitle, @NonNull CommonShapeButton tvLogout,
      @NonNull TextView tvNickName, @NonNull TextView tvNickname2,
      @NonNull TextView tvNicknameTitle, @NonNull TextView tvPhone, @NonNull TextView tvPhoneTitle,
      @NonNull TextView tvPush, @NonNull TextView tvUpdateCode, @NonNull TextView tvUserId,
      @NonNull TextView tvUserIdTitle) {
    this.rootView = rootView;
    this.bindLayout = bindLayout;
    this.centerLayout = centerLayout;
    this.ivAvatar = ivAvatar;
    this.mTitleBar = mTitleBar;
    this.pushSwitch = pushSwitch;
    this.tvBindStatus = tvBindStatus;
    this.tvClearUser = tvClearUser;
    this.tvInvite = tvInvite;
    this.tvInviteTitle = tvInviteTitle;
    this.tvLogout = tvLogout;
    this.tvNickName = tvNickName;
    this.tvNickname2 = tvNickname2;
    this.tvNicknameTitle = tvNicknameTitle;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvPush = tvPush;
    this.tvUpdateCode = tvUpdateCode;
    this.tvUserId = tvUserId;
    this.tvUserIdTitle = tvUserIdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived layout params and stays detached, leaving
    // placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets inflate build the root's layout params for
    // that parent without adding it. The adding happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // If attachToParent is true and parent is null, this addView call throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are assigned before each lookup, so a break leaves id naming the failed view. For
    // instance, if bind_layout, center_layout and iv_avatar resolve but mTitleBar does not, the
    // exception names mTitleBar and the remaining fifteen lookups are skipped.
    missingId: {
      id = R.id.bind_layout;
      // findChildViewById searches only the descendants of rootView, not rootView itself.
      ConstraintLayout bindLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindLayout == null) {
        break missingId;
      }

      id = R.id.center_layout;
      ConstraintLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.pushSwitch;
      // The result is assigned to a SwitchCompat, so a view of another class under pushSwitch
      // fails here with a ClassCastException rather than with the missing-view message.
      SwitchCompat pushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushSwitch == null) {
        break missingId;
      }

      id = R.id.tv_bind_status;
      TextView tvBindStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBindStatus == null) {
        break missingId;
      }

      id = R.id.tv_clear_user;
      TextView tvClearUser = ViewBindings.findChildViewById(rootView, id);
      if (tvClearUser == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_invite_title;
      TextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      CommonShapeButton tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_nickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_nickname2;
      TextView tvNickname2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname2 == null) {
        break missingId;
      }

      id = R.id.tv_nickname_title;
      TextView tvNicknameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_push;
      TextView tvPush = ViewBindings.findChildViewById(rootView, id);
      if (tvPush == null) {
        break missingId;
      }

      id = R.id.tv_update_code;
      TextView tvUpdateCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateCode == null) {
        break missingId;
      }

      id = R.id.tv_userId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_userId_title;
      TextView tvUserIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIdTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast to succeed.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, bindLayout, centerLayout,
          ivAvatar, mTitleBar, pushSwitch, tvBindStatus, tvClearUser, tvInvite, tvInviteTitle,
          tvLogout, tvNickName, tvNickname2, tvNicknameTitle, tvPhone, tvPhoneTitle, tvPush,
          tvUpdateCode, tvUserId, tvUserIdTitle);
    }
    // getResourceName gives a package:id/entry string, for example com.galrovex.hwkj:id/mTitleBar
    // in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
