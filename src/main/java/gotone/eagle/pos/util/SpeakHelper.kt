/*
 * Turns a paid order into a spoken announcement. initSpeakStyleList fills the shared
 * speakStyleList from the stored "SP_speak" preference or from SpeakTypeEnu defaults. speakJson
 * picks the entry for the order's type, fills its bracketed placeholders from the order bean and
 * passes the text to speak, which queues it with VoiceUtil. saveSpeakStyleList writes the list
 * back under the same key. Until the list is loaded, every order falls back to the default oil
 * template.
 */
package gotone.eagle.pos.util

import com.selnovel.liblog.AppLog
import com.example.speaklib.VoiceTask
import com.example.speaklib.VoiceUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import gotone.eagle.pos.database.SpeakEnu
import gotone.eagle.pos.database.SpeakStyleData
import gotone.eagle.pos.database.SpeakTypeEnu
import gotone.eagle.pos.util.bean.OrderTypeOption
import gotone.eagle.pos.util.bean.PrintBeanOrderDetail
import gotone.eagle.pos.util.bean.ProductClientTypeEnum
import gotone.eagle.pos.util.ext.gson
import gotone.eagle.pos.util.ext.phone4

object SpeakHelper {
    /**
     * Shared and publicly mutable; lookups take the last matching speakId, so a later duplicate
     * entry overrides an earlier one.
     */
    val speakStyleList = ArrayList<SpeakStyleData>()

    fun speak(str: String, orderCode: String? = "") {
        // Voice synthesis is only available on ARM devices
        if (SystemInfo.getCPUABI().startsWith("arm")) {
            // Speed is applied globally before each task is queued, so a change to
            // UserApp.speakSpeed takes effect on the next announcement.
            VoiceUtil.setSpeakSpeed(UserApp.speakSpeed)
            VoiceUtil.getInstance(AppUtils.getContext()).addVoiceTask(VoiceTask(str, null), false)
        }
        // Logged on every call, including on devices where nothing is spoken.
        AppLog.i("[语音播报]", "[speak]: [$str] orderCode=$orderCode")
    }

    fun speakJson(bean: PrintBeanOrderDetail) {
        val content: SpeakStyleData? = getSpeakStyleContent(bean.orderType)
        // A missing template and a blank speakContent both fall back to the default oil demo
        // template.
        val speakContent = if (content?.speakContent.isNullOrEmpty()) {
            SpeakEnu.getDefaultSpeakDemo(SpeakTypeEnu.SPEAK_OIL.speakId)//播报模板
        } else {
            content?.speakContent ?: ""
        }
        val speakSupply = content?.speakSupply ?: ""

        val addPhone = phone4(bean.memberInfo.phone).let {
            if (it.isEmpty()) "" else "尾号$it"
        }
        val addTime = bean.orderInfo.payTime ?: ""
        val addShelfNo = bean.consumDetails.shelfNo.let {
            if (it.isNullOrEmpty()) "" else "${it}号枪"
        }
        val addEnergyGoods =
            if (bean.consumDetails.oilNO.isNullOrEmpty()) bean.consumDetails.gasNO else bean.consumDetails.oilNO
        val addGoodsCount =
            bean.consumDetails.count.toString().replace("L", "升").replace("T", "吨")
        // Strips ".00" so "5.00" is read as "5"; "12.50" is left unchanged.
        val addDiscount = bean.paymentInfo.discountAmountTotal.replace(".00", "")

        val addPayChannelName = bean.payChannelName ?: ""
        val addConsumeScene =
            if (bean.clientType == ProductClientTypeEnum.SAAS_FRONT_WECHAT_APPLET.code) {
                "快捷下单"
            } else {
                "设备付款"
            }
        // A null received amount is spoken as "0".
        val paymentAmount =
            (bean.paymentInfo.receivedAmount?.let { bean.paymentInfo.receivedAmount } ?: "0").replace(
                ".00",
                ""
            )
        val addTotalAmount =
            (bean.paymentInfo.payableAmount?.let { bean.paymentInfo.payableAmount } ?: "0").replace(
                ".00",
                ""
            )
        val memberCardType = bean.getCardTypeNoShow()
        val addGiveAmount =
            (bean.paymentInfo.giveRefundAmount?.let { bean.paymentInfo.giveRefundAmount }
                ?: "0").replace(".00", "")

        // Each placeholder becomes its value plus a space, so the synthesizer pauses between
        // fields; placeholders absent from the template are left alone.
        var speakStr = speakContent.replace("[手机尾号]", "$addPhone ")
            .replace("[支付时间]", "$addTime ")
            .replace("[加注枪号]", "$addShelfNo ")
            .replace("[能源商品]", "$addEnergyGoods ")
            .replace("[消费场景]", "$addConsumeScene ")
            .replace("[支付方式]", "$addPayChannelName ")
            .replace("[消费金额]", "${addTotalAmount}元 ")
            .replace("[商品数]", "$addGoodsCount ")
            .replace("[优惠]", "优惠${addDiscount}元 ")
        // [补充播报] takes speakSupply, or "交易成功" when it is null; speakSupply is also appended to the
        // whole text below.
        speakStr = speakStr.replace("[补充播报]", "${content?.speakSupply ?: "交易成功"} ")
            .replace("[充值金额]", "充值${addTotalAmount}元 ")
            .replace("[赠送金额]", "赠送${addGiveAmount}元 ")
            .replace("[实际到账金额]", "到账${paymentAmount} ")
            .replace("[卡类型]", "$memberCardType ")
        speak(speakStr + speakSupply, bean.logInfo)
    }

    fun initSpeakStyleList() {
        // Cleared first so that repeated calls replace the list rather than append to it.
        speakStyleList.clear()
        val speakJson = SPUtil.getParam(AppUtils.getContext(), "SP_speak", "").toString()
        // An empty stored value means nothing has been saved yet, so one default style is built
        // per SpeakTypeEnu value.
        if (speakJson.isEmpty()) {
            for (i in SpeakTypeEnu.values()) {
                speakStyleList.add(SpeakStyleData(i.speakId, i.speakStyle))
            }
        } else {
            // TypeToken keeps the generic element type, so Gson builds SpeakStyleData items rather
            // than maps.
            val turnsType = object : TypeToken<List<SpeakStyleData>>() {}.type
            val json: List<SpeakStyleData> = Gson().fromJson(speakJson, turnsType)

            speakStyleList.addAll(json)
        }
    }

    private fun getSpeakStyleContent(orderType: Int): SpeakStyleData? {
        // Oil orders are stored under speakId 0 instead of their own order type id.
        return if (orderType == OrderTypeOption.OIL.typeId) {
            speakStyleList.lastOrNull { it.speakId == 0 }
        } else {
            speakStyleList.lastOrNull { it.speakId == orderType }
        }
    }

    fun saveSpeakStyleList() {
        SPUtil.setParam(AppUtils.getContext(), "SP_speak", gson.toJson(speakStyleList))
    }
}
