/*
 * Shows the de-duplication record list: the base list screen gets its rows from
 * DuplicateRecordAdapter and its data from DuplicateRecordViewModel, and the first page loads once
 * the view is set up.
 */
package com.galrovex.hwkj.ui.home.duplicate.record

import com.example.base.ui.list.ListFragment
import com.galrovex.hwkj.databinding.FragmentDuplicateRecordBinding
import com.galrovex.hwkj.entity.VideoFlowEntity

/**
 * 去重记录
 */
class DuplicateRecordFragment :
    ListFragment<FragmentDuplicateRecordBinding, DuplicateRecordViewModel, VideoFlowEntity>() {
    override fun bindAdapter(): DuplicateRecordAdapter {
        return DuplicateRecordAdapter()
    }

    override fun initView() {
        super.initView()
        firstLoad()
    }
}
