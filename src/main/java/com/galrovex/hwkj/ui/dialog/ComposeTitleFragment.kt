/*
 * Shows a text-input dialog whose title, prefilled text and hint depend on an integer mode read
 * from the fragment arguments. onCreateDialog inflates the layout, fills it per mode and wires the
 * save and confirm buttons, handing the confirm listener the EditText. onCreateView passes the
 * window to a helper before the default view creation, and onStart dims the background and sets
 * the width to 90% of the real screen.
 */
package com.galrovex.hwkj.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.galrovex.hwkj.R
import java.text.SimpleDateFormat
import java.util.Locale
import com.example.base.extensions.onClick
import com.example.base.utils.Utils

class ComposeTitleFragment : DialogFragment() {
    /**
     * Read lazily from arguments; when arguments are absent it is null, so neither mode branch
     * below runs and the layout's own title and text stay.
     */
    private val mode by lazy {
        arguments?.getInt("mode", MODE_NONE)
    }
    var textCallback: ((String) -> Unit)? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_input_name, null)
        val editText = view.findViewById<EditText>(R.id.edit_text)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        // Mode 1 prefills today's month and day in the MM月dd日 pattern; mode 2 clears the field and
        // shows only a hint.
        if (mode == 1) {
            tvTitle.text = "配音标题"
            val currentTimeMillis = System.currentTimeMillis()
            val dateFormat = SimpleDateFormat("MM月dd日", Locale.CHINA)
            val formattedDate = dateFormat.format(currentTimeMillis)
            editText.setText(formattedDate)
        } else if (mode == 2) {
            tvTitle.text = "提示"
            editText.setText("")
            editText.hint = "请输入商品名称，以便润色"
        }
        val btnSave = view.findViewById<View>(R.id.btn_save)
        btnSave.onClick { dismiss() }
        val btnSure = view.findViewById<View>(R.id.btn_sure)
        btnSure.onClick {
            textCallback?.invoke(editText.text.toString())
            dismiss()
        }
        val dialog = Dialog(requireContext())
        dialog.setContentView(view)
        return dialog
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val window = dialog?.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // The base call yields no view, so the dialog keeps the content set in onCreateDialog.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        val windowParams = dialog?.window?.attributes
        windowParams?.dimAmount = 0.7f
        if (windowParams != null) {
            val context: Context = Utils.getApp()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            // Real screen width, or -1 when the window service is unavailable
            val screenWidth = if (windowManager == null) {
                -1
            } else {
                val point = Point()
                windowManager.defaultDisplay.getRealSize(point)
                point.x
            }
            // For a 1080 px wide screen this gives 972 px; unlike AiMarkDialog there is no fixed
            // cap.
            val scaledWidth = screenWidth * 0.9
            windowParams.width = scaledWidth.toInt()
        }
        dialog?.window?.setAttributes(windowParams)
    }

    companion object {
        const val MODE_NONE = 0
    }
}
