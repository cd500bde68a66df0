package gotone.eagle.pos.ui.login

import android.widget.TextView
import gotone.eagle.pos.AppDriver
import gotone.eagle.pos.EagleApplication
import gotone.eagle.pos.R
import gotone.eagle.pos.idleMainUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @get:Rule
    val app = AppDriver()

    @Test
    fun theLauncherShowsTheLoginForm() {
        val login = app.launch()

        assertTrue(login.application is EagleApplication)
        assertTrue(login is LoginActivity)
        val version = login.findViewById<TextView>(R.id.tv_version)
        idleMainUntil { version.text.startsWith("V:") }
        assertEquals("", login.findViewById<TextView>(R.id.textView3).text.toString())
        assertEquals("", login.findViewById<TextView>(R.id.textView7).text.toString())
        assertTrue(login.findViewById<TextView>(R.id.button).isShown)
    }
}
