/*
 * Gives typed access to the withdrawal layout's views. Either inflate overload builds the tree
 * from R.layout.fragment_withdrawal and passes it to bind. bind looks up twelve required ids in a
 * fixed order and throws, naming the first missing one, if any is absent. When all are found, it
 * passes them to the private constructor, which stores them in public final fields for the caller
 * to read and wire up.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Holds typed references to the views of the withdrawal form. Instances come only from bind.
 */
public final class FragmentWithdrawalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aliLayout;

  @NonNull
  public final TextView aliWithTitle;

  /**
   * Typed EditText, the only editable view here, so callers can read the entered amount from it.
   */
  @NonNull
  public final EditText etMoney;

  @NonNull
  public final ImageView ivAliSelect;

  @NonNull
  public final ImageView ivWxSelect;

  @NonNull
  public final TitleBar mTitleBar;

  /**
   * Typed CommonShapeButton; the matching local in bind carries the same type, so a view of
   * another class under this id fails with ClassCastException.
   */
  @NonNull
  public final CommonShapeButton nextBtn;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvWithSet;

  @NonNull
  public final LinearLayout wxLayout;

  @NonNull
  public final TextView wxWithTitle;

  /**
   * Arguments are positional and must follow the order of the locals in bind's final return.
   */
  private FragmentWithdrawalBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout aliLayout, @NonNull TextView aliWithTitle, @NonNull EditText etMoney, @NonNull ImageView ivAliSelect, @NonNull ImageView ivWxSelect, @NonNull TitleBar mTitleBar, @NonNull CommonShapeButton nextBtn, @NonNull TextView tvAll, @NonNull TextView tvBalance, @NonNull TextView tvWithSet, @NonNull LinearLayout wxLayout, @NonNull TextView wxWithTitle) {
    this.rootView = rootView;
    this.aliLayout = aliLayout;
    this.aliWithTitle = aliWithTitle;
    this.etMoney = etMoney;
    this.ivAliSelect = ivAliSelect;
    this.ivWxSelect = ivWxSelect;
    this.mTitleBar = mTitleBar;
    this.nextBtn = nextBtn;
    this.tvAll = tvAll;
    this.tvBalance = tvBalance;
    this.tvWithSet = tvWithSet;
    this.wxLayout = wxLayout;
    this.wxWithTitle = wxWithTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for the parent's type
    // without adding it; the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawalBinding bind(@NonNull View rootView) {
    // The first view that is not found names the missing id in the exception.
    int id;
    // A break skips the return and falls through to the error path, with id still holding the id
    // whose lookup came back null.
    missingId: {
      id = R.id.aliLayout;
      LinearLayout aliLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliLayout == null) {
        break missingId;
      }

      id = R.id.ali_with_title;
      TextView aliWithTitle = ViewBindings.findChildViewById(rootView, id);
      if (aliWithTitle == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.iv_ali_select;
      ImageView ivAliSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAliSelect == null) {
        break missingId;
      }

      id = R.id.iv_wx_select;
      ImageView ivWxSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivWxSelect == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      CommonShapeButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // R.id.tv_balance is the same app-wide id constant used by the wallet binding; each binding
      // searches only under its own root, so the two never pick up each other's view.
      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_with_set;
      TextView tvWithSet = ViewBindings.findChildViewById(rootView, id);
      if (tvWithSet == null) {
        break missingId;
      }

      id = R.id.wxLayout;
      LinearLayout wxLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxLayout == null) {
        break missingId;
      }

      id = R.id.wx_with_title;
      TextView wxWithTitle = ViewBindings.findChildViewById(rootView, id);
      if (wxWithTitle == null) {
        break missingId;
      }

      // Reached only if all twelve lookups succeeded; the ConstraintLayout cast of the root runs
      // after them and throws ClassCastException for any other root type.
      return new FragmentWithdrawalBinding((ConstraintLayout) rootView, aliLayout, aliWithTitle, etMoney, ivAliSelect, ivWxSelect, mTitleBar, nextBtn, tvAll, tvBalance, tvWithSet, wxLayout, wxWithTitle);
    }
    // Turns the failed id into its package:type/entry name, so a missing et_money is reported with
    // a name ending in id/et_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
