/*
 * Shows a two-column grid of products for the type id passed in the arguments, paging through the
 * list base class after the filter parameters are set. Tapping a card opens CreateFragment for
 * that product. Tapping the one-key button first requires login, then asks HomeItemViewModel for
 * video and audio. The fragment then opens ComposeFragment or VipDialog, depending on which
 * LiveData fires. The tapped product is kept in item so the result observer can pair the response
 * with its id and detail URL. A scroll listener shows the back-to-top button only while the list
 * is moving past its first rows.
 */
package com.galrovex.hwkj.ui.home.item

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.base.common.RxBus
import com.example.base.dialog.LoadingDialog
import com.example.base.extensions.gone
import com.example.base.extensions.onClick
import com.example.base.extensions.visible
import com.example.base.ui.list.ListFragment
import com.galrovex.hwkj.R
import com.galrovex.hwkj.activity.LoginActivity
import com.galrovex.hwkj.activity.PublicActivity
import com.galrovex.hwkj.databinding.FragmentHomeItemBinding
import com.galrovex.hwkj.entity.ProductEntity
import com.galrovex.hwkj.entity.VideoAndAudioEndity
import com.galrovex.hwkj.entity.event.BackTopEvent
import com.galrovex.hwkj.manager.LoginGlobalManager
import com.galrovex.hwkj.ui.dialog.ComposeFragment
import com.galrovex.hwkj.ui.dialog.VipDialog
import com.galrovex.hwkj.ui.home.create.CreateFragment

class HomeItemFragment : ListFragment<FragmentHomeItemBinding, HomeItemViewModel,ProductEntity>() {

    /**
     * Stores the type id under "productTypeId", the same key the lazy productTypeId reads back.
     */
    companion object{
        //这里定义一个伴生对象   定义一个newInstance静态方法 传递type
        fun newInstance(productTypeId: Int) : HomeItemFragment {
            val fragment =HomeItemFragment()
            val args = Bundle()
            args.putInt("productTypeId",productTypeId)
            fragment.arguments = args
            return fragment
        }
    }
    private var orderBy = 2
    /**
     * Null only when the fragment has no arguments; a bundle without the key yields 0.
     */
    private val productTypeId: Int? by lazy {
        arguments?.getInt("productTypeId")
    }

    /**
     * One adapter instance, returned from bindAdapter, so the listeners set on adapter apply to
     * the list being shown.
     */
    private val adapter : ProductAdapter by lazy {
        ProductAdapter()
    }

    override fun bindAdapter(): ProductAdapter {
        return adapter
    }

    override fun initView() {
        super.initView()

    }

    override fun initData() {
        super.initData()
        // 判断最新产品 和 众筹好物
        if(productTypeId != null && productTypeId == 4){
            mViewModel.params["productTypeId"] = ""
            mViewModel.params["queryType"] = productTypeId.toString()
        }else if(productTypeId != null && productTypeId == 5) {
            mViewModel.params["productTypeId"] = ""
            mViewModel.params["queryType"] = productTypeId.toString()
        } else {
            mViewModel.params["productTypeId"] = productTypeId.toString()
            mViewModel.params["queryType"] = ""
        }

        firstLoad()
        // While the empty view is showing, each position spans both columns so it fills the width;
        // otherwise each product takes one column.
        val manager =  GridLayoutManager(requireContext(),2,GridLayoutManager.VERTICAL,false)
        mRecyclerView.layoutManager = manager
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (mAdapter.hasEmptyView()) {
                    2
                }else{
                    1
                }
            }
        }
    }

    /**
     * True while dragging or settling, so the back-to-top button appears only during movement.
     */
    private var isScrolling = false
    override fun initListener() {
        super.initListener()
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast holds because GridLayoutManager is a LinearLayoutManager. With first
                // visible position 6 while moving the button shows; at 5, or once idle, it hides.
                // Visibility only changes inside onScrolled, so it keeps its last state after
                // scrolling stops.
                val layoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                /**
                 *    判断是不是正在滚动  正在滚动则显示回到顶部
                 */
                if (layoutManager.findFirstVisibleItemPosition() > 5  && isScrolling) {
                    binding.ivBackTop.visible()
                } else {
                    binding.ivBackTop.gone()
                }
            }
        })
        // Scrolls to the top, posts BackTopEvent on RxBus for other subscribers, then hides the
        // button. Any exception is only printed.
        binding.ivBackTop.onClick {
            try {
                mRecyclerView.smoothScrollToPosition(0)
                RxBus.getDefaultInstance().post(BackTopEvent())
                binding.ivBackTop.gone()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Passes the tapped product's id as "productId" to CreateFragment inside PublicActivity.
        adapter.setOnItemClickListener { _, view, position ->
            // 处理item点击回调
            PublicActivity.start(
                context,
                CreateFragment::class.java,
                "productId" to adapter.getItem(position).id
            )
        }

        adapter.setOnItemChildClickListener { _, view, position ->
            // 处理item子view点击回调
            if(view.id == R.id.onekeyBtn) {
                // Set before the login check, so item changes even when the user is sent to log
                // in.
                item = adapter.getItem(position)
                // 一键生成视频
                if(!LoginGlobalManager.isLogin()){
                    LoginActivity.start(requireActivity())
                    return@setOnItemChildClickListener
                }
                loadingDialog.show()
                // The loading dialog is dismissed by the onekeyLiveData observer (null on a failure),
                // or by the createVideoFieldLiveData observer on code 7.
                mViewModel.getVideoAndAudio(item!!.id)
            }
        }

        // Dismisses the dialog before the null check, so failures still close it. The dialog uses
        // whatever item holds when the result arrives, that is, the last product tapped.
        mViewModel.onekeyLiveData.observe(this) {
            loadingDialog.dismiss()
            if(item == null || it == null){
                return@observe
            }
            val dialogFragment = ComposeFragment.newInstance(it!!, item!!.id, item!!.detailUrl)
            dialogFragment.show(childFragmentManager, null)
        }

        // Any emission, whatever its value, shows VipDialog with an empty tag.
        mViewModel.createVideoFieldLiveData.observe(this) {
            loadingDialog.dismiss()
            val vipDialog = VipDialog.newInstance()
            vipDialog.show(childFragmentManager, "")
        }

        //滚动监听
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    //停止滚动
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        scrollStatus = false
                    }
                    //拖动
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        scrollStatus = true
                    }
                    //惯性滑动
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        scrollStatus = true
                    }
                }
            }
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    override fun initObserve() {
        super.initObserve()



    }

    private var scrollStatus = false
    /**
     * Last product whose one-key button was tapped; null until the first tap.
     */
    var item : ProductEntity ?= null
    /**
     * Created on first use with the hosting activity, then reused for every later request.
     */
    val loadingDialog : LoadingDialog by lazy {
        LoadingDialog(requireActivity())
    }
}
