/*
 * Shows a collection QR code: it asks the activity-scoped OrderPayViewModel to generate the code
 * and loads the result into an image with Coil.
 */
package gotone.eagle.pos.ui.cashier

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import coil.load
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.databinding.FragmentCashierWxCodeBinding
import gotone.eagle.pos.ui.vm.OrderPayViewModel

class CashierWxCodeFragment : BaseFragment<FragmentCashierWxCodeBinding>() {

    private val orderPayViewModel by activityViewModels<OrderPayViewModel>()

    override fun layoutId(): Int = R.layout.fragment_cashier_wx_code

    override fun initData() {
        super.initData()

        binding.include.commonTitle.text = "收款码"
        binding.btnBackScan.setOnClickListener { pop() }

        // Coil shows svg_oil_header while the image loads and also when the load fails.
        orderPayViewModel.generateQrCode(success = {
            binding.imgWxCode.load(it) {
                placeholder(R.drawable.svg_oil_header)
                error(R.drawable.svg_oil_header)
            }
        }, error = {
        })
    }

    companion object {
        /**
         * The arguments bundle is empty; the fragment takes its data from the shared view model.
         */
        fun newInstance(): CashierWxCodeFragment {
            val fragment = CashierWxCodeFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
