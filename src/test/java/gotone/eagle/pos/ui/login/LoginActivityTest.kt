package gotone.eagle.pos.ui.login

import android.widget.TextView
import gotone.eagle.pos.EagleApplication
import gotone.eagle.pos.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Test
    fun theLauncherShowsTheLoginForm() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is EagleApplication)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LoginActivity::class.java.name, launch.component!!.className)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get()

        val phone = activity.findViewById<TextView>(R.id.textView3)
        val password = activity.findViewById<TextView>(R.id.textView7)
        val login = activity.findViewById<TextView>(R.id.button)
        val version = activity.findViewById<TextView>(R.id.tv_version)
        assertEquals("", phone.text.toString())
        assertEquals("", password.text.toString())
        assertTrue(login.isShown)
        assertTrue(version.text.startsWith("V:"))
    }
}
