/*
 * Lets the user pick lenses of one product and save them to the album. Picks flow from the
 * DownLoadMaterialAdapter grid into the SelectAdapter strip through the two OnItemClick callbacks,
 * which keep both lists and the count label in step. The download button checks for a login and at
 * least one pick, then asks the view model for VIP status. A VIP with downloads left goes through
 * a one-time storage tip, the permission request and DownloadDialog. A confirmed download saves a
 * member log, and the reply to that log closes the screen.
 */
package com.galrovex.hwkj.ui.home.material.download

import android.Manifest
import com.example.base.extensions.onClick
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.example.base.utils.MMKVUtils
import com.hjq.permissions.XXPermissions
import com.galrovex.hwkj.activity.LoginActivity
import com.galrovex.hwkj.databinding.FragmentDownloadMaterialBinding
import com.galrovex.hwkj.entity.ProductLensEntity.ProductLensItemEntity
import com.galrovex.hwkj.manager.LoginGlobalManager
import com.galrovex.hwkj.ui.dialog.DownloadDialog
import com.galrovex.hwkj.ui.dialog.TipDialog
import com.galrovex.hwkj.ui.dialog.VipDialog
import com.galrovex.hwkj.ui.home.create.select.SelectMaterialViewModel
import com.galrovex.hwkj.utils.UIUtils

/**
 * 下载素材：选商品的镜头素材，下载到相册（会员每日次数受限），下载后记录使用日志并关闭
 */
class DownLoadMaterialFragment : BaseFragment<FragmentDownloadMaterialBinding, SelectMaterialViewModel>() {

    private val permissionList = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * When the argument is missing, toString() turns it into the text "null", and the requests
     * send that text.
     */
    private val productId: String? by lazy { arguments?.getString("productId") }
    private val productUrl: String? by lazy { arguments?.getString("productUrl") }
    private val adapter by lazy { DownLoadMaterialAdapter() }
    private val selectAdapter by lazy { SelectAdapter() }

    override fun initView() {
        super.initView()
        binding.mRecyclerView.adapter = adapter
        binding.selectListView.adapter = selectAdapter
    }

    override fun initData() {
        super.initData()
        mViewModel.productLensList(productId.toString())
    }

    override fun initListener() {
        super.initListener()
        binding.tvCopyUrl.onClick {
            if (productUrl.isNullOrEmpty()) return@onClick
            UIUtils.copy(requireActivity(), productUrl.toString())
            toast("复制成功")
        }
        binding.downloadBtn.onClick {
            if (!LoginGlobalManager.isLogin()) {
                LoginActivity.start(requireActivity())
                return@onClick
            }
            // The strip's items, not selectList, are what this check and the download read.
            if (selectAdapter.itemCount <= 0) {
                toast("请选择素材")
                return@onClick
            }
            // This only starts the VIP check; the answer arrives on checkVipLiveData, which
            // decides whether the download goes on.
            mViewModel.checkPermission()
        }
        adapter.setOnItemClick(object : DownLoadMaterialAdapter.OnItemClick {
            override fun onResult() {
                // After every toggle the grid's picks are mirrored into the strip, so the strip's
                // order matches the grid's numbers.
                selectAdapter.setList(adapter.selectList)
                notifySelectNum()
            }
        })
        selectAdapter.setOnItemClick(object : SelectAdapter.OnItemClick {
            override fun onResult(item: ProductLensItemEntity) {
                // A removal from the strip is copied back to selectList, and the grid is redrawn
                // so that lens's mask goes away and the later numbers shift down.
                adapter.selectList.removeAll { it.matches(item) }
                adapter.notifyDataSetChanged()
                notifySelectNum()
            }
        })
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.productLensLiveData.observe(this) {
            adapter.setList(it)
        }
        // 会员且当日次数未用完才下载；次数用完提示；非会员弹会员
        mViewModel.checkVipLiveData.observe(this) {
            if (it?.isVip == 1) {
                if (it.num > 0) permissionTip() else toast("您今日下载素材次数已达上限")
            } else {
                VipDialog.newInstance().show(childFragmentManager, "")
            }
        }
        mViewModel.saveMemberLogLiveData.observe(this) {
            requireActivity().finish()
        }
    }

    private fun permissionTip() {
        // The flag is written only from the tip's select listener and is kept across launches by
        // MMKV, so the tip is skipped once the user has accepted it.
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
        // If the storage permission is refused, nothing happens. When it is granted, the dialog
        // gets a copy of the strip's items, and only a true result from the dialog records the
        // usage log.
        XXPermissions.with(this)
            .permission(permissionList)
            .request { _, allGranted ->
                if (allGranted) {
                    val downloadDialog = DownloadDialog.newInstance(ArrayList(selectAdapter.data))
                    downloadDialog.setOnSelectListener {
                        if (it) mViewModel.saveMemberOperateLog(productId.toString(), selectAdapter.data)
                    }
                    downloadDialog.show(childFragmentManager, "")
                }
            }
    }

    private fun notifySelectNum() {
        // The label counts the strip's items, e.g. three picks show 已选择(3).
        binding.tvSelectNum.text = "已选择(${selectAdapter.itemCount})"
    }
}
