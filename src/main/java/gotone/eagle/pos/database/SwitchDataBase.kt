/*
 * Stores app settings as LitePal rows, each keyed by a unique code and holding a checked flag, an
 * int choice, a string choice and a description. Reads go through getCommonParam, which never
 * returns null: if no row exists, it returns an unsaved row with only the code set. An empty
 * mDescription therefore marks a setting that still needs defaults, and initDefaultParams relies
 * on this to seed each known setting once.
 */
package gotone.eagle.pos.database

import android.content.ContentValues
import com.selnovel.liblog.AppLog
import gotone.eagle.pos.base.BaseLitePalData
import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.SpeakHelper
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.ext.doggerV
import gotone.eagle.pos.util.ext.doggerW
import gotone.eagle.pos.view.channel.HomeChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal
import org.litepal.annotation.Column

/**
 * Description: 开关类 用于存放各种参数
 */
class SwitchDataBase : BaseLitePalData() {
    /**
     * Lookup key for both the update and read queries; unique, so each code maps to at most one
     * row.
     */
    @Column(unique = true)
    var mCode = ""

    var mChecked = false
    var mSelectInt = 0

    /**
     * Unique too, so no two settings share a description; empty means the row has not been seeded
     * yet.
     */
    @Column(unique = true)
    var mDescription = ""
    var mSelectString = ""

    override fun toString(): String {
        return "mCode='$mCode', mChecked=$mChecked, mDescription='$mDescription', mSelectString='$mSelectString'"
    }

    companion object {

        // 语音播报开关
        const val CODE_SWITCH_SPEAK = "CODE_SWITCH_SPEAK"

        const val SELF_PAY_PRINT_SWITCH = "SELF_PAY_PRINT_SWITCH"
        const val REMOTE_PAY_PRINT_SWITCH = "REMOTE_PAY_PRINT_SWITCH"
        const val PRINT_PAUSE = "PRINT_PAUSE"
        const val GO_ON_CASHIER = "GO_ON_CASHIER"
        const val LOGOUT_FATER_SHIFT = "LOGOUT_FATER_SHIFT"


        /**
         * Writes the given columns into rows whose mCode equals code and logs the affected count;
         * a missing row is not inserted and the count is 0, so the row must have been saved first.
         */
        suspend fun updateCommonParam(code: String, values: ContentValues) {
            withContext(Dispatchers.IO) {
                val updateAll = LitePal.updateAll(
                    SwitchDataBase::class.java, values,
                    "mCode = ?", code
                )
                "【Save DataBase】[updateCommonParam] $updateAll".doggerW()
            }
        }

        /**
         * Runs on the IO dispatcher and logs its result; both a missing row and a query exception
         * yield a fresh unsaved instance with only mCode set, which callers can save() to create
         * the row.
         */
        suspend fun getCommonParam(dataCode: String): SwitchDataBase {
            return withContext(Dispatchers.IO) {
                try {
                    val first = LitePal.where("mcode=?", dataCode)
                        .findFirst(SwitchDataBase::class.java)
                    if (first == null) {
                        SwitchDataBase().apply { mCode = dataCode }
                    } else {///无异常，返回正常
                        first
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    SwitchDataBase().apply { mCode = dataCode }
                }
            }.also {
                "【Get  DataBase】[getCommonParam] $it".doggerV()
            }
        }

        suspend fun initDefaultParams() {
            var commonParam = getCommonParam(CODE_SWITCH_SPEAK)
            // Defaults apply only when the description is empty, so values already changed survive
            // repeated calls.
            if (commonParam.mDescription.isEmpty()) {
                commonParam.apply {
                    mChecked = true
                    mDescription = "语音播报开关"
                    save()
                }
            }
            SpeakHelper.initSpeakStyleList()
            commonParam = getCommonParam(SELF_PAY_PRINT_SWITCH)
            if (commonParam.mDescription.isEmpty()) {
                commonParam.apply {
                    mChecked = true
                    mDescription = "本机支付打印开关"
                    save()
                }
            }
            commonParam = getCommonParam(REMOTE_PAY_PRINT_SWITCH)
            if (commonParam.mDescription.isEmpty()) {
                commonParam.apply {
                    mChecked = true
                    mDescription = "远程支付打印开关"
                    save()
                }
            }
            commonParam = getCommonParam(PRINT_PAUSE)
            if (commonParam.mDescription.isEmpty()) {
                commonParam.apply {
                    mSelectInt = 0
                    mSelectString = "不停顿"
                    mDescription = "打印停顿选项"
                    save()
                }
            }
            commonParam = getCommonParam(GO_ON_CASHIER)
            if (commonParam.mDescription.isEmpty()) {
                commonParam.apply {
                    mChecked = true
                    mDescription = "继续收款"
                    save()
                }
            }
            commonParam = getCommonParam(LOGOUT_FATER_SHIFT)
            if (commonParam.mDescription.isEmpty()) {
                commonParam.apply {
                    mChecked = true
                    mDescription = "班结后退出"
                    save()
                }
            }
            // Unlike the switches above, every print-setting row is saved on each call; only blank
            // rows get the type's description and the CUSTOMER couplet.
            PrintSettingType.values().forEach {
                if (it.code == PrintSettingType.WORK_CLASS_KNOT_TICKET_CONFIG.code) {
                    return@forEach
                }
                val value = getCommonParam(it.code)
                if (value.mDescription.isEmpty()) {
                    value.apply {
                        mDescription = it.dec
                        mSelectString = PrintCouplet.CUSTOMER.name
                    }
                }
                value.save()
            }

            val channelList = UserApp.getChannelList()
            // A null or empty stored list is replaced with the default seven channels; a non-empty
            // list is kept.
            if (channelList == null || channelList.isEmpty()) {
                val asList = arrayListOf(
                    HomeChannel.RECHARGE,
                    HomeChannel.OPEN_CARD,
                    HomeChannel.TURN_OVER,
                    HomeChannel.SCAN,
                    HomeChannel.BIND_CARD,
                    HomeChannel.FREEZE_CARD,
                    HomeChannel.UN_FREEZE_CARD
                )
                UserApp.saveChannelList(asList)
            }
            UserApp.saveChannelVersion(AppUtils.appVersionCode)
            // 查询 420 天前的记录
            val date = System.currentTimeMillis() - 36288000000L
            val order =
                LitePal.where("timeSys < ?", date.toString()).find(OrderPrintRecord::class.java)
            val print = LitePal.where("timeSys < ?", date.toString()).find(MqttMsgRecord::class.java)
            AppLog.e("删除过期数据 order=$order print=$print  date=$date")

        }
    }
}
