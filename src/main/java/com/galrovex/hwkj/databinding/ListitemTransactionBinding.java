/*
 * Holds typed references to the six required child views of the listitem_transaction layout: five
 * text views and one plain view. Callers get an instance from inflate, which inflates the layout
 * resource and passes its root to bind, or from bind directly on a root they already have. bind
 * looks up each child in a fixed order and throws on the first that is missing.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrovex.hwkj.R;

public final class ListitemTransactionBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTranMessage;

  @NonNull
  public final TextView tvTranTitle;

  /**
   * Typed as plain View, so any view class carrying view_line satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private ListitemTransactionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMoney,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvTime, @NonNull TextView tvTranMessage,
      @NonNull TextView tvTranTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvMoney = tvMoney;
    this.tvOrderStatus = tvOrderStatus;
    this.tvTime = tvTime;
    this.tvTranMessage = tvTranMessage;
    this.tvTranTitle = tvTranTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout's root, not the parent; a true
    // attachToParent then adds it and requires a non-null parent.
    View root = inflater.inflate(R.layout.listitem_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemTransactionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id names it in the exception.
    int id;
    missingId: {
      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tran_message;
      TextView tvTranMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTranMessage == null) {
        break missingId;
      }

      id = R.id.tv_tran_title;
      TextView tvTranTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTranTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // No cast narrower than View is needed, so this lookup only fails when no view with
      // view_line exists below the root.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ListitemTransactionBinding((ConstraintLayout) rootView, tvMoney, tvOrderStatus,
          tvTime, tvTranMessage, tvTranTitle, viewLine);
    }
    // Example: when tv_tran_message is absent, the lookups before it have already succeeded, but
    // id now holds R.id.tv_tran_message, so that entry's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
