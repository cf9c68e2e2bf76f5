/*
 * Binds the link-import fragment's layout to typed fields, so callers reach its nine child views
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind
 * resolves each child by resource ID. Only when every one is found does it build an instance
 * through the private constructor. All fields are final, so a binding never changes after it is
 * created.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.galrovex.hwkj.R;
import com.galrovex.hwkj.weight.CommonShapeButton;

public final class FragmentLinkImportBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same ConstraintLayout object
   * that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText edLink;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView tvClearContent;

  @NonNull
  public final CommonShapeButton tvDuplicate;

  @NonNull
  public final TextView tvLinkTip;

  @NonNull
  public final CommonShapeButton tvPaste;

  @NonNull
  public final TextView tvTutorial;

  @NonNull
  public final TextView tvTutorial2;

  private FragmentLinkImportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull EditText edLink,
      @NonNull TitleBar mTitleBar, @NonNull TextView tvClearContent,
      @NonNull CommonShapeButton tvDuplicate, @NonNull TextView tvLinkTip,
      @NonNull CommonShapeButton tvPaste, @NonNull TextView tvTutorial,
      @NonNull TextView tvTutorial2) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.edLink = edLink;
    this.mTitleBar = mTitleBar;
    this.tvClearContent = tvClearContent;
    this.tvDuplicate = tvDuplicate;
    this.tvLinkTip = tvLinkTip;
    this.tvPaste = tvPaste;
    this.tvTutorial = tvTutorial;
    this.tvTutorial2 = tvTutorial2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkImportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params for the root without
    // attaching it; attaching is then done explicitly, so attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fragment_link_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkImportBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ed_link;
      EditText edLink = ViewBindings.findChildViewById(rootView, id);
      if (edLink == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_clear_content;
      TextView tvClearContent = ViewBindings.findChildViewById(rootView, id);
      if (tvClearContent == null) {
        break missingId;
      }

      id = R.id.tv_duplicate;
      CommonShapeButton tvDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (tvDuplicate == null) {
        break missingId;
      }

      id = R.id.tv_link_tip;
      TextView tvLinkTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTip == null) {
        break missingId;
      }

      id = R.id.tv_paste;
      CommonShapeButton tvPaste = ViewBindings.findChildViewById(rootView, id);
      if (tvPaste == null) {
        break missingId;
      }

      id = R.id.tv_tutorial;
      TextView tvTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorial == null) {
        break missingId;
      }

      id = R.id.tv_tutorial2;
      TextView tvTutorial2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorial2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentLinkImportBinding((ConstraintLayout) rootView, contentLayout, edLink,
          mTitleBar, tvClearContent, tvDuplicate, tvLinkTip, tvPaste, tvTutorial, tvTutorial2);
    }
    // id still holds the ID of the first failed lookup; for example, if both tv_paste and
    // tv_tutorial2 are absent, the message names tv_paste, because the lookups run in the fixed
    // order above and stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
