/*
 * Lets a member pick one of their cards to report lost, freeze, unfreeze or get a replacement for.
 * The action is chosen by a mode number kept in the activity-shared OpenCardViewModel.
 * refreshOrLoadMore fetches the member's cards and filters them by that mode. A tap stores the
 * chosen card in the view model, then either asks for a password and opens the supply-card screen
 * (mode 4) or confirms and runs the action. freezeSuccessDialog reports the result and finishes
 * the hosting activity. initView must copy the mode first, because the filters and dialogs read
 * the copied field.
 */
package gotone.eagle.pos.ui.card.loss

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseListFragment
import gotone.eagle.pos.base.dialog.CommonAlertDialog
import gotone.eagle.pos.base.dialog.OnCancelORConfirmListener
import gotone.eagle.pos.databinding.FragmentBindSelectCardBinding
import gotone.eagle.pos.ui.home.CardTypeAdapter
import gotone.eagle.pos.ui.vm.OpenCardViewModel
import gotone.eagle.pos.view.dialog.BaseDialog
import gotone.eagle.pos.view.dialog.PayPasswordDialog

/**
 * Des: 选择实体卡后进行挂失或解冻
 */
class LossSelectCardFragment : BaseListFragment<FragmentBindSelectCardBinding>() {
    /**
     * Mode copied from the view model in initView: 0 loss, 1 supply card, 2 freeze, 3 unfreeze, 4
     * supply card and unfreeze; it stays 0 until initView runs.
     */
    internal var cardEditType: Int = 0
    /**
     * Scoped to the activity, so the member, selected card and supply card id written here are
     * shared with any fragment of the same activity that asks for this view model.
     */
    internal val mViewModel by activityViewModels<OpenCardViewModel>()
    /**
     * Built on first access and handed the view model's mode at that moment.
     */
    private val mAdapter by lazy { CardTypeAdapter(mViewModel.cardEditType) }
    override fun layoutId(): Int {
        return R.layout.fragment_bind_select_card
    }

    override fun initView() {
        super.initView()
        cardEditType = mViewModel.cardEditType
        childrenBackPressByParent = true
        val binding = binding
        binding.data = mViewModel.member
        recyclerView.adapter = mAdapter
        mAdapter.isEmptyViewEnable = true
        // The base error view doubles as the empty view, so setErrorText can write into it
        // whenever the filtered list is empty.
        mAdapter.emptyView = errorView
        mAdapter.setOnItemClickListener { _, _, position ->
            val card = mAdapter.getItem(position)
            card?.let {
                mViewModel.selectPersonCard = it
                // Mode 4 skips the confirmation dialog: the card id is stored as supplyCardId, and
                // the supply screen opens only once the password check succeeds.
                if (cardEditType == 4) {
                    mViewModel.supplyCardId = it.id
                    checkPsw {
                        start(LossSupplyCardFragment.newInstance())
                    }
                    return@setOnItemClickListener
                }
                // Other modes go through freezeDialog; for mode 1 or an unknown mode it has no
                // message and runs the callback at once.
                freezeDialog(it.getCarsNoShow(), LossSelectCardFragmentInitViewClosure1x1x1x2(this@LossSelectCardFragment, it))
            }
        }
        binding.executePendingBindings()
    }

    override fun refreshOrLoadMore(isLoadMore: Boolean, noMoreDataCallBack: (Boolean) -> Unit) {
        mViewModel.getUserCardConsumeList(
            success = {
                val list = when (cardEditType) {
                    // Mode 0 keeps only cards with a number and NORMAL status; a card with an
                    // empty cardNo passes only in modes 1 and 2 (or in 3 if frozen).
                    0 -> {
                        it.filter { card ->
                            card.cardNo.isNotEmpty() && card.accountStatus == "NORMAL"
                        }
                    }

                    1 -> {
                        it.filter { card ->
                            card.cardNo.isEmpty() && card.accountStatus == "NORMAL"
                        }
                    }

                    2 -> {
                        it.filter { card ->
                            card.accountStatus == "NORMAL"
                        }
                    }

                    3 -> {
                        it.filter { card ->
                            card.accountStatus == "FREEZE"
                        }
                    }

                    // Mode 4 also requires cardNoStatus 5, so a frozen card with any other status
                    // is hidden; unknown modes give an empty list.
                    4 -> {
                        it.filter { card ->
                            card.cardNo.isNotEmpty() && card.accountStatus == "FREEZE"
                                    && card.cardNoStatus == 5
                        }
                    }

                    else -> listOf()
                }
                mAdapter.submitList(list)
                if (list.isEmpty()) {
                    // An empty result shows this text in the empty view before any alert.
                    setErrorText("暂无数据")
                    val msg = when (cardEditType) {
                        0 -> {  //挂失
                            "当前没有实体卡账户"
                        }

                        1 -> "" //补卡
                        2 -> "" //冻结
                        3 -> "当前没有被冻结的账户"//解冻
                        4 -> "当前没有需补卡的账户"//补卡并解冻
                        else -> ""
                    }
                    // Only modes 0, 3 and 4 raise an alert; modes 1 and 2 have empty messages and
                    // rely on the empty view alone.
                    if (cardEditType == 0 || cardEditType == 3 || cardEditType == 4) {
                        val dialog = CommonAlertDialog.newInstance(
                            "温馨提示", msg, only = "确认"
                        ).setCustomOnCancelORConfirmListener(LossSelectCardFragmentRefreshOrLoadMoreClosure1x6(this@LossSelectCardFragment))
                        dialog.show(childFragmentManager, "CommonAlertDialog")
                    }
                }
                noMoreDataCallBack.invoke(true)
            }, error = { t ->
                setErrorText(t.msg())
                noMoreDataCallBack.invoke(false)
            }
        )
    }


    /**
     * Null-safe chain: nothing happens if there is no empty view or it has no error_text view.
     */
    override fun setErrorText(msg: String) {
        mAdapter.emptyView?.findViewById<TextView>(R.id.error_text)?.text = msg
    }


    companion object {
        fun newInstance() = LossSelectCardFragment()
    }

    /**
     * Mode 3 checks the operation password and every other mode checks the payment password;
     * success runs only from the check's callback, and cancelling runs nothing.
     */
    internal fun checkPsw(success: () -> Unit = {}) {
        //解冻走操作密码，其余走支付密码
        val isPosPsw = cardEditType == 3
        PayPasswordDialog.Builder(requireActivity())
            .setTitle(if (isPosPsw) "验证操作密码" else "验证支付密码")
            .setSubTitle("")
            .setMoney("￥")
            .setListener(object : PayPasswordDialog.OnListener {
                override fun onCompleted(dialog: BaseDialog?, password: String) {
                    if (isPosPsw) {
                        // The password check's second argument is the callback that runs success.
                        httpViewModel.checkPosOperationPassWord(password, {
                            success.invoke()
                        })
                    } else {
                        mViewModel.checkPassword(password, {
                            success.invoke()
                        })
                    }
                }

                override fun onCancel(dialog: BaseDialog?) {}
            })
            .show()
    }

    /**
     * An empty message (modes 1, 4 and unknown values) means no confirmation: sure runs
     * immediately and no dialog is shown.
     */
    private fun freezeDialog(cardNo: String, sure: () -> Unit) {
        val msg = when (cardEditType) {
            0 -> //挂失
                "您确认对卡号[$cardNo]进行账户挂失操作，挂失后账户被冻结将不能进行交易操作"
            1 -> "" // 补卡
            2 -> //冻结
                "您确认对卡号[$cardNo]进行账户冻结操作，挂失后账户被冻结将不能进行交易操作"
            3 -> //解冻
                "您确认对卡号[$cardNo]进行解冻操作，账户解冻后可正常交易"
            4 -> "" //补卡并解冻
            else -> ""
        }
        if (msg.isEmpty()) {
            sure.invoke()
            return
        }
        val dialog = CommonAlertDialog.newInstance(
            "温馨提示", msg, "确认", "取消"
        ).setCustomOnCancelORConfirmListener(object : OnCancelORConfirmListener {
            override fun onConfirm(dialog: DialogFragment) {
                // The action runs before the dialog closes; cancelling only dismisses it.
                sure.invoke()
                dialog.dismiss()
            }

            override fun onCancel(dialog: DialogFragment) {
                dialog.dismiss()
            }
        })
        dialog.show(childFragmentManager, "CommonAlertDialog")
    }

    internal fun freezeSuccessDialog() {
        val msg: String
        val cancel: String
        val sure: String
        val single: String
        // Mode 0 gets two buttons, return and supply card; modes 2 and 3 get a single confirm
        // button; other modes get empty texts.
        when (cardEditType) {
            0 -> { //挂失
                msg = "挂失成功，账户已被冻结"
                cancel = "返回"
                sure = "补卡"
                single = ""
            }

            1 -> { // 补卡
                msg = ""
                cancel = ""
                sure = ""
                single = ""
            }

            2 -> { //冻结
                msg = "冻结成功，账户已被冻结"
                cancel = ""
                sure = ""
                single = "确定"
            }

            3 -> { //解冻
                msg = "解冻成功，账户已可正常使用！"
                cancel = ""
                sure = ""
                single = "确定"
            }

            4 -> { //补卡并解冻
                msg = ""
                cancel = ""
                sure = ""
                single = ""
            }

            else -> {
                msg = ""
                cancel = ""
                sure = ""
                single = ""
            }
        }

        val dialog = CommonAlertDialog.newInstance(desc = msg, confirm = sure, cancel = cancel, only = single)
            .setCustomOnCancelORConfirmListener(object : OnCancelORConfirmListener {
                override fun onConfirm(dialog: DialogFragment) {
                    // Only mode 0's confirm opens LossCardActivity, passing 4 and the current
                    // member, before this activity finishes.
                    if (cardEditType == 0) {
                        LossCardActivity.startAc(requireContext(), 4, mViewModel.member)
                    }
                    requireActivity().finish()
                    dialog.dismiss()
                }

                override fun onCancel(dialog: DialogFragment) {
                    // Cancelling also finishes the activity, so every button leaves this screen.
                    requireActivity().finish()
                    dialog.dismiss()
                }
            })
        dialog.show(childFragmentManager, "CommonAlertDialog")
    }
}
