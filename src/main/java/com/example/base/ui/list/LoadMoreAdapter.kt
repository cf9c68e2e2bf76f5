/*
 * Base quick adapter for one item layout that starts with no data and implements LoadMoreModule.
 */
package com.example.base.ui.list

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class LoadMoreAdapter<T : Any>(layoutResId: Int) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId, null), LoadMoreModule
