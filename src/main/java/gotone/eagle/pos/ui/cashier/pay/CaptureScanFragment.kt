/*
 * Shows a camera preview that decodes a QR code or barcode, passes the decoded text to the
 * callback given at creation, then pops itself. newInstance keeps the callback and mixPay in
 * fields, onViewCreated registers the scan callback before starting the camera, and onDestroyView
 * releases it. mixPay drives whether the WeChat-code entry views are shown.
 */
package gotone.eagle.pos.ui.cashier.pay

import android.os.Bundle
import android.view.View

import com.google.zxing.Result
import com.king.zxing.CameraScan
import com.king.zxing.DefaultCameraScan

import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.databinding.FragmentZxlCaptureBinding
import gotone.eagle.pos.ui.cashier.CashierWxCodeFragment
import gotone.eagle.pos.util.ext.VisGone

import me.yokeyword.fragmentation.base.SupportActivity

/** 扫码识别二维码和条形码 */
class CaptureScanFragment : BaseFragment<FragmentZxlCaptureBinding>(),
    CameraScan.OnScanResultCallback {

    companion object {
        fun newInstance(mixPay: Boolean = false, callBack: (String) -> Unit) = CaptureScanFragment()
            .apply {
                // The callback and flag live only in fields, not in the Bundle, so a
                // system-recreated instance falls back to the empty callback and false.
                this.callBack = callBack
                this.mixPay = mixPay
                arguments = Bundle()
            }
    }

    var mixPay = false // 是否混合支付

    /**
     * Lazy because binding.previewView exists only once the view is created; it is first touched
     * in onViewCreated.
     */
    private val cameraScan: CameraScan by lazy { DefaultCameraScan(this, binding.previewView) }

    private var callBack: ((String) -> Unit) = { }

    override fun layoutId(): Int = R.layout.fragment_zxl_capture

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivFlashLight.setOnClickListener {
            onClickFlashlight()
        }

        //设置分析结果回调
        cameraScan.setOnScanResultCallback(this)
        startCamera()

        //输入微信收款码
        binding.textView33.setOnClickListener {
            (requireActivity() as SupportActivity).start(CashierWxCodeFragment.newInstance())
        }

        binding.svgCode.VisGone(mixPay.not())
        binding.textView33.VisGone(mixPay.not())

        binding.svgCode.setOnClickListener {
            (requireActivity() as SupportActivity).start(CashierWxCodeFragment.newInstance())
        }

        binding.commonBack.setOnClickListener { pop() }
        binding.tvBack.setOnClickListener { pop() }
    }

    /**
     * 切换闪光灯状态（开启/关闭）
     */
    protected fun onClickFlashlight() {
        toggleTorchState()
    }

    /**
     * 开启扫描
     */
    private fun startCamera() {
        cameraScan.startCamera()
    }

    /**
     * 释放摄像头
     */
    private fun releaseCamera() {
        cameraScan.release()
    }

    /**
     * 切换闪光灯状态
     */
    protected fun toggleTorchState() {
        // Reads the current torch state and applies its opposite to both camera and icon, e.g. off
        // becomes on with the icon selected.
        val isTorch = cameraScan.isTorchEnabled
        cameraScan.enableTorch(!isTorch)
        binding.ivFlashLight.isSelected = !isTorch
    }

    override fun onDestroyView() {
        // Released before super so the camera stops while the binding is still usable.
        releaseCamera()
        super.onDestroyView()
    }

    override fun onScanResultCallback(result: Result): Boolean {
        // 返回true，识别到结果后不再继续扫码
        callBack.invoke(result.text.toString())
        pop()
        return true
    }
}
