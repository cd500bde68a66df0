/*
 * Drives the pay screen's member login from start to finish under Robolectric, against the fake
 * backend that the AppDriver rule supplies. A member is chosen by full phone number, by a partial
 * number that matches several members, by registering an unknown phone with an SMS or
 * image-captcha code, by a Mifare card, and by a scanned member code. Each test reaches the pay
 * screen through payScreen and opens the login fragment with memberLogin. It then reads the chosen
 * member back from the activity-scoped OrderPayViewModel and from the screen dump. Every step
 * waits with idleMainUntil because the app loads and shows its screens asynchronously.
 */
package gotone.eagle.pos.ui.cashier

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.MemberRoutes
import com.king.zxing.CameraScan
import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2
import gotone.eagle.pos.AppDriver
import gotone.eagle.pos.R
import gotone.eagle.pos.idleMainUntil
import gotone.eagle.pos.ui.vm.OrderPayViewModel
import gotone.eagle.pos.util.aes.AESCBCUtil
import gotone.eagle.pos.util.card.ByteUtil
import gotone.eagle.pos.util.card.ReadM1Util
import gotone.eagle.pos.util.ext.ViewClickDelay
import gotone.eagle.pos.view.dialog.CheckImgCodeVipDialog
import gotone.eagle.pos.view.dialog.CheckSmsCodeVipDialog
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

/**
 * Each test gets a fresh AppDriver whose station already holds members M1001 and M1002, so a phone
 * registered here becomes M1003.
 */
@RunWith(RobolectricTestRunner::class)
class MemberLoginTest {
    /**
     * The rule must be public with its getter annotated for JUnit to find it. It supplies the
     * backend, the logins and the activity-chaining helpers used throughout.
     */
    @get:Rule
    val app = AppDriver()

    /** The terminal is a Sunmi P2: its card reader holds the card a test presents. */
    @Before
    fun onP2() = ShadowBuild.setModel("P2")

    /**
     * Read through a getter, so the routes are built from app.backend at each use.
     */
    private val members get() = MemberRoutes.of(app.backend)

    /**
     * A full 11-digit phone is typed with no confirm tap, while the partial number later needs
     * tv_confirm. The name line shows the phone's last four digits, so 13900000001 appears as
     * 0001.
     */
    @Test
    fun aPhoneNumberChoosesItsMemberAndSeveralGiveAList() {
        val pay = payScreen()
        type(memberLogin(pay), "13900000001")
        idleMainUntil { shown(pay, R.id.tv_user_name) }
        assertTrue(AppDriver.screen(pay).contains("[tv_user_name] 0001\n[tv_lever] 黄金会员"))
        assertEquals("M1001", vm(pay).member.value!!.mchMemberId)

        // Two members whose phones end alike: the cashier picks one from the list.
        val other = members.newMember("13800000001")
        // tv_switch brings the login back, which is why memberLogin is called with open = false.
        pay.findViewById<View>(R.id.tv_switch).performClick()
        val login = memberLogin(pay, open = false)
        // The eight digits 00000001 end both 13900000001 and 13800000001, so the lookup returns
        // two members and a list replaces the direct login.
        type(login, "00000001")
        login.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        val list = login.requireView().findViewById<RecyclerView>(R.id.recycler_vip_list)
        // The adapter fills only after the lookup returns, so the list is read once both rows are
        // there.
        idleMainUntil { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("[tv_pay_type_name] 13900000001", "[tv_pay_type_name] 13800000001"),
            AppDriver.screen(list).filter { it.startsWith("[tv_pay_type_name]") })
        // Position 1 is the second row, the newly added 13800000001, so the view model must switch
        // to that member and show its level.
        click(list, 1)
        idleMainUntil { vm(pay).member.value?.mchMemberId == other.mchMemberId && AppDriver.screen(pay).contains("[tv_lever] 普通会员") }
    }

    /**
     * An unknown phone gets a toast and leaves the view model's member null. The same phone on the
     * bind-card screen gets a different toast.
     */
    @Test
    fun anUnknownPhoneIsToldApart() {
        val pay = payScreen()
        val login = memberLogin(pay)
        type(login, "9999")
        login.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        idleMainUntil { AppDriver.toast() == "当前手机号不存在" }
        assertEquals(null, vm(pay).member.value)
        // The pay screen is finished before loginToMain starts a new main screen for the menu
        // part.
        pay.finish()

        // The card screens send the cashier to open a card first.
        val main = app.loginToMain()
        tapMenu(main, "绑卡")
        // app.next returns the activity that the menu tap started.
        val bind = app.next(main)
        idleMainUntil { shown(bind, R.id.edit_text) }
        // No confirm tap follows, so setting the text alone starts the lookup.
        bind.findViewById<EditText>(R.id.edit_text).setText("13911112222")
        idleMainUntil { AppDriver.toast() == "手机号不存在，请先进行开卡操作" }
    }

    /**
     * Tapping btnCode makes the backend store a code in smsCodes and starts the dialog's countdown
     * at 60S. Entering that code registers the phone as M1003 and shows it as 2222.
     */
    @Test
    fun anUnknownPhoneRegistersByTheSmsCode() {
        val pay = payScreen()
        type(memberLogin(pay), "13911112222")
        val sms = dialog<CheckSmsCodeVipDialog>(pay)
        sms.binding.btnCode.performClick()
        // Both the stored code and the countdown are awaited, so the code read next is the one
        // this tap produced.
        idleMainUntil { members.smsCodes["13911112222"] != null && sms.mCountTime.value == "60S" }
        enter(sms, members.smsCodes["13911112222"]!!)
        idleMainUntil { vm(pay).member.value?.phone == "13911112222" && shown(pay, R.id.tv_user_name) }
        assertEquals("注册成功！", AppDriver.toast())
        assertEquals("M1003", vm(pay).member.value!!.mchMemberId)
        assertTrue(AppDriver.screen(pay).contains("[tv_user_name] 2222\n[tv_lever] 普通会员"))

        // A phone that got three codes today passes the image captcha first, which sends the code.
        val today = System.currentTimeMillis()
        // Three send times of now count as three codes today, which makes the app ask for the
        // image captcha before a fourth code is sent.
        members.smsSent["13933334444"] = mutableListOf(today, today, today)
        pay.findViewById<View>(R.id.tv_switch).performClick()
        type(memberLogin(pay, open = false), "13933334444")
        val image = dialog<CheckImgCodeVipDialog>(pay)
        // Waits until the captcha image has been set on the view before its size is read.
        idleMainUntil { (image.binding.imgCode as ImageView).drawable != null }
        assertEquals(124, image.binding.imgCode.drawable.intrinsicWidth)
        // The captcha dialog is given the same keyboard delay as the SMS dialog before typing.
        settle()
        // Typing the backend's captcha is enough to submit it, with no button tapped. The app then
        // sends the code and opens a second SMS dialog.
        image.binding.tvInputMoney.setText(members.captchas["13933334444"])
        val second = dialog<CheckSmsCodeVipDialog>(pay)
        idleMainUntil { second.mCountTime.value!!.endsWith("S") }
        // The fourth entry in smsSent shows that the code went out only after the captcha passed.
        assertEquals(4, members.smsSent["13933334444"]!!.size)
        enter(second, members.smsCodes["13933334444"]!!)
        idleMainUntil { vm(pay).member.value?.phone == "13933334444" }
        // The two registered phones follow the two seeded ones in the station's member list.
        assertEquals(listOf("13900000001", "13900000002", "13911112222", "13933334444"), app.backend.station.members.map { it.phone })
    }

    /**
     * A Mifare card whose block 5 carries the encrypted card number selects M1002. A member code
     * answered to the camera scan then selects M1001.
     */
    @Test
    fun aMemberCardOrTheMembersQrCodeChoosesItsMember() {
        val pay = payScreen()
        memberLogin(pay)
        // The card number is encrypted to hex and then turned into the raw bytes that block 5
        // holds.
        val block5 = ByteUtil.hexStr2Bytes(AESCBCUtil.encrypt("100001000002"))
        try {
            // The card is presented with its UID, the key the app reads with, and data for block 5
            // only.
            ReadCardOptV2.presentMifareCard("A1B2C3D4", ByteUtil.hexStr2Bytes(ReadM1Util.key), mapOf(5 to block5))
            idleMainUntil { vm(pay).member.value?.mchMemberId == "M1002" && shown(pay, R.id.tv_user_name) }
            assertTrue(AppDriver.screen(pay).contains("[tv_user_name] 0002\n[tv_lever] 普通会员"))
        } finally {
            // Removed in finally so that a failed assertion does not leave a card on the reader
            // for the scan part or for later tests.
            ReadCardOptV2.removeCard()
        }

        // The code the member's app shows, read by the camera.
        pay.findViewById<View>(R.id.tv_switch).performClick()
        val login = memberLogin(pay, open = false)
        // click_right starts the scanner for a result. The shadow records that intent without
        // running a camera.
        login.requireView().findViewById<View>(R.id.click_right).performClick()
        val shadow = shadowOf(pay)
        idleMainUntil { shadow.peekNextStartedActivityForResult() != null }
        val scan = shadow.nextStartedActivityForResult.intent
        // Answers the recorded intent with RESULT_OK and the backend's code for M1001 under
        // CameraScan.SCAN_RESULT.
        shadow.receiveResult(scan, Activity.RESULT_OK, Intent().putExtra(CameraScan.SCAN_RESULT, members.memberCode("M1001")))
        idleMainUntil { vm(pay).member.value?.mchMemberId == "M1001" && AppDriver.screen(pay).contains("[tv_lever] 黄金会员") }
    }

    /** From the cashier tab, with the first employee picked, on to the pay screen. */
    private fun payScreen(): FragmentActivity {
        // Each call logs in afresh and returns the newly started pay activity.
        val main = app.loginToMain()
        main.findViewById<View>(R.id.tab_cashier).performClick()
        idleMainUntil { shown(main, R.id.tv_next) }
        val employees = AppDriver.views(main.window.decorView).first { it.id == R.id.recycler_employee } as RecyclerView
        // The employee list is not always visible. When it is, the first employee is picked before
        // tv_next moves on.
        if (employees.isShown) click(employees, 0)
        tap(main, R.id.tv_next)
        return app.next(main) as FragmentActivity
    }

    /** Opens the member login from the pay screen (unless already opening) and waits for it. */
    private fun memberLogin(pay: FragmentActivity, open: Boolean = true): UserLoginFragment {
        // open = false is for callers that have already brought the login back with tv_switch.
        if (open) {
            idleMainUntil { shown(pay, R.id.tv_login) }
            tap(pay, R.id.tv_login)
        }
        // The screen takes input once it is set up (its title shows).
        idleMainUntil { AppDriver.screen(pay).contains("[common_title] 会员登录") }
        // last takes the most recently added UserLoginFragment when more than one is present.
        return pay.supportFragmentManager.fragments.last { it is UserLoginFragment } as UserLoginFragment
    }

    /**
     * Only sets the text. Any lookup it starts runs during the caller's next idle.
     */
    private fun type(login: UserLoginFragment, phone: String) =
        login.requireView().findViewById<EditText>(R.id.edit_vip_phone).setText(phone)

    /**
     * Waits for a resumed dialog, not just an added one, so its binding is ready. last returns the
     * newest when the same dialog type has been shown before, as with the second SMS dialog.
     */
    private inline fun <reified T : androidx.fragment.app.DialogFragment> dialog(activity: FragmentActivity): T {
        idleMainUntil { activity.supportFragmentManager.fragments.any { it is T && it.isResumed } }
        return activity.supportFragmentManager.fragments.last { it is T } as T
    }

    /** Types the code the member reads off the phone into the SMS dialog, once its keyboard is up. */
    private fun enter(sms: CheckSmsCodeVipDialog, code: String) {
        settle()
        sms.binding.tvInputMoney.setText(code)
    }

    /** Lets a dialog just shown bring up its keyboard (it does so half a second after it shows). */
    private fun settle() {
        // Measures wall-clock time while idling the main looper until 600 ms have passed, 100 ms
        // beyond the dialog's half-second delay.
        val shown = System.currentTimeMillis()
        idleMainUntil { System.currentTimeMillis() - shown > 600 }
    }

    /**
     * The provider is keyed to the activity, so it returns the same OrderPayViewModel instance
     * that anything else scoped to this activity gets.
     */
    private fun vm(activity: FragmentActivity) = ViewModelProvider(activity)[OrderPayViewModel::class.java]

    /**
     * Searches every view under the window's decor. isShown also requires every ancestor to be
     * visible.
     */
    private fun shown(activity: Activity, id: Int) = AppDriver.views(activity.window.decorView).any { it.id == id && it.isShown }

    private fun tap(activity: Activity, id: Int) {
        // When several shown views share the id, last picks the final one in AppDriver.views
        // order. The idle afterwards lets the tap's work run.
        AppDriver.views(activity.window.decorView).last { it.id == id && it.isShown }.performClick()
        idleMainUntil { true }
    }

    private fun click(list: RecyclerView, position: Int) {
        // A RecyclerView binds no rows until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without these calls. The 1080 by 1920
        // bounds leave room for the rows used here.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idleMainUntil { true }
    }

    /** Taps the home menu entry that shows [name]. */
    private fun tapMenu(main: FragmentActivity, name: String) {
        // Waits until the menu shows the entry before searching for it.
        idleMainUntil { AppDriver.screen(main).contains("[tv_channel] $name") }
        var item: View = AppDriver.views(main.window.decorView)
            .last { it.id == R.id.tv_channel && (it as android.widget.TextView).text == name && it.isShown }
        // The label has no click listener of its own, so the loop climbs to the nearest ancestor
        // that has one.
        while (!item.hasOnClickListeners()) item = item.parent as View
        item.performClick()
        // Waits ViewClickDelay.SPACE_TIME after the tap so that a following tap is not taken as
        // coming too soon after this one.
        Thread.sleep(ViewClickDelay.SPACE_TIME)
        idleMainUntil { true }
    }
}
