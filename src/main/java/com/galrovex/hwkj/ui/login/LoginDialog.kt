/*
 * Shows a bottom-anchored login dialog. onCreateDialog inflates the layout, wires the close,
 * send-code and login clicks, and observes LoginViewModel's login result, loading state and toast
 * events. onStart then sizes and dims the window. loadingDialog lives from onCreateDialog until
 * onDestroyView.
 */
package com.galrovex.hwkj.ui.login

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.example.base.dialog.LoadingDialog
import com.example.base.extensions.onClick
import com.example.base.utils.Utils
import com.galrovex.hwkj.databinding.DialogLoginBinding
import com.galrovex.hwkj.entity.LoginEntity
import com.galrovex.hwkj.manager.LoginGlobalManager

class LoginDialog : DialogFragment() {
    //登录视图模型
    lateinit var mViewModel: LoginViewModel

    //登录成功回调
    var onLoginSuccess: ((LoginEntity) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogLoginBinding.inflate(layoutInflater)
        //使用 ViewModelProvider 来获取与 LoginDialog 关联的 LoginViewModel 实例。
        mViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        //关闭图标
        binding.image.onClick { dismiss() }

        binding.register.onClick { mViewModel.sendCode(binding.firstEdit.text.toString()) }

        binding.loginButton.onClick { mViewModel.login(binding.firstEdit.text.toString(), binding.secondEdit.text.toString()) }

        //观察登录操作的结果
        mViewModel.loginLiveData.observe(this) {
            LoginGlobalManager.saveLogin(it)
            onLoginSuccess?.invoke(it)
            dismiss()
        }

        //观察 ViewModel 的加载状态
        mViewModel.dialogEvent.observe(this) { if (it.isShow) loadingDialog?.show() else loadingDialog?.dismiss() }
        // LiveData delivers to these observers only once this fragment is started, which happens
        // after onCreateDialog returns. Creating the loading dialog here means it already exists
        // before any loading state arrives.
        loadingDialog = LoadingDialog(requireContext())

        // 提示由 LoginViewModel 自己弹出
        val dialog = Dialog(requireContext())
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            v.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            insets
        }
        return dialog
    }


    override fun onDestroyView() {
        // Dismissed and released together with the view, so the loading window does not outlive
        // the dialog that owns it.
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // 1. 获取当前 Dialog
        val dialog = dialog ?: return
        // Sizing happens here because the Dialog and window built in onCreateDialog exist by
        // onStart. If either is null, sizing is skipped.
        val window = dialog.window ?: return
        // 2. 设置窗口内容延伸
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // 3. 计算宽度
        // The width is 90 percent of the real screen width, so 1080 px gives 972. The app must be set
        // beforehand, or a RuntimeException is thrown.
        window.attributes.apply {
            // The area behind the dialog is dimmed at 0.7 on the 0-to-1 dim scale.
            dimAmount = 0.7f
            // 获取屏幕真实宽度，取不到时为 -1
            val appContext = Utils.getApp()
            val windowManager = appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            val screenWidth = if (windowManager == null) {
                -1
            } else {
                val point = Point()
                windowManager.defaultDisplay.getRealSize(point)
                point.x
            }
            width = (screenWidth * 0.9).toInt()
            height = WindowManager.LayoutParams.MATCH_PARENT
            gravity = Gravity.BOTTOM
            y = 0
            // Reassigning the attributes is what makes the window apply the changed dim, width,
            // height and gravity.
            window.attributes = this
        }

    }

    var loadingDialog: LoadingDialog? = null
    lateinit var binding: DialogLoginBinding

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
