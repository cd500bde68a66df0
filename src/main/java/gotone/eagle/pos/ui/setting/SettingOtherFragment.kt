/*
 * Shows two on/off settings and keeps them in step with stored common parameters read through
 * SwitchDataBase. When data is set up, each parameter is loaded inside a main-thread coroutine,
 * its value is copied into its switch, and only then is a listener attached. Every later toggle
 * writes the new state back on an IO coroutine.
 */
package gotone.eagle.pos.ui.setting

import android.content.ContentValues
import android.os.Bundle
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.database.SwitchDataBase
import gotone.eagle.pos.databinding.FragmentSettingOtherBinding
import gotone.eagle.pos.util.ext.launchIo
import gotone.eagle.pos.util.ext.launchMain
import gotone.eagle.pos.view.widget.SwitchButton

/**
 * 其它设置
 */
class SettingOtherFragment : BaseFragment<FragmentSettingOtherBinding>() {

    companion object {
        fun newInstance() = SettingOtherFragment().apply {
            arguments = Bundle()
        }
    }

    override fun layoutId(): Int = R.layout.fragment_setting_other

    override fun initData() {
        super.initData()
        val binding = this.binding
        binding.include.commonTitle.text = "其它设置"
        // The current title is set first, while both switches are filled in only once this
        // coroutine has read the parameters.
        launchMain {
            val goOnBase = SwitchDataBase.getCommonParam("GO_ON_CASHIER")
            // The state is assigned before the listener exists, so loading the stored value cannot
            // trigger a write back.
            binding.switchGoOn.isChecked = goOnBase.mChecked
            binding.switchGoOn.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
                override fun onCheckedChanged(button: SwitchButton, checked: Boolean) {
                    // Each toggle starts its own IO write that changes only the mChecked column of
                    // the row with the mCode loaded above.
                    launchIo {
                        ContentValues().let {
                            it.put("mChecked", checked)
                            SwitchDataBase.updateCommonParam(goOnBase.mCode, it)
                        }
                    }
                }
            })
            // This key, spelled as it stands, follows the same load, assign, then listen order as
            // the first switch.
            val logoutBase = SwitchDataBase.getCommonParam("LOGOUT_FATER_SHIFT")
            binding.switchLogout.isChecked = logoutBase.mChecked
            binding.switchLogout.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
                override fun onCheckedChanged(button: SwitchButton, checked: Boolean) {
                    launchIo {
                        ContentValues().let {
                            it.put("mChecked", checked)
                            SwitchDataBase.updateCommonParam(logoutBase.mCode, it)
                        }
                    }
                }
            })
        }
    }
}
