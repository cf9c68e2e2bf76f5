/*
 * Binds fragment_ali_auth's two EditTexts, TitleBar and CommonShapeButton under a ConstraintLayout
 * root. inflate creates the layout and passes its root to bind. bind looks up et_account, et_name,
 * mTitleBar and nextBtn in that order. The first one missing ends bind with a NullPointerException
 * naming it; otherwise all four fields are set.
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
 * Holds typed references to the views of the Alipay payout account form. Instances come only from bind.
 */
public final class FragmentAliAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final CommonShapeButton nextBtn;

  /**
   * Called only by bind. etAccount and etName share a type, so their argument order matters.
   */
  private FragmentAliAuthBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etAccount, @NonNull EditText etName, @NonNull TitleBar mTitleBar, @NonNull CommonShapeButton nextBtn) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etName = etName;
    this.mTitleBar = mTitleBar;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAliAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, returning a detached view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAliAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_ali_auth, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAliAuthBinding bind(@NonNull View rootView) {
    // The first view that is not found names the missing id in the exception.
    int id;
    // On any null lookup control breaks out of this block, skipping the return, and id holds the
    // id that failed.
    missingId: {
      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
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

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentAliAuthBinding((ConstraintLayout) rootView, etAccount, etName, mTitleBar, nextBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
