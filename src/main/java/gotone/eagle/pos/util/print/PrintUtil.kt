/*
 * Builds print-bean lists from JSON receipt and shift data according to user-chosen print
 * settings, then passes each finished list to BasePrintManager.mPrinter.executePrint. Settings are
 * kept per code in an in-memory map backed by SPUtil storage: savePrintSettings writes to both,
 * and getPrintSetting reads the map first and falls back to the stored JSON. printByCouplet builds
 * a receipt for the customer copy, the merchant copy or both by calling addPrintParams once per
 * copy. printJsonShiftWithStyle builds a shift report section by section. appPrintJsonShift hands
 * its arguments to a closure launched on Dispatchers.IO and returns at once.
 */
package gotone.eagle.pos.util.print

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import gotone.eagle.pos.database.ItemPrintSetting
import gotone.eagle.pos.database.PrintCouplet
import gotone.eagle.pos.database.PrintSettingType
import gotone.eagle.pos.database.ShiftPrintSettingBean
import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.SPUtil
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.ext.dogger
import gotone.eagle.pos.util.ext.doggerD
import gotone.eagle.pos.util.ext.doggerE
import gotone.eagle.pos.util.ext.doggerV
import gotone.eagle.pos.util.ext.doggerW
import gotone.eagle.pos.util.ext.gson
import gotone.eagle.pos.util.print.base.BasePrintBean
import gotone.eagle.pos.util.print.base.BasePrintManager
import gotone.eagle.pos.util.print.base.ColumnsTextPrintBean
import gotone.eagle.pos.util.print.base.DashLinePrintBean
import gotone.eagle.pos.util.print.base.TextPrintBean

import java.lang.reflect.Type

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object PrintUtil {
    /**
     * Prefix put in front of every log line written here, so print tracing can be filtered from
     * other output.
     */
    private const val TAG = "[PrintTAG] ---> "

    //合并打印联之间的换行数量，默认3
    private const val UNION_SPACE_LINE_COUNT = 3

    // <key,Bean>
    private val mapPrintSetting = mutableMapOf<String, ShiftPrintSettingBean>()

    /**
     * Updates the cache and persists the bean as JSON under the same code. getPrintSetting depends
     * on both stores using setting.code as the key.
     */
    fun savePrintSettings(setting: PrintSettingType, bean: ShiftPrintSettingBean) {
        mapPrintSetting[setting.code] = bean
        SPUtil.setParam(AppUtils.context, setting.code, gson.toJson(bean))
    }

    /**
     * On a cache miss, the stored JSON is parsed on every call, because the parsed bean is not put
     * back into mapPrintSetting. If nothing was ever stored under the code, the empty default
     * parses to no bean and the !! below throws, so savePrintSettings must have run for that code
     * first.
     */
    suspend fun getPrintSetting(code: String): ShiftPrintSettingBean {
        var bean = mapPrintSetting[code]
        if (bean == null) {
            val json = SPUtil.getParam(AppUtils.context, code, "").toString()
            bean = gson.fromJson(json, ShiftPrintSettingBean::class.java)
        }
        return bean!!
    }

    /**
     * Synchronized on the PrintUtil object, like printJsonShiftWithStyle. Two threads can
     * therefore never interleave beans in a list or send print jobs at the same moment through
     * these two methods.
     */
    @Synchronized
    fun printByCouplet(selectString: String, style: ShiftPrintSettingBean, bean: JsonObject, rePrint: Boolean = false) {
        val printBeanArray: ArrayList<BasePrintBean> = ArrayList()
        //找到对应的联级样式内容
        if (selectString == PrintCouplet.CUSTOMER.name) {
            // selectString is compared against enum names. Any other value leaves printBeanList
            // empty, and executePrint is still called with that empty list.
            addPrintParams("customerConfig", style, bean, printBeanArray, rePrint)
        } else if (selectString == PrintCouplet.MERCHANT.name) {
            addPrintParams("mchConfig", style, bean, printBeanArray, rePrint)
        } else if (selectString == PrintCouplet.BOTH_TWO.name) {
            // BOTH_TWO appends the customer copy and then the merchant copy to the same list, so
            // both come out of a single executePrint call.
            addPrintParams("customerConfig", style, bean, printBeanArray, rePrint)
            addPrintParams("mchConfig", style, bean, printBeanArray, rePrint)
        }
        // Only reached after every copy is fully assembled, so the printer receives one complete
        // job.
        BasePrintManager.mPrinter.executePrint(printBeanArray)
    }

    /**
     * Appends one copy of a receipt to printBeanList: an oil-name header, a copy label, then one
     * block per configured item. mTypeCode picks both the label text and which config entry in
     * style.configValue is used.
     */
    private fun addPrintParams(mTypeCode: String, style: ShiftPrintSettingBean, rootJson: JsonObject, printBeanList: ArrayList<BasePrintBean>, rePrint: Boolean = false) {
        // The logo is only written to the log and never added to the list.
        val oilLogo = findOilLogo(rootJson)
        dogger("${TAG}--------------【${oilLogo}】--------------")
        val oilName = findOilName(rootJson)
        printBeanList.add(TextPrintBean(1, oilName, 30f, true, false))
        dogger("${TAG}--------------${oilName}--------------")

        val rePrintText = if (rePrint) "补打" else ""
        // Example: mTypeCode "mchConfig" with rePrint true gives "(商户联补打)". Any mTypeCode other
        // than "customerConfig" is labelled as the merchant copy.
        val labelText = (if (mTypeCode == "customerConfig") "(客户联" else "(商户联") + rePrintText + ")"
        printBeanList.add(TextPrintBean(1, labelText, 24f, false, false))
        dogger("${TAG}--------------${labelText}--------------")

        //找到对应的联级样式内容
        val bigConfig = style.configValue.findLast { it.typeCode == mTypeCode }
        // findLast means that when several config entries share the typeCode, the last one wins.
        // If none matches, the copy has only its header and label.
        bigConfig?.list?.forEach { item ->
            doggerE(TAG + item.itemName + " \t " + item.valueCode + " \t " + item.choose)
            // A failure inside one item is caught at the bottom of this loop, so the item is cut
            // short and the next item still prints. Beans it already added stay in the list.
            try {
                // Prompt items walk every entry in itemList, not only the chosen checkbox codes.
                // Every promptMessage and splitLine entry is printed whether or not it was ticked.
                if (item.valueCode == "prompt") {
                    item.itemList.forEach { cc ->
                        if (cc.checkboxCode == "promptMessage") {
                            printBeanList.add(TextPrintBean(1, cc.checkboxValue, 24f, true, false))
                            doggerW(TAG + " \t " + cc.checkboxName + "  \t[" + cc.checkboxValue + "]")
                        }
                        if (cc.checkboxCode == "splitLine") {
                            printBeanList.add(DashLinePrintBean())
                            doggerV("${TAG} \t ----------分割线---------")
                        }
                    }
                } else {
                    // The JSON value under item.valueCode picks the layout: an array prints as a
                    // table, and an object prints as separate lines. A primitive or absent value
                    // matches neither branch, so the item adds nothing.
                    val jsonElement: JsonElement? = rootJson[item.valueCode]
                    // 从打印设置中获取选中的勾选框
                    var itemCHooseList = item.itemList.filter { item.chooseCheckboxCodes.contains(it.checkboxCode) }
                        .toMutableList<ItemPrintSetting>()
                    //规则：JsonArray 调 column  的方法
                    if (jsonElement is JsonArray) {
                        // An item with no chosen checkbox is skipped entirely, with no title row
                        // and no "暂无数据" line.
                        if (itemCHooseList.isEmpty()) return@forEach
                        val jsonArray: JsonArray? = try {
                            rootJson.getAsJsonArray(item.valueCode)
                        } catch (e: Exception) {
                            e.printStackTrace();return@forEach
                        }
                        //获取是否有分割线选项
                        val splitLastBaen = itemCHooseList.lastOrNull()
                        // A trailing splitLine is taken out of the column list and printed after
                        // the rows instead. Example: chosen [A, B, splitLine] gives columns [A,
                        // B], then the rows, then one dash line.
                        val splitWithBigGap = when {
                            splitLastBaen?.checkboxCode=="splitLine"-> {
                                itemCHooseList.remove(splitLastBaen)
                                true
                            }
                            else -> false
                        }

                        // Titles and value codes come from the same list in the same order, so
                        // header cell i lines up with column i of every row.
                        val titleList = itemCHooseList.map { it.checkboxName }.toMutableList()
                        val columnList = itemCHooseList.map { it.valueCode }.toMutableList()
                        // colum规则：JsonArray内容展示
                        val listData = jsonArray?.asList()
                        // With no rows, a single "暂无数据" line replaces the header. The row loop
                        // below then adds nothing.
                        when (listData == null || listData.isEmpty()) {
                            true -> {
                                printBeanList.add(TextPrintBean(1, "暂无数据", 24f, false, false));
                                dogger("${TAG} \t--------------暂无数据2");
                            }
                            else -> {
                                //设置表头
                                printBeanList.add(ColumnsTextPrintBean(titleList.toTypedArray(), 24f))
                                doggerW(TAG + " \t " + item.itemName + " - \t标题- " + titleList)
                            }
                        }
                        //填写内容
                        listData?.forEach {
                            //设置内容
                            val rowDetailValue = arrayListOf<String>()
                            // Each cell is looked up by valueCode in the row object. An explicit
                            // JSON null prints "--" and a missing key prints an empty string. A
                            // nested object or array cell throws, which ends this item through the
                            // outer catch.
                            columnList.forEach { valueName ->
                                val jsonElement = it.asJsonObject.asMap()[valueName]
                                val orValue = when (jsonElement != null && jsonElement.isJsonNull) {
                                    true -> "--"
                                    else -> jsonElement?.asString ?: ""
                                }
                                rowDetailValue.add(orValue)
                            }
                            doggerW(TAG + " \t " + item.itemName + " - \t \t " + rowDetailValue)
                            printBeanList.add(ColumnsTextPrintBean(rowDetailValue.toTypedArray()))
                        }
                        // Printed after every row, matching the splitLine removed from the columns
                        // above.
                        if (splitWithBigGap) {
                            printBeanList.add(DashLinePrintBean())
                            doggerV("${TAG} \t ----------分割线---------")
                        }
                    }
                    //一对多值，confVal按照配置样式字段动态获取
                    else if (jsonElement is JsonObject) {
                        // Each chosen checkbox of an object item becomes its own line. Values are
                        // read from the object found under item.valueCode, not from the root.
                        itemCHooseList.forEachIndexed { _, cc ->
                            //规则：JsonObject如果有勾选，就打印值；如果没有勾选，就不打印
                            if (!item.chooseCheckboxCodes.contains(cc.checkboxCode)) {
                                return@forEachIndexed
                            } else {
                                // 勾选了仅补打显示，非补打时不再打印该项剩余内容
                                if (item.chooseCheckboxCodes.contains("budaShow") && rePrintText.isEmpty()) {
                                    dogger("${TAG}[发票二维码]  仅补打联-打印 ");
                                    // When budaShow is ticked and this is not a reprint, this
                                    // label returns from the outer item loop, not just this
                                    // checkbox. The remaining checkboxes of the item are dropped,
                                    // while any earlier ones have already been added.
                                    return@forEach
                                }
                                if (cc.checkboxCode == "promptMessage") {
                                    doggerW(TAG + " \t " + cc.checkboxName + "  \t[" + cc.checkboxValue + "]")
                                    printBeanList.add(TextPrintBean(1, cc.checkboxValue, 24f, true, false))
                                } else if (cc.checkboxCode == "splitLine") {
                                    printBeanList.add(DashLinePrintBean())
                                    doggerV("${TAG} \t ----------分割线---------")
                                } else if (cc.checkboxCode == "oilName") {

                                } else if (cc.checkboxCode == "budaShow") {

                                } else if (cc.checkboxCode == "openInvoiceQRCode") {
                                    try {
                                        val codeUrl = jsonElement.get(cc.valueCode)?.asString ?: ""
                                        dogger("${TAG} \t[发票二维码]   ${cc.checkboxName} \t ${cc.valueCode} \t" + codeUrl + "} ");
                                        // An absent or empty URL skips only this checkbox.
                                        if (codeUrl.isEmpty()) return@forEachIndexed
                                        // runBlocking keeps the current thread until the closure
                                        // finishes, so anything it adds to printBeanList keeps its
                                        // place in print order before the next checkbox.
                                        runBlocking(block = PrintUtilAddPrintParamsClosure2x3x1(codeUrl, printBeanList))
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                    }
                                } else {
                                    try {
                                        // Prints "name:value". A missing key gives "name:" with
                                        // nothing after it, while a non-primitive value throws and
                                        // only this line is lost.
                                        val confVal = jsonElement.get(cc.valueCode)?.asString ?: ""
                                        printBeanList.add(TextPrintBean(0, "${cc.checkboxName}:${confVal}", 24f, false, false));
                                        dogger("${TAG} \t " + cc.checkboxName + " \t " + cc.valueCode + " \t" + confVal)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }

                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Catches failures for the whole item, such as a row that is not a JSON object in
                // the table branch.
                e.printStackTrace()
            }
        }
    }

    //调用此方法，仅支持异步调用
    fun appPrintJsonShift(printStyle: PrintSettingType, bean: JsonObject, rePrint: Boolean = true) {
        // A fresh scope is created for every call and the Job is not returned, so callers cannot
        // wait for the print or cancel it.
        CoroutineScope(Dispatchers.IO).launch(block = PrintUtilAppPrintJsonShiftClosure(printStyle, bean, rePrint))
    }

    /**
     * Builds a whole shift report into one list and prints it. rePrint defaults to true here,
     * which adds the "补打" line unless false is passed.
     */
    @Synchronized
    internal fun printJsonShiftWithStyle(style: ShiftPrintSettingBean, rootJson: JsonObject, rePrint: Boolean = true) {
        val printBeanList: ArrayList<BasePrintBean> = ArrayList()
        // An absent user or merchant name gives an empty header line rather than an error.
        val merchantName = UserApp.saveUser?.loginMerchantName ?: ""
        printBeanList.add(TextPrintBean(1, merchantName, 30f, true, false))
        dogger("${TAG} \t--------------${merchantName}--------------")
        if (rePrint) {
            printBeanList.add(TextPrintBean(1, "补打", 24f, false, false))
            dogger("${TAG} \t--------------补打--------------")
        }
        style.configValue.forEach { bv ->
            doggerE(TAG + " \t--------------【大标题】" + bv.typeName + " \t " + bv.valueCode + " \t " + bv.choose)
            // Sections whose choose flag is off are skipped together with all their items.
            if (!bv.choose) return@forEach
            // Only these two section codes get their own title and dash line. Other chosen
            // sections start directly with their item blocks.
            when (bv.valueCode) {
                "energyStatistics" -> {
                    printBeanList.add(TextPrintBean(0, bv.typeName, 24f, true, false))
                    dogger("${TAG} \t--------------${bv.typeName}--------------")
                    printBeanList.add(DashLinePrintBean())
                    doggerV("${TAG} \t ----------分割线---------")
                }
                "cardsStatistics" -> {
                    printBeanList.add(TextPrintBean(0, bv.typeName, 24f, true, false))
                    dogger("${TAG} \t--------------${bv.typeName}--------------")
                    printBeanList.add(DashLinePrintBean())
                    doggerV("${TAG} \t ----------分割线---------")
                }
            }

            bv.list.forEach { item ->
                var itemCHooseList = item.itemList.filter { item.chooseCheckboxCodes.contains(it.checkboxCode) }
                    .toMutableList<ItemPrintSetting>()

                // Items with no ticked checkbox print nothing, not even their title.
                if (itemCHooseList.isEmpty()) return@forEach

                dogger("${TAG} \t--------------${item.itemName} \t ${item.valueCode}}")
                printBeanList.add(TextPrintBean(0, item.itemName, 24f, true, false))

                //额外处理：1 现异常标注 itemValue
                if (item.itemCode == "annotateContent") {
                    // annotateContent items take their text from the settings themselves instead
                    // of from rootJson.
                    itemCHooseList.forEach { c ->
                        try {
                            if (c.checkboxCode == "splitLine") {
                                doggerV("${TAG} \t ----------分割线---------")
                                printBeanList.add(DashLinePrintBean())
                            } else if (c.checkboxCode == "showCustom" && !c.checkboxValue.isNullOrEmpty()) {
                                // showCustom stores a JSON array of ItemPrintSetting in
                                // checkboxValue. Each entry prints as "name：value" with a
                                // full-width colon, and a malformed array is caught per checkbox.
                                val type: Type = PrintUtilPrintJsonShiftWithStyleTypeClosure1x1x1x1().type
                                val itemList: MutableList<ItemPrintSetting> = gson.fromJson(c.checkboxValue, type)
                                itemList.forEach { item ->
                                    val value = "${item.checkboxName}：${item.checkboxValue}"
                                    printBeanList.add(TextPrintBean(0, value, 24f, true, false))
                                    dogger("${TAG} \t -  \t${value}   \t")
                                }
                            } else if (c.checkboxCode != "showCustom") {
                                // A showCustom with an empty value falls through both branches and
                                // prints nothing.
                                val value = "${c.checkboxName}：${c.checkboxValue}"
                                printBeanList.add(TextPrintBean(0, value, 24f, false, false))
                                dogger("${TAG} \t -  \t${value}   \t")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    // The section object is rootJson[bv.valueCode]. A value that is not an object
                    // throws and is logged, leaving null. Every branch below then either prints
                    // empty values or nothing.
                    val jsonObject = try {
                        rootJson.getAsJsonObject(bv.valueCode)
                    } catch (e: Exception) {
                        e.printStackTrace();null
                    }
                    try {
                        val jsonElement = jsonObject?.get(item.valueCode)
                        //规则：simpleValue 直接获取对应项的值
                        if (jsonElement == null) {
                            // When the item's own key is absent, each checkbox is read straight
                            // from the section object. Example: section {"x":"5"} and a checkbox
                            // named A with valueCode x print "A:5".
                            itemCHooseList.forEach { cc ->
                                if (cc.checkboxCode == "splitLine") {
                                    doggerV("${TAG} \t ----------分割线---------")
                                    printBeanList.add(DashLinePrintBean())
                                } else {
                                    try {
                                        val confVal = jsonObject?.get(cc.valueCode)?.asString ?: ""
                                        doggerD("${TAG} \t -  \t" + cc.checkboxName + ":" + confVal)
                                        val brValue = "${cc.checkboxName}" + ":" + confVal
                                        printBeanList.add(TextPrintBean(0, brValue, 24f, false, false))
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                        //规则：JsonArray 调 column  的方法
                        if (jsonElement is JsonArray) {
                            // Same table layout as the receipt path, plus optional total handling.
                            val jsonArray: JsonArray? = jsonObject?.getAsJsonArray(item.valueCode)

                            //获取是否有分割线选项
                            val splitLastBaen = itemCHooseList.lastOrNull()
                            // The trailing splitLine is removed before the total check. "total"
                            // therefore has to be the last choice once the split line is gone,
                            // because the last title and column are what get dropped.
                            val splitWithBigGap = when {
                                splitLastBaen?.checkboxCode=="splitLine"-> {
                                    itemCHooseList.remove(splitLastBaen)
                                    true
                                }
                                else -> false
                            }
                            //获取是否有合计
                            val showTotal = itemCHooseList.any { it.checkboxCode == "total" }
                            // Example: chosen [A, B, total, splitLine] gives titles and columns
                            // [A, B], the rows, then a dash line.
                            val titleList = itemCHooseList.map { it.checkboxName }.toMutableList()
                            //移除 设置（合计）
                            if (showTotal) titleList.removeLastOrNull()
                            val columnList = itemCHooseList.map { it.valueCode }.toMutableList()
                            //移除 设置（合计）
                            if (showTotal) columnList.removeLastOrNull()
                            // colum规则：JsonArray内容展示
                            val listData = jsonArray?.asList()
                            // An absent array or one with no rows prints "暂无数据" instead of the
                            // header.
                            when (listData == null || listData.isEmpty()) {
                                true -> {
                                    printBeanList.add(TextPrintBean(1, "暂无数据", 24f, false, false));
                                    dogger("${TAG} \t--------------暂无数据2");
                                }
                                else -> {
                                    //设置表头
                                    printBeanList.add(ColumnsTextPrintBean(titleList.toTypedArray(), 24f))
                                    doggerW(TAG + " \t" + bv.typeName + " \t " + item.itemName + " - \t标题- " + titleList)
                                }
                            }
                            //填写内容
                            listData?.forEach {
                                //设置内容
                                val rowDetailValue = arrayListOf<String>()
                                columnList.forEach { valueName ->
                                    val jsonElement = it.asJsonObject.asMap()[valueName]
                                    // JSON null prints "--" and a missing key prints an empty
                                    // string, the same as in the receipt table.
                                    val orValue = when (jsonElement != null && jsonElement.isJsonNull) {
                                        true -> "--"
                                        else -> jsonElement?.asString ?: ""
                                    }
                                    rowDetailValue.add(orValue)
                                }
                                doggerW("${TAG} \t" + bv.typeName + " \t " + item.itemName + " - \t \t " + rowDetailValue)
                                printBeanList.add(ColumnsTextPrintBean(rowDetailValue.toTypedArray()))
                            }

                            //判断是否要补充合计
                            if (!showTotal) {
                                // Without a chosen total, the most recently added bean is removed.
                                // When rows exist, that is the final data row, which the data is
                                // expected to hold the totals in.
                                printBeanList.removeLastOrNull()
                                dogger("${TAG} \t不含合计！");
                            }
                            if (splitWithBigGap) {
                                printBeanList.add(DashLinePrintBean())
                                doggerV("${TAG} \t ----------分割线---------")
                            }
                        }
                        //规则：JsonObject如果有勾选，就打印值；如果没有勾选，就不打印
                        if (jsonElement is JsonObject) {
                            // Each chosen checkbox reads a value from the nested object. A missing
                            // key throws on asString, and only that checkbox is skipped.
                            val subJsonObj = jsonObject?.getAsJsonObject(item.valueCode)
                            itemCHooseList.forEach { cc ->
                                if (cc.checkboxCode == "splitLine") {
                                    doggerV("${TAG} \t ----------分割线---------")
                                    printBeanList.add(DashLinePrintBean())
                                } else {
                                    try {
                                        if (subJsonObj is JsonObject) {
                                            val confVal = subJsonObj.get(cc.valueCode).asString ?: ""
                                            doggerD("${TAG} \t-  \t" + cc.checkboxName + ": \t " + cc.checkboxValue + " \t【" + cc.valueCode + "】=【" + confVal + "】")
                                            val brValue = "${cc.checkboxName}" + ":" + confVal
                                            printBeanList.add(TextPrintBean(0, brValue, 24f, false, false))
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // Sent once, after every section has been appended, while the lock on this object is still
        // held.
        BasePrintManager.mPrinter.executePrint(printBeanList)
    }

    /**
     * Reads oilInfo.oilName and trims it. A missing object or key is logged and gives an empty
     * name, so the header line is still added.
     */
    private fun findOilName(rootJson: JsonObject): String {
        var oilName = ""
        try {
            val jsonObject = rootJson.getAsJsonObject("oilInfo")
            oilName = jsonObject["oilName"].asString.trim()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return oilName
    }

    /**
     * Same lookup as findOilName but for oilInfo.oilLogo, with failures ignored without logging
     * and an empty string returned.
     */
    private fun findOilLogo(rootJson: JsonObject): String {
        var oilName = ""
        try {
            val jsonObject = rootJson.getAsJsonObject("oilInfo")
            oilName = jsonObject["oilLogo"].asString.trim()
        } catch (e: Exception) {
        }
        return oilName
    }
}
