/*
 * Wraps the inflated fragment_vip layout so that callers can reach its child views through typed
 * fields instead of repeated id lookups. Callers can use either inflate overload, which hands the
 * new root to bind, or call bind directly on a root that is already inflated. bind looks up every
 * required child by id in a fixed order and builds the binding only if all of them are found. The
 * first id that is not found ends the search and is reported by its resource name in a
 * NullPointerException. The root is cast to ConstraintLayout, so the layout's top view must be of
 * that type.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.galrovex.hwkj.R;
import com.galrovex.hwkj.weight.AutoPollRecyclerView;

/**
 * Holds the root and twenty-two child views of one inflated tree. Every field is final and set
 * once by the private constructor, so a binding never switches to another tree.
 */
public final class FragmentVipBinding implements ViewBinding {
  /**
   * The root is private; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat agreeLayout;

  @NonNull
  public final AutoPollRecyclerView autoPollRecyclerView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final RecyclerView payListView;

  @NonNull
  public final RecyclerView profitListView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvBuyRecord;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPayTitle;

  @NonNull
  public final TextView tvProfitTitle;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRemark1;

  @NonNull
  public final TextView tvRemark2;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvVipRemark;

  private FragmentVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat agreeLayout, @NonNull AutoPollRecyclerView autoPollRecyclerView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivVipIcon, @NonNull RecyclerView mRecyclerView,
      @NonNull TitleBar mTitleBar, @NonNull NestedScrollView nestedScrollview,
      @NonNull TextView nextBtn, @NonNull RecyclerView payListView,
      @NonNull RecyclerView profitListView, @NonNull TextView tvAgree, @NonNull TextView tvBuyRecord,
      @NonNull TextView tvNickName, @NonNull TextView tvPayTitle, @NonNull TextView tvProfitTitle,
      @NonNull TextView tvProtocol, @NonNull TextView tvRemark1, @NonNull TextView tvRemark2,
      @NonNull TextView tvTime, @NonNull TextView tvUserAgreement, @NonNull TextView tvVipRemark) {
    this.rootView = rootView;
    this.agreeLayout = agreeLayout;
    this.autoPollRecyclerView = autoPollRecyclerView;
    this.bottomLayout = bottomLayout;
    this.ivAvatar = ivAvatar;
    this.ivVipIcon = ivVipIcon;
    this.mRecyclerView = mRecyclerView;
    this.mTitleBar = mTitleBar;
    this.nestedScrollview = nestedScrollview;
    this.nextBtn = nextBtn;
    this.payListView = payListView;
    this.profitListView = profitListView;
    this.tvAgree = tvAgree;
    this.tvBuyRecord = tvBuyRecord;
    this.tvNickName = tvNickName;
    this.tvPayTitle = tvPayTitle;
    this.tvProfitTitle = tvProfitTitle;
    this.tvProtocol = tvProtocol;
    this.tvRemark1 = tvRemark1;
    this.tvRemark2 = tvRemark2;
    this.tvTime = tvTime;
    this.tvUserAgreement = tvUserAgreement;
    this.tvVipRemark = tvVipRemark;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML get no parent to resolve
   * against and the root is left unattached. The caller must add it to a container or return it,
   * for example from onCreateView.
   */
  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. Any parent given only supplies layout parameters, and attaching is done by hand
    // below so that bind still receives the layout root.
    View root = inflater.inflate(R.layout.fragment_vip, parent, false);
    // If attachToParent is true, parent must be non-null; otherwise addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all the listed ids, for example a root inflated
   * elsewhere. findChildViewById searches beneath rootView.
   */
  @NonNull
  public static FragmentVipBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id that
    // failed, which the code after the block reports.
    int id;
    // Any null lookup breaks out of this block, so reaching the return means every view was found.
    // Because the checks run in sequence, the reported id is the earliest missing one. For
    // example, if both tv_time and tv_vip_remark are absent, only tv_time is named.
    missingId: {
      id = R.id.agree_layout;
      LinearLayoutCompat agreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreeLayout == null) {
        break missingId;
      }

      id = R.id.autoPollRecyclerView;
      AutoPollRecyclerView autoPollRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (autoPollRecyclerView == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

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

      id = R.id.nestedScrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.payListView;
      RecyclerView payListView = ViewBindings.findChildViewById(rootView, id);
      if (payListView == null) {
        break missingId;
      }

      id = R.id.profitListView;
      RecyclerView profitListView = ViewBindings.findChildViewById(rootView, id);
      if (profitListView == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_buy_record;
      TextView tvBuyRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyRecord == null) {
        break missingId;
      }

      id = R.id.tv_nickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_pay_title;
      TextView tvPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTitle == null) {
        break missingId;
      }

      id = R.id.tv_profit_title;
      TextView tvProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitTitle == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_remark1;
      TextView tvRemark1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark1 == null) {
        break missingId;
      }

      id = R.id.tv_remark2;
      TextView tvRemark2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark2 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_userAgreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_vip_remark;
      TextView tvVipRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRemark == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when every child id
      // was found.
      return new FragmentVipBinding((ConstraintLayout) rootView, agreeLayout, autoPollRecyclerView,
          bottomLayout, ivAvatar, ivVipIcon, mRecyclerView, mTitleBar, nestedScrollview, nextBtn,
          payListView, profitListView, tvAgree, tvBuyRecord, tvNickName, tvPayTitle, tvProfitTitle,
          tvProtocol, tvRemark1, tvRemark2, tvTime, tvUserAgreement, tvVipRemark);
    }
    // getResourceName returns the full package:type/entry form, which makes the error message name
    // the exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, when the binding is made, surfaces a layout mismatch immediately rather than
    // as a later null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
