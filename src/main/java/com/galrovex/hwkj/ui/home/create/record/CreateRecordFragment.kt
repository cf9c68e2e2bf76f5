/*
 * Shows the paged creation-record list by plugging CreateRecordAdapter into the generic list
 * screen and starting the first load after the base view setup.
 */
package com.galrovex.hwkj.ui.home.create.record

import com.example.base.ui.list.ListFragment
import com.galrovex.hwkj.databinding.FragmentCreateRecordBinding
import com.galrovex.hwkj.entity.CreateVideoRecordEntity

class CreateRecordFragment :ListFragment<FragmentCreateRecordBinding, CreateRecordViewModel, CreateVideoRecordEntity>(){
    override fun bindAdapter(): CreateRecordAdapter {
       return CreateRecordAdapter()
    }

    override fun initView() {
        super.initView()
        firstLoad()
    }
}
