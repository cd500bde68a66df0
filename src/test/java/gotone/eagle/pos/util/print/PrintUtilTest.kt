/*
 * Runs PrintUtil under Robolectric with a JSON receipt and a couplet print style, then checks the
 * text lines collected in SunmiPrinterService.printed. Each test first initialises
 * BasePrintManager.mPrinter with the test application. It then clears printed, because the list is
 * static and would still hold lines from earlier tests. The style pairs each receipt section with
 * the columns chosen for it. The assertions show that only chosen fields print, in chosen order,
 * and only for the requested couplet.
 */
package gotone.eagle.pos.util.print

import com.google.gson.JsonParser
import com.sunmi.peripheral.printer.SunmiPrinterService
import gotone.eagle.pos.database.BaseShiftSetting
import gotone.eagle.pos.database.ItemPrintSetting
import gotone.eagle.pos.database.PintConfigValue
import gotone.eagle.pos.database.PrintCouplet
import gotone.eagle.pos.database.ShiftPrintSettingBean
import gotone.eagle.pos.util.print.base.BasePrintManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PrintUtilTest {
    /**
     * The second detail row has a null price, and price is not a chosen column, so the null must
     * not affect or break the output.
     */
    private val receipt = JsonParser.parseString(
        """{"oilInfo":{"oilName":"鹰眼加油站","oilLogo":""},
            "orderInfo":{"orderCode":"O20261210001","payTime":"2026-12-10 10:00:00","operatorName":"张三"},
            "shopConsumDetails":[{"goodsName":"矿泉水","quantity":"2","price":"3.00"},{"goodsName":"面包","quantity":"1","price":null}]}"""
    ).asJsonObject

    /**
     * Passes valueCode in three argument positions and chosen in two, with every box as the
     * candidate list. A fixture only has to name a section, its chosen columns and its candidates.
     */
    private fun item(valueCode: String, chosen: List<String>, vararg boxes: ItemPrintSetting) =
        BaseShiftSetting(valueCode, chosen, valueCode, true, boxes.toList(), chosen, valueCode)

    /**
     * The customer couplet has three sections while the merchant couplet has only orderCode, so a
     * CUSTOMER print reveals whether merchant lines leak in. operatorName is a candidate that is
     * deliberately left unchosen.
     */
    private val style = ShiftPrintSettingBean(
        "CONSUME", listOf(
            PintConfigValue(
                "客户联", true, listOf(
                    item(
                        "orderInfo", listOf("orderCode", "payTime"),
                        ItemPrintSetting("orderCode", "订单号", "", "orderCode"),
                        ItemPrintSetting("payTime", "支付时间", "", "payTime"),
                        ItemPrintSetting("operatorName", "收银员", "", "operatorName")
                    ),
                    item(
                        "shopConsumDetails", listOf("goodsName", "quantity", "splitLine"),
                        ItemPrintSetting("goodsName", "商品", "", "goodsName"),
                        ItemPrintSetting("quantity", "数量", "", "quantity"),
                        ItemPrintSetting("splitLine", "分割线", "", "")
                    ),
                    item("prompt", listOf("promptMessage"), ItemPrintSetting("promptMessage", "提示语", "谢谢惠顾", ""))
                ), "customerConfig", "customerConfig"
            ),
            PintConfigValue(
                "商户联", true, listOf(item("orderInfo", listOf("orderCode"), ItemPrintSetting("orderCode", "订单号", "", "orderCode"))),
                "mchConfig", "mchConfig"
            )
        )
    )

    @Test
    fun printsTheChosenFieldsOfTheCoupletAsLines() {
        BasePrintManager.mPrinter.initPrinterService(RuntimeEnvironment.getApplication())
        SunmiPrinterService.printed.clear()
        PrintUtil.printByCouplet(PrintCouplet.CUSTOMER.name, style, receipt)

        // Blank spacing lines are dropped so the indexes below count only text lines.
        val lines = SunmiPrinterService.printed.filter { it.isNotBlank() }
        assertEquals("鹰眼加油站", lines[0])
        assertEquals("(客户联)", lines[1])
        // Order fields print as label:value. The table prints a header row of labels, then one row
        // per item joined by " | ". The chosen splitLine adds no column.
        assertEquals(
            listOf("订单号:O20261210001", "支付时间:2026-12-10 10:00:00", "商品 | 数量", "矿泉水 | 2", "面包 | 1"),
            lines.subList(2, 7)
        )
        // The prompt text comes from the setting's own value, since the receipt has no prompt
        // section.
        assert(lines.contains("谢谢惠顾"))
        assert(lines.none { it.contains("收银员") || it.contains("商户联") })
    }

    @Test
    fun bothCoupletsPrintCustomerThenMerchant() {
        BasePrintManager.mPrinter.initPrinterService(RuntimeEnvironment.getApplication())
        SunmiPrinterService.printed.clear()
        // BOTH_TWO prints the customer couplet and then the merchant couplet, and rePrint appends
        // 补打 to each label.
        PrintUtil.printByCouplet(PrintCouplet.BOTH_TWO.name, style, receipt, rePrint = true)

        // Couplet labels are the only printed lines that start with "(".
        val labels = SunmiPrinterService.printed.filter { it.startsWith("(") }
        assertEquals(listOf("(客户联补打)", "(商户联补打)"), labels)
    }

    @Test
    fun aShiftTableWithoutItsTotalPrintsEveryChosenColumnAndNoTotalRow() {
        BasePrintManager.mPrinter.initPrinterService(RuntimeEnvironment.getApplication())
        SunmiPrinterService.printed.clear()
        // total is a candidate column but is not chosen.
        val payList = item(
            "payList", listOf("payTypeName", "amount"),
            ItemPrintSetting("payTypeName", "支付方式", "", "payTypeName"),
            ItemPrintSetting("amount", "金额", "", "amount"),
            ItemPrintSetting("total", "合计", "", "")
        )
        // The last argument, energyStatistics, names the receipt key whose payList table is
        // printed.
        val shift = ShiftPrintSettingBean("WORK_CLASS_KNOT_TICKET_CONFIG", listOf(PintConfigValue("油品统计", true, listOf(payList), "shift", "energyStatistics")))
        PrintUtil.printJsonShiftWithStyle(shift, JsonParser.parseString(
            """{"energyStatistics":{"payList":[{"payTypeName":"现金","amount":"150.00"},{"payTypeName":"合计","amount":"150.00"}]}}"""
        ).asJsonObject)

        val lines = SunmiPrinterService.printed.filter { it.isNotBlank() }
        // Neither a total column nor the receipt's own 合计 row prints. The full line list is the
        // failure message.
        assertEquals(lines.toString(), listOf("支付方式 | 金额", "现金 | 150.00"), lines.filter { it.contains(" | ") })
    }
}
