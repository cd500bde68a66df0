package gotone.eagle.pos

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start: Robolectric plays the device. It creates EagleApplication (the manifest's application), launches the
 * launcher Activity and prints what the screen shows. Run with the command in the README.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("== ${activity.javaClass.simpleName} ==")
        println(screen(activity.window.decorView).joinToString("\n"))
    }

    companion object {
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
    }
}
