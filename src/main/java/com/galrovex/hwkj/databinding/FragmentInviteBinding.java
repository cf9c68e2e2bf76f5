/*
 * Provides typed access to the eight child views of the fragment_invite layout, among them the QR
 * image, its container, the save icon and a CommonShapeButton. A caller gets an instance through
 * inflate, which builds the view tree and passes its root on, or by calling bind directly on a
 * root it already has. bind resolves each child by id and throws a NullPointerException naming the
 * first id it cannot find. A binding that is returned therefore has every field set.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds typed references to the views of the invite screen (QR card, share and save). Instances come only from bind.
 */
public final class FragmentInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final LinearLayout qrcodeLayout;

  @NonNull
  public final CommonShapeButton submitBtn;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvNickname;

  /**
   * Arguments arrive in the order bind looks them up, and none of them is null by this point.
   */
  private FragmentInviteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivQrcode, @NonNull ImageView ivSave, @NonNull TitleBar mTitleBar, @NonNull LinearLayout qrcodeLayout, @NonNull CommonShapeButton submitBtn, @NonNull TextView tvInvite, @NonNull TextView tvTip, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivQrcode = ivQrcode;
    this.ivSave = ivSave;
    this.mTitleBar = mTitleBar;
    this.qrcodeLayout = qrcodeLayout;
    this.submitBtn = submitBtn;
    this.tvInvite = tvInvite;
    this.tvTip = tvTip;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root gets no layout params derived from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; the explicit addView below does the
    // attaching, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteBinding bind(@NonNull View rootView) {
    // The first view that is not found names the missing id in the exception.
    int id;
    // The eight lookups run in a fixed order. The first null breaks out with id naming that view:
    // if ivQrcode and ivSave are found but mTitleBar is not, the message names mTitleBar and the
    // later lookups are skipped.
    missingId: {
      id = R.id.ivQrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.ivSave;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      // Some resource ids use underscores (qrcode_layout, tv_nickname) while the fields are camel
      // case. These constants must match the layout's ids exactly, or the lookup returns null.
      id = R.id.qrcode_layout;
      LinearLayout qrcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeLayout == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      CommonShapeButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentInviteBinding((ConstraintLayout) rootView, ivQrcode, ivSave, mTitleBar, qrcodeLayout, submitBtn, tvInvite, tvTip, tvNickname);
    }
    // Gives the package:type/entry name of the failing id, used only to build the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
