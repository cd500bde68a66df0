/*
 * Lets the cashier pick a stored-value card for a mixed payment. Cards are loaded through the
 * activity-scoped OrderPayViewModel. Tapping a usable card writes it to mLiveDataDiscount and
 * replaces this fragment with MixPayOilCardDetailFragment. Loading runs each time the fragment
 * becomes visible, and every refresh first clears the previous selection and flags the card pay
 * type in mapUseCouponPayType. An empty result or a failed request shows its message in the empty
 * view.
 */
package gotone.eagle.pos.ui.cashier.mix

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseListFragment
import gotone.eagle.pos.database.PayTypeEnum
import gotone.eagle.pos.databinding.FragmentOilCardListBinding
import gotone.eagle.pos.ui.card.open.OpenCardActivity
import gotone.eagle.pos.ui.home.CardConsumeAdapter
import gotone.eagle.pos.ui.vm.OrderPayViewModel
import gotone.eagle.pos.util.PriceUtils
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.ext.invisible

class MixOilCardListFragment : BaseListFragment<FragmentOilCardListBinding>(){

    /**
     * Created lazily with true, on its first access in initView.
     */
    private val mAdapter: CardConsumeAdapter by lazy {
        CardConsumeAdapter(true)
    }
    /**
     * Scoped to the activity, so the member, selected pay type and amounts are shared with the
     * other mixed-pay screens.
     */
    private val mViewModel by activityViewModels<OrderPayViewModel>()


    companion object {
        fun newInstance(): MixOilCardListFragment {
            val args = Bundle()
            val fragment = MixOilCardListFragment()
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Both buttons start invisible, so only a tap on the whole view, which re-runs the request,
     * has a visible effect, though their click handlers are still attached.
     */
    private fun getEmptyView(): View {
        val errorView = layoutInflater.inflate(R.layout.empty_view_open_card, recyclerView as ViewGroup, false)
        errorView.setOnClickListener {
            refreshRequest()
        }
        errorView.findViewById<View>(R.id.empty_btn1).invisible()
        errorView.findViewById<View>(R.id.empty_btn2).invisible()
        errorView.findViewById<View>(R.id.empty_btn1).setOnClickListener {
            OpenCardActivity.startAc(requireActivity(), mViewModel.member.value)
        }
        errorView.findViewById<View>(R.id.empty_btn2).setOnClickListener {
            pop()
        }
        return errorView
    }

    override fun initView() {
        super.initView()
        // Loading is left to onSupportVisible, which refreshes each time the fragment is shown.
        autoRequestData = false
        binding.includeTitle.commonTitle.text = "混合支付-选择储值卡"
        recyclerView.adapter = mAdapter
        mAdapter.isEmptyViewEnable = true
        mAdapter.emptyView = getEmptyView()
        mAdapter.setOnItemClickListener { _, v, i ->
            val itemOrNull = mAdapter.getItem(i)
            // A missing or unavailable card shows the text of that row's tv_go_recharge view as a
            // toast and does not navigate.
            if (itemOrNull == null || itemOrNull.available.not()){
                ToastUtil.showToast(v.findViewById<TextView>(R.id.tv_go_recharge).text.toString())
                return@setOnItemClickListener
            }
            mViewModel.mLiveDataDiscount.value = itemOrNull
            startWithPop(MixPayOilCardDetailFragment.newInstance())

        }
        binding.executePendingBindings()
        // Takes the last configured pay type whose code matches the card type; if none matches, it
        // is null and refreshOrLoadMore keys the map with an empty string.
        mViewModel.selectPayType = UserApp.getPayTypeList().lastOrNull { it.paymentCode == PayTypeEnum.Card.paymentcode }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_oil_card_list
    }

    override fun refreshOrLoadMore(isLoadMore: Boolean, noMoreDataCallBack: (hasMoreData: Boolean) -> Unit) {
        mViewModel.mapUseCouponPayType[mViewModel.selectPayType?.paymentName ?: ""] = true
        mViewModel.mLiveDataDiscount.value = null
        // When this is the only pay method (getPayCount() == 1), the remaining amount is sent with
        // fullPay true, defaulting to "0" if no detail bean exists; otherwise "0" is sent with
        // fullPay false.
        mViewModel.refreshDiscountMix(
            payAmount = if (mViewModel.getPayCount() == 1) mViewModel.mixPayDetailBean?.getNeedPayAmountStr() ?: "0" else "0",
            fullPay = mViewModel.getPayCount() == 1,
            success = { result ->
                noMoreDataCallBack.invoke(true)
                val list = result.toMutableList()
                val find = list.find { it.cardNo == mViewModel.mCurrentCardNo && mViewModel.mCurrentCardNo.isNullOrEmpty().not() }
                list.removeAll { it.cardNo == mViewModel.mCurrentCardNo && mViewModel.mCurrentCardNo.isNullOrEmpty().not() }
                // the currently selected card is moved to the top
                if (find != null) {
                    list.add(0, find)
                }
                list.forEach {
                    if (it.available) {
                        // Cards already available but for which compareValue(balance, "0") is true
                        // are switched to unavailable, so tapping them takes the toast branch.
                        if (PriceUtils.compareValue(it.memberAccountAmount, "0")) {
                            it.available = false
                        }
                    }
                }
                mAdapter.submitList(list)
                if (list.isEmpty()) {
                    setErrorText("您[${mViewModel.member.value?.phone}]暂无可用储值卡！")
                }
            },
            error = {
                setErrorText(msg())
                noMoreDataCallBack.invoke(false)
            }
        )
    }

    /**
     * Writes only into the empty view's error_text and does nothing while emptyView is null.
     */
    override fun setErrorText(msg: String) {
        mAdapter.emptyView?.findViewById<TextView>(R.id.error_text)?.text = msg

    }

    /**
     * Reloads on every return to this screen, for example after coming back from OpenCardActivity.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        refreshRequest()
    }


}
