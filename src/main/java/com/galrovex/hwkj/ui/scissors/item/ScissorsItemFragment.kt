/*
 * Shows a list of products with ScissorsAdapter and fills it with placeholder entries when the
 * data step runs. The other lifecycle hooks only call their parent versions.
 */
package com.galrovex.hwkj.ui.scissors.item

import com.example.base.databinding.MvvmListBinding
import com.example.base.ui.list.ListFragment
import com.galrovex.hwkj.entity.ProductEntity

class ScissorsItemFragment : ListFragment<MvvmListBinding,ScissorsItemViewModel,ProductEntity>() {
    override fun bindAdapter(): ScissorsAdapter {
        return ScissorsAdapter()
    }

    override fun initView() {
        super.initView()
    }

    override fun initData() {
        super.initData()
        // The range 0..12 includes both ends, so 13 empty ProductEntity rows are added.
        for(i in 0..12){
            mAdapter.addData(ProductEntity())
        }
    }

    override fun initListener() {
        super.initListener()
    }

    override fun initObserve() {
        super.initObserve()
    }
}
