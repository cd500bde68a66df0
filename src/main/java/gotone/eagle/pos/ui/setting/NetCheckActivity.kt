/*
 * Runs the network check screen: initData wires the start/stop button and the result list, then
 * starts a check at once. startCheck resets the status row, shows a loading dialog and launches
 * checkJob, which does the check on Dispatchers.IO. The result handlers in this package fill the
 * adapter and call resetUI to show the status and restore the button. A stop click cancels
 * checkJob and the ping helper together.
 */
package gotone.eagle.pos.ui.setting

import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnovel.liblog.AppLog
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseActivity
import gotone.eagle.pos.base.loding.LoadingCheckNetDialog
import gotone.eagle.pos.databinding.ActivityNetCheckBinding
import gotone.eagle.pos.http.Url
import gotone.eagle.pos.util.net.NetBasicInfo
import gotone.eagle.pos.util.net.SettingNetCheckListAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NetCheckActivity : BaseActivity<ActivityNetCheckBinding>() {
    private val AGAIN_CHECK = "重新检测"
    private val STOP_CHECK = "停止检测"
    internal var checkJob: Job? = null
    override fun initData() {
        super.initData()
        binding.includeTitle.commonTitle.text = "网络检测"
        binding.tvStartCheck.setOnClickListener {
            // The button text holds the state. While a check runs it shows STOP_CHECK, so a click
            // cancels the job and stops any running ping instead of starting another check.
            if (binding.tvStartCheck.text == STOP_CHECK) {
                binding.tvStartCheck.text = AGAIN_CHECK
                checkJob?.cancel()
                netCheckInfo.stopPing()
                return@setOnClickListener
            }
            binding.tvStartCheck.text = STOP_CHECK
            startCheck()
        }
        binding.rvResult.layoutManager = LinearLayoutManager(this)
        binding.rvResult.adapter = adapter
        startCheck()
    }

    private fun startCheck() {
        binding.rlStatus.visibility = View.GONE
        // Clears the abnormal marker left by an earlier run; the result handlers set it again only
        // on failure.
        binding.rlStatus.isSelected = false
        binding.tvResult.text = "检测完成，连接正常"
        noticeDialog.show()
        checkJob = lifecycleScope.launch {
            try {
                //开始监测
                withContext(Dispatchers.IO, NetCheckActivityStartCheckClosure1x1x1(this@NetCheckActivity))
            } catch (e: Throwable) {
                // A stop click cancels checkJob, and the cancellation surfaces here as a
                // CancellationException. So stopping also ends in resetUI(false, true), which
                // dismisses the dialog and leaves the status row hidden.
                AppLog.e("网络监测-->执行报错 " + e.message)
                resetUI(false, true)
            }
        }
    }


    internal val PING_URL_BAIDU = "www.baidu.com"
    internal val PING_URL_SAAS = Uri.parse(Url.baseUrl).host ?: ""
    private val noticeDialog by lazy { LoadingCheckNetDialog(this) }

    internal var localIP = ""

    internal val netCheckInfo by lazy { NetBasicInfo() }


    internal fun resetUI(showStatus: Boolean = true, needDismiss: Boolean = true) {
        if (showStatus) {
            binding.rlStatus.visibility = View.VISIBLE
        }
        binding.tvStartCheck.text = AGAIN_CHECK
        if (needDismiss) {
            noticeDialog.dismiss()
        }
    }


    val adapter by lazy { SettingNetCheckListAdapter() }


    override fun layoutId(): Int {
        return R.layout.activity_net_check
    }
}
