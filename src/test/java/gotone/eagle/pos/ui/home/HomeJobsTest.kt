/*
 * Checks the home screen after login: today's totals and latest orders from the seeded station,
 * the switch to units of ten thousand for large totals, the menu entries each cashier's
 * permissions allow, a menu edit that survives a restart, and tab switching. menu reads the entry
 * labels from the screen dump, and tap climbs from a label to its clickable cell. Every check
 * waits with idleMainUntil because home loads its data asynchronously.
 */
package gotone.eagle.pos.ui.home

import android.view.View
import android.widget.TextView
import backend.OrderLine
import gotone.eagle.pos.AppDriver
import gotone.eagle.pos.R
import gotone.eagle.pos.idleMainUntil
import gotone.eagle.pos.ui.MainActivity
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.ext.ViewClickDelay
import gotone.eagle.pos.view.channel.ChannelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /**
     * Public with an annotated getter so JUnit applies the rule.
     */
    @get:Rule
    val app = AppDriver()

    /**
     * Keeps the text after "] " of each tv_channel line, in screen order.
     */
    private fun menu(main: MainActivity) = AppDriver.screen(main).lines().filter { it.startsWith("[tv_channel]") }
        .map { it.substringAfter("] ") }

    /**
     * The seeded station totals 920.00 over 3 orders, with 620.00 in textView16. textView19 stays
     * hidden while the total is below ten thousand.
     */
    @Test
    fun homeShowsTodaysTotalsAndTheLatestOrders() {
        val main = app.loginToMain()
        val total = main.findViewById<TextView>(R.id.tv_total_money)
        idleMainUntil { total.text.toString() == "920.00" }
        assertEquals("3", main.findViewById<TextView>(R.id.tv_total_order).text.toString())
        assertEquals("620.00", main.findViewById<TextView>(R.id.textView16).text.toString())
        assertFalse(main.findViewById<View>(R.id.textView19).isShown)
        assertTrue(AppDriver.screen(main).contains("鹰眼加油站"))
        idleMainUntil { AppDriver.screen(main).contains("2号枪 92#汽油") }
        val orders = AppDriver.screen(main).lines().filter { it.startsWith("[tv_order_gun]") }
        assertEquals(listOf("2号枪 92#汽油", "3号枪 95#汽油", "1号枪 92#汽油", "5号枪 0#柴油"), orders.map { it.substringAfter("] ") })
    }

    @Test
    fun totalsAboveTenThousandAreShownInWan() {
        val station = app.backend.station
        val oil = station.seed.oils.first()
        val now = System.currentTimeMillis()
        // The order is paid by mobilepayment before login, so home shows it from the start.
        val big = station.newOrder(10, listOf(OrderLine(oil.goodsSkuId, oil.goodsSkuName, "升", BigDecimal("7.50"), BigDecimal("2000"))), "张三", "", "SaaSpos", now)
        station.pay(big, "mobilepayment", BigDecimal.ZERO, now)

        val main = app.loginToMain()
        val total = main.findViewById<TextView>(R.id.tv_total_money)
        // The totals grow by 2000 × 7.50 = 15000.00. 920.00 becomes 15920.00, shown as 1.59, and
        // 620.00 becomes 15620.00, shown as 1.56, with textView19 and textView17 now visible.
        idleMainUntil { total.text.toString() == "1.59" }
        assertTrue(main.findViewById<View>(R.id.textView19).isShown)
        assertEquals("1.56", main.findViewById<TextView>(R.id.textView16).text.toString())
        assertTrue(main.findViewById<View>(R.id.textView17).isShown)
    }

    @Test
    fun aCashierSeesOnlyTheMenuEntriesTheirPermissionsAllow() {
        val all = app.loginToMain() as MainActivity
        idleMainUntil { menu(all).isNotEmpty() }
        assertEquals(listOf("充值", "开卡", "交班", "扫一扫", "绑卡", "冻结", "解冻", "更多"), menu(all))

        // A second login with another cashier's phone, whose permissions leave two entries.
        val fewer = app.loginToMain("13800000002") as MainActivity
        idleMainUntil { menu(fewer).isNotEmpty() }
        assertEquals(listOf("充值", "交班"), menu(fewer))
    }

    @Test
    fun anEditedMenuSurvivesARestartOfMain() {
        val main = app.loginToMain() as MainActivity
        idleMainUntil { menu(main).contains("更多") }
        tap(main, "更多")
        // The editor lists entries that are not on the menu yet, such as the one added below.
        idleMainUntil { main.findViewById<ChannelView>(R.id.channel_view) != null && AppDriver.screen(main).contains("补卡") }
        // The first press of button starts editing, and the taps then remove one entry and add
        // another. The second press saves, which UserApp's channel list then reflects.
        main.findViewById<View>(R.id.button).performClick()
        tap(main, "扫一扫")
        tap(main, "补卡")
        Thread.sleep(ViewClickDelay.SPACE_TIME)
        main.findViewById<View>(R.id.button).performClick()
        idleMainUntil { UserApp.getChannelList().any { it.channelName == "补卡" } }

        // A fresh MainActivity from the same intent must read the saved menu. The removed entry is
        // gone, and the added one sits before the last entry.
        val restarted = app.start(main.intent) as MainActivity
        idleMainUntil { menu(restarted).isNotEmpty() }
        assertEquals(listOf("充值", "开卡", "交班", "绑卡", "冻结", "解冻", "补卡", "更多"), menu(restarted))
    }

    @Test
    fun tappingATabShowsThatTab() {
        val main = app.loginToMain()
        idleMainUntil { AppDriver.screen(main).contains("鹰眼加油站") }
        main.findViewById<View>(R.id.tab_setting).performClick()
        // Waits until the dump marks the settings tab.
        idleMainUntil { AppDriver.screen(main).contains("[tab_setting] [x]") }
        assertFalse(main.findViewById<View>(R.id.tv_total_money).isShown)
        main.findViewById<View>(R.id.tab_home).performClick()
        idleMainUntil { main.findViewById<View>(R.id.tv_total_money).isShown }
    }

    /** Taps the menu entry that shows [name]. */
    private fun tap(main: MainActivity, name: String) {
        val entry = AppDriver.views(main.window.decorView).filterIsInstance<TextView>()
            .last { it.id == R.id.tv_channel && it.text == name && it.isShown }
        var item: View = entry
        // The label has no click listener, so the loop climbs to the nearest ancestor that has
        // one.
        while (!item.hasOnClickListeners()) item = item.parent as View
        item.performClick()
        idleMainUntil { true }
    }
}
