/*
 * Camera barcode scanner that either hands one scanned code back to the host activity or looks up
 * goods by barcode and collects them in a list. Camera scans and codes typed in a dialog both pass
 * through onScanResultCallback. That callback pauses analysis and uses requestCode and the "69"
 * prefix to decide whether to finish with the raw code or fetch goods details into the recycler.
 * The confirm button gathers the listed goods and either opens ShopPayRootActivity or returns them
 * as a fragment result. onlyGoodsCode is shared state set in onViewCreated and by scans.
 */
package gotone.eagle.pos.ui.cashier

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.selnovel.liblog.AppLog
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.zxing.Result
import com.king.zxing.CameraScan
import com.king.zxing.DefaultCameraScan
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseHttpFragment
import gotone.eagle.pos.databinding.FragmentScanShopBinding
import gotone.eagle.pos.ui.cashier.shop.ShopPayRootActivity
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.bean.GoodsDetailBean
import gotone.eagle.pos.util.ext.VisGone
import gotone.eagle.pos.util.ext.checkDataChange
import gotone.eagle.pos.util.ext.doggerE
import gotone.eagle.pos.util.ext.launchMain
import gotone.eagle.pos.util.ext.quantityOperation
import gotone.eagle.pos.view.dialog.CustomInputDialog
import kotlinx.coroutines.delay
import me.yokeyword.fragmentation.base.SupportFragment

class ShopScanFragment : BaseHttpFragment<FragmentScanShopBinding>(),
    CameraScan.OnScanResultCallback {
    /**
     * Set to true by request code 6 or by any code starting with "69", and never reset, so after
     * that no scan in this fragment is returned as a raw code.
     */
    private var onlyGoodsCode = false
    /**
     * Lazy because binding.previewView exists only after the view is inflated; it is first used in
     * onViewCreated.
     */
    private val cameraScan: CameraScan by lazy { DefaultCameraScan(this, binding.previewView) }
    /**
     * Bound to the layout through binding.ff and holds the last scanned or typed code.
     */
    val editInput = MutableLiveData<String>("")

    /**
     * 6 turns on goods-only mode; 5 and 6 send the confirmed list to payment instead of back to
     * the caller.
     */
    private var requestCode = 5

    companion object {
        /**
         * Uses startForResult so the caller receives the goods list that the confirm handler
         * passes to setFragmentResult for request codes other than 5 and 6.
         */
        fun starForRes(fragment: SupportFragment, requestCode: Int) {

            val scanFragment = ShopScanFragment()
            val bundle = Bundle()
            scanFragment.arguments = bundle
            bundle.putInt("requestCode", requestCode);
            fragment.startForResult(scanFragment, requestCode)
        }

        /**
         * Sets the same argument as starForRes but leaves showing the fragment to the caller.
         */
        fun newInstance(requestCode: Int): ShopScanFragment {
            val fragment = ShopScanFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            bundle.putInt("requestCode", requestCode);
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt returns 0 for a missing key in an existing bundle, so the fallback of 5 applies
        // only when arguments is null.
        this.requestCode = arguments?.getInt("requestCode") ?: 5
        doggerE("  sadsad onViewCreated --- $requestCode")
        if (requestCode == 6) {
            onlyGoodsCode = true
        }
        // Assigned before executePendingBindings so the layout expressions see this fragment and
        // editInput straight away.
        binding.ff = this
        binding.executePendingBindings()
        binding.include.commonBack.setOnClickListener {
            onBackPressedSupport()
        }
        binding.include.commonTitle.text = "扫描条形码"
        binding.ivClear.setOnClickListener {
            editInput.value = ""
        }
        binding.btnSure.setOnClickListener {
            // Only GoodsDetailBean entries are kept; any other item types in the adapter list are
            // dropped.
            val arrayList = arrayListOf<GoodsDetailBean>()
            binding.recyclerScan.bindingAdapter.mutable.forEach {
                if (it is GoodsDetailBean) {
                    arrayList.add(it)
                }
            }
            doggerE("  sadsad --- $requestCode")
            when (requestCode) {
                5, 6 -> {
                    ShopPayRootActivity.startAc(requireActivity(), arrayList)
                    requireActivity().finish()
                }
                else -> {
                    val results = Bundle().apply {
                        putParcelableArrayList("goodsList", arrayList)
                    }
                    setFragmentResult(1, results)
                    onBackPressedSupport()

                }
            }

        }

        binding.editCode.setOnClickListener {
            // Typed codes take the same path as camera scans, wrapped in a zxing Result with no
            // raw bytes or result points.
            val dialog = CustomInputDialog(editInput.value ?: "") {
                editInput.value = it
                onScanResultCallback(Result(it, null, null, null))
            }
            dialog.show(childFragmentManager, "CustomInputDialog")
        }
        binding.recyclerScan.linear().setup {
            addType<GoodsDetailBean>(R.layout.item_goods_scan)
        }
        binding.recyclerScan.bindingAdapter.quantityOperation(childFragmentManager)
        // Shows group2 only while the list has items, and re-checks this on every adapter data
        // change during the view's lifetime.
        binding.recyclerScan.bindingAdapter.checkDataChange(viewLifecycleOwner) {
            binding.group2.VisGone(binding.recyclerScan.bindingAdapter.itemCount > 0)
        }

        binding.ivFlashlight.setOnClickListener { this.toggleTorchState() }

        // The callback is registered before startCamera so the first decoded frame reaches this
        // fragment.
        cameraScan.setOnScanResultCallback(this).startCamera()
        cameraScan.setPlayBeep(true)
            .setVibrate(true)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_scan_shop
    }

    /**
     * Flips the current torch state and mirrors the new state in the button's selected flag.
     */
    protected fun toggleTorchState() {
        val isTorchOn = cameraScan.isTorchEnabled
        cameraScan.enableTorch(!isTorchOn)
        binding.ivFlashlight.isSelected = !isTorchOn
    }

    override fun onDestroyView() {
        // Released before the view is destroyed, because cameraScan holds the preview view.
        cameraScan.release()
        super.onDestroyView()

    }

    override fun onScanResultCallback(result: Result): Boolean {
        AppLog.e("扫码结果：" + result.text)
        editInput.value = result.text
        // Pause analysis until the scanned code has been handled
        cameraScan.setAnalyzeImage(false)
        val value = result.text
        // Codes starting with "69" are treated as goods barcodes
        if (value.startsWith("69")) {
            onlyGoodsCode = true
        }
        // Outside goods-only mode, every request code except 3 finishes the activity with result
        // code 1 and the code under "result". For example, request code 5 scanning "1234" returns
        // "1234" at once, while "6901" first sets goods-only mode and falls through to the lookup.
        when (requestCode) {
            3 -> {

            }
            else -> {
                if (!onlyGoodsCode) {
                    requireActivity().setResult(1, requireActivity().intent.apply {
                        putExtra("result", value)
                    })
                    requireActivity().finish()
                    return true
                }

            }
        }

        // Both branches look up the code, set its count to 1 and add it to the list. They differ
        // only in the toast and in the wait before analysis resumes: 500 ms or 1000 ms.
        if (value.startsWith("69")) {
            httpViewModel.getGoodsDetailByBarCode(value) {
                it?.count = 1
                it?.addGoods(binding.recyclerScan)
                // Analysis restarts only after the lookup callback has run.
                launchMain {
                    delay(500)
                    cameraScan.setAnalyzeImage(true)
                }
            }
        } else {
            ToastUtil.showToastDebug("请扫描正确的商品条码，一般为69开头")
            httpViewModel.getGoodsDetailByBarCode(value) {
                it?.count = 1
                it?.addGoods(binding.recyclerScan)
                launchMain {
                    delay(1000)
                    cameraScan.setAnalyzeImage(true)
                }
            }
        }
        return true
    }
}
