/*
 * Lets the user pick material clips for a product and then either pass them back or download them.
 * Two lists work together: adapter shows the full lens list, and its selectList holds the current
 * picks, while selectAdapter displays those picks. Each list's callback copies changes to the
 * other and refreshes the counters. The next button posts the picks on RxBus and closes the
 * activity. Downloading goes through login, non-empty, VIP and quota checks, a tip dialog shown
 * until first confirmed, the storage permission, a confirmation dialog and an operation log, and
 * then the activity closes.
 */
package com.galrovex.hwkj.ui.home.create.select

import android.Manifest
import android.annotation.SuppressLint
import com.example.base.common.RxBus
import com.example.base.extensions.gone
import com.example.base.extensions.onClick
import com.example.base.extensions.toast
import com.example.base.extensions.visible
import com.example.base.ui.BaseFragment
import com.example.base.utils.MMKVUtils
import com.hjq.permissions.XXPermissions
import com.galrovex.hwkj.activity.LoginActivity
import com.galrovex.hwkj.databinding.FragmentSelectMaterialBinding
import com.galrovex.hwkj.entity.ProductLensEntity.ProductLensItemEntity
import com.galrovex.hwkj.entity.event.SelectMaterialEvent
import com.galrovex.hwkj.manager.LoginGlobalManager
import com.galrovex.hwkj.ui.dialog.DownloadDialog
import com.galrovex.hwkj.ui.dialog.TipDialog
import com.galrovex.hwkj.ui.dialog.VipDialog
import com.galrovex.hwkj.ui.home.material.download.DownLoadMaterialAdapter
import com.galrovex.hwkj.ui.home.material.download.SelectAdapter

class SelectMaterialFragment : BaseFragment<FragmentSelectMaterialBinding, SelectMaterialViewModel>() {

    private val permissionList = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * This is read once on first use. The cast throws if the "list" argument is missing, because
     * null cannot become a non-null List.
     */
    private val list: List<ProductLensItemEntity> by lazy {
        this.arguments?.getSerializable("list") as List<ProductLensItemEntity>
    }
    private val productId: String? by lazy {
        this.arguments?.getString("productId")
    }
    private val adapter: DownLoadMaterialAdapter by lazy {
        DownLoadMaterialAdapter()
    }
    private val selectAdapter: SelectAdapter by lazy {
        SelectAdapter()
    }

    override fun initView() {
        super.initView()
        binding.mRecyclerView.adapter = adapter
        binding.selectListView.adapter = selectAdapter
    }

    override fun initData() {
        super.initData()
        // If the argument is missing, productId.toString() sends the string "null". The incoming
        // picks are shown at once, while the full list arrives later through productLensLiveData.
        mViewModel.productLensList(productId.toString())
        selectAdapter.setList(list)
    }

    override fun initListener() {
        super.initListener()
        binding.tvDownload.onClick {
            if (!LoginGlobalManager.isLogin()) {
                LoginActivity.start(requireActivity())
                return@onClick
            }
            // itemCount counts the picks in selectAdapter, so an empty selection stops here before
            // any permission or VIP work.
            if (selectAdapter.itemCount <= 0) {
                toast("请选择素材")
                return@onClick
            }
            mViewModel.checkPermission()

        }
        binding.nextBtn.onClick {
            if (selectAdapter.itemCount <= 0) {
                toast("请选择素材")
                return@onClick
            }
            RxBus.defaultInstance
                .post(SelectMaterialEvent(selectAdapter.data))
            requireActivity().finish()
        }
        binding.tvRandom.onClick {
            mViewModel.changeVideo(productId.toString())
        }
        adapter.setOnItemClick(object : DownLoadMaterialAdapter.OnItemClick {
            override fun onResult() {
                selectAdapter.setList(adapter.selectList)
                notifySelectNum()
            }
        })
        selectAdapter.setOnItemClick(object : SelectAdapter.OnItemClick {
            override fun onResult(item: ProductLensItemEntity) {
                // Removing through the iterator lets the list shrink during traversal without a
                // ConcurrentModificationException. Every entry with the matching id is removed,
                // not only the first.
                val iterator: MutableIterator<ProductLensItemEntity> = adapter.selectList.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().id == item.id) {
                        iterator.remove() // 删除项目使用Iterator
                    }
                }
                notifySelectNum()
                adapter.notifyDataSetChanged()
            }

        })
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.productLensLiveData.observe(this) {
            // The selection is reset to the incoming picks before the full list is shown, so the
            // marks in the full list match what selectAdapter displays.
            adapter.selectList.clear()
            adapter.selectList.addAll(list)
            adapter.setList(it)
            notifySelectNum()
        }
        mViewModel.changeVideoLiveData.observe(this) {
            // The returned set becomes the whole selection on both sides. The full list is only
            // redrawn, not replaced.
            adapter.selectList.clear()
            adapter.selectList.addAll(it)
            selectAdapter.setList(it)
            adapter.notifyDataSetChanged()
            notifySelectNum()
        }
        mViewModel.checkVipLiveData.observe(this) {
            // VIP with num of 1 or more goes on to the permission flow. VIP with 0 left gets only
            // the limit toast. Non-VIP users see the VIP dialog.
            if (it.isVip == 1) {
                if (it.num > 0) {
                    permissionTip()
                } else {
                    toast("您今日下载素材次数已达上限")
                }
            } else {
                VipDialog.newInstance()
                    .show(childFragmentManager, "")
            }
        }
        mViewModel.saveMemberLogLiveData.observe(this) {
            requireActivity().finish()
        }
    }

    private fun permissionTip() {
        // The flag is written only inside the select listener, so the tip keeps appearing until
        // that listener has run once.
        if (MMKVUtils.getBoolean("permissionTip") == true) {
            downloadDialog()
        } else {
            val tipDialog = TipDialog.newInstance("提示", "需要您授权存储权限，以便正常保存到本地相册", "取消", "允许")
            tipDialog.setOnSelectListener {
                MMKVUtils.put("permissionTip", true)
                downloadDialog()
            }
            tipDialog.show(childFragmentManager, "")
        }

    }

    private fun downloadDialog() {
        XXPermissions.with(this)
            .permission(permissionList)
            .request { _, allGranted ->
                if (allGranted) {
                    // The cast needs selectAdapter.data to be a java.util.ArrayList at runtime;
                    // any other List type throws ClassCastException. If any permission is refused,
                    // nothing is shown.
                    val downloadDialog = DownloadDialog.newInstance(selectAdapter.data as java.util.ArrayList<ProductLensItemEntity>)
                    downloadDialog.setOnSelectListener {
                        // Only a true result logs the operation, and the saveMemberLogLiveData
                        // observer then closes the activity.
                        if (it) {
                            mViewModel.saveMemberOperateLog(productId.toString(), selectAdapter.data)
                        }
                    }
                    downloadDialog.show(childFragmentManager, "")
                }
            }
    }

    @SuppressLint("SetTextI18n")
    private fun notifySelectNum() {
        // For example, three picks show "已选择(3)" and a visible badge reading 3, while zero picks
        // hide the badge.
        binding.tvSelectNum.text = "已选择(${selectAdapter.itemCount})"
        binding.tvNum.text = selectAdapter.itemCount.toString()
        if (selectAdapter.itemCount > 0) {
            binding.tvNum.visible()
        } else {
            binding.tvNum.gone()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties the selection held in adapter when the fragment is destroyed.
        adapter.selectList.clear()
    }
}
