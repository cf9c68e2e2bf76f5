/*
 * Gives typed access to the eleven child views of dialog_select_time. Both inflate methods build
 * the view tree from that layout and pass its root to bind. bind finds each child by id and hands
 * them all to the private constructor. bind either returns a binding with every field set or
 * throws, so callers never see a partly filled instance; getRoot gives the view to show.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrovex.hwkj.R;

/**
 * Holds typed references to the views of the time range and buyer filter dialog. Instances come only from bind.
 */
public final class DialogSelectTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioAll;

  @NonNull
  public final RadioGroup radioGroup2;

  @NonNull
  public final RadioButton radioVIP;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPayStatusTitle;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Called only from bind, once all eleven lookups succeed; the final fields fix the set of views
   * for the binding's lifetime.
   */
  private DialogSelectTimeBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radioAll, @NonNull RadioGroup radioGroup2, @NonNull RadioButton radioVIP, @NonNull LinearLayout timeLayout, @NonNull TextView tvEndTime, @NonNull TextView tvOk, @NonNull TextView tvPayStatusTitle, @NonNull TextView tvReset, @NonNull TextView tvStartTime, @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.radioAll = radioAll;
    this.radioGroup2 = radioGroup2;
    this.radioVIP = radioVIP;
    this.timeLayout = timeLayout;
    this.tvEndTime = tvEndTime;
    this.tvOk = tvOk;
    this.tvPayStatusTitle = tvPayStatusTitle;
    this.tvReset = tvReset;
    this.tvStartTime = tvStartTime;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument inflate with no parent, so the result is detached and the
    // caller must add or show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself rather than the parent.
    // The parent, when given, still supplies layout params, and attaching is then done by hand.
    View root = inflater.inflate(R.layout.dialog_select_time, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTimeBinding bind(@NonNull View rootView) {
    // The first view that is not found names the missing id in the exception.
    int id;
    // Every failed lookup breaks out of this labelled block and skips the return, so control
    // reaches the throw with id still set to the id that was not found.
    missingId: {
      id = R.id.radioAll;
      RadioButton radioAll = ViewBindings.findChildViewById(rootView, id);
      if (radioAll == null) {
        break missingId;
      }

      id = R.id.radioGroup2;
      RadioGroup radioGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup2 == null) {
        break missingId;
      }

      id = R.id.radioVIP;
      RadioButton radioVIP = ViewBindings.findChildViewById(rootView, id);
      if (radioVIP == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvPayStatusTitle;
      TextView tvPayStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the view passed to bind is not a LinearLayout, for
      // example a root from another layout.
      return new DialogSelectTimeBinding((LinearLayout) rootView, radioAll, radioGroup2, radioVIP, timeLayout, tvEndTime, tvOk, tvPayStatusTitle, tvReset, tvStartTime, tvTime, tvType);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry, so a
    // missing tvReset is reported with a name ending in :id/tvReset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
