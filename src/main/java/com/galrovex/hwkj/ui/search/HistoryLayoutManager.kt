/*
 * Lays out search history entries in wrapping flexbox rows and refuses vertical scrolling, so the
 * history RecyclerView never scrolls by itself.
 */
package com.galrovex.hwkj.ui.search

import androidx.fragment.app.FragmentActivity
import com.google.android.flexbox.FlexboxLayoutManager

class HistoryLayoutManager(context: FragmentActivity) : FlexboxLayoutManager(context) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
