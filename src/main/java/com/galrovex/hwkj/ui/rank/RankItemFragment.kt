/*
 * Shows one rank list whose type comes from the rankType argument, defaulting to 0 when absent.
 * loadData stores the type in the ViewModel params before refreshing, so every page request
 * carries it. Row and child clicks record selectedProduct, and a videoData update clears it;
 * detail and purchase events reload the list.
 */
package com.galrovex.hwkj.ui.rank

import android.view.View

import com.example.base.ui.list.ListFragment
import com.galrovex.hwkj.databinding.FragmentRankItemBinding
import com.galrovex.hwkj.entity.ProductEntity

class RankItemFragment : ListFragment<FragmentRankItemBinding, RankViewModel, ProductEntity>() {
    companion object {
        const val DEFAULT_RANK_TYPE = 0
    }

    private val rankType by lazy { arguments?.getInt("rankType", DEFAULT_RANK_TYPE) ?: DEFAULT_RANK_TYPE }
    var selectedProduct: ProductEntity? = null


    val rankAdapter by lazy { RankAdapter() }

    private val emptyView2 by lazy { View(requireContext()) }
    override fun initViews() {
        super.initViews()
        // Initialises both lazy values up front
        rankAdapter
        rankType
    }


    override fun onViewModelReady() {
        super.onViewModelReady()

        vm!!.detailEvent.observe(this) { refresh() }

        vm!!.purchaseEvent.observe(this) { refresh() }

        vm!!.videoData.observe(this) { selectedProduct = null }
    }

    override fun loadData() {
        // Must be set before refresh, because RankViewModel.requestApi reads rankType from these
        // params.
        vm!!.params["rankType"] = rankType.toString()
        refresh()
    }

    override fun setupListeners() {
        super.setupListeners()

        //子项点击通用
        rankAdapter.setOnItemClickListener { adapter, _, position ->
            selectedProduct = adapter.data[position] as ProductEntity
        }
        // Child clicks come from bt_orderShow, registered in RankAdapter.
        rankAdapter.setOnItemChildClickListener { adapter, _, position ->
            selectedProduct = adapter.data[position] as ProductEntity
        }

    }
    override fun createAdapter() = rankAdapter
}
