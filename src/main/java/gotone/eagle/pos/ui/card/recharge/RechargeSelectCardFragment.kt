/*
 * Shows the current member's rechargeable cards and passes the chosen one on to the payment step.
 * The member and the card list live in OrderPayViewModel, which is scoped to the activity, so
 * RechargePayFragment sees the selection made here. The base list class calls refreshOrLoadMore,
 * and its results fill CardRechargeAdapter. A failure or an empty list shows text in the adapter's
 * empty view, which offers to open a card or to leave.
 */
package gotone.eagle.pos.ui.card.recharge

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseListFragment
import gotone.eagle.pos.database.PersonCard
import gotone.eagle.pos.databinding.FragmentSelectCardRechargeBinding
import gotone.eagle.pos.ui.card.open.OpenCardActivity
import gotone.eagle.pos.ui.home.CardRechargeAdapter
import gotone.eagle.pos.ui.vm.OrderPayViewModel
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.ext.VisGone

/***
 * 选择充值的会员卡
 */
class RechargeSelectCardFragment : BaseListFragment<FragmentSelectCardRechargeBinding>() {


    private val mAdapter: CardRechargeAdapter by lazy {
        CardRechargeAdapter()
    }
    /**
     * activityViewModels gives every fragment of this activity the same instance, which is how the
     * selected card reaches RechargePayFragment.
     */
    private val mViewModel: OrderPayViewModel by activityViewModels()
    override fun initView() {
        super.initView()
        binding.include.commonTitle.text = "充值"
        recyclerView.adapter = mAdapter
        mAdapter.isEmptyViewEnable = true
        mAdapter.emptyView = emptyView
        mAdapter.setOnItemClickListener { _, _, position ->
            var data = mAdapter.getItem(position)
            // The card is stored before the payment fragment starts, so that fragment finds it
            // already selected.
            mViewModel.selectRechargeCard(data)
            start(RechargePayFragment.newInstance())
        }
        binding.setMemeber(mViewModel.member.value)
        binding.printVip.setOnClickListener {
            ToastUtil.showToast("敬请期待！")
        }
        binding.executePendingBindings()
    }

    companion object {
        fun newInstance(): RechargeSelectCardFragment {
            val args = Bundle()
            val fragment = RechargeSelectCardFragment()
            fragment.arguments = args
            return fragment

        }
    }

    override fun refreshOrLoadMore(isLoadMore: Boolean, noMoreDataCallBack: (Boolean) -> Unit) {
        mViewModel.getUserCardRechargeList({ list ->
            if (list.isNullOrEmpty()) {
                var value = mViewModel.member.value
                setErrorText("当前手机号[${value?.phone}]未开卡！\n请点击开卡后再充值")
            } else {
                mAdapter.submitList(list)
            }
            // Reports true after every successful load, whether the list was empty or not.
            noMoreDataCallBack.invoke(true)
        }, {
            // After a failed load-more, the page counter is stepped back so the next attempt asks
            // for the same page again.
            if (isLoadMore) {
                pageNo--
            }
            setErrorText(msg())
            noMoreDataCallBack.invoke(false)
        })
    }

    override fun setErrorText(msg: String) {
        // The text is found only after initView has set emptyView on the adapter; until then this
        // call does nothing.
        var errorView = mAdapter.emptyView?.findViewById<TextView>(R.id.error_text)
        errorView?.text = msg
    }

    /**
     * Each read inflates and wires a new view, so initView reads it only once.
     */
    private val emptyView: View
        get() {
            val emptyView = layoutInflater.inflate(
                R.layout.empty_view_open_card, recyclerView, false
            )
            emptyView.setOnClickListener {
                this.refreshRequest()
            }
            emptyView.findViewById<View>(R.id.empty_btn1).setOnClickListener {
                OpenCardActivity.startAc(requireActivity(),mViewModel.member.value)
                requireActivity().finish()
            }
            emptyView.findViewById<View>(R.id.empty_btn1).VisGone(UserApp.checkPermissions("mp_pos_menu_card_open"))
            emptyView.findViewById<View>(R.id.empty_btn2).setOnClickListener {
                requireActivity().finish()

            }
            return emptyView
        }


    override fun layoutId(): Int {
        return R.layout.fragment_select_card_recharge
    }

    /**
     * Finishing the activity first closes the whole recharge flow, not just this fragment.
     */
    override fun pop() {
        requireActivity().finish()
        super.pop()
    }
}
