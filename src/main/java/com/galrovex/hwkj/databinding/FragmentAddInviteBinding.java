/*
 * Binds fragment_add_invite's seven child views under a ConstraintLayout root: two LinearLayout
 * containers, an EditText, a TitleBar, a CommonShapeButton and two TextViews. inflate builds the
 * layout and passes its root to bind. bind requires each view in a fixed order and either
 * constructs the binding or throws, naming the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.base.widget.TitleBar;
import com.galrovex.hwkj.R;
import com.galrovex.hwkj.weight.CommonShapeButton;

/**
 * Holds typed references to the views of the bind-superior screen (input, or the bound superior). Instances come only from bind.
 */
public final class FragmentAddInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addInviteLayout;

  @NonNull
  public final EditText etInvite;

  @NonNull
  public final LinearLayout inviteLayout;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final CommonShapeButton nextBtn;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvNickName;

  /**
   * Private so that instances exist only once bind has found all seven views.
   */
  private FragmentAddInviteBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout addInviteLayout, @NonNull EditText etInvite, @NonNull LinearLayout inviteLayout, @NonNull TitleBar mTitleBar, @NonNull CommonShapeButton nextBtn, @NonNull TextView tvInviteCode, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.addInviteLayout = addInviteLayout;
    this.etInvite = etInvite;
    this.inviteLayout = inviteLayout;
    this.mTitleBar = mTitleBar;
    this.nextBtn = nextBtn;
    this.tvInviteCode = tvInviteCode;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching; the caller must add getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is passed only so the inflater can build the root's layout params.
    // attachToRoot false keeps the return value the layout root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_add_invite, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddInviteBinding bind(@NonNull View rootView) {
    // The first view that is not found names the missing id in the exception.
    int id;
    // A null lookup breaks out of this block. The return is then skipped, and id names the view,
    // such as et_invite, that was not found.
    missingId: {
      id = R.id.add_invite_layout;
      LinearLayout addInviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (addInviteLayout == null) {
        break missingId;
      }

      id = R.id.et_invite;
      EditText etInvite = ViewBindings.findChildViewById(rootView, id);
      if (etInvite == null) {
        break missingId;
      }

      id = R.id.invite_layout;
      LinearLayout inviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      // The generic lookup casts to CommonShapeButton on assignment, so another view type under
      // nextBtn throws ClassCastException rather than breaking out.
      CommonShapeButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters: two LinearLayouts and two
      // TextViews share a type, so a swap would compile and bind the wrong views.
      return new FragmentAddInviteBinding((ConstraintLayout) rootView, addInviteLayout, etInvite, inviteLayout, mTitleBar, nextBtn, tvInviteCode, tvNickName);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
