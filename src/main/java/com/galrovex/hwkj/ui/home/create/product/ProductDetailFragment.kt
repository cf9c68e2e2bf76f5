/*
 * Shows one product's details. initView asks the view model to load the product named by the
 * "productId" argument. The observer set in initObserve stores the result in item and calls
 * useData, which fills the banner, price, commission, shop card, scores and detail images.
 * Scrolling fades the title bar in, and the banner's page listener keeps the "n/total" counter in
 * step. onStart and onStop start and stop the banner together with the fragment.
 */
package com.galrovex.hwkj.ui.home.create.product

import android.graphics.Color
import android.view.View
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.example.base.extensions.dp2px
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.galrovex.hwkj.databinding.FragmentProductDetailBinding
import com.galrovex.hwkj.entity.ProductEntity
import com.galrovex.hwkj.utils.UIUtils
import com.youth.banner.listener.OnPageChangeListener

class ProductDetailFragment :
    BaseFragment<FragmentProductDetailBinding, ProductDetailViewModel>(),
    OnPageChangeListener {

    /**
     * Read lazily from the arguments; when the argument is absent this is null, and the toString
     * call in initView sends the string "null".
     */
    private val productId by lazy {
        arguments?.getString("productId")
    }
    var item: ProductEntity? = null
    private val adapter by lazy {
        ProductImgAdapter()
    }

    override fun initView() {
        super.initView()
        binding.mTitleBar.background = null
        binding.banner.addBannerLifecycleObserver(this)
        binding.mRecyclerView.adapter = adapter
        // Turned off so the list scrolls as part of the outer nested scroll view rather than on
        // its own.
        binding.mRecyclerView.isNestedScrollingEnabled = false
        // The title starts fully transparent; moveScroll raises its alpha as the page scrolls.
        binding.tvTitle.setTextColor(Color.argb(0, 255, 255, 255))
        mViewModel.productInfo(productId.toString())
    }

    override fun initData() {
        super.initData()
    }

    override fun initListener() {
        super.initListener()
        binding.nestedScrollview.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            moveScroll(scrollY)
        })
    }

    /**
     * Maps the scroll offset to alpha over the first 200dp with scale = absY / dp2px(200). For
     * example, if dp2px(200) gives 600, absY 300 gives scale 0.5 and alpha 127 for both the bar
     * and the title. Offsets past the range stay at 255, and 0 or below stays transparent.
     */
    private fun moveScroll(absY: Int) {
        val alphaAbs = dp2px(200)
        if (absY <= 0) {
            binding.mTitleBar.setBackgroundColor(Color.argb(0, 255, 255, 255))
            binding.tvTitle.setTextColor(Color.argb(0, 255, 255, 255))
        } else if (absY in 1..alphaAbs) {
            val scale = absY.toFloat() / alphaAbs
            binding.mTitleBar.setBackgroundColor(Color.argb((255 * scale).toInt(), 255, 255, 255))
            binding.tvTitle.setTextColor(Color.argb((255 * scale).toInt(), 0, 0, 0))
        } else {
            binding.mTitleBar.setBackgroundColor(Color.argb(255, 255, 255, 255))
            binding.tvTitle.setTextColor(Color.argb(255, 0, 0, 0))
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.productLiveData.observe(this) {
            this.item = it
            useData()
        }
    }

    /**
     * A null item only shows a toast. Otherwise imageList and detailImageList must be non-null,
     * since each !! throws on null.
     */
    private fun useData() {
        if (item == null) {
            toast("未找到商品源")
            return
        }
        binding.banner.addBannerLifecycleObserver(this@ProductDetailFragment)
        val imageList = item!!.imageList!!
        binding.banner.setAdapter(BannerAdapter(imageList)).addOnPageChangeListener(this)
        // The counter starts at the first page; onPageSelected updates it as pages change.
        binding.tvNum.text = "1/${item!!.imageList!!.size}"
        binding.tvPrice.text = item!!.price
        // Earnings are price × ratio / 100, so price "100" with ratio 20 gives 20.0 before
        // formatting.
        binding.tvMake.text =
            UIUtils.decimalFormat(item!!.price.toDouble() * (item!!.activityCosRatio.toDouble() / 100))
                .toString()
        // The ratio is truncated, not rounded: 12.9 shows as "12%".
        binding.tvCommission.text = "${item!!.activityCosRatio.toDouble().toInt()}%"
        binding.tvProduct.text = item!!.title
        binding.tvTitle.text = item!!.title
        // Exactly 10000 takes the else branch and prints the plain count; larger sales are divided
        // by 10000 and given the 万+ suffix.
        if (item!!.sales > 10000) {
            binding.tvScale.text = "${item!!.sales / 10000}万+"
        } else {
            binding.tvScale.text = "${item!!.sales}"
        }
        val imageLoader = Coil.imageLoader(binding.ivStoreImg.context)
        val request = ImageRequest.Builder(binding.ivStoreImg.context)
            .data(item!!.shopIcon)
            .target(binding.ivStoreImg)//设置图片显示的ImageView
            .transformations(
                RoundedCornersTransformation(dp2px(5).toFloat())
            )
            .build()
        imageLoader.enqueue(request)
        binding.tvStoreName.text = item!!.shopName
        binding.tvDivide.text = UIUtils.calculatePercentage(item!!.exprScore).toString()
        binding.tvProductDivision.text = UIUtils.calculatePercentage(item!!.descScore).toString()
        binding.tvMerchantDivision.text = UIUtils.calculatePercentage(item!!.servScore).toString()
        binding.tvLogisticsDivision.text = UIUtils.calculatePercentage(item!!.postScore).toString()
        // The overall rating averages the description, service and shipping scores; exprScore is
        // left out.
        val evaluate =
            UIUtils.calculatePercentage((item!!.descScore + item!!.servScore + item!!.postScore) / 3)
        binding.tvEvaluate.text = "$evaluate%"
        val detailImageList = item!!.detailImageList
        // When there are no detail images, the banner images fill the lower list instead.
        if (detailImageList!!.isNotEmpty()) {
            adapter.setList(item!!.detailImageList)
        } else {
            adapter.setList(item!!.imageList)
        }
    }

    /**
     * The banner only cycles while the fragment is started; onStop halts it.
     */
    override fun onStart() {
        super.onStart()
        binding.banner.start()
    }

    override fun onStop() {
        super.onStop()
        binding.banner.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // position is 0-based, so position 2 of 5 images shows "3/5".
        binding.tvNum.text = "${(position + 1)}/${item?.imageList!!.size}"
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
