/*
 * Shows a paged list of work entries with preview, save and delete actions per item. initViews
 * sets the empty-state text, puts type "0" into the view model's params, then refreshes. Messages
 * posted by the view model are observed once it is ready and shown as a toast. Preview
 * and save both use remoteUrl, fall back to sourceUrl, and stop with a toast when both are empty.
 */
package com.galrovex.hwkj.ui.home.ai.work

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.databinding.MvvmListBinding
import com.example.base.extensions.toast
import com.example.base.ui.list.ListFragment
import com.example.base.utils.Utils
import com.galrovex.hwkj.activity.PublicActivity
import com.galrovex.hwkj.entity.WorkEntity
import com.galrovex.hwkj.ui.dialog.SaveVideoDialog
import com.galrovex.hwkj.ui.dialog.TipDialog
import com.galrovex.hwkj.ui.home.material.paly.PlayVideoFragment
import com.galrovex.hwkj.utils.ThreadUtils
import com.huantansheng.easyphotos.utils.uri.UriUtils

class WorkFragment: ListFragment<MvvmListBinding, WorkViewModel, WorkEntity>() {

    override fun onViewModelReady() {
        super.onViewModelReady()
        viewModel!!.message.observe(this) { toast(it) }
    }

    override fun initViews() {
        super.initViews()
        emptyView.setNoDataText("还没有作品，快去创作一个吧")
        // Set before refresh() so that the first page request already carries the type filter.
        viewModel!!.params["type"] = "0"
        refresh()
    }

    override fun createAdapter(): BaseQuickAdapter<WorkEntity, BaseViewHolder> {
        // The adapter receives these as function references and calls them with the tapped item's
        // entity.
        return WorkAdapter(this::preview, this::save, this::confirmDelete)
    }

    private fun preview(entity: WorkEntity) {
        val url = entity.remoteUrl.ifEmpty { entity.sourceUrl }
        if (url.isEmpty()) {
            toast("暂无可预览的视频")
            return
        }
        // Opens PlayVideoFragment inside PublicActivity, passing the chosen url, type 1 and the
        // entry's taskId as extras.
        PublicActivity.ActivityLauncher.start(requireContext(),
            PlayVideoFragment::class.java,
            "url" to url,
            "type" to 1,
            "taskId" to entity.taskId
        )
    }

    private fun save(entity: WorkEntity) {
        val url = entity.remoteUrl.ifEmpty { entity.sourceUrl }
        if (url.isEmpty()) {
            toast("暂无可保存的视频")
            return
        }
        // The dialog reads the task id under the "vid" key, alongside the same url that preview
        // would use.
        val vid = entity.taskId
        val bundle = Bundle()
        bundle.putString("url", url)
        bundle.putString("vid", vid)
        val dialog = SaveVideoDialog()
        dialog.arguments = bundle
        dialog.setOnSelectListener { path ->
            ThreadUtils.runOnSubThread { UriUtils.saveVideoToMediaStore(Utils.app, path) }
            toast("成功保存到相册")
        }
        dialog.show(childFragmentManager, "")
    }

    private fun confirmDelete(entity: WorkEntity) {
        TipDialog.newInstance(
            titleTxt = "删除作品",
            contentTxt = "删除后不可恢复，确定要删除这个作品吗？",
            cancelTxt = "取消",
            okTxt = "删除"
        ).apply {
            // this@WorkFragment is needed because inside apply the receiver is the dialog, not the
            // fragment.
            // Nothing in ApiService deletes a work, so the confirmed work leaves the list only.
            setOnSelectListener { this@WorkFragment.mAdapter.remove(entity) }
        }.show(childFragmentManager, null)
    }
}
