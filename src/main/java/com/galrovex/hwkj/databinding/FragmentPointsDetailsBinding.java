/*
 * Holds typed references to a radio group with three radio buttons and two text views, all taken
 * from one inflated ConstraintLayout. inflate creates the hierarchy from a layout resource and
 * passes it to bind, which requires twelve descendants by id and throws naming the first one it
 * cannot find. Several of them, such as the list, refresh layout and title bar, must exist but get
 * no field.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Fields are final and set once, so one binding describes exactly one inflated hierarchy.
 */
public final class FragmentPointsDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RadioButton tvAll;

  @NonNull
  public final RadioButton tvFreeze;

  @NonNull
  public final RadioButton tvLocking;

  @NonNull
  public final RadioGroup tvPointsDetailsFilterOption;

  @NonNull
  public final TextView tvPointsDetailsFilterText;

  @NonNull
  public final TextView tvS;

  /**
   * Stores the given references without checking them; bind is the path that guarantees each is a
   * non-null view of the declared class.
   */
  public FragmentPointsDetailsBinding(@NonNull ConstraintLayout rootLayout, @NonNull RadioButton tvAll,
      @NonNull RadioButton tvFreeze, @NonNull RadioButton tvLocking, @NonNull RadioGroup tvPointsDetailsFilterOption,
      @NonNull TextView tvPointsDetailsFilterText, @NonNull TextView tvS) {
    this.rootLayout = rootLayout;
    this.tvAll = tvAll;
    this.tvFreeze = tvFreeze;
    this.tvLocking = tvLocking;
    this.tvPointsDetailsFilterOption = tvPointsDetailsFilterOption;
    this.tvPointsDetailsFilterText = tvPointsDetailsFilterText;
    this.tvS = tvS;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentPointsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the hierarchy stays detached, so the caller must attach getRoot() itself.
    return bind(inflater.inflate(2131427448, null, false));
  }

  /**
   * Requires rootView to be a ConstraintLayout; otherwise the final cast throws ClassCastException
   * even after every lookup has passed.
   */
  @NonNull
  public static FragmentPointsDetailsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break leaves the block with id set to the lookup that returned null. For example, if
    // srlFragment is absent, the earlier lookups pass, id stays at the refresh layout's value, and
    // nothing after it is searched.
    missingId: {
      id = 2131231250;
      // The first five views are only required to exist; none of them is passed to the
      // constructor.
      LinearLayout descriptionLl = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLl == null) {
        break missingId;
      }

      id = 2131231256;
      LinearLayout llBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButton == null) {
        break missingId;
      }

      id = 2131231275;
      RecyclerView rvPointsDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvPointsDetails == null) {
        break missingId;
      }

      id = 2131231277;
      SmartRefreshLayout srlFragment = ViewBindings.findChildViewById(rootView, id);
      if (srlFragment == null) {
        break missingId;
      }

      id = 2131231278;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131231476;
      RadioButton tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = 2131231477;
      RadioButton tvFreeze = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeze == null) {
        break missingId;
      }

      id = 2131231478;
      RadioButton tvLocking = ViewBindings.findChildViewById(rootView, id);
      if (tvLocking == null) {
        break missingId;
      }

      id = 2131231483;
      RadioGroup tvPointsDetailsFilterOption = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsDetailsFilterOption == null) {
        break missingId;
      }

      // Checked for presence only; the cast still requires the view there to be a TextView.
      id = 2131231910;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131231747;
      TextView tvPointsDetailsFilterText = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsDetailsFilterText == null) {
        break missingId;
      }

      id = 2131231996;
      TextView tvS = ViewBindings.findChildViewById(rootView, id);
      if (tvS == null) {
        break missingId;
      }

      return new FragmentPointsDetailsBinding((ConstraintLayout) rootView, tvAll, tvFreeze, tvLocking,
          tvPointsDetailsFilterOption, tvPointsDetailsFilterText, tvS);
    }
    // Reached only through a break; getResourceName converts the failed id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
