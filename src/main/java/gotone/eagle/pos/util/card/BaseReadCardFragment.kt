/*
 * Base fragment that links the reader from ReadCardManger to its own visibility and hands card
 * numbers to subclasses. When the view is created it registers a callback, and each result is
 * handled on the main thread. An empty number shows an error dialog, and a number starting with
 * "20" shows a staff-card dialog. Any other number goes to onReadCardCallBack. Reading starts on
 * an IO coroutine when the fragment becomes visible, stops when it is hidden, and is destroyed
 * with the view.
 */
package gotone.eagle.pos.util.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.selnovel.liblog.AppLog
import gotone.eagle.pos.base.BaseHttpFragment
import gotone.eagle.pos.base.dialog.CommonAlertDialog
import gotone.eagle.pos.base.dialog.OnCancelORConfirmListener
import gotone.eagle.pos.util.ext.doggerV
import gotone.eagle.pos.util.ext.launchIo
import gotone.eagle.pos.util.ext.launchMain

/**
 *  @describe：读卡基类
 *
 */
abstract class BaseReadCardFragment<T : ViewDataBinding> : BaseHttpFragment<T>() {
    /**
     * Taken from ReadCardManger on first use and reused for the rest of this fragment's life.
     */
    private val mReader by lazy {
        ReadCardManger.mReader
    }


    /**
     * The callback is registered again on every view creation, and the view itself comes from the
     * superclass unchanged.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 连接读卡器
        mReader.connectNfc { uuid, cardHexStr ->
            launchMain {
                // A null or empty number counts as a failed read. Confirming the error restarts
                // reading, because reRead defaults to true.
                if (cardHexStr.isNullOrEmpty()) {
                    showReadCardError("读卡失败！", "请更换卡片后重试", "确认")
                } else {
                    if (cardHexStr.startsWith("20")) {
                        CommonAlertDialog.newInstance(
                            desc = "当前卡片[$cardHexStr]为员工卡，\n请刷普通卡！", only = "确认"
                        ).setCustomOnCancelORConfirmListener(object :
                            OnCancelORConfirmListener {
                            override fun onCancel(dialog: DialogFragment) {
                                dialog.dismiss()
                            }

                            // Only confirm restarts reading. Cancel just closes the dialog, so no
                            // new read is launched from it.
                            override fun onConfirm(dialog: DialogFragment) {
                                dialog.dismiss()
                                // 员工卡再次去读
                                reReadCard()
                            }
                        }).show(childFragmentManager, "CommonAlertDialog")
                    } else {
                        // Valid numbers reach the subclass on the main thread, before the log line
                        // is written.
                        onReadCardCallBack(uuid, cardHexStr)
                        AppLog.e("[ReadCard] ${javaClass.simpleName} uuid:[$uuid] [$cardHexStr]")
                    }
                }
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * 读不到卡需要重新刷
     *
     * @param title 标题
     * @param reRead 是否重读卡
     * @param onSure 确认后的回调
     */
    fun showReadCardError(
        title: String,
        desc: String,
        only: String,
        reRead: Boolean = true,
        onSure: () -> Unit = {}
    ) = CommonAlertDialog.newInstance(
        title, desc, only = only
    ).setCustomOnCancelORConfirmListener(object : OnCancelORConfirmListener {
        override fun onCancel(dialog: DialogFragment) {
            dialog.dismiss()
        }

        // onSure runs after the optional re-read is launched, and it still runs when reRead is
        // false.
        override fun onConfirm(dialog: DialogFragment) {
            dialog.dismiss()
            if (reRead) {
                reReadCard()
            }
            onSure()
        }
    }).show(childFragmentManager, "CommonAlertDialog")

    /**
     * startRead is launched on an IO coroutine, while stopRead and destroyRead below are called
     * directly.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        launchIo {
            mReader.startRead(requireActivity())
        }
        "[ReadCard] ${javaClass.simpleName} Visible".doggerV()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        mReader.stopRead(requireActivity())
        "[ReadCard] ${javaClass.simpleName} GONE".doggerV()
    }

    /**
     * The reader is destroyed with the view, and the next onCreateView registers the callback
     * again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mReader.destroyRead(requireActivity())
        "[ReadCard] ${javaClass.simpleName} onDestroyView".doggerV()
    }

    /**
     * Uses the same start call as onSupportVisible, so a card can be read again after a dialog.
     */
    fun reReadCard() {
        launchIo {
            mReader.startRead(requireActivity())
        }
    }

    /**
     *
     * @param uuid 卡片uuid
     * @param cardNo 卡片cardNo
     */
    abstract fun onReadCardCallBack(uuid: String, cardNo: String)
}
