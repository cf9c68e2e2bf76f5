/*
 * Shows an AlertDialog whose only field is an EditText filled with the clipboard text. 确定 calls
 * positiveClick with positiveFlag and whatever the field holds at that moment, and 取消 just closes.
 */
package com.galrovex.hwkj.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.example.base.extensions.pasteText

/**
 * Asks for a text, filled from the clipboard; 确定 hands positiveFlag and the text to positiveClick.
 */
class ClipPasteDialog : DialogFragment() {
    companion object {
        const val positiveFlag = 1
    }

    /**
     * If this is left null, 确定 only closes the dialog.
     */
    var positiveClick: ((Int, String) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val edit = EditText(requireContext()).apply { setText(requireContext().pasteText()) }
        return AlertDialog.Builder(requireContext()).setView(edit).setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ -> positiveClick?.invoke(positiveFlag, edit.text.toString()) }
            .create()
    }
}
