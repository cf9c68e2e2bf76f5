/*
 * Binds the views of one inflated layout to typed final fields, so a screen can reach its query
 * buttons, input fields, radio groups, lists, switch and result text without repeated lookups.
 * inflate builds the hierarchy from a layout resource and hands its root to bind. bind looks up
 * each required child by id, stops at the first absent one and throws, and otherwise passes the
 * found views to the constructor. The object holds only these references and no other state, and
 * getRoot returns the top view for the caller to attach or return as content.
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
 * Instances never change: every field is final and set once by the constructor, so each newly
 * inflated hierarchy needs its own binding object.
 */
public final class FragmentDigitalBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to ConstraintLayout; getRoot returns this
   * reference.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CommonShapeButton btnQuery;

  @NonNull
  public final RadioGroup clUnit;

  @NonNull
  public final EditText etInputOne;

  @NonNull
  public final EditText etInputRang;

  @NonNull
  public final EditText etInputTwo;

  @NonNull
  public final RadioGroup rgClTime;

  @NonNull
  public final RadioGroup rgTime;

  @NonNull
  public final RecyclerView rvDigitalUnitRow;

  @NonNull
  public final RecyclerView rvDigitalUnitThink;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final CommonShapeButton tvBottomQuery;

  @NonNull
  public final RadioButton tvClBs;

  @NonNull
  public final RadioButton tvClCs;

  @NonNull
  public final RadioButton tvClFs;

  @NonNull
  public final RadioButton tvClGs;

  @NonNull
  public final RadioButton tvClPs;

  @NonNull
  public final RadioButton tvClQs;

  @NonNull
  public final RadioButton tvClXs;

  @NonNull
  public final SwitchCompat tvDisplaySubtraction;

  @NonNull
  public final TextView tvDigitalRang;

  @NonNull
  public final TextView tvDigitalRangTwo;

  @NonNull
  public final TextView tvMyData;

  @NonNull
  public final TextView tvPredictionResult;

  @NonNull
  public final CommonShapeButton tvUpload;

  /**
   * Stores the references without checking them, so code calling this directly instead of through
   * bind must supply views from one hierarchy itself; bind guarantees every argument is a non-null
   * view of the declared type.
   */
  public FragmentDigitalBinding(@NonNull ConstraintLayout rootLayout, @NonNull CommonShapeButton btnQuery,
      @NonNull RadioGroup clUnit, @NonNull EditText etInputOne, @NonNull EditText etInputRang, @NonNull EditText etInputTwo,
      @NonNull RadioGroup rgClTime, @NonNull RadioGroup rgTime, @NonNull RecyclerView rvDigitalUnitRow,
      @NonNull RecyclerView rvDigitalUnitThink, @NonNull LinearLayout topLayout, @NonNull CommonShapeButton tvBottomQuery,
      @NonNull RadioButton tvClBs, @NonNull RadioButton tvClCs, @NonNull RadioButton tvClFs,
      @NonNull RadioButton tvClGs, @NonNull RadioButton tvClPs, @NonNull RadioButton tvClQs,
      @NonNull RadioButton tvClXs, @NonNull SwitchCompat tvDisplaySubtraction, @NonNull TextView tvDigitalRang, @NonNull TextView tvDigitalRangTwo,
      @NonNull TextView tvMyData, @NonNull TextView tvPredictionResult, @NonNull CommonShapeButton tvUpload) {
    this.rootLayout = rootLayout;
    this.btnQuery = btnQuery;
    this.clUnit = clUnit;
    this.etInputOne = etInputOne;
    this.etInputRang = etInputRang;
    this.etInputTwo = etInputTwo;
    this.rgClTime = rgClTime;
    this.rgTime = rgTime;
    this.rvDigitalUnitRow = rvDigitalUnitRow;
    this.rvDigitalUnitThink = rvDigitalUnitThink;
    this.topLayout = topLayout;
    this.tvBottomQuery = tvBottomQuery;
    this.tvClBs = tvClBs;
    this.tvClCs = tvClCs;
    this.tvClFs = tvClFs;
    this.tvClGs = tvClGs;
    this.tvClPs = tvClPs;
    this.tvClQs = tvClQs;
    this.tvClXs = tvClXs;
    this.tvDisplaySubtraction = tvDisplaySubtraction;
    this.tvDigitalRang = tvDigitalRang;
    this.tvDigitalRangTwo = tvDigitalRangTwo;
    this.tvMyData = tvMyData;
    this.tvPredictionResult = tvPredictionResult;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentDigitalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the new hierarchy detached, and the root's
    // layout_ attributes get no parent LayoutParams, so the caller decides where getRoot() is
    // added.
    return bind(inflater.inflate(2131427421, null, false));
  }

  /**
   * Precondition: rootView must be a ConstraintLayout whose descendants include every id below
   * with the expected widget class; a wrong root class fails with ClassCastException at the final
   * cast, and a found view of another class fails when it is assigned to its typed local.
   */
  @NonNull
  public static FragmentDigitalBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Any break jumps past the return straight to the throw below, with id still holding the value
    // of the lookup that returned null. Example: if btnQuery and tvUpload are both absent, id is
    // left at btnQuery's value, because the search stops at the first null and tvUpload is never
    // looked up.
    missingId: {
      id = 2131230891;
      // bottomLayout, and titleBar further down, are only checked for presence; they are not
      // passed to the constructor, so the binding has no field for them, yet bind still throws
      // when either is absent.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131230992;
      CommonShapeButton btnQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnQuery == null) {
        break missingId;
      }

      id = 2131231021;
      RadioGroup clUnit = ViewBindings.findChildViewById(rootView, id);
      if (clUnit == null) {
        break missingId;
      }

      id = 2131231028;
      EditText etInputOne = ViewBindings.findChildViewById(rootView, id);
      if (etInputOne == null) {
        break missingId;
      }

      id = 2131231031;
      EditText etInputRang = ViewBindings.findChildViewById(rootView, id);
      if (etInputRang == null) {
        break missingId;
      }

      id = 2131231035;
      EditText etInputTwo = ViewBindings.findChildViewById(rootView, id);
      if (etInputTwo == null) {
        break missingId;
      }

      id = 2131231100;
      RadioGroup rgClTime = ViewBindings.findChildViewById(rootView, id);
      if (rgClTime == null) {
        break missingId;
      }

      id = 2131231108;
      RadioGroup rgTime = ViewBindings.findChildViewById(rootView, id);
      if (rgTime == null) {
        break missingId;
      }

      id = 2131231275;
      RecyclerView rvDigitalUnitRow = ViewBindings.findChildViewById(rootView, id);
      if (rvDigitalUnitRow == null) {
        break missingId;
      }

      id = 2131231276;
      RecyclerView rvDigitalUnitThink = ViewBindings.findChildViewById(rootView, id);
      if (rvDigitalUnitThink == null) {
        break missingId;
      }

      id = 2131231278;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131231392;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131231445;
      CommonShapeButton tvBottomQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomQuery == null) {
        break missingId;
      }

      id = 2131231476;
      RadioButton tvClBs = ViewBindings.findChildViewById(rootView, id);
      if (tvClBs == null) {
        break missingId;
      }

      id = 2131231477;
      RadioButton tvClCs = ViewBindings.findChildViewById(rootView, id);
      if (tvClCs == null) {
        break missingId;
      }

      id = 2131231478;
      RadioButton tvClFs = ViewBindings.findChildViewById(rootView, id);
      if (tvClFs == null) {
        break missingId;
      }

      id = 2131231479;
      RadioButton tvClGs = ViewBindings.findChildViewById(rootView, id);
      if (tvClGs == null) {
        break missingId;
      }

      id = 2131231480;
      RadioButton tvClPs = ViewBindings.findChildViewById(rootView, id);
      if (tvClPs == null) {
        break missingId;
      }

      id = 2131231481;
      RadioButton tvClQs = ViewBindings.findChildViewById(rootView, id);
      if (tvClQs == null) {
        break missingId;
      }

      id = 2131231482;
      RadioButton tvClXs = ViewBindings.findChildViewById(rootView, id);
      if (tvClXs == null) {
        break missingId;
      }

      id = 2131231624;
      SwitchCompat tvDisplaySubtraction = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplaySubtraction == null) {
        break missingId;
      }

      id = 2131231827;
      TextView tvDigitalRang = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalRang == null) {
        break missingId;
      }

      id = 2131231829;
      TextView tvDigitalRangTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalRangTwo == null) {
        break missingId;
      }

      // These four ids are tested without keeping the view: only the TextView cast and the null
      // check apply, which still makes each one a required descendant.
      id = 2131231853;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131231867;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131231919;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131231969;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The order of these checks, not numeric id order, decides which absent view is named: this
      // id is smaller than the four above but is checked after them.
      id = 2131231751;
      TextView tvMyData = ViewBindings.findChildViewById(rootView, id);
      if (tvMyData == null) {
        break missingId;
      }

      id = 2131232061;
      TextView tvPredictionResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPredictionResult == null) {
        break missingId;
      }

      id = 2131232127;
      CommonShapeButton tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all arguments are non-null; the root itself
      // is cast rather than looked up.
      return new FragmentDigitalBinding((ConstraintLayout) rootView, btnQuery,
          clUnit, etInputOne, etInputRang, etInputTwo, rgClTime, rgTime, rvDigitalUnitRow,
          rvDigitalUnitThink, topLayout, tvBottomQuery, tvClBs, tvClCs, tvClFs, tvClGs, tvClPs,
          tvClQs, tvClXs, tvDisplaySubtraction, tvDigitalRang, tvDigitalRangTwo,
          tvMyData, tvPredictionResult, tvUpload);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message; an id
    // with no resource name would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never receive a partially filled binding: the only outcomes are a complete object or
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
