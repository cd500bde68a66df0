/*
 * Base ViewModel that counts nested loading requests and posts show or hide dialog state to a
 * LiveData given by the host, and runs suspend blocks in viewModelScope on IO or Main. Any failure
 * in a block is caught, toasted outside release builds, printed and logged rather than crashing.
 * Call initBaseLoading first, or the loading calls only change the count.
 */
package gotone.eagle.pos.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selnovel.liblog.AppLog
import gotone.eagle.pos.base.loding.DialogBean
import gotone.eagle.pos.base.loding.DialogLiveData
import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("MemberVisibilityCanBePrivate")
open class BaseViewModel : ViewModel() {

    /**
     * Stays null until initBaseLoading, and then loading calls post nothing.
     */
    private var baseVmLoading: DialogLiveData<DialogBean>? = null

    fun initBaseLoading(loading: DialogLiveData<DialogBean>) {
        baseVmLoading = loading
    }

    @Volatile
    var loadingCount: Int = 0

    open fun showLoading(msg: String) {
        loadingCount += 1

        baseVmLoading?.let {
            it.postValue(DialogBean(true, msg))
        }
    }

    /**
     * Undoes one showLoading and posts visibility as count > 0, so two shows then one hide leaves
     * 1 and keeps the dialog shown.
     */
    open fun hideLoading(msg: String = "default") {
        loadingCount -= 1

        baseVmLoading?.let {
            it.postValue(DialogBean(loadingCount > 0))
        }
    }

    /**
     * runCatching keeps failures out of viewModelScope; the returned Job allows cancellation.
     */
    fun launchIo(block: suspend () -> Unit) = this.viewModelScope.launch(Dispatchers.IO) {
        kotlin.runCatching {
            // A cancelled scope throws here, and runCatching routes that through onFailure too.
            ensureActive()

            block()
        }.onFailure {
            //no crash
            if (!AppUtils.runRelease()) {
                ToastUtil.showToast(it.stackTraceToString())
            }
            it.printStackTrace()

            if (AppUtils.runDebug()) {
                // Moved to Main because this block runs on IO.
                withContext(Dispatchers.Main) {
                    ToastUtil.showToast(" 出错了： $block " + " 详见Log日志输出 ")
                }
                it.printStackTrace()
            }

            AppLog.e(this.toString() + "-launchIo-Error--->" + block + " " + it.stackTraceToString())
        }
    }

    /**
     * Same handling as launchIo, but the block runs on the main thread.
     */
    fun launchMain(block: suspend () -> Unit) = this.viewModelScope.launch(Dispatchers.Main) {
        kotlin.runCatching {
            ensureActive()

            block()
        }.onFailure {
            //no crash
            if (!AppUtils.runRelease()) {
                ToastUtil.showToast(it.stackTraceToString())
            }
            it.printStackTrace()

            if (AppUtils.runDebug()) {
                withContext(Dispatchers.Main) {
                    ToastUtil.showToast(" 出错了： $block " + " 详见Log日志输出 ")
                }
                it.printStackTrace()
            }

            AppLog.e(this.toString() + "-launchMain-Error--->" + block + " " + it.stackTraceToString())
        }
    }

}
