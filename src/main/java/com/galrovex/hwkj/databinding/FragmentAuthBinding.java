/*
 * Inflates the fragment_auth layout, or takes a root inflated elsewhere, and resolves 25 child
 * views into final fields so callers reach them without repeated id lookups. Both inflate
 * overloads end in bind, which checks each id in a fixed order and then either builds the holder
 * or throws a NullPointerException naming the first id it could not find. The holder keeps no
 * other state, and its references are never reassigned after construction.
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

public final class FragmentAuthBinding implements ViewBinding {
  /**
   * Filled by bind through a cast of the passed view, so the layout's top element has to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this is set once from a lookup that bind has already checked for
   * null, so callers can use it without a null test.
   */
  @NonNull
  public final LinearLayoutCompat aliLayout;

  @NonNull
  public final ImageView ivAliAvatar;

  @NonNull
  public final ImageView ivKsAvatar;

  @NonNull
  public final ImageView ivTiktokAvatar;

  @NonNull
  public final ImageView ivWxAvatar;

  @NonNull
  public final ConstraintLayout ksAuthLayout;

  /**
   * Typed as TitleBar, so the view at this id must be that class or a subclass; any other class
   * fails inside bind with a ClassCastException, not a missing-view error.
   */
  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final ConstraintLayout tiktokAuthLayout;

  @NonNull
  public final LinearLayoutCompat topLayout;

  @NonNull
  public final TextView tvAliNickName;

  @NonNull
  public final TextView tvAuthAli;

  @NonNull
  public final TextView tvAuthTime;

  @NonNull
  public final TextView tvAuthWx;

  @NonNull
  public final TextView tvKsAuthStatus;

  @NonNull
  public final TextView tvKsAuthTime;

  @NonNull
  public final TextView tvKsAuthTitle;

  @NonNull
  public final TextView tvKsNickName;

  @NonNull
  public final TextView tvTiktokAuthStatus;

  @NonNull
  public final TextView tvTiktokAuthTitle;

  @NonNull
  public final TextView tvTiktokNickName;

  @NonNull
  public final TextView tvWithdrawalTitle;

  @NonNull
  public final TextView tvWxNickName;

  /**
   * Declared as plain View, so bind checks only that something exists at view_line, whatever its
   * class.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final LinearLayoutCompat wxLayout;

  /**
   * Private, so bind is the only way to get an instance; the parameters follow the order of the
   * lookups in bind and of the argument list at its end, and all three must change together when a
   * view is added or removed.
   */
  private FragmentAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat aliLayout, @NonNull ImageView ivAliAvatar,
      @NonNull ImageView ivKsAvatar, @NonNull ImageView ivTiktokAvatar,
      @NonNull ImageView ivWxAvatar, @NonNull ConstraintLayout ksAuthLayout,
      @NonNull TitleBar mTitleBar, @NonNull ConstraintLayout tiktokAuthLayout,
      @NonNull LinearLayoutCompat topLayout, @NonNull TextView tvAliNickName,
      @NonNull TextView tvAuthAli, @NonNull TextView tvAuthTime, @NonNull TextView tvAuthWx,
      @NonNull TextView tvKsAuthStatus, @NonNull TextView tvKsAuthTime,
      @NonNull TextView tvKsAuthTitle, @NonNull TextView tvKsNickName,
      @NonNull TextView tvTiktokAuthStatus, @NonNull TextView tvTiktokAuthTitle,
      @NonNull TextView tvTiktokNickName, @NonNull TextView tvWithdrawalTitle,
      @NonNull TextView tvWxNickName, @NonNull View viewLine, @NonNull View viewLine2,
      @NonNull LinearLayoutCompat wxLayout) {
    this.rootView = rootView;
    this.aliLayout = aliLayout;
    this.ivAliAvatar = ivAliAvatar;
    this.ivKsAvatar = ivKsAvatar;
    this.ivTiktokAvatar = ivTiktokAvatar;
    this.ivWxAvatar = ivWxAvatar;
    this.ksAuthLayout = ksAuthLayout;
    this.mTitleBar = mTitleBar;
    this.tiktokAuthLayout = tiktokAuthLayout;
    this.topLayout = topLayout;
    this.tvAliNickName = tvAliNickName;
    this.tvAuthAli = tvAuthAli;
    this.tvAuthTime = tvAuthTime;
    this.tvAuthWx = tvAuthWx;
    this.tvKsAuthStatus = tvKsAuthStatus;
    this.tvKsAuthTime = tvKsAuthTime;
    this.tvKsAuthTitle = tvKsAuthTitle;
    this.tvKsNickName = tvKsNickName;
    this.tvTiktokAuthStatus = tvTiktokAuthStatus;
    this.tvTiktokAuthTitle = tvTiktokAuthTitle;
    this.tvTiktokNickName = tvTiktokNickName;
    this.tvWithdrawalTitle = tvWithdrawalTitle;
    this.tvWxNickName = tvWxNickName;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.wxLayout = wxLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root comes back detached, and its own layout_ attributes are
   * dropped because the inflater has no ViewGroup to build LayoutParams from.
   */
  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving a parent with attachToParent false still lets the inflater build LayoutParams from that
   * parent without attaching the view.
   */
  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching below keeps the return value the layout's root rather
    // than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_auth, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so a missing id throws with the root already inside
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    // Only a break reaches the code after this block; the normal way out is the return at its end.
    missingId: {
      id = R.id.ali_layout;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants but
      // not rootView itself; a rootView that is not a ViewGroup yields null here, so the error
      // names ali_layout.
      LinearLayoutCompat aliLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliLayout == null) {
        break missingId;
      }

      id = R.id.iv_ali_avatar;
      ImageView ivAliAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAliAvatar == null) {
        break missingId;
      }

      // Lookups stop at the first null, so only the earliest missing view is reported: with
      // ali_layout and iv_ali_avatar present but iv_ks_avatar and iv_wx_avatar absent, the break
      // happens here and the message names iv_ks_avatar.
      id = R.id.iv_ks_avatar;
      ImageView ivKsAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivKsAvatar == null) {
        break missingId;
      }

      id = R.id.iv_tiktok_avatar;
      ImageView ivTiktokAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTiktokAvatar == null) {
        break missingId;
      }

      id = R.id.iv_wx_avatar;
      ImageView ivWxAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivWxAvatar == null) {
        break missingId;
      }

      id = R.id.ks_auth_layout;
      ConstraintLayout ksAuthLayout = ViewBindings.findChildViewById(rootView, id);
      if (ksAuthLayout == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.tiktok_auth_layout;
      ConstraintLayout tiktokAuthLayout = ViewBindings.findChildViewById(rootView, id);
      if (tiktokAuthLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayoutCompat topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_ali_nick_name;
      TextView tvAliNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvAliNickName == null) {
        break missingId;
      }

      id = R.id.tv_auth_ali;
      TextView tvAuthAli = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthAli == null) {
        break missingId;
      }

      id = R.id.tv_auth_time;
      TextView tvAuthTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthTime == null) {
        break missingId;
      }

      id = R.id.tv_auth_wx;
      TextView tvAuthWx = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthWx == null) {
        break missingId;
      }

      id = R.id.tv_ks_auth_status;
      TextView tvKsAuthStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvKsAuthStatus == null) {
        break missingId;
      }

      id = R.id.tv_ks_auth_time;
      TextView tvKsAuthTime = ViewBindings.findChildViewById(rootView, id);
      if (tvKsAuthTime == null) {
        break missingId;
      }

      id = R.id.tv_ks_auth_title;
      TextView tvKsAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKsAuthTitle == null) {
        break missingId;
      }

      id = R.id.tv_ks_nick_name;
      TextView tvKsNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvKsNickName == null) {
        break missingId;
      }

      id = R.id.tv_tiktok_auth_status;
      TextView tvTiktokAuthStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTiktokAuthStatus == null) {
        break missingId;
      }

      id = R.id.tv_tiktok_auth_title;
      TextView tvTiktokAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTiktokAuthTitle == null) {
        break missingId;
      }

      id = R.id.tv_tiktok_nick_name;
      TextView tvTiktokNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvTiktokNickName == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_title;
      TextView tvWithdrawalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalTitle == null) {
        break missingId;
      }

      id = R.id.tv_wx_nick_name;
      TextView tvWxNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvWxNickName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.wx_layout;
      LinearLayoutCompat wxLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all 25 lookups succeed, so a root of
      // another class fails with a ClassCastException, not the missing-view message.
      return new FragmentAuthBinding((ConstraintLayout) rootView, aliLayout, ivAliAvatar,
          ivKsAvatar, ivTiktokAvatar, ivWxAvatar, ksAuthLayout, mTitleBar, tiktokAuthLayout,
          topLayout, tvAliNickName, tvAuthAli, tvAuthTime, tvAuthWx, tvKsAuthStatus, tvKsAuthTime,
          tvKsAuthTitle, tvKsNickName, tvTiktokAuthStatus, tvTiktokAuthTitle, tvTiktokNickName,
          tvWithdrawalTitle, tvWxNickName, viewLine, viewLine2, wxLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in something like id/iv_ks_avatar rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate overloads never hand back a
    // partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
