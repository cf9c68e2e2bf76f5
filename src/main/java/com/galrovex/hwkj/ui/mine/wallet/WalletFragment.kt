/*
 * Shows the wallet summary: earnings totals, balance and referral counts from the view model, plus
 * entries that open detail pages through PublicActivity. The memberType argument decides which
 * order, settlement and user-list entries are visible. The summary is requested in initData and
 * again whenever a WithdrawlSuccessEvent arrives on RxBus. Each walletLiveData emission overwrites
 * every displayed field.
 */
package com.galrovex.hwkj.ui.mine.wallet

import androidx.core.content.ContextCompat
import com.example.base.common.RxBus
import com.example.base.extensions.gone
import com.example.base.extensions.onClick
import com.example.base.extensions.visible
import com.example.base.ui.BaseFragment
import com.example.base.extensions.click
import com.galrovex.hwkj.R
import com.galrovex.hwkj.activity.PublicActivity
import com.galrovex.hwkj.databinding.FragmentWalletBinding
import com.galrovex.hwkj.entity.event.WithdrawlSuccessEvent
import com.galrovex.hwkj.ui.mine.wallet.invite.InviteListFragment
import com.galrovex.hwkj.ui.mine.wallet.order.OrderFragment
import com.galrovex.hwkj.ui.mine.wallet.profit.ProfitFragment
import com.galrovex.hwkj.ui.mine.wallet.settlement.OrderSettlementFragment
import com.galrovex.hwkj.ui.mine.wallet.transaction.TransactionFragment
import com.galrovex.hwkj.ui.mine.wallet.user.UserListFragment
import com.galrovex.hwkj.ui.mine.wallet.withdrawal.WithdrawalFragment

class WalletFragment : BaseFragment<FragmentWalletBinding, WalletViewModel>() {

    /**
     * This is null when the fragment has no arguments. Bundle.getInt returns 0 when the key is
     * absent.
     */
    private val memberType by lazy {
        arguments?.getInt("memberType")
    }

    override fun initView() {
        super.initView()
        binding.mTitleBar.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_transparent))

        // Only type 2 shows all three entries and their divider lines. Any other value, including
        // null or 0, hides them.
        if (memberType != 2) {
            binding.tvOrder.gone()
            binding.viewLine2.gone()
            binding.viewLine3.gone()
            binding.viewLine4.gone()
            binding.tvOrderSettlement.gone()
            binding.tvUserList.gone()
        } else {
            binding.tvOrder.visible()
            binding.viewLine2.visible()
            binding.viewLine3.visible()
            binding.viewLine4.visible()
            binding.tvOrderSettlement.visible()
            binding.tvUserList.visible()
        }

        // This runs after the 2/else branch, so type 4 re-shows only the order entry and its
        // divider that the else branch just hid. Settlement and the user list stay hidden.
        if (memberType == 4){
            binding.tvOrder.visible()
            binding.viewLine2.visible()
        }
    }

    override fun initData() {
        super.initData()
        mViewModel.wallet()
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.walletLiveData.observe(this) {
            // Money strings are parsed as Double and truncated toward zero, so "12.99" shows 12. A
            // non-numeric string throws NumberFormatException inside the observer.
            binding.tvTotalMoney.text = it.totalMoney.toDouble().toInt().toString()
            binding.tvTodayPrice.text = it.todayMoney.toDouble().toInt().toString()
            binding.tvYesterdayPrice.text = it.yesterdayMoney.toDouble().toInt().toString()
            binding.tvMonthPrice.text = it.currMonthMoney.toDouble().toInt().toString()
            binding.tvSettledMoney.text = it.settledMoney.toDouble().toInt().toString()
            binding.tvWaitMoney.text = it.waitMoney.toDouble().toInt().toString()
            // The balance is shown exactly as received, without the truncation applied to the
            // other amounts.
            binding.tvBalance.text = it.balance
            binding.tvInviteNum.text = it.referralsToday
            binding.tvTotalInviteNum.text = it.referralsTotal
            // The not-yet-opened count is today's referrals minus today's valid ones. For example,
            // referralsToday "5" and todayValidTotal "3" give 已开通：3 未开通：2.
            binding.todayNum.text = "已开通：${it.todayValidTotal} 未开通：${it.referralsToday.toInt() - it.todayValidTotal.toInt()}"
            binding.totalNum.text = "已开通：${it.validTotal} 未开通：${it.referralsTotal.toInt() - it.validTotal.toInt()}"
        }

        // Each withdrawal success fetches the wallet again, so the balance and settled amounts
        // refresh. The subscription is handed to addDisposable.
        addDisposable(RxBus.defaultInstance.toObservable(WithdrawlSuccessEvent::class.java)
            .subscribe {
                mViewModel.wallet()
            })
    }

    override fun initListener() {
        super.initListener()

        //提现
        binding.tvWithdrawal.onClick {
            PublicActivity.start(requireContext(), WithdrawalFragment::class.java)
        }

        //查看自己收益明细
        binding.tvProfitDetail.onClick {
            PublicActivity.start(requireContext(), ProfitFragment::class.java, "goneSelect" to true)
        }

        //账户流水明细
        binding.tvTransactionDetail.onClick {
            PublicActivity.start(requireContext(), TransactionFragment::class.java)
        }

        //邀请用户
        binding.ivTodayInvite.onClick {
            // memberType is forwarded as read, so it can be null.
            PublicActivity.start(requireContext(), InviteListFragment::class.java, "isToday" to true, "memberType" to memberType)
        }

        //邀请用户
        binding.ivTotalInvite.onClick {
            PublicActivity.start(requireContext(), InviteListFragment::class.java, "isToday" to false, "memberType" to memberType)
        }

        //我的订单
        binding.tvOrder.onClick {
            PublicActivity.start(requireActivity(), OrderFragment::class.java, Pair("memberType", memberType))
        }

        //订单结算
        binding.tvOrderSettlement.onClick {
            PublicActivity.start(requireActivity(), OrderSettlementFragment::class.java)
        }

        //下级会员列表
        binding.tvUserList.click {
            PublicActivity.start(requireActivity(), UserListFragment::class.java)
        }

    }
}
