/*
 * Builds the about screen: it loads a config flag through the view model and wires taps to an
 * update check, agreement pages, clipboard copies and a WeChat customer-service chat. The service
 * row is made visible only when the flag's value is "1". The first tap on it requests the
 * customer-service config. The observer then caches that entity in sysConfigEntity and opens the
 * chat, so later taps reuse the cached corpId and url without another request.
 */
package com.galrovex.hwkj.ui.mine.about

import com.example.base.browser.BrowserActivity
import com.example.base.extensions.toast
import com.example.base.extensions.onClick
import com.example.base.extensions.visible
import com.example.base.ui.BaseFragment
import com.galrovex.hwkj.common.AppUpdate
import com.galrovex.hwkj.databinding.FragmentAboutBinding
import com.galrovex.hwkj.entity.SysConfigEntity
import com.galrovex.hwkj.utils.UIUtils
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class AboutFragment : BaseFragment<FragmentAboutBinding, AboutViewModel>() {
    /**
     * Null until the customer-service config arrives; the service-row click handler checks it to
     * decide between fetching and opening the chat directly.
     */
    var sysConfigEntity: SysConfigEntity? = null
    override fun initView() {
        super.initView()
    }

    override fun initData() {
        super.initData()
        mViewModel.sysConfig()
        binding.tvAppVersion.text = "v1.5.0"
    }

    override fun initListener() {
        super.initListener()
        binding.serviceLayout.onClick {
            if (sysConfigEntity == null) {
                mViewModel.getCustomerServiceConfig()
            } else {
                getCustomerService()
            }
        }
        binding.tvCheckVersion.onClick {
            AppUpdate.checkUpdate(this, true)
        }
        binding.tvAgreement.onClick {
            BrowserActivity.start(requireActivity(), "用户协议","http://app.vendor.example/agreement/user.html")
        }
        binding.tvPrivacy.onClick {
            BrowserActivity.start(requireActivity(), "隐私政策","http://app.vendor.example/agreement/privacy.html")
        }
        binding.tvMemberAgreement.onClick {
            BrowserActivity.start(requireActivity(), "会员服务协议","http://app.vendor.example/agreement/vipServer.html")
        }
        // This row and the one below copy the same address to the clipboard.
        binding.shfwLayout.onClick {
            UIUtils.copy(requireContext(),"support@vendor.example")
            toast("复制成功")
        }
        binding.swdjLayout.onClick {
            UIUtils.copy(requireContext(),"support@vendor.example")
            toast("复制成功")
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.sysconfigLiveData.observe(this) {
            // Any value other than "1" leaves the row's visibility unchanged.
            if (it.value == "1") {
                binding.serviceLayout.visible()
            }
        }
        mViewModel.customerServiceLiveData.observe(this) {
            // Caching the entity here makes the next tap skip the fetch and go straight to
            // getCustomerService.
            sysConfigEntity = it
            getCustomerService()
        }
    }

    private fun getCustomerService() {
        val wxapi = WXAPIFactory.createWXAPI(requireActivity(), "YOUR_WECHAT_APP_ID")
        // Without WeChat installed, the method stops after the toast and sends no request.
        if (!wxapi.isWXAppInstalled) {
            toast("您未安装微信")
            return
        }
        // Minimum WeChat API level that supports customer service chat
        if (wxapi.wxAppSupportAPI >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
            val req = WXOpenCustomerServiceChat.Req()
            // The corpId comes from the entity's value and the chat url from its remark.
            req.corpId = sysConfigEntity?.value
            req.url = sysConfigEntity?.remark
            wxapi.sendReq(req)
        } else {
            toast("您当前微信版本不支持客服会话，请升级微信版本")
        }
    }
}
