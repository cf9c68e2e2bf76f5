/*
 * Wraps the fragment_product_detail layout, giving callers typed final references to its 30
 * required child views, among them a Banner, a RecyclerView and a NestedScrollView, plus the
 * ConstraintLayout root. Both inflate overloads create the tree from the layout resource and pass
 * it to bind, and bind can also be used on a tree inflated elsewhere. bind resolves every id in a
 * fixed order and only then calls the private constructor, which stores the references. If any id
 * is absent, bind throws and no binding object is created. After construction the fields never
 * change, so each instance stays tied to the single view tree it was bound to.
 */
package com.galrovex.hwkj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.widget.TitleBar;
import com.galrovex.hwkj.R;
import com.youth.banner.Banner;

public final class FragmentProductDetailBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; holding it as ConstraintLayout lets getRoot return
   * that type without a cast at the call site.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once in the constructor; bind has rejected null for all of
   * them, so holders of a binding can use them without null checks.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout centerLayout;

  @NonNull
  public final ImageView ivStoreImg;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvCommissionTitle;

  @NonNull
  public final TextView tvDivide;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvEvaluateTitle;

  @NonNull
  public final TextView tvLogisticsDivision;

  @NonNull
  public final TextView tvMake;

  @NonNull
  public final TextView tvMakeTitle;

  @NonNull
  public final TextView tvMerchantDivision;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvPeopleTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvProductDetailTitle;

  @NonNull
  public final TextView tvProductDivision;

  @NonNull
  public final TextView tvScale;

  @NonNull
  public final TextView tvScaleTitle;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnit2;

  /**
   * Callable only from bind, which passes views it has already checked; the constructor copies the
   * references and does no validation of its own.
   */
  private FragmentProductDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout centerLayout, @NonNull ImageView ivStoreImg,
      @NonNull RecyclerView mRecyclerView, @NonNull TitleBar mTitleBar,
      @NonNull NestedScrollView nestedScrollview, @NonNull ConstraintLayout topLayout,
      @NonNull TextView tvCommission, @NonNull TextView tvCommissionTitle, @NonNull TextView tvDivide,
      @NonNull TextView tvEvaluate, @NonNull TextView tvEvaluateTitle,
      @NonNull TextView tvLogisticsDivision, @NonNull TextView tvMake, @NonNull TextView tvMakeTitle,
      @NonNull TextView tvMerchantDivision, @NonNull TextView tvNum, @NonNull TextView tvPeople,
      @NonNull TextView tvPeopleTitle, @NonNull TextView tvPrice, @NonNull TextView tvPriceTitle,
      @NonNull TextView tvProduct, @NonNull TextView tvProductDetailTitle,
      @NonNull TextView tvProductDivision, @NonNull TextView tvScale, @NonNull TextView tvScaleTitle,
      @NonNull TextView tvStoreName, @NonNull TextView tvTitle, @NonNull TextView tvUnit,
      @NonNull TextView tvUnit2) {
    this.rootView = rootView;
    this.banner = banner;
    this.centerLayout = centerLayout;
    this.ivStoreImg = ivStoreImg;
    this.mRecyclerView = mRecyclerView;
    this.mTitleBar = mTitleBar;
    this.nestedScrollview = nestedScrollview;
    this.topLayout = topLayout;
    this.tvCommission = tvCommission;
    this.tvCommissionTitle = tvCommissionTitle;
    this.tvDivide = tvDivide;
    this.tvEvaluate = tvEvaluate;
    this.tvEvaluateTitle = tvEvaluateTitle;
    this.tvLogisticsDivision = tvLogisticsDivision;
    this.tvMake = tvMake;
    this.tvMakeTitle = tvMakeTitle;
    this.tvMerchantDivision = tvMerchantDivision;
    this.tvNum = tvNum;
    this.tvPeople = tvPeople;
    this.tvPeopleTitle = tvPeopleTitle;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvProduct = tvProduct;
    this.tvProductDetailTitle = tvProductDetailTitle;
    this.tvProductDivision = tvProductDivision;
    this.tvScale = tvScale;
    this.tvScaleTitle = tvScaleTitle;
    this.tvStoreName = tvStoreName;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvUnit2 = tvUnit2;
  }

  /**
   * Hands back the same root view that bind received, not a new or copied view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root gets no layout parameters from a parent
   * and is not attached, so the caller decides where it goes.
   */
  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, otherwise addView throws
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose even when attaching is requested. Passing parent still lets
    // the inflater create layout parameters matching it, and attaching manually below keeps root
    // as the inflated view; inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a missing id throws while the new view is
    // already inside parent.
    return bind(root);
  }

  /**
   * Checks the 30 ids from banner to tv_unit2 in a fixed order and stops at the first one with no
   * matching descendant. For example, if only tv_unit2 is missing, all 29 earlier lookups succeed,
   * the last check breaks out, and the exception names tv_unit2.
   */
  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // The labeled block works as a forward jump: each break lands after the closing brace, and
    // only the success path returns from inside, so the throw below runs exactly when some lookup
    // failed.
    missingId: {
      // id is assigned before its lookup so that, on break, it still identifies the view that
      // could not be found.
      id = R.id.banner;
      // findChildViewById returns null rather than throwing when no view carries the id; the null
      // test that follows turns that into a break.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.center_layout;
      ConstraintLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.iv_store_img;
      ImageView ivStoreImg = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreImg == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.nestedScrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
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

      id = R.id.tv_divide;
      TextView tvDivide = ViewBindings.findChildViewById(rootView, id);
      if (tvDivide == null) {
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

      id = R.id.tv_logistics_division;
      TextView tvLogisticsDivision = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsDivision == null) {
        break missingId;
      }

      id = R.id.tv_make;
      TextView tvMake = ViewBindings.findChildViewById(rootView, id);
      if (tvMake == null) {
        break missingId;
      }

      id = R.id.tv_make_title;
      TextView tvMakeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeTitle == null) {
        break missingId;
      }

      id = R.id.tv_merchant_division;
      TextView tvMerchantDivision = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantDivision == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tv_people_title;
      TextView tvPeopleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleTitle == null) {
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

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_product_detail_title;
      TextView tvProductDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_division;
      TextView tvProductDivision = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDivision == null) {
        break missingId;
      }

      id = R.id.tv_scale;
      TextView tvScale = ViewBindings.findChildViewById(rootView, id);
      if (tvScale == null) {
        break missingId;
      }

      id = R.id.tv_scale_title;
      TextView tvScaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleTitle == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit2;
      TextView tvUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit2 == null) {
        break missingId;
      }

      // Only reached when every lookup found a view. The root is cast to ConstraintLayout here,
      // after all lookups, so a complete tree with a different root type fails with
      // ClassCastException, not the missing-view message.
      return new FragmentProductDetailBinding((ConstraintLayout) rootView, banner, centerLayout,
          ivStoreImg, mRecyclerView, mTitleBar, nestedScrollview, topLayout, tvCommission,
          tvCommissionTitle, tvDivide, tvEvaluate, tvEvaluateTitle, tvLogisticsDivision, tvMake,
          tvMakeTitle, tvMerchantDivision, tvNum, tvPeople, tvPeopleTitle, tvPrice, tvPriceTitle,
          tvProduct, tvProductDetailTitle, tvProductDivision, tvScale, tvScaleTitle, tvStoreName,
          tvTitle, tvUnit, tvUnit2);
    }
    // Converts the failing numeric id into its package:type/entry resource name for a readable
    // message; if these resources do not know the id, this call throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null matches bind's @NonNull contract; code that must
    // tolerate a layout without a required view has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
