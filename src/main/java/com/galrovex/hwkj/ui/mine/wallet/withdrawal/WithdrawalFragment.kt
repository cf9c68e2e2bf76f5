/*
 * Drives WalletViewModel for the withdrawal screen. initData fetches the balance once, while
 * onResume refetches the bound accounts each time the screen shows. The observers keep balance,
 * banks and the two account labels current. select() records the chosen account type in bankType,
 * and the next button checks amount, balance and selection before calling addWithdrawLog.
 */
package com.galrovex.hwkj.ui.mine.wallet.withdrawal

import com.example.base.common.RxBus
import com.example.base.extensions.onClick
import com.example.base.extensions.toast
import com.example.base.ui.BaseFragment
import com.galrovex.hwkj.R
import com.galrovex.hwkj.activity.PublicActivity
import com.galrovex.hwkj.databinding.FragmentWithdrawalBinding
import com.galrovex.hwkj.entity.AuthEntity
import com.galrovex.hwkj.entity.event.WithdrawlSuccessEvent
import com.galrovex.hwkj.ui.mine.auth.AuthFragment
import com.galrovex.hwkj.ui.mine.wallet.WalletViewModel

/**
 * Withdraws part of the balance to a bound Alipay (1) or WeChat (2) account; the wallet reloads on
 * the WithdrawlSuccessEvent posted after a request is accepted.
 */
class WithdrawalFragment : BaseFragment<FragmentWithdrawalBinding, WalletViewModel>() {
    /**
     * Raw balance text from the wallet call. Until it arrives it is empty and reads as 0.0, so
     * every positive amount is refused as exceeding the balance.
     */
    private var balance = ""
    private var banks: List<AuthEntity> = emptyList()
    /**
     * 0 means no account is chosen; 1 is Alipay and 2 is WeChat.
     */
    private var bankType = 0

    override fun initData() {
        super.initData()
        mViewModel.wallet()
    }

    override fun onResume() {
        super.onResume()
        // Accounts bound on the auth screen show up when coming back.
        mViewModel.getMemberbankList()
    }

    override fun initListener() {
        super.initListener()
        // Copies the balance text unchanged into the amount field.
        binding.tvAll.onClick { binding.etMoney.setText(balance) }
        binding.tvWithSet.onClick { PublicActivity.start(requireContext(), AuthFragment::class.java) }
        binding.aliLayout.onClick { select(1) }
        binding.wxLayout.onClick { select(2) }
        binding.nextBtn.onClick {
            val amount = binding.etMoney.text.toString().toDoubleOrNull()
            // Checks run in order: amount, then balance, then selection. The request sends the
            // typed text, not the parsed Double.
            when {
                amount == null || amount <= 0 -> toast("请输入提现金额")
                // Compared as Doubles, e.g. an amount of 50.5 against a balance of "50.00" is
                // refused.
                amount > (balance.toDoubleOrNull() ?: 0.0) -> toast("可提现余额不足")
                bankType == 0 -> toast("请选择提现账户")
                else -> mViewModel.addWithdrawLog(binding.etMoney.text.toString(), bankType)
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.walletLiveData.observe(this) {
            balance = it.balance
            binding.tvBalance.text = "可提现余额：¥${it.balance}"
        }
        mViewModel.bankListLiveData.observe(this) { list ->
            banks = list
            binding.aliWithTitle.text = list.find { it.memberbankType == 1 }?.memberbankNo ?: "未绑定"
            // Any account whose type is not 1 is treated as WeChat, both here and in bound().
            binding.wxWithTitle.text = list.find { it.memberbankType != 1 }?.memberNickname ?: "未绑定"
            // Clears a selection whose account is missing from the refreshed list.
            if (bankType != 0 && !bound(bankType)) select(0)
        }
        mViewModel.withdrawLiveData.observe(this) {
            toast("提现申请已提交")
            RxBus.defaultInstance.post(WithdrawlSuccessEvent())
            // Finishes the activity right after the event is posted.
            requireActivity().finish()
        }
    }

    /** Selects the account of type (0 clears); an unbound type opens the auth screen instead. */
    private fun select(type: Int) {
        // Clearing with 0 skips the bound check.
        if (type != 0 && !bound(type)) {
            toast("请先绑定提现账户")
            PublicActivity.start(requireContext(), AuthFragment::class.java)
            return
        }
        bankType = type
        binding.ivAliSelect.setImageResource(if (type == 1) R.mipmap.ic_select_true else R.mipmap.ic_select_false)
        binding.ivWxSelect.setImageResource(if (type == 2) R.mipmap.ic_select_true else R.mipmap.ic_select_false)
    }

    /**
     * Type 1 matches only memberbankType 1, and any other type matches any account that is not 1;
     * an empty list matches nothing.
     */
    private fun bound(type: Int) = banks.any { if (type == 1) it.memberbankType == 1 else it.memberbankType != 1 }
}
