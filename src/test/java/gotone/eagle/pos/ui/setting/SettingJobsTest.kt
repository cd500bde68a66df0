/*
 * Tests the settings tab: print settings, voice settings, the order of pay types, changing or
 * resetting the login password, and the other and system settings. settings() logs in, sets up the
 * printer, waits for the pay types and opens the tab. Every view lookup spans the activity window
 * and each showing dialog window, so the same helpers tap items inside dialogs. Printed lines and
 * spoken texts are collected in the static lists SunmiPrinterService.printed and
 * SpeechSynthesizer.spoken, and the switch states are read from SwitchDataBase. Money received is
 * checked through success screens that are started directly for orders paid on the backend.
 */
package gotone.eagle.pos.ui.setting

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Order
import backend.OrderLine
import backend.SettingRoutes
import com.iflytek.cloud.SpeechSynthesizer
import com.sunmi.peripheral.printer.SunmiPrinterService
import gotone.eagle.pos.AppDriver.Companion.tapText
import gotone.eagle.pos.AppDriver
import gotone.eagle.pos.R
import gotone.eagle.pos.database.SwitchDataBase
import gotone.eagle.pos.idleMainUntil
import gotone.eagle.pos.ui.cashier.pay.PaySuccessActivity
import gotone.eagle.pos.ui.setting.adapter.DragAndSwipePayTypeAdapter
import gotone.eagle.pos.util.SPUtil
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.ext.MD5
import gotone.eagle.pos.util.ext.ViewClickDelay
import gotone.eagle.pos.util.print.base.BasePrintManager
import gotone.eagle.pos.view.item.ItemViewSpeakEdit
import gotone.eagle.pos.view.item.PayTypeSelectItemView
import gotone.eagle.pos.view.widget.SwitchButton
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal
import java.nio.charset.StandardCharsets
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
class SettingJobsTest {
    @get:Rule
    val app = AppDriver()

    private val station get() = app.backend.station

    /**
     * The printed and spoken lists are static and shared by all tests, so they are emptied before
     * each one.
     */
    @Before
    fun clearPrinterAndVoice() {
        SunmiPrinterService.printed.clear()
        SpeechSynthesizer.spoken.clear()
    }

    @Test
    fun theNextReceiptFollowsThePrintSettings() {
        val main = settings()
        open(main, R.id.click_print, "打印设置")
        open(main, R.id.click_print_pay_type, "按支付方式打印配置")
        // Only the cash pay type gets its print switch turned on, so the bank-card order later
        // prints nothing.
        switchOn(main, "现金")
        back(main)
        // Self-pay printing off also hides the pay-type entry.
        tap(main, R.id.tv_switch_local_pay)
        // Turning self-pay printing off must both store false in the database and hide the
        // pay-type entry.
        idleMainUntil { !param("SELF_PAY_PRINT_SWITCH") && shown(main, R.id.click_print_pay_type) == null }
        open(main, R.id.click_lianshu, "打印联数设置")
        tapText(shown(main, R.id.recycler_linear) as RecyclerView, "油品订单小票")
        // The couplet count is set for the oil order ticket, and the receipt below must then hold
        // both couplets.
        choose("两联")
        shows(main, "两联")
        back(main)
        tap(main, R.id.click_tingdun)
        choose("5秒")
        // The pause is shown on its entry as "5秒" once chosen.
        shows(main, "[text_print_pause] 5秒")

        // Self-pay printing off: the order is spoken, not printed.
        val first = paidOrder("cashpay")
        success(main, first)
        idleMainUntil { SpeechSynthesizer.spoken.isNotEmpty() }
        // Something that does not print cannot be waited for, so the test waits half a second and
        // then checks that nothing carries the order code.
        Thread.sleep(500)
        assertFalse(SunmiPrinterService.printed.any { it.contains(first.orderCode) })

        // On again: both couplets; a pay type left off prints nothing.
        tap(main, R.id.tv_switch_local_pay)
        idleMainUntil { param("SELF_PAY_PRINT_SWITCH") }
        val second = paidOrder("cashpay")
        success(main, second)
        val receipt = printed(second.orderCode)
        assertTrue(receipt, receipt.contains("(客户联)") && receipt.contains("(商户联)"))
        val third = paidOrder("bankcard")
        success(main, third)
        // Every paid order is spoken, so three entries mean the third order has been handled even
        // though it did not print.
        idleMainUntil { SpeechSynthesizer.spoken.size == 3 }
        Thread.sleep(500)
        assertFalse(SunmiPrinterService.printed.any { it.contains(third.orderCode) })
    }

    @Test
    fun theNextSpokenReceiptFollowsTheVoiceSettings() {
        val main = settings()
        open(main, R.id.click_speak, "语音播报")
        tap(main, R.id.radio_3)
        // The third speed option stores a speed of 70 in UserApp.
        assertEquals(70, UserApp.speakSpeed)
        tap(main, R.id.switch_speak)
        val silent = paidOrder("cashpay")
        val screen = success(main, silent)
        // The amount comes from paidOrder: 20 units at the seeded price of 7.50 give 150.00.
        shows(screen, "实付款：￥150.00")
        // Silence cannot be awaited, so the test waits a second, idles, and then expects nothing
        // spoken.
        Thread.sleep(1000)
        idleMainUntil { true }
        assertTrue(SpeechSynthesizer.spoken.toString(), SpeechSynthesizer.spoken.isEmpty())

        tap(main, R.id.switch_speak)
        tapText(shown(main, R.id.recycler_speak_list) as RecyclerView, "能源订单")
        idleMainUntil { views(main).any { it is ItemViewSpeakEdit && it.isShown } }
        chip(main, "消费场景")
        chip(main, "支付方式")
        // The two tapped chips are added after the fields already in the energy-order template,
        // giving three fields in this order.
        assertEquals("[加注枪号][消费金额][支付方式]", (shown(main, R.id.tv_content) as TextView).text.toString())
        tap(main, R.id.btn_pre_speak)
        idleMainUntil { SpeechSynthesizer.spoken.isNotEmpty() }
        val preview = SpeechSynthesizer.spoken.last()
        tap(main, R.id.btn_save)
        idleMainUntil { shown(main, R.id.switch_speak) != null }

        // The preview speaks sample values, while the real order below must speak gun 1, 150 and
        // the cash name in the same template.
        assertEquals("9号枪 200元 小程序支付  交易成功", preview)

        val spoken = paidOrder("cashpay")
        success(main, spoken)
        idleMainUntil { "1号枪 150元 现金 交易成功" in SpeechSynthesizer.spoken }
    }

    @Test
    fun payTypesShowInTheCashierInTheSavedOrder() {
        val main = settings()
        open(main, R.id.click_pay_type, "支付方式设置")
        val list = shown(main, R.id.recycler_linear) as RecyclerView
        idleMainUntil { (list.adapter?.itemCount ?: 0) > 0 }
        val adapter = list.adapter as DragAndSwipePayTypeAdapter
        // The settings list starts in this order, without mobile payment.
        assertEquals(listOf("储值卡", "现金", "银行卡", "加油券", "混合支付"), adapter.items.map { it.paymentName })
        // 银行卡 dragged to the top (the drag callback's swaps), 现金 and 银行卡 shown, 储值卡 left hidden.
        adapter.dataSwap(2, 1)
        adapter.dataSwap(1, 0)
        // Tapping a row's name toggles whether that pay type is shown.
        tapText(list, "现金")
        tapText(list, "银行卡")
        tap(main, R.id.tv_pay_type_save)
        idleMainUntil { shown(main, R.id.click_pay_type) != null }
        // The cashier keeps only pay types that are open and whose scene contains "1", in the
        // saved order.
        assertEquals(listOf("银行卡", "现金", "混合支付"), UserApp.getPayTypeList().filter { it.payOpen && it.paymentScene.contains("1") }.map { it.paymentName })

        open(main, R.id.click_pay_type, "支付方式设置")
        val again = shown(main, R.id.recycler_linear) as RecyclerView
        idleMainUntil { (again.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("银行卡" to true, "储值卡" to false, "现金" to true, "加油券" to false, "混合支付" to true),
            (again.adapter as DragAndSwipePayTypeAdapter).items.map { it.paymentName to it.payOpen })

        back(main)
        main.findViewById<View>(R.id.tab_cashier).performClick()
        idleMainUntil { main.findViewById<View>(R.id.recycler_oil_type).isShown }
        // Choosing the oil, the gun and the employee and tapping next is what opens the pay screen
        // with its pay-type list.
        tapText(main.findViewById(R.id.recycler_oil_type), "92#")
        tapText(main.findViewById(R.id.recycler_gun), "1号枪")
        tapText(main.findViewById(R.id.recycler_employee), "张三")
        main.findViewById<View>(R.id.tv_next).performClick()
        val pay = app.next(main)
        val types = pay.findViewById<RecyclerView>(R.id.recycler_pay_type)
        idleMainUntil { (types.adapter?.itemCount ?: 0) > 0 }
        types.measure(0, 0); types.layout(0, 0, 1080, 1920)
        // Each row's text is the join of all its TextViews, so a row reads as just its pay type
        // name.
        val shownTypes = (0 until types.adapter!!.itemCount).map { i ->
            AppDriver.views(types.findViewHolderForAdapterPosition(i)!!.itemView).filterIsInstance<TextView>().joinToString("") { it.text }
        }
        assertEquals(listOf("银行卡", "现金", "混合支付"), shownTypes)
    }

    @Test
    fun aChangedPasswordLogsInAndTheOldOneNoLonger() {
        val main = settings()
        open(main, R.id.click_psw, "修改登录密码")
        type(main, R.id.edit_old, "654321aa")
        type(main, R.id.edit_new, "newpass88")
        type(main, R.id.edit_new_psw, "newpass88")
        tap(main, R.id.tv_next)
        // A wrong old password must only raise a toast and leave the password unchanged.
        idleMainUntil { "原密码错误" in toasts() }

        Thread.sleep(ViewClickDelay.SPACE_TIME)
        type(main, R.id.edit_old, "123456")
        // A successful change restarts the app, so the tap runs inside restartAfter.
        restartAfter(main) { tap(main, R.id.tv_next) }
        assertTrue(toasts().toString(), "改密成功，请重新登录" in toasts())
        // The backend stores the new password as its MD5 hash.
        assertEquals("newpass88".MD5(), station.seed.accounts.first { it.username == "13800000001" }.password)

        val login = app.launch()
        app.login(login, password = "123456")
        // The old password must now fail with the invalid-credentials message.
        idleMainUntil { AppDriver.screen(login).contains("用户名或密码错误") }
        Thread.sleep(ViewClickDelay.SPACE_TIME)
        app.login(login, password = "newpass88")
        app.next(login)
    }

    @Test
    fun aForgottenPasswordIsResetBySmsAndADoubleTapSendsOneCode() {
        val main = settings()
        open(main, R.id.click_psw, "修改登录密码")
        open(main, R.id.tv_forget_psw, "忘记密码")
        val button = shown(main, R.id.btn_code)!!
        button.performClick()
        // Two taps in quick succession must send only one code.
        button.performClick()
        val routes = SettingRoutes.of(app.backend)
        idleMainUntil { routes.smsSent["13800000001"] != null }
        // The test waits a further second and idles, so a delayed second send would also be
        // counted before the check.
        Thread.sleep(1000)
        idleMainUntil { true }
        assertEquals(1, routes.smsSent["13800000001"]!!.size)

        val code = routes.smsCodes["13800000001"]!!
        // The code goes into the one shown EditText that is not the new-password field.
        views(main).filterIsInstance<EditText>().first { it.isShown && it.id != R.id.edit_psw_new1 }.setText(code)
        type(main, R.id.edit_psw_new1, "bysms1234")
        restartAfter(main) { tap(main, R.id.tv_next) }
        assertEquals("bysms1234".MD5(), station.seed.accounts.first { it.username == "13800000001" }.password)
        val login = app.launch()
        app.login(login, password = "bysms1234")
        app.next(login)
    }

    @Test
    fun otherAndSystemSettings() {
        val routes = SettingRoutes.of(app.backend)
        // Publishes a newer build with its note before login, so the main screen's update check
        // finds it.
        routes.publish("9f1c2d3e4b5a69788796a5b4c3d2e1f009182736", "修复交班打印")
        val main = settings()
        // The update check of the main screen found the newer build, downloaded it and offers to install it.
        idleMainUntil { screen(main).contains("V2 修复交班打印") }

        open(main, R.id.click_other, "其它设置")
        // The current states are saved first, so the test only expects each switch to flip,
        // whatever it started as.
        val goOn = param("GO_ON_CASHIER")
        val logout = param("LOGOUT_FATER_SHIFT")
        tap(main, R.id.switch_go_on)
        tap(main, R.id.switch_logout)
        idleMainUntil { param("GO_ON_CASHIER") != goOn && param("LOGOUT_FATER_SHIFT") != logout }
        back(main)

        open(main, R.id.click_system, "系统设置")
        tap(main, R.id.click_net_check)
        val net = app.next(main)
        // The network check runs in its own activity, and the test waits up to 30 seconds for it
        // to offer a new check.
        idleMainUntil(30000) { AppDriver.screen(net).contains("[tv_start_check] 重新检测") }
        val text = AppDriver.screen(net)
        assertTrue(text, text.contains("[tv_title] 当前是否联网\n[tv_content] 已联网"))
        assertTrue(text, text.contains("[tv_title] 服务器连接\n[tv_content] 正常"))
        tap(main, R.id.click_set_time)
        // These entries only start the system date and Wi-Fi settings, so the recorded intent
        // actions are checked.
        assertEquals("android.settings.DATE_SETTINGS", shadowOf(main.application).nextStartedActivity.action)
        Thread.sleep(ViewClickDelay.SPACE_TIME)
        tap(main, R.id.click_wi_fi)
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(main.application).nextStartedActivity.action)
        // The log entry's "db": the database file goes to the backend, then its record as this terminal's database.
        tap(main, R.id.click_log)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val items = dialog.listView
        // The "db" item is found by its text instead of a fixed position.
        items.performItemClick(null, (0 until items.count).first { items.adapter.getItem(it) == "db" }, 0)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleMainUntil { routes.uploads.isNotEmpty() }
        val db = routes.uploads.single()
        assertEquals(listOf("2", UserApp.getDeviceId(), "cashDb.db"), listOf(db.logType, db.deviceId, db.file.name))
        // The first 16 bytes must match the SQLite file header; ISO-8859-1 maps each byte to one
        // character, including the trailing zero.
        assertEquals("SQLite format 3\u0000", String(db.file.bytes, 0, 16, StandardCharsets.ISO_8859_1))
        // The uploaded file is also stored by the backend under its URL.
        assertEquals(db.file, routes.files[db.file.url])

        back(main)
        // The version line tests the voice and the printer.
        tap(main, R.id.tv_version)
        idleMainUntil { "点击测试语音和打印功能" in SpeechSynthesizer.spoken && SunmiPrinterService.printed.isNotEmpty() }
        assertTrue(SunmiPrinterService.printed.toString(), "测试打印" in SunmiPrinterService.printed)
        // Visitor mode: four quick taps on the logo; the export button is gone.
        val logo = main.findViewById<View>(R.id.iv_logo)
        repeat(4) { logo.performClick() }
        idleMainUntil { UserApp.isShowPrintBtnLive.value == false }
        // Visitor mode is also saved on the backend, turning the station's printButton flag off.
        assertFalse(station.seed.station.get("printButton").asBoolean)
    }

    /**
     * getCommonParam is a suspend call, so it runs under runBlocking; the value is the stored
     * switch state.
     */
    private fun param(code: String) = runBlocking {
        SwitchDataBase.getCommonParam(code).mChecked
    }

    // ---- the settings tab and its screens ----------------------------------------------------------------------

    /** Logs in and opens the settings tab. */
    private fun settings(): FragmentActivity {
        val main = app.loginToMain()
        BasePrintManager.mPrinter.initPrinterService(main.application)
        idleMainUntil { UserApp.getPayTypeList().size > 1 }
        main.findViewById<View>(R.id.tab_setting).performClick()
        shows(main, "[tv_username] 张三")
        return main
    }

    /**
     * Opens a settings screen from its entry and waits for its [title]: the screen is set up once the main looper
     * is idle; it then reads its saved switches from the database.
     */
    private fun open(main: FragmentActivity, id: Int, title: String) {
        // tap waits for the entry to be shown, and the title then confirms the screen has opened.
        tap(main, id)
        shows(main, "[common_title] $title")
        // The looper is kept idling for a further 300 ms, so switch states read from the database
        // are applied before the caller taps anything.
        val end = System.currentTimeMillis() + 300
        idleMainUntil { System.currentTimeMillis() > end }
    }

    private fun tap(main: FragmentActivity, id: Int) {
        // The view is looked up again after the wait, because views can be replaced while the
        // looper runs.
        idleMainUntil { shown(main, id) != null }
        shown(main, id)!!.performClick()
        idleMainUntil { true }
    }

    private fun back(main: FragmentActivity) {
        // Back closes the current settings screen, and the idle lets the previous one come back.
        main.onBackPressed()
        idleMainUntil { true }
    }

    private fun type(main: FragmentActivity, id: Int, text: String) {
        idleMainUntil { shown(main, id) != null }
        (shown(main, id) as EditText).setText(text)
    }

    /** Turns on the print switch of a pay type. */
    private fun switchOn(main: FragmentActivity, payType: String) {
        // The switch is found on the PayTypeSelectItemView whose text equals the pay type name.
        idleMainUntil { views(main).any { it is TextView && it.isShown && it.text.toString() == payType } }
        val row = views(main).filterIsInstance<PayTypeSelectItemView>()
            .first { v -> AppDriver.views(v).any { it is TextView && it.text.toString() == payType } }
        val switch = AppDriver.views(row).first { it.id == R.id.switch_pay } as SwitchButton
        // It is clicked only when off, so calling this never turns a switch off, and it then waits
        // for the stored switchPrint flag.
        if (!switch.isChecked) switch.performClick()
        idleMainUntil { UserApp.getPayTypeList().first { it.paymentName == payType }.switchPrint }
    }

    /** Picks [item] in the select dialog shown and confirms. */
    private fun choose(item: String) {
        // The select dialog may open after the tap that asked for it, so the newest dialog is
        // awaited before its list is tapped.
        idleMainUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.rv_select_list)
        tapText(list, item)
        dialog.findViewById<View>(R.id.tv_ui_confirm).performClick()
        idleMainUntil { true }
    }

    /** Taps a chip of the voice template. */
    private fun chip(main: FragmentActivity, name: String) {
        // Only a shown ItemViewSpeakEdit is taken, since hidden chips with the same name may also
        // exist.
        val chip = views(main).filterIsInstance<ItemViewSpeakEdit>()
            .first { v -> v.isShown && AppDriver.views(v).any { it is TextView && it.text.toString() == name } }
        chip.performClick()
        idleMainUntil { true }
    }

    /** An oil order of 20 升 92# (150 元) from gun 1, paid by the cashier with [paymentCode]. */
    private fun paidOrder(paymentCode: String): Order {
        val oil = station.seed.oils.first()
        val gun = oil.guns.first()
        val now = System.currentTimeMillis()
        // One line of 20 units from the first seeded oil at its price, on that oil's first gun,
        // whose number the spoken receipt then gives.
        val line = OrderLine(oil.goodsSkuId, oil.goodsSkuName, "升", BigDecimal(oil.goodsSkuPrice), BigDecimal("20"), gun.shelfId, gun.shelfNo)
        val order = station.newOrder(10, listOf(line), "张三", "", "SaaSpos", now)
        // The order is paid on the backend with the given payment code, so the app only has to
        // show its success screen.
        station.pay(order, paymentCode, BigDecimal.ZERO, now)
        return order
    }

    /** The success screen of a paid order, as the pay screen opens it. */
    private fun success(main: FragmentActivity, order: Order) =
        app.start(Intent(main, PaySuccessActivity::class.java).putExtra("orderId", order.orderId))

    /** Runs [block], which ends in a restart of the app, and waits for the restart. */
    private fun restartAfter(main: Activity, block: () -> Unit) {
        val manager = System.getSecurityManager()
        // Restarting can call System.exit; this manager allows all else but throws on exit, and
        // the finally block restores the old manager.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit($status)")
        })
        try {
            block()
            val shadow = shadowOf(main.application)
            // Infix and binds tighter than != in Kotlin, so this tests the
            // FLAG_ACTIVITY_CLEAR_TASK bit of the next intent; that intent is then taken off the
            // queue.
            idleMainUntil { (shadow.peekNextStartedActivity()?.flags ?: 0) and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 }
            shadow.nextStartedActivity
            Thread.sleep(300)
        } finally {
            System.setSecurityManager(manager)
        }
    }

    private fun printed(orderCode: String): String {
        // A ticket is complete once some line carries the order code and the last captured line is
        // "[CUT]".
        idleMainUntil { SunmiPrinterService.printed.any { it.contains(orderCode) } && SunmiPrinterService.printed.last() == "[CUT]" }
        return SunmiPrinterService.receipt()
    }

    /** The texts of the toasts shown so far. */
    private fun toasts(): List<String> = shadowOf(RuntimeEnvironment.getApplication()).shownToasts.map { t ->
        val v = t.view
        (v as? TextView ?: AppDriver.views(v!!).filterIsInstance<TextView>().firstOrNull())?.text.toString()
    }

    // ---- reading and tapping the screen ----------------------------------------------------------------------

    private fun shown(main: FragmentActivity, id: Int): View? = views(main).firstOrNull { it.id == id && it.isShown }

    private fun views(activity: Activity): List<View> {
        // Only dialogs still showing are included, so closed dialogs are not searched.
        val windows = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
        return (listOf(activity.window.decorView) + windows).flatMap { AppDriver.views(it) }
    }

    private fun screen(activity: Activity): String {
        val windows = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
        return AppDriver.screen(activity) + "\n" + windows.flatMap { AppDriver.screen(it) }.joinToString("\n")
    }

    private fun shows(activity: Activity, text: String) {
        try {
            idleMainUntil { screen(activity).contains(text) }
        } catch (e: IllegalStateException) {
            throw AssertionError("\"$text\" not on the screen:\n${screen(activity)}")
        }
    }
}
