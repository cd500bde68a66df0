/*
 * Builds the voice announcement settings screen, with a list of speak styles, an on/off switch
 * stored through SwitchDataBase, and three speed radio buttons tied to UserApp.speakSpeed. Tapping
 * a list row opens SettingSpeakEditFragment for that row's speakId. The saved switch value and
 * saved speed are both applied before their change listeners are attached. This way, restoring
 * them on screen does not write anything back.
 */
package gotone.eagle.pos.ui.setting

import android.content.ContentValues
import android.os.Bundle
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.database.SwitchDataBase
import gotone.eagle.pos.databinding.FragmentSettingSpeakSwitchBinding
import gotone.eagle.pos.ui.home.SpeakListAdapter
import gotone.eagle.pos.util.SpeakHelper
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.ext.launchIo
import gotone.eagle.pos.util.ext.launchMain
import gotone.eagle.pos.view.widget.SwitchButton

class SettingSpeakListFragment : BaseFragment<FragmentSettingSpeakSwitchBinding>() {

    companion object {
        fun newInstance() =
            SettingSpeakListFragment().apply {
                arguments = Bundle()
            }
    }

    private val mAdapter by lazy {
        SpeakListAdapter()
    }

    override fun initData() {
        super.initData()
        with(binding) {
            include.commonTitle.setText("语音播报")
            recyclerSpeakList.adapter = mAdapter
            mAdapter.setOnItemClickListener { _, _, position ->
                val entity = mAdapter.getItem(position)
                // A null item at the tapped position falls back to speakId 0.
                start(SettingSpeakEditFragment.newInstance(entity?.speakId ?: 0))
            }
            launchMain(this@SettingSpeakListFragment) {
                val switch = SwitchDataBase.getCommonParam("CODE_SWITCH_SPEAK")
                // The value is set before the listener below exists, so loading the saved state
                // does not trigger a database update.
                switchSpeak.isChecked = switch.mChecked
                switchSpeak.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(button: SwitchButton, isChecked: Boolean) {
                        launchIo(this@SettingSpeakListFragment) {
                            val mContentValues = ContentValues()
                            mContentValues.put("mChecked", isChecked)
                            // The captured switch row's mCode picks the record to update, and only
                            // the mChecked value is put into the ContentValues.
                            SwitchDataBase.updateCommonParam(switch.mCode, mContentValues)
                        }
                    }
                })
            }
            mAdapter.submitList(SpeakHelper.speakStyleList)
            // Any saved speed other than 50, 60 or 70 only checks radio1 on screen; for example,
            // 80 shows radio1 while UserApp.speakSpeed stays 80 until the user picks a button.
            when (UserApp.speakSpeed) {
                50 -> {
                    radio1.isChecked = true
                }

                60 -> {
                    radio2.isChecked = true
                }

                70 -> {
                    radio3.isChecked = true
                }

                else -> {
                    radio1.isChecked = true
                }
            }
            // Each checked button overwrites UserApp.speakSpeed with 50, 60 or 70.
            radioGp.setOnCheckedChangeListener { _, checkId ->
                when (checkId) {
                    R.id.radio_1 -> {
                        UserApp.speakSpeed = 50
                    }

                    R.id.radio_2 -> {
                        UserApp.speakSpeed = 60
                    }

                    R.id.radio_3 -> {
                        UserApp.speakSpeed = 70
                    }
                }
            }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Every row is redrawn when this screen becomes visible again, such as after returning
        // from the edit screen.
        mAdapter.notifyDataSetChanged()
    }

    override fun layoutId() = R.layout.fragment_setting_speak_switch
}
