package com.galrovex.hwkj.ui.dialog

/**
 * One VIP benefit row of VipDialogProfitAdapter.
 */
class VipProfitItem(val iconRes: Int, val title: String, val desc: String)
