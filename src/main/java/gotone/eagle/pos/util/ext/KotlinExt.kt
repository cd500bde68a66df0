/*
 * Provides Android extension helpers: debug-only Logcat logging, null-tolerant visibility toggles,
 * phone-number masking, MD5 hex hashing, coroutine launchers tied to ViewModel or LifecycleOwner
 * scopes, lookup of an application-wide ViewModel, and hiding of the system bars. The @JvmName
 * wrappers expose several extensions as plain top-level functions, so callers that prefer that
 * style reach the same code paths. Logging is gated by AppUtils.runDebug(). The coroutine helpers
 * wrap work in runCatching and report failures through AppLog. The only shared state is the gson
 * singleton.
 */
package gotone.eagle.pos.util.ext

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.selnovel.liblog.AppLog
import com.google.gson.Gson
import com.hjq.gson.factory.GsonFactory
import gotone.eagle.pos.EagleApplication
import gotone.eagle.pos.util.AppUtils
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Single Gson instance from GsonFactory, shared by every caller of this property and by getGson().
 */
val gson: Gson = GsonFactory.getSingletonGson()

val Float.dp: Float
    get() {
        // Converts dp to pixels with the system display metrics rather than a Context's resources;
        // at density 2.0, 8f.dp yields 16f.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this,
            Resources.getSystem().displayMetrics
        )
    }

/**
 * Each dogger variant writes under the same tag at its own priority, only when AppUtils.runDebug()
 * is true, and appends the calling thread's name.
 */
fun String.doggerV() {
    if (AppUtils.runDebug()) {
        Log.v("zzTai", "dlog: $this [${Thread.currentThread().name}]")
    }
}

fun String.dogger() {
    if (AppUtils.runDebug()) {
        Log.i("zzTai", "dlog: $this [${Thread.currentThread().name}]")
    }
}

fun String.doggerE() {
    if (AppUtils.runDebug()) {
        Log.e("zzTai", "dlog: $this [${Thread.currentThread().name}]")
    }
}

fun String.doggerD() {
    if (AppUtils.runDebug()) {
        Log.d("zzTai", "dlog: $this [${Thread.currentThread().name}]")
    }
}

fun String.doggerW() {
    if (AppUtils.runDebug()) {
        Log.w("zzTai", "dlog: $this [${Thread.currentThread().name}]")
    }
}

//普通函数写法的调用
@JvmName("doggerVOf") fun doggerV(msg: String) = msg.doggerV()
@JvmName("doggerOf") fun dogger(msg: String) = msg.dogger()
@JvmName("doggerEOf") fun doggerE(msg: String) = msg.doggerE()
@JvmName("doggerDOf") fun doggerD(msg: String) = msg.doggerD()
@JvmName("doggerWOf") fun doggerW(msg: String) = msg.doggerW()
/**
 * Delegates to the nullable-receiver extension, so a null view is a no-op here too.
 */
@JvmName("visGoneOf") fun VisGone(view: View?, b: Boolean) = view.VisGone(b)
@JvmName("visibleOf") fun visible(view: View?) = view.visible()
@JvmName("goneOf") fun gone(view: View?) = view.gone()
@JvmName("launchMainOf") fun launchMain(owner: LifecycleOwner, block: suspend () -> Unit) = owner.launchMain(block)
@JvmName("launchIoOf") fun launchIo(owner: LifecycleOwner, block: suspend () -> Unit) = owner.launchIo(block)
@JvmName("phoneOf") fun phone(phone: String) = phone.phone()
@JvmName("phone4Of") fun phone4(phone: String) = phone.phone4()
@JvmName("md5Of") fun MD5(str: String) = str.MD5()
@JvmName("gsonOf") fun getGson() = gson
@JvmName("dpOf") fun Float.getDp() = dp

/**
 * Byte.toInt() sign-extends, so masking with 0xff gives the unsigned value: byte -1 becomes 255
 * rather than -1.
 */
private infix fun Byte.and(mask: Int): Int = toInt() and mask

/**
 * Masks the middle four digits of any run of eleven digits, e.g. "13812345678" becomes
 * "138****5678". Text without such a run comes back unchanged.
 */
fun String.phone(): String = if (this.isEmpty()) {
    ""
} else replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")

/**
 * Returns the last four characters, e.g. "12345678" gives "5678". Any string shorter than four
 * characters gives "".
 */
fun String.phone4(): String = if (this.isEmpty()) {
    ""
} else if (this.length < 4) {
    ""
} else substring(length - 4)

fun View?.visible() {
    // Writes visibility only when it would change, and ignores a null view; invisible() and gone()
    // follow the same pattern.
    if ((this != null) && (visibility != View.VISIBLE)) {
        visibility = View.VISIBLE
    }
}

fun View?.invisible() {
    if ((this != null) && (visibility != View.INVISIBLE)) {
        visibility = View.INVISIBLE
    }
}

fun View?.gone() {
    if ((this != null) && (visibility != View.GONE)) {
        visibility = View.GONE
    }
}

/**
 * Unlike visible()/gone(), this assigns visibility even when the value is unchanged.
 */
fun View?.VisGone(b: Boolean) {
    if (b) {
        this?.visibility = View.VISIBLE
    } else {
        this?.visibility = View.GONE
    }
}

/**
 * Produces a lowercase 32-character hex digest of the string's UTF-8 bytes; empty input returns ""
 * without hashing.
 */
fun String.MD5(): String {
    if (TextUtils.isEmpty(this)) {
        return ""
    }
    var md5: MessageDigest? = null
    try {
        md5 = MessageDigest.getInstance("MD5")
        val byteArray = this.toByteArray()
        val md5Bytes: ByteArray = md5.digest(byteArray)
        var hexValue = ""
        for (byteI in md5Bytes.indices) {
            // Uses the masking infix above so negative digest bytes map to 0..255 before hex
            // formatting.
            val `val`: Int = md5Bytes[byteI] and 0xff
            // pad single hex digits to two characters
            if (`val` < 16) {
                hexValue += "0"
            }
            hexValue += Integer.toHexString(`val`)
        }
        return hexValue
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    }
    // Reached only when the MD5 algorithm is unavailable; the caller then gets "", the same result
    // as for empty input.
    return ""
}

inline fun <T> ViewModel.launchIo(noinline block: suspend () -> T,
                                  crossinline success: (T) -> Unit = {},
                                  crossinline error: (Throwable) -> Unit = {}){
    // Runs block on Dispatchers.IO inside viewModelScope. The success and error callbacks then run
    // back on the scope's own dispatcher, so the work is cancelled when the ViewModel is cleared.
    viewModelScope.launch {
        runCatching {
            withContext(Dispatchers.IO) {
                block()
            }
        }.onSuccess {
            success(it)
        }.onFailure {
            // The caller's error callback runs before any logging. The throwable is then printed
            // in debug builds and always sent to AppLog.e.
            error(it)
            if (AppUtils.runDebug()){
                withContext(Dispatchers.Main){
                }
                it.printStackTrace()
            }
            AppLog.e("$this-launchIo-Error--->$block ${it.stackTraceToString()}")
        }
    }
}

inline fun <T> ViewModel.launchMain(crossinline block: suspend () -> T,
                                    crossinline success: (T) -> Unit = {},
                                    crossinline error: (Throwable) -> Unit = {}){
    // Same flow as launchIo, but block runs on Dispatchers.Main. Failures go to AppLog.d only,
    // with no printStackTrace.
    viewModelScope.launch {
        runCatching {
            withContext(Dispatchers.Main) {
                block()
            }
        }.onSuccess {
            success(it)
        }.onFailure {
            error(it)
            AppLog.d("${this@launchMain} ViewModel-launchMain", "error = ${it.stackTraceToString()}")
        }
    }
}

fun LifecycleOwner.launchMain(block: suspend () -> Unit) {
    // Fire-and-forget: there is no result callback, and failures are only logged. Cancelled with
    // the owner's lifecycleScope.
    lifecycleScope.launch {
        runCatching {
            withContext(Dispatchers.Main) { block() }
        }.onFailure {
            if (AppUtils.runDebug()){
                withContext(Dispatchers.Main){
                }
                it.printStackTrace()
            }
            AppLog.e("$this-launchMain-Error--->$block ${it.stackTraceToString()}")
        }
    }
}

fun LifecycleOwner.launchIo(block: suspend () -> Unit) {
    // IO counterpart of launchMain above; any failure is swallowed after logging, so the caller
    // never sees it.
    lifecycleScope.launch {
        runCatching {
            withContext(Dispatchers.IO) { block() }
        }.onFailure {
            if (AppUtils.runDebug()){
                withContext(Dispatchers.Main){
                }
                it.printStackTrace()
            }
            AppLog.e("$this-launchIo-Error--->$block ${it.stackTraceToString()}")
        }
    }
}

/**
 * @param block
 *  block 执行任务内容
 * @param success
 *  success 成功回调
 * @param error
 *  error 失败回调
 */
inline fun <T> LifecycleOwner.launchIo(noinline block: suspend () -> T,
                                       crossinline success: (T) -> Unit = {},
                                       crossinline error: (Throwable) -> Unit = {}) {

    // Lifecycle-bound twin of ViewModel.launchIo: block runs on IO, and success/error run on
    // lifecycleScope's dispatcher.
    lifecycleScope.launch {
        runCatching {
            withContext(Dispatchers.IO) { block() }
        }.onSuccess {
            success(it)
        }.onFailure {
            error(it)
            if (AppUtils.runDebug()){
                withContext(Dispatchers.Main){
                }
                it.printStackTrace()
            }
            AppLog.e("$this-launchIo-Error--->$block ${it.stackTraceToString()}")
        }
    }
}

/**
 * 用于从全局 Application 作用域中获取 AppViewModel 实例的方法。
 * 使用 reified 来获取泛型中的类型信息
 */
inline fun <reified VM : ViewModel> Context.getAppViewModel(): VM {
    // The safe cast yields null when the application context is not an EagleApplication.
    // requireNonNull then throws a NullPointerException carrying the message.
    val application = this.applicationContext as? EagleApplication
    Objects.requireNonNull(application, "用法不对")
    // The ViewModel is looked up by VM's runtime class, which reified makes available, from the
    // application's provider.
    return application!!.appViewModelProvider[VM::class.java]
}

fun Window?.hideSystemUI() {
    this?.let {
        val decorView = decorView
        // On Android 11 and above, the bars are hidden through WindowInsetsController. Older
        // releases fall back to the deprecated systemUiVisibility flags, where IMMERSIVE_STICKY
        // lets a swipe show the bars briefly. A null window is a no-op.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            decorView.windowInsetsController?.hide(
                WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()
            )
        } else {
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }
}

fun View?.hideSystemUI() {
    this?.let {
        // No API-level branch here. It sets IMMERSIVE rather than IMMERSIVE_STICKY and adds
        // LAYOUT_FULLSCREEN, so content is laid out behind the status bar.
        systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
    }
}

fun EditText.move2end() {
    // Places the cursor after the last character, e.g. after setting text programmatically.
    setSelection(text.length)
}
