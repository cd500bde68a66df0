/*
 * Checks the cashier's mixed pay, where one fuel order is paid in several parts. The tests cover
 * cash, payment code, a member's stored-value card with its discount, a bank card, a refund,
 * continuing an unfinished order, and the station setting that hides mixed pay. cashier logs in,
 * saves the wanted pay types, sells an amount of 92# from gun 1 and types it in. mixed opens the
 * mixed pay from there, and part and lastPartInCash add parts through the pay-type list and the
 * number keys. Results are read from the backend's order (status, paid parts, remaining), from the
 * screen, and from the static printer and speech logs. The views and screen helpers take in dialog
 * windows because several steps happen inside dialogs.
 */
package gotone.eagle.pos.ui.cashier

import android.app.Activity
import android.content.pm.PackageInfo
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.MixRoutes
import backend.PayRoutes
import backend.Status
import com.calmeto.smartpos.TradeController
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.iflytek.cloud.SpeechSynthesizer
import com.sunmi.peripheral.printer.SunmiPrinterService
import gotone.eagle.pos.AppDriver.Companion.tapText
import gotone.eagle.pos.AppDriver
import gotone.eagle.pos.R
import gotone.eagle.pos.idleMainUntil
import gotone.eagle.pos.ui.cashier.mix.CashierMixPayRootActivity
import gotone.eagle.pos.ui.cashier.mix.MixPayBaseDetailFragment
import gotone.eagle.pos.ui.cashier.mix.MixPayFragment
import gotone.eagle.pos.ui.cashier.mix.MixPayOilCardDetailFragment
import gotone.eagle.pos.ui.cashier.pay.CaptureScanFragment
import gotone.eagle.pos.ui.cashier.pay.PaySuccessActivity
import gotone.eagle.pos.ui.home.OrderListAdapter
import gotone.eagle.pos.ui.order.detail.OrderDetailRootActivity
import gotone.eagle.pos.util.SPUtil
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.ext.ViewClickDelay
import gotone.eagle.pos.util.print.base.BasePrintManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Each test gets a fresh AppDriver. main is set by cashier and stays the activity under the pay
 * screen for tests that return to it.
 */
@RunWith(RobolectricTestRunner::class)
class MixPayTest {
    /**
     * Public with an annotated getter so JUnit applies the rule.
     */
    @get:Rule
    val app = AppDriver()

    /**
     * A getter, so it always reads the station of the current backend.
     */
    private val station get() = app.backend.station

    /** The main screen, under the cashier's pay screen. */
    private lateinit var main: FragmentActivity

    /**
     * The printer and speech logs are held on the classes and outlive a test. They are emptied
     * first so that an earlier receipt or announcement cannot satisfy printed or spoken.
     */
    @Before
    fun clearPrinterAndVoice() {
        SunmiPrinterService.printed.clear()
        SpeechSynthesizer.spoken.clear()
    }

    /**
     * Pays 300.00 as cash 100 and then mobile 200. After the first part the order is PAYING with
     * 200.00 left. An invalid payment code leaves that unchanged, and a valid one finishes the
     * order, prints the full totals and announces the payment.
     */
    @Test
    fun twoPartsCashThenPaymentCodeFinishTheOrder() {
        val pay = mixed(300)
        part(pay, "现金", "100")
        shows(pay, "已实付金额：￥100.00")
        val order = station.orders.last()
        assertEquals(Status.PAYING, order.orderStatus)
        assertEquals("200.00", remaining(order))

        part(pay, "移动支付")
        shows(pay, "第2笔")
        // The second part's amount field already holds the remaining 200.0, with nothing typed.
        shows(pay, "[tv_input_money] input: \"200.0\"")
        views(pay).first { it.id == R.id.btn_mix_pay && it.isShown }.performClick()
        // Calls the scan fragment's callback directly with a six-digit code, which the app rejects
        // with a dialog.
        fragment<CaptureScanFragment>(pay).onScanResultCallback(Result("123456", null, null, BarcodeFormat.QR_CODE))
        confirm(pay, "付款码无效，请重新扫码")
        assertEquals("200.00", remaining(order))
        // Waits the click interval so that the second tap on btn_mix_pay counts.
        Thread.sleep(ViewClickDelay.SPACE_TIME)
        views(pay).first { it.id == R.id.btn_mix_pay && it.isShown }.performClick()
        fragment<CaptureScanFragment>(pay).onScanResultCallback(Result("134567890123456789", null, null, BarcodeFormat.QR_CODE))
        // Getting PaySuccessActivity from app.next shows that the accepted code paid the last
        // part.
        assertTrue(app.next(pay) is PaySuccessActivity)
        assertEquals(Status.FINISH, order.orderStatus)
        // backend.money renders each amount as a two-decimal string for the comparison.
        assertEquals(listOf("cashpay" to "100.00", "mobilepayment" to "200.00"), order.paid.map { it.paymentCode to backend.money(it.payAmount) })
        assertTrue(printed(order.orderCode).contains("订单金额:300.00\n优惠金额:0.00\n实收金额:300.00"))
        assertEquals("1号枪 设备付款 300元 交易成功", spoken())
    }

    /**
     * Logging in a member from the card choice leads to that member's cards. The card that is
     * picked pays one part with the member's discount, and cash pays the rest.
     */
    @Test
    fun aMemberCardPaysAPartWithTheMembersDiscount() {
        val pay = mixed(300)
        choose(pay, "储值卡")
        shows(pay, "会员登录")
        val login = fragment<UserLoginFragment>(pay)
        // The full phone is typed with no confirm tap, and the member's card list then opens.
        login.view!!.findViewById<EditText>(R.id.edit_vip_phone).setText("13900000001")
        shows(pay, "混合支付-选择储值卡")
        shows(pay, "[tv_card_balance] 500.00")
        // Waiting for the list's end marker makes sure the cards have loaded before position 0 is
        // tapped.
        shows(pay, "No More Data")
        val cards = views(pay).first { it.id == R.id.recycler_list_base && it.isShown } as RecyclerView
        cards.measure(0, 0); cards.layout(0, 0, 1080, 1920)
        cards.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = fragment<MixPayOilCardDetailFragment>(pay)
        "100".forEach { key(pay, KEYS[it - '0']) }
        key(pay, R.id.tv_confirm)
        detail.view!!.findViewById<View>(R.id.btn_mix_pay).performClick()
        idleMainUntil { views(pay).any { it.id == R.id.tv_pay_key_0 && it.isShown } }
        "123456".forEach { c -> views(pay).first { it.id == PAY_KEYS[c - '0'] && it.isShown }.performClick() }
        // The detail fragment is removed once the card part is paid.
        idleMainUntil { !detail.isAdded }
        val order = station.orders.last()
        // 300 元 = 40 升, 黄金会员 0.20 元/升: the first part takes the 8.00 off
        assertEquals(listOf("108.00" to "8.00"), order.paid.map { backend.money(it.payableAmount) to backend.money(it.discountAmount) })
        assertEquals("400.00", backend.money(station.card("A1001").second.balance))
        // 300.00 less the 108.00 that the card part covered leaves 192.00. The card's 500.00
        // balance fell by the 100.00 it paid.
        assertEquals("192.00", remaining(order))

        // The last part is offered what is left, without the discount the first part took.
        val success = lastPartInCash(pay, "192.00")
        // The cash part pays the 192.00 offered, so the payments total 292.00 against 300.00, the
        // 8.00 difference being the discount.
        assertEquals(Status.FINISH, order.orderStatus)
        assertEquals(listOf("balancepay" to "100.00", "cashpay" to "192.00"), order.paid.map { it.paymentCode to backend.money(it.payAmount) })
        // The success screen lists the discount under the card part only.
        shows(success, "储值卡实付")
        // Taller bounds than elsewhere, so every row of the detail list is bound for the dump.
        val parts = success.findViewById<RecyclerView>(R.id.recycler_order_detail_top).apply { measure(0, 0); layout(0, 0, 1080, 4000) }
        val screen = AppDriver.screen(parts).joinToString("\n")
        assertTrue(screen, screen.contains("现金实付"))
        // Exactly one discount line appears, under the card part, not one per part.
        assertEquals(screen, 1, Regex("会员等级优惠").findAll(screen).count())
        // The receipt names the card that paid a part and its balance after it.
        val receipt = printed(order.orderCode)
        assertTrue(receipt, receipt.contains("卡号:100001000001") && receipt.contains("卡余额:400.00"))
    }

    /** A bank-card part is paid when the bank's notice comes; the order goes on paying until its parts cover it. */
    @Test
    fun aBankCardPartLeavesTheRestToPay() {
        // The shadow package manager is made to report these two packages as installed for the
        // bank-card path.
        listOf("com.sunmi.usdk.yeepay", "com.calmeto.service").forEach {
            shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = it })
        }
        // Approval is switched back off in finally so later tests do not inherit it.
        TradeController.getInstance().setCardApproved(true)
        val pay = mixed(150, listOf("现金", "银行卡", "混合支付"))
        try {
            // A bank part is listed in the paying state rather than as paid until the bank's
            // notice arrives.
            part(pay, "银行卡", "50", "支付中")
        } finally {
            TradeController.getInstance().setCardApproved(false)
        }
        val order = station.orders.last()
        // Delivers the bank's notice for the order's only payment. 150 less 50 leaves 100.00, and
        // the order stays PAYING.
        PayRoutes.of(app.backend).bankPaid(order.payments.single().id)
        assertEquals(Status.PAYING, order.orderStatus)
        assertEquals("100.00", remaining(order))
    }

    /**
     * A cash part of 120 out of 300 leaves 180.00. Refunding it takes two confirmations, after
     * which the mixed pay fragment closes, no parts are left paid and the full 300.00 remains.
     */
    @Test
    fun aRefundedPartGoesBackToTheRemainder() {
        val pay = mixed(300)
        part(pay, "现金", "120")
        shows(pay, "[tv_item_refund] 发起退款")
        val order = station.orders.last()
        assertEquals("180.00", remaining(order))
        val parts = views(pay).first { it.id == R.id.recycler_mix_pay && it.isShown } as RecyclerView
        parts.measure(0, 0); parts.layout(0, 0, 1080, 1920)
        // The refund button sits inside the first bound row, so the list is laid out before it is
        // looked up.
        parts.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_item_refund).performClick()
        confirm(pay, "确定要对“现金”进行退款吗？退款金额将原路返回。")
        confirm(pay, "退款成功，请重新发起收款")
        // After the second dialog the mixed pay fragment is removed.
        idleMainUntil { pay.supportFragmentManager.fragments.none { it is MixPayFragment } }
        assertTrue(order.paid.isEmpty())
        assertEquals("300.00", remaining(order))
    }

    /**
     * An order with one part paid is a mixed order: its detail lists the part and offers to continue when its client
     * is this terminal (the app's code for it is "SaaSpos").
     */
    @Test
    fun anUnfinishedMixedOrderContinuesFromTheOrderDetail() {
        // The same unfinished order is reached twice: from the orders tab, whose continue button
        // is checked by the intent it records, and from the order detail, where the last part is
        // then paid in cash.
        val pay = mixed(300)
        part(pay, "现金", "100")
        val order = station.orders.last()
        assertEquals("200.00", remaining(order))

        // The orders tab offers to continue it, into the mixed pay of the order.
        idleMainUntil { UserApp.getOrderTableConfig().isNotEmpty() }
        main.findViewById<View>(R.id.tab_order).performClick()
        lateinit var rows: RecyclerView
        // Finds the RecyclerView whose OrderListAdapter holds this order and keeps it in rows.
        idleMainUntil {
            views(main).filterIsInstance<RecyclerView>().firstOrNull { (it.adapter as? OrderListAdapter)?.items?.any { o -> o.orderCode == order.orderCode } == true }?.also { rows = it } != null
        }
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        // The row is located by the order's index among the adapter items, since other orders may
        // come before it.
        val row = rows.findViewHolderForAdapterPosition((rows.adapter as OrderListAdapter).items.indexOfFirst { it.orderCode == order.orderCode })!!.itemView
        assertTrue(AppDriver.screen(row).joinToString("\n"), row.findViewById<View>(R.id.btn_pay_again).isShown)
        row.findViewById<View>(R.id.btn_pay_again).performClick()
        // nextStartedActivity only reads the recorded intent, so continuing is checked by target
        // class and orderId without opening the screen.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(CashierMixPayRootActivity::class.java.name to order.orderId, next.component!!.className to next.getStringExtra("orderId"))

        // The detail is opened directly from the pay screen for the second route.
        OrderDetailRootActivity.startAc(pay, order.orderId)
        val detail = app.next(pay)
        shows(detail, "[] [现金]实付：¥ \n[] 100.00")
        shows(detail, "[btn_go_on_pay]")
        detail.findViewById<View>(R.id.btn_go_on_pay).performClick()
        val mix = app.next(detail) as FragmentActivity
        assertTrue(mix is CashierMixPayRootActivity)
        shows(mix, "[tv_order_total] 订单金额：￥300.00")
        shows(mix, "已实付金额：￥100.00")
        // The continued order offers its remaining 200.0 for the cash part.
        lastPartInCash(mix, "200.0")
        assertEquals(Status.FINISH, order.orderStatus)
        // Both parts were cash, one from the first visit and one after continuing.
        assertEquals(listOf("cashpay" to "100.00", "cashpay" to "200.00"), order.paid.map { it.paymentCode to backend.money(it.payAmount) })
    }

    /**
     * A compositePay value of 2 in the seeded cashier config is set before login. Once cash is
     * listed, the pay-type list must lack mixed pay.
     */
    @Test
    fun mixedPayIsHiddenWhenTheStationSwitchesItOff() {
        station.seed.cashierConfig.addProperty("compositePay", 2)
        val pay = cashier(300)
        shows(pay, "现金")
        assertTrue(AppDriver.screen(pay.findViewById<View>(R.id.recycler_pay_type)).none { it.contains("混合支付") })
    }

    // ---- the cashier's steps ---------------------------------------------------------------------------------

    /** Sells [amount] of 92# and opens the mixed pay. */
    private fun mixed(amount: Int, payTypes: List<String> = PAY_TYPES): FragmentActivity {
        // Uses the default PAY_TYPES unless a test needs others, as the bank-card test does.
        val pay = cashier(amount, payTypes)
        tapText(pay.findViewById(R.id.recycler_pay_type), "混合支付")
        // Waits for the mixed pay fragment's view before the total is read. 300 shows as 300.00.
        fragment<MixPayFragment>(pay)
        shows(pay, "[tv_order_total] 订单金额：￥$amount.00")
        return pay
    }

    /**
     * Logs in with [payTypes] switched on (once the terminal has the cashier config and the pay types, saved as the
     * settings screens save them), and types [amount] of 92# from gun 1 into the pay screen.
     */
    private fun cashier(amount: Int, payTypes: List<String> = PAY_TYPES): FragmentActivity {
        main = app.loginToMain()
        // The printer service is bound before any payment, so every receipt reaches
        // SunmiPrinterService.
        BasePrintManager.mPrinter.initPrinterService(main.application)
        // Waits until login has stored the cashier config and a pay-type list containing cashpay,
        // since the switches below edit that list.
        idleMainUntil { UserApp.getCashierConfig().value != null && SPUtil.getParam(main, "SP_PayType_LIST", "").toString().contains("cashpay") }
        val list = UserApp.getPayTypeList()
        // Only the names in payTypes take payments. Every type prints.
        list.forEach { it.switchConsumePay = it.paymentName in payTypes; it.switchPrint = true }
        UserApp.savePayTypeList(list)
        main.findViewById<View>(R.id.tab_cashier).performClick()
        idleMainUntil { main.findViewById<View>(R.id.recycler_oil_type).isShown }
        tapText(main.findViewById(R.id.recycler_oil_type), "92#")
        tapText(main.findViewById(R.id.recycler_gun), "1号枪")
        main.findViewById<View>(R.id.tv_next).performClick()
        val pay = app.next(main) as FragmentActivity
        // Digit characters index KEYS, so 300 taps 3, 0 and 0, then confirm.
        amount.toString().forEach { key(pay, KEYS[it - '0']) }
        key(pay, R.id.tv_confirm)
        return pay
    }

    /**
     * Adds a part: the pay type picked from the mixed pay's list, then (on the first part) the amount typed; once paid,
     * the cashier sees it in the list in [state] before going on.
     */
    private fun part(pay: FragmentActivity, payType: String, amount: String? = null, state: String = "已支付") {
        choose(pay, payType)
        val detail = fragment<MixPayBaseDetailFragment>(pay)
        // With no amount, the detail keeps what it offers, and the caller goes on from there.
        if (amount == null) return
        amount.forEach { key(pay, KEYS[it - '0']) }
        key(pay, R.id.tv_confirm)
        detail.view!!.findViewById<View>(R.id.btn_mix_pay).performClick()
        // Once the detail fragment is gone, the part's state must show in the list.
        idleMainUntil { !detail.isAdded }
        shows(pay, "[tv_pay_state] $state")
    }

    /** Pays the last part in cash, offered [offered], through to the success screen, once the paid part is listed. */
    private fun lastPartInCash(pay: FragmentActivity, offered: String): Activity {
        // Waits for the earlier part to be listed as paid before the cash part is added.
        shows(pay, "[tv_pay_state] 已支付")
        part(pay, "现金")
        // The offer is checked as the input shows it, e.g. 192.00 or 200.0.
        shows(pay, "[tv_input_money] input: \"$offered\"")
        views(pay).first { it.id == R.id.btn_mix_pay && it.isShown }.performClick()
        return app.next(pay).also { assertTrue(it is PaySuccessActivity) }
    }

    /** Confirms the dialog that says [text]. */
    private fun confirm(activity: FragmentActivity, text: String) {
        shows(activity, text)
        val dialog = AppDriver.dialogWith(activity, text).dialog!!
        // The first of the two button ids that is shown gets tapped: the right-hand button of a
        // two-button dialog or the only button of a one-button dialog.
        listOf(R.id.common_dialog_right_blue, R.id.common_dialog_only_btn).map { dialog.findViewById<View>(it) }.first { it.isShown }.performClick()
        idleMainUntil { true }
    }

    /** Picks the pay type of the next part from the mixed pay's list. */
    private fun choose(pay: FragmentActivity, payType: String) {
        // Waits the click interval first, since choose often follows another tap on the same
        // button.
        Thread.sleep(ViewClickDelay.SPACE_TIME)
        idleMainUntil { views(pay).any { it.id == R.id.btn_mix_pay && it.isShown } }
        views(pay).first { it.id == R.id.btn_mix_pay && it.isShown }.performClick()
        idleMainUntil { views(pay).any { it.id == R.id.rv_share_list && it.isShown } }
        tapText(views(pay).first { it.id == R.id.rv_share_list } as RecyclerView, payType)
    }

    /**
     * remaining is an extension in MixRoutes scope, hence the with.
     */
    private fun remaining(order: backend.Order) = with(MixRoutes.of(app.backend)) { backend.money(order.remaining) }

    private fun key(pay: Activity, id: Int) {
        // Taps the first shown view with the id and lets the tap's work run.
        views(pay).first { it.id == id && it.isShown }.performClick()
        idleMainUntil { true }
    }

    /** The receipt printed for an order, once it is printed. */
    private fun printed(orderCode: String): String {
        try {
            // idleMainUntil reports a timeout as IllegalStateException. That is rethrown as an
            // AssertionError listing what was printed.
            idleMainUntil { SunmiPrinterService.receipt().contains(orderCode) }
        } catch (e: IllegalStateException) {
            throw AssertionError("no receipt of $orderCode:\n" + SunmiPrinterService.receipt())
        }
        return SunmiPrinterService.receipt()
    }

    private fun spoken(): String {
        idleMainUntil { SpeechSynthesizer.spoken.isNotEmpty() }
        // Returns only the latest announcement.
        return SpeechSynthesizer.spoken.last()
    }

    // ---- reading and tapping the screen ----------------------------------------------------------------------

    private fun views(activity: Activity): List<View> {
        // Views are gathered from the activity, from each DialogFragment's window and from each
        // showing dialog. distinct drops a window found both ways, so no view appears twice.
        val decor = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .filterIsInstance<androidx.fragment.app.DialogFragment>().mapNotNull { it.dialog?.window?.decorView }
        val windows = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
        return (listOf(activity.window.decorView) + decor + windows).distinct().flatMap { AppDriver.views(it) }
    }

    private fun screen(activity: Activity): String {
        val windows = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
        // Showing dialog windows are appended to the activity's dump.
        return AppDriver.screen(activity) + "\n" + windows.flatMap { AppDriver.screen(it) }.joinToString("\n")
    }

    private fun shows(activity: Activity, text: String, timeoutMs: Long = 5000) {
        try {
            // A timeout becomes an assertion failure carrying the whole screen and the last toast.
            idleMainUntil(timeoutMs) { screen(activity).contains(text) }
        } catch (e: IllegalStateException) {
            throw AssertionError("\"$text\" not on the screen:\n${screen(activity)}\ntoast: ${AppDriver.toast()}")
        }
    }

    private inline fun <reified T : Fragment> fragment(activity: FragmentActivity): T {
        lateinit var found: T
        try {
            // Waits for the newest fragment of type T to have a view, keeping it in found.
            idleMainUntil { activity.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()?.also { found = it }?.view != null }
        } catch (e: IllegalStateException) {
            throw AssertionError("no ${T::class.java.simpleName}:\n${screen(activity)}\ntoast: ${AppDriver.toast()}")
        }
        return found
    }

    /**
     * KEYS and PAY_KEYS are indexed by digit value.
     */
    companion object {
        private val PAY_TYPES = listOf("现金", "移动支付", "储值卡", "混合支付")
        private val KEYS = listOf(R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.tv_7, R.id.tv_8, R.id.tv_9)
        private val PAY_KEYS = listOf(
            R.id.tv_pay_key_0, R.id.tv_pay_key_1, R.id.tv_pay_key_2, R.id.tv_pay_key_3, R.id.tv_pay_key_4,
            R.id.tv_pay_key_5, R.id.tv_pay_key_6, R.id.tv_pay_key_7, R.id.tv_pay_key_8, R.id.tv_pay_key_9
        )
    }
}
