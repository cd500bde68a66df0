/*
 * Base fragment for screens that scan codes with the camera. openCapture first requests camera
 * permission and, once it is granted, opens CaptureActivity through a result launcher. The
 * launcher's callback parses the returned scan result and passes the text to the subclass's
 * onScanCode.
 */
package gotone.eagle.pos.base

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import com.selnovel.liblog.AppLog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.king.zxing.CameraScan
import com.king.zxing.CaptureActivity
import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.ToastUtil

//扫码基类，申请相机权限后打开扫码页，子类实现 onScanCode() 处理扫码结果
abstract class BaseScanFragment<T : ViewDataBinding> :
	BaseHttpFragment<T>() {

	abstract fun onScanCode(code: String)

	/**
	 * Registered as a property initializer so registration happens while the fragment is being
	 * created, before it starts, as the Activity Result API requires.
	 */
	private val startActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
		if (it.resultCode == Activity.RESULT_OK) {
			val scanCodeStr = CameraScan.parseScanResult(it.data)
			if (scanCodeStr != null) {
				onScanCode(scanCodeStr)
			} else {
				// A successful result with no parsable code still reaches onScanCode, as an empty
				// string, so subclasses must handle "".
				onScanCode("")
			}
			AppLog.e("扫码：$scanCodeStr")
		} else if (it.resultCode == Activity.RESULT_CANCELED) {
			ToastUtil.showToast("取消扫描")
		}
	}

	fun openCapture() {
		XXPermissions.with(this)
			.permission(Permission.CAMERA)
			.request(object : OnPermissionCallback {

				override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
					if (!allGranted) {
						ToastUtil.showToast("获取部分权限成功，但部分权限未正常授予")
						return
					}
					startActivityLauncher.launch(Intent(requireContext(), CaptureActivity::class.java))
				}

				override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
					// When the user chose not to be asked again, XXPermissions opens the settings
					// page for the denied permissions instead of showing a toast.
					if (doNotAskAgain) {
						XXPermissions.startPermissionActivity(AppUtils.context, permissions)
					} else {
						ToastUtil.showToast("获取权限失败，请手动设置")
					}
				}
			})
	}

}
