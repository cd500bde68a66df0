/*
 * Shows the goods from one scanned coupon as a single-row list and, when the next button is
 * tapped, sends the scanned code to httpViewModel.verifyExchangeCoupon. Success shows one
 * pre-built alert dialog and failure shows another; either way showCode starts a countdown that
 * posts the seconds left to mCountTime. After one second the open dialog's text follows that
 * LiveData. When the countdown ends the fragment pops itself, and onDestroyView dismisses
 * whichever dialog is still showing.
 */
package gotone.eagle.pos.ui.scan

import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseHttpFragment
import gotone.eagle.pos.base.dialog.CommonAlertDialog
import gotone.eagle.pos.base.dialog.OnCancelORConfirmListener
import gotone.eagle.pos.database.GoodCoupon
import gotone.eagle.pos.databinding.FragmentScanCouponListBinding
import gotone.eagle.pos.ui.home.CouponWriteOffAdapter
import gotone.eagle.pos.util.bean.OrderGoodsDetailResponse
import gotone.eagle.pos.util.ext.launchIo
import gotone.eagle.pos.util.ext.launchMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ScanCouponSingleFragment : BaseHttpFragment<FragmentScanCouponListBinding>() {

    companion object {
        /**
         * Stores the response as a Parcelable and the code as a String under the keys that
         * initView reads back, so the keys must match on both sides.
         */
        fun newInstance(scanCoupon: OrderGoodsDetailResponse?, code: String?): ScanCouponSingleFragment {
            val fragment = ScanCouponSingleFragment()
            val args = Bundle()
            args.putParcelable("scanCoupon", scanCoupon)
            args.putString("code", code)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Both dialogs are built once per fragment; only the success dialog gets a listener, set in
     * initView, whose confirm also pops the page.
     */
    val newInstance = CommonAlertDialog.newInstance("领取成功提示", "物品领取完成，5秒后自动返回首页", only = "返回")
    val newInstanceFail = CommonAlertDialog.newInstance("核销失败提示", "该券已使用或过期，5秒后自动返回首页", only = "返回")

    val mAdapter = CouponWriteOffAdapter()

    override fun initView() {
        super.initView()
        // The typed getParcelable overload exists only from API 33, so older devices use the
        // untyped call.
        val scanCoupon: OrderGoodsDetailResponse? = if (Build.VERSION.SDK_INT < 33) {
            arguments?.getParcelable("scanCoupon")
        } else {
            arguments?.getParcelable("scanCoupon", OrderGoodsDetailResponse::class.java)
        }
        val code = arguments?.getString("code")
        // Missing response fields become empty strings, while the other positional arguments are
        // fixed values.
        val coupon = GoodCoupon(
            scanCoupon?.coverImageUrl ?: "",
            "",
            scanCoupon?.mchGoodsName ?: "",
            "2",
            scanCoupon?.quantity ?: "",
            "2",
            "2",
            scanCoupon?.unit ?: "",
        )

        binding.apply {
            include.commonTitle.text = "核销"
            tvNext.setOnClickListener {
                useCoupon(code)
            }
            rvCoupon.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                ContextCompat.getDrawable(requireContext(), R.drawable.shape_divider_linear)?.let { setDrawable(it) }
            })
            rvCoupon.adapter = mAdapter
            // The list always holds exactly one item, built from the arguments.
            mAdapter.submitList(arrayListOf(coupon))
        }

        newInstance.setCustomOnCancelORConfirmListener(object : OnCancelORConfirmListener {
            override fun onCancel(dialog: DialogFragment) {
                dialog.dismiss()
            }

            override fun onConfirm(dialog: DialogFragment) {
                dialog.dismiss()
                pop()
            }
        })
    }

    /**
     * A null code is sent as an empty string.
     */
    private fun useCoupon(code: String?) {
        httpViewModel.verifyExchangeCoupon(
            code ?: "", {
                newInstance.show(parentFragmentManager, "CommonAlertDialog")
                showCode()
                // Until this delay ends, the dialog shows its initial text; once observe runs,
                // LiveData delivers its current value at once, so the text jumps to whatever the
                // countdown has reached.
                launchMain {
                    delay(1000)
                    mCountTime.observe(this@ScanCouponSingleFragment) {
                        newInstance.setContent("物品领取完成，${it}后自动返回首页")
                    }
                }
            }, { throwable ->
                newInstanceFail.show(parentFragmentManager, "CommonAlertDialog")
                showCode()
                launchMain {
                    delay(1000)
                    mCountTime.observe(this@ScanCouponSingleFragment) {
                        // The failure text puts the error message in front of the remaining time.
                        newInstanceFail.setContent("${throwable.msg()}，${it}后自动返回首页")
                    }
                }
            }
        )
    }

    /**
     * Builds a new dialog on each call; both of its buttons only dismiss it.
     */
    private fun showErrorDialog(title: String?, desc: String?, only: String?, onSure: () -> Unit = {}) {
        CommonAlertDialog.newInstance(title, desc, only = only ?: "")
            .setCustomOnCancelORConfirmListener(object : OnCancelORConfirmListener {
                override fun onCancel(dialog: DialogFragment) {
                    dialog.dismiss()
                }

                override fun onConfirm(dialog: DialogFragment) {
                    dialog.dismiss()
                }
            }).show(parentFragmentManager, "CommonAlertDialog")
    }

    /**
     * Starts empty and is set to values such as "5秒" by showCode.
     */
    private val mCountTime = MutableLiveData("")

    // Counts down from 5 seconds, then leaves this page on the main thread
    private fun showCode() {
        launchIo {
            var count = 5
            if (count < 0) return@launchIo
            mCountTime.postValue("$count"+"秒")
            count--
            delay(1000)
            // Trace: "5秒" is posted before the loop and 4, 3, 2, 1, 0 inside it, each followed by
            // a one-second delay. That makes six values over about six seconds before the text is
            // cleared.
            while (count != -1 && count >= 0) {
                mCountTime.postValue("$count"+"秒")
                count--
                delay(1000)
            }
            mCountTime.postValue("")
            // pop is switched to Dispatchers.Main because this block was started by launchIo.
            withContext(Dispatchers.Main) {
                pop()
            }
        }
    }

    override fun onDestroyView() {
        // Each dialog is dismissed only if it is added, visible and resumed, so a dialog that was
        // never shown is not touched.
        if (newInstance.isAdded && newInstance.isVisible && newInstance.isResumed) newInstance.dismiss()
        if (newInstanceFail.isAdded && newInstanceFail.isVisible && newInstanceFail.isResumed) newInstanceFail.dismiss()
        super.onDestroyView()
    }

    override fun layoutId() = R.layout.fragment_scan_coupon_list
}
