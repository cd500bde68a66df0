/*
 * Shows and edits the print settings: two switches (self-service pay printing and remote pay
 * printing) are loaded from SwitchDataBase, and any change is written back on an IO coroutine.
 * Each switch state is also posted to a LiveData field. mData1 and mData2 drive, through VisGone,
 * the gun-filter row and the pay-type row respectively. The print-pause choice is shown from its
 * stored text and picked in a three-item dialog. Other rows open further setting screens.
 */
package gotone.eagle.pos.ui.setting

import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.database.SwitchDataBase
import gotone.eagle.pos.databinding.FragmentSettingPrintBinding
import gotone.eagle.pos.ui.login.LoginGunFilterActivity
import gotone.eagle.pos.util.ext.VisGone
import gotone.eagle.pos.util.ext.launchIo
import gotone.eagle.pos.util.ext.launchMain
import gotone.eagle.pos.util.ext.singleClick
import gotone.eagle.pos.view.dialog.SingleMidSelectDialog
import gotone.eagle.pos.view.widget.SwitchButton

class SettingPrintFragment : BaseFragment<FragmentSettingPrintBinding>() {

    companion object {
        /**
         * Returns a fragment with an empty argument Bundle, so arguments is never null.
         */
        fun newInstance(): SettingPrintFragment {
            val args = Bundle()
            val fragment = SettingPrintFragment()
            fragment.arguments = args
            return fragment
        }
    }

    //远程打印开关
    val mData1 = MutableLiveData<Boolean>(true)

    //自助支付打印开关
    val mData2 = MutableLiveData<Boolean>(true)

    override fun initData() {
        super.initData()
        binding.include.commonTitle.text = "打印设置"

        // The stored value is applied with setChecked before the listener is attached, so loading
        // the initial state does not go through the listener that writes to the database.
        launchMain {
            binding.switchLocalPay.setOnClickListener { binding.realSwitchPay.performCheck() }
            binding.tvSwitchLocalPay.setOnClickListener { binding.realSwitchPay.performCheck() }
            // 自助支付打印
            val selfPayPrintSwitch =
                SwitchDataBase.getCommonParam("SELF_PAY_PRINT_SWITCH")
            // Posts the stored state so the pay-type row's visibility matches the switch before
            // any user action.
            mData2.postValue(selfPayPrintSwitch.mChecked)
            binding.realSwitchPay.setChecked(selfPayPrintSwitch.mChecked)
            binding.realSwitchPay.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
                override fun onCheckedChanged(button: SwitchButton, checked: Boolean) {
                    mData2.postValue(checked)
                    // Each toggle writes only the "mChecked" column of the record found by the
                    // mCode loaded above, off the main thread.
                    launchIo {
                        val values = ContentValues()
                        values.put("mChecked", checked)
                        SwitchDataBase.updateCommonParam(selfPayPrintSwitch.mCode, values)
                    }
                }
            })
        }

        // Same load, apply, then listen order as the self-pay block, for the remote switch, which
        // feeds mData1.
        launchMain {
            binding.tvSwitchRemote.setOnClickListener { binding.realSwitchRemote.performCheck() }
            binding.layoutSwitchRemote.setOnClickListener { binding.realSwitchRemote.performCheck() }
            //远程支付打印
            val callPrintSwitch =
                SwitchDataBase.getCommonParam("REMOTE_PAY_PRINT_SWITCH")
            mData1.postValue(callPrintSwitch.mChecked)
            binding.realSwitchRemote.setChecked(callPrintSwitch.mChecked)
            binding.realSwitchRemote.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
                override fun onCheckedChanged(button: SwitchButton, checked: Boolean) {
                    mData1.postValue(checked)
                    launchIo {
                        val values = ContentValues()
                        values.put("mChecked", checked)
                        SwitchDataBase.updateCommonParam(callPrintSwitch.mCode, values)
                    }
                }
            })
        }

        // The gun-filter screen is a separate Activity, while the pay-type and couplet rows push
        // fragments with start.
        binding.clickPrintGunSet.singleClick {
            startActivity(Intent(requireActivity(), LoginGunFilterActivity::class.java))
        }
        binding.clickPrintPayType.singleClick {
            start(SettingPrintPayTypeFragment())
        }
        binding.clickLianshu.singleClick {
            start(SettingPrintCoupletFragment())
        }
        binding.clickValidityTime.setOnClickListener {
        }
        //打印停顿
        launchMain {
            // The label shows the saved mSelectString rather than an index, so the dialog
            // preselection below is found by matching this text.
            val printPause = SwitchDataBase.getCommonParam("PRINT_PAUSE")
            binding.textPrintPause.text = printPause.mSelectString
        }
        // Must match the dialog's list item for item, because indexOf maps the current label to
        // the preselected position. For example, "10秒" gives 2. Text not in the list gives -1.
        val data = mutableListOf(
            "不停顿",
            "5秒",
            "10秒",
        )
        binding.clickTingdun.singleClick {
            SingleMidSelectDialog.Builder(requireContext())
                .setTitle("选择打印停顿")
                .setList(arrayOf(
                    "不停顿",
                    "5秒",
                    "10秒",
                ))
                .setSingleSelect()
                .setSelect(data.indexOf(binding.textPrintPause.text))
                .setListener(SettingPrintFragmentInitDataClosure1x8x1(this))
                .show()
        }
        // Observers are registered last. LiveData hands them the latest posted value once the
        // fragment is started.
        handVisGone()
    }

    private fun handVisGone() {
        mData1.observe(this, Observer { isVisible ->
            binding.clickPrintGunSet.VisGone(isVisible)
        })
        mData2.observe(this, Observer { isVisible ->
            binding.clickPrintPayType.VisGone(isVisible)
        })
    }

    override fun layoutId(): Int  = R.layout.fragment_setting_print
}
