/*
 * Provides the shared member-lookup login screen: a phone field typed through an on-screen numeric
 * keypad, a scan button, and card reading inherited from BaseReadCardFragment. Subclasses supply
 * requestVipList, onScan and onReadCard, and this class decides when each is called. Reaching 11
 * characters or pressing the keypad's confirm key triggers requestVipList; a finished scan hands
 * its text to onScan; card reads pass straight to onReadCard. Scanning first asks for camera
 * permission, then launches either an external scanner app or the bundled CaptureActivity,
 * recording the choice in sumScan so the result callback knows how to parse the returned Intent.
 */
package gotone.eagle.pos.ui.login

import android.Manifest
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.selnovel.liblog.AppLog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.king.zxing.CameraScan
import com.king.zxing.CaptureActivity
import com.king.zxing.manager.BeepManager
import gotone.eagle.pos.R
import gotone.eagle.pos.databinding.FragmentUserLoginBinding
import gotone.eagle.pos.ui.home.PhoneListAdapter
import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.card.BaseReadCardFragment
import gotone.eagle.pos.util.ext.gone
import gotone.eagle.pos.util.ext.launchMain
import gotone.eagle.pos.util.ext.singleClick
import gotone.eagle.pos.util.ext.visible

abstract class BaseVipLoginFragment : BaseReadCardFragment<FragmentUserLoginBinding>() {

    /**
     * The protected setter lets subclasses swap the adapter, but initData attaches whichever
     * instance exists at that moment, so a later replacement is not shown unless it is attached
     * again.
     */
    var mPhoneAdapter = PhoneListAdapter()
        protected set

    /**
     * Created lazily on the first external-scanner result and released in onDestroyView.
     */
    var mBeepManager: BeepManager? = null

    override fun initData() {
        binding.includeLogin.recyclerVipList.adapter = mPhoneAdapter

        // 扫码
        binding.includeLogin.clickRight.singleClick {
            launchMain {
                openCapture()
            }
        }

        // 输入框
        binding.includeLogin.editVipPhone.setTextSize(15f)
        binding.includeLogin.editVipPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // Exactly 11 characters hides the keypad and starts the lookup. Any other length
                // clears the list, so deleting one digit from a complete number empties the
                // results.
                if (text.length == 11) {
                    binding.includeLogin.keyView.root.gone()
                    requestVipList()
                } else {
                    mPhoneAdapter.submitList(null)
                }
                // The smaller size applies while the hint is showing and the larger one to entered
                // digits.
                if (text.isEmpty()) {
                    binding.includeLogin.editVipPhone.setTextSize(15f)
                } else {
                    binding.includeLogin.editVipPhone.setTextSize(20f)
                }
            }
        })

        // 模拟键盘
        initCustomKeyboardClickEventList(
            binding.includeLogin.keyView.root,
            binding.includeLogin.editVipPhone,
        )

        binding.executePendingBindings()
    }

    private fun openCapture() {
        XXPermissions.with(this)
            .permission(Manifest.permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // If not every requested permission was granted, only a toast is shown and no
                    // scanner opens.
                    if (!all) {
                        ToastUtil.showToast("获取部分权限成功，但部分权限未正常授予")
                        return
                    }

                    val scanIntent = Intent()
                    scanIntent.action = "com.summi.scan"
                    scanIntent.setPackage("com.sunmi.sunmiqrcodescanner")
                    scanIntent.putExtra("IS_SHOW_SETTING", false)
                    scanIntent.putExtra("IDENTIFY_MORE_CODE", true)
                    scanIntent.putExtra("IS_AZTEC_ENABLE", true)
                    scanIntent.putExtra("IS_PDF417_ENABLE", true)
                    scanIntent.putExtra("IS_DATA_MATRIX_ENABLE", true)

                    val packageManager = requireActivity().packageManager
                    // resolveActivity returns null when no installed app handles this action in
                    // that package, and the code then falls back to the bundled camera scanner.
                    // sumScan is set before each launch because the result callback reads it.
                    if (scanIntent.resolveActivity(packageManager) != null) {
                        sumScan = true
                        startActivityLauncher.launch(scanIntent)
                    } else {
                        sumScan = false
                        ToastUtil.showToastDebug("非商米扫码-")
                        startActivityLauncher.launch(
                            Intent(requireContext(), CaptureActivity::class.java)
                        )
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (never) {
                        // never means the denial is permanent, so the system permission settings
                        // page is opened instead of asking again.
                        XXPermissions.startPermissionActivity(AppUtils.context, permissions)
                    } else {
                        ToastUtil.showToast("获取权限失败，请手动设置")
                    }
                }
            })
    }

    private var sumScan = false

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * created, before it starts, as registerForActivityResult requires. Result codes other than OK
     * and CANCELED are ignored.
     */
    private val startActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            var result = ""

            if (sumScan) {//sumScan
                val extra = it.data?.extras
                // The external scanner returns a serializable list of maps, and only the first
                // entry's VALUE is used. A missing or empty list leaves result as an empty string,
                // which is still passed to onScan.
                val resultMaps = extra?.getSerializable("data") as ArrayList<HashMap<String, String>>?
                if (resultMaps != null && resultMaps.size > 0) {
                    val type = resultMaps[0]["TYPE"]
                    result = resultMaps[0]["VALUE"].orEmpty()
                }
                if (mBeepManager == null) {
                    mBeepManager = BeepManager(requireContext())
                }
                mBeepManager?.playBeepSoundAndVibrate()
            } else {//camera
                result = CameraScan.parseScanResult(it.data).orEmpty()
            }

            // 扫码结果
            onScan(result)
            AppLog.e("扫码：$result")
        } else if (it.resultCode == RESULT_CANCELED) {
            ToastUtil.showToast("取消扫描")
        }
    }

    abstract fun onScan(scanCode: String)

    /**
     * The keypad's confirm key calls requestVipList whatever the entered length, so an 11-digit
     * number already looked up by the text watcher is requested again.
     */
    private fun onConfirm() {
        // 开始请求vip数据
        requestVipList()
    }

    /**
     * 初始化自定义键盘，用于处理键盘输入和操作。
     *
     * @param rootView 包含自定义键盘布局的根视图。
     * @param et 需要绑定自定义键盘的编辑文本。
     */
    private fun initCustomKeyboardClickEventList(rootView: View, vararg et: EditText) {
        // 设置编辑文本的焦点改变监听器
        for (i in et.indices) {
            // Focus and click both show the keypad, because tapping a field that already has focus
            // fires no focus change.
            et[i].setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    rootView.visible()
                    hideSoftInput()
                }
            }
            et[i].setOnClickListener {
                rootView.visible()
                hideSoftInput()
            }
            // Stops the system keyboard from opening, so only the custom keypad is used for input.
            et[i].showSoftInputOnFocus = false
        }

        // 初始化时让第一个et获取焦点
        et.getOrNull(0)?.requestFocus()

        // Digit keys are found by the id names tv_0 to tv_9. The layout must contain all ten,
        // because a missing id makes findViewById return null and the non-null assertion below
        // throws.
        val keyCount = 10
        val tvList = arrayOfNulls<TextView>(keyCount)
        val keyClick = View.OnClickListener { v ->
            if (v == null) {
                return@OnClickListener
            }
            val tv = v as TextView
            val value: String = tv.text.toString()
            // Inserts at the focused field's selectionEnd, and nothing happens if no field has
            // focus. Example: text "138" with the cursor at 3 and key "5" pressed gives "1385".
            val focusEt = et.firstOrNull { it.isFocused }
            val cursorPosition = focusEt?.selectionEnd
            focusEt?.text?.insert(cursorPosition ?: 0, value)
        }

        for (i in 0 until keyCount) {
            val viewId = String.format("tv_%d", i)
            tvList[i] = rootView.findViewById(
                resources.getIdentifier(viewId, "id", requireActivity().packageName)
            )
            tvList[i]!!.setOnClickListener(keyClick)
        }

        // The decimal-point key is optional, and the safe call skips it if the layout lacks it.
        rootView.findViewById<TextView>(
            resources.getIdentifier("tv_point", "id", requireActivity().packageName)
        )?.setOnClickListener(keyClick)

        // 设置删除操作的点击监听器,单独处理
        rootView.findViewById<View>(R.id.ll_del).setOnClickListener {
            val focusEt = et.firstOrNull { it.isFocused }
            // Removes the character just before selectionStart, and a negative selection is
            // treated as 0, which deletes nothing. Example: "1385" with the cursor at 4 deletes
            // index 3, leaving "138". With a range selected, only the character before its start
            // is removed.
            val cursorPosition = focusEt?.selectionStart?.takeIf { it >= 0 } ?: 0
            val text = focusEt?.getText()
            val i = cursorPosition - 1
            if (i >= 0 && text != null) {
                text.delete(i, cursorPosition)
            }
        }

        // 设置确认操作的点击监听器
        rootView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // With several fields, confirm moves focus to the next field if that field is empty,
            // and otherwise hides the keypad and confirms. If no field is focused, indexOfFirst
            // returns -1, so the first field is the one checked. With the single field this class
            // passes, the last branch always runs.
            if (et.size > 1) {
                val index = et.indexOfFirst { it.isFocused }
                if (index < et.size - 1) {
                    val nextET = et.getOrNull(index + 1)

                    nextET?.let {
                        if (it.text.isNullOrEmpty()) {
                            // 下一个输入框为空，设置焦点到下一个输入框
                            it.requestFocus()
                        } else {
                            // 隐藏自定义键盘
                            rootView.gone()
                            onConfirm()
                        }
                    }
                } else {
                    // 如果当前输入框已经是最后一个，隐藏自定义键盘
                    rootView.gone()
                    onConfirm()
                }
            } else {
                rootView.gone()
                onConfirm()
            }
        }
    }

    // 读卡
    override fun onReadCardCallBack(uuid: String, cardNo: String) {
        // Passes card reads from the base class straight to the subclass.
        onReadCard(uuid, cardNo)
    }

    abstract fun requestVipList()

    abstract fun onReadCard(uuid: String, cardNo: String)

    override fun layoutId() = R.layout.fragment_user_login

    override fun onDestroyView() {
        // Releases the beep player before the view is torn down.
        mBeepManager?.close()
        super.onDestroyView()
    }
}
