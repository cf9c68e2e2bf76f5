/*
 * Shows a help list: it requests the noviceHelp1 entry, parses that entry's param1 JSON text into
 * HelpParamEntity items and hands them to the adapter bound to the RecyclerView.
 */
package com.galrovex.hwkj.ui.home.tutorial.ohter

import com.example.base.ui.BaseFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galrovex.hwkj.databinding.FragmentOtherHelpBinding
import com.galrovex.hwkj.entity.HelpParamEntity
import com.galrovex.hwkj.ui.home.tutorial.item.ToturialAdapter

/**
 * 其它帮助
 */
class OtherHelpFragment : BaseFragment<FragmentOtherHelpBinding, OtherHelpViewModel>() {
    private val adapter: ToturialAdapter by lazy {
        ToturialAdapter()
    }

    override fun initView() {
        super.initView()
        binding.mRecyclerView.adapter = adapter
    }

    override fun initData() {
        super.initData()
        mViewModel.getNoviceHelp("noviceHelp1")
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.noviceHelpLiveData.observe(this) {
            if (it.param1.isNotEmpty()) {
                // TypeToken keeps List<HelpParamEntity> as Gson's target type despite generic
                // erasure; an empty param1 skips parsing and leaves the list unchanged.
                val type = object : TypeToken<List<HelpParamEntity>>() {}.type
                val list: List<HelpParamEntity> = Gson().fromJson(it.param1.trimIndent(), type)
                adapter.setList(list)
            }
        }
    }
}
