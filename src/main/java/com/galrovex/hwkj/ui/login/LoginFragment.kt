/*
 * Runs a login screen that offers phone-plus-SMS-code, WeChat and Douyin sign-in, and every path
 * is gated on the agreement flag isAgree. Clicks call into LoginViewModel. The fragment then
 * reacts to the view model's LiveData results: it saves the login through LoginGlobalManager, may
 * open the VIP page, and finishes the host activity. Douyin sign-in takes two stages: the
 * authorize request leaves the app, and the auth code returns as a TiktokAuthEvent on RxBus, which
 * is passed to the view model. New third-party users are sent to BindPhoneFragment with loginBody,
 * while the MMKV flags "intentVip" and "pushBuyVip" decide whether the VIP page opens after login.
 */
package com.galrovex.hwkj.ui.login

import androidx.core.content.ContextCompat
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.example.base.browser.BrowserActivity
import com.example.base.common.RxBus
import com.example.base.extensions.onClick
import com.example.base.ui.BaseFragment
import com.example.base.utils.L
import com.example.base.utils.MMKVUtils
import com.galrovex.hwkj.R
import com.galrovex.hwkj.activity.PublicActivity
import com.galrovex.hwkj.databinding.FragmentLoginBinding
import com.galrovex.hwkj.entity.LoginBody
import com.galrovex.hwkj.entity.event.LoginSuccessEvent
import com.galrovex.hwkj.entity.event.TiktokAuthEvent
import com.galrovex.hwkj.manager.LoginGlobalManager
import com.galrovex.hwkj.manager.LoginUtil
import com.galrovex.hwkj.net.ApiFactory
import com.galrovex.hwkj.ui.dialog.TipDialog
import com.galrovex.hwkj.ui.mine.settings.bind.BindPhoneFragment
import com.galrovex.hwkj.ui.mine.vip.VipFragment
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LoginFragment : BaseFragment<FragmentLoginBinding, LoginViewModel>() {

    /**
     * Starts false each time the fragment is created, so the first login attempt always shows the
     * agreement dialog. It becomes true only through the checkbox toggle or a dialog's accept
     * listener, and each of these calls changeAgree afterwards so the icon matches.
     */
    private var isAgree = false
    /**
     * Filled by the WeChat callback, with 3 as the last argument, or by the Douyin new-user
     * branch, with 6, and then handed to BindPhoneFragment. A WeChat result with isNewUser 1
     * passes whatever wxLogin stored last.
     */
    var loginBody: LoginBody? = null

    override fun initView() {
        super.initView()
        setBackColor(R.color.black, R.mipmap.ic_login_close)
    }

    override fun initData() {
        super.initData()
    }

    override fun initListener() {
        super.initListener()
        // 发送验证码点击监听
        binding.tvSendCode.onClick {
            mViewModel.sendCode(binding.edPhone.text.toString())
        }

        // 登录按钮点击事件监听
        binding.loginBtn.onClick {
            // Login runs either at once or from the dialog's accept listener, which also ticks the
            // box. In the dialog case the phone and code fields are read when the user accepts,
            // not when the button was pressed.
            if (!isAgree) {
                // 未勾选同意协议, 显示提示对话框
                val dialog = TipDialog.newInstance("提示", "请阅读并同意《用户协议》和《隐私政策》", "拒绝", "同意")
                dialog.setOnSelectListener {
                    isAgree = true
                    changeAgree()
                    // 执行登录操作
                    mViewModel.login(binding.edPhone.text.toString(), binding.edCode.text.toString())
                }
                dialog.show(childFragmentManager, null)
                // Returning here skips the direct login call below, so declining the dialog sends
                // nothing.
                return@onClick
            }
            // 执行登录操作
            mViewModel.login(binding.edPhone.text.toString(), binding.edCode.text.toString())
        }

        // 微信登录文本点击事件监听
        binding.tvWxLogin.onClick {
            wxLogin()
        }

        // 抖音登录文本点击事件监听
        binding.tvDyLogin.onClick {
            dyLogin()
        }

        // 同意协议文本点击事件监听
        binding.tvAgree.onClick {
            // Tapping the text flips the flag both ways, so a user can also withdraw agreement
            // after giving it.
            isAgree = !isAgree
            changeAgree()
        }

        // 用户协议文本点击事件监听
        binding.tvProtocol.onClick {
            BrowserActivity.start(requireContext(), "用户协议", "http://portal.example/agreement/user.html")
        }

        // 隐私政策文本点击事件监听
        binding.tvPolicy.onClick {
            BrowserActivity.start(requireContext(), "隐私政策", "http://portal.example/agreement/privacy.html")
        }
    }

    override fun initObserve() {
        super.initObserve()

        // 观察计数事件的LiveData
        mViewModel.countLiveEvent.observe(this) {
            // Positive counts show as a greyed, disabled countdown, and zero or below re-enables
            // the button as a resend label. For example, 3 shows "3s" at half opacity, and 0
            // restores full opacity and clicks.
            if (it > 0) {
                // 更新发送按钮文本、禁用状态和透明度
                binding.tvSendCode.text = "${it}s"
                binding.tvSendCode.isEnabled = false
                binding.tvSendCode.alpha = 0.5f
            } else {
                // 恢复发送按钮文本、启用状态和透明度
                binding.tvSendCode.text = "重新发送"
                binding.tvSendCode.isEnabled = true
                binding.tvSendCode.alpha = 1.0f
            }
        }

        // 观察登录事件的LiveData
        mViewModel.loginLiveData.observe(this) {
            // 保存登录信息
            LoginGlobalManager.saveLogin(it)

            // 检查是否有意向购买VIP
            if (MMKVUtils.getBoolean("intentVip") == true) {
                // 清除意向购买VIP标记
                MMKVUtils.put("intentVip", false)
                // 跳转到VIP购买页面
                PublicActivity.start(requireContext(), VipFragment::class.java)
            }

            // 结束当前Activity
            requireActivity().finish()
        }

        // 观察微信登录事件的LiveData
        mViewModel.wxLoginLiveData.observe(this) {
            // Only the value 1 routes to phone binding, and any other value is treated as an
            // existing user. Unlike the phone-login observer, this branch also posts
            // LoginSuccessEvent, and the subscription below answers that event by finishing the
            // activity as well.
            if (it.isNewUser == 1) {
                // 新用户跳转到绑定手机号页面
                PublicActivity.start(requireContext(), BindPhoneFragment::class.java, "smsType" to 2, "loginBody" to loginBody)
            } else {
                // 保存登录信息
                LoginGlobalManager.saveLogin(it)
                // 发送登录成功事件
                RxBus.getDefaultInstance().post(LoginSuccessEvent())
                // 检查是否有意向购买VIP
                if (MMKVUtils.getBoolean("intentVip") == true) {
                    // 清除意向购买VIP标记
                    MMKVUtils.put("intentVip", false)
                    // 跳转到VIP购买页面
                    PublicActivity.start(requireContext(), VipFragment::class.java)
                }

                // 结束当前Activity
                requireActivity().finish()
            }
        }

        // 观察抖音登录事件的LiveData
        mViewModel.dyLoginLiveData.observe(this) {
            // A new Douyin user gets a loginBody built from openId, avatar and nickname, with
            // empty strings for the fields Douyin does not supply.
            if (it.isNewUser == 1) {
                loginBody = LoginBody("0", it.openId, "", "", it.avatar, it.nickname, "", "", 6)
                // 新用户跳转到绑定手机号页面
                PublicActivity.start(requireContext(), BindPhoneFragment::class.java, "smsType" to 2, "loginBody" to loginBody)
            } else {
                // 保存登录信息
                LoginGlobalManager.saveLogin(it)
                // Existing Douyin users finish the activity only after checkUserIsVip fetches the
                // user, so the screen stays open until that request returns.
                checkUserIsVip()
            }
        }

        // 订阅登录成功事件
        val loginSuccess = RxBus.getDefaultInstance().toObservable(LoginSuccessEvent::class.java).subscribe {
            // 结束当前Activity
            requireActivity().finish()
        }

        // 订阅抖音授权事件
        val tiktokAuth = RxBus.getDefaultInstance().toObservable(TiktokAuthEvent::class.java).subscribe {
            // 记录已收到授权码
            L.d("authCode received")
            // 保存抖音登录信息
            mViewModel.saveDouyinLogin(it.authCode!!)
        }

        // 添加订阅
        addDisposable(tiktokAuth)
        // Both subscriptions go through addDisposable so that BaseFragment owns their disposal.
        // The Douyin handler requires a non-null authCode on every TiktokAuthEvent, because it
        // unwraps the code with !!.
        addDisposable(loginSuccess)
    }

    // 检查用户是否为VIP
    private fun checkUserIsVip() {
        // The coroutine runs in GlobalScope and is not cancelled with the fragment. Any exception,
        // including one from requireContext after the fragment detaches, is caught and printed,
        // and the activity then stays open.
        GlobalScope.launch {
            try {
                // 调用API获取用户信息
                val result = ApiFactory.apiService.getUser()
                // When status is false, nothing further happens and the login screen remains.
                if (result.status) {
                    val data = result.data
                    // pushBuyVip opens the VIP page whatever the level is. Otherwise, only vipLv 0
                    // together with intentVip true opens it. For example, with pushBuyVip false,
                    // vipLv 0 and intentVip true, the VIP page starts, intentVip is left
                    // unchanged, and the activity then finishes.
                    if (MMKVUtils.getBoolean("pushBuyVip") == true) {
                        // 如果用户希望推送购买VIP，则跳转到VIP购买页面
                        PublicActivity.start(requireContext(), VipFragment::class.java)
                    } else {
                        if (data.vipLv == 0) {
                            // 如果用户尚未购买VIP
                            if (MMKVUtils.getBoolean("intentVip") == true) {
                                // 如果用户有意向购买VIP，则跳转到VIP购买页面
                                PublicActivity.start(requireContext(), VipFragment::class.java)
                            } else {
                                // 清除意向购买VIP标记
                                MMKVUtils.put("intentVip", false)
                            }
                        } else {
                            // 如果用户已经购买过VIP，则清除意向购买VIP标记
                            MMKVUtils.put("intentVip", false)
                        }
                    }

                    // 结束当前Activity
                    requireActivity().finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // 更改同意协议的图标
    private fun changeAgree(){
        // Only the start drawable of the agreement text changes here, and the flag itself is never
        // modified.
        if (!isAgree){
            val drawable = ContextCompat.getDrawable(requireContext(),R.mipmap.ic_select_false)
            binding.tvAgree.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable,null,null,null)
        }else{
            val drawable = ContextCompat.getDrawable(requireContext(),R.mipmap.ic_select_true)
            binding.tvAgree.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable,null,null,null)
        }
    }

    // 微信登录
    private fun wxLogin() {
        // Both branches run the same callback, one directly and one after the user accepts the
        // dialog. Each field is looked up in the callback map by key, and a missing key yields
        // null for that field.
        if (!isAgree) {
            // 未勾选同意协议, 显示提示对话框
            val dialog = TipDialog.newInstance("提示","请阅读并同意《用户协议》和《隐私政策》","拒绝","同意")
            dialog.setOnSelectListener {
                isAgree = true
                changeAgree()
                // 执行微信登录操作
                LoginUtil.login(requireActivity()) { it ->
                    loginBody = LoginBody(it["gender"], it["openid"], it["province"], it["city"], it["iconurl"],
                        it["name"], it["accesstoken"], it["unionid"], 3)
                    // Only the key names are logged, not the values.
                    L.d("map=${it.keys}")
                    // loginBody was assigned on the line above, so the !! cannot fail at this
                    // point.
                    mViewModel.getThirdPartyLogin(loginBody!!)
                }
            }

            dialog.show(childFragmentManager,null)
        } else {
            // 已勾选同意协议, 执行微信登录操作
            LoginUtil.login(requireActivity()) { it ->
                loginBody = LoginBody(it["gender"], it["openid"], it["province"], it["city"], it["iconurl"],
                    it["name"], it["accesstoken"], it["unionid"], 3)
                L.d("map=${it.keys}")
                mViewModel.getThirdPartyLogin(loginBody!!)
            }
        }
    }

    // 抖音登录
    private fun dyLogin() {
        // Nothing comes back to this method. The Douyin result arrives later as a TiktokAuthEvent
        // handled in initObserve, so that subscription must already exist when authorize is
        // called, and only the "user_info" scope is requested.
        if (!isAgree) {
            // 未勾选同意协议, 显示提示对话框
            val dialog = TipDialog.newInstance("提示","请阅读并同意《用户协议》和《隐私政策》","拒绝","同意")
            dialog.setOnSelectListener {
                isAgree = true
                changeAgree()
                // 创建抖音授权请求
                val dyOpenApi = DouYinOpenApiFactory.create(requireActivity())
                val request = Authorization.Request().apply {
                    scope = "user_info"
                }
                dyOpenApi.authorize(request)
            }

            dialog.show(childFragmentManager,null)
        } else {
            // 已勾选同意协议, 创建抖音授权请求
            val dyOpenApi = DouYinOpenApiFactory.create(requireActivity())
            val request = Authorization.Request().apply {
                scope = "user_info"
            }
            dyOpenApi.authorize(request)
        }
    }
}
