/*
 * Gives typed, non-null access to the views of the fragment_create layout. A caller either
 * inflates the layout through one of the inflate overloads or passes an already inflated tree to
 * bind, and both paths end in bind. bind looks up each required child by id, stops at the first
 * one it cannot find, and throws a NullPointerException naming that id. When every lookup
 * succeeds, the views go to the private constructor and are stored in final public fields, while
 * getRoot returns the ConstraintLayout at the top of the tree. After construction the object only
 * holds these references and never changes.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.galrovex.hwkj.R;
import com.galrovex.hwkj.weight.CommonShapeButton;

/**
 * Instances come only from bind, because the constructor is private and both inflate overloads end
 * in bind. An instance holds the root and every bound child, so keeping a reference to it after
 * the view tree is discarded keeps that whole tree reachable.
 */
public final class FragmentCreateBinding implements ViewBinding {
  /**
   * Private because getRoot exposes it. bind stores the view it was given after casting it to
   * ConstraintLayout, so this is the same object the caller passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.bottom_layout and typed LinearLayoutCompat. Every field here follows the same
   * rule: the view carrying the id must be of the declared class, or the assignment in bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final ConstraintLayout captionsLayout;

  /**
   * Found by R.id.captionsListView. Its id is written in camelCase, while captions_layout uses
   * underscores, and bind looks up each id exactly as it is spelled in R.id.
   */
  @NonNull
  public final RecyclerView captionsListView;

  /**
   * One of four CommonShapeButton fields, with changeTitleBtn, changeVideoBtn and startCreateBtn,
   * each found by an id spelled the same as the field.
   */
  @NonNull
  public final CommonShapeButton changeSoundBtn;

  @NonNull
  public final CommonShapeButton changeTitleBtn;

  @NonNull
  public final CommonShapeButton changeVideoBtn;

  @NonNull
  public final LinearLayoutCompat commissionLayout;

  @NonNull
  public final LinearLayoutCompat copywritingLayout;

  /**
   * Found by R.id.ed_content_text, and edTitleText by R.id.ed_title_text. The binding reads and
   * writes nothing on either EditText, such as text, hints or listeners.
   */
  @NonNull
  public final EditText edContentText;

  @NonNull
  public final EditText edTitleText;

  @NonNull
  public final LinearLayoutCompat evaluateLayout;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivArrow3;

  @NonNull
  public final ImageView ivImg;

  /**
   * Typed TitleBar from com.example.base.widget. Its id, R.id.mTitleBar, keeps the leading m, so
   * the field and the id match.
   */
  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final ConstraintLayout materialLayout;

  /**
   * RecyclerView found by R.id.materialListView. The binding sets no adapter or layout manager on
   * it, nor on captionsListView, musicListView or soundListView.
   */
  @NonNull
  public final RecyclerView materialListView;

  @NonNull
  public final ConstraintLayout musicLayout;

  @NonNull
  public final RecyclerView musicListView;

  @NonNull
  public final ConstraintLayout oralBroadcastingLayout;

  @NonNull
  public final LinearLayoutCompat oralBroadcastingTitleLayout;

  @NonNull
  public final LinearLayoutCompat priceLayout;

  @NonNull
  public final ConstraintLayout productLayout;

  @NonNull
  public final LinearLayoutCompat scaleLayout;

  @NonNull
  public final RecyclerView soundListView;

  /**
   * A framework android.widget.Switch found by R.id.soundtrack. tvSoundtrack is a separate
   * TextView found by R.id.tv_soundtrack, and the binding does not link the two.
   */
  @NonNull
  public final Switch soundtrack;

  @NonNull
  public final CommonShapeButton startCreateBtn;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvAddShowcase;

  @NonNull
  public final TextView tvCaptionsTitle;

  /**
   * Pairs such as tvCommission and tvCommissionTitle, tvPrice and tvPriceTitle, or tvEvaluate and
   * tvEvaluateTitle are distinct views from distinct ids. Nothing here ties one to the other.
   */
  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvCommissionTitle;

  /**
   * Found by R.id.tv_content_num, and tvTitleNum by R.id.tv_title_num. The binding writes no text
   * into either one.
   */
  @NonNull
  public final TextView tvContentNum;

  @NonNull
  public final TextView tvCopyUrl;

  @NonNull
  public final TextView tvCopywritingTip;

  @NonNull
  public final TextView tvCopywritingTitle;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvEvaluateTitle;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvMake;

  @NonNull
  public final TextView tvMaterialDetail;

  @NonNull
  public final TextView tvMaterialTip;

  @NonNull
  public final TextView tvMaterialTitle;

  @NonNull
  public final TextView tvMusicDetail;

  @NonNull
  public final TextView tvMusicTitle;

  @NonNull
  public final TextView tvOralBroadcastingTip;

  @NonNull
  public final TextView tvOralBroadcastingTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvProductDetail;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvReport;

  /**
   * Found by R.id.tvSale, which has no underscore, unlike the tv_ ids of its neighbouring TextView
   * fields.
   */
  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvScaleTitle;

  @NonNull
  public final TextView tvSoundtrack;

  @NonNull
  public final TextView tvTitleNum;

  @NonNull
  public final TextView tvVoiceTitle;

  /**
   * A plain View found by R.id.view_line. viewLine2 to viewLine7 come from view_line2 to
   * view_line7, and bind fails if any of the seven is absent.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  @NonNull
  public final View viewLine7;

  /**
   * Looked up last in bind, so when only this view is absent, every earlier lookup still runs
   * before the exception is thrown.
   */
  @NonNull
  public final ConstraintLayout voiceLayout;

  /**
   * Only stores references and checks nothing. The non-null guarantee of the fields rests on bind
   * having null-checked each view first. The parameters are in the same order as the lookups in
   * bind and the arguments of its constructor call, so adding a view means changing the field,
   * this signature, the lookup and the call together.
   */
  private FragmentCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bottomLayout, @NonNull ConstraintLayout captionsLayout,
      @NonNull RecyclerView captionsListView, @NonNull CommonShapeButton changeSoundBtn,
      @NonNull CommonShapeButton changeTitleBtn, @NonNull CommonShapeButton changeVideoBtn,
      @NonNull LinearLayoutCompat commissionLayout, @NonNull LinearLayoutCompat copywritingLayout,
      @NonNull EditText edContentText, @NonNull EditText edTitleText,
      @NonNull LinearLayoutCompat evaluateLayout, @NonNull ImageView ivArrow2,
      @NonNull ImageView ivArrow3, @NonNull ImageView ivImg, @NonNull TitleBar mTitleBar,
      @NonNull ConstraintLayout materialLayout, @NonNull RecyclerView materialListView,
      @NonNull ConstraintLayout musicLayout, @NonNull RecyclerView musicListView,
      @NonNull ConstraintLayout oralBroadcastingLayout,
      @NonNull LinearLayoutCompat oralBroadcastingTitleLayout,
      @NonNull LinearLayoutCompat priceLayout, @NonNull ConstraintLayout productLayout,
      @NonNull LinearLayoutCompat scaleLayout, @NonNull RecyclerView soundListView,
      @NonNull Switch soundtrack, @NonNull CommonShapeButton startCreateBtn,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView tvAddShowcase,
      @NonNull TextView tvCaptionsTitle, @NonNull TextView tvCommission,
      @NonNull TextView tvCommissionTitle, @NonNull TextView tvContentNum,
      @NonNull TextView tvCopyUrl, @NonNull TextView tvCopywritingTip,
      @NonNull TextView tvCopywritingTitle, @NonNull TextView tvCreateTime,
      @NonNull TextView tvEvaluate, @NonNull TextView tvEvaluateTitle, @NonNull TextView tvHelp,
      @NonNull TextView tvMake, @NonNull TextView tvMaterialDetail, @NonNull TextView tvMaterialTip,
      @NonNull TextView tvMaterialTitle, @NonNull TextView tvMusicDetail,
      @NonNull TextView tvMusicTitle, @NonNull TextView tvOralBroadcastingTip,
      @NonNull TextView tvOralBroadcastingTitle, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceTitle, @NonNull TextView tvProductDetail,
      @NonNull TextView tvProductName, @NonNull TextView tvProductTitle, @NonNull TextView tvReport,
      @NonNull TextView tvSale, @NonNull TextView tvScaleTitle, @NonNull TextView tvSoundtrack,
      @NonNull TextView tvTitleNum, @NonNull TextView tvVoiceTitle, @NonNull View viewLine,
      @NonNull View viewLine2, @NonNull View viewLine3, @NonNull View viewLine4,
      @NonNull View viewLine5, @NonNull View viewLine6, @NonNull View viewLine7,
      @NonNull ConstraintLayout voiceLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.captionsLayout = captionsLayout;
    this.captionsListView = captionsListView;
    this.changeSoundBtn = changeSoundBtn;
    this.changeTitleBtn = changeTitleBtn;
    this.changeVideoBtn = changeVideoBtn;
    this.commissionLayout = commissionLayout;
    this.copywritingLayout = copywritingLayout;
    this.edContentText = edContentText;
    this.edTitleText = edTitleText;
    this.evaluateLayout = evaluateLayout;
    this.ivArrow2 = ivArrow2;
    this.ivArrow3 = ivArrow3;
    this.ivImg = ivImg;
    this.mTitleBar = mTitleBar;
    this.materialLayout = materialLayout;
    this.materialListView = materialListView;
    this.musicLayout = musicLayout;
    this.musicListView = musicListView;
    this.oralBroadcastingLayout = oralBroadcastingLayout;
    this.oralBroadcastingTitleLayout = oralBroadcastingTitleLayout;
    this.priceLayout = priceLayout;
    this.productLayout = productLayout;
    this.scaleLayout = scaleLayout;
    this.soundListView = soundListView;
    this.soundtrack = soundtrack;
    this.startCreateBtn = startCreateBtn;
    this.titleLayout = titleLayout;
    this.tvAddShowcase = tvAddShowcase;
    this.tvCaptionsTitle = tvCaptionsTitle;
    this.tvCommission = tvCommission;
    this.tvCommissionTitle = tvCommissionTitle;
    this.tvContentNum = tvContentNum;
    this.tvCopyUrl = tvCopyUrl;
    this.tvCopywritingTip = tvCopywritingTip;
    this.tvCopywritingTitle = tvCopywritingTitle;
    this.tvCreateTime = tvCreateTime;
    this.tvEvaluate = tvEvaluate;
    this.tvEvaluateTitle = tvEvaluateTitle;
    this.tvHelp = tvHelp;
    this.tvMake = tvMake;
    this.tvMaterialDetail = tvMaterialDetail;
    this.tvMaterialTip = tvMaterialTip;
    this.tvMaterialTitle = tvMaterialTitle;
    this.tvMusicDetail = tvMusicDetail;
    this.tvMusicTitle = tvMusicTitle;
    this.tvOralBroadcastingTip = tvOralBroadcastingTip;
    this.tvOralBroadcastingTitle = tvOralBroadcastingTitle;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvProductDetail = tvProductDetail;
    this.tvProductName = tvProductName;
    this.tvProductTitle = tvProductTitle;
    this.tvReport = tvReport;
    this.tvSale = tvSale;
    this.tvScaleTitle = tvScaleTitle;
    this.tvSoundtrack = tvSoundtrack;
    this.tvTitleNum = tvTitleNum;
    this.tvVoiceTitle = tvVoiceTitle;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
    this.viewLine7 = viewLine7;
    this.voiceLayout = voiceLayout;
  }

  /**
   * Returns ConstraintLayout rather than View, narrowing the ViewBinding return type so callers
   * get the concrete root without casting. The value is the view bind received, never a parent it
   * was added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent, LayoutInflater does not turn the
   * root's layout attributes into LayoutParams, so whoever adds the view later supplies them.
   */
  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is called on it directly.
   */
  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested. LayoutInflater.inflate returns the parent
    // rather than the new view when it attaches, so this keeps root as the layout's own top view.
    // A non-null parent still supplies LayoutParams for root.
    View root = inflater.inflate(R.layout.fragment_create, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind then throws for a missing view, the inflated tree stays added
      // to parent.
      parent.addView(root);
    }
    // Any exception from bind reaches the caller, because nothing here catches it.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds every required id, not only one inflated by this class.
   * Each lookup goes through ViewBindings.findChildViewById under rootView and is null-checked, so
   * a returned binding has all of its fields set. If an id occurs more than once in the tree, the
   * first match the search finds is the one bound.
   */
  @NonNull
  public static FragmentCreateBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing child can be reported by name.
    int id;
    // break missingId leaves this block and skips the return below, landing on the error path
    // after the block. The locals are scoped to the block, which is why the constructor call has
    // to sit inside it.
    missingId: {
      // Worked case: if bottom_layout is absent, id still holds R.id.bottom_layout when the break
      // runs. The exception then names bottom_layout, and no later id is tried.
      id = R.id.bottom_layout;
      // The generic lookup is cast to the declared type on assignment. A view that has this id but
      // another class throws ClassCastException here, instead of taking the missing-id path.
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.captions_layout;
      ConstraintLayout captionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (captionsLayout == null) {
        break missingId;
      }

      id = R.id.captionsListView;
      RecyclerView captionsListView = ViewBindings.findChildViewById(rootView, id);
      if (captionsListView == null) {
        break missingId;
      }

      id = R.id.changeSoundBtn;
      CommonShapeButton changeSoundBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeSoundBtn == null) {
        break missingId;
      }

      id = R.id.changeTitleBtn;
      CommonShapeButton changeTitleBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeTitleBtn == null) {
        break missingId;
      }

      id = R.id.changeVideoBtn;
      CommonShapeButton changeVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeVideoBtn == null) {
        break missingId;
      }

      id = R.id.commission_layout;
      LinearLayoutCompat commissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (commissionLayout == null) {
        break missingId;
      }

      id = R.id.copywriting_layout;
      LinearLayoutCompat copywritingLayout = ViewBindings.findChildViewById(rootView, id);
      if (copywritingLayout == null) {
        break missingId;
      }

      id = R.id.ed_content_text;
      EditText edContentText = ViewBindings.findChildViewById(rootView, id);
      if (edContentText == null) {
        break missingId;
      }

      id = R.id.ed_title_text;
      EditText edTitleText = ViewBindings.findChildViewById(rootView, id);
      if (edTitleText == null) {
        break missingId;
      }

      id = R.id.evaluate_layout;
      LinearLayoutCompat evaluateLayout = ViewBindings.findChildViewById(rootView, id);
      if (evaluateLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrow2;
      ImageView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow3;
      ImageView ivArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow3 == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // TitleBar is checked like every other child, so a layout without a view carrying
      // R.id.mTitleBar cannot be bound at all.
      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.material_layout;
      ConstraintLayout materialLayout = ViewBindings.findChildViewById(rootView, id);
      if (materialLayout == null) {
        break missingId;
      }

      id = R.id.materialListView;
      RecyclerView materialListView = ViewBindings.findChildViewById(rootView, id);
      if (materialListView == null) {
        break missingId;
      }

      id = R.id.music_layout;
      ConstraintLayout musicLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicLayout == null) {
        break missingId;
      }

      id = R.id.musicListView;
      RecyclerView musicListView = ViewBindings.findChildViewById(rootView, id);
      if (musicListView == null) {
        break missingId;
      }

      id = R.id.oral_broadcasting_layout;
      ConstraintLayout oralBroadcastingLayout = ViewBindings.findChildViewById(rootView, id);
      if (oralBroadcastingLayout == null) {
        break missingId;
      }

      id = R.id.oral_broadcasting_title_layout;
      LinearLayoutCompat oralBroadcastingTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (oralBroadcastingTitleLayout == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayoutCompat priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.product_layout;
      ConstraintLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.scale_layout;
      LinearLayoutCompat scaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (scaleLayout == null) {
        break missingId;
      }

      id = R.id.soundListView;
      RecyclerView soundListView = ViewBindings.findChildViewById(rootView, id);
      if (soundListView == null) {
        break missingId;
      }

      // Lookups follow the field names in ASCII order, for example mTitleBar before materialLayout
      // and soundListView before soundtrack. Only the first missing view in that order is
      // reported, so restoring one can bring the next missing one to light.
      id = R.id.soundtrack;
      Switch soundtrack = ViewBindings.findChildViewById(rootView, id);
      if (soundtrack == null) {
        break missingId;
      }

      id = R.id.startCreateBtn;
      CommonShapeButton startCreateBtn = ViewBindings.findChildViewById(rootView, id);
      if (startCreateBtn == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_showcase;
      TextView tvAddShowcase = ViewBindings.findChildViewById(rootView, id);
      if (tvAddShowcase == null) {
        break missingId;
      }

      id = R.id.tv_captions_title;
      TextView tvCaptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptionsTitle == null) {
        break missingId;
      }

      id = R.id.tv_commission;
      TextView tvCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tv_commission_title;
      TextView tvCommissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionTitle == null) {
        break missingId;
      }

      id = R.id.tv_content_num;
      TextView tvContentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNum == null) {
        break missingId;
      }

      id = R.id.tv_copy_url;
      TextView tvCopyUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyUrl == null) {
        break missingId;
      }

      id = R.id.tv_copywriting_tip;
      TextView tvCopywritingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCopywritingTip == null) {
        break missingId;
      }

      id = R.id.tv_copywriting_title;
      TextView tvCopywritingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCopywritingTitle == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_evaluate;
      TextView tvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_title;
      TextView tvEvaluateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateTitle == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_make;
      TextView tvMake = ViewBindings.findChildViewById(rootView, id);
      if (tvMake == null) {
        break missingId;
      }

      id = R.id.tv_material_detail;
      TextView tvMaterialDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialDetail == null) {
        break missingId;
      }

      id = R.id.tv_material_tip;
      TextView tvMaterialTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialTip == null) {
        break missingId;
      }

      id = R.id.tv_material_title;
      TextView tvMaterialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialTitle == null) {
        break missingId;
      }

      id = R.id.tv_music_detail;
      TextView tvMusicDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicDetail == null) {
        break missingId;
      }

      id = R.id.tv_music_title;
      TextView tvMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTitle == null) {
        break missingId;
      }

      id = R.id.tv_oral_broadcasting_tip;
      TextView tvOralBroadcastingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOralBroadcastingTip == null) {
        break missingId;
      }

      id = R.id.tv_oral_broadcasting_title;
      TextView tvOralBroadcastingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOralBroadcastingTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_detail;
      TextView tvProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetail == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvSale;
      TextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tv_scale_title;
      TextView tvScaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleTitle == null) {
        break missingId;
      }

      id = R.id.tv_soundtrack;
      TextView tvSoundtrack = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundtrack == null) {
        break missingId;
      }

      id = R.id.tv_title_num;
      TextView tvTitleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNum == null) {
        break missingId;
      }

      id = R.id.tv_voice_title;
      TextView tvVoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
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

      id = R.id.view_line6;
      View viewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine6 == null) {
        break missingId;
      }

      id = R.id.view_line7;
      View viewLine7 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine7 == null) {
        break missingId;
      }

      // Reaching the constructor call after this check means that none of the lookups broke out of
      // the block.
      id = R.id.voice_layout;
      ConstraintLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after all lookups succeed. A root of another type
      // therefore passes every check and then fails here with ClassCastException, not with the
      // missing-view message.
      return new FragmentCreateBinding((ConstraintLayout) rootView, bottomLayout, captionsLayout,
          captionsListView, changeSoundBtn, changeTitleBtn, changeVideoBtn, commissionLayout,
          copywritingLayout, edContentText, edTitleText, evaluateLayout, ivArrow2, ivArrow3, ivImg,
          mTitleBar, materialLayout, materialListView, musicLayout, musicListView,
          oralBroadcastingLayout, oralBroadcastingTitleLayout, priceLayout, productLayout,
          scaleLayout, soundListView, soundtrack, startCreateBtn, titleLayout, tvAddShowcase,
          tvCaptionsTitle, tvCommission, tvCommissionTitle, tvContentNum, tvCopyUrl, tvCopywritingTip,
          tvCopywritingTitle, tvCreateTime, tvEvaluate, tvEvaluateTitle, tvHelp, tvMake,
          tvMaterialDetail, tvMaterialTip, tvMaterialTitle, tvMusicDetail, tvMusicTitle,
          tvOralBroadcastingTip, tvOralBroadcastingTitle, tvPrice, tvPriceTitle, tvProductDetail,
          tvProductName, tvProductTitle, tvReport, tvSale, tvScaleTitle, tvSoundtrack, tvTitleNum,
          tvVoiceTitle, viewLine, viewLine2, viewLine3, viewLine4, viewLine5, viewLine6, viewLine7,
          voiceLayout);
    }
    // Runs only on the failure path. It turns the numeric id into its full resource name of the
    // form package:type/entry, for example one ending in id/captions_layout when that lookup broke
    // out.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix with the resource name appended by concat. Callers that want
    // to handle a missing view must catch NullPointerException, since that is the type thrown
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
