/*
 * Shows product search results for the keyword and search type passed in the arguments, and lets
 * the user run new searches from the same screen. A search type of 1 shows products in a
 * two-column grid through productAdapter; any other value shows a single-column list through
 * materialAdapter. Each new search writes the keyword into the view model's "name" parameter and
 * calls firstLoad. The one-key button stores the tapped product in item and asks the view model
 * for video and audio data. When that data arrives, the observer opens ComposeFragment for the
 * stored product.
 */
package com.galrovex.hwkj.ui.search.result

import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.extensions.gone
import com.example.base.extensions.onClick
import com.example.base.extensions.toast
import com.example.base.extensions.visible
import com.example.base.ui.list.ListFragment
import com.galrovex.hwkj.R
import com.galrovex.hwkj.activity.LoginActivity
import com.galrovex.hwkj.activity.PublicActivity
import com.galrovex.hwkj.databinding.FragmentSearchResultBinding
import com.galrovex.hwkj.entity.ProductEntity
import com.galrovex.hwkj.entity.SearchHistoryEntity
import com.galrovex.hwkj.gen.SearchHistoryEntityDao
import com.galrovex.hwkj.manager.LoginGlobalManager
import com.galrovex.hwkj.ui.dialog.ComposeFragment
import com.galrovex.hwkj.ui.home.create.CreateFragment
import com.galrovex.hwkj.ui.home.item.ProductAdapter
import com.galrovex.hwkj.ui.home.material.item.MaterialAdapter
import com.galrovex.hwkj.utils.db.SearchHistoryDaoUtilsStore

class SearchResultFragment : ListFragment<FragmentSearchResultBinding, SearchResultViewModel, ProductEntity>(), TextView.OnEditorActionListener {
    /**
     * True while the list is being dragged or is settling; the back-to-top button is shown only
     * while this is true.
     */
    private var isScrolling = false
    /**
     * The product whose one-key button was tapped last. The onekeyLiveData observer reads it, so
     * it must be set before the request is made.
     */
    var item: ProductEntity? = null


    /**
     * Bundle.getInt returns 0 when the key is missing, so this is null only when there are no
     * arguments; both null and 0 lead to the list layout.
     */
    private val searchType: Int? by lazy { arguments?.getInt("searchType") }
    private val keyword: String? by lazy { arguments?.getString("keyword") }

    private val productAdapter by lazy { ProductAdapter() }
    private val materialAdapter by lazy { MaterialAdapter() }

    override fun initView() {
        super.initView()
        // Puts the initial keyword into the request parameters so that requestApi sends it as the
        // product name.
        mViewModel.params["name"] = keyword
        if (searchType == null || searchType !=1) {
            mRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        } else {
            val gridLayoutManager = GridLayoutManager(requireContext(), 2)
            mRecyclerView.layoutManager = gridLayoutManager
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // When the adapter shows its empty view, that single cell spans both columns.
                    // Otherwise each product takes one of the two columns.
                    return if (mAdapter.hasEmptyView()) 2 else 1
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        binding.editSearch.setText(keyword.toString())
        firstLoad()


    }

    override fun initListener() {
        super.initListener()


        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast works in both layouts because GridLayoutManager extends
                // LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // For example, with item 6 first on screen during a drag the button appears; at
                // position 5 or less, or when scrolling is idle, it is hidden.
                if (layoutManager.findFirstVisibleItemPosition() > 5 && isScrolling) {
                    binding.ivBackTop.visible()
                } else {
                    binding.ivBackTop.gone()
                }
            }
        })

        binding.ivBackTop.onClick {
            try {
                mRecyclerView.smoothScrollToPosition(0)
                binding.ivBackTop.gone()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.editSearch.setOnEditorActionListener(this)

        binding.serachBtn.onClick {
            if (TextUtils.isEmpty(binding.editSearch.text.toString())) {
                toast("请输入商品名称")
                return@onClick
            }
            try {
                // Looks for a history row with exactly this keyword, so repeated searches do not
                // create duplicate rows.
                val entity =
                    SearchHistoryDaoUtilsStore.instance.daoUtils.queryByBuilder(SearchHistoryEntityDao.Properties.Keyword.eq(binding.editSearch.text.toString()))
                if (entity == null) {
                    SearchHistoryDaoUtilsStore.instance.daoUtils.insert(SearchHistoryEntity(binding.editSearch.text.toString()))
                }
            } catch (e: Exception) {
                // A database failure is only logged, so the search below still runs.
                e.printStackTrace()
            }
            mViewModel.params["name"] = binding.editSearch.text.toString()
            firstLoad()
        }


        productAdapter.setOnItemClickListener { adapter, view, position ->
            PublicActivity.start(context,
                CreateFragment::class.java,
                Pair("productId", productAdapter.getItem(position).id))
        }
        productAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.onekeyBtn -> {
                    // Stored before the login check, so the tapped product is still set when the
                    // user returns from login.
                    item = productAdapter.getItem(position)
                    if (!LoginGlobalManager.isLogin()) {
                        LoginActivity.start(requireActivity())
                        return@setOnItemChildClickListener
                    }
                    mViewModel.getVideoAndAudio(item!!.id)
                }
            }

        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.onekeyLiveData.observe(this, Observer {
            // Ignores results that arrive when no product has been selected, which avoids the !!
            // dereferences below.
            if (item == null)
                return@Observer
            ComposeFragment.newInstance(it, item!!.id, item!!.detailUrl).show(childFragmentManager, null)

        })
    }

    override fun bindAdapter(): BaseQuickAdapter<ProductEntity, BaseViewHolder> {
        // Must follow the same searchType test as initView, so that the grid layout is paired with
        // productAdapter and the list layout with materialAdapter.
        return if (searchType == null || searchType !=1) {
            materialAdapter
        } else {
            productAdapter
        }
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Handles only the keyboard's search action; this repeats the search button's checks,
        // history insert and reload.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(binding.editSearch.text.toString())) {
                toast("请输入商品名称")
                return true
            }
            try {
                val entity =
                    SearchHistoryDaoUtilsStore.instance.daoUtils.queryByBuilder(SearchHistoryEntityDao.Properties.Keyword.eq(binding.editSearch.text.toString()))
                if (entity == null) {
                    SearchHistoryDaoUtilsStore.instance.daoUtils.insert(SearchHistoryEntity(binding.editSearch.text.toString()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mViewModel.params["name"] = binding.editSearch.text.toString()
            firstLoad()

            // Returning true consumes the action. Returning false below lets the system handle any
            // other editor action.
            return true
        }
        return false
    }


}
