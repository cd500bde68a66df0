/*
 * Checks how UserApp stores pay types: it sorts them and appends or adjusts the mixed-pay entry
 * according to compositePay in the cashier config. It also checks the empty defaults on a fresh
 * terminal and how CommonSettingViewModel merges server pay types with local ones.
 */
package gotone.eagle.pos.util

import gotone.eagle.pos.database.ClientTypeBean
import gotone.eagle.pos.database.PayTypeBean
import gotone.eagle.pos.database.PayTypeEnum
import gotone.eagle.pos.idleMainUntil
import gotone.eagle.pos.util.bean.CashierConfig
import gotone.eagle.pos.util.print.CommonSettingViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserAppPayTypeTest {

    /**
     * Builds a pay type; paymentScene defaults to "[1]".
     */
    private fun payType(code: String, name: String, sort: Int = 0, scene: String = "[1]") = PayTypeBean().apply {
        paymentCode = code
        paymentName = name
        mSortNo = sort
        paymentScene = scene
    }

    /**
     * Saves a cashier config with compositePay set as its seventh argument. It then waits until
     * the config reads back with that value, since savePayTypeList depends on it.
     */
    private fun compositePay(value: Int) {
        UserApp.saveCashierConfig(CashierConfig(5000, 1, 0, 0, "", 0, value, "100,200", "", 1))
        idleMainUntil { UserApp.getCashierConfig().value?.compositePay == value }
    }

    @Test
    fun savedPayTypesAreSortedAndMixedPayFollowsTheConfig() {
        compositePay(1)
        UserApp.savePayTypeList(
            listOf(
                payType(PayTypeEnum.Cash.paymentcode, "现金", sort = 2),
                payType(PayTypeEnum.MobilPay.paymentcode, "移动支付", sort = 0),
                payType(PayTypeEnum.Card.paymentcode, "储值卡", sort = 1)
            )
        )
        val saved = UserApp.getPayTypeListLocal()
        // The saved types come back ordered by mSortNo (0, 1, 2), with mixed pay appended last.
        assertEquals(listOf("移动支付", "储值卡", "现金", "混合支付"), saved.map { it.paymentName })
        assertEquals("[1]", saved.last().paymentScene)

        compositePay(2)
        // Saving the list again with compositePay 2 changes the mixed-pay scene to "[0]".
        UserApp.savePayTypeList(saved)
        val mix = UserApp.getPayTypeListLocal().last { it.paymentCode == PayTypeEnum.MIX.paymentcode }
        assertEquals("[0]", mix.paymentScene)
    }

    @Test
    fun aNewTerminalReadsEmptySettingsAndAStationWithoutPayTypesKeepsMixedPay() {
        assertEquals(listOf<String>(), UserApp.getOrderTableConfig())
        assertEquals(listOf<PayTypeBean>(), UserApp.getPayTypeListLocal())
        assertEquals(listOf<ClientTypeBean>(), UserApp.getClientTypeLIst())

        compositePay(1)
        // Even an empty server list yields the mixed-pay entry while compositePay is 1.
        UserApp.savePayTypeList(listOf())
        assertEquals(listOf("混合支付"), UserApp.getPayTypeListLocal().map { it.paymentName })
    }

    @Test
    fun serverPayTypesKeepTheCashiersLocalSettings() {
        val local = mutableListOf(
            payType(PayTypeEnum.Cash.paymentcode, "现金", sort = 5).apply { switchPrint = false },
            payType(PayTypeEnum.MIX.paymentcode, "混合支付", sort = 9)
        )
        val fromServer = mutableListOf(payType(PayTypeEnum.Cash.paymentcode, "现金"), payType(PayTypeEnum.Bank.paymentcode, "银行卡"))

        // Merge order: server entries come first, followed by local-only entries such as mixed
        // pay. Cash keeps its local sort 5 and its switchPrint false, while Bank, which is new,
        // gets switchConsumePay false.
        val merged = CommonSettingViewModel().getPayTypeList(local, fromServer)

        assertEquals(listOf("现金", "银行卡", "混合支付"), merged.map { it.paymentName })
        assertEquals(5, merged[0].mSortNo)
        assertEquals(false, merged[0].switchPrint)
        assertEquals(false, merged[1].switchConsumePay)
    }
}
