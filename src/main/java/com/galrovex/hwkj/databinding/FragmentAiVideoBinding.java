/*
 * Wraps a ConstraintLayout screen holding an EditText, two RadioGroup views, five RadioButton
 * views, a SwitchCompat, a RecyclerView, three CommonShapeButton views and many TextViews. bind
 * walks 37 ids in a fixed order and keeps each found view in a local. Only after the last lookup
 * succeeds does it pass nineteen of them, plus the root, to the constructor. Any absent child
 * aborts the whole bind with a NullPointerException naming it. inflate creates a fresh tree, while
 * bind alone can wrap a view that already exists.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.galrovex.hwkj.weight.CommonShapeButton;

/**
 * Every field is non-null once bind returns, because bind never reaches the constructor with a
 * missing view.
 */
public final class FragmentAiVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonShapeButton firstButton;

  @NonNull
  public final RadioGroup firstRadioGroup;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RadioGroup secondRadioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final CommonShapeButton secondButton;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final RadioButton radioButton5;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final CommonShapeButton thirdButton;

  /**
   * Parameters are positional, and several share a type: five RadioButton, five TextView and three
   * CommonShapeButton. A caller building this by hand must follow the declared order exactly; bind
   * passes them in that order.
   */
  public FragmentAiVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonShapeButton firstButton, @NonNull RadioGroup firstRadioGroup,
      @NonNull EditText editText, @NonNull RadioGroup secondRadioGroup,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout layout,
      @NonNull CommonShapeButton secondButton, @NonNull RadioButton radioButton1,
      @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3,
      @NonNull RadioButton radioButton4, @NonNull RadioButton radioButton5,
      @NonNull SwitchCompat switchCompat, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull CommonShapeButton thirdButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.firstRadioGroup = firstRadioGroup;
    this.editText = editText;
    this.secondRadioGroup = secondRadioGroup;
    this.recyclerView = recyclerView;
    this.layout = layout;
    this.secondButton = secondButton;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.switchCompat = switchCompat;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.thirdButton = thirdButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment. A layout whose root is not a ConstraintLayout
    // passes every lookup but fails with ClassCastException at the final cast.
    return bind(inflater.inflate(2131427414, null, false));
  }

  @NonNull
  public static FragmentAiVideoBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The first eight lookups (three plain View backgrounds and five container layouts) are kept
      // only as locals. They must exist for bind to succeed, but they are not exposed on the
      // binding.
      id = 2131230877;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = 2131230878;
      View background1 = ViewBindings.findChildViewById(rootView, id);
      if (background1 == null) {
        break missingId;
      }

      id = 2131230879;
      View background2 = ViewBindings.findChildViewById(rootView, id);
      if (background2 == null) {
        break missingId;
      }

      id = 2131230891;
      // findChildViewById is generic, so a view of another class under this id fails here with
      // ClassCastException at the assignment, not with the missing-view message.
      ConstraintLayout drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }

      id = 2131230915;
      ConstraintLayout drawerBody = ViewBindings.findChildViewById(rootView, id);
      if (drawerBody == null) {
        break missingId;
      }

      id = 2131230916;
      ConstraintLayout firstBody = ViewBindings.findChildViewById(rootView, id);
      if (firstBody == null) {
        break missingId;
      }

      id = 2131230918;
      ConstraintLayout secondBody = ViewBindings.findChildViewById(rootView, id);
      if (secondBody == null) {
        break missingId;
      }

      id = 2131230967;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Lookups search the descendants of rootView, not just its direct children. Views nested
      // inside the containers found above still pass the check.
      id = 2131230992;
      CommonShapeButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131231021;
      RadioGroup firstRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioGroup == null) {
        break missingId;
      }

      id = 2131231028;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = 2131231100;
      RadioGroup secondRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioGroup == null) {
        break missingId;
      }

      id = 2131231261;
      LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = 2131231275;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131231278;
      // The TitleBar must be present in the tree, even though nothing on the binding refers to it.
      // A layout without it cannot be bound here.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131231392;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131231445;
      CommonShapeButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // The five RadioButton ids are looked up in ascending order and bound to radioButton1
      // through radioButton5 in that order. Nothing here ties a button to either RadioGroup; that
      // is left to the layout's nesting.
      id = 2131231476;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = 2131231477;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = 2131231478;
      RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = 2131231479;
      RadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = 2131231482;
      RadioButton radioButton5 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton5 == null) {
        break missingId;
      }

      id = 2131231624;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      // The eight label views are only checked, and their checks are interleaved with the textView
      // lookups. Only textView1 through textView5 reach the binding. Moving a lookup line changes
      // which missing view gets reported first, but not which fields are filled.
      id = 2131231812;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = 2131231813;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = 2131231814;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = 2131231827;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131231830;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131231843;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = 2131231853;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = 2131231974;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      // This id is lower than the two ids checked just before it, so this lookup breaks the
      // ascending order. The order matters only for which missing view is reported first.
      id = 2131231751;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131231997;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131232049;
      TextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = 2131232060;
      TextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = 2131232061;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all 37 ids resolved.
      id = 2131232127;
      CommonShapeButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      // Nineteen of the 37 found views go to the constructor, along with the root cast to
      // ConstraintLayout. The other eighteen are dropped when this method returns.
      return new FragmentAiVideoBinding((ConstraintLayout) rootView, firstButton, firstRadioGroup,
          editText, secondRadioGroup, recyclerView, layout, secondButton, radioButton1,
          radioButton2, radioButton3, radioButton4, radioButton5, switchCompat, textView1,
          textView2, textView3, textView4, textView5, thirdButton);
    }
    // Because bind throws instead of returning null, callers need no null check on the result. A
    // layout edit that removes or renames any of the 37 ids makes every inflate throw here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
