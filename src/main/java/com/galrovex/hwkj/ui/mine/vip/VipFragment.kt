/*
 * Shows the membership purchase screen: the user's profile and membership state, a list of plans,
 * a list of payment methods, a fixed list of benefits and, when more than twenty exist, an
 * auto-scrolling list of members. initView starts the view model's loads, and the observers in
 * initObserve fill the adapters as results arrive. Buying runs as a chain: the next button checks
 * agreement and creates an order for the selected plan, the order-number observer picks the
 * checked payment method and requests WeChat or Alipay parameters, and those observers hand them
 * to PayUtils. The outcome returns as a PayStatusEvent on RxBus.
 */
package com.galrovex.hwkj.ui.mine.vip

import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import coil.transform.CircleCropTransformation
import com.example.base.browser.BrowserActivity
import com.example.base.common.RxBus
import com.example.base.extensions.gone
import com.example.base.extensions.onClick
import com.example.base.extensions.setColorFilterRes
import com.example.base.extensions.toast
import com.example.base.extensions.visible
import com.example.base.ui.BaseFragment
import com.galrovex.hwkj.R
import com.galrovex.hwkj.activity.PublicActivity
import com.galrovex.hwkj.common.PayStatusEnum
import com.galrovex.hwkj.databinding.FragmentVipBinding
import com.galrovex.hwkj.entity.MealEntity
import com.galrovex.hwkj.entity.ProfitEntity
import com.galrovex.hwkj.entity.UserEntity
import com.galrovex.hwkj.entity.VipMemberEntity
import com.galrovex.hwkj.entity.event.PayStatusEvent
import com.galrovex.hwkj.manager.UserGlobalManager
import com.galrovex.hwkj.ui.dialog.TipDialog
import com.galrovex.hwkj.ui.mine.settings.invite.AddInviteFragment
import com.galrovex.hwkj.ui.mine.vip.record.VipRecordFragment
import com.galrovex.hwkj.utils.pay.PayUtils

class VipFragment : BaseFragment<FragmentVipBinding, VipViewModel>(), MealAdapter.OnItemClick {

    /**
     * 是否同意协议
     */
    private var isAgree: Boolean = false

    private val mealAdapter: MealAdapter by lazy { MealAdapter() }
    private val payAdapter: PayAdapter by lazy { PayAdapter() }
    private val profitAdapter: ProfitAdapter by lazy { ProfitAdapter() }
    /**
     * Backs the auto-scrolling adapter; each delivery of more than twenty members is appended to
     * it rather than replacing it.
     */
    private var mList: ArrayList<VipMemberEntity> = arrayListOf()
    private var autoPollAdapter: AutoPollAdapter? = null


    /**
     * The plan whose id createOrder sends; it is null until a plan with recommend == 1 loads or
     * the user taps a plan, and while it is null the next button does nothing.
     */
    var mealEntity: MealEntity? = null
    /**
     * Records the code of the checked payment method each time an order number arrives.
     */
    var paymentCode = ""


    override fun initView() {
        super.initView()
        binding.mRecyclerView.adapter = mealAdapter
        binding.payListView.adapter = payAdapter
        binding.profitListView.adapter = profitAdapter
        mealAdapter.setOnItemClick(this)

        // The three loads are independent; each result reaches the screen through its own observer
        // in initObserve.
        mViewModel.mealList()
        mViewModel.paymentList()
        mViewModel.getVipMemberList()

    }

    override fun initData() {
        super.initData()
        profitAdapter.setList(ProfitEntity.initProfit())
    }

    override fun initListener() {
        super.initListener()

        binding.tvBuyRecord.onClick { PublicActivity.start(requireContext(), VipRecordFragment::class.java) }
        //会员服务协议
        binding.tvProtocol.onClick {
            BrowserActivity.start(
                requireContext(),
                "会员服务协议",
                "http://app.example/agreement/vipServer.html",
                false
            )
        }
        //用户协议
        binding.tvUserAgreement.onClick {
            BrowserActivity.start(
                requireContext(),
                "用户协议",
                "http://app.example/agreement/user.html",
                false
            )
        }
        // 是否同意
        binding.tvAgree.onClick {
            this.isAgree = !this.isAgree
            changeAgree()
        }
        // 下一步
        binding.nextBtn.onClick {
            createOrder()
        }


    }

    override fun initObserve() {
        super.initObserve()
        // 用户信息
        UserGlobalManager.userLiveData.observe(this) {
            // The !! means a null user posted to userLiveData throws here.
            initUser(it!!)
        }
        // 滚动列表
        mViewModel.vipMemberListLiveData.observe(this) {
            if (it!!.isNotEmpty()) {
                // Example: 15 members hide the view, while 25 members are appended to mList, a new
                // AutoPollAdapter is built over it and polling starts.
                if (it.size > 20) {
                    binding.autoPollRecyclerView.visible()
                    mList?.let { list ->
                        list.addAll(it)
                    }
                    autoPollAdapter = AutoPollAdapter(requireContext(), mList!!)
                    binding.autoPollRecyclerView.adapter = autoPollAdapter
                    binding.autoPollRecyclerView.startPolling()

                } else binding.autoPollRecyclerView.gone()

            } else binding.autoPollRecyclerView.gone()
        }
        // 套餐列表
        mViewModel.mealListLiveData.observe(this) {
            // Every plan with recommend == 1 is checked and becomes mealEntity; if several are
            // recommended the last one wins, and if none is, mealEntity keeps its previous value.
            it.forEachIndexed { index, mealEntity ->
                if (mealEntity.recommend == 1) {
                    this.mealEntity = mealEntity
                    mealEntity.check = true
                }
            }

            mealAdapter.setList(it)
        }
        // 支付方式
        mViewModel.paymentLiveData.observe(this) {
            // The first method is preselected; addData appends to whatever the adapter already
            // holds.
            it!!.forEachIndexed { index, paymentEntity ->
                if (index == 0) paymentEntity.check = true
            }
            payAdapter.addData(it)
        }
        //支付订单号
        mViewModel.paySnLiveData.observe(this) {
            // Each checked method triggers a request: wechat_app asks for WeChat parameters,
            // alipay_app for Alipay parameters, and any other code only updates paymentCode.
            payAdapter.data.forEach { payment ->
                if (payment.check) {
                    paymentCode = payment.paymentCode
                    if (payment.paymentCode == "wechat_app") mViewModel.wxPay(
                        it?.paySn.toString(),
                        payment.paymentCode
                    )
                    else if (payment.paymentCode == "alipay_app") mViewModel.aliPay(
                        it?.paySn.toString(),
                        payment.paymentCode
                    )
                }
            }
        }
        // 无上级
        mViewModel.noSuperiorLiveData.observe(this) {
            // Shown when the view model reports that no superior invite code is bound.
            noSuperior()
        }
        //支付宝支付
        mViewModel.aliPayLiveData.observe(this) {
            PayUtils.toAliPay(requireActivity(), it!!, "")
        }
        //微信支付
        mViewModel.wxPayLiveData.observe(this) {
            PayUtils.toWXPay(requireActivity(), it!!)
        }

        // The subscription is registered through addDisposable; only PAY_SUCCESS reloads the plans
        // and the user, while cancel and every other status show the same cancel toast.
        RxBus.defaultInstance.toObservable(PayStatusEvent::class.java)
            .subscribe {
                when (it.payStatus) {
                    PayStatusEnum.PAY_SUCCESS -> {
                        mViewModel.mealList()
                        UserGlobalManager.getUser()
                        toast("支付成功")
                    }
                    PayStatusEnum.PAY_CANCEL -> toast("支付取消")
                    else -> {
                        toast("支付取消")
                    }
                }
            }.also { addDisposable(it) }

    }


    /**
     * 无上级邀请码提示
     */
    private fun noSuperior() {
        TipDialog.newInstance(
            "温馨提示",
            "您未绑定上级邀请码，前往绑定",
            "取消",
            "确定"
        )
            .apply {
                setOnSelectListener {
                    // Opens AddInviteFragment with the extra pair createOrder = "1".
                    PublicActivity.start(
                        requireContext(),
                        AddInviteFragment::class.java,
                        Pair("createOrder", "1")
                    )
                }
            }
            .show(childFragmentManager, null)
    }

    private fun initUser(userEntity: UserEntity) {
        binding.ivVipIcon.visible()
        binding.tvNickName.text = userEntity.nickname
        val imageLoader = Coil.imageLoader(binding.ivAvatar.context)
        val request = ImageRequest.Builder(binding.ivAvatar.context)
            .data(userEntity.avatar)
            .target(binding.ivAvatar)
            .transformations(CircleCropTransformation())
            .scale(Scale.FIT)
            .placeholder(R.mipmap.ic_default_avatar)
            .error(R.mipmap.ic_default_avatar)
            .build()
        imageLoader.enqueue(request)
        // vipLv 0 is shown as no membership, with a grey icon and a notice; any other level shows
        // the end time in the accent color.
        if (userEntity.vipLv == 0) {
            binding.tvNickName.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_282828))
            binding.tvTime.text = "尚未开通会员，无法享受会员权益"
            binding.ivVipIcon.setColorFilterRes(R.color.color_909090)
        } else {
            binding.tvNickName.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_21cba5))
            binding.tvTime.text = "会员到期时间：${userEntity.vipEndTimeStr}"
            binding.ivVipIcon.setColorFilterRes(R.color.color_21cba5)
        }
    }

    /**
     * 同意
     */
    private fun changeAgree() {
        // Only the start drawable changes, so after every toggle the checkbox image matches
        // isAgree.
        if (!isAgree) {
            binding.tvAgree.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), R.mipmap.ic_select_false),
                null,
                null,
                null
            )
        } else {
            binding.tvAgree.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), R.mipmap.ic_select_true),
                null,
                null,
                null
            )
        }
    }

    /**
     * 创建订单
     */
    private fun createOrder() {

        // Without agreement a dialog asks for it; accepting sets isAgree, updates the checkbox and
        // places the order in one step. Both branches pass an empty second argument.
        if (!isAgree) {
            TipDialog.newInstance("提示", "请阅读并同意《会员服务协议》和《用户协议》", "拒绝", "同意", true)
                .apply {
                    setOnSelectListener {
                        isAgree = true
                        changeAgree()
                        // this@VipFragment is needed because inside apply the receiver is the
                        // dialog.
                        this@VipFragment.mealEntity?.let {
                            mViewModel.createOrder(it.id, "")
                        }
                    }
                }.show(childFragmentManager, null)
        } else {
            this.mealEntity?.let {
                mViewModel.createOrder(it.id, "")
            }

        }
    }


    override fun onResume() {
        super.onResume()
        // Requests the user again on each resume, for example after returning from payment or from
        // binding an invite code.
        UserGlobalManager.getUser()
    }


    /**
     * Called by MealAdapter with the tapped position; any exception from getItem is caught and
     * printed, leaving the previous mealEntity in place.
     */
    override fun onResult(position: Int) {
        try {
            mealEntity = mealAdapter.getItem(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
