/*
 * Shows the goods of a scanned coupon and lets the user redeem it. The coupon comes in through the
 * fragment arguments, and its goods list fills the adapter in initView. Tapping the next button
 * sends the coupon code to httpViewModel.verifyCoupon. On success or failure, one of two prebuilt
 * dialogs opens and showCode starts a countdown that ends by popping this fragment. The countdown
 * text is shared through mCountTime: showCode writes it from a background coroutine, and an
 * observer added one second later copies each value into the open dialog's content.
 */
package gotone.eagle.pos.ui.scan

import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseHttpFragment
import gotone.eagle.pos.base.dialog.CommonAlertDialog
import gotone.eagle.pos.base.dialog.OnCancelORConfirmListener
import gotone.eagle.pos.database.ScanCoupon
import gotone.eagle.pos.databinding.FragmentScanCouponListBinding
import gotone.eagle.pos.ui.home.CouponWriteOffAdapter
import gotone.eagle.pos.util.ext.launchIo
import gotone.eagle.pos.util.ext.launchMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ScanCouponListFragment : BaseHttpFragment<FragmentScanCouponListBinding>() {

    /**
     * Success dialog, built once per fragment instance; its confirm button dismisses it and pops
     * this page via the listener set in initView.
     */
    val newInstance = CommonAlertDialog.newInstance(
        "领取成功提示",
        "物品领取完成，5秒后自动返回首页",
        only = "返回"
    )

    /**
     * Failure dialog; its text is replaced by the server's error message once the countdown
     * observer attaches.
     */
    val newInstanceFail = CommonAlertDialog.newInstance(
        "核销失败提示",
        "该券已使用或过期，5秒后自动返回首页",
        only = "返回"
    )

    val mAdapter = CouponWriteOffAdapter()
    /**
     * Remaining time as display text such as "5秒", posted from a background coroutine and observed
     * on the main thread.
     */
    private val mCountTime = MutableLiveData("")

    companion object {
        // Stores the coupon under the key "scanCoupon"; initView reads it back with the same key.
        fun newInstance(scanCoupon: ScanCoupon?) = ScanCouponListFragment().apply {
            arguments = bundleOf("scanCoupon" to scanCoupon)
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_scan_coupon_list
    }

    override fun initView() {
        super.initView()

        // API 33 and later use the typed getParcelable overload; older versions use the untyped
        // one.
        val scanCoupon = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable<ScanCoupon>("scanCoupon")
        } else {
            arguments?.getParcelable("scanCoupon", ScanCoupon::class.java)
        }

        binding.include.commonTitle.text = "核销"

        binding.tvNext.setOnClickListener {
            useCoupon(scanCoupon)
        }

        val itemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(requireContext(), R.drawable.shape_divider_linear)
            ?.let { itemDecoration.setDrawable(it) }
        binding.rvCoupon.addItemDecoration(itemDecoration)
        binding.rvCoupon.adapter = mAdapter

        mAdapter.submitList(scanCoupon?.goodsList)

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

    private fun useCoupon(scanCoupon: ScanCoupon?) {
        // A null coupon or code sends an empty string. The second lambda handles success and the
        // third handles failure.
        httpViewModel.verifyCoupon(scanCoupon?.couponCode ?: "", {
            newInstance.show(parentFragmentManager, "CommonAlertDialog")
            showCode()
            launchMain {
                // By the time the observer attaches, the countdown is already running, and
                // LiveData delivers the latest value at once and then each later post.
                delay(1000)
                mCountTime.observe(this@ScanCouponListFragment) {
                    newInstance.setContent("物品领取完成，${it}后自动返回首页")
                }
            }
        }, { error ->
            newInstanceFail.show(parentFragmentManager, "CommonAlertDialog")
            showCode()
            launchMain {
                delay(1000)
                mCountTime.observe(this@ScanCouponListFragment) {
                    newInstanceFail.setContent("${error.msg()}，${it}后自动返回首页")
                }
            }
        })
    }

    private fun showErrorDialog(
        title: String,
        desc: String,
        only: String,
        onSure: () -> Unit = {},
    ) {
        val dialog = CommonAlertDialog.newInstance(
            title = title,
            desc = desc,
            only = only
        ).setCustomOnCancelORConfirmListener(object : OnCancelORConfirmListener {
            override fun onCancel(dialog: DialogFragment) {
                dialog.dismiss()
            }

            override fun onConfirm(dialog: DialogFragment) {
                dialog.dismiss()
            }
        })
        dialog.show(parentFragmentManager, "CommonAlertDialog")
    }

    // Counts down from 5 seconds, then leaves the page
    private fun showCode() {
        launchIo {
            // Posts six values, "5秒" down to "0秒", one second apart, so the page pops about six
            // seconds after the dialog opens.
            for (i in 5 downTo 0) {
                mCountTime.postValue("${i}秒")
                delay(1000)
            }
            mCountTime.postValue("")
            // pop touches the fragment stack, so it is switched back to the main thread.
            withContext(Dispatchers.Main) {
                pop()
            }
        }
    }

    override fun onDestroyView() {
        // Dismisses a dialog only while it is attached, visible and resumed, so a dialog that was
        // never shown is left alone when the view goes away.
        if (newInstance.isAdded && newInstance.isVisible && newInstance.isResumed) {
            newInstance.dismiss()
        }
        if (newInstanceFail.isAdded && newInstanceFail.isVisible && newInstanceFail.isResumed) {
            newInstanceFail.dismiss()
        }
        super.onDestroyView()
    }

}
