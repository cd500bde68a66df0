/*
 * Base fragment for data-bound screens. It inflates the layout from layoutId and ties the binding
 * to the view lifecycle. It defers initViewModelLoading and initData until the main thread's queue
 * first goes idle. A shared DialogLiveData drives one lazily created LoadingDialog, which is shown
 * or hidden as each DialogBean arrives and dismissed when the view is destroyed. Back presses go
 * through onBackPressCanBack, then act on the parent or finish the activity, pop this fragment, or
 * hand off to the host's OnBackToFirstListener, which the host must implement.
 */
package gotone.eagle.pos.base

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import gotone.eagle.pos.EagleApplication
import gotone.eagle.pos.R
import gotone.eagle.pos.base.dialog.CommonAlertDialog
import gotone.eagle.pos.base.dialog.OnCancelORConfirmListener
import gotone.eagle.pos.base.loding.DialogBean
import gotone.eagle.pos.base.loding.DialogLiveData
import gotone.eagle.pos.base.loding.LoadingDialog
import gotone.eagle.pos.util.ext.dogger
import gotone.eagle.pos.util.ext.doggerD
import gotone.eagle.pos.util.ext.doggerE
import gotone.eagle.pos.util.ext.doggerV
import gotone.eagle.pos.util.ext.singleClick
import gotone.eagle.pos.util.print.CommonSettingViewModel
import java.util.Objects
import me.yokeyword.fragmentation.base.SupportFragment

abstract class BaseFragment<T : ViewDataBinding> : SupportFragment(), View.OnTouchListener {
    /**
     * Set in onAttach to the host context. Attach throws if the host lacks the interface, so this
     * is non-null once attached.
     */
    protected var _mBackToFirstListener: OnBackToFirstListener? = null
    private var mLoading: LoadingDialog? = null
    lateinit var binding: T
    /**
     * When true, back presses and pop act on the parent fragment or finish the activity instead of
     * only popping this fragment.
     */
    protected var childrenBackPressByParent = false
    abstract fun layoutId(): Int
    open fun initView() {}
    open fun initData(){}
    open fun initImmersionBar() {}

    /**
     * Taken from the application's appViewModelProvider rather than this fragment's own store. If
     * the application is not an EagleApplication, requireNonNull throws with the given message.
     */
    val commonSettingViewModel: CommonSettingViewModel by lazy {
        requireContext().applicationContext.run {
            Objects.requireNonNull<EagleApplication>(applicationContext as? EagleApplication, "用法不对")
                .appViewModelProvider
                .get(CommonSettingViewModel::class.java)
        }

    }

    /**
     *
     * 统一处理消息加载 dialog
     * */
    protected val baseVmLoading: DialogLiveData<DialogBean> = DialogLiveData<DialogBean>()

    /**
     * 初始化 loading 的观察，子类按需重写
     * */
    open fun initViewModelLoading(){}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that does not implement OnBackToFirstListener makes attach fail, which keeps
        // the last branch of onBackPressedSupport from meeting a null listener.
        when (context) {
            is OnBackToFirstListener -> {
                _mBackToFirstListener = context
            }
            else -> {
                throw RuntimeException("$context must implement OnBackToFirstListener")
            }
        }
    }

    open fun isImmersionBarEnabled() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // initView runs before onViewCreated, so views are bound but the loading observer and the
        // common_back handler are not yet set.
        initView()
        return binding.root
    }

    open fun onBackPressCanBack() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnTouchListener(this)
        // Returning false removes the handler after one run. Loading observation and data loading
        // therefore happen once per view creation, after already-queued messages are handled.
        Looper.myQueue().addIdleHandler {
            initViewModelLoading()
            initData()
            dogger(" [Displayed] = queueIdle  ${javaClass.simpleName}")
            false
        }
        // isShow true shows the dialog with the bean's message, and false hides it, so every bean
        // takes exactly one branch.
        baseVmLoading.observe(viewLifecycleOwner) {
            when {
                it.isShow -> {
                    showLoading(it.msg)

                }
                !it.isShow -> {
                    hideLoading()
                }
            }
        }
        // Only layouts containing a view with id common_back get this handler; the safe call skips
        // the others.
        view.findViewById<View>(R.id.common_back)?.singleClick {
            pop() // 一般的子Fragment 默认pop，根据设计情况进行重写
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        doggerV(" [Displayed] - onSupportVisible ${javaClass.simpleName}")
        isImmersionBarEnabled()
    }
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        hideSoftInput()
        dogger(" [Displayed] - onSupportGONE ${javaClass.simpleName}")
    }

    override fun onPause() {
        super.onPause()
        dogger(" [Displayed] - onPause ${javaClass.simpleName}")
    }

    override fun onStart() {
        super.onStart()
        dogger(" [Displayed] - onStart ${javaClass.simpleName}")
    }

    override fun onStop() {
        super.onStop()
        dogger(" [Displayed] - onStop ${javaClass.simpleName}")
    }

    override fun onDestroyView() {
        // The dialog is dismissed before the view is torn down. Unbinding is wrapped so that an
        // exception is printed instead of breaking teardown.
        hideLoading()
        super.onDestroyView()
        dogger(" [Displayed] - onDestroyView ${javaClass.simpleName}")
        try {
            binding.unbind()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        dogger(" [Displayed] - onResume ${javaClass.simpleName}")
    }

    /**
     * called when an event occurs.
     *
     * @param v     The view the touch event has been dispatched to.
     * @param event The MotionEvent object containing full information about
     * the event.
     * @return True if the listener has consumed the event, false otherwise.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Consuming every touch on the root keeps taps from reaching views of fragments beneath
        // this one.
        return true // 消除点击穿透
    }


    open fun showLoading(msg: String?) {
        // One dialog is created per fragment and reused. If it is already showing, only the
        // message changes; otherwise it is shown, then given the message.
        if (mLoading == null)
            mLoading = LoadingDialog(requireContext())
        if (mLoading != null && mLoading?.isShowing == true) {
            mLoading?.setLoadingMsg(msg)
        } else {
            mLoading?.show()
            mLoading?.setLoadingMsg(msg)
        }
        doggerD(" [loading] showLoading = $msg  ${javaClass.simpleName}")
    }

    open fun hideLoading() {
        // With no dialog, or one already hidden, this only logs.
        if (mLoading != null && mLoading?.isShowing == true) {
            mLoading?.dismiss()
        }
        doggerD(" [loading] hideLoading ${javaClass.simpleName} ")
    }

    fun showCommonDialog(
        title: String = "",
        desc: String,
        only: String = "确定",
        onSure: () -> Unit = {}
    ) {
        // desc doubles as the fragment tag. Both buttons dismiss the dialog, and only confirm runs
        // onSure.
        CommonAlertDialog.newInstance(title = title, desc = desc, only = only)
            .setCustomOnCancelORConfirmListener(object : OnCancelORConfirmListener {
                override fun onCancel(dialog: DialogFragment) {
                    dialog.dismiss()
                }

                override fun onConfirm(dialog: DialogFragment) {
                    dialog.dismiss()
                    onSure.invoke()
                }
            }).show(parentFragmentManager, desc)
    }


    override fun onBackPressedSupport(): Boolean {
        // Returning true marks the press as handled, so a subclass returning false from
        // onBackPressCanBack swallows back entirely.
        if (!onBackPressCanBack()) {
            return true
        }
        if (childrenBackPressByParent) {
            // With the flag set, a top-level fragment finishes the activity, while a nested one
            // pops its parent if that parent is a SupportFragment.
            if (parentFragment == null) {
                requireActivity().finish()
                return true
            }
            (parentFragment as? SupportFragment)?.pop()
            return true
        }
        doggerE(" back count = ${parentFragmentManager.backStackEntryCount}  ${javaClass.simpleName}")
        doggerE(" back count = ${childFragmentManager.backStackEntryCount}  ${javaClass.simpleName}")
        // For example, 2 entries pops this fragment, while 1 or 0 hands control to the host's
        // onBackToFirstFragment.
        if (parentFragmentManager.backStackEntryCount > 1) {
            pop()
        } else {
            _mBackToFirstListener!!.onBackToFirstFragment()
        }
        return true
    }

    interface OnBackToFirstListener {
        fun onBackToFirstFragment()
    }

    override fun pop() {
        super.pop()
        // Every pop, including one triggered by common_back, also finishes the activity when the
        // flag is set.
        if (childrenBackPressByParent) {
            requireActivity().finish()
        }
    }


}
