/*
 * Runs the package purchase screen. loadData attaches the two adapters and starts three requests
 * whose results are posted into PurchaseViewModel LiveData. observeViewModel feeds those values
 * into the adapters and rebuilds the auto-scrolling member list. A package choice travels from
 * PurchaseAdapter through onItemSelect into selectedMeal. The agreement row flips agreementChecked
 * and redraws its icon. Login state is refreshed on every PayStatusEvent and on every resume, and
 * member polling stops in onPause and restarts in onResume once an adapter exists.
 */
package com.galrovex.hwkj.ui.home.ai.purchase

import androidx.core.content.ContextCompat
import com.example.base.common.RxBus
import com.example.base.extensions.onClick
import com.example.base.ui.BaseFragment
import com.galrovex.hwkj.databinding.FragmentPurchaseBinding
import com.galrovex.hwkj.entity.MealEntity
import com.galrovex.hwkj.entity.UserEntity
import com.galrovex.hwkj.entity.VipMemberEntity
import com.galrovex.hwkj.entity.event.PayStatusEvent
import com.galrovex.hwkj.manager.UserGlobalManager
import com.galrovex.hwkj.net.ApiFactory
import com.galrovex.hwkj.ui.mine.vip.AutoPollAdapter
import com.galrovex.hwkj.ui.mine.vip.PayAdapter
import com.galrovex.hwkj.utils.AnimatorHolder

class PurchaseFragment : BaseFragment<FragmentPurchaseBinding, PurchaseViewModel>(),
    PurchaseAdapter.OnItemSelectListener {

    /**
     * 选中的充值套餐
     */
    var selectedMeal: MealEntity? = null

    /**
     * 用户是否同意协议
     */
    var agreementChecked: Boolean = false

    var animatorHolder: AnimatorHolder? = null

    val payAdapter by lazy {
        PayAdapter()
    }
    val vipMembers = ArrayList<VipMemberEntity>()
    var autoPollAdapter: AutoPollAdapter? = null

    /**
     * 用户信息
     */
    var user: UserEntity? = null

    /**
     * Holds the latest id delivered by either orderId or createOrderResult, whichever was posted
     * last.
     */
    var pendingOrderId: String? = null

    val purchaseAdapter by lazy {
        PurchaseAdapter()
    }

    companion object {
        const val initialSelection = 0
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // user mirrors the shared login state and changes whenever UserGlobalManager posts, including
        // after the refresh calls below.
        UserGlobalManager.userLiveData.observe(this) {
            user = it
        }

        // Each emission replaces vipMembers' contents and builds a fresh AutoPollAdapter; onResume
        // needs that non-null adapter before it restarts polling.
        viewModel!!.vipMemberList.observe(this) {
            vipMembers.clear()
            vipMembers.addAll(it)
            autoPollAdapter = AutoPollAdapter(requireContext(), vipMembers)
            binding!!.bulletinView.adapter = autoPollAdapter
            binding!!.bulletinView.startPolling()
        }

        viewModel!!.mealList.observe(this) {
            purchaseAdapter.setList(it)
        }

        viewModel!!.paymentList.observe(this) {
            payAdapter.setList(it)
        }

        viewModel!!.orderId.observe(this) {
            pendingOrderId = it
        }

        viewModel!!.weChatPayInfo.observe(this) {
        }

        viewModel!!.createOrderResult.observe(this) {
            pendingOrderId = it.paySn
        }

        // 监听支付结果
        val disposable = RxBus.getDefaultInstance().toObservable(PayStatusEvent::class.java)
            .subscribe {
                UserGlobalManager.getUser()
            }
        addDisposable(disposable)
    }

    /**
     * The position comes from PurchaseAdapter's click handler, so selectedMeal stays null until
     * the user taps a row.
     */
    override fun onItemSelect(position: Int) {
        selectedMeal = purchaseAdapter.getItem(position)
    }

    override fun initListeners() {
        super.initListeners()

        // Without this link, taps still change the highlighted row but selectedMeal never updates.
        purchaseAdapter.listener = this

        binding!!.tvAlert.onClick {
            requireActivity().finish()
        }

        binding!!.tvSjyh.onClick {
            // Flipping the flag and redrawing right after keeps the icon in step with
            // agreementChecked.
            agreementChecked = !agreementChecked
            updateAgreementIcon()
        }

        binding!!.tvHwyw.onClick {
        }

        binding!!.tvWybf.onClick {
        }

        binding!!.tvXtgf.onClick {
        }
    }

    /**
     * The meal and payment requests post any error message to toast, while the member request
     * ignores failures. Results arrive through postValue, so they reach the observers as later
     * main-thread work. The adapters are attached to rvBanner and rvBoughtList at the end of this method.
     */
    override fun loadData() {
        super.loadData()
        val model = viewModel!!
        model.showLoading()
        model.launch({
            model.mealList.postValue(ApiFactory.apiService.mealList().data)
        }, {
            model.toast.postValue(it.message)
        })
        model.showLoading()
        model.launch({
            model.paymentList.postValue(ApiFactory.apiService.paymentList("android").data)
        }, {
            model.toast.postValue(it.message)
        })
        model.launch({
            model.vipMemberList.postValue(ApiFactory.apiService.getVipMemberList().data)
        }, { })
        binding!!.rvBanner.adapter = purchaseAdapter
        binding!!.rvBoughtList.adapter = payAdapter
    }

    /**
     * 更新协议对勾图标
     */
    fun updateAgreementIcon() {
        // false selects the unchecked drawable, true the checked one; only the start drawable is
        // replaced and the other three are cleared to null.
        if (!agreementChecked) {
            // 未勾选图标
            val mDrawable = ContextCompat.getDrawable(requireContext(), 2131624051)
            // 设置图标
            binding!!.tvSjyh.setCompoundDrawablesRelativeWithIntrinsicBounds(
                mDrawable,
                null,
                null,
                null
            )
        } else {
            // 已勾选图标
            val mDrawable = ContextCompat.getDrawable(requireContext(), 2131624052)
            // 设置图标
            binding!!.tvSjyh.setCompoundDrawablesRelativeWithIntrinsicBounds(
                mDrawable,
                null,
                null,
                null
            )
        }
    }

    /**
     * The animator is cancelled and both references are dropped before super, so no animation
     * outlives the view.
     */
    override fun onDestroyView() {
        animatorHolder?.let {
            it.animator?.cancel()
            it.animator = null
        }
        animatorHolder = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Clearing running and removing autoPollTask stops the scrolling while the screen is
        // hidden.
        binding!!.bulletinView.apply {
            running = false
            removeCallbacks(autoPollTask)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on each resume updates login state when the user returns to this screen, for
        // instance from a payment flow.
        UserGlobalManager.getUser()
        if (autoPollAdapter != null) {
            binding!!.bulletinView.startPolling()
        }
    }
}
