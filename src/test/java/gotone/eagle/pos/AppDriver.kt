package gotone.eagle.pos

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import gotone.eagle.pos.http.ExceptionHandle
import gotone.eagle.pos.http.Url
import gotone.eagle.pos.ui.login.LoginGunFilterActivity
import gotone.eagle.pos.ui.vm.MqttViewModel
import gotone.eagle.pos.util.SPUtil
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * Drives the app as a cashier would: the backend replacement on loopback (and an MQTT broker when given), the app
 * pointed at it through the base-URL setting, activities launched as Android would launch them, and the screen
 * read as text.
 */
class AppDriver(private val broker: Broker? = null) : ExternalResource() {
    lateinit var backend: Backend
    private val started = ArrayList<ActivityController<out Activity>>()

    override fun before() {
        broker?.start()
        backend = (if (broker == null) Backend() else Backend(broker.port)).start()
        val app = RuntimeEnvironment.getApplication()
        SPUtil.setParam(app, "BASEURL", backend.url)
        SPUtil.setParam(app, "PGYURL", backend.url)
        // The cashier has granted what the app asks for at start.
        val permissions = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
        shadowOf(app).grantPermissions(*permissions.requestedPermissions!!)
        // A device runs one Application per process; these tests run one per test in one process. ExceptionHandle
        // keeps the app-wide MqttViewModel in a static lazy: point it at this test's Application.
        val delegate = ExceptionHandle::class.java.getDeclaredField("mqttVm" + "\$" + "delegate").apply { isAccessible = true }.get(null)
        delegate.javaClass.getDeclaredField("_value").apply { isAccessible = true }
            .set(delegate, EagleApplication.INSTANCE.appViewModelProvider[MqttViewModel::class.java])
    }

    override fun after() {
        // Nothing of this test may run on in the next one: its screens close, its view-models stop.
        started.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        EagleApplication.INSTANCE.viewModelStore.clear()
        backend.stop()
        broker?.stop()
    }

    /** The launcher Activity, started from the manifest's launch intent. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return start(intent).also { idleMainUntil { Url.baseUrl == backend.url } }
    }

    /** Starts the Activity an intent names, through its whole start-up, until its screen is up. */
    fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .also { started += it }.setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    /** Closes [activity] as Android does when it finishes: pause, stop, destroy. */
    fun close(activity: Activity) = started.first { it.get() === activity }.pause().stop().destroy()

    /** Waits for [from] to start an Activity, then starts it. */
    fun next(from: Activity): Activity {
        val shadow = shadowOf(from)
        idleMainUntil { shadow.peekNextStartedActivity() != null }
        return start(shadow.nextStartedActivity)
    }

    /** Logs in from the start (through the gun screen on a first login) to the main screen and its home tab. */
    fun loginToMain(phone: String = "13800000001"): FragmentActivity {
        val login = launch()
        login(login, phone)
        val guns = next(login)
        if (guns !is LoginGunFilterActivity) return guns as FragmentActivity
        guns.findViewById<View>(R.id.button).performClick()
        return next(guns) as FragmentActivity
    }

    /** Types phone and password on the login screen and taps the login button. */
    fun login(activity: Activity, phone: String = "13800000001", password: String = "123456") {
        activity.findViewById<EditText>(R.id.textView3).setText(phone)
        activity.findViewById<EditText>(R.id.textView7).setText(password)
        activity.findViewById<View>(R.id.button).performClick()
    }

    companion object {
        /** The text of the toast shown last. */
        fun toast(): String? {
            idleMainUntil { true }
            val view = ShadowToast.getLatestToast()?.view ?: return ShadowToast.getTextOfLatestToast()
            return (view as? TextView ?: (view as ViewGroup).getChildAt(0) as TextView).text.toString()
        }

        /** All views of a tree. */
        fun views(view: View): List<View> =
            listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

        /** The visible texts of a view tree, one line per view, with the view's id name. */
        fun screen(view: View): List<String> {
            if (!view.isShown) return emptyList()
            val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
            val line = when (view) {
                is EditText -> "[$id] input: \"${view.text}\" (${view.hint ?: ""})"
                is CompoundButton -> "[$id] ${if (view.isChecked) "[x]" else "[ ]"} ${view.text}"
                is TextView -> if (view.text.isNullOrBlank()) null else "[$id] ${view.text}"
                else -> null
            }
            val children = if (view is ViewGroup) (0 until view.childCount).flatMap { screen(view.getChildAt(it)) } else emptyList()
            return listOfNotNull(line) + children
        }

        /** The Activity's screen and the dialogs shown over it. */
        fun screen(activity: Activity): String {
            val dialogs = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
                .filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }
            return (listOf(activity.window.decorView) + dialogs).flatMap { screen(it) }.joinToString("\n")
        }

        /** Taps the item of a list that shows [text]. */
        fun tapText(list: RecyclerView, text: String) {
            idleMainUntil { (list.adapter?.itemCount ?: 0) > 0 }
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            val item = (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
                .firstOrNull { v -> views(v).any { it is TextView && it.text.toString() == text } }
                ?: throw AssertionError("no \"$text\" in the list:\n" + screen(list).joinToString("\n"))
            item.performClick()
            idleMainUntil { true }
        }

        /** The dialog fragment showing [text], to act on its buttons. */
        fun dialogWith(activity: FragmentActivity, text: String): DialogFragment =
            activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                .first { d -> d.dialog?.window?.decorView?.let { screen(it).any { line -> line.contains(text) } } == true }
    }
}
