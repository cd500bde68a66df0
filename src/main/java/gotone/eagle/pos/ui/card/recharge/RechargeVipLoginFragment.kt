/*
 * Looks up the member for a recharge from a typed phone number, a read card or a scanned code,
 * using the shared OrderPayViewModel's vipLogin with the "RECHARGE" tag. The chosen member is
 * stored with selectMember before the flow moves to card selection or payment. Because the view
 * model is activity-scoped, the selection is held outside this fragment. For a read card, the
 * member's rechargeable cards are fetched next, and a card with the same number skips the
 * selection step.
 */
package gotone.eagle.pos.ui.card.recharge

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import gotone.eagle.pos.base.dialog.CommonAlertDialog
import gotone.eagle.pos.base.dialog.OnCancelORConfirmListener
import gotone.eagle.pos.ui.card.open.OpenCardActivity
import gotone.eagle.pos.ui.login.BaseVipLoginFragment
import gotone.eagle.pos.ui.vm.OrderPayViewModel
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.UserApp

class RechargeVipLoginFragment : BaseVipLoginFragment() {
    /**
     * Scoped to the activity, so the selected member and recharge card outlive this fragment.
     */
    private val mViewModel by activityViewModels<OrderPayViewModel>()

    override fun initData() {
        super.initData()
        binding.include.commonBack.setOnClickListener {
            requireActivity().finish()
        }
        binding.include.commonTitle.setText("充值")
        // Tapping a listed member selects it, and the navigation runs even when getItem yields
        // null.
        mPhoneAdapter.setOnItemClickListener { _, _, i ->
            mPhoneAdapter.getItem(i)?.let { memberBean ->
                mViewModel.selectMember(memberBean)
            }
            start(RechargeSelectCardFragment.newInstance())
        }
    }

    override fun requestVipList() {
        val phoneStr = binding.includeLogin.editVipPhone.text.toString()
        if (phoneStr.isEmpty()) {
            return
        }
        mViewModel.vipLogin("RECHARGE", phoneStr, "", "", "", { vipBean ->
            if (phoneStr.length == 11 && (vipBean.members.isNullOrEmpty())) {
                CommonAlertDialog.newInstance(
                    "未开卡",
                    "当前手机号[$phoneStr]未注册会员！请点击开卡后再充值",
                    if (UserApp.checkPermissions("mp_pos_menu_card_open")) "去开卡" else "确定",
                    "取消"
                ).setCustomOnCancelORConfirmListener(object : OnCancelORConfirmListener {
                    override fun onCancel(dialog: DialogFragment) {
                        dialog.dismiss()
                    }

                    override fun onConfirm(dialog: DialogFragment) {
                        dialog.dismiss()
                        if (UserApp.checkPermissions("mp_pos_menu_card_open")) {
                            OpenCardActivity.startAc(requireContext(), null)
                            requireActivity().finish()
                        }
                    }
                }).show(childFragmentManager, "CommonAlertDialog")
            }
            // Any other length with no members gets a toast instead of the dialog.
            if (phoneStr.length != 11 && vipBean.members.isNullOrEmpty()) {
                ToastUtil.showToast("当前手机号不存在")
            }
            // Exactly one member goes straight to card selection, while zero or several replace
            // the adapter list, so an empty result clears the list shown.
            if (vipBean.members.size == 1) {
                mViewModel.selectMember(vipBean.members.first())
                start(RechargeSelectCardFragment.newInstance())
            } else {
                mPhoneAdapter.submitList(vipBean.members)
            }
        }, {

        })
    }

    override fun onReadCard(uuid: String, cardNo: String) {
        // The card number and uuid fill the second and third slots, and only the first returned
        // member is used.
        mViewModel.vipLogin("RECHARGE", "", cardNo, uuid, "", { vipBean ->
            if (vipBean.members.isNotEmpty()) {
                mViewModel.selectMember(vipBean.members.first())
                readCardJump2Recharge(cardNo)
            } else {
                showReadCardError("未查询到卡用户信息！", "请更换卡片后重试", "确认")
            }
        }, {
            showReadCardError("未查询到卡用户信息！", "${msg()}\n请重试", "确认")
        })
    }

    override fun onScan(scanCode: String) {
        // The scanned code fills the fifth slot, with the phone and card fields left empty.
        mViewModel.vipLogin("RECHARGE", "", "", "", scanCode, {
            if (it.members.isNotEmpty()) {
                mViewModel.selectMember(it.members.first())
                start(RechargeSelectCardFragment.newInstance())
            } else {
                showReadCardError("未查询到卡用户信息！", "请尝试刷新二维码后重试", "确认")
            }
        }, {
            showReadCardError("未查询到卡用户信息！", "${msg()}\n请重试", "确认")
        })
    }

    // Goes straight to payment when the read card is among the member's rechargeable cards
    private fun readCardJump2Recharge(cardNo: String) {
        // If no card matches, the user falls back to picking a card on RechargeSelectCardFragment.
        mViewModel.getUserCardRechargeList(success = {
            it.find {
                // The isNotEmpty check stops an empty read card number from matching a card whose
                // number is also empty.
                it.cardNo == cardNo && cardNo.isNotEmpty()
            }?.let {
                mViewModel.selectRechargeCard(it)
                start(RechargePayFragment.newInstance(2))
            } ?: start(RechargeSelectCardFragment.newInstance())
        })
    }

    companion object {
        fun newInstance(): RechargeVipLoginFragment {
            return RechargeVipLoginFragment()
        }
    }
}
