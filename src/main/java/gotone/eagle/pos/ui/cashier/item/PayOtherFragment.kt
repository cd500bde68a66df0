/*
 * Payment screen with no extra UI or checks: orderPay sends the order straight to the shared view
 * model and shows any error in a dialog.
 */
package gotone.eagle.pos.ui.cashier.item

import android.os.Bundle

class PayOtherFragment : OrderPayDetailFragment() {
    companion object {
        fun newInstance(): PayOtherFragment {
            val fragment = PayOtherFragment()
            val bundle = Bundle()

            fragment.arguments = bundle
            return fragment
        }
    }

    override fun orderPay() {
        mViewModel.orderPay(error = {
            showCommonDialog(desc = it.msg())
        })
    }
}
