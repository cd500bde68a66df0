/*
 * Lists a member's cards that can still be bound, and binds the chosen one after a pay-password
 * check. refreshOrLoadMore fetches the member's cards through the activity-shared
 * OpenCardViewModel. It keeps only entries with an empty card number and NORMAL account status,
 * then submits them to the adapter. An empty result or a request error writes a message into the
 * adapter's empty view. Tapping a row opens a password dialog; once the password is verified,
 * bindCard runs with that row's id, the success screen opens and the host activity finishes.
 */
package gotone.eagle.pos.ui.card.bind

import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseListFragment
import gotone.eagle.pos.databinding.FragmentBindSelectCardBinding
import gotone.eagle.pos.ui.card.CardSuccessActivity
import gotone.eagle.pos.ui.card.open.OpenCardActivity
import gotone.eagle.pos.ui.home.CardTypeAdapter
import gotone.eagle.pos.ui.vm.OpenCardViewModel
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.ext.VisGone
import gotone.eagle.pos.view.dialog.BaseDialog
import gotone.eagle.pos.view.dialog.PayPasswordDialog

class BindSelectCardFragment : BaseListFragment<FragmentBindSelectCardBinding>() {

    private val mAdapter: CardTypeAdapter by lazy { CardTypeAdapter(1) }

    /**
     * Scoped to the host activity, so member data set by other screens of that activity is visible
     * here.
     */
    private val mViewModel: OpenCardViewModel by activityViewModels()

    override fun layoutId(): Int {
        return R.layout.fragment_bind_select_card
    }

    companion object {
        fun newInstance(): BindSelectCardFragment {
            return BindSelectCardFragment()
        }
    }

    /**
     * Each read inflates a fresh view with new listeners, and initView reads it once to hand it to
     * the adapter. Tapping the background reloads the list. The first button is visible only with
     * the card-open permission; it opens card opening for the current member and closes this
     * activity. The second button only closes the activity.
     */
    private val emptyView: View
        get() {
            val view = layoutInflater.inflate(R.layout.empty_view_open_card, recyclerView, false)
            view.setOnClickListener { refreshRequest() }
            view.findViewById<View>(R.id.empty_btn1).setOnClickListener {
                //开会员卡
                OpenCardActivity.startAc(requireActivity(), mViewModel.member)
                requireActivity().finish()
            }
            view.findViewById<View>(R.id.empty_btn1)
                .VisGone(UserApp.checkPermissions("mp_pos_menu_card_open"))

            view.findViewById<View>(R.id.empty_btn2).setOnClickListener {
                requireActivity().finish()
            }
            return view
        }

    /**
     * Refresh and load-more both fetch the whole list, since isLoadMore is never read.
     */
    override fun refreshOrLoadMore(isLoadMore: Boolean, noMoreDataCallBack: (isHasMoreData: Boolean) -> Unit) {
        // For example, of three returned cards where one already has a card number and one has a
        // non-NORMAL status, only the third is shown.
        mViewModel.getUserCardConsumeList(success = {
            noMoreDataCallBack.invoke(true)
            val consumeList = it.filter { card -> card.cardNo.isEmpty() && card.accountStatus == "NORMAL" }
            mAdapter.submitList(consumeList)
            if (consumeList.isEmpty()) {
                setErrorText("当前无可绑会员卡")
            }
        }, error = {
            setErrorText(it.msg())
            noMoreDataCallBack.invoke(false)
        })
    }

    /**
     * Writes only into error_text inside the adapter's empty view, and does nothing if no empty
     * view is set or it lacks that id.
     */
    override fun setErrorText(msg: String) {
        mAdapter.emptyView?.findViewById<TextView>(R.id.error_text)?.let { it.text = msg }
    }

    override fun initView() {
        super.initView()
        childrenBackPressByParent = true
        binding.data = mViewModel.member
        recyclerView.adapter = mAdapter
        mAdapter.isEmptyViewEnable = true
        mAdapter.emptyView = emptyView
        mAdapter.setOnItemClickListener { _, _, position ->
            val card = mAdapter.getItem(position)
            // If there is no item at that position, an empty id is passed into the bind flow.
            checkPsw(card?.id ?: "")
        }
        binding.executePendingBindings()
    }

    private fun checkPsw(cardId: String) {
        PayPasswordDialog.Builder(requireActivity())
            .setTitle("验证支付密码")
            .setSubTitle("")
            .setMoney("￥")
            .setListener(object : PayPasswordDialog.OnListener {
                override fun onCompleted(dialog: BaseDialog?, password: String) {
                    // bindCard is only called from this success callback, so binding here always
                    // follows a verified password.
                    mViewModel.checkPassword(password, {
                        // Password verified: bind the selected card
                        mViewModel.bindCard(cardId, 2, {
                            CardSuccessActivity.startAc(requireContext(), 1)
                            requireActivity().finish()
                        }, {

                        })
                    }, {

                    })
                }

                override fun onCancel(dialog: BaseDialog?) {
                }
            })
            .show()
    }
}
