/*
 * Shows a print-setting screen listing the payment types. The view model fetches them, and each
 * row's callback writes into a list held by UserApp. Every toggle saves that whole list back.
 */
package gotone.eagle.pos.ui.setting

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.database.PayTypeBean
import gotone.eagle.pos.database.PayTypeEnum
import gotone.eagle.pos.databinding.FragmentPrintSettingPayTypeBinding
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.ext.launchIo
import gotone.eagle.pos.util.print.CommonSettingViewModel
import gotone.eagle.pos.view.item.PayTypeSelectItemView

class SettingPrintPayTypeFragment : BaseFragment<FragmentPrintSettingPayTypeBinding>() {

    companion object {
        fun newInstance(): SettingPrintPayTypeFragment {
            val fragment = SettingPrintPayTypeFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val httpViewModel: CommonSettingViewModel by viewModels()

    override fun layoutId(): Int = R.layout.fragment_print_setting_pay_type

    override fun initData() {
        super.initData()
        binding.include.commonTitle.text = "按支付方式打印配置"
        // Rows are built only after the view model returns the pay type list in this callback.
        httpViewModel.getPayTypeList(true) {
            initGunLayout(it)
        }

    }

    override fun initViewModelLoading() {
        httpViewModel.initBaseLoading(baseVmLoading)
    }

    /**
     * Rows are removed before rebuilding, so a repeated load replaces them instead of adding
     * duplicates.
     */
    private fun initGunLayout(bindGuns: List<PayTypeBean>) {
        // The stored list is read once per rebuild and shared by every row's callback, so each
        // toggle edits and saves this same list.
        val payTypeList = UserApp.getPayTypeList()
        //清除所有view
        binding.recyclerLinear.removeAllViews()
        //初始化view
        bindGuns.forEach { payTypeBean ->
            //除了组合支付外
            if(payTypeBean.paymentCode!=PayTypeEnum.MIX.paymentcode){
                //数据设定
                binding.recyclerLinear.addView(getView(payTypeList,payTypeBean))
            }
        }
    }

    /**
     * Builds one full-width row for bean; its change callback runs on an IO coroutine.
     */
    private fun getView(
        list: ArrayList<PayTypeBean>,
        bean: PayTypeBean
    ): PayTypeSelectItemView {
        val view = PayTypeSelectItemView(requireActivity())
        binding.recyclerLinear.width
        view.layoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        view.setData(bean) {
            launchIo {
                val paymentName = bean.paymentName
                val switchPrint = bean.payOpen
                //找到存入列表的item 并进行设置
                val findBean = list.find {
                    it.paymentModeId==bean.paymentModeId
                }
                findBean?.let {
                    // Only switchPrint is copied from the row's bean onto the stored entry.
                    findBean.switchPrint=bean.switchPrint
                }
                UserApp.savePayTypeList(list)
            }
        }
        return view
    }



}
