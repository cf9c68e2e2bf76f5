/*
 * Shows the points history as a list built on ListFragment. createAdapter supplies PointsAdapter.
 * Values written into viewModel.filters are sent by PointsDetailViewModel.requestApi whenever
 * refresh runs. The radio group sets the type filter and resetFilter clears all three filters
 * before refreshing.
 */
package com.galrovex.hwkj.ui.home.ai.purchase.points

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.onClick
import com.example.base.ui.list.ListFragment
import com.galrovex.hwkj.databinding.FragmentPointsDetailsBinding
import com.galrovex.hwkj.entity.PointsEntity
import com.galrovex.hwkj.manager.UserGlobalManager
import com.galrovex.hwkj.utils.AnimatorHolder

class PointsDetailFragment : ListFragment<FragmentPointsDetailsBinding, PointsDetailViewModel, PointsEntity>() {

    val pointsAdapter by lazy {
        PointsAdapter()
    }

    var animatorHolder: AnimatorHolder? = null

    companion object {
        const val initialPage = 0
    }

    override fun observeViewModel() {
        super.observeViewModel()
        UserGlobalManager.userLiveData.observe(this) {
            // A non-null login state shows "购买算力" and null shows "登录"; tapping the text only
            // refreshes the list.
            binding!!.tvPointsDetailsFilterText.text = if (it != null) "购买算力" else "登录"
        }
    }

    override fun resetFilter() {
        UserGlobalManager.getUser()
        // Keys are set to empty strings rather than removed, because requestApi builds string
        // templates and a missing key would be sent as the text "null".
        viewModel!!.filters["startTime"] = ""
        viewModel!!.filters["endTime"] = ""
        viewModel!!.filters["type"] = ""
        refresh()
    }

    override fun initListeners() {
        super.initListeners()

        binding!!.tvPointsDetailsFilterOption.setOnCheckedChangeListener { group, checkedId ->
            viewModel!!.filters["type"] = when (group.indexOfChild(group.findViewById(checkedId))) {
                1 -> "0"
                2 -> "1"
                else -> ""
            }
            refresh()
        }

        binding!!.tvPointsDetailsFilterText.onClick {
            refresh()
        }
    }

    override fun createAdapter(): BaseQuickAdapter<PointsEntity, BaseViewHolder> {
        return pointsAdapter
    }

    /**
     * The animator is cancelled and cleared before super, as in PurchaseFragment.
     */
    override fun onDestroyView() {
        animatorHolder?.let {
            it.animator?.cancel()
            it.animator = null
        }
        animatorHolder = null
        super.onDestroyView()
    }
}
