/*
 * Drives a phone-number screen for three cases chosen from the fragment arguments: changing an
 * existing number, binding a number to an account that has none, and binding a number during
 * third-party login. The send-code and next buttons pass the typed phone and code to the view
 * model. Its live data then starts a resend countdown, closes the activity after a change or first
 * bind, and stores the login when smsType is 2. Each argument is read lazily and only once.
 */
package com.galrovex.hwkj.ui.mine.settings.bind

import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.example.base.common.RxBus
import com.example.base.extensions.onClick
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.example.base.utils.MMKVUtils
import com.galrovex.hwkj.activity.PublicActivity
import com.galrovex.hwkj.databinding.FragmentBindPhoneBinding
import com.galrovex.hwkj.entity.LoginBody
import com.galrovex.hwkj.entity.event.BindPhoneEvent
import com.galrovex.hwkj.entity.event.LoginOutEvent
import com.galrovex.hwkj.entity.event.LoginSuccessEvent
import com.galrovex.hwkj.manager.LoginGlobalManager
import com.galrovex.hwkj.ui.mine.vip.VipFragment

class BindPhoneFragment  : BaseFragment<FragmentBindPhoneBinding, BindPhoneViewModel>(){

  private val oldCode by lazy { arguments?.getString("oldCode") }
  /**
   * API 33 added the typed getParcelable overload, so older devices fall back to the deprecated
   * one.
   */
  private val loginBody by lazy { if (Build.VERSION.SDK_INT >= 33) arguments?.getParcelable("loginBody", LoginBody::class.java)else arguments?.getParcelable<LoginBody>("loginBody") }
  /**
   * This is null only when there are no arguments; a missing key gives 0, so toString below then
   * sends "0".
   */
  private val smsType by lazy { arguments?.getInt("smsType") }
  override fun initView() {
    super.initView()
  }

  override fun initData() {
    super.initData()
  }

  override fun initListener() {
    super.initListener()

    binding.tvSendCode.onClick{
      // This repeats the next button's oldCode test: the change flow uses sendCode and every other
      // case uses bindSendCode.
      if(!TextUtils.isEmpty(oldCode)) {
        mViewModel.sendCode(binding.edPhone.text.toString(),smsType.toString())
      }else{
        mViewModel.bindSendCode(binding.edPhone.text.toString(),smsType.toString())
      }
    }

    binding.nextBtn.onClick{

      // A non-empty oldCode selects the change-number flow; without it and without loginBody, an
      // account that has no phone yet binds one (opened from Settings).
      if(!TextUtils.isEmpty(oldCode)){
        //修改手机号
        mViewModel.updateMobile(binding.edCode.text.toString(), binding.edPhone.text.toString(),oldCode!!)
      }else if(loginBody==null){
        //首次绑定手机号
        mViewModel.updateMobile(binding.edCode.text.toString(), binding.edPhone.text.toString(),"")
      }else {
        //绑定手机号
        mViewModel.getThirdPartyLogin(binding.edPhone.text.toString(),binding.edCode.text.toString(),loginBody!!)
      }
    }
  }

  override fun initObserve() {
    super.initObserve()

    // Each sendLiveData emission starts the view model's timer, and the button state then follows
    // countLiveEvent.
    mViewModel.sendLiveData.observe(this, Observer {
      mViewModel.startTimer()
    })
    mViewModel.countLiveEvent.observe(this, Observer {
      // A value of 30 shows "30s" and disables the button at half opacity; zero or less re-enables
      // it.
      if (it > 0) {
        binding.tvSendCode.apply {
          text = "${it}s"
          isEnabled = false
          alpha = 0.5f
        }
      } else {
        binding.tvSendCode.apply {
          text = "重新发送"
          isEnabled = true
          alpha = 1f
        }
      }
    })
    mViewModel.changePhoneLiveData.observe(this, Observer {
      if(TextUtils.isEmpty(oldCode)){
        // A first bind tells Settings, which closes too.
        RxBus.defaultInstance.post(BindPhoneEvent())
        requireActivity().finish()
        return@Observer
      }
      // After a number change, the session is logged out and LoginOutEvent is posted before the
      // activity closes.
      toast("修改成功")
      LoginGlobalManager.logout()
      RxBus.defaultInstance.post(LoginOutEvent())
      requireActivity().finish()
    })

    mViewModel.loginLiveData.observe(this,{

      // A login with any other smsType, or a null one, is ignored, and the screen stays open.
      if(smsType!=null&&smsType==2){
        LoginGlobalManager.saveLogin(it!!)
        //登录成功
        RxBus.defaultInstance.post(LoginSuccessEvent())
        // The intentVip flag is cleared before VipFragment opens, so the redirect happens only
        // once.
        if (MMKVUtils.getBoolean("intentVip") == true) {
          MMKVUtils.put("intentVip", false)
          PublicActivity.start(requireContext(),VipFragment::class.java)
        }
        requireActivity().finish()
      }
    })
  }

}
