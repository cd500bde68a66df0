/*
 * Robolectric tests of the shift handover screens. Each test seeds the fake backend's station with
 * orders or handovers, logs in to the home screen through AppDriver, opens the shift list and taps
 * list rows and dialog buttons. Assertions read the backend's shift state directly. They also read
 * the screen as lines of the form "[view id] text", gathered from the activity window and from
 * every showing DialogFragment, nested ones included. View and fragment work runs asynchronously,
 * so each step waits with idleMainUntil for the expected text before acting, and list rows are
 * laid out by hand before a row's views are looked up.
 */
package gotone.eagle.pos.ui.shift

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.OrderLine
import backend.OrderType
import backend.ShiftRoutes.Companion.shifts
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.sunmi.peripheral.printer.SunmiPrinterService
import gotone.eagle.pos.AppDriver
import gotone.eagle.pos.R
import gotone.eagle.pos.idleMainUntil
import gotone.eagle.pos.ui.login.LoginActivity
import gotone.eagle.pos.util.ext.ViewClickDelay
import gotone.eagle.pos.util.print.base.BasePrintManager
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
class ShiftJobsTest {
    @get:Rule
    val app = AppDriver()

    private val station get() = app.backend.station

    @Test
    fun aHandoverAfterTwoPaidOrdersPrintsTheShiftTicketAndOpensTheNextShift() {
        // The printer service is set up and its output cleared before any sale, so the receipt
        // read later holds only what this handover printed.
        BasePrintManager.mPrinter.initPrinterService(RuntimeEnvironment.getApplication())
        SunmiPrinterService.printed.clear()
        // The receivable is 150.00 + 80.00 = 230.00; taking off the 5.00 discount on the second
        // sale gives the 225.00 received that the header and the confirm dialog show.
        sell("SKU92", "20", "cashpay", "0.00") // 150.00
        sell("SKU95", "10", "mobilepayment", "5.00") // 80.00, 5.00 off
        val main = app.loginToMain()
        val list = shiftList(main)
        // This is captured before the handover, so afterwards it refers to the closed shift, while
        // station.shifts.current is the newly opened one.
        val shift = station.shifts.current
        idleMainUntil { text(main).contains("订单笔数：2笔") }
        assertTrue(text(main).contains("[tv_should_cash] 应收金额：230.00元\n[tv_coupon_money] 优惠金额：5.00元\n[tv_real_money] 实收金额：225.00元"))

        // Row 0 is the open shift, and textView30 in it starts the handover.
        tapInItem(list, 0, R.id.textView30)
        tap(dialogWith(main, "本班实收金额：225.00元"), R.id.common_dialog_right_blue)
        // Printing runs asynchronously, so the test waits for the received-amount line before
        // reading the receipt as a whole.
        idleMainUntil { SunmiPrinterService.receipt().contains("实收金额:225.00") }
        val ticket = SunmiPrinterService.receipt()
        listOf("鹰眼加油站", "班次号:${shift.code}", "交班人:张三", "订单数:2", "应收金额:230.00", "优惠金额:5.00")
            .forEach { assertTrue(it, ticket.contains(it)) }
        // The handover closes the captured shift and opens one more, which is why exactly two
        // shifts exist afterwards.
        assertFalse(shift.open)
        assertEquals(2, station.shifts.all.size)
        assertTrue(station.shifts.current.open)
        // The list reloads: the next shift on top, the one handed over below it.
        idleMainUntil { text(main).contains("[textView25] 班次：${shift.code}\n[textView26] 交班人：张三") }
        assertTrue(text(main).contains("[textView25] 班次：${station.shifts.current.code}"))

        // "Logout after shift" is on by default: confirming the success dialog goes back to login.
        val done = dialogWith(main, "已更新当前班次号为[${station.shifts.current.code}]")
        // Confirming takes the logout path, which exits the process; inside withoutExit that exit
        // throws instead of ending the test JVM.
        withoutExit {
            tap(done, R.id.common_dialog_right_blue)
            idleMainUntil { shadowOf(main.application).peekNextStartedActivity() != null }
        }
        // The next started activity must be the login screen.
        assertEquals(LoginActivity::class.java.name, shadowOf(main.application).nextStartedActivity.component!!.className)
    }

    @Test
    fun aHandoverWithAnUnpaidOrderAsksFirst() {
        val oil = station.seed.oils.first()
        // The order is created but never paid, so it counts as pending when the handover starts.
        val line = OrderLine(oil.goodsSkuId, oil.goodsSkuName, "升", BigDecimal(oil.goodsSkuPrice), BigDecimal("10"), oil.guns[0].shelfId, oil.guns[0].shelfNo)
        station.newOrder(OrderType.OIL, listOf(line), "张三", "", "SaaSpos", System.currentTimeMillis())
        val main = app.loginToMain()
        val list = shiftList(main)

        tapInItem(list, 0, R.id.textView30)
        val ask = dialogWith(main, "当前存在1笔待支付订单，是否强制交班？")
        // The grey left button declines, so the dialog goes away without a handover.
        tap(ask, R.id.common_dialog_left_grey) // 再等等
        idleMainUntil { !ask.isAdded }
        assertTrue(station.shifts.current.open)

        // Waiting ViewClickDelay.SPACE_TIME between the two taps on the same button keeps the
        // second tap from being dropped as a repeat of the first.
        Thread.sleep(ViewClickDelay.SPACE_TIME)
        tapInItem(list, 0, R.id.textView30)
        tap(dialogWith(main, "当前存在1笔待支付订单"), R.id.common_dialog_right_blue) // 继续交班
        // The pending order was never paid, so the confirm dialog shows nothing received: 0.00.
        dialogWith(main, "本班实收金额：0.00元")
    }

    @Test
    fun theShiftListAndDetailShowAShiftHandedOverAndRefuseAnotherWithinAMinute() {
        sell("SKU92", "20", "cashpay", "0.00")
        val main = app.loginToMain()
        // 李四 hands the shift over on another terminal.
        val closed = station.shifts.current
        // A login from terminal "T2" as a second user yields that session's token; handing over
        // through it closes the shift that this home screen is on, before the list is opened.
        val (token, _) = station.login("13800000002", "e14fcd72fc01736928c70c08a0328de5", "T2")
        handOver(token, closed.id)

        val list = shiftList(main)
        idleMainUntil { text(main).contains("[textView26] 交班人：李四") }
        assertTrue(text(main).contains("[textView25] 班次：${closed.code}\n[textView26] 交班人：李四"))

        // After that handover, row 0 is the newly opened shift and row 1 is the closed one;
        // click_detail opens the closed shift's detail.
        tapInItem(list, 1, R.id.click_detail)
        idleMainUntil { text(main).contains("[tv_shift_name] 班次：${closed.code}") }
        assertTrue(text(main).contains("[tv_shift_user] 交班人：李四"))
        // The detail fragment can sit under a child manager, which is why the recursive
        // fragments() search is used.
        val detail = fragments(main.supportFragmentManager).filterIsInstance<TabShiftDetailFragment>().single()
        val summary = detail.requireView().findViewById<RecyclerView>(R.id.recycler_content_header)
        // The wait for the pay-type section heading ensures the summary has all its rows before
        // they are checked.
        idleMainUntil { laidOut(summary).contains("支付方式统计") }
        // The single cash sale of 20 liters at 150.00 gives an order count of 1, a receivable of
        // 150.00 and a cash row of 1 order for 150.00.
        assertTrue(laidOut(summary).contains("[tv_value1] 订单笔数\n[tv_value2] 1\n[tv_value1] 应收金额\n[tv_value2] 150.00"))
        assertTrue(laidOut(summary).contains("[tv_value1] 现金\n[tv_value2] 1\n[tv_value3] 150.00"))
        // More than one of these fragments can be attached at once; only the resumed one is taken.
        val oils = fragments(main.supportFragmentManager).filterIsInstance<TabStatisticsByTypeFragment>().first { it.isResumed }
            .requireView().findViewById<RecyclerView>(R.id.rv_shift)
        // The oil row reads name, then 20.00 liters, then 1 order, then 150.00.
        idleMainUntil { laidOut(oils).contains("[tv_value1] 92#汽油\n[tv_value2] 20.00\n[tv_value3] 1\n[tv_value4] 150.00") }

        // The next shift cannot be handed over within a minute of the last handover.
        main.onBackPressed()
        idleMainUntil { list.isShown }
        tapInItem(list, 0, R.id.textView30)
        dialogWith(main, "请求失败：一分钟内禁止多次交班，请稍候重试")
        // The refused request leaves the current shift open.
        assertTrue(station.shifts.current.open)
    }

    @Test
    fun theSecondPageOfTheShiftListLeavesTheHandoverOnTheOpenShift() {
        // 李四 has handed ten shifts over on another terminal, each a while after the last.
        val (token, _) = station.login("13800000002", "e14fcd72fc01736928c70c08a0328de5", "T2")
        // Clearing lastHandover before each call lets the backend accept ten handovers back to
        // back despite its one-minute rule; each call closes the current shift and opens a new
        // one.
        repeat(10) {
            station.shifts.lastHandover = null
            handOver(token, station.shifts.current.id)
        }
        // It is cleared once more so the handover tapped in the UI is not refused by the same
        // rule.
        station.shifts.lastHandover = null
        val main = app.loginToMain()
        val list = shiftList(main)
        (list.parent as RefreshLayout).autoLoadMore()
        idleMainUntil { list.adapter!!.itemCount == 11 }

        // Row 0 must still be the open shift after paging: its handover reaches the confirm
        // dialog, and no showing dialog reports a repeated handover.
        tapInItem(list, 0, R.id.textView30)
        dialogWith(main, "本班实收金额：0.00元")
        assertTrue(dialogs(main).none { AppDriver.screen(it.dialog!!.window!!.decorView).any { line -> line.contains("交班重复") } })
    }

    @Test
    fun aHandoverFromTheDetailShowsTheRefreshedSummaryOnce() {
        val main = app.loginToMain()
        val list = shiftList(main)
        // Laying the list out gives row 0 a view holder; clicking the whole row, not a button
        // inside it, opens the current shift's detail.
        laidOut(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        lateinit var detail: TabShiftDetailFragment
        // The fragment is captured inside the wait, and a non-null view means its view has been
        // created.
        idleMainUntil { fragments(main.supportFragmentManager).filterIsInstance<TabShiftDetailFragment>().firstOrNull()?.also { detail = it }?.view != null }
        val summary = detail.requireView().findViewById<RecyclerView>(R.id.recycler_content_header)
        idleMainUntil { laidOut(summary).contains("[tv_value1] 订单笔数\n[tv_value2] 0") }
        // The sale happens after the summary showed 0 orders, so only a refresh can make it show
        // 1.
        sell("SKU92", "20", "cashpay", "0.00")

        // btn_shift_or_print starts the handover from the detail screen itself.
        detail.requireView().findViewById<View>(R.id.btn_shift_or_print).performClick()
        tap(dialogWith(main, "本班实收金额：150.00元"), R.id.common_dialog_right_blue)
        idleMainUntil { laidOut(summary).contains("[tv_value1] 订单笔数\n[tv_value2] 1") }
        // After the refresh the order-count row appears exactly once, so the reloaded summary
        // replaced the old rows rather than adding to them.
        assertEquals(listOf("[tv_value1] 订单笔数"), AppDriver.screen(summary).filter { it.endsWith("订单笔数") })
    }

    /** An oil order paid now. */
    private fun sell(oilId: String, liters: String, payType: String, discount: String) {
        // first throws if no seeded oil has that id; the line is bound to the oil's first gun, and
        // the order is paid with the same timestamp it was created with.
        val oil = station.seed.oils.first { it.goodsSkuId == oilId }
        val line = OrderLine(oil.goodsSkuId, oil.goodsSkuName, "升", BigDecimal(oil.goodsSkuPrice), BigDecimal(liters), oil.guns[0].shelfId, oil.guns[0].shelfNo)
        val now = System.currentTimeMillis()
        station.pay(station.newOrder(OrderType.OIL, listOf(line), "张三", "", "SaaSpos", now), payType, BigDecimal(discount), now)
    }

    /** The shift handed over by the terminal that holds [token]. */
    private fun handOver(token: String, workCycleId: String) {
        // The backend's handover route is called directly, as another terminal would, with an
        // empty JSON body; execute() is synchronous, and the response is closed unread, so its
        // outcome is not checked here.
        OkHttpClient().newCall(Request.Builder().url(app.backend.url + "pos/shift/handover?workCycleId=" + workCycleId)
            .header("authorization", token).post(RequestBody.create(MediaType.get("application/json"), "{}")).build()).execute().close()
    }

    /** Home "交班": the shift list, once loaded. */
    private fun shiftList(main: FragmentActivity): RecyclerView {
        // Once a shown handover text exists, the last matching tv_channel entry is taken; the text
        // view itself has no click listener, so the loop climbs to the nearest ancestor that has
        // one.
        idleMainUntil { AppDriver.views(main.window.decorView).any { it is TextView && it.text == "交班" && it.isShown } }
        var entry: View = AppDriver.views(main.window.decorView).last { it is TextView && it.id == R.id.tv_channel && it.text == "交班" }
        while (!entry.hasOnClickListeners()) entry = entry.parent as View
        entry.performClick()
        lateinit var shifts: TabShiftFragment
        // The tab fragment is captured inside the wait once the fragment manager tree holds it.
        idleMainUntil { fragments(main.supportFragmentManager).filterIsInstance<TabShiftFragment>().firstOrNull()?.also { shifts = it } != null }
        val list = shifts.requireView().findViewById<RecyclerView>(R.id.rv_shift)
        // The list is returned only after its adapter has rows and a shift line is on screen, so
        // callers can tap a row at once.
        idleMainUntil { (list.adapter?.itemCount ?: 0) > 0 && text(main).contains("[textView25] 班次：") }
        return list
    }

    private fun tapInItem(list: RecyclerView, position: Int, id: Int) {
        // RecyclerView binds view holders only during layout; measuring and laying it out at
        // 1080×1920 makes the row exist, so findViewHolderForAdapterPosition does not return null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()
    }

    /** A list laid out in full, as text. */
    private fun laidOut(list: RecyclerView): String {
        // The list gets the same layout as in tapInItem, so every row that fits in 1920 px is
        // bound before its text is read.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return AppDriver.screen(list).joinToString("\n")
    }

    /**
     * The search is depth-first: each fragment is followed by all fragments of its child manager,
     * so dialogs opened by nested fragments are found too.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Only dialogs that are still added and showing count, so dismissed ones drop out.
     */
    private fun dialogs(main: FragmentActivity) = fragments(main.supportFragmentManager).filterIsInstance<DialogFragment>()
        .filter { it.isAdded && it.dialog?.isShowing == true }

    /** The screen with every dialog shown over it, those of child fragments included. */
    private fun text(main: FragmentActivity): String =
        (listOf(main.window.decorView) + dialogs(main).map { it.dialog!!.window!!.decorView }).flatMap { AppDriver.screen(it) }.joinToString("\n")

    private fun dialogWith(main: FragmentActivity, text: String): DialogFragment {
        lateinit var found: DialogFragment
        // The wait ends once any showing dialog has a line containing the text, and the first such
        // dialog is returned.
        idleMainUntil {
            dialogs(main).firstOrNull { d -> AppDriver.screen(d.dialog!!.window!!.decorView).any { it.contains(text) } }?.also { found = it } != null
        }
        return found
    }

    private fun tap(dialog: DialogFragment, id: Int) {
        // The button is looked up in the dialog's own window, not in the activity's.
        dialog.dialog!!.findViewById<View>(id).performClick()
        // The always-true condition means this call only lets the main thread run the work posted
        // by the click.
        idleMainUntil { true }
    }

    /** Runs [block] with the process exit the app calls on restart turned into an exception. */
    private fun withoutExit(block: () -> Unit) {
        // The previous manager is kept so the finally block can restore it, even when block
        // throws.
        val manager = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            // The empty check lets every other permission pass, including the one
            // setSecurityManager makes when the old manager is restored.
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit($status)")
        })
        try {
            block()
        } finally {
            System.setSecurityManager(manager)
        }
    }
}
