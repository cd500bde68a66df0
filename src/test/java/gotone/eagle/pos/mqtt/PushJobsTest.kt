/*
 * Robolectric tests of what the app does with backend push notices. A paid order is printed and
 * spoken once, a payment notice reloads the pay types, and a pull-data notice uploads that day's
 * log. While the broker is down, polling still delivers a notice. Another test checks that closing
 * the main screen stops the print thread. The AppDriver rule starts the Broker and the backend
 * replacement for each test. login() brings the app to its main screen and clears the printer and
 * speech records, so the tests that use it assert only what the notices cause.
 */
package gotone.eagle.pos.mqtt

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import backend.Order
import backend.OrderLine
import backend.OrderType
import backend.SettingRoutes
import backend.push
import com.google.gson.JsonParser
import com.iflytek.cloud.SpeechSynthesizer
import com.sunmi.peripheral.printer.SunmiPrinterService
import gotone.eagle.pos.AppDriver
import gotone.eagle.pos.Broker
import gotone.eagle.pos.EagleApplication
import gotone.eagle.pos.idleMainUntil
import gotone.eagle.pos.database.PayTypeEnum
import gotone.eagle.pos.ui.vm.MqttViewModel
import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.SPUtil
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.mqtt.ConnectStatus
import gotone.eagle.pos.util.mqtt.PushApiMqttImpl
import gotone.eagle.pos.util.print.base.BasePrintManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PushJobsTest {
    /**
     * The AppDriver rule starts and stops this broker around each test, and the broker-down test
     * also stops and restarts it directly.
     */
    private val broker = Broker()

    @get:Rule
    val app = AppDriver(broker)

    /**
     * A getter rather than a stored value, because backend is only assigned in the rule's
     * before(), after this class is constructed.
     */
    private val station get() = app.backend.station

    /**
     * The client is one for the process: the state the previous test's client posted last went with that test's main
     * looper queue, and a LiveData with a post pending takes no new post. That state is delivered now.
     */
    @Before
    fun deliverThePreviousConnectionState() {
        // mPendingData differs from the NOT_SET sentinel only while a postValue waits. Running
        // mPostValueRunnable by hand sets the value and clears the slot, so this test's posts are
        // not dropped.
        val status = PushApiMqttImpl.getInstance().connectStatus
        fun field(name: String) = LiveData::class.java.getDeclaredField(name).apply { isAccessible = true }
        if (field("mPendingData").get(status) !== field("NOT_SET").get(null)) (field("mPostValueRunnable").get(status) as Runnable).run()
    }

    /**
     * Null until the client has posted any state.
     */
    private fun status() = PushApiMqttImpl.getInstance().connectStatus.value

    /** An order of 20 litres of 92# (150.00) from gun 1, paid in cash on the backend. */
    private fun paidOrder(): Order {
        val oil = station.seed.oils.first()
        val now = System.currentTimeMillis()
        // BigDecimal(String) keeps the seeded price exact. The quantity is 20 and the gun is G1.
        val line = OrderLine(oil.goodsSkuId, oil.goodsSkuName, oil.unitName, BigDecimal(oil.goodsSkuPrice), BigDecimal("20"), "G1", "1")
        return station.newOrder(OrderType.OIL, listOf(line), "张三", "", "SaaSpos", now)
            .also { station.pay(it, "cashpay", BigDecimal.ZERO, now) }
    }

    /** Logs in; once the pay types are in, the cashier has every pay type print its receipt, as the settings save it. */
    private fun login(): FragmentActivity {
        val main = app.loginToMain()
        // Started before any notice arrives, so print jobs from notices reach the recording
        // SunmiPrinterService.
        BasePrintManager.mPrinter.initPrinterService(main)
        // Waits until the stored pay types include the MIX code, so the edit below is made after
        // login has saved them and is not overwritten by that save.
        idleMainUntil { SPUtil.getParam(main, "SP_PayType_LIST", "").toString().contains(PayTypeEnum.MIX.paymentcode) }
        UserApp.savePayTypeList(UserApp.getPayTypeList().onEach { it.switchPrint = true })
        // The login's own prints and speech are cleared, leaving only what the notices trigger.
        SunmiPrinterService.printed.clear()
        SpeechSynthesizer.spoken.clear()
        return main
    }

    /**
     * Counts recorded print lines containing the text, for example the order code to count
     * receipts.
     */
    private fun count(text: String) = SunmiPrinterService.printed.count { it.contains(text) }

    @Test
    fun aPaymentForThisTerminalIsPrintedAndSpokenOnceOverMqtt() {
        login()
        // Waits up to 10 s for the MQTT connection before any notice is sent.
        idleMainUntil(10000) { status() == ConnectStatus.CONNECTED }

        // One notice names another terminal's SN and one names this terminal's SN, and the latter
        // is then resent with the same id. The asserts expect one print and one spoken line, so
        // the foreign notice and the repeat produce nothing.
        val other = paidOrder()
        val ours = paidOrder()
        app.backend.push.orderNotice(other, "ANOTHER-POS")
        val id = app.backend.push.orderNotice(ours, AppUtils.getSN())
        app.backend.push.resend(id)
        idleMainUntil(10000) { count(ours.orderCode) > 0 && SpeechSynthesizer.spoken.isNotEmpty() }
        // Gives a late duplicate time to print, then drains the main looper before the asserts.
        Thread.sleep(1500)
        idleMainUntil { true }

        assertTrue(app.backend.push.received(UserApp.getDeviceId(), id))
        assertEquals(listOf("订单号:${ours.orderCode}"), SunmiPrinterService.printed.filter { it.startsWith("订单号") })
        // One cut mark means exactly one receipt was printed.
        assertEquals(1, count("[CUT]"))
        assertTrue(SunmiPrinterService.receipt().contains("实收金额:150.00"))
        assertEquals(listOf("1号枪 设备付款 150元 交易成功"), SpeechSynthesizer.spoken)
    }

    @Test
    fun closingTheMainScreenEndsThePrintThread() {
        val main = app.loginToMain()
        // Read from the app-wide provider, the same MqttViewModel that AppDriver installs in
        // ExceptionHandle.
        val printThread = EagleApplication.INSTANCE.appViewModelProvider[MqttViewModel::class.java].printThread!!
        assertTrue(printThread.isAlive)
        app.close(main)
        // Waits up to 2 s for the thread to end after the screen's destroy.
        printThread.join(2000)
        assertFalse(printThread.isAlive)
    }

    @Test
    fun aPaymentNoticeReloadsThePayTypes() {
        val main = login()
        idleMainUntil(10000) { status() == ConnectStatus.CONNECTED }
        assertFalse(SPUtil.getParam(main, "SP_PayType_LIST", "").toString().contains("记账"))

        // A new custom pay type is added only to the backend seed. The app sees it only after it
        // reloads on the notice below.
        station.seed.payTypes.add(JsonParser.parseString(
            """{"paymentName": "记账", "paymentCode": "custompay", "paymentModeId": "CUSTOM02", "payMethod": "CUSTOM", "status": "1", "paymentScene": "[0,1]"}"""
        ))
        app.backend.push.configNotice("PAYMENT_NOTICE")
        idleMainUntil(5000) { SPUtil.getParam(main, "SP_PayType_LIST", "").toString().contains("记账") }
    }

    @Test
    fun aPullDataNoticeUploadsThatDaysLog() {
        val main = login()
        idleMainUntil(10000) { status() == ConnectStatus.CONNECTED }
        // Locale.US keeps the date in ASCII digits, matching the log file's name.
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        // The app goes on logging into the day's file while it is sent.
        app.backend.push.pullData(UserApp.getDeviceId(), "LOG", day)
        // The uploads recorded by the backend's setting routes; the wait below lasts until the app
        // has sent one.
        val uploads = SettingRoutes.of(app.backend).uploads
        idleMainUntil(10000) { uploads.isNotEmpty() }

        val log = uploads.single()
        assertEquals(listOf(UserApp.getDeviceId(), "1", day), listOf(log.deviceId, log.logType, log.logDate))
        // The file name is the day with its dashes removed, between pos_ and .xlog.
        val file = File(main.getExternalFilesDir("logDir"), "pos_${day.replace("-", "")}.xlog")
        assertEquals(file.name, log.file.name)
        // The file grows while it is sent, so the upload is compared with the file's first bytes
        // of the same length.
        assertTrue(log.file.bytes.isNotEmpty() && log.file.bytes.contentEquals(file.readBytes().copyOf(log.file.bytes.size)))
    }

    @Test
    fun withTheBrokerDownThePollDeliversTheNotice() {
        // Stopped before login, so the push client never connects and only polling can deliver the
        // notice.
        broker.stop()
        login()

        val order = paidOrder()
        val id = app.backend.push.orderNotice(order, AppUtils.getSN())
        // 15 s leaves room for the poll to pick up the notice.
        idleMainUntil(15000) { count(order.orderCode) > 0 }
        assertTrue(app.backend.push.received(UserApp.getDeviceId(), id))
        assertEquals(ConnectStatus.DISCONNECT, status())
        // Restarted so the rule's after() stops a running broker.
        broker.start()
    }
}
