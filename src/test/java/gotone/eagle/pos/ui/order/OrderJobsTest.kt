/*
 * Tests the orders tab: filtering by date and by state, searching by code on the on-screen keypad,
 * the order detail with its copy button, a refund behind the operator password, and a reprint from
 * the list. Each test takes its orders from the backend station or adds them there, then opens the
 * tab through app.loginToMain and the helpers at the bottom. Lists are checked by comparing the
 * adapter's order codes with the station's orders, newest first. Fragments are searched through
 * every nested child manager, and a RecyclerView is laid out by hand before its rows are tapped.
 */
package gotone.eagle.pos.ui.order

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.OrderLine
import backend.Status
import com.sunmi.peripheral.printer.SunmiPrinterService
import gotone.eagle.pos.AppDriver
import gotone.eagle.pos.R
import gotone.eagle.pos.idleMainUntil
import gotone.eagle.pos.ui.home.OrderListAdapter
import gotone.eagle.pos.ui.order.detail.OrderDetailFragment
import gotone.eagle.pos.ui.order.detail.OrderDetailRootActivity
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.bean.OrderStatusEnum
import gotone.eagle.pos.util.ext.ViewClickDelay
import gotone.eagle.pos.util.print.base.BasePrintManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {
    @get:Rule
    val app = AppDriver()

    /**
     * A getter, so the station is read from the rule's backend when a test uses it, not when the
     * class is built.
     */
    private val station get() = app.backend.station

    @Test
    fun dateAndStatusFiltersNarrowTheList() {
        val oil = station.seed.oils.first()
        // This order is timed now and is never paid, so it must survive the "today" filter and be
        // the only row left once the unpaid state is also chosen.
        val unpaid = station.newOrder(10, listOf(OrderLine(oil.goodsSkuId, oil.goodsSkuName, "升", BigDecimal("7.50"), BigDecimal("10"))),
            "张三", "", "SaaSpos", System.currentTimeMillis())
        val main = app.loginToMain()
        val page = orderTab(main)
        val all = station.orders.sortedByDescending { it.orderTime }.map { it.orderCode }
        // Without filters the list shows every station order, sorted newest first.
        assertEquals(all, codes(page))

        // Today only: from today to today.
        page.requireView().findViewById<View>(R.id.click_filter_date).performClick()
        // popup() reads the latest popup window once the main looper has been idled.
        val dates = popup()
        tapText(dates, "开始时间")
        tapText(dates, "结束时间")
        tapText(dates, "确定")
        // Orders count as today's when their time is at or after the start of the current day.
        val today = backend.Station.startOfDay(System.currentTimeMillis())
        val todays = station.orders.filter { it.orderTime >= today }.sortedByDescending { it.orderTime }.map { it.orderCode }
        idleMainUntil { codes(page) == todays }
        // The seed must hold both today's and older orders, otherwise this filter would not narrow
        // the list or would empty it.
        assertTrue(todays.size in 1 until all.size)

        // And unpaid only.
        page.requireView().findViewById<View>(R.id.click_order_state).performClick()
        val states = popup()
        // The state list's adapter position equals the enum ordinal, so the rows follow
        // OrderStatusEnum's order.
        laidOut(states.findViewById(R.id.recycler_select)).findViewHolderForAdapterPosition(OrderStatusEnum.UNPAID.ordinal)!!
            .itemView.performClick()
        states.findViewById<View>(R.id.tv_btn_sure).performClick()
        idleMainUntil { codes(page) == listOf(unpaid.orderCode) }
    }

    @Test
    fun searchFindsAnOrderByItsCode() {
        val order = station.orders.first { it.memberPhone == "13900000001" }
        val main = app.loginToMain()
        orderTab(main)
        main.findViewById<View>(R.id.click_search).performClick()
        lateinit var search: OderListSearchFragment
        idleMainUntil {
            // The search fragment can sit in a child fragment manager, so all nested fragments are
            // searched, and the resumed one is captured through also.
            fragments(main.supportFragmentManager).filterIsInstance<OderListSearchFragment>().firstOrNull { it.isResumed }
                ?.also { search = it } != null
        }
        val keys = search.requireView().findViewById<View>(R.id.key_view)
        // Only the digits are keyed in, and the field must then equal the code without its first
        // character, so the seeded code is one leading non-digit followed only by digits.
        order.orderCode.filter { it.isDigit() }.forEach { tapText(keys, it.toString()) }
        assertEquals(order.orderCode.drop(1), search.requireView().findViewById<EditText>(R.id.edit_search).text.toString())
        keys.findViewById<View>(R.id.tv_confirm).performClick()
        idleMainUntil { codes(search) == listOf(order.orderCode) }
    }

    @Test
    fun detailShowsAPaidOrderAndCopiesItsCode() {
        val order = station.orders.first { it.memberPhone == "13900000001" }
        val detail = openDetail(app.loginToMain(), order.orderCode)
        val screen = AppDriver.screen(detail)
        assertTrue(screen, screen.contains("订单编号：${order.orderCode}"))
        assertTrue(screen, screen.contains("3 / 95#汽油"))
        // AppDriver.screen prints each view as its id in brackets followed by its text, so these
        // checks tie each text to the view that shows it.
        assertTrue(screen, screen.contains("[移动支付]实付：¥ \n[] ${money(order.payAmount)}"))
        assertTrue(screen, screen.contains("会员手机：139****0001"))
        assertTrue(screen, screen.contains("[btn_refund] 退款"))
        detail.findViewById<View>(R.id.img_copy).performClick()
        val clipboard = detail.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(order.orderCode, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun refundNeedsTheOperatorPasswordAndRefundsTheOrder() {
        val order = station.orders.first { it.memberPhone == "13900000001" }
        val detail = openDetail(app.loginToMain(), order.orderCode)

        // A wrong operator password is refused: no refund page, the order stays paid.
        detail.findViewById<View>(R.id.btn_refund).performClick()
        // The refund button first asks for the operator password through the password dialog.
        password("654321")
        idleMainUntil { AppDriver.toast() == "操作密码错误" }
        assertTrue(fragments(detail.supportFragmentManager).none { it is OrderRefundFragment })
        // The status is read straight from the backend's order object, so a refused password must
        // leave it paid.
        assertEquals(Status.FINISH, order.orderStatus)

        // The test waits out the click delay before tapping the refund button again, so the second
        // tap is not ignored.
        Thread.sleep(ViewClickDelay.SPACE_TIME)
        detail.findViewById<View>(R.id.btn_refund).performClick()
        password("123456")
        lateinit var refund: OrderRefundFragment
        idleMainUntil {
            // The refund fragment is captured as soon as it exists, but the wait also needs the
            // "退回" text, so the amounts are on screen before they are checked.
            fragments(detail.supportFragmentManager).filterIsInstance<OrderRefundFragment>().firstOrNull()?.also { refund = it } != null &&
                AppDriver.screen(detail).contains("退回")
        }
        val paid = money(order.payAmount)
        assertTrue(AppDriver.screen(detail), AppDriver.screen(detail).contains("￥$paid"))
        refund.requireView().findViewById<EditText>(R.id.edit_text).setText("加错油")
        refund.requireView().findViewById<View>(R.id.click_sure).performClick()
        idleMainUntil { order.orderStatus == Status.REFUNDED }
        // BigDecimal.equals compares scale as well as value, so 0 and 0.00 are unequal; both sides
        // are set to scale 2 first.
        assertEquals(BigDecimal.ZERO.setScale(2), order.received.setScale(2))

        // The order shows refunded, and its refund detail the amount given back.
        lateinit var refunded: View
        idleMainUntil {
            // After the refund a detail fragment with the refund-detail entry is shown, so the
            // last resumed OrderDetailFragment whose entry is visible is taken.
            fragments(detail.supportFragmentManager).lastOrNull { it is OrderDetailFragment && it.isResumed }?.view
                ?.also { refunded = it }?.findViewById<View>(R.id.click_refund_detail)?.isShown == true
        }
        idleMainUntil { AppDriver.screen(refunded).contains("[tv_order_state] 已退款") }
        assertFalse(refunded.findViewById<View>(R.id.btn_refund).isShown)
        refunded.findViewById<View>(R.id.click_refund_detail).performClick()
        idleMainUntil { fragments(detail.supportFragmentManager).any { it is RefundDetailFragment && it.isResumed } }
        idleMainUntil { AppDriver.screen(detail).contains("退回[") }
        val screen = AppDriver.screen(detail)
        assertTrue(screen, screen.contains("￥$paid") && screen.contains("加错油"))
    }

    @Test
    fun reprintFromTheListPrintsTheMerchantCouplet() {
        // The printer service is set up before printing, so the reprint reaches the captured
        // output.
        BasePrintManager.mPrinter.initPrinterService(RuntimeEnvironment.getApplication())
        val order = station.orders.first { it.memberPhone == "13900000001" }
        val main = app.loginToMain()
        val page = orderTab(main)
        val row = laidOut(page.recyclerView).findViewHolderForAdapterPosition(codes(page).indexOf(order.orderCode))!!.itemView
        // The printed list is cleared just before the tap, so the ticket below holds only this
        // reprint.
        SunmiPrinterService.printed.clear()
        row.findViewById<View>(R.id.btn_print_again).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.rv_select_list)
        // Row 1 of the select dialog is the merchant couplet, so the ticket must hold "(商户联补打)"
        // and no customer couplet.
        laidOut(list).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        dialog.findViewById<View>(R.id.tv_ui_confirm).performClick()
        // "[CUT]" ends a ticket in the captured printer output, so its presence means the whole
        // reprint has arrived.
        idleMainUntil { SunmiPrinterService.printed.any { it.contains("[CUT]") } }
        val ticket = SunmiPrinterService.printed.joinToString("\n")
        assertTrue(ticket, ticket.contains("(商户联补打)") && !ticket.contains("客户联"))
        assertTrue(ticket, ticket.contains(order.orderCode))
    }

    // ---- helpers --------------------------------------------------------------------------------------------------

    /** Opens the orders tab once the order-type config is in; the list of its first page ("全部") once loaded. */
    private fun orderTab(main: FragmentActivity): OderListFragment {
        // The tab is opened only after the order-type config is stored, then the test waits for a
        // resumed list fragment and its first loaded rows.
        idleMainUntil { UserApp.getOrderTableConfig().isNotEmpty() }
        main.findViewById<View>(R.id.tab_order).performClick()
        lateinit var page: OderListFragment
        idleMainUntil {
            fragments(main.supportFragmentManager).filterIsInstance<OderListFragment>().firstOrNull { it.isResumed }
                ?.also { page = it } != null
        }
        idleMainUntil { adapter(page).items.isNotEmpty() }
        return page
    }

    /** Taps the order [code] on the orders tab and follows to its detail. */
    private fun openDetail(main: FragmentActivity, code: String): FragmentActivity {
        val page = orderTab(main)
        // The index of the code in the adapter's items is its adapter position, so the matching
        // row is laid out and tapped.
        laidOut(page.recyclerView).findViewHolderForAdapterPosition(codes(page).indexOf(code))!!.itemView.performClick()
        val detail = app.next(main) as OrderDetailRootActivity
        idleMainUntil { AppDriver.screen(detail).contains(code) }
        return detail
    }

    /** Types [digits] on the password dialog shown last. */
    private fun password(digits: String) {
        // The dialog may appear after the tap that asked for it, so the test waits until the
        // newest dialog is showing.
        idleMainUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        digits.forEach { tapText(dialog.window!!.decorView, it.toString()) }
        // The condition is already true; it is used to idle the main looper once after the digits
        // are typed.
        idleMainUntil { true }
    }

    private fun popup(): View {
        idleMainUntil { true }
        return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
    }

    /** Taps the shown view reading [text] (or the clickable view holding it). */
    private fun tapText(root: View, text: String) {
        // first throws if no TextView shows the text; otherwise the search climbs to the nearest
        // ancestor with a click listener, since rows often handle the click above the label.
        var view: View = AppDriver.views(root).filterIsInstance<TextView>().first { it.text.toString() == text }
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        idleMainUntil { true }
    }

    private fun money(value: BigDecimal) = backend.money(value)

    /**
     * Collects fragments depth first, each parent before its children, so fragments nested at any
     * depth are found.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun adapter(list: OrderListBaseFragment<*>) = list.recyclerView.adapter as OrderListAdapter

    private fun codes(list: OrderListBaseFragment<*>) = adapter(list).items.map { it.orderCode }

    /**
     * Measures and lays the list out at 1080×1920 so holders exist for the rows that fit on that
     * screen.
     */
    private fun laidOut(list: RecyclerView): RecyclerView = list.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
}
