/*
 * Shows each stored search keyword as one tag in the history list.
 */
package com.galrovex.hwkj.ui.search

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.base.ui.list.LoadMoreAdapter
import com.galrovex.hwkj.R
import com.galrovex.hwkj.entity.SearchHistoryEntity

/**
 * 历史搜索：每条关键词一个标签
 */
class HistorySearchAdapter : LoadMoreAdapter<SearchHistoryEntity>(R.layout.listitem_history_search) {

    override fun convert(holder: BaseViewHolder, item: SearchHistoryEntity) {
        // A null keyword leaves the tag's text empty.
        holder.setText(R.id.tv_tag, item.keyword)
    }
}
