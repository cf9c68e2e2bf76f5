/*
 * Gives typed access to the four required child views of the listitem_user layout, whose root is a
 * LinearLayout rather than a ConstraintLayout. inflate builds the layout and passes its root to
 * bind, which resolves the children in a fixed order and throws on the first missing one.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrovex.hwkj.R;
import com.galrovex.hwkj.weight.CommonShapeButton;

public final class ListitemUserBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot narrows to that type and bind casts the given root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonShapeButton coypBtn;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvIsVip;

  @NonNull
  public final TextView tvPhone;

  private ListitemUserBinding(@NonNull LinearLayout rootView, @NonNull CommonShapeButton coypBtn,
      @NonNull TextView tvCreateTime, @NonNull TextView tvIsVip, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.coypBtn = coypBtn;
    this.tvCreateTime = tvCreateTime;
    this.tvIsVip = tvIsVip;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the returned view is the layout's root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemUserBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id names it in the exception.
    int id;
    missingId: {
      id = R.id.coypBtn;
      // The generic lookup casts to CommonShapeButton, so a view of another class under coypBtn
      // throws ClassCastException rather than counting as missing.
      CommonShapeButton coypBtn = ViewBindings.findChildViewById(rootView, id);
      if (coypBtn == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_is_vip;
      TextView tvIsVip = ViewBindings.findChildViewById(rootView, id);
      if (tvIsVip == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new ListitemUserBinding((LinearLayout) rootView, coypBtn, tvCreateTime, tvIsVip,
          tvPhone);
    }
    // Example: if coypBtn is absent, the block is left at the first check, so none of the three
    // text views are looked up and the message names coypBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
