/*
 * Gives typed access to the wallet layout's views so callers never look up ids themselves. Either
 * inflate overload builds the view tree from R.layout.fragment_wallet and passes it to bind. bind
 * checks every required child id in a fixed order and fails on the first one that is missing. When
 * all are found, it hands them to the private constructor, which stores them in public final
 * fields. No state is shared between instances, and each instance holds only views of the one root
 * it was built from.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.base.widget.TitleBar;
import com.galrovex.hwkj.R;
import com.galrovex.hwkj.weight.CommonShapeButton;

/**
 * Holds typed references to the views of the wallet overview. Instances come only from bind.
 */
public final class FragmentWalletBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each view field is assigned once in the constructor from a successful lookup in bind, so it is
   * non-null for the life of the binding.
   */
  @NonNull
  public final ImageView ivTodayInvite;

  @NonNull
  public final ImageView ivTotalInvite;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView todayNum;

  @NonNull
  public final TextView totalNum;

  @NonNull
  public final TextView tvSettledMoney;

  @NonNull
  public final TextView tvWaitMoney;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvInviteNum;

  @NonNull
  public final TextView tvMonthPrice;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderSettlement;

  @NonNull
  public final TextView tvProfitDetail;

  @NonNull
  public final TextView tvTodayPrice;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvTotalInviteNum;

  @NonNull
  public final TextView tvTransactionDetail;

  @NonNull
  public final TextView tvUserList;

  /**
   * Typed as CommonShapeButton, unlike the other tv-prefixed fields, because bind declares the
   * matching local with that type.
   */
  @NonNull
  public final CommonShapeButton tvWithdrawal;

  @NonNull
  public final TextView tvYesterdayPrice;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  /**
   * Argument order must match the order of the locals in bind's final return; the call is
   * positional, so swapping two TextView arguments would compile and silently mismatch fields.
   */
  private FragmentWalletBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTodayInvite, @NonNull ImageView ivTotalInvite, @NonNull TitleBar mTitleBar, @NonNull TextView todayNum, @NonNull TextView totalNum, @NonNull TextView tvSettledMoney, @NonNull TextView tvWaitMoney, @NonNull TextView tvBalance, @NonNull TextView tvInviteNum, @NonNull TextView tvMonthPrice, @NonNull TextView tvOrder, @NonNull TextView tvOrderSettlement, @NonNull TextView tvProfitDetail, @NonNull TextView tvTodayPrice, @NonNull TextView tvTotalMoney, @NonNull TextView tvTotalInviteNum, @NonNull TextView tvTransactionDetail, @NonNull TextView tvUserList, @NonNull CommonShapeButton tvWithdrawal, @NonNull TextView tvYesterdayPrice, @NonNull View viewLine2, @NonNull View viewLine3, @NonNull View viewLine4) {
    this.rootView = rootView;
    this.ivTodayInvite = ivTodayInvite;
    this.ivTotalInvite = ivTotalInvite;
    this.mTitleBar = mTitleBar;
    this.todayNum = todayNum;
    this.totalNum = totalNum;
    this.tvSettledMoney = tvSettledMoney;
    this.tvWaitMoney = tvWaitMoney;
    this.tvBalance = tvBalance;
    this.tvInviteNum = tvInviteNum;
    this.tvMonthPrice = tvMonthPrice;
    this.tvOrder = tvOrder;
    this.tvOrderSettlement = tvOrderSettlement;
    this.tvProfitDetail = tvProfitDetail;
    this.tvTodayPrice = tvTodayPrice;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTotalInviteNum = tvTotalInviteNum;
    this.tvTransactionDetail = tvTransactionDetail;
    this.tvUserList = tvUserList;
    this.tvWithdrawal = tvWithdrawal;
    this.tvYesterdayPrice = tvYesterdayPrice;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
  }

  /**
   * Returns the same view that was handed to bind, with no lookup or copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent-specific layout params and is
   * not attached to anything.
   */
  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent's type without adding the view; adding is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run whether or not the root was attached, so a layout lacking a required view
    // fails here.
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // The first view that is not found names the missing id in the exception.
    int id;
    // Every break leaves this block early and skips the return, landing on the error path below;
    // id then still holds the id that was being looked up when the break happened.
    missingId: {
      // The checks run in this order, so when several views are missing the first one here is the
      // one reported.
      id = R.id.iv_today_invite;
      ImageView ivTodayInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivTodayInvite == null) {
        break missingId;
      }

      id = R.id.iv_total_invite;
      ImageView ivTotalInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalInvite == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.todayNum;
      TextView todayNum = ViewBindings.findChildViewById(rootView, id);
      if (todayNum == null) {
        break missingId;
      }

      id = R.id.totalNum;
      TextView totalNum = ViewBindings.findChildViewById(rootView, id);
      if (totalNum == null) {
        break missingId;
      }

      id = R.id.tvSettledMoney;
      TextView tvSettledMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSettledMoney == null) {
        break missingId;
      }

      id = R.id.tvWaitMoney;
      TextView tvWaitMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitMoney == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_invite_num;
      TextView tvInviteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteNum == null) {
        break missingId;
      }

      id = R.id.tv_month_price;
      TextView tvMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthPrice == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_settlement;
      TextView tvOrderSettlement = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSettlement == null) {
        break missingId;
      }

      id = R.id.tv_profit_detail;
      TextView tvProfitDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitDetail == null) {
        break missingId;
      }

      id = R.id.tv_today_price;
      TextView tvTodayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayPrice == null) {
        break missingId;
      }

      id = R.id.tv_totalMoney;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_total_invite_num;
      TextView tvTotalInviteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInviteNum == null) {
        break missingId;
      }

      id = R.id.tv_transaction_detail;
      TextView tvTransactionDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDetail == null) {
        break missingId;
      }

      id = R.id.tv_user_list;
      TextView tvUserList = ViewBindings.findChildViewById(rootView, id);
      if (tvUserList == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal;
      // The generic lookup result is cast to CommonShapeButton on assignment, so a view of another
      // class under this id throws ClassCastException instead of reaching the missing-id path.
      CommonShapeButton tvWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_price;
      TextView tvYesterdayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayPrice == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned a view; the cast of rootView happens last, so a
      // root that is not a ConstraintLayout throws ClassCastException only after every child was
      // found.
      return new FragmentWalletBinding((ConstraintLayout) rootView, ivTodayInvite, ivTotalInvite, mTitleBar, todayNum, totalNum, tvSettledMoney, tvWaitMoney, tvBalance, tvInviteNum, tvMonthPrice, tvOrder, tvOrderSettlement, tvProfitDetail, tvTodayPrice, tvTotalMoney, tvTotalInviteNum, tvTransactionDetail, tvUserList, tvWithdrawal, tvYesterdayPrice, viewLine2, viewLine3, viewLine4);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_balance is reported with
    // a name ending in id/tv_balance; an id unknown to the resources would throw
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type callers see for a missing view, not a checked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
