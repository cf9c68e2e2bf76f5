/*
 * Binds the login fragment's layout to fifteen typed child-view fields plus a private root, giving
 * callers direct references to its input fields, buttons and text views. Both inflate overloads
 * inflate the login layout and hand the root to bind, which can also be called directly on a root
 * inflated elsewhere. bind looks each child up by resource ID in a fixed order. It throws on the
 * first one that is absent, so a binding is either complete or never created. Nothing in the
 * binding holds state beyond these final view references.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the object passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat agreeLayout;

  @NonNull
  public final LinearLayoutCompat codeLayout;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final CommonShapeButton loginBtn;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvDyLogin;

  @NonNull
  public final TextView tvLoginWelcome;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvWxLogin;

  /**
   * Only bind calls this constructor, and only after all fifteen lookups have returned non-null
   * views, so no field is ever null.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat agreeLayout, @NonNull LinearLayoutCompat codeLayout,
      @NonNull EditText edCode, @NonNull EditText edPhone, @NonNull ImageView ivLogo,
      @NonNull CommonShapeButton loginBtn, @NonNull TitleBar mTitleBar, @NonNull TextView tvAgree,
      @NonNull TextView tvAppName, @NonNull TextView tvDyLogin, @NonNull TextView tvLoginWelcome,
      @NonNull TextView tvPolicy, @NonNull TextView tvProtocol, @NonNull TextView tvSendCode,
      @NonNull TextView tvWxLogin) {
    this.rootView = rootView;
    this.agreeLayout = agreeLayout;
    this.codeLayout = codeLayout;
    this.edCode = edCode;
    this.edPhone = edPhone;
    this.ivLogo = ivLogo;
    this.loginBtn = loginBtn;
    this.mTitleBar = mTitleBar;
    this.tvAgree = tvAgree;
    this.tvAppName = tvAppName;
    this.tvDyLogin = tvDyLogin;
    this.tvLoginWelcome = tvLoginWelcome;
    this.tvPolicy = tvPolicy;
    this.tvProtocol = tvProtocol;
    this.tvSendCode = tvSendCode;
    this.tvWxLogin = tvWxLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the returned root has no container layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens in the next step through
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out and is reported by ID.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the field names, starting with agree_layout and
      // ending with tv_wx_login; this order decides which ID the error reports when several are
      // absent.
      id = R.id.agree_layout;
      LinearLayoutCompat agreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreeLayout == null) {
        break missingId;
      }

      id = R.id.code_layout;
      LinearLayoutCompat codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.ed_code;
      EditText edCode = ViewBindings.findChildViewById(rootView, id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Each lookup assigns id before searching, so when it fails, id already holds the ID to
      // report after the labelled block exits.
      id = R.id.loginBtn;
      CommonShapeButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_dy_login;
      TextView tvDyLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvDyLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_welcome;
      TextView tvLoginWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWelcome == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tv_wx_login;
      TextView tvWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWxLogin == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded; the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new FragmentLoginBinding((ConstraintLayout) rootView, agreeLayout, codeLayout, edCode,
          edPhone, ivLogo, loginBtn, mTitleBar, tvAgree, tvAppName, tvDyLogin, tvLoginWelcome,
          tvPolicy, tvProtocol, tvSendCode, tvWxLogin);
    }
    // Turns the numeric ID of the first failed lookup into its resource name for the message; for
    // example, with ed_code and tv_wx_login both absent, only ed_code is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
