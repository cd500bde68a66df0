/*
 * Payment screen that pays with a member card, guarded by a payment password. initData inflates
 * the card-pay stub into the top area and binds it to the shared view model. It then prompts the
 * member to set a password if they have none. orderPay asks the view model whether password-free
 * payment applies. If it does, it pays directly; otherwise it collects a password, and only its
 * MD5 digest reaches orderPay.
 */
package gotone.eagle.pos.ui.cashier.item

import android.content.Context
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import gotone.eagle.pos.R
import gotone.eagle.pos.databinding.FragmentPayDetailBinding
import gotone.eagle.pos.databinding.ViewStubCardPayBinding
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.ext.MD5
import gotone.eagle.pos.util.ext.launchMain
import gotone.eagle.pos.view.dialog.BaseDialog
import gotone.eagle.pos.view.dialog.ChangePswVipDialog
import gotone.eagle.pos.view.dialog.PayPasswordDialog

import kotlinx.coroutines.delay

class PayOilCardFragment : OrderPayDetailFragment() {

    companion object {
        fun newInstance(): PayOilCardFragment {
            val fragment =
                PayOilCardFragment()
            val bundle = Bundle()

            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in initData only when the stub is still present; onDestroyView reads it without a
     * check.
     */
    private lateinit var bindingStub: ViewStubCardPayBinding


    /**
     * Lazy, so the dialog shown in initData is the same instance that changePswVip dismisses.
     * Non-cancelable, so it stays open until a password is set.
     */
    private val changePswDialog by lazy {
        ChangePswVipDialog.Builder(requireActivity()) {
            changePswVip(it)
        }.setCancelable(false)
    }


    override fun initData() {
        (binding as FragmentPayDetailBinding).viewStubTop.getViewStub()?.let { viewStub ->
            viewStub.layoutResource = R.layout.view_stub_card_pay
            // getViewStub yields null once the stub has inflated, so inflating and binding happen
            // only on the first call.
            DataBindingUtil.bind<ViewStubCardPayBinding>(viewStub.inflate())!!.let {
                this.bindingStub = it
                bindingStub.vm = mViewModel
                bindingStub.executePendingBindings()
            }
        }
        launchMain {
            // Waits 500 ms and then checks the member once. If the member value is still null
            // then, no prompt appears.
            delay(500)
            mViewModel.member.value?.let {
                // A false password flag means no payment password is set yet.
                if (!it.password) {
                    changePswDialog.show()
                }
            }
        }
    }


    override fun orderPay() {
        // The callback's flag picks between paying at once and asking for the password.
        mViewModel.getNoSecret { noSecret ->
            if (noSecret) {
                mViewModel.orderPay(error = {
                    showCommonDialog(desc = it.msg())
                })
            } else {
                checkPsw()
            }
        }
    }

    private fun checkPsw() {
        //密碼驗證
        PayPasswordDialog.Builder(requireActivity() as Context) // 标题
            .setTitle("验证支付密码")
            // 子标题
            .setSubTitle("") // 金额
            .setMoney("￥")
                .setListener(object : PayPasswordDialog.OnListener {
                    override fun onCompleted(dialog: BaseDialog, password: String) {
                        mViewModel.orderPay(
                            psw = password.MD5(),
                            error = {
                                showCommonDialog(desc = it.msg())
                            }
                        )
                    }

                    override fun onCancel(dialog: BaseDialog) {}
                })
            .show()
    }

    /**
     * The dialog is dismissed only in the success callback, so it stays open if the change fails.
     */
    fun changePswVip(psw: String) {

        mViewModel.changeVipPsw(
            psw
        ) {
            ToastUtil.showToast("支付密码设置成功")
            changePswDialog.dismiss()
        }

    }

    override fun onDestroyView() {
        // Clears the view model from the binding and applies it before the view is torn down.
        bindingStub.vm = null
        bindingStub.executePendingBindings()
        super.onDestroyView()
    }


}
