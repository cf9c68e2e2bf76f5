/*
 * Gives typed access to the twenty child views of the dialog_select_order layout. The inflate
 * overloads build the tree detached and add it to a parent only on request. They hand the root to
 * bind, which looks every view up in a fixed order. bind either returns a binding holding all of
 * them or throws, naming the first id it could not find. Callers then reach the views through the
 * public final fields.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Holds typed references to the views of the order filter dialog. Instances come only from bind.
 */
public final class DialogSelectOrderBinding implements ViewBinding {
  /**
   * The LinearLayout the lookups ran against; reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edParentPhone;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivClearParentPhone;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioButton radio5;

  @NonNull
  public final RadioButton radio6;

  @NonNull
  public final RadioButton radio7;

  @NonNull
  public final RadioButton radio8;

  /**
   * The two groups and the eight buttons are bound separately; which buttons sit in which group is
   * decided by the layout, not here.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioGroup radioGroup2;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvParentPhone;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private and fed only by bind, so every field is non-null once built. The argument order has to
   * match the call in bind, since most arguments share a type and a swap would still compile.
   */
  private DialogSelectOrderBinding(@NonNull LinearLayout rootView, @NonNull EditText edParentPhone, @NonNull EditText edPhone, @NonNull ImageView ivClose, @NonNull ImageView ivClearParentPhone, @NonNull ImageView ivClearPhone, @NonNull RadioButton radio1, @NonNull RadioButton radio2, @NonNull RadioButton radio3, @NonNull RadioButton radio4, @NonNull RadioButton radio5, @NonNull RadioButton radio6, @NonNull RadioButton radio7, @NonNull RadioButton radio8, @NonNull RadioGroup radioGroup, @NonNull RadioGroup radioGroup2, @NonNull TextView tvEndTime, @NonNull TextView tvOk, @NonNull TextView tvParentPhone, @NonNull TextView tvReset, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.edParentPhone = edParentPhone;
    this.edPhone = edPhone;
    this.ivClose = ivClose;
    this.ivClearParentPhone = ivClearParentPhone;
    this.ivClearPhone = ivClearPhone;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radio5 = radio5;
    this.radio6 = radio6;
    this.radio7 = radio7;
    this.radio8 = radio8;
    this.radioGroup = radioGroup;
    this.radioGroup2 = radioGroup2;
    this.tvEndTime = tvEndTime;
    this.tvOk = tvOk;
    this.tvParentPhone = tvParentPhone;
    this.tvReset = tvReset;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's own layout_ attributes, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the result, so bind receives the dialog's LinearLayout
    // rather than parent.
    View root = inflater.inflate(R.layout.dialog_select_order, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, is what attachToParent means; parent must be non-null on
      // this path.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the views below rootView, never rootView itself, so every id has to
   * belong to a descendant.
   */
  @NonNull
  public static DialogSelectOrderBinding bind(@NonNull View rootView) {
    // The first view that is not found names the missing id in the exception.
    int id;
    // id is reassigned before each lookup, so when one fails and breaks out, id still holds that
    // view's id. For example, with ivClose and tvOk both absent, the search stops at ivClose and
    // only it is reported.
    missingId: {
      // Four of the ids, this one, ed_phone and the two iv_clear ones, are snake_case while their
      // fields are camelCase; renaming one in the layout changes the R.id name used here.
      id = R.id.ed_parent_phone;
      EditText edParentPhone = ViewBindings.findChildViewById(rootView, id);
      if (edParentPhone == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_clear_parent_phone;
      ImageView ivClearParentPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivClearParentPhone == null) {
        break missingId;
      }

      id = R.id.iv_clear_phone;
      ImageView ivClearPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPhone == null) {
        break missingId;
      }

      // The eight radio buttons are looked up one by one in numeric order, before either group.
      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio4;
      RadioButton radio4 = ViewBindings.findChildViewById(rootView, id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.radio5;
      RadioButton radio5 = ViewBindings.findChildViewById(rootView, id);
      if (radio5 == null) {
        break missingId;
      }

      id = R.id.radio6;
      RadioButton radio6 = ViewBindings.findChildViewById(rootView, id);
      if (radio6 == null) {
        break missingId;
      }

      id = R.id.radio7;
      RadioButton radio7 = ViewBindings.findChildViewById(rootView, id);
      if (radio7 == null) {
        break missingId;
      }

      id = R.id.radio8;
      RadioButton radio8 = ViewBindings.findChildViewById(rootView, id);
      if (radio8 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioGroup2;
      RadioGroup radioGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup2 == null) {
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

      id = R.id.tvParentPhone;
      TextView tvParentPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvParentPhone == null) {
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

      // Reached only when all twenty lookups succeeded; a root that is not a LinearLayout fails
      // this cast with a ClassCastException instead of the missing-id message.
      return new DialogSelectOrderBinding((LinearLayout) rootView, edParentPhone, edPhone, ivClose, ivClearParentPhone, ivClearPhone, radio1, radio2, radio3, radio4, radio5, radio6, radio7, radio8, radioGroup, radioGroup2, tvEndTime, tvOk, tvParentPhone, tvReset, tvStartTime);
    }
    // getResourceName returns the full package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers catching it must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
