/*
 * Shows and changes which third-party accounts the user has linked: an Alipay and a WeChat payout
 * account, plus Douyin and Kuaishou authorizations. initData asks the view model for the
 * bound-account list and both authorization statuses, and the observers render each result into
 * its card. Every click either starts a bind or authorize flow or opens a confirm dialog for
 * unbinding. Each action's result LiveData does not draw anything itself; it triggers a fresh
 * status or list fetch, and that fetch's observer redraws the card. The two entity fields hold the
 * last rendered status so the click handlers can pick their branch.
 */
package com.galrovex.hwkj.ui.mine.auth

import coil.load
import coil.size.Scale
import coil.transform.CircleCropTransformation

import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.example.base.common.RxBus
import com.example.base.extensions.gone
import com.example.base.extensions.onClick
import com.example.base.ui.BaseFragment
import com.example.base.utils.L
import com.galrovex.hwkj.R
import com.galrovex.hwkj.activity.PublicActivity
import com.galrovex.hwkj.databinding.FragmentAuthBinding
import com.galrovex.hwkj.entity.LoginBody
import com.galrovex.hwkj.entity.TiktokAuthEntity
import com.galrovex.hwkj.entity.event.EmpowerEvent
import com.galrovex.hwkj.entity.event.TiktokAuthEvent
import com.galrovex.hwkj.manager.LoginUtil
import com.galrovex.hwkj.ui.dialog.TipDialog
import com.galrovex.hwkj.ui.mine.wallet.aliauth.AliBindFragment

class AuthFragment : BaseFragment<FragmentAuthBinding, AuthViewModel>() {

    /**
     * Last Douyin status from tiktokAuthLiveData. While it is null or has a status outside 0–2,
     * tapping the Douyin card does nothing.
     */
    var tiktokAuthEntity: TiktokAuthEntity? = null
    var ksAuthEntity: TiktokAuthEntity? = null

    override fun initData() {
        super.initData()
        mViewModel.getMemberbankList()
        mViewModel.getTiktokCheckUserAuth()
        mViewModel.getKusishouCheckUserAuth()
    }

    override fun initListener() {
        super.initListener()

        // Always opens the bind screen, whether or not an account is already bound.
        binding.aliLayout.onClick {
            PublicActivity.start(requireContext(), AliBindFragment::class.java)
        }

        binding.tvAliNickName.onClick {
            // Compares against the label that the bindListLiveData observer writes for a type-1
            // entry, so the unbind dialog is offered only after the list has reported a bound
            // Alipay account.
            if (binding.tvAliNickName.text.toString() == "已绑定") {
                relieveDialog(1)
            }
        }

        binding.wxLayout.onClick {
            // Compares against the label the relieveLiveData observer writes after unbinding
            // WeChat. Any other label, including a nickname, leads to the unbind dialog.
            if (binding.tvWxNickName.text.toString() == "未绑定") {
                wxAuth()
            } else {
                relieveDialog(2)
            }
        }

        // authStatus: 0 = not authorized, 1 = authorized, 2 = expired
        binding.tiktokAuthLayout.onClick {
            if (tiktokAuthEntity?.authStatus == 0 || tiktokAuthEntity?.authStatus == 2) {
                // This only sends the authorization request. The code that comes back reaches this
                // fragment through the TiktokAuthEvent subscription in initObserve, which forwards
                // it to tiktokAuth.
                val api = DouYinOpenApiFactory.create(requireActivity())
                val request = Authorization.Request()
                request.scope = "user_info"
                api.authorize(request)
            } else if (tiktokAuthEntity?.authStatus == 1) {
                unTiktokAuth(1)
            }
        }


        binding.ksAuthLayout.onClick {
            if (ksAuthEntity?.authStatus == 0 || ksAuthEntity?.authStatus == 2) {
                // The callback's code goes straight to ksAuth. The ksAuthStatusLiveData observer
                // then re-fetches the status, and that fetch redraws the card.
                LoginUtil.ksLogin(requireActivity()) { code ->
                    L.d("code=$code")
                    mViewModel.ksAuth(code)
                }
            } else if (ksAuthEntity?.authStatus == 1) {
                // Reuses the Douyin unbind dialog with type 2, which it maps to unbind code 7.
                unTiktokAuth(2)
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.tiktokAuthLiveData.observe(this) { tiktokAuthEntity ->
            this.tiktokAuthEntity = tiktokAuthEntity
            // A null entity or an unknown status leaves the card as it was. Statuses 1 and 2
            // render identically apart from the status text.
            if (tiktokAuthEntity?.authStatus == 0) {
                binding.ivTiktokAvatar.setImageResource(R.mipmap.ic_dy_login)
                binding.tvTiktokNickName.text = "抖音"
                binding.tvTiktokAuthStatus.text = "未授权(点击授权)"
                binding.tvAuthTime.gone()
            } else if (tiktokAuthEntity?.authStatus == 1) {
                // Uses the cached field, which was just assigned from the emitted value.
                binding.ivTiktokAvatar.load(this.tiktokAuthEntity?.avatar) {
                    transformations(CircleCropTransformation())
                    scale(Scale.FILL)
                }
                binding.tvTiktokNickName.text = this.tiktokAuthEntity?.nickname
                binding.tvTiktokAuthStatus.text = "已授权(点击解绑)"
                binding.tvAuthTime.gone()
            } else if (tiktokAuthEntity?.authStatus == 2) {
                binding.ivTiktokAvatar.load(this.tiktokAuthEntity?.avatar) {
                    transformations(CircleCropTransformation())
                    scale(Scale.FILL)
                }
                binding.tvTiktokNickName.text = this.tiktokAuthEntity?.nickname
                binding.tvTiktokAuthStatus.text = "已过期(重新授权)"
                binding.tvAuthTime.gone()
            }
        }

        // These three observers ignore their payload and only re-fetch the matching status or
        // list, so the card always reflects a fresh server read.
        mViewModel.ksAuthStatusLiveData.observe(this) {
            mViewModel.getKusishouCheckUserAuth()
        }

        mViewModel.authStatusLiveData.observe(this) {
            mViewModel.getTiktokCheckUserAuth()
        }

        mViewModel.wxAuthLiveData.observe(this) {
            mViewModel.getMemberbankList()
        }

        // memberbankType: 1 = Alipay, otherwise WeChat
        mViewModel.bindListLiveData.observe(this) {
            // Every entry with type 1 sets the Alipay label; each other entry overwrites the
            // WeChat nickname and avatar, so with several such entries the last one wins. An
            // absent type is not reset here; only the relieveLiveData observer clears labels.
            it.forEach {
                if (it.memberbankType == 1) {
                    binding.tvAliNickName.text = "已绑定"
                } else {
                    binding.tvWxNickName.text = it.memberNickname
                    binding.ivWxAvatar.load(it.memberAvatar) {
                        transformations(CircleCropTransformation())
                        scale(Scale.FILL)
                    }
                }
            }
        }
        mViewModel.relieveLiveData.observe(this) {
            // 1 clears the Alipay label and any other value clears WeChat, matching the types
            // relieveDialog passes. The list is re-fetched afterwards, which only sets labels, so
            // the cleared text stays unless the server still reports the account.
            if (it == 1) {
                binding.tvAliNickName.text = "未绑定"
            } else {
                binding.tvWxNickName.text = "未绑定"
                binding.ivWxAvatar.load("")
            }
            mViewModel.getMemberbankList()
        }


        mViewModel.ksAuthLiveData.observe(this) { ksAuthEntity ->
            this.ksAuthEntity = ksAuthEntity
            if (ksAuthEntity?.authStatus == 0) {
                // This branch, unlike the Douyin one, loads the placeholder through the image
                // loader with the circle crop.
                binding.ivKsAvatar.load(R.mipmap.ic_ks_login) {
                    transformations(CircleCropTransformation())
                    scale(Scale.FILL)
                }
                binding.tvKsNickName.text = "快手"
                binding.tvKsAuthStatus.text = "未授权(点击授权)"
                binding.tvKsAuthTime.gone()
            } else if (ksAuthEntity?.authStatus == 1) {
                binding.ivKsAvatar.load(this.ksAuthEntity?.avatar) {
                    transformations(CircleCropTransformation())
                    scale(Scale.FILL)
                }
                binding.tvKsNickName.text = this.ksAuthEntity?.nickname
                binding.tvKsAuthStatus.text = "已授权(点击解绑)"
                binding.tvKsAuthTime.gone()
            } else if (ksAuthEntity?.authStatus == 2) {
                binding.ivKsAvatar.load(this.ksAuthEntity?.avatar) {
                    transformations(CircleCropTransformation())
                    scale(Scale.FILL)
                }
                binding.tvKsNickName.text = this.ksAuthEntity?.nickname
                binding.tvKsAuthStatus.text = "已过期(重新授权)"
                binding.tvKsAuthTime.gone()
            }
        }

        // 6 = Douyin unbound, 7 = Kuaishou unbound
        mViewModel.unAuthLiveData.observe(this) {
            // These match the codes unTiktokAuth sends. Other values trigger no refresh.
            if (it == 6) {
                mViewModel.getTiktokCheckUserAuth()
            } else if (it == 7) {
                mViewModel.getKusishouCheckUserAuth()
            }
        }

        addDisposable(RxBus.defaultInstance.toObservable(TiktokAuthEvent::class.java).subscribe {
            // This subscription is the only place a Douyin auth code reaches tiktokAuth.
            mViewModel.tiktokAuth(it.authCode!!)
        })

        addDisposable(RxBus.defaultInstance.toObservable(EmpowerEvent::class.java).subscribe {
            mViewModel.getMemberbankList()
        })
    }

    private fun wxAuth() {
        // Builds the request positionally from the login result's keys, with a fixed last argument
        // of 3. A successful save emits on wxAuthLiveData, which reloads the list.
        LoginUtil.login(requireActivity()) { params ->
            val loginBody = LoginBody(
                params["gender"],
                params["openid"],
                params["province"],
                params["city"],
                params["iconurl"],
                params["name"],
                params["accesstoken"],
                params["unionid"],
                3
            )
            mViewModel.saveMemberbank(loginBody)
        }
    }

    private fun relieveDialog(type: Int) {
        // Type 1 selects the Alipay text and any other value the WeChat text. Confirming passes
        // the same type on to relieveMemberbank.
        val tipDialog = TipDialog.newInstance(
            "温馨提示",
            if (type == 1) getString(R.string.relieve_ali_content) else getString(R.string.relieve_wx_content),
            "取消",
            "确定"
        )
        tipDialog.setOnSelectListener {
            mViewModel.relieveMemberbank(type)
        }
        tipDialog.show(childFragmentManager, null)
    }

    private fun unTiktokAuth(type: Int) {
        val tipDialog = TipDialog.newInstance(
            "温馨提示",
            if (type == 1) getString(R.string.un_tiktok_auth_content) else
                getString(R.string.un_ks_auth_content),
            "取消",
            getString(R.string.un_tiktok_auth_ok)
        )
        tipDialog.setOnSelectListener {
            // Maps dialog type 1 to code 6 and anything else to 7. The unAuthLiveData observer
            // uses these same codes to choose which status to refresh.
            if (type == 1) {
                mViewModel.unbindAuth(6)
            } else {
                mViewModel.unbindAuth(7)
            }
        }
        tipDialog.show(childFragmentManager, null)
    }

}
