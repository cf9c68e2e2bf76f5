/*
 * Drives a paged list screen. initViews finds the refresh layout and recycler view, then builds
 * the adapter with an EmptyView and a load-more footer whose trigger asks the view model to load.
 * Each listEvent result replaces the adapter data, shows the empty or success state, and either
 * advances pageNo or ends load-more. refresh resets pageNo to FIRST_PAGE and reloads.
 */
package com.example.base.ui.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.R
import com.example.base.ui.BaseFragment
import com.example.base.viewmodel.ListViewModel
import com.example.base.widget.EmptyView
import com.example.base.widget.LoadState
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class ListFragment<VB : ViewBinding, VM : ListViewModel<T>, T> : BaseFragment<VB, VM>() {
    companion object {
        const val FIRST_PAGE = 1
    }

    open fun createAdapter(): BaseQuickAdapter<T, BaseViewHolder> = bindAdapter()

    open fun bindAdapter(): BaseQuickAdapter<T, BaseViewHolder> = throw NotImplementedError("createAdapter")
    lateinit var mEmptyView: EmptyView
    lateinit var mRefreshLayout: SmartRefreshLayout
    lateinit var mRecyclerView: RecyclerView
    lateinit var mAdapter: BaseQuickAdapter<T, BaseViewHolder>
    val emptyView: EmptyView
        get() = mEmptyView

    override fun onViewModelReady() {
        // This is registered during onCreate, before initViews sets mAdapter; LiveData delivers
        // only once the fragment is started, which comes after the view is built.
        viewModel!!.listEvent.observe(this) { itemData ->
            mAdapter.run {
                // Page one replaces the list, later pages append to it.
                if (viewModel!!.pageNo == FIRST_PAGE) setList(itemData.list) else addData(itemData.list)
                mEmptyView.setStatus(if (itemData.list.isEmpty()) LoadState.EMPTY else LoadState.SUCCESS)
                mRefreshLayout.finishRefresh()
                mRefreshLayout.setEnabled(itemData.list.isNotEmpty())
                // For example, a non-empty result with hasNext true on page 1 moves pageNo to 2
                // and completes load-more. An empty result, or hasNext false, ends load-more
                // instead.
                if (itemData.list.isNotEmpty()) {
                    if (itemData.hasNext()) {
                        viewModel!!.pageNo++
                        loadMoreModule.loadMoreComplete()
                        return@run
                    }
                }
                loadMoreModule.loadMoreEnd()
            }
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        mRefreshLayout.setOnRefreshListener { refresh() }
        mEmptyView.setOnReloadListener { refresh() }
    }

    override fun initViews() {
        super.initViews()
        mEmptyView = EmptyView(requireContext())
        mRefreshLayout = binding!!.root.findViewById(R.id.mRefreshLayout)
        mRecyclerView = binding!!.root.findViewById(R.id.mRecyclerView)
        // 创建adapter
        mAdapter = createAdapter()

        mEmptyView.setStatus(LoadState.LOADING)
        mRefreshLayout.setEnabled(false)
        mAdapter.setEmptyView(mEmptyView)
        mAdapter.loadMoreModule.loadMoreView = SimpleLoadMoreView()
        mAdapter.setNewInstance(viewModel!!.listData)
        mAdapter.setEmptyView(mEmptyView)
        mAdapter.run {
            loadMoreModule.loadMoreView = SimpleLoadMoreView()
            loadMoreModule.setOnLoadMoreListener { viewModel!!.loadData() }
        }
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.adapter = mAdapter
    }

    fun firstLoad() = refresh()

    open fun resetFilter() {}

    fun refresh() {
        mRefreshLayout.setEnabled(false)
        mEmptyView.setStatus(LoadState.LOADING)
        mAdapter.setList(null)
        with(viewModel!!) {
            // pageNo is reset before loadData, so the request and the observer's FIRST_PAGE check
            // both treat the result as page one.
            pageNo = FIRST_PAGE
            loadData()
        }
    }

    final override fun onDestroy() {
        // This clears only this fragment's own store, and not for a configuration change, which
        // keeps it; activity-scoped or globally scoped models live in other stores and are kept.
        if (activity?.isChangingConfigurations != true) viewModelStore.clear()
        super.onDestroy()
    }

}
