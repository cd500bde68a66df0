/*
 * Reprints an order from its detail JSON. The chosen couplet code selects a PrintCouplet, the
 * model's parseStyle supplies the style, and PrintUtil prints the ticket. Debug builds also read
 * the parsed detail aloud.
 */
package gotone.eagle.pos.util.print

import com.selnovel.liblog.AppLog
import com.google.gson.JsonObject
import gotone.eagle.pos.database.PrintCouplet
import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.SpeakHelper
import gotone.eagle.pos.util.bean.PrintBeanOrderDetail
import gotone.eagle.pos.util.ext.getGson

class CommonSettingViewModelGetOrderDetailPrintAgainClosure3x1(
    private val jsonObject: JsonObject,
    private val printCustomer: String,
    private val model: CommonSettingViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Debug builds only: the JSON is parsed into PrintBeanOrderDetail so SpeakHelper can
        // announce it.
        if (AppUtils.runDebug()) {
            val detail = getGson().fromJson(jsonObject.toString(), PrintBeanOrderDetail::class.java)
            SpeakHelper.speakJson(detail)
        }
        // An empty couplet code skips printing entirely.
        if (printCustomer.isNotEmpty()) {
            val (type, style) = model.parseStyle(jsonObject)
            // If several couplets share the code, the last one wins; if none matches, nothing is
            // printed or logged.
            PrintCouplet.values().lastOrNull { item ->
                item.valueCode == printCustomer
            }?.let { couplet ->
                PrintUtil.printByCouplet(couplet.name, style, jsonObject, true)
                AppLog.e(model.TAG, "补打：联数${printCustomer} 样式=${type.dec}")
            }
        }
    }
}
