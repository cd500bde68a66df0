/*
 * Robolectric tests of the scan paths: the shop scan screen reached through "更多", and the home
 * scan flow used for coupons, exchange vouchers and member codes. A camera read is simulated by
 * calling ShopScanFragment.onScanResultCallback with the code, and typing is simulated by clicking
 * keys in the keypad dialog. For home scans, the scan screen started for a result is launched by
 * hand, fed the code, and its result is passed back to MainActivity. Codes are issued through
 * ScanRoutes and MemberRoutes on the same backend. Assertions cover screen text, toasts, the
 * backend's orders, stock and coupons, and the printed receipt and spoken text.
 */
package gotone.eagle.pos.ui.shop

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Coupon
import backend.MemberRoutes
import backend.OrderLine
import backend.OrderType
import backend.ScanRoutes
import backend.Status
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.iflytek.cloud.SpeechSynthesizer
import com.sunmi.peripheral.printer.SunmiPrinterService
import gotone.eagle.pos.AppDriver.Companion.tapText
import gotone.eagle.pos.AppDriver
import gotone.eagle.pos.R
import gotone.eagle.pos.idleMainUntil
import gotone.eagle.pos.ui.MainActivity
import gotone.eagle.pos.ui.cashier.CashierRootActivity
import gotone.eagle.pos.ui.cashier.ShopScanFragment
import gotone.eagle.pos.ui.cashier.pay.PaySuccessActivity
import gotone.eagle.pos.ui.cashier.shop.ShopPayRootActivity
import gotone.eagle.pos.ui.scan.ScanCouponListFragment
import gotone.eagle.pos.ui.scan.ScanCouponSingleFragment
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.print.base.BasePrintManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class ScanJobsTest {
    @get:Rule
    val app = AppDriver()

    private val station get() = app.backend.station
    private val scans get() = ScanRoutes.of(app.backend)

    @Test
    fun twoGoodsScannedArePaidInCashAndPrinted() {
        val main = home()
        // Printer output and spoken text are cleared first, so the later checks see only this
        // sale.
        SunmiPrinterService.printed.clear()
        SpeechSynthesizer.spoken.clear()
        BasePrintManager.mPrinter.initPrinterService(main.application)
        // The cashier has switched cash on, with its receipt (the settings screens save the pay types so).
        UserApp.savePayTypeList(UserApp.getPayTypeList().onEach { it.switchConsumePay = it.paymentCode == "cashpay"; it.switchPrint = true })
        more(main, "便利店")
        val scan = app.next(main) as FragmentActivity
        scanned(scan, "6901234567890")
        shows(scan, "[tv_goods_name] 矿泉水\n[et_count] 1")
        scanned(scan, "6901234567891")
        // A newly scanned product is listed above those already in the cart.
        shows(scan, "[tv_goods_name] 面包\n[et_count] 1\n[tv_goods_name] 矿泉水\n[et_count] 1")
        scanned(scan, "6901234567890")
        // Scanning a product already in the cart raises its count to 2 instead of adding a row.
        shows(scan, "[tv_goods_name] 面包\n[et_count] 1\n[tv_goods_name] 矿泉水\n[et_count] 2")
        scan.findViewById<View>(R.id.btn_sure).performClick()
        val pay = app.next(scan) as ShopPayRootActivity
        // The cart holds one bread plus two water, three items in all.
        shows(pay, "共3件")
        tapText(pay.findViewById(R.id.recycler_pay_type), "现金")
        // The total is 6.50 + 2 × 3.00 = 12.50.
        shows(pay, "应付金额：￥12.5")
        shows(pay, "找零：￥0.0")
        pay.findViewById<View>(R.id.cash_pay_sure).performClick()
        // next() turns a missing screen into an assertion failure that shows the screen text and
        // the last toast.
        assertTrue(next(pay) is PaySuccessActivity)

        val order = station.orders.last()
        assertEquals(OrderType.STORE, order.orderType)
        assertEquals(listOf("面包" to "1", "矿泉水" to "2"), order.lines.map { it.name to it.quantity.toPlainString() })
        assertEquals("12.50", backend.money(order.received))
        // Selling two water and one bread leaves 98 and 19 in stock.
        assertEquals(listOf(98, 19), listOf("G001", "G002").map { station.goods(it).stock })
        // Printing runs asynchronously; the wait ends once a printed line holds the order code and
        // the last entry is the cut marker.
        idleMainUntil { SunmiPrinterService.printed.any { it.contains(order.orderCode) } && SunmiPrinterService.printed.last() == "[CUT]" }
        val receipt = SunmiPrinterService.receipt()
        assertTrue(receipt, receipt.contains("订单号:${order.orderCode}"))
        assertTrue(receipt, receipt.contains("商品 | 数量 | 单价\n面包 | 1 | 6.50\n矿泉水 | 2 | 3.00"))
        assertTrue(receipt, receipt.contains("订单金额:12.50\n优惠金额:0.00\n实收金额:12.50"))
        idleMainUntil { SpeechSynthesizer.spoken.isNotEmpty() }
        // The spoken text is trimmed before it is compared.
        assertEquals("12.50元 交易成功", SpeechSynthesizer.spoken.last().trim())
    }

    @Test
    fun anUnknownOrSoldOutBarcodeIsNotListed() {
        val main = home()
        more(main, "便利店")
        val scan = app.next(main) as FragmentActivity
        // This code is entered on the keypad rather than scanned, and it matches no product.
        typed(scan, "6909999999999")
        toasts("商品不存在")
        // This product exists but has no stock, so it is refused.
        scanned(scan, "6901234567892")
        toasts("库存不足")
        assertEquals(0, scan.findViewById<RecyclerView>(R.id.recycler_scan).adapter!!.itemCount)
        // An empty cart hides the confirm button.
        assertFalse(scan.findViewById<View>(R.id.btn_sure).isShown)

        // With 2 in stock and 2 in the cart, a third scan is refused.
        station.goods("G002").stock = 2
        repeat(2) { scanned(scan, "6901234567891") }
        shows(scan, "[tv_goods_name] 面包\n[et_count] 2")
        // The toast has the same text as an earlier one, so the test compares the toast count to
        // tell a new toast from the old one.
        val shown = ShadowToast.shownToastCount()
        scanned(scan, "6901234567891")
        idleMainUntil { ShadowToast.shownToastCount() > shown }
        assertEquals("库存不足", AppDriver.toast())
        // The refused scan leaves the count at 2.
        shows(scan, "[tv_goods_name] 面包\n[et_count] 2")

        // A code typed with two points is no number: the keypad asks again.
        typed(scan, "..")
        toasts("请输入")
    }

    @Test
    fun aCouponIsWrittenOffOnceThenRefused() {
        // single() fails unless this member holds exactly one coupon.
        val coupon = station.member("M1001").coupons.single()
        val code = scans.couponCode(coupon.couponId)
        val main = home()
        scanFromHome(main, code)
        shows(main, "券核销成功提示")
        shows(main, "券号：$code\n券类型：满200减10元")
        // A successful write-off marks the coupon as used in the backend.
        assertTrue(coupon.used)

        // The dialog's only button closes it, and the home menu shows again.
        AppDriver.dialogWith(main, "券核销成功提示").dialog!!.findViewById<View>(R.id.common_dialog_only_btn).performClick()
        idleMainUntil { AppDriver.screen(main).contains("[tv_channel] 扫一扫") }
        scanFromHome(main, code)
        // Scanning the same code a second time is refused.
        shows(main, "该券已使用")
    }

    @Test
    fun aGoodsCouponListsItsGoodsAndHandsThemOver() {
        val water = station.goods("G001")
        // An exchange coupon with zero amounts is added to the second member.
        station.member("M1002").coupons += Coupon("C2001", "矿泉水兑换券", "exchange", BigDecimal.ZERO, BigDecimal.ZERO, "2026-01-01 00:00:00", "2099-12-31 23:59:59")
        // The coupon is made to hand over two of the water.
        scans.exchangeGoods["C2001"] = listOf(water.goodsId to 2)
        val code = scans.couponCode("C2001")
        assertTrue(code.startsWith("79"))
        val main = home()
        scanFromHome(main, code)
        shows(main, "x2瓶")
        shows(main, "矿泉水")
        // tv_next in the coupon list fragment hands the goods over.
        main.supportFragmentManager.fragments.filterIsInstance<ScanCouponListFragment>().single().view!!.findViewById<View>(R.id.tv_next).performClick()
        shows(main, "领取成功提示")
        // Handing over two water leaves 98 in stock.
        assertEquals(98, water.stock)
    }

    @Test
    fun anExchangeVoucherHandsOverItsGoodsOnce() {
        val bread = station.goods("G002")
        val now = System.currentTimeMillis()
        // A store order for two bread is created and paid by mobile payment; the delivery code
        // scanned below is issued for this order.
        val order = station.newOrder(OrderType.STORE, listOf(OrderLine(bread.goodsId, bread.name, bread.unit, bread.price, BigDecimal(2))), "", "13900000001", "SaaSxcx", now)
        station.pay(order, "mobilepayment", BigDecimal.ZERO, now)
        val code = scans.deliveryCode(order.orderId)
        val main = home()
        scanFromHome(main, code)
        shows(main, "x2个")
        val next = main.supportFragmentManager.fragments.filterIsInstance<ScanCouponSingleFragment>().single().view!!.findViewById<View>(R.id.tv_next)
        next.performClick()
        shows(main, "领取成功提示")
        // Handing over takes 2 bread from stock (20 to 18) and records the order as delivered.
        assertEquals(18, bread.stock)
        assertTrue(order.orderId in scans.delivered)
        // The second click on the same button must be refused.
        next.performClick()
        shows(main, "该券已核销")
        // The refused second hand-over leaves the stock unchanged, and the order is finished.
        assertEquals(18, bread.stock)
        assertEquals(Status.FINISH, order.orderStatus)
    }

    @Test
    fun aMemberQrOpensTheCashierWithThatMember() {
        // This code is issued for the first member, so the scan should open the cashier showing
        // that member.
        val code = MemberRoutes.of(app.backend).memberCode("M1001")
        val main = home()
        scanFromHome(main, code)
        val cashier = app.next(main)
        assertTrue(cashier is CashierRootActivity)
        shows(cashier, "[tv_user_name] 0001")
        shows(cashier, "[tv_lever] 黄金会员")
    }

    // ---- the cashier's steps ---------------------------------------------------------------------------------

    private fun home(): MainActivity = (app.loginToMain() as MainActivity).also { main ->
        idleMainUntil { AppDriver.screen(main).contains("[tv_channel] 更多") }
    }

    /** Opens "更多" and taps the entry [name] there. */
    private fun more(main: MainActivity, name: String) {
        // The entry only appears after "更多" is opened, so the test waits for it before tapping.
        tap(main, "更多")
        idleMainUntil { AppDriver.screen(main).contains(name) }
        tap(main, name)
    }

    /** Home "扫一扫": the camera reads [code] and hands it back to the home screen. */
    private fun scanFromHome(main: MainActivity, code: String) {
        tap(main, "扫一扫")
        val shadow = shadowOf(main)
        // The home screen starts the scan screen for a result, and the test waits until that
        // request is recorded.
        idleMainUntil { shadow.peekNextStartedActivityForResult() != null }
        val request = shadow.nextStartedActivityForResult
        // The same start is also taken off the plain started-activity queue, so a later look at
        // the next started activity does not return this scan screen.
        shadow.nextStartedActivity
        // The recorded intent is launched by hand so the code can be fed to the scan screen.
        val scan = app.start(request.intent) as FragmentActivity
        scanned(scan, code)
        val result = shadowOf(scan)
        // After a good read the scan screen finishes; its result code and intent are passed back
        // to MainActivity.
        assertTrue(scan.isFinishing)
        shadow.receiveResult(request.intent, result.resultCode, result.resultIntent)
        idleMainUntil { true }
    }

    /** The camera of the scan screen reads a code. */
    private fun scanned(scan: FragmentActivity, code: String) {
        lateinit var fragment: ShopScanFragment
        // The fragment is captured inside the wait once its view exists.
        idleMainUntil {
            scan.supportFragmentManager.fragments.filterIsInstance<ShopScanFragment>().firstOrNull()?.also { fragment = it }?.view != null
        }
        // Every code, coupon codes included, is passed with the EAN_13 format and null raw bytes
        // and points.
        fragment.onScanResultCallback(Result(code, null, null, BarcodeFormat.EAN_13))
        // The always-true condition only lets the main thread run the work posted by the callback.
        idleMainUntil { true }
    }

    /** The barcode typed in by hand on the scan screen's keypad. */
    private fun typed(scan: FragmentActivity, code: String) {
        // single() fails unless exactly one scan fragment is attached.
        val fragment = scan.supportFragmentManager.fragments.filterIsInstance<ShopScanFragment>().single()
        // Clicking edit_code opens the keypad dialog, which is added to the fragment's child
        // manager under the tag looked up below.
        scan.findViewById<View>(R.id.edit_code).performClick()
        lateinit var dialog: View
        idleMainUntil {
            (fragment.childFragmentManager.findFragmentByTag("CustomInputDialog") as? DialogFragment)?.dialog?.window?.decorView?.also { dialog = it } != null
        }
        // A point maps to tv_point and each digit to KEYS[c - '0']; for example '7' gives index 7,
        // R.id.tv_7. Any other character gives an index outside 0..9 and throws.
        code.forEach { c -> dialog.findViewById<View>(if (c == '.') R.id.tv_point else KEYS[c - '0']).performClick() }
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        idleMainUntil { true }
    }

    /** Taps the menu entry that shows [name]. */
    private fun tap(main: MainActivity, name: String) {
        // The last shown tv_channel with that text is taken; the loop then climbs to the nearest
        // ancestor that has a click listener.
        val entry = AppDriver.views(main.window.decorView).filterIsInstance<TextView>()
            .last { it.id == R.id.tv_channel && it.text == name && it.isShown }
        var item: View = entry
        while (!item.hasOnClickListeners()) item = item.parent as View
        item.performClick()
        idleMainUntil { true }
    }

    private fun next(activity: Activity): Activity = try {
        app.next(activity)
    } catch (e: IllegalStateException) {
        throw AssertionError("no next screen:\n${AppDriver.screen(activity)}\ntoast: ${AppDriver.toast()}")
    }

    /**
     * The wait ends once the latest toast contains the text.
     */
    private fun toasts(text: String) = idleMainUntil { AppDriver.toast()?.contains(text) == true }

    private fun shows(activity: Activity, text: String) {
        try {
            // A timeout is rethrown as an assertion failure that includes the screen text and the
            // last toast.
            idleMainUntil { AppDriver.screen(activity).contains(text) }
        } catch (e: IllegalStateException) {
            throw AssertionError("\"$text\" not on the screen:\n${AppDriver.screen(activity)}\ntoast: ${AppDriver.toast()}")
        }
    }

    companion object {
        /**
         * Each list index equals the key's digit.
         */
        private val KEYS = listOf(R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.tv_7, R.id.tv_8, R.id.tv_9)
    }
}
