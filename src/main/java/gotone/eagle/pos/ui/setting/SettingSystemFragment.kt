/*
 * Builds the system settings screen, where each row either opens a screen or starts a log upload.
 * Rows open the network check activity or the system date and Wi-Fi settings. The log row lists
 * the files in the app's "logDir" folder plus a "db" entry in a single-choice dialog. On confirm,
 * it asks MqttViewModel to upload either the database ("SQL") or the chosen log ("LOG").
 */
package gotone.eagle.pos.ui.setting

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import gotone.eagle.pos.EagleApplication
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.databinding.FragmentSettingSystemBinding
import gotone.eagle.pos.ui.vm.MqttViewModel
import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.ext.singleClick

class SettingSystemFragment : BaseFragment<FragmentSettingSystemBinding>() {
    companion object {
        fun newInstance() = SettingSystemFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Taken from EagleApplication's app-wide provider rather than this fragment's scope, so the
     * instance is shared with other users of that provider. If the application is not an
     * EagleApplication, first use throws a NullPointerException.
     */
    private val mqttVm: MqttViewModel by lazy {
        AppUtils.context.applicationContext
            ?.let { it as? EagleApplication }
            ?.appViewModelProvider
            ?.get(MqttViewModel::class.java)
            ?: throw NullPointerException("用法不对")
    }

    override fun initData() {
        super.initData()
        with(binding) {
            include.commonTitle.setText("系统设置")
            clickNetCheck.singleClick {
                startActivity(
                    Intent(
                        requireActivity(),
                        NetCheckActivity::class.java
                    )
                )
            }
            clickSetTime.singleClick {
                val intent = Intent()
                intent.action = "android.settings.DATE_SETTINGS"
                // The intent is started from the application context, not an Activity, so it needs
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                requireActivity().applicationContext.startActivity(intent)
            }
            clickWiFi.singleClick {
                val intent = Intent()
                intent.action = "android.settings.WIFI_SETTINGS"
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                requireActivity().applicationContext.startActivity(intent)
            }
            clickLog.setOnClickListener {
                var selectItem = ""
                val fileNameList = ArrayList<String>()
                // Inserting at index 0 reverses the order returned by listFiles. A missing folder
                // yields null, leaving only "db".
                AppUtils.context.getExternalFilesDir("logDir")?.listFiles()?.forEach {
                    fileNameList.add(0, it.name)
                }
                // "db" is always the last choice and maps to the SQL upload.
                fileNameList.add("db")
                AlertDialog.Builder(requireActivity())
                    .setIcon(R.drawable.icon_logo_login)
                    .setTitle("选择日志并反馈") //设置对话框标题
                    .setSingleChoiceItems(
                        fileNameList.toTypedArray(),
                        -1
                    ) { _, i ->
                        selectItem = fileNameList[i].replace("pos_", "").replace(".xlog", "")
                    } //设置显示的内容
                    .setPositiveButton("确定") { _, _ ->
                        if (selectItem.equals("db")) {
                            mqttVm.upLoadFile("SQL", "")
                        } else {
                            mqttVm.upLoadFile("LOG", selectItem)
                        }
                    }
                    .setNegativeButton("取消") { _, _ -> }.create().show()
            }
        }
    }

    override fun layoutId() = R.layout.fragment_setting_system
}
