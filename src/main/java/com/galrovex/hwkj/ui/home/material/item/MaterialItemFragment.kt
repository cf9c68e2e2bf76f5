/*
 * Shows one product category as a paged list backed by MaterialItemViewModel, whose params map
 * carries the category filter and the sort into each request. initView chooses the filter from the
 * productTypeId argument and starts the first load. Three header buttons then rewrite the sort
 * params and reload from the first page, while a scroll listener drives a back-to-top button.
 * Instances are made through newInstance, so the id is held in the fragment arguments.
 */
package com.galrovex.hwkj.ui.home.material.item

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.base.extensions.gone
import com.example.base.extensions.onClick
import com.example.base.extensions.visible
import com.example.base.ui.list.ListFragment
import com.galrovex.hwkj.databinding.FragmentMaterialItemBinding
import com.galrovex.hwkj.entity.ProductEntity

class MaterialItemFragment : ListFragment<FragmentMaterialItemBinding, MaterialItemViewModel, ProductEntity>() {

    //获取传入的 productTypeId
    private val productTypeId: Int? by lazy {
        // Null only when there are no arguments; a Bundle without the key yields 0 from getInt.
        arguments?.getInt("productTypeId")
    }
    /**
     * True while the list is being dragged or is settling, as set by the scroll listener below.
     */
    private var isScrolling = false
    private var orderBy = 2
    private var orderByScaleType = 2
    private var orderByCommissionType = 2
    private var orderByTimeType = 2
    /**
     * Read by all three sort buttons; while it is true, their taps are ignored.
     */
    private var scrollStatus = false
    override fun bindAdapter() = MaterialAdapter()

    override fun initView() {
        super.initView()
        // Ids 4 and 5 are sent as queryType with an empty productTypeId. Any other id, such as 3,
        // is sent as productTypeId "3" with an empty queryType, and a null id is sent as the text
        // null.
        if (productTypeId != null && productTypeId == 4) {
            mViewModel.params["productTypeId"] = ""
            mViewModel.params["queryType"] = "${productTypeId}"
        } else if (productTypeId != null && productTypeId == 5) {
            mViewModel.params["productTypeId"] = ""
            mViewModel.params["queryType"] = "${productTypeId}"
        } else {
            mViewModel.params["productTypeId"] = "${productTypeId}"
            mViewModel.params["queryType"] = ""
        }
        // No sort is sent on this first load. The sort types are set to 1 only afterwards, and 1
        // is the value each button's first tap flips from.
        firstLoad()
        orderByScaleType = 1
        orderByCommissionType = 1
        orderByTimeType = 1
    }

    override fun initData() {
        super.initData()
    }

    override fun initListener() {
        super.initListener()
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                isScrolling =
                    newState != RecyclerView.SCROLL_STATE_IDLE // 设置 RecyclerView 是否正在滚动的标志
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Assumes a LinearLayoutManager; any other layout manager makes this cast throw.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()//获得RecyclerView可见区域的第一个子项索引
                // The button is shown only when the first visible row index is above 5 and the
                // list is moving; any other onScrolled call hides it.
                if (firstVisiblePosition > 5 && isScrolling) {
                    binding.ivBackTop.visible()
                } else {
                    binding.ivBackTop.gone()
                }

            }
        })
        binding.ivBackTop.onClick {
            try {
                // Hides the button right away, before the smooth scroll reaches the top.
                mRecyclerView.smoothScrollToPosition(0)
                binding.ivBackTop.gone()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.rlScale.onClick {
            // Taps are ignored while scrollStatus is set; otherwise each tap reloads from the
            // first page sorted by orderBy (1 sales, 2 commission, 3 time), its type flipped
            // between 1 (ascending) and 2 (descending), so the first tap sorts descending.
            if (scrollStatus) {
                return@onClick
            }
            orderBy = 1
            orderByScaleType = if (orderByScaleType == 1) 2 else 1
            mViewModel.params["orderBy"] = "$orderBy"
            mViewModel.params["orderByType"] = "$orderByScaleType"
            firstLoad()
        }
        binding.rlCommission.onClick {
            if (scrollStatus) {
                return@onClick
            }
            orderBy = 2
            orderByCommissionType = if (orderByCommissionType == 1) 2 else 1
            mViewModel.params["orderBy"] = "$orderBy"
            mViewModel.params["orderByType"] = "$orderByCommissionType"
            firstLoad()

        }
        binding.rlTime.onClick {
            if (scrollStatus) {
                return@onClick
            }
            orderBy = 3
            orderByTimeType = if (orderByTimeType == 1) 2 else 1
            mViewModel.params["orderBy"] = "$orderBy"
            mViewModel.params["orderByType"] = "$orderByTimeType"
            firstLoad()

        }


    }

    override fun initObserve() {
        super.initObserve()

    }

    companion object {
        /**
         * Stores the id in the arguments Bundle, where the lazy productTypeId reads it on first
         * use.
         */
        fun newInstance(productTypeId: Int): MaterialItemFragment {
            val args = Bundle().apply {
                putInt("productTypeId", productTypeId)
            }
            return MaterialItemFragment().apply {
                arguments = args
            }
        }
    }

}
