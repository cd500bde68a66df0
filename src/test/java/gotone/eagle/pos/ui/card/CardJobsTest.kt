/*
 * Robolectric tests of the member card jobs, driven through the screens as a cashier would. The
 * flows are opening a card, binding a physical card, freezing and unfreezing, reporting a loss and
 * replacing the card, and recharging in cash. Physical cards are presented through the
 * ReadCardOptV2 test reader on a P2 model. Each test then checks the backend station's state. The
 * helpers at the end wait on the main looper, find shown views by id or text in the window, its
 * fragments and dialogs, and tap them. until() turns a timeout into a dump of the screens, dialogs
 * and toast.
 */
package gotone.eagle.pos.ui.card

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.Card
import backend.Member
import backend.MemberRoutes
import backend.OrderType
import backend.Status
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2
import gotone.eagle.pos.AppDriver
import gotone.eagle.pos.R
import gotone.eagle.pos.database.CardTempList
import gotone.eagle.pos.idleMainUntil
import gotone.eagle.pos.ui.card.bind.BindReadCardFragment
import gotone.eagle.pos.ui.card.loss.LossCardActivity
import gotone.eagle.pos.ui.card.loss.LossSupplyCardFragment
import gotone.eagle.pos.ui.cashier.UserLoginFragment
import gotone.eagle.pos.ui.cashier.pay.PaySuccessActivity
import gotone.eagle.pos.ui.vm.OpenCardViewModel
import gotone.eagle.pos.ui.vm.OrderPayViewModel
import gotone.eagle.pos.util.aes.AESCBCUtil
import gotone.eagle.pos.util.card.ByteUtil
import gotone.eagle.pos.util.card.ReadM1Util
import gotone.eagle.pos.util.ext.MD5
import gotone.eagle.pos.util.ext.ViewClickDelay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class CardJobsTest {
    @get:Rule
    val app = AppDriver()

    /** The terminal is a Sunmi P2: its card reader holds the card a test presents. */
    @Before
    fun onP2() = ShadowBuild.setModel("P2")

    /**
     * Clears any presented card so the next test starts with an empty reader field.
     */
    @After
    fun takeCardAway() = ReadCardOptV2.removeCard()

    /**
     * A getter because the rule assigns backend only in before(), after construction.
     */
    private val station get() = app.backend.station

    /**
     * station.card returns a pair, and only its second element, the card, is used.
     */
    private fun card(cardId: String) = station.card(cardId).second

    @Test
    fun openingACardRegistersTheVerifiedPhoneReadsTheCardAndSetsThePassword() {
        // menu logs in and follows the screen opened by the home entry.
        val open = menu("开卡")
        input(open, R.id.edit_phone, "13955556666")
        tap(open, R.id.btn_code)
        idleMainUntil { AppDriver.toast() == "验证码发送成功" }
        // Enters the code the backend recorded for this phone, so the verification matches what
        // was sent.
        input(open, R.id.edit_code, MemberRoutes.of(app.backend).smsCodes["13955556666"]!!)
        tap(open, R.id.tv_next)

        // A card already in use is refused; a new one of the station is taken.
        until(open) { AppDriver.screen(open).contains("[common_title] 开卡") && shown(open, R.id.click_next) }
        // last picks the member most recently registered for the phone, and its id is checked.
        assertEquals("M1003", station.members.last { it.phone == "13955556666" }.mchMemberId)
        // A card number already in use makes the app show the refusal dialog.
        present("100001000001")
        val refused = dialog(open, "该实体卡已被使用")
        // The new card is placed before 确认 is tapped, so it is already in the reader's field when
        // the refusal closes.
        present("100001000003")
        tap(refused, "确认")
        tapDialog(open, "卡号：100001000003", "确认")

        val templates = list(open)
        // Waits until both templates are loaded. Position 1 below is the diesel card, as the name
        // check shows.
        until(open) { items(templates).size == 2 }
        assertEquals(listOf("个人储值卡", "个人柴油卡"), items(templates).map { (it as CardTempList).cardName })
        click(templates, 1)
        // The screen takes input once it is set up (the card it opens shows).
        until(open) { shown(open, R.id.et1) && AppDriver.screen(open).contains("[tv_1] 个人卡/100001000003") }
        // The password is typed twice, into the entry field and the confirm field.
        input(open, R.id.et1, "654321")
        input(open, R.id.et2, "654321")
        tap(open, R.id.tv_next)

        // Waits until the screen has requested the success activity, so app.next has an intent to
        // start.
        until(open) { shadowOf(open).peekNextStartedActivity() != null }
        val success = app.next(open)
        idleMainUntil { AppDriver.screen(success).contains("[tv_title] 开卡成功！") }
        val member = station.member("M1003")
        val opened = member.cards.single()
        assertEquals(listOf("100001000003", "个人柴油卡", "NORMAL", "0"), listOf(opened.cardNo, opened.cardName, opened.status, opened.balance.toPlainString()))
        // The backend keeps the password as the lowercase MD5 of the six digits.
        assertEquals(MD5("654321").lowercase(), member.password)
    }

    @Test
    fun aPhoneOfTwoMembersOpensTheCardOfTheFirst() {
        // A second member is added with M1001's phone. The view model must still pick M1001, the
        // member listed first.
        val first = station.member("M1001")
        station.members += Member("M1009", first.phone, "王五", first.levelName, first.memberLevelType, "", first.noSecretLimit,
            first.oilDiscount, 0, listOf(), mutableListOf(), mutableListOf())
        val open = menu("开卡")
        input(open, R.id.edit_phone, first.phone)
        tap(open, R.id.btn_code)
        idleMainUntil { AppDriver.toast() == "验证码发送成功" }
        input(open, R.id.edit_code, MemberRoutes.of(app.backend).smsCodes[first.phone]!!)
        tap(open, R.id.tv_next)

        until(open) { shown(open, R.id.click_next) }
        // ViewModelProvider on the activity returns the same OpenCardViewModel instance the screen
        // uses.
        assertEquals("M1001", ViewModelProvider(open as FragmentActivity)[OpenCardViewModel::class.java].member?.mchMemberId)
    }

    @Test
    fun bindingAPhysicalCardAsksTheCardPassword() {
        // An unbound card with an empty cardNo, which the size check below shows is the only card
        // listed for binding.
        station.member("M1001").cards += Card("A1009", "", "个人柴油卡", "INDIVIDUAL", "柴油卡", BigDecimal.ZERO, "NORMAL")
        val bind = menu("绑卡")
        member(bind, "13900000001")
        idleMainUntil { AppDriver.screen(bind).contains("[common_title] 绑定实体卡") && fragment<BindReadCardFragment>(bind) != null }
        present("100001000005")
        tapDialog(bind, "卡号：100001000005", "确认")

        val cards = list(bind)
        until(bind) { items(cards).size == 1 }
        click(cards, 0)
        // A wrong password must leave the card unbound, as the empty cardNo below shows.
        password("111111")
        idleMainUntil { AppDriver.toast() == "支付密码错误" }
        assertEquals("", card("A1009").cardNo)

        // Sleeps past ViewClickDelay.SPACE_TIME so the second click on the same item is not
        // dropped.
        Thread.sleep(ViewClickDelay.SPACE_TIME)
        click(cards, 0)
        password("123456")
        val success = app.next(bind)
        idleMainUntil { AppDriver.screen(success).contains("[tv_title] 绑卡成功！") }
        assertEquals("100001000005", card("A1009").cardNo)
    }

    @Test
    fun aFrozenCardIsRefusedUntilUnfrozenWithTheOperatorPassword() {
        val freeze = menu("冻结")
        member(freeze, "13900000001")
        val cards = list(freeze)
        until(freeze) { items(cards).size == 1 }
        click(cards, 0)
        // Each card action asks for confirmation, then the password, then shows a result dialog.
        tapDialog(freeze, "您确认对卡号[100001000001]进行账户冻结操作", "确认")
        password("123456")
        tapDialog(freeze, "冻结成功，账户已被冻结", "确定")
        assertEquals("FREEZE", card("A1001").status)

        // At the cashier the frozen card identifies nobody.
        val main = app.loginToMain()
        main.findViewById<View>(R.id.tab_cashier).performClick()
        idleMainUntil { shown(main, R.id.tv_next) }
        val employees = AppDriver.views(main.window.decorView).first { it.id == R.id.recycler_employee } as RecyclerView
        // The employee list is shown only in some configurations; when it is, the first employee
        // is picked.
        if (employees.isShown) click(employees, 0)
        tap(main, R.id.tv_next)
        val pay = app.next(main) as FragmentActivity
        idleMainUntil { shown(pay, R.id.tv_login) }
        tap(pay, R.id.tv_login)
        idleMainUntil { fragment<UserLoginFragment>(pay)?.isResumed == true }
        present("100001000001")
        val refused = dialog(pay, "该卡已冻结")
        // The card is taken away before the dialog closes, so it is not read a second time.
        ReadCardOptV2.removeCard()
        tap(refused, "确认")
        // The pay screen's view model must not have taken the frozen card's member.
        assertEquals(null, ViewModelProvider(pay)[OrderPayViewModel::class.java].member.value)
        // The pay screen is finished so the home tab can be used again.
        pay.finish()

        main.findViewById<View>(R.id.tab_home).performClick()
        tapMenu(main, "解冻")
        val unfreeze = app.next(main)
        member(unfreeze, "13900000001")
        val frozen = list(unfreeze)
        until(unfreeze) { items(frozen).size == 1 }
        click(frozen, 0)
        tapDialog(unfreeze, "您确认对卡号[100001000001]进行解冻操作", "确认")
        password("123456")
        tapDialog(unfreeze, "解冻成功，账户已可正常使用！", "确定")
        assertEquals("NORMAL", card("A1001").status)
    }

    @Test
    fun aLostCardIsReplacedByANewPhysicalCard() {
        val main = app.loginToMain()
        // 挂失 sits on the more page, so 更多 is opened first.
        tapMenu(main, "更多")
        tapMenu(main, "挂失")
        val loss = app.next(main)
        member(loss, "13900000001")
        val cards = list(loss)
        until(loss) { items(cards).size == 1 }
        click(cards, 0)
        tapDialog(loss, "您确认对卡号[100001000001]进行账户挂失操作", "确认")
        password("123456")
        // 补卡 on the result dialog leads straight to the replacement screen.
        tapDialog(loss, "挂失成功，账户已被冻结", "补卡")
        assertEquals("FREEZE", card("A1001").status)

        // The replacement starts with the member known: the lost card, its password, the new card.
        val replace = app.next(loss)
        assertTrue(replace is LossCardActivity)
        val lost = list(replace)
        until(replace) { items(lost).size == 1 }
        click(lost, 0)
        password("123456")
        idleMainUntil { fragment<LossSupplyCardFragment>(replace)?.isResumed == true }
        present("100001000007")
        tapDialog(replace, "卡号：100001000007", "确认")
        val success = app.next(replace)
        idleMainUntil { AppDriver.screen(success).contains("[tv_title] 补卡成功！") }
        val replaced = card("A1001")
        // The balance of 500.00 carries over from the lost card to the card with the new number.
        assertEquals(listOf("100001000007", "NORMAL", "500.00"), listOf(replaced.cardNo, replaced.status, replaced.balance.toPlainString()))
    }

    @Test
    fun aRechargeInCashCreditsTheCardWithTheActivityGift() {
        val recharge = menu("充值") as FragmentActivity
        until(recharge) { shown(recharge, R.id.edit_vip_phone) }
        recharge.findViewById<EditText>(R.id.edit_vip_phone).setText("13900000002")
        val cards = list(recharge)
        until(recharge) { items(cards).size == 1 }
        click(cards, 0)

        until(recharge) { AppDriver.screen(recharge).contains("[tv_card_no] 个人卡/100001000002") }
        // 600 is keyed digit by digit on the pad: 6, 0, 0.
        listOf(R.id.tv_6, R.id.tv_0, R.id.tv_0).forEach { tap(recharge, it) }
        tap(recharge, R.id.tv_confirm)
        until(recharge) { AppDriver.screen(recharge).contains("[tv_gift] 赠送金额：20.00") }
        assertTrue(AppDriver.screen(recharge).contains("[tv_jifen] 赠送积分：600"))
        val payTypes = recharge.findViewById<RecyclerView>(R.id.recycler_pay_type)
        assertEquals(listOf("[pay_type_name] 移动支付", "[pay_type_name] 现金", "[pay_type_name] 银行卡"),
            AppDriver.screen(laidOut(payTypes)).filter { it.startsWith("[pay_type_name]") })
        // Position 1 is 现金, per the list checked above.
        click(payTypes, 1)
        tap(recharge, R.id.btn_recharge)
        until(recharge) { AppDriver.screen(recharge).contains("[common_title] 现金收款") }
        tap(recharge, R.id.cash_pay_sure)

        val success = app.next(recharge)
        assertTrue(success is PaySuccessActivity)
        val order = station.orders.last()
        until(success) { AppDriver.screen(success).contains("[tv_order_code] 订单编号：${order.orderCode}") }
        assertTrue(AppDriver.screen(success).contains("[textView41] 实付款：￥600.00"))
        assertEquals(listOf(OrderType.RECHARGE, Status.FINISH, "600.00"), listOf(order.orderType, order.orderStatus, order.payAmount.toPlainString()))
        // The new balance is the balance before plus 600.00 paid plus the 20.00 gift.
        assertEquals("670.00", card("A1002").balance.toPlainString())
        // The 600 points shown on the screen are added to the member's earlier points.
        assertEquals(680, station.member("M1002").integral)
    }

    // ---- helpers --------------------------------------------------------------------------------------------------

    /** Logs in, taps the home menu entry [name] and follows the screen it opens. */
    private fun menu(name: String): Activity {
        val main = app.loginToMain()
        tapMenu(main, name)
        return app.next(main)
    }

    /** Types the member's phone on a card screen's member step. */
    private fun member(activity: Activity, phone: String) {
        // Waits for the member step's input before typing the phone into it.
        idleMainUntil { shown(activity, R.id.edit_text) }
        activity.findViewById<EditText>(R.id.edit_text).setText(phone)
    }

    /** Puts a physical card of the station in the reader's field, its number encrypted in block 5. */
    private fun present(cardNo: String) {
        // The UID is the card number with a prefix. Block 5 holds the AES-encrypted number, and
        // the reader opens it with ReadM1Util.key converted from hex.
        ReadCardOptV2.presentMifareCard("UID$cardNo", ByteUtil.hexStr2Bytes(ReadM1Util.key), mapOf(5 to ByteUtil.hexStr2Bytes(AESCBCUtil.encrypt(cardNo))))
    }

    /** Enters a password on the six-digit pad of the password dialog, once shown. */
    private fun password(digits: String) {
        // Waits for a dialog that has the digit keypad, then takes the last such dialog still
        // showing.
        until(null) { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.tv_pay_key_0) != null } }
        val dialog = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.tv_pay_key_0) != null }
        val keys = listOf(R.id.tv_pay_key_0, R.id.tv_pay_key_1, R.id.tv_pay_key_2, R.id.tv_pay_key_3, R.id.tv_pay_key_4,
            R.id.tv_pay_key_5, R.id.tv_pay_key_6, R.id.tv_pay_key_7, R.id.tv_pay_key_8, R.id.tv_pay_key_9)
        // it - '0' turns each digit character into an index into keys. For example, '6' gives 6,
        // which taps tv_pay_key_6.
        digits.forEach { dialog.findViewById<View>(keys[it - '0']).performClick() }
        idleMainUntil { true }
    }

    /** Waits for a dialog showing [text] (in any fragment of the screen) and taps its button [button]. */
    private fun tapDialog(activity: Activity, text: String, button: String) = tap(dialog(activity, text), button)

    /** The window of the dialog showing [text], once shown (in any fragment of the screen). */
    private fun dialog(activity: Activity, text: String): View {
        // Assigned inside the wait. idleMainUntil returns only after the lambda finds a window,
        // otherwise it throws, so decor is set by the return.
        lateinit var decor: View
        idleMainUntil {
            // Searches every dialog fragment, including those of child fragments, for a window
            // whose screen text contains the text.
            val found = fragments((activity as FragmentActivity).supportFragmentManager).filterIsInstance<DialogFragment>()
                .mapNotNull { it.dialog?.window?.decorView }.firstOrNull { d -> AppDriver.screen(d).any { it.contains(text) } }
            // let assigns decor and returns Unit, so the result is non-null exactly when a window
            // was found.
            found?.let { decor = it } != null
        }
        return decor
    }

    /** Taps the button [button] of a dialog window. */
    private fun tap(dialog: View, button: String) {
        // Takes the first shown TextView whose whole text equals the button label, then drains the
        // main looper.
        AppDriver.views(dialog).first { it is TextView && it.text.toString() == button && it.isShown }.performClick()
        idleMainUntil { true }
    }

    /** The items of a card list (not its empty view). */
    private fun items(list: RecyclerView): List<Any?> = (list.adapter as BaseQuickAdapter<*, *>).items

    /** Waits for [done]; on timeout, tells what the screens, dialogs and toast show. */
    private fun until(activity: Activity?, done: () -> Boolean) = try {
        // Each wait may take up to 15 s.
        idleMainUntil(15000, done)
    } catch (e: IllegalStateException) {
        val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing }.joinToString("\n--\n") { AppDriver.screen(it.window!!.decorView).joinToString("\n") }
        throw AssertionError("screen:\n${activity?.let { AppDriver.screen(it) }}\ndialogs:\n$dialogs\ntoast: ${AppDriver.toast()}", e)
    }

    /**
     * Depth first: each fragment comes before the fragments of its child manager.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * lastOrNull takes the deepest or most recently added fragment of the type.
     */
    private inline fun <reified T : Fragment> fragment(activity: Activity): T? =
        fragments((activity as FragmentActivity).supportFragmentManager).filterIsInstance<T>().lastOrNull()

    /** The list of the screen's top fragment. */
    private fun list(activity: Activity): RecyclerView {
        lateinit var list: RecyclerView
        idleMainUntil {
            // The last shown list in tree order is taken as the list of the top fragment.
            AppDriver.views(activity.window.decorView).lastOrNull { it.id == R.id.recycler_list_base && it.isShown }
                ?.let { list = it as RecyclerView } != null
        }
        return list
    }

    private fun input(activity: Activity, id: Int, text: String) =
        (AppDriver.views(activity.window.decorView).last { it.id == id && it.isShown } as EditText).setText(text)

    private fun shown(activity: Activity, id: Int) = AppDriver.views(activity.window.decorView).any { it.id == id && it.isShown }

    private fun tap(activity: Activity, id: Int) {
        AppDriver.views(activity.window.decorView).last { it.id == id && it.isShown }.performClick()
        idleMainUntil { true }
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs, and layout at 1080×1920 makes the RecyclerView bind
     * view holders, which findViewHolderForAdapterPosition needs.
     */
    private fun laidOut(list: RecyclerView) = list.apply { measure(0, 0); layout(0, 0, 1080, 1920) }

    private fun click(list: RecyclerView, position: Int) {
        // The !! fails if the position was not bound within that layout.
        laidOut(list).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idleMainUntil { true }
    }

    /** Taps the home menu entry (or the entry of the "more" page) that shows [name]. */
    private fun tapMenu(main: FragmentActivity, name: String) {
        // Waits until the home screen or the more page shows the entry.
        until(main) { AppDriver.screen(main).contains("[tv_channel] $name") }
        var item: View = AppDriver.views(main.window.decorView)
            .last { it.id == R.id.tv_channel && (it as TextView).text == name && it.isShown }
        // The label has no listener of its own, so the search climbs parents until it reaches the
        // clickable item.
        while (!item.hasOnClickListeners()) item = item.parent as View
        item.performClick()
        // Sleeps past the click delay so the next tap in the test is not swallowed.
        Thread.sleep(ViewClickDelay.SPACE_TIME)
        idleMainUntil { true }
    }
}
