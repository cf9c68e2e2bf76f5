/*
 * Holds typed references to the views of the fragment_material_solicitation layout so callers
 * reach them without their own findViewById calls. Either inflate overload creates the layout root
 * and hands it to bind. bind looks up every required child by id and, only when all of them are
 * found, passes them to the private constructor, which keeps them in final fields for the object's
 * whole life. A layout that lacks any of these ids makes bind throw instead of returning a partly
 * filled binding, so every public field can be read without a null check.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.galrovex.hwkj.R;
import com.galrovex.hwkj.weight.CommonShapeButton;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the layout root
 * through getRoot.
 */
public final class FragmentMaterialSolicitationBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.bottom_layout as a LinearLayout. FragmentMineBinding binds the same id as a
   * ConstraintLayout, so the class comes from each layout, not from the id.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * This field, clearVideoBtn, nextBtn, pasteProductBtn and pasteVideoBtn are all the custom
   * CommonShapeButton. The layout must declare those ids with that class, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CommonShapeButton clearProductBtn;

  @NonNull
  public final CommonShapeButton clearVideoBtn;

  @NonNull
  public final EditText edCkspText;

  @NonNull
  public final EditText edOtherText;

  @NonNull
  public final EditText edTitleText;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final CommonShapeButton nextBtn;

  @NonNull
  public final ConstraintLayout otherLayout;

  @NonNull
  public final CommonShapeButton pasteProductBtn;

  @NonNull
  public final CommonShapeButton pasteVideoBtn;

  @NonNull
  public final LinearLayoutCompat tipLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvCkspTitle;

  @NonNull
  public final TextView tvCopywritingTitle;

  @NonNull
  public final TextView tvOtherTitle;

  @NonNull
  public final ConstraintLayout videoLayout;

  /**
   * viewLine3 to viewLine5 are held as plain View, so any view class declared under those ids
   * satisfies bind.
   */
  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  /**
   * Private, so bind is the only way to build an instance; that is what guarantees each argument
   * was found. The references are stored without further checks.
   */
  private FragmentMaterialSolicitationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull CommonShapeButton clearProductBtn,
      @NonNull CommonShapeButton clearVideoBtn, @NonNull EditText edCkspText,
      @NonNull EditText edOtherText, @NonNull EditText edTitleText, @NonNull TitleBar mTitleBar,
      @NonNull CommonShapeButton nextBtn, @NonNull ConstraintLayout otherLayout,
      @NonNull CommonShapeButton pasteProductBtn, @NonNull CommonShapeButton pasteVideoBtn,
      @NonNull LinearLayoutCompat tipLayout, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView tvCkspTitle, @NonNull TextView tvCopywritingTitle,
      @NonNull TextView tvOtherTitle, @NonNull ConstraintLayout videoLayout, @NonNull View viewLine3,
      @NonNull View viewLine4, @NonNull View viewLine5) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.clearProductBtn = clearProductBtn;
    this.clearVideoBtn = clearVideoBtn;
    this.edCkspText = edCkspText;
    this.edOtherText = edOtherText;
    this.edTitleText = edTitleText;
    this.mTitleBar = mTitleBar;
    this.nextBtn = nextBtn;
    this.otherLayout = otherLayout;
    this.pasteProductBtn = pasteProductBtn;
    this.pasteVideoBtn = pasteVideoBtn;
    this.tipLayout = tipLayout;
    this.titleLayout = titleLayout;
    this.tvCkspTitle = tvCkspTitle;
    this.tvCopywritingTitle = tvCopywritingTitle;
    this.tvOtherTitle = tvOtherTitle;
    this.videoLayout = videoLayout;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialSolicitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, LayoutInflater does not build layout
    // params from the root's XML attributes, and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialSolicitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root rather than
    // parent. Passing parent still lets LayoutInflater create layout params that suit it.
    View root = inflater.inflate(R.layout.fragment_material_solicitation, parent, false);
    // Attaching is done by hand here. When attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if it throws, the inflated root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialSolicitationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the error path, skipping the
    // return. Only the first missing id is reported: if tip_layout and view_line5 are both absent,
    // the message names tip_layout.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById searches below rootView. Its generic result is cast to LinearLayout at
      // this assignment, so a view of another class under this id throws ClassCastException
      // instead of counting as missing.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.clearProductBtn;
      CommonShapeButton clearProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearProductBtn == null) {
        break missingId;
      }

      id = R.id.clearVideoBtn;
      CommonShapeButton clearVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearVideoBtn == null) {
        break missingId;
      }

      id = R.id.ed_cksp_text;
      EditText edCkspText = ViewBindings.findChildViewById(rootView, id);
      if (edCkspText == null) {
        break missingId;
      }

      id = R.id.ed_other_text;
      EditText edOtherText = ViewBindings.findChildViewById(rootView, id);
      if (edOtherText == null) {
        break missingId;
      }

      id = R.id.ed_title_text;
      EditText edTitleText = ViewBindings.findChildViewById(rootView, id);
      if (edTitleText == null) {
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

      id = R.id.other_layout;
      ConstraintLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.pasteProductBtn;
      CommonShapeButton pasteProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (pasteProductBtn == null) {
        break missingId;
      }

      id = R.id.pasteVideoBtn;
      CommonShapeButton pasteVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (pasteVideoBtn == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayoutCompat tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_cksp_title;
      TextView tvCkspTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCkspTitle == null) {
        break missingId;
      }

      id = R.id.tv_copywriting_title;
      TextView tvCopywritingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCopywritingTitle == null) {
        break missingId;
      }

      id = R.id.tv_other_title;
      TextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTitle == null) {
        break missingId;
      }

      id = R.id.video_layout;
      ConstraintLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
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

      id = R.id.view_line5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all twenty lookups succeed. A root of another
      // class therefore fails here with ClassCastException, not with the missing-id message.
      return new FragmentMaterialSolicitationBinding((ConstraintLayout) rootView, bottomLayout,
          clearProductBtn, clearVideoBtn, edCkspText, edOtherText, edTitleText, mTitleBar, nextBtn,
          otherLayout, pasteProductBtn, pasteVideoBtn, tipLayout, titleLayout, tvCkspTitle,
          tvCopywritingTitle, tvOtherTitle, videoLayout, viewLine3, viewLine4, viewLine5);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. An id
    // these resources do not know raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message names the first view that could
    // not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
