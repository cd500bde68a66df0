/*
 * Hosts a data-bound dialog whose subclass supplies a layout id and an initData hook. onCreate
 * sets the style, and onCreateView inflates the binding and wires the optional cancel and confirm
 * buttons to confirmListener. onViewCreated then starts observing baseVmLoading and calls
 * initData, so subclasses can use binding there. A posted DialogBean shows or hides a separate
 * loading dialog, which onDestroyView closes before the binding is unbound.
 */
package gotone.eagle.pos.base.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.selnovel.liblog.AppLog
import gotone.eagle.pos.R
import gotone.eagle.pos.base.loding.DialogBean
import gotone.eagle.pos.base.loding.DialogLiveData
import gotone.eagle.pos.base.loding.LoadingDialog
import gotone.eagle.pos.util.ext.doggerD
import gotone.eagle.pos.util.ext.singleClick
import java.lang.reflect.Field

abstract class BaseDialogVMFragment<T: ViewDataBinding> : MyBasisDialog() {

    lateinit var binding: T

    /**
     * Read at click time, not when the view is built, so it can be set or replaced after
     * onCreateView.
     */
    var confirmListener: OnCancelORConfirmListener? = null

    /**
     * Created on the first showLoading call and reused afterwards.
     */
    private var mLoading: LoadingDialog? = null

    var hideKeyboard = true

    /**
     * Subclasses post a DialogBean here: isShow true shows the loading dialog with msg, false
     * hides it.
     */
    protected val baseVmLoading = DialogLiveData<DialogBean>()


    /**
     * Returns this so the call can be chained right after construction.
     */
    fun setOnConfirmListener(value: OnCancelORConfirmListener): BaseDialogVMFragment<T> {
        confirmListener = value
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = true
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With the default false, the back key still cancels because isCancelable is true, but a
        // tap outside does not.
        dialog?.setCanceledOnTouchOutside(outsideCancelable())
        // Inflated with no parent and not attached, since the dialog window hosts the returned
        // root.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId(), null, false)

        // Each id is optional: findViewById gives null when the layout lacks it, and the ?. call
        // then skips the wiring. The grey and close buttons map to onCancel, and the blue and
        // single buttons map to onConfirm.
        binding.root.findViewById<View>(R.id.common_dialog_left_grey)?.singleClick { confirmListener?.onCancel(this) }
        binding.root.findViewById<View>(R.id.common_dialog_x)?.singleClick { confirmListener?.onCancel(this) }

        binding.root.findViewById<View>(R.id.common_dialog_right_blue)?.singleClick { confirmListener?.onConfirm(this) }
        binding.root.findViewById<View>(R.id.common_dialog_only_btn)?.singleClick { confirmListener?.onConfirm(this) }

        //dataBinding liveData 双向绑定 fragment 必须设置
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 根据 loading 状态显示或隐藏 loading 框
        baseVmLoading.observe(viewLifecycleOwner) {
            if (it.isShow)
                showLoading(it.msg)
            else
                hideLoading()
        }
        initData()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A second call while the fragment is already added is ignored, so it is never added
        // twice.
        if (!isAdded) {
            super.show(manager, tag)
        }
    }

    /**
     * 通过 commitAllowingStateLoss 显示 dialog，失败时退回到 show 方法
     */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        try {
            // Sets the private flags that show() would set, so DialogFragment treats the dialog as
            // shown by itself. If a field name is missing or access fails, the catch logs the
            // error and falls back to the normal show.
            val dismissed: Field = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed[this] = false
            val shownByMe: Field = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownByMe.isAccessible = true
            shownByMe[this] = true
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            AppLog.e("BaseDialogFragment:showAllowingStateLoss=>>$this${e.message}")
            super.show(manager, tag)
        }
    }

    override fun dismiss() {
        // Every dismiss, including the listeners' calls, skips the state-saved check.
        super.dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the style to apply.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onDestroyView() {
        // Closes any loading dialog before the view goes; the binding is unbound last.
        hideLoading()
        super.onDestroyView()
        binding.unbind();
    }


    /**
     * 展示loading框
     * @param msg
     */
    open fun showLoading(msg: String?) {
        if (mLoading == null) {
            // requireContext throws if the fragment is not attached.
            mLoading = LoadingDialog(requireContext())
        }
        // An open loading dialog only gets its message updated; otherwise it is shown first and
        // then given the message.
        if (mLoading?.isShowing == true) {
            mLoading?.setLoadingMsg(msg)
        } else {
            mLoading?.show()
            mLoading?.setLoadingMsg(msg)
        }
        doggerD(" [loading] showLoading = $msg  ${javaClass.simpleName}")
    }

    /**
     * 隐藏loading框
     */
    open fun hideLoading() {
        // Does nothing when no loading dialog was created or it is already closed.
        if (mLoading?.isShowing == true) {
            mLoading?.dismiss()
        }
        doggerD(" [loading] hideLoading ${javaClass.simpleName} ")
    }

    /**
     * Subclasses return true to let a tap outside the window cancel the dialog.
     */
    open fun outsideCancelable(): Boolean {
        return false
    }

    abstract fun layoutId(): Int

    abstract fun initData()

}
