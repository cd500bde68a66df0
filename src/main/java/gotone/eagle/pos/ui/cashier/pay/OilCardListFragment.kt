/*
 * Lists the member's stored-value cards so one can be picked to pay an order. All shared state
 * lives in the activity-scoped OrderPayViewModel, which sibling payment screens also read.
 * initView wires the adapter, the click handlers and the card pay type. Each time the fragment
 * becomes visible it reloads: refreshOrLoadMore clears the chosen discount, fetches cards, moves
 * the current card to the top and fills the empty view. Tapping a usable card stores it in
 * mLiveDataDiscount and then opens PayOilCardFragment.
 */
package gotone.eagle.pos.ui.cashier.pay

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseListFragment
import gotone.eagle.pos.database.PayTypeEnum
import gotone.eagle.pos.database.PersonCard
import gotone.eagle.pos.databinding.FragmentOilCardListBinding
import gotone.eagle.pos.ui.card.open.OpenCardActivity
import gotone.eagle.pos.ui.card.recharge.RechargeFromOtherActivity
import gotone.eagle.pos.ui.cashier.item.PayOilCardFragment
import gotone.eagle.pos.ui.home.CardConsumeAdapter
import gotone.eagle.pos.ui.vm.OrderPayViewModel
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.ext.VisGone
import gotone.eagle.pos.util.ext.invisible
import gotone.eagle.pos.util.ext.visible

/**
 * 选择油卡界面.
 */
class OilCardListFragment : BaseListFragment<FragmentOilCardListBinding>() {

    private val mAdapter: CardConsumeAdapter by lazy { CardConsumeAdapter() }

    /**
     * Scoped to the activity, so values written here are seen by the pay and recharge screens
     * opened from this list.
     */
    private val mViewModel: OrderPayViewModel by activityViewModels()

    public override fun layoutId(): Int = R.layout.fragment_oil_card_list


    override fun initView() {
        super.initView()
        // Loading is started from onSupportVisible instead of during view setup.
        autoRequestData = false
        binding.includeTitle.commonTitle.text = "选择储值卡"
        recyclerView.adapter = mAdapter
        mAdapter.isEmptyViewEnable = true
        mAdapter.emptyView = getEmptyView()

        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // A null item or an unavailable card is rejected here, so PayOilCardFragment is only
            // opened with an available card.
            if (item==null || !item.available) {
                ToastUtil.showToast("余额不足，请先充值")
                return@setOnItemClickListener
            }
            // Set before start so the pay screen finds the chosen card when it opens.
            mViewModel.mLiveDataDiscount.value = item
            start(PayOilCardFragment.newInstance())
        }
        mAdapter.addOnItemChildClickListener(R.id.tv_go_recharge) { _, _, position ->
            val item = mAdapter.getItem(position)
            // Missing fields fall back to empty strings, so a null item still yields a PersonCard
            // for the recharge screen.
            val card = PersonCard().apply {
                cardName = item?.payTypeName ?: ""
                cardNo = item?.cardNo ?: ""
                id = item?.memberAccountId ?: ""
                accountType = item?.memberAccountType ?: ""
            }
            mViewModel.selectRechargeCard(card)
            RechargeFromOtherActivity.startAc(requireActivity(),card, mViewModel.member.value)
        }
        binding.executePendingBindings()
        // If several pay types share the card payment code, the last one wins; null if none
        // matches.
        mViewModel.selectPayType =
            UserApp.getPayTypeList().findLast { it.paymentCode == PayTypeEnum.Card.paymentcode }
    }

    private fun getEmptyView(): View {
        val inflate =
            layoutInflater.inflate(R.layout.empty_view_open_card, recyclerView, false)
        inflate.setOnClickListener {
            refreshRequest()
        }
        // Both buttons start hidden; refreshOrLoadMore shows them only when the card list comes
        // back empty.
        inflate.findViewById<View>(R.id.empty_btn1).invisible()
        inflate.findViewById<View>(R.id.empty_btn2).invisible()
        inflate.findViewById<View>(R.id.empty_btn1)
            .setOnClickListener {
                // Sets password on the current member, if one exists, before it is passed to the
                // card-opening screen.
                mViewModel.member.value?.apply {
                    password = true
                }
                OpenCardActivity.startAc(requireActivity(), mViewModel.member.value)
            }
        inflate.findViewById<View>(R.id.empty_btn2).setOnClickListener {
            pop()
        }
        return inflate
    }


    override fun refreshOrLoadMore(isLoadMore: Boolean, noMoreDataCallBack: (haveMore: Boolean) -> Unit) {
        mViewModel.mapUseCouponPayType[mViewModel.selectPayType?.paymentName ?: ""] = true
        // Clearing the selection means a previously picked card must be tapped again after each
        // reload.
        mViewModel.mLiveDataDiscount.value = null
        mViewModel.refreshDiscount({
            noMoreDataCallBack(true)
            val list = it.toMutableList()
            // 当前选中的卡置顶
            val card =
                list.firstOrNull {
                    it.cardNo == mViewModel.mCurrentCardNo &&
                            mViewModel.mCurrentCardNo.isNotEmpty()
                }
            // removeAll drops every card with that number, duplicates included, but only the first
            // match is put back.
            list.removeAll {
                it.cardNo == mViewModel.mCurrentCardNo &&
                        mViewModel.mCurrentCardNo.isNotEmpty()
            }
            if (card != null) { list.add(0, card) }
            mAdapter.submitList(list)
            if (list.isEmpty()) {
                setErrorText("您[${mViewModel.member.value?.phone}]还没有会员卡！\n请开卡后使用")
                mAdapter.emptyView?.let { view ->
                    view.findViewById<View>(R.id.empty_btn1)
                        ?.VisGone(UserApp.checkPermissions("mp_pos_menu_card_open"))
                    view.findViewById<View>(R.id.empty_btn2)
                        ?.visible()
                }
            }
        }, {
            // The failure message goes into the empty view, and the callback is told there is no
            // more data.
            setErrorText(msg())
            noMoreDataCallBack(false)
        })
    }

    override fun setErrorText(msg: String) {
        // The text lives in the empty view, so it is only seen while the list is empty.
        mAdapter.emptyView?.findViewById<TextView>(R.id.error_text)?.text = msg
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Reloads on every return to this screen, so cards and balances reflect changes made
        // elsewhere.
        refreshRequest()
    }
    companion object {
        fun newInstance(): OilCardListFragment {
            val args = Bundle()
            val fragment = OilCardListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
