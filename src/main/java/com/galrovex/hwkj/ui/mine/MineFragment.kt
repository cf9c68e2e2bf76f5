/*
 * Drives the "Mine" profile screen: it shows login and VIP status, the cache size and two optional
 * customer-service rows, and sends taps to other screens or to login. Each onResume starts fetches
 * for the user and for config. Their results come back through the LiveData observers set up in
 * initObserve, which store userEntity and sysConfigEntity and redraw the header or toggle rows.
 * The first customer-service tap may need a config fetch first; its observer then stores the
 * result and opens the WeChat chat without a second tap. Login and logout events on RxBus also
 * fetch the user again.
 */
package com.galrovex.hwkj.ui.mine

import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import coil.transform.CircleCropTransformation
import com.example.base.common.RxBus
import com.example.base.extensions.gone
import com.example.base.extensions.onClick
import com.example.base.extensions.setColorFilterRes
import com.example.base.extensions.toast
import com.example.base.extensions.visible
import com.example.base.ui.BaseFragment
import com.galrovex.hwkj.R
import com.galrovex.hwkj.activity.LoginActivity
import com.galrovex.hwkj.activity.PublicActivity
import com.galrovex.hwkj.databinding.FragmentMineBinding
import com.galrovex.hwkj.entity.ShareEntity
import com.galrovex.hwkj.entity.SysConfigEntity
import com.galrovex.hwkj.entity.UserEntity
import com.galrovex.hwkj.entity.event.LoginOutEvent
import com.galrovex.hwkj.entity.event.LoginSuccessEvent
import com.galrovex.hwkj.manager.LoginGlobalManager
import com.galrovex.hwkj.manager.ShareUtils
import com.galrovex.hwkj.manager.UserGlobalManager
import com.galrovex.hwkj.ui.home.create.record.CreateRecordFragment
import com.galrovex.hwkj.ui.mine.about.AboutFragment
import com.galrovex.hwkj.ui.mine.auth.AuthFragment
import com.galrovex.hwkj.ui.mine.feedback.FeedBackFragment
import com.galrovex.hwkj.ui.mine.invite.InviteFragment
import com.galrovex.hwkj.ui.mine.settings.SettingsFragment
import com.galrovex.hwkj.ui.mine.vip.VipFragment
import com.galrovex.hwkj.ui.mine.wallet.WalletFragment
import com.galrovex.hwkj.ui.mine.wxkefu.WxCustomerServiceFragment
import com.galrovex.hwkj.utils.CleanCacheUtil
import com.galrovex.hwkj.utils.UIUtils
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 功能：我的
 */
class MineFragment : BaseFragment<FragmentMineBinding, MineViewModel>() {


    /**
     * After the base setup, makes the background transparent and turns off the home-as-up button.
     */
    override fun initView() {
        super.initView()
        setBackColor(R.color.color_transparent)
        setHomeAsUp(false)
    }

    /**
     * Runs every time the fragment comes back to the foreground, so the cache size and header are
     * refreshed after returning from screens such as Settings or Login.
     */
    override fun onResume() {
        super.onResume()
        binding.tvCacheSize.text = CleanCacheUtil.getTotalCacheSize(requireContext())
        // When logged in, the new user arrives later through the userLiveData observer, which
        // calls initUserInfo. When not logged in, notLogin resets the header straight away.
        if (LoginGlobalManager.isLogin()) {
            //true：表示用户已登录，获取最新用户信息.
            UserGlobalManager.getUser()
        } else { //false：表示用户未登录
            notLogin()
        }
        // Both config requests run whatever the login state. Their observers decide whether each
        // customer-service row is visible.
        mViewModel.sysConfig()
        mViewModel.getSysCustomerServiceConfig()
    }

    override fun initListener() {
        super.initListener()

        //在线客服
        binding.tvCustomerService.onClick {
            // Most of the rows below share this gate: when not logged in, open LoginActivity and
            // return before doing anything else.
            if (!LoginGlobalManager.isLogin()) {
                LoginActivity.start(requireActivity())
                return@onClick
            } else {
                // With no config yet, this only asks for it. The customerServiceLiveData observer
                // then stores it and calls getCustomerService, so the chat opens once the fetch
                // finishes.
                if (sysConfigEntity == null) {
                    mViewModel.getCustomerServiceConfig()
                } else {
                    getCustomerService()
                }
            }
        }
        //在线客服2
        binding.tvCustomerService2.onClick {
            if (!LoginGlobalManager.isLogin()) {
                LoginActivity.start(requireActivity())
                return@onClick
            } else {
               PublicActivity.start(requireActivity(),WxCustomerServiceFragment::class.java)
            }
        }

        //立即登录
        binding.tvLogin.onClick {
            LoginActivity.start(requireActivity())
        }
        //VIP
        binding.tvVip.onClick {
            if (!LoginGlobalManager.isLogin()) {
                LoginActivity.start(requireActivity())
                return@onClick
            } else {
                PublicActivity.start(requireActivity(), VipFragment::class.java)
            }
        }
        //分享
        binding.tvShare.onClick {
            // Sharing needs no login. It builds a fixed title, description and link, with an empty
            // fourth field, and hands them to ShareUtils for WeChat.
            val shareEntity = ShareEntity(
                "好物快剪",
                "短视频创作工具-让带货变得更简单",
                "http://h5.sharehost.example/share.html",
                ""
            )
            ShareUtils.shareUrl(requireActivity(), SHARE_MEDIA.WEIXIN, shareEntity)
        }
        //实名认证
        binding.tvAuth.onClick {//实名认证
            if (!LoginGlobalManager.isLogin()) {
                LoginActivity.start(requireActivity())
                return@onClick
            }
            PublicActivity.start(requireActivity(), AuthFragment::class.java)
        }
        //设置
        binding.tvSetting.onClick {
            if (!LoginGlobalManager.isLogin()) {
                LoginActivity.start(requireActivity())
                return@onClick
            }
            PublicActivity.start(requireActivity(), SettingsFragment::class.java)
        }
        //清除缓存
        binding.tvClear.onClick {
            // The size is read again after a fixed 2000 ms wait, not when cleanup reports it is
            // done, so the label can show a value taken before cleanup finished.
            showDialog()
            CleanCacheUtil.cleanApplicationData()
            binding.tvClear.postDelayed({
                binding.tvCacheSize.text = (CleanCacheUtil.getTotalCacheSize(requireContext()))
                dismissDialog()
            }, 2000)

        }
        //关于好物快剪
        binding.tvAbout.onClick {
            PublicActivity.start(requireActivity(), AboutFragment::class.java)
        }
        //意见反馈
        binding.tvFeedback.onClick {
            if (!LoginGlobalManager.isLogin()) {
                LoginActivity.start(requireActivity())
                return@onClick
            }
            PublicActivity.start(requireActivity(), FeedBackFragment::class.java)
        }
        //创作记录
        binding.tvCreateRecord.onClick {
            if (!LoginGlobalManager.isLogin()) {
                LoginActivity.start(requireActivity())
                return@onClick
            }
            PublicActivity.start(requireActivity(), CreateRecordFragment::class.java)
        }
        //复制用户Id
        binding.tvUserId.onClick {
            // The ID row is made visible only by initUserInfo. If userEntity were null, Kotlin's
            // toString on a null id would copy the text "null".
            UIUtils.copy(requireActivity(), userEntity?.id.toString())
            toast("复制成功")
        }
        //点击头像
        binding.ivAvatar.onClick {
            // Logged-in users go to Settings by tapping the avatar, and guests go to login.
            if (LoginGlobalManager.isLogin()) {
                PublicActivity.start(requireActivity(), SettingsFragment::class.java)
            } else {
                LoginActivity.start(requireActivity())
            }
        }
        //我的钱包
        binding.tvWallet.onClick {
            // Unlike most rows, Wallet has no login gate. memberType is passed as null when no
            // user has been loaded.
            PublicActivity.start(
                requireActivity(),
                WalletFragment::class.java,
                Pair("memberType", userEntity?.memberType)
            )
        }
        //我的邀请
        binding.tvInvite.onClick {
            // Passes the whole cached userEntity, which is null until userLiveData has emitted at
            // least once.
            if (LoginGlobalManager.isLogin()) {
                PublicActivity.start(
                    requireActivity(),
                    InviteFragment::class.java,
                    Pair("userEntity", userEntity)
                )
            } else {
                LoginActivity.start(requireActivity())
            }
        }

    }

    override fun initObserve() {
        super.initObserve()
        // Each user emission replaces the cached userEntity and redraws the logged-in header. The
        // fragment is the lifecycle owner here.
        UserGlobalManager.userLiveData.observe(this) {
            userEntity = it
            initUserInfo()
        }
        mViewModel.sysconfigLiveData.observe(this) {
            // Only the exact string "1" shows the first customer-service row. Any other value
            // hides it.
            if (it.value == "1") {
                //显示
                binding.tvCustomerService.visible()
            } else {
                //不显示
                binding.tvCustomerService.gone()
            }
        }
        // This is the only place sysConfigEntity is set. It is reached after a tap triggered
        // getCustomerServiceConfig, so it goes on to open the chat.
        mViewModel.customerServiceLiveData.observe(this) {
            sysConfigEntity = it
            getCustomerService()
        }
        // Works the same way as the first row, but it uses the separate sys config fetched on
        // every resume and controls the second row.
        mViewModel.sysCustomerServiceLiveData.observe(this) {
            if (it.value == "1") {
                //显示
                binding.tvCustomerService2.visible()
            } else {
                //不显示
                binding.tvCustomerService2.gone()
            }
        }
        // Both logout and login-success only fetch the user again. Nothing here calls notLogin, so
        // the guest header is restored only on the next onResume.
        addDisposable(RxBus.getDefaultInstance()
            .toObservable(LoginOutEvent::class.java)
            .subscribe {
                UserGlobalManager.getUser()
            })
        addDisposable(RxBus.getDefaultInstance()
            .toObservable(LoginSuccessEvent::class.java)
            .subscribe {
                UserGlobalManager.getUser()
            })


    }

    //用户信息
    var userEntity: UserEntity? = null
    /**
     * value is used as the WeChat corpId and remark as the chat URL. It stays null until the first
     * customer-service tap fetches it.
     */
    var sysConfigEntity: SysConfigEntity? = null

    //初始化信息
    private fun initUserInfo() {
        // Switches the header from the guest layout to the logged-in layout, undoing what notLogin
        // hid or showed.
        binding.tvUserId.visible()
        binding.ivVipIcon.visible()
        binding.tvLogin.gone()

        binding.tvNickName.text = userEntity?.nickname
        binding.tvUserId.text = "ID:${userEntity?.id}"
        //头像
        val imageLoader = Coil.imageLoader(binding.ivAvatar.context)
        // The avatar is cropped to a circle, and the default avatar is shown while it loads and if
        // loading fails.
        val request = ImageRequest.Builder(binding.ivAvatar.context)
            .data(userEntity?.avatar)
            .target(binding.ivAvatar)
            .transformations(CircleCropTransformation())
            .scale(Scale.FIT)
            .placeholder(R.mipmap.ic_default_avatar)
            .error(R.mipmap.ic_default_avatar)
            .build()
        imageLoader.enqueue(request)
        //按VIP等级 vipLv 显示
        when (userEntity?.vipLv) {
            0 -> {
                binding.tvVip.visible()
                binding.tvVip.text = "立即开通"
                binding.tvNickName.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_282828
                    )
                )
                binding.tvEndTime.gone()

                binding.ivVipIcon.setColorFilterRes(R.color.color_909090)
            }
            1 -> {
                binding.tvVip.visible()
                binding.tvVip.text = "立即续费"
                binding.tvNickName.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_21cba5
                    )
                )
                //vip到期时间
                binding.tvEndTime.text = "到期时间：${userEntity?.vipEndTimeStr}"
                binding.tvEndTime.visible()
                binding.ivVipIcon.setColorFilterRes(R.color.color_21cba5)
            }
            2 -> {

                binding.tvNickName.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_21cba5
                    )
                )

                // Level 2 is the only case that hides the VIP button. Levels 0 and 1 make it
                // visible again.
                binding.tvVip.gone()
                binding.tvEndTime.visible()
                //vip到期时间
                binding.tvEndTime.text = "到期时间：${userEntity?.vipEndTimeStr}"
                binding.ivVipIcon.setColorFilterRes(R.color.color_21cba5)
            }

        }

    }

    /**
     * Resets the header to the guest state. It sets the VIP button text but leaves its visibility
     * unchanged.
     */
    private fun notLogin() {
        binding.ivAvatar.setImageResource(R.mipmap.ic_default_avatar)
        binding.tvNickName.text = "欢迎登录"
        binding.tvVip.text = "立即开通"
        binding.tvNickName.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            )
        )
        binding.tvUserId.gone()
        binding.tvEndTime.gone()
        binding.ivVipIcon.gone()
        binding.tvLogin.visible()
    }

    /**
     * Checks in order that WeChat is installed and that its supported API level reaches
     * SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT, showing a toast and stopping if either check fails.
     */
    private fun getCustomerService() {
        // 将appid替换为开发者自己的appid
        val wxApi = WXAPIFactory.createWXAPI(requireActivity(), "YOUR_WECHAT_APP_ID")
        if (!wxApi.isWXAppInstalled) {
            toast("您未安装微信")
            return
        }
        // 检查微信版本是否支持客服会话
        if (wxApi.getWXAppSupportAPI() >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
            val req = WXOpenCustomerServiceChat.Req()
            // If no config is loaded, the request is still sent, with corpId and url left unset.
            if (sysConfigEntity != null) {
                // 企业id
                req.corpId = sysConfigEntity?.value
                // 客服URL
                req.url = sysConfigEntity?.remark
            }
            wxApi.sendReq(req)
        } else {
            toast("您当前微信版本不支持客服会话，请升级微信版本")
        }
    }

}
