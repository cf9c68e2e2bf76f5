/*
 * Runs a search screen with two parts: keywords saved in a local database through
 * SearchHistoryDaoUtilsStore, shown as wrapping chips, and a text box. A keyword sent by the
 * button or the keyboard's search action is saved if it is not already stored. It then opens
 * SearchResultFragment in PublicActivity with searchType and the keyword. The history list is
 * reloaded on every onResume, so a keyword saved before leaving shows up on return. Clearing asks
 * for confirmation in a TipDialog, deletes every row and reloads the list.
 */
package com.galrovex.hwkj.ui.search

import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.example.base.extensions.onClick
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.galrovex.hwkj.activity.PublicActivity
import com.galrovex.hwkj.databinding.FragmentSearchBinding
import com.galrovex.hwkj.entity.SearchHistoryEntity
import com.galrovex.hwkj.gen.SearchHistoryEntityDao
import com.galrovex.hwkj.ui.dialog.TipDialog
import com.galrovex.hwkj.ui.search.result.SearchResultFragment
import com.galrovex.hwkj.utils.db.SearchHistoryDaoUtilsStore

/**
 * @describe 查询界面
 */
class SearchFragment : BaseFragment<FragmentSearchBinding, SearchViewModel>(), TextView.OnEditorActionListener {

    /**
     * This is null when the fragment has no arguments, and 0 when the key is missing. It is passed
     * unchanged to the results screen.
     */
    private val searchType by lazy {
        arguments?.getInt("searchType")
    }

    /**
     * One shared instance is filled by notifyData and read by the click and delete handlers.
     */
    private val historySearchAdapter by lazy {
        HistorySearchAdapter()
    }

    // Wrapping row layout that never scrolls on its own
    private val historyLayoutManager by lazy {
        object : FlexboxLayoutManager(requireActivity(), FlexDirection.ROW, FlexWrap.WRAP) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
    }

    override fun initView() {
        super.initView()
        // The list is wired here, before onResume first calls notifyData to fill it.
        binding.mHistoryRecyclerView.layoutManager = historyLayoutManager
        binding.mHistoryRecyclerView.adapter = historySearchAdapter

    }

    override fun initData() {
        super.initData()
    }

    override fun onResume() {
        super.onResume()
        notifyData()
    }

    override fun initListener() {
        super.initListener()

        // A history tap skips the save step because the keyword is already stored.
        historySearchAdapter.setOnItemClickListener { adapter, view, position ->
            PublicActivity.start(
                    requireContext(),
                    SearchResultFragment::class.java,
                    Pair("searchType", searchType),
                    Pair("keyword", historySearchAdapter.getItem(position).keyword)
            )
        }

        binding.editSearch.setOnEditorActionListener(this)

        binding.ivDelete.onClick {
            // itemCount is the count from the last notifyData load, not a fresh database query.
            if (historySearchAdapter.itemCount > 0) {
                deleteTip()
            } else {
                toast("历史搜索为空")
            }
        }

        binding.serachBtn.onClick {
            // Only empty text is rejected, so a value such as "  " passes and is saved.
            if (TextUtils.isEmpty(binding.editSearch.text.toString())) {
                toast("请输入商品名称")
            } else {

                try {
                    // The keyword is matched exactly, so searching "shoe" twice stores one row,
                    // while "Shoe" adds a second row.
                    val first: SearchHistoryEntity? =
                            SearchHistoryDaoUtilsStore.getInstance().daoUtils.queryByBuilder(
                                    SearchHistoryEntityDao.Properties.Keyword.eq(binding.editSearch.text.toString())
                            )
                    if (first == null) {
                        SearchHistoryDaoUtilsStore.getInstance().daoUtils.insert(SearchHistoryEntity(binding.editSearch.text.toString()))
                    }
                } catch (e: Exception) {
                    // A database failure is only printed, and the results screen still opens
                    // below.
                    e.printStackTrace()
                }

                PublicActivity.start(
                        requireContext(),
                        SearchResultFragment::class.java,
                        Pair("searchType", searchType),
                        Pair("keyword", binding.editSearch.text.toString())
                )
            }
        }

    }

    override fun initObserve() {
        super.initObserve()
    }

    private fun deleteTip() {
        val dialog = TipDialog.newInstance(
                "提示",
                "是否删除搜索记录",
                "取消",
                "删除"
        )
        // deleteAll is followed by notifyData so the empty list is shown at once.
        dialog.setOnSelectListener {
            SearchHistoryDaoUtilsStore.getInstance().daoUtils.deleteAll()
            notifyData()
        }
        dialog.show(childFragmentManager, null)
    }

    private fun notifyData() {
        // If loading fails, the adapter keeps the list it already had.
        try {
            val searchHistoryBeans: List<SearchHistoryEntity> =
                    SearchHistoryDaoUtilsStore.getInstance().daoUtils.queryAll()

            historySearchAdapter.setList(searchHistoryBeans)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The search key repeats the button's check, save and open steps, so a change to one path must
     * also be made in the other.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 处理搜索回车事件
            if (TextUtils.isEmpty(binding.editSearch.text.toString())) {
                toast("请输入商品名称")
            } else {

                try {
                    val first: SearchHistoryEntity? =
                            SearchHistoryDaoUtilsStore.getInstance().daoUtils.queryByBuilder(
                                    SearchHistoryEntityDao.Properties.Keyword.eq(binding.editSearch.text.toString())
                            )
                    if (first == null) {
                        SearchHistoryDaoUtilsStore.getInstance().daoUtils.insert(SearchHistoryEntity(binding.editSearch.text.toString()))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                PublicActivity.start(
                        requireContext(),
                        SearchResultFragment::class.java,
                        Pair("searchType", searchType),
                        Pair("keyword", binding.editSearch.text.toString())
                )
            }

            // Returning true consumes the search action, and false lets other actions keep their
            // default handling.
            return true
        }
        return false
    }

}
