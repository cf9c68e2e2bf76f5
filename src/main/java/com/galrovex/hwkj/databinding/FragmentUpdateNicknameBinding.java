/*
 * Binds the fragment_update_nickname layout, a ConstraintLayout root holding etNickname, mTitleBar
 * and nextBtn, to one object with a typed field for each. The inflate overloads build the tree and
 * pass it to bind, which looks up all three views and constructs the binding. A missing view stops
 * bind with an exception naming it.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.galrovex.hwkj.R;
import com.galrovex.hwkj.weight.CommonShapeButton;

/**
 * 设置用户昵称页
 */

public final class FragmentUpdateNicknameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final CommonShapeButton nextBtn;

  /**
   * Private, so a binding exists only after bind has found all three views.
   */
  private FragmentUpdateNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etNickname, @NonNull TitleBar mTitleBar,
      @NonNull CommonShapeButton nextBtn) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.mTitleBar = mTitleBar;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that the inflater returns the layout root, which is
    // what bind must receive; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_update_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateNicknameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Three lookups run in order, and id is set before each one, so a break leaves it holding the
    // id that was not found.
    missingId: {
      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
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

      // The cast requires the root of the bound tree to be a ConstraintLayout and fails with
      // ClassCastException otherwise.
      return new FragmentUpdateNicknameBinding((ConstraintLayout) rootView, etNickname, mTitleBar,
          nextBtn);
    }
    // getResourceName turns the failing id into its package:type/entry form for the message; an id
    // with no resource name would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
