/*
 * Lets the user pick a card template when opening a card for a member, sharing OpenCardViewModel
 * with the host activity. Templates load through the view model, and those the member already
 * holds are filtered out. If none remain, the full list is shown and a tap opens the recharge
 * screen instead. Otherwise a tap stores the template, calls the activity's fragmentStepNext and
 * pushes the user-info fragment.
 */
package gotone.eagle.pos.ui.card.open

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseListFragment
import gotone.eagle.pos.databinding.FragmentSelectCardBinding
import gotone.eagle.pos.ui.card.recharge.RechargeFromOtherActivity
import gotone.eagle.pos.ui.home.CardTempAdapter
import gotone.eagle.pos.ui.vm.OpenCardViewModel
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.ext.VisGone
import me.yokeyword.fragmentation.ISupportFragment

class OpenSelectCardTypeFragment :
    BaseListFragment<FragmentSelectCardBinding>() {

    companion object {
        fun newInstance() = OpenSelectCardTypeFragment()
            .apply {
                arguments = Bundle()
            }
    }

    /**
     * Scoped to the activity, so the member and the selected template are shared with the other
     * steps of the same activity.
     */
    private val mViewModel by activityViewModels<OpenCardViewModel>()

    internal val mAdapter: CardTempAdapter by lazy {
        CardTempAdapter()
    }

    override fun layoutId(): Int = R.layout.fragment_select_card

    /**
     * Each read inflates a fresh view, so initView reads it only once.
     */
    private val emptyView: View
        get() {
            val emptyView = layoutInflater.inflate(R.layout.empty_view_open_card, recyclerView, false)
            emptyView.setOnClickListener { refreshRequest() }
            val btnRecharge = emptyView.findViewById<TextView>(R.id.empty_btn1)
            btnRecharge.text = "去充值"
            btnRecharge.setOnClickListener {
                RechargeFromOtherActivity.startAc(requireActivity(), memberBean = mViewModel.member)
                requireActivity().finish()
            }
            // The recharge button appears only with the card-recharge permission.
            btnRecharge.VisGone(UserApp.checkPermissions("mp_pos_menu_card_recharge"))
            val btnBack = emptyView.findViewById<View>(R.id.empty_btn2)
            btnBack.setOnClickListener { requireActivity().finish() }
            return emptyView
        }

    /**
     * True when every template already has an open card, which turns a tap into recharge.
     */
    var click2Open = false

    override fun refreshOrLoadMore(isLoadMore: Boolean, noMoreDataCallBack: (Boolean) -> Unit) {
        mViewModel.getCardTemList({
            noMoreDataCallBack(true)
            if (it.isEmpty()) {
                setErrorText("商户尚未创建卡模板，请创建卡模板后再开卡！")
                // Clearing the list brings up the empty view carrying the message.
                mAdapter.submitList(null)
            } else {
                // 有未开卡的模板，显示
                val temps = it.filter { e -> !e.hasOpenCard() }
                // Example: three templates, all with hasOpenCard true, leave temps empty, so all
                // three are shown and click2Open becomes true.
                if (temps.isEmpty()) {
                    // 全部已开卡，进入充值页面
                    mAdapter.submitList(it)
                    click2Open = true
                } else {
                    click2Open = false
                    mAdapter.submitList(temps)
                }
            }
        }, {
            noMoreDataCallBack(false)
            setErrorText(it.msg())
        })
    }

    override fun setErrorText(msg: String) {
        // The text lives in the empty view, so it is only seen while the list is empty.
        mAdapter.emptyView?.findViewById<TextView>(R.id.error_text)?.text = msg
    }

    override fun initView() {
        super.initView()
        childrenBackPressByParent = true
        recyclerView.adapter = mAdapter
        mAdapter.isEmptyViewEnable = true
        mAdapter.emptyView = emptyView
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mViewModel.selectCardTemp = mAdapter.getItem(position)

            if (click2Open) {
                RechargeFromOtherActivity.startAc(requireActivity(), memberBean = mViewModel.member)
                requireActivity().finish()
            } else {
                (requireActivity() as OpenCardActivity).fragmentStepNext()
                start(OpenSupplyUserInfoFragment.newInstance())
            }
        }
        binding.executePendingBindings()
    }
}
