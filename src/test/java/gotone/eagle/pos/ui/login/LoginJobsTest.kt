/*
 * Drives the login flow end to end through AppDriver, which launches LoginActivity against a local
 * backend, fills in and submits the form, and returns the activity that was started next. Each
 * test works through the screens in order: the first login opens gun binding, binding opens main,
 * and a later login goes straight to main. Between steps, idleMainUntil runs the main looper until
 * the asynchronous loads land in UserApp, SPUtil or PrintUtil, and the assertions read them from
 * there.
 */
package gotone.eagle.pos.ui.login

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import gotone.eagle.pos.AppDriver
import gotone.eagle.pos.R
import gotone.eagle.pos.idleMainUntil
import gotone.eagle.pos.ui.MainActivity
import gotone.eagle.pos.util.SPUtil
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.ext.ViewClickDelay
import gotone.eagle.pos.util.print.PrintUtil
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    @get:Rule
    val app = AppDriver()

    @Test
    fun firstLoginLoadsTheStationAndOpensGunBinding() {
        // The first login on a fresh terminal leads to LoginGunFilterActivity, because no guns are
        // bound yet.
        val login = app.launch()
        app.login(login)
        val guns = app.next(login)

        assertTrue(guns is LoginGunFilterActivity)
        assertEquals("鹰眼加油站", UserApp.saveUser!!.loginMerchantName)
        // The cashier config and pay types arrive asynchronously after login, so the test waits
        // for both before it reads them.
        idleMainUntil { UserApp.getCashierConfig().value != null && UserApp.getPayTypeListLocal().isNotEmpty() }
        assertEquals("100,200,300,500", UserApp.getCashierConfig().value!!.quickConsumeAmount)
        assertEquals(listOf("移动支付", "储值卡", "现金", "银行卡", "加油券", "混合支付"), UserApp.getPayTypeListLocal().map { it.paymentName })
        // getPrintSetting throws until the print settings are stored, so the wait retries until
        // one call succeeds.
        idleMainUntil { runCatching { runBlocking { PrintUtil.getPrintSetting("WORK_CLASS_KNOT_TICKET_CONFIG") } }.isSuccess }
        assertEquals("127.0.0.1", UserApp.getMqttUser().mqttInfo.host)
    }

    @Test
    fun boundGunsAreSavedAndMainOpens() {
        val login = app.launch()
        app.login(login)
        val guns = app.next(login)
        val list = guns.findViewById<RecyclerView>(R.id.ll_122)
        idleMainUntil { list.adapter!!.itemCount == 5 }
        // The cashier waits for the station's gun configuration to load ("加载油枪配置...") before confirming.
        idleMainUntil { SPUtil.getParam(guns, "can_print_gun_list", "").toString().isNotEmpty() }
        // The RecyclerView is not attached to a window, so it is measured and laid out by hand;
        // otherwise findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Items at adapter positions 0 and 2 are expected to be shelves 1 and 3, as the assertions
        // below show.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        guns.findViewById<View>(R.id.button).performClick()

        assertTrue(app.next(guns) is MainActivity)
        assertEquals(listOf("1", "3"), UserApp.getCanPrintGunList())
        // The backend pairs each gun with a flag, and 1 marks a gun bound to this device.
        val bound = app.backend.station.guns(UserApp.saveUser!!.deviceId).filter { it.second == 1 }.map { it.first.shelfNo }
        assertEquals(listOf("1", "3"), bound)
    }

    @Test
    fun laterLoginsOpenMainAndARememberedPasswordIsFilledIn() {
        val first = app.launch()
        // Checking this box makes the second launch prefill both the phone and the password.
        first.findViewById<CheckBox>(R.id.check_tv).isChecked = true
        app.login(first)
        // The activity is finished so that the second launch starts from a fresh LoginActivity.
        app.next(first).finish()

        val second = app.launch()
        idleMainUntil { second.findViewById<EditText>(R.id.textView7).text.isNotEmpty() }
        assertEquals("13800000001", second.findViewById<EditText>(R.id.textView3).text.toString())
        assertEquals("123456", second.findViewById<EditText>(R.id.textView7).text.toString())
        app.login(second)
        assertTrue(app.next(second) is MainActivity)
    }

    @Test
    fun aWrongPasswordShowsTheLoginFailedDialog() {
        val login = app.launch() as FragmentActivity
        app.login(login, password = "654321")
        idleMainUntil { AppDriver.screen(login).contains("登录失败") }
        assertTrue(AppDriver.screen(login).contains("用户名或密码错误"))
        // A failed login must not start any activity.
        assertEquals(null, shadowOf(login).peekNextStartedActivity())
    }

    @Test
    fun anEmptyOrShortPhoneIsRefusedBeforeAnyRequest() {
        val login = app.launch()
        app.login(login, phone = "")
        assertEquals("请输入用户名", AppDriver.toast())
        // Waits ViewClickDelay.SPACE_TIME between the two login clicks so the second one is not
        // dropped as a repeat.
        Thread.sleep(ViewClickDelay.SPACE_TIME)
        app.login(login, phone = "1380000")
        assertEquals("手机号长度不足11位！", AppDriver.toast())
    }

    @Test
    fun anEndedSessionSendsTheCashierBackToLogin() {
        val login = app.launch()
        app.login(login)
        val guns = app.next(login)
        guns.findViewById<View>(R.id.button).performClick()
        val main = app.next(guns) as FragmentActivity

        // The same account logs in on another terminal: the backend ends this terminal's session.
        val body = """{"username":"13800000001","password":"e10adc3949ba59abbe56e057f20f883e","deviceCode":"OTHER"}"""
        // A login for the same user from a different deviceCode ends this terminal's session on
        // the backend.
        OkHttpClient().newCall(Request.Builder().url(app.backend.url + "mp/login/pos")
            .post(RequestBody.create(MediaType.get("application/json"), body)).build()).execute().close()

        // This wait gets a longer timeout, 20000, because the terminal only learns of the ended
        // session from the backend.
        idleMainUntil(20000) { AppDriver.screen(main).contains("登录已失效，请重新登录") }
        val dialog = AppDriver.dialogWith(main, "登录已失效")
        val manager = System.getSecurityManager()
        // Any System.exit made by the dialog's button becomes a SecurityException, which
        // runCatching swallows, so the test JVM keeps running; checkPermission allows everything
        // else.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit($status)")
        })
        try {
            runCatching { dialog.dialog!!.findViewById<View>(R.id.common_dialog_only_btn).performClick() }
        } finally {
            // The previous manager is restored even if the click throws.
            System.setSecurityManager(manager)
        }
        val restart = shadowOf(main.application).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, restart.component!!.className)
    }
}
