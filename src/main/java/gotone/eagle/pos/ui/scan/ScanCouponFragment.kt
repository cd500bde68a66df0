/*
 * Shows a scanned coupon's code and name and verifies it over HTTP as soon as the view is built,
 * again each time the next button is tapped. On success, a shared alert dialog appears and a
 * background countdown posts labels into a LiveData whose observer rewrites the dialog text; the
 * fragment pops when the countdown ends. Failures show a separate one-button error dialog.
 */
package gotone.eagle.pos.ui.scan

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseHttpFragment
import gotone.eagle.pos.base.dialog.CommonAlertDialog
import gotone.eagle.pos.base.dialog.OnCancelORConfirmListener
import gotone.eagle.pos.database.ScanCoupon
import gotone.eagle.pos.databinding.FragmentScanCouponBinding
import gotone.eagle.pos.util.ext.launchIo
import gotone.eagle.pos.util.ext.launchMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ScanCouponFragment : BaseHttpFragment<FragmentScanCouponBinding>() {
    /**
     * One success dialog per fragment instance: initView attaches its listener, each successful
     * verification shows it, and onDestroyView dismisses it.
     */
    val newInstance =
        CommonAlertDialog.newInstance("券核销成功提示", "券核销完成，5秒后自动返回首页", only = "返回")


    companion object {
        fun newInstance(scanCoupon: ScanCoupon?): ScanCouponFragment {
            val scanCouponFragment = ScanCouponFragment()
            val bundle = Bundle().apply {
                putParcelable("scanCoupon", scanCoupon)
            }
            scanCouponFragment.arguments = bundle
            return scanCouponFragment
        }
    }

    /**
     * Countdown label such as "3秒"; empty before the countdown starts and after it finishes.
     */
    private val mCountTime = MutableLiveData("")

    override fun layoutId(): Int {
        return R.layout.fragment_scan_coupon
    }

    override fun initView() {
        super.initView()
        // The typed getParcelable overload exists from API 33 (TIRAMISU); older levels use the
        // untyped call plus a cast. Missing arguments leave scanCoupon null, and the templates
        // below then print "null".
        val scanCoupon =
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable("scanCoupon") as ScanCoupon?
            } else {
                arguments?.getParcelable("scanCoupon", ScanCoupon::class.java)
            }
        binding.include.commonTitle.text = "核销"
        binding.tvTextDec.text = "券号：${scanCoupon?.couponCode}\n券类型：${scanCoupon?.couponName}"
        binding.tvNext.setOnClickListener {
            //使用码券
            useCoupon(scanCoupon)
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
        // Verification starts immediately, without a tap; tvNext only repeats it.
        useCoupon(scanCoupon)
    }

    /**
     *使用码券  请求核销接口，成功后弹出窗口
     */
    private fun useCoupon(scanCoupon: ScanCoupon?) {
        // A null coupon sends an empty coupon code.
        httpViewModel.verifyCoupon(
            couponCode = scanCoupon?.couponCode ?: "",
            success = {
                newInstance.show(parentFragmentManager, "CommonAlertDialog")
                showCode()
                launchMain {
                    // Observing starts one second after success, when the countdown has already
                    // posted; LiveData hands the latest label to the new observer right away.
                    delay(1000)
                    mCountTime.observe(this@ScanCouponFragment) {
                        newInstance.setContent("券核销完成，${it}后自动返回首页")
                    }

                }
            },
            error = {
                showErrorDialog(
                    title = "",
                    desc = it.msg,
                    only = "确定"
                )
            })
    }

    private fun showErrorDialog(
        title: String, desc: String, only: String, onSure: () -> Unit = {}
    ) {
        val errorDialog =
            CommonAlertDialog.newInstance(title, desc, only = only)
                .setCustomOnCancelORConfirmListener(object : OnCancelORConfirmListener {
                    override fun onCancel(dialog: DialogFragment) {
                        dialog.dismiss()
                    }

                    override fun onConfirm(dialog: DialogFragment) {
                        dialog.dismiss()
                    }
                })

        errorDialog.show(parentFragmentManager, "CommonAlertDialog")
    }

    /**
     * 展示5秒倒计时，结束后返回
     */
    private fun showCode() {
        launchIo {
            // Posts "5秒" down to "0秒", one per second. After the delay that follows "0秒", the
            // label is cleared and the fragment pops, about six seconds after the start.
            for (i in 5 downTo 0) {
                // postValue is used because this loop runs on the IO dispatcher.
                mCountTime.postValue(i.toString() + "秒")
                delay(1000)
                if (i == 0) {
                    mCountTime.postValue("")
                    // pop performs fragment navigation, so it is switched to the main thread.
                    withContext(Dispatchers.Main) {
                        pop()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Dismisses only a dialog that is currently attached and showing.
        if (newInstance.isAdded && newInstance.isVisible && newInstance.isResumed) {
            newInstance.dismiss()
        }
        super.onDestroyView()
    }
}
