/*
 * Holds typed references to the views of the fragment_update_code layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree from that layout and
 * hands it to bind, which finds each required child by id and passes them all to the private
 * constructor. bind can also be called directly on a tree inflated elsewhere. The object only
 * stores references, and getRoot returns the same ConstraintLayout that bind received.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Every field except rootView is public and final, so callers read views straight from the binding
 * and none can be reassigned after construction.
 */
public final class FragmentUpdateCodeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final LinearLayoutCompat layoutSearch;

  @NonNull
  public final ConstraintLayout layoutUser;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final CommonShapeButton nextnBtn;

  @NonNull
  public final CommonShapeButton serachBtn;

  @NonNull
  public final TextView tvAgent;

  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvAgentNameTitle;

  @NonNull
  public final TextView tvAgentTitle;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvPCode;

  @NonNull
  public final TextView tvPPhone;

  @NonNull
  public final TextView tvPPhoneTitle;

  @NonNull
  public final TextView tvPTime;

  @NonNull
  public final TextView tvPTimeTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found; the constructor does no checks of its own.
   */
  private FragmentUpdateCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editPhone, @NonNull LinearLayoutCompat layoutSearch,
      @NonNull ConstraintLayout layoutUser, @NonNull TitleBar mTitleBar,
      @NonNull CommonShapeButton nextnBtn, @NonNull CommonShapeButton serachBtn,
      @NonNull TextView tvAgent, @NonNull TextView tvAgentName, @NonNull TextView tvAgentNameTitle,
      @NonNull TextView tvAgentTitle, @NonNull TextView tvCodeTitle, @NonNull TextView tvPCode,
      @NonNull TextView tvPPhone, @NonNull TextView tvPPhoneTitle, @NonNull TextView tvPTime,
      @NonNull TextView tvPTimeTitle, @NonNull TextView tvPhone, @NonNull TextView tvPhoneTitle) {
    this.rootView = rootView;
    this.editPhone = editPhone;
    this.layoutSearch = layoutSearch;
    this.layoutUser = layoutUser;
    this.mTitleBar = mTitleBar;
    this.nextnBtn = nextnBtn;
    this.serachBtn = serachBtn;
    this.tvAgent = tvAgent;
    this.tvAgentName = tvAgentName;
    this.tvAgentNameTitle = tvAgentNameTitle;
    this.tvAgentTitle = tvAgentTitle;
    this.tvCodeTitle = tvCodeTitle;
    this.tvPCode = tvPCode;
    this.tvPPhone = tvPPhone;
    this.tvPPhoneTitle = tvPPhoneTitle;
    this.tvPTime = tvPTime;
    this.tvPTimeTitle = tvPTimeTitle;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
  }

  /**
   * A covariant override of ViewBinding.getRoot that returns the narrower ConstraintLayout type,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is created without layout params from any parent and is not
    // added anywhere, so the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the parent still
    // supplies layout params while the addView below does the attaching; the inflater then returns
    // the layout root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_update_code, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching, so when a lookup returns null the break
    // leaves id naming exactly that view. Lookups run in a fixed order and the first missing one
    // is reported: if tv_agent and tv_phone are both absent, tv_agent is named.
    missingId: {
      id = R.id.edit_phone;
      // The result is assigned to the declared type with no type check here, so a view with this
      // id but of another type fails with a ClassCastException rather than the missing-view
      // exception.
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayoutCompat layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_user;
      ConstraintLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.nextnBtn;
      CommonShapeButton nextnBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextnBtn == null) {
        break missingId;
      }

      id = R.id.serachBtn;
      CommonShapeButton serachBtn = ViewBindings.findChildViewById(rootView, id);
      if (serachBtn == null) {
        break missingId;
      }

      id = R.id.tv_agent;
      TextView tvAgent = ViewBindings.findChildViewById(rootView, id);
      if (tvAgent == null) {
        break missingId;
      }

      id = R.id.tv_agent_name;
      TextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tv_agent_name_title;
      TextView tvAgentNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_agent_title;
      TextView tvAgentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentTitle == null) {
        break missingId;
      }

      id = R.id.tv_code_title;
      TextView tvCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_p_code;
      TextView tvPCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPCode == null) {
        break missingId;
      }

      id = R.id.tv_p_phone;
      TextView tvPPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPPhone == null) {
        break missingId;
      }

      id = R.id.tv_p_phone_title;
      TextView tvPPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_p_time;
      TextView tvPTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPTime == null) {
        break missingId;
      }

      id = R.id.tv_p_time_title;
      TextView tvPTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException if bind is given a tree of another type.
      return new FragmentUpdateCodeBinding((ConstraintLayout) rootView, editPhone, layoutSearch,
          layoutUser, mTitleBar, nextnBtn, serachBtn, tvAgent, tvAgentName, tvAgentNameTitle,
          tvAgentTitle, tvCodeTitle, tvPCode, tvPPhone, tvPPhoneTitle, tvPTime, tvPTimeTitle,
          tvPhone, tvPhoneTitle);
    }
    // Names the missing view by resource name, such as "com.galrovex.hwkj:id/tv_p_code", rather than
    // by its raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view makes bind fail at once, so a layout that lacks any of these ids is caught at
    // binding time rather than on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
