/*
 * Shows the novice help list in a RecyclerView: initData asks HelpViewModel to fetch, initObserve
 * pushes each posted list into the adapter, and a text link opens OtherHelpFragment.
 */
package com.galrovex.hwkj.ui.home.tutorial

import com.example.base.extensions.click
import com.example.base.ui.BaseFragment
import com.galrovex.hwkj.activity.PublicActivity
import com.galrovex.hwkj.databinding.FragmentNewHelpBinding
import com.galrovex.hwkj.ui.home.tutorial.ohter.OtherHelpFragment

class NewHelpFragment : BaseFragment<FragmentNewHelpBinding, HelpViewModel>() {

    private val mAdapter by lazy { NewHelpAdapter() }

    override fun initView() {
        super.initView()
        binding.mRecyclerView.adapter = mAdapter
    }

    override fun initData() {
        super.initData()
        mViewModel.getNoviceHelpList()
    }

    override fun initListener() {
        super.initListener()
        binding.tvOhterHelp.click {
            PublicActivity.start(requireActivity(), OtherHelpFragment::class.java)
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.noviceHelpLiveData.observe(this) {
            // Each emission replaces the whole adapter content, so a refetch does not duplicate
            // rows.
            mAdapter.setList(it)
        }
    }

}
