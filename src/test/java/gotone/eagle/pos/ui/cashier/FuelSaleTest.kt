/*
 * Robolectric tests of fuel sales at the cashier, each paid a different way: cash by keypad, a
 * custom pay type on a quick amount, a member coupon covering the whole order, a scanned payment
 * code, a bank card, and a member stored-value card. setUp seeds the cashier config and pay-type
 * switches, and cashier picks oil, gun and employee and opens the pay screen. The checks read the
 * backend's last order, the receipt caught by the shadowed Sunmi printer and the last phrase of
 * the shadowed speech synthesizer. The Before hook empties both buffers, so each test sees only
 * its own receipt and voice.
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
import backend.Coupon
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
import gotone.eagle.pos.database.PayTypeEnum
import gotone.eagle.pos.idleMainUntil
import gotone.eagle.pos.ui.cashier.pay.CaptureScanFragment
import gotone.eagle.pos.ui.cashier.pay.PaySuccessActivity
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
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class FuelSaleTest {
    /**
     * The rule supplies the backend, the login and the screen-following used below.
     */
    @get:Rule
    val app = AppDriver()

    private val station get() = app.backend.station

    /**
     * The printer and speech buffers are static, so they are cleared before every test.
     */
    @Before
    fun clearPrinterAndVoice() {
        SunmiPrinterService.printed.clear()
        SpeechSynthesizer.spoken.clear()
    }

    @Test
    fun cashSaleByKeypadGivesChangeThenPrintsAndSpeaksTheReceipt() {
        val pay = cashier(setUp("现金"), "95#", "3号枪", "李四")
        // Over the maximum of the cashier config (5000) the keypad takes no more digits; under the minimum (1) the
        // pay types refuse the amount.
        keys(pay, "5001")
        assertEquals("500", pay.findViewById<EditText>(R.id.tv_input_money).text.toString())
        key(pay, R.id.ll_del); key(pay, R.id.ll_del); key(pay, R.id.ll_del)
        keys(pay, ".5")
        payWith(pay, "现金")
        assertEquals("油品下单金额不能小于1元", AppDriver.toast())
        // Two deletes clear ".5". Then 200 at 8.00 per litre shows 25.00L.
        key(pay, R.id.ll_del); key(pay, R.id.ll_del)
        keys(pay, "200")
        key(pay, R.id.tv_confirm)
        shows(pay, "[tv_litres] 25.00L")

        payWith(pay, "现金")
        shows(pay, "应付金额：￥200.0")
        shows(pay, "[tv_input_money] input: \"200.0\"")
        // The received-amount field shares the keypad field's id, so it is found by its prefilled
        // text, 200.0.
        val received = views(pay).filterIsInstance<EditText>().first { it.id == R.id.tv_input_money && it.isShown && it.text.toString() == "200.0" }
        received.setText("300")
        // Change is received minus payable: 300 − 200 = 100.0.
        shows(pay, "找零：￥100.0")
        pay.findViewById<View>(R.id.cash_pay_sure).performClick()

        val done = paid(pay)
        shows(done, "实付款：￥200.00")
        shows(done, "收款方式：现金")
        shows(done, "3号枪\t95#汽油\t8.00元/升")
        // The success screen counts down, so this check waits up to 4000 ms for it to reach 3S.
        shows(done, "返回（3S）", 4000)
        val order = station.orders.last()
        assertEquals(Status.FINISH, order.orderStatus)
        assertEquals("李四", order.cashier)
        // Cash is recorded as one payment with the code cashpay for the full amount.
        assertEquals(listOf("cashpay" to "200.00"), order.paid.map { it.paymentCode to backend.money(it.payAmount) })
        val receipt = printed(order.orderCode)
        assertTrue(receipt, receipt.contains("(客户联)\n订单号:${order.orderCode}"))
        assertTrue(receipt, receipt.contains("收银员:李四\n枪号:3\n油品:95#\n升数:25.00L\n单价:8.00\n订单金额:200.00\n优惠金额:0.00\n实收金额:200.00"))
        // The spoken phrase names the gun and the amount in whole yuan, then reports success.
        assertEquals("3号枪 设备付款 200元 交易成功", spoken())
    }

    @Test
    fun quickAmountPaidWithACustomPayType() {
        val pay = cashier(setUp("加油券", "现金"), "92#", "1号枪", "张三")
        // 300 on 92# shows 40.00L, which is 7.50 per litre.
        tapText(pay.findViewById(R.id.recycler_btn_money), "300")
        shows(pay, "[tv_litres] 40.00L")
        payWith(pay, "加油券")
        shows(pay, "加油券收款")
        pay.findViewById<View>(R.id.cash_pay_sure).performClick()
        val done = paid(pay)
        shows(done, "收款方式：加油券")
        val order = station.orders.last()
        // A custom pay type is recorded under the code custompay.
        assertEquals("custompay", order.paid.single().paymentCode)
        assertTrue(printed(order.orderCode).contains("实收金额:300.00"))
    }

    @Test
    fun memberCouponCoversTheWholeOrderWhichIsPaidAtZero() {
        val member = station.member("M1001")
        // A 60.00 coupon with a zero threshold. The one coupon counted as unusable below must
        // already be on the member.
        member.coupons += Coupon("C2001", "60元无门槛券", "energy", BigDecimal("60.00"), BigDecimal.ZERO, "2026-01-01 00:00:00", "2099-12-31 23:59:59")
        val pay = cashier(setUp("现金"), "92#", "1号枪", "张三")
        keys(pay, "60")
        key(pay, R.id.tv_confirm)
        memberLogin(pay, "13900000001")
        // 60 元 = 8 升, 黄金会员 0.20 元/升
        shows(pay, "[discount_amount] -￥1.60")
        pay.findViewById<View>(R.id.click_discount).performClick()
        shows(pay, "可用(1)")
        shows(pay, "不可用(1)")
        val coupons = views(pay).filterIsInstance<RecyclerView>().first { it.id == R.id.recycler_list_base && it.isShown }
        tapText(coupons, "60元无门槛券")
        views(pay).first { it.id == R.id.tv_use_coupon && it.isShown }.performClick()
        // With the whole 60.00 covered, the pay screen offers a zero-amount confirm in place of
        // the pay types.
        shows(pay, "[click_pay_empty] 确认支付")
        pay.findViewById<View>(R.id.click_pay_empty).performClick()
        val done = paid(pay)
        shows(done, "实付款：￥0.00")
        val order = station.orders.last()
        // The coupon takes the place of the member discount, so the order's discount is 60.00, not
        // 61.60.
        assertEquals("60.00", backend.money(order.discountAmount))
        assertTrue(member.coupons.first { it.couponId == "C2001" }.used)
        assertTrue(printed(order.orderCode).contains("优惠金额:60.00\n实收金额:0.00\n会员手机:13900000001"))
    }

    @Test
    fun paymentCodeIsScannedAndTheCollectionQrCarriesTheOrder() {
        val pay = cashier(setUp("移动支付"), "0#", "5号枪", "张三")
        keys(pay, "144")
        key(pay, R.id.tv_confirm)
        payWith(pay, "移动支付")
        val scan = fragment<CaptureScanFragment>(pay)
        // Tapping textView33 switches the scan screen to the station's collection QR code.
        scan.view!!.findViewById<View>(R.id.textView33).performClick()
        shows(pay, "收款码")
        val qrCodes = PayRoutes.of(app.backend).qrCodes
        // Waits until the backend has recorded the QR request; exactly one is expected.
        idleMainUntil { qrCodes.isNotEmpty() }
        val (scene, ext) = qrCodes.entries.single()
        // The QR's extra data carries the goods id SKU0, gun 5, the amount 144.0 and the cashier
        // user U1001.
        assertEquals(listOf("SKU0", "5", "144.0", "U1001"), listOf("mchGoodsId", "shelfNo", "goodsAmount", "mchUserId").map { ext.get(it).asString })
        assertTrue(scene.isNotEmpty())
        pay.findViewById<View>(R.id.btn_back_scan).performClick()
        idleMainUntil { fragment<CaptureScanFragment>(pay).isVisible }

        // 123456 is refused as a payment code. The refusal dialog must be dismissed and the click
        // delay waited out before paying again.
        fragment<CaptureScanFragment>(pay).onScanResultCallback(Result("123456", null, null, BarcodeFormat.QR_CODE))
        shows(pay, "付款码无效，请重新扫码")
        AppDriver.dialogWith(pay, "付款码无效").dismiss()
        Thread.sleep(ViewClickDelay.SPACE_TIME)
        payWith(pay, "移动支付")
        // An 18-digit code is accepted and the order is paid; 144 on 0# gives 20.00 litres.
        fragment<CaptureScanFragment>(pay).onScanResultCallback(Result("134567890123456789", null, null, BarcodeFormat.QR_CODE))
        val done = paid(pay)
        shows(done, "收款方式：移动支付")
        assertTrue(printed(station.orders.last().orderCode).contains("升数:20.00L"))
    }

    @Test
    fun bankCardNeedsTheTerminalAppIsDeclinedThenApproved() {
        val pay = cashier(setUp("银行卡"), "92#", "2号枪", "张三")
        keys(pay, "150")
        key(pay, R.id.tv_confirm)
        payWith(pay, "银行卡")
        pay.findViewById<View>(R.id.cash_pay_sure).performClick()
        // Without the terminal payment apps installed, the app refuses the bank card before any
        // trade.
        shows(pay, "检测到当前设备未安装(商米易宝服务)，请先下载安装!")
        AppDriver.dialogWith(pay, "未安装").dismiss()

        // Both packages are installed in the shadow package manager. After that, TradeController
        // declines, and the order stays PAYING with one payment whose id is the trade number.
        listOf("com.sunmi.usdk.yeepay", "com.calmeto.service").forEach {
            shadowOf(pay.packageManager).installPackage(PackageInfo().apply { packageName = it })
        }
        Thread.sleep(ViewClickDelay.SPACE_TIME)
        pay.findViewById<View>(R.id.cash_pay_sure).performClick()
        shows(pay, "[E1：交易失败，未支付]")
        val order = station.orders.last()
        assertEquals(Status.PAYING, order.orderStatus)
        val tradeNo = order.payments.single().id
        assertTrue(AppDriver.screen(pay).contains("银行卡交易失败：[$tradeNo]"))

        // Approval is switched on only for the query started from the failure dialog, and switched
        // back off in finally because the TradeController instance is shared.
        TradeController.getInstance().setCardApproved(true)
        try {
            AppDriver.dialogWith(pay, "银行卡交易失败").dialog!!.findViewById<View>(R.id.common_dialog_right_blue).performClick()
            // The query opens the order detail for the order that is still PAYING.
            val detail = app.next(pay)
            assertTrue(detail is OrderDetailRootActivity)
            assertEquals(order.orderId, detail.intent.getStringExtra("orderId"))
        } finally {
            TradeController.getInstance().setCardApproved(false)
        }
        // The bank's notice for the trade finishes the order on the backend, and the receipt and
        // voice checked below follow from it.
        PayRoutes.of(app.backend).bankPaid(tradeNo)
        assertEquals(Status.FINISH, order.orderStatus)
        assertEquals("150.00", backend.money(order.received))
        // The bank's notice reaches the terminal: the receipt is printed and spoken.
        assertTrue(printed(order.orderCode).contains("实收金额:150.00"))
        assertEquals("2号枪 设备付款 150元 交易成功", spoken())
    }

    @Test
    fun memberCardSetsAPasswordThenAWrongOneIsRefused() {
        val pay = cashier(setUp("储值卡", "现金"), "92#", "1号枪", "张三")
        keys(pay, "45")
        key(pay, R.id.tv_confirm)
        payWith(pay, "储值卡")
        shows(pay, "会员登录")
        typeMemberPhone(pay, "13900000002")
        shows(pay, "选择储值卡")
        shows(pay, "50.00")
        val cards = views(pay).filterIsInstance<RecyclerView>().first { it.id == R.id.recycler_list_base && it.isShown }
        // Lays out the list so position 0 has a bound holder to click.
        cards.measure(0, 0); cards.layout(0, 0, 1080, 1920)
        cards.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleMainUntil { true }
        // 赵六 has no card password yet: the pay screen asks for one first
        shows(pay, "[et_psw_1]")
        typeNewPassword(pay, "123456")
        assertEquals("支付密码设置成功", AppDriver.toast())
        // Setting the password stores its hash on member M1002.
        assertEquals("e14fcd72fc01736928c70c08a0328de5", station.member("M1002").password)

        views(pay).first { it.id == R.id.cash_pay_sure && it.isShown }.performClick()
        enterPayPassword(pay, "111111")
        shows(pay, "支付密码错误")
        // A wrong password leaves the 50.00 balance untouched. The right one then debits 45,
        // leaving 5.00.
        assertEquals(BigDecimal("50.00"), station.card("A1002").second.balance)
        Thread.sleep(ViewClickDelay.SPACE_TIME)
        views(pay).first { it.id == R.id.cash_pay_sure && it.isShown }.performClick()
        enterPayPassword(pay, "123456")
        val done = paid(pay)
        shows(done, "收款方式：储值卡")
        assertEquals(BigDecimal("5.00"), station.card("A1002").second.balance)
        val receipt = printed(station.orders.last().orderCode)
        assertTrue(receipt, receipt.contains("卡号:100001000002\n卡余额:5.00"))
    }

    // ---- the cashier's steps ---------------------------------------------------------------------------------

    /**
     * Logs in; the station asks for the gun on every sale and offers its custom pay type at the cashier too. Once
     * the terminal has loaded the pay types (the app adds the mixed one), the cashier opens [payTypes] and has every
     * pay type print its receipt, saved as the settings screens save them.
     */
    private fun setUp(vararg payTypes: String): FragmentActivity {
        // The seed is changed before login so the terminal loads payWithGun with the cashier
        // config.
        station.seed.cashierConfig.addProperty("payWithGun", 2)
        val main = app.loginToMain()
        BasePrintManager.mPrinter.initPrinterService(main.application)
        // The pay types are ready once the saved list contains the mixed type's code.
        idleMainUntil { SPUtil.getParam(main, "SP_PayType_LIST", "").toString().contains(PayTypeEnum.MIX.paymentcode) }
        val list = UserApp.getPayTypeList()
        // Only the named types are switched on for consumption, while every type is set to print.
        list.forEach { it.switchConsumePay = it.paymentName in payTypes; it.switchPrint = true }
        UserApp.savePayTypeList(list)
        return main
    }

    /** The cashier tab: oil, gun and employee picked, then on to the pay screen. */
    private fun cashier(main: FragmentActivity, oil: String, gun: String, employee: String): FragmentActivity {
        main.findViewById<View>(R.id.tab_cashier).performClick()
        // Waits for the cashier tab's lists; oil, gun and employee are then tapped by their
        // visible text.
        idleMainUntil { main.findViewById<View>(R.id.recycler_oil_type).isShown }
        tapText(main.findViewById(R.id.recycler_oil_type), oil)
        tapText(main.findViewById(R.id.recycler_gun), gun)
        tapText(main.findViewById(R.id.recycler_employee), employee)
        main.findViewById<View>(R.id.tv_next).performClick()
        val pay = app.next(main) as FragmentActivity
        // Confirms the pay screen carries the picked oil and employee.
        shows(pay, "[tv_oil] $oil")
        shows(pay, "[tv_employee_name] $employee")
        return pay
    }

    private fun key(pay: Activity, id: Int) {
        views(pay).first { it.id == id && it.isShown }.performClick()
        idleMainUntil { true }
    }

    /**
     * '.' maps to the point key and digits map to KEYS by value, so "200" taps tv_2, tv_0, tv_0.
     */
    private fun keys(pay: Activity, text: String) = text.forEach { c ->
        key(pay, if (c == '.') R.id.tv_point else KEYS[c - '0'])
    }

    /** Taps a pay type of the pay screen. */
    private fun payWith(pay: Activity, name: String) = tapText(pay.findViewById(R.id.recycler_pay_type), name)

    /** The member identified by phone from the pay screen's login link. */
    private fun memberLogin(pay: FragmentActivity, phone: String) {
        pay.findViewById<View>(R.id.tv_login).performClick()
        shows(pay, "会员登录")
        typeMemberPhone(pay, phone)
        // The member counts as logged in once the user-name label appears.
        idleMainUntil { AppDriver.screen(pay).contains("[tv_user_name]") }
    }

    private fun typeMemberPhone(pay: FragmentActivity, phone: String) {
        val login = fragment<UserLoginFragment>(pay)
        login.view!!.findViewById<EditText>(R.id.edit_vip_phone).setText(phone)
        // The login fragment is done once it is either removed or hidden after the phone is
        // accepted.
        idleMainUntil { !login.isAdded || !login.isVisible }
    }

    /** Enters the new password in both fields of the dialog and confirms. */
    private fun typeNewPassword(pay: FragmentActivity, password: String) {
        // The two password fields live in their own window. The first field's rootView gives that
        // window's root for every lookup.
        val root = views(pay).first { it.id == R.id.et_psw_1 }.rootView
        val view = { id: Int -> AppDriver.views(root).first { it.id == id } }
        (view(R.id.et_psw_1) as EditText).setText(password)
        (view(R.id.et_psw_2) as EditText).setText(password)
        view(R.id.tv_confirm).performClick()
        // Waits for the password window to close.
        idleMainUntil { !root.isShown }
    }

    private fun enterPayPassword(pay: FragmentActivity, password: String) {
        // Waits for the pay key pad to show before tapping the digits.
        idleMainUntil { views(pay).any { it.id == R.id.tv_pay_key_0 && it.isShown } }
        password.forEach { c -> views(pay).first { it.id == PAY_KEYS[c - '0'] && it.isShown }.performClick() }
        idleMainUntil { true }
    }

    /** Waits for the pay screen to hand over to the success screen. */
    private fun paid(pay: Activity): Activity = app.next(pay).also { assertTrue(it is PaySuccessActivity) }

    /** The receipt printed for an order (its couplets are printed in one go), once it is printed. */
    private fun printed(orderCode: String): String {
        try {
            // Waits until a receipt containing the order code is printed; on timeout it reports
            // whatever was printed.
            idleMainUntil { SunmiPrinterService.receipt().contains(orderCode) }
        } catch (e: IllegalStateException) {
            throw AssertionError("no receipt of $orderCode:\n" + SunmiPrinterService.receipt())
        }
        return SunmiPrinterService.receipt()
    }

    private fun spoken(): String {
        idleMainUntil { SpeechSynthesizer.spoken.isNotEmpty() }
        // The last entry is the phrase spoken most recently.
        return SpeechSynthesizer.spoken.last()
    }

    // ---- reading and tapping the screen ----------------------------------------------------------------------

    private fun views(activity: Activity): List<View> {
        // DialogFragment windows and shown dialogs can be the same window, so distinct stops any
        // window from being traversed twice.
        val decor = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .filterIsInstance<androidx.fragment.app.DialogFragment>().mapNotNull { it.dialog?.window?.decorView }
        val windows = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
        return (listOf(activity.window.decorView) + decor + windows).distinct().flatMap { AppDriver.views(it) }
    }

    private fun screen(activity: Activity): String {
        val windows = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
        // Unlike views, this appends only the shown dialogs' windows to the activity's screen.
        return AppDriver.screen(activity) + "\n" + windows.flatMap { AppDriver.screen(it) }.joinToString("\n")
    }

    private fun shows(activity: Activity, text: String, timeoutMs: Long = 5000) {
        try {
            idleMainUntil(timeoutMs) { screen(activity).contains(text) }
        } catch (e: IllegalStateException) {
            throw AssertionError("\"$text\" not on the screen:\n${screen(activity)}\ntoast: ${AppDriver.toast()}")
        }
    }

    private inline fun <reified T : Fragment> fragment(activity: FragmentActivity): T {
        lateinit var found: T
        // Waits for the last fragment of type T whose view exists. Only the activity's top-level
        // fragment manager is searched.
        idleMainUntil { activity.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()?.also { found = it }?.view != null }
        return found
    }

    companion object {
        /**
         * Indexed by digit value, so KEYS[c - '0'] is the key for digit c; PAY_KEYS follows the
         * same order.
         */
        private val KEYS = listOf(R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.tv_7, R.id.tv_8, R.id.tv_9)
        private val PAY_KEYS = listOf(
            R.id.tv_pay_key_0, R.id.tv_pay_key_1, R.id.tv_pay_key_2, R.id.tv_pay_key_3, R.id.tv_pay_key_4,
            R.id.tv_pay_key_5, R.id.tv_pay_key_6, R.id.tv_pay_key_7, R.id.tv_pay_key_8, R.id.tv_pay_key_9
        )
    }
}
