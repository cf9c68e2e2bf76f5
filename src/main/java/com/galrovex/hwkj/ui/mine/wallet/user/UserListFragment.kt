/*
 * Loads the whole member list in one call through UserListViewModel and keeps the date range in
 * its own startTime and endTime fields. A confirmed dialog range updates those fields and the
 * tvTime label before reloading. Each emission replaces the adapter data and the count.
 */
package com.galrovex.hwkj.ui.mine.wallet.user

import com.example.base.extensions.onClick
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.galrovex.hwkj.databinding.FragmentUserListBinding
import com.galrovex.hwkj.ui.dialog.SelectTimeDialog
import com.galrovex.hwkj.utils.UIUtils

/**
 * The partner's downline members by registration date; all their phones can be copied at once.
 */
class UserListFragment : BaseFragment<FragmentUserListBinding, UserListViewModel>() {
    private val adapter = UserListAdapter()
    private var startTime = ""
    /**
     * Empty strings mean all time; the dialog reopens with the last chosen range.
     */
    private var endTime = ""

    override fun initView() {
        super.initView()
        binding.mRecyclerView.adapter = adapter
    }

    override fun initData() {
        super.initData()
        mViewModel.getListByRegisterDate(startTime, endTime)
    }

    override fun initListener() {
        super.initListener()
        binding.tvSelect.onClick {
            SelectTimeDialog.newInstance(startTime, endTime, true, false, "", 0).apply {
                setOnSelectListener { start, end, _ ->
                    this@UserListFragment.startTime = start
                    this@UserListFragment.endTime = end
                    this@UserListFragment.binding.tvTime.text =
                        if (start.isEmpty() && end.isEmpty()) "全部时间" else "$start 至 $end"
                    this@UserListFragment.mViewModel.getListByRegisterDate(start, end)
                }
            }.show(childFragmentManager, null)
        }
        binding.coypBtn.onClick {
            // With an empty list nothing is copied and no toast is shown.
            if (adapter.data.isEmpty()) return@onClick
            // Copies one mobile per line, in list order.
            UIUtils.copy(requireContext(), adapter.data.joinToString("\n") { it.mobile })
            toast("复制成功")
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.userListLiveData.observe(this) {
            adapter.setList(it)
            binding.tvUserNum.text = "共${it.size}人"
        }
    }
}
