/*
 * Keeps the signed-in POS session and its settings in one process-wide companion object: the
 * token, the user, MQTT info, cashier and employee configuration, order tabs, oil guns, payment
 * and client types, channels, speech speed and the print-button switch. Most values follow one
 * pattern: a save method writes the in-memory field and also stores a JSON copy under a fixed key
 * through SPUtil. The matching getter returns the field when it is filled and otherwise reloads it
 * from storage. Some values are not cached at all (MQTT info, channels, channel version), so every
 * read goes to storage. Several settings are exposed as MutableLiveData, so screens can observe
 * changes.
 */
package gotone.eagle.pos.util

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import gotone.eagle.pos.database.Channel
import gotone.eagle.pos.database.ClientTypeBean
import gotone.eagle.pos.database.EmployeeConfig
import gotone.eagle.pos.database.EmployeeData
import gotone.eagle.pos.database.PayTypeBean
import gotone.eagle.pos.database.PayTypeEnum
import gotone.eagle.pos.util.bean.CashierConfig
import gotone.eagle.pos.util.bean.ConfigOilGunListItem
import gotone.eagle.pos.util.bean.GetUserBeanRes
import gotone.eagle.pos.util.bean.MqttInfoRes
import gotone.eagle.pos.util.bean.OrderTypeOption
import gotone.eagle.pos.util.bean.PosLoginResp
import gotone.eagle.pos.util.ext.doggerE
import gotone.eagle.pos.util.ext.doggerV
import gotone.eagle.pos.util.ext.gson
import gotone.eagle.pos.view.channel.HomeChannel

class UserApp {

    companion object {

        /**
         * Lazy cache for getSaveUser; it stays null until a stored user parses to a non-null
         * object.
         */
        private var loginUser: GetUserBeanRes? = null

        //属性写法的调用
        @get:JvmName("token") val token get() = getToken()
        /**
         * Each of these properties calls its getter on every access, so it caches nothing itself;
         * for example, reading channelList twice parses the stored JSON twice.
         */
        @get:JvmName("deviceId") val deviceId get() = getDeviceId()
        @get:JvmName("merchantId") val merchantId get() = getMerchantId()
        @get:JvmName("merchantType") val merchantType get() = getMerchantType()
        @get:JvmName("saveUser") val saveUser get() = getSaveUser()
        @get:JvmName("orderTableConfig") val orderTableConfig get() = getOrderTableConfig()
        @get:JvmName("canPrintGunList") val canPrintGunList get() = getCanPrintGunList()
        @get:JvmName("channelList") val channelList get() = getChannelList()
        @get:JvmName("mixChannelCount") val mixChannelCount get() = getMixChannelCount()
        @get:JvmName("isShowPrintBtn") val isShowPrintBtn get() = getIsShowPrintBtn()
        @get:JvmName("isShowPrintBtnLive") val isShowPrintBtnLive get() = getIsShowPrintBtnLive()
        var speakSpeed
            @JvmName("speakSpeed") get() = getSpeakSpeed()
            @JvmName("speakSpeed") set(value) = setSpeakSpeed(value)
        /**
         * Empty means not loaded yet, so an empty stored token makes every getToken call read
         * storage again.
         */
        private var mToken: String = ""

        /**
         * An empty list counts as not loaded, so a saved empty configuration is read from storage
         * again on every call.
         */
        private val configOrderTabList = ArrayList<String>()

        //关联枪
        private val configOilList = MutableLiveData<List<ConfigOilGunListItem>>()

        //小票关联枪
        private val canPrintNzlList = ArrayList<String>()

        //加油交易对应支付方式
        private val payTypeList = ArrayList<PayTypeBean>()

        //便利消费对应的支付方式
        private val clientTypeList = ArrayList<ClientTypeBean>()

        /**
         * The LiveData fields start with a null value, and their getters use null as the
         * not-loaded marker.
         */
        private val cashierConfig = MutableLiveData<CashierConfig>()
        private val employeeConfig = MutableLiveData<EmployeeConfig>()
        private val employeeList = MutableLiveData<List<EmployeeData>>()

        /**
         * Returns the cached token when it is non-empty, otherwise the value stored under LOGIN
         * converted with toString, and caches that value.
         */
        fun getToken(): String {
            if (mToken.isNotEmpty()) {
                return mToken
            }
            val sp = SPUtil.getParam(AppUtils.getContext(), "LOGIN", "").toString()
            try {
                mToken = sp
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return mToken
        }

        fun clearToken() {
            mToken = ""
            // Writes the empty token to storage as well, so a later getToken cannot restore the
            // old token from storage.
            SPUtil.setParam(AppUtils.getContext(), "LOGIN", mToken)
        }

        fun initToken(str: PosLoginResp) {
            mToken = str.getStrToken()
            SPUtil.setParam(AppUtils.getContext(), "LOGIN", mToken)
        }

        fun getDeviceId(): String {
            // These user-derived getters fall back to "" or 0L when no user is saved.
            return getSaveUser()?.deviceId ?: ""
        }

        fun getMerchantId(): String {
            return getSaveUser()?.loginMerchantCode ?: ""
        }

        fun getMerchantType(): String {
            return getSaveUser()?.loginMerchantType ?: ""
        }

        /***
         * 用户终端Id标识
         */
        fun getClientId(): String {
            return getSaveUser()?.clientId ?: ""
        }

        fun getUserId(): Long {
            return getSaveUser()?.id ?: 0L
        }

        /**
         * Replaces the cached user and stores its JSON, so later getSaveUser calls skip parsing.
         */
        fun saveLoginUser(str: GetUserBeanRes) {
            loginUser = str
            SPUtil.setParam(AppUtils.getContext(), "LOGIN_USER", gson.toJson(str))
        }

        /**
         * With nothing stored the key reads as "", which Gson parses to null, so loginUser stays
         * null and the next call reads storage again.
         */
        fun getSaveUser(): GetUserBeanRes? {
            if (loginUser != null) return loginUser
            val sp = SPUtil.getParam(AppUtils.getContext(), "LOGIN_USER", "").toString()
            loginUser = gson.fromJson(sp, GetUserBeanRes::class.java)
            return loginUser
        }

        /**
         * Returns false when there is no saved user or its permissions are null; otherwise it
         * reports whether permissions contains the exact string given.
         */
        fun checkPermissions(per: String): Boolean {
            return getSaveUser()?.let {
                it.permissions?.contains(per) == true
            } ?: false
        }

        fun saveMqttUser(str: MqttInfoRes) {
            SPUtil.setParam(AppUtils.getContext(), "SP_MQTT_INFO", gson.toJson(str))
        }

        /**
         * Not cached: every call reads storage and parses the JSON again.
         */
        fun getMqttUser(): MqttInfoRes {
            val sp = SPUtil.getParam(AppUtils.getContext(), "SP_MQTT_INFO", "").toString()
            val m = gson.fromJson(sp, MqttInfoRes::class.java)
            return m
        }



        /**
         * postValue applies the value later on the main thread, so getCashierConfig called
         * straight afterwards can still see the old value and reload from storage.
         */
        fun saveCashierConfig(str: CashierConfig) {
            cashierConfig.postValue(str)
            SPUtil.setParam(AppUtils.getContext(), "SP_CASHIER_CONFIG", gson.toJson(str))
        }

        /**
         * Sets the value with setValue, which LiveData allows only on the main thread, so the
         * first call must come from the main thread.
         */
        fun getCashierConfig(): MutableLiveData<CashierConfig> {
            if (cashierConfig.value != null) {
                return cashierConfig
            }
            val sp = SPUtil.getParam(AppUtils.getContext(), "SP_CASHIER_CONFIG", "").toString()
            cashierConfig.value = gson.fromJson(sp, CashierConfig::class.java)
            return cashierConfig
        }


        /*********************订单配置*********************/

        fun saveOrderTableConfig(data: List<String>) {
            // Clearing before addAll replaces the list in place, so callers that kept the returned
            // ArrayList see the new content.
            configOrderTabList.clear()
            configOrderTabList.addAll(data)
            SPUtil.setParam(
                AppUtils.getContext(),
                "SP_ORDER_TABLE_CONFIG",
                gson.toJson(configOrderTabList)
            )
        }

        fun getOrderTableConfig(): ArrayList<String> {
            if (configOrderTabList.isNotEmpty()) return configOrderTabList
            val json = SPUtil.getParam(AppUtils.getContext(), "SP_ORDER_TABLE_CONFIG", "").toString()
            // With no stored data the empty cache list itself is returned, so callers share and
            // can change the cached list.
            if (json.isEmpty()) return configOrderTabList
            val data: List<String> =
                Gson().fromJson(json, UserAppCompanionGetOrderTableConfigTypeClosure().type)
            configOrderTabList.clear()
            configOrderTabList.addAll(data)
            return configOrderTabList
        }

        fun isContainStore(): Boolean {
            val tableConfig = getOrderTableConfig()
            // True only when the configured order tabs include the STORE option code.
            return tableConfig.contains(OrderTypeOption.STORE.code)
        }

        /***********************关联油枪************************/

        fun saveConfigOilList(data: List<ConfigOilGunListItem>) {
            doggerE(" -- ----1 ")
            // Observers get the new list asynchronously, while the stored JSON is written during
            // this call.
            configOilList.postValue(data)
            SPUtil.setParam(AppUtils.getContext(), "SP_OIL_GUN_LIST", gson.toJson(data))
        }

        fun getConfigOilList(): MutableLiveData<List<ConfigOilGunListItem>> {
            doggerE(" -- ----2 ")
            // Only the cached path resets every item's choose flag to false, so each fetch clears
            // earlier gun selections; items reloaded from storage keep the choose values they had
            // when saved.
            if (configOilList.value.isNullOrEmpty()) {
                val json = SPUtil.getParam(AppUtils.getContext(), "SP_OIL_GUN_LIST", "").toString()
                if (json.isEmpty()) return configOilList
                val data: List<ConfigOilGunListItem> =
                    Gson().fromJson(json, UserAppCompanionGetConfigOilListTypeClosure().type)
                // The loaded list is posted, not set, so the returned LiveData may still hold no
                // value when this method returns.
                configOilList.postValue(data)
            } else {
                configOilList.value?.forEach {
                    it.choose = false
                }
            }
            return configOilList
        }

        /**
         * Same in-place replace-and-store pattern as the order tab list, under the key
         * can_print_gun_list.
         */
        fun saveCanPrintGunList(data: List<String>) {
            canPrintNzlList.clear()
            canPrintNzlList.addAll(data)
            SPUtil.setParam(
                AppUtils.getContext(),
                "can_print_gun_list", gson.toJson(canPrintNzlList)
            )
        }

        fun getCanPrintGunList(): ArrayList<String> {
            if (canPrintNzlList.isNotEmpty()) return canPrintNzlList
            val json = SPUtil.getParam(AppUtils.getContext(), "can_print_gun_list", "").toString()
            if (json.isEmpty()) return canPrintNzlList
            val data: List<String> =
                Gson().fromJson(json, UserAppCompanionGetCanPrintGunListTypeClosure().type)
            canPrintNzlList.clear()
            canPrintNzlList.addAll(data)
            return canPrintNzlList
        }

        /**
         * Synchronized on the companion object, so two saves cannot interleave while they clear,
         * sort and change payTypeList.
         */
        @Synchronized
        fun savePayTypeList(data: List<PayTypeBean>) {
            // The list is rebuilt and sorted only when its contents differ from data element by
            // element; a list that earlier got an added MIX entry always differs from data without
            // one, so it is rebuilt.
            if (payTypeList != data) {
                payTypeList.clear()
                payTypeList.addAll(data)
                if (payTypeList.size > 1) {
                    payTypeList.sortWith(UserAppCompanionSavePayTypeListInlinedSortByClosure())
                }
            }

            // Reads cashierConfig.value directly without loading it, so if the config was never
            // loaded or posted the value is null and the else branch runs.
            if (cashierConfig.value?.compositePay == 2) {
                payTypeList.lastOrNull { it.paymentCode == PayTypeEnum.MIX.paymentcode }
                    ?.let { it.paymentScene = "[0]" }
            } else {
                // Checks the incoming data, not payTypeList. Example: when data sorts to a last
                // mSortNo of 5 and has no MIX entry, a MIX entry with mSortNo 6 is added at the
                // end; for empty data it gets mSortNo 1.
                if (data.none { it.paymentCode == PayTypeEnum.MIX.paymentcode }) {
                    payTypeList.add(PayTypeBean().apply {
                        paymentCode = PayTypeEnum.MIX.paymentcode
                        paymentName = PayTypeEnum.MIX.title
                        paymentScene = "[1]"
                        mSortNo=(payTypeList.lastOrNull()?.mSortNo ?: 0)+1
                        switchConsumePay = true
                    })
                }
                // Whether MIX was just added or came in data, the last MIX entry has its scene set
                // to "[1]".
                payTypeList.lastOrNull { it.paymentCode == PayTypeEnum.MIX.paymentcode }
                    ?.let { it.paymentScene = "[1]" }
            }

            payTypeList.forEach {
                doggerV("savePayTypeList - ${it.mSortNo} - ${it.paymentName} - ${it.paymentScene}")
            }

            // The stored JSON includes any added MIX entry and the changed scenes, so
            // getPayTypeListLocal returns them too.
            SPUtil.setParam(AppUtils.getContext(), "SP_PayType_LIST", gson.toJson(payTypeList))
        }

        /**
         * The cached list is sorted again on each call before it is returned.
         */
        fun getPayTypeList(): ArrayList<PayTypeBean> {
            if (payTypeList.isNotEmpty()) {
                if (payTypeList.size > 1) {
                    payTypeList.sortWith(UserAppCompanionGetPayTypeListInlinedSortByClosure())
                }
                return payTypeList
            }
            val json = SPUtil.getParam(AppUtils.getContext(), "SP_PayType_LIST", "").toString()
            if (json.isEmpty()) {
                if (payTypeList.size > 1) {
                    payTypeList.sortWith(UserAppCompanionGetPayTypeListInlinedSortByClosure2())
                }
                return payTypeList
            }
            // The stored list replaces the cache in place and is sorted like the cached path.
            val data: List<PayTypeBean> =
                Gson().fromJson(json, UserAppCompanionGetPayTypeListTypeClosure().type)
            payTypeList.clear()
            payTypeList.addAll(data)
            if (payTypeList.size > 1) {
                payTypeList.sortWith(UserAppCompanionGetPayTypeListInlinedSortByClosure3())
            }
            return payTypeList
        }

        /**
         * Builds a new sorted list from storage on every call without touching the cache, so
         * callers may change the result freely.
         */
        fun getPayTypeListLocal(): ArrayList<PayTypeBean> {
            val json = SPUtil.getParam(AppUtils.getContext(), "SP_PayType_LIST", "").toString()
            if (json.isEmpty()) return arrayListOf()
            val data: List<PayTypeBean> =
                Gson().fromJson(json, UserAppCompanionGetPayTypeListLocalTypeClosure().type)
            val arrayList = arrayListOf<PayTypeBean>()
            arrayList.addAll(data)
            if (arrayList.size > 1) {
                arrayList.sortWith(UserAppCompanionGetPayTypeListLocalInlinedSortByClosure())
            }
            return arrayList
        }

        fun saveChannelList(data: List<Channel>) {
            SPUtil.setParam(AppUtils.getContext(), "SP_Channel_LIST", gson.toJson(data))
        }

        /**
         * No cache: each call returns a new list parsed from storage, or an empty list when
         * nothing is stored.
         */
        fun getChannelList(): MutableList<Channel> {
            val result = ArrayList<Channel>()
            val json = SPUtil.getParam(AppUtils.getContext(), "SP_Channel_LIST", "").toString()
            if (json.isEmpty()) {
                return result
            }
            val data: List<Channel> =
                Gson().fromJson(json, UserAppCompanionGetChannelListTypeClosure().type)
            result.addAll(data)
            return result
        }

        fun saveChannelVersion(v: Int) {
            SPUtil.setParam(AppUtils.getContext(), "SP_Channel_VERSION", v)
        }

        /**
         * Reads 0 when no version has been saved.
         */
        fun getChannelVersion(): Int {
            return SPUtil.getParam(AppUtils.getContext(), "SP_Channel_VERSION", 0) as Int
        }


        fun saveEmployeeConfig(b1: Boolean, b2: Boolean) {
            // b1 and b2 are passed to EmployeeConfig in this order.
            val config = EmployeeConfig(b1, b2)
            employeeConfig.postValue(config)
            SPUtil.setParam(AppUtils.getContext(), "SP_Employee_CONFIG", gson.toJson(config))
        }

        /**
         * Same lazy-load rule as getCashierConfig: setValue needs the main thread, and a missing
         * stored value leaves null, so the next call reads storage again.
         */
        fun getEmployeeConfig(): MutableLiveData<EmployeeConfig> {
            if (employeeConfig.value != null) {
                return employeeConfig
            }
            val sp = SPUtil.getParam(AppUtils.getContext(), "SP_Employee_CONFIG", "").toString()
            employeeConfig.value = gson.fromJson(sp, EmployeeConfig::class.java)
            return employeeConfig
        }

        /**
         * The posted value arrives later, but the JSON is stored during this call.
         */
        fun saveEmployeeList(str: List<EmployeeData>) {
            employeeList.postValue(str)
            SPUtil.setParam(AppUtils.getContext(), "SP_Employee_LIST", gson.toJson(str))
        }

        fun getEmployeeList(): MutableLiveData<List<EmployeeData>> {
            if (employeeList.value != null) {
                return employeeList
            }
            val sp = SPUtil.getParam(AppUtils.getContext(), "SP_Employee_LIST", "").toString()
            employeeList.value = Gson().fromJson(sp, UserAppCompanionGetEmployeeListTypeClosure().type)
            return employeeList
        }

        /**
         * Stores the list passed in, which has the same contents as the cache just filled.
         */
        fun saveClientTypeLIst(list: List<ClientTypeBean>) {
            clientTypeList.clear()
            clientTypeList.addAll(list)
            SPUtil.setParam(AppUtils.getContext(), "SP_client_type_list", gson.toJson(list))
        }

        /**
         * An empty list counts as not loaded, so the cache is filled from storage only while it is
         * empty.
         */
        fun getClientTypeLIst(): ArrayList<ClientTypeBean> {
            if (clientTypeList.isNotEmpty()) {
                return clientTypeList
            }
            val sp = SPUtil.getParam(AppUtils.getContext(), "SP_client_type_list", "").toString()
            if (sp.isEmpty()) return clientTypeList
            val type = UserAppCompanionGetClientTypeLIstTypeClosure().type
            clientTypeList.clear()
            clientTypeList.addAll(Gson().fromJson<Collection<ClientTypeBean>>(sp, type))
            return clientTypeList
        }

        /**
         * 权限过滤
         */
        fun filterPermission(sqGetMenu: MutableList<Channel>) {
            //"mp_pos_menu_scan"
            if (!UserApp.checkPermissions("mp_pos_menu_scan")) {
                // Mutates the caller's list: each menu entry whose permission is missing is
                // removed, and remove changes nothing when the entry is absent.
                sqGetMenu.remove(HomeChannel.SCAN)
            }

            //"mp_pos_menu_card_open"
            if (!UserApp.checkPermissions("mp_pos_menu_card_open")) {
                sqGetMenu.remove(HomeChannel.OPEN_CARD)
            }


            //"mp_pos_menu_card_recharge"
            if (!UserApp.checkPermissions("mp_pos_menu_card_recharge")) {
                sqGetMenu.remove(HomeChannel.RECHARGE)
            }

            //"mp_pos_menu_card_frozen"
            if (!UserApp.checkPermissions("mp_pos_menu_card_frozen")) {
                sqGetMenu.remove(HomeChannel.FREEZE_CARD)
            }


            //mp_pos_menu_card_un_frozen
            if (!UserApp.checkPermissions("mp_pos_menu_card_un_frozen")) {
                sqGetMenu.remove(HomeChannel.UN_FREEZE_CARD)
            }


            //"mp_pos_menu_card_bind"
            if (!UserApp.checkPermissions("mp_pos_menu_card_bind")) {
                sqGetMenu.remove(HomeChannel.BIND_CARD)
            }

            //"mp_pos_menu_card_loss"
            if (!UserApp.checkPermissions("mp_pos_menu_card_loss")) {
                sqGetMenu.remove(HomeChannel.LOSS_CARD)
            }


            //"mp_pos_menu_shift"
            if (!UserApp.checkPermissions("mp_pos_menu_shift")) {
                sqGetMenu.remove(HomeChannel.TURN_OVER)
            }

            //"mp_pos_menu_card_replacement"
            if (!UserApp.checkPermissions("mp_pos_menu_card_replacement")) {
                sqGetMenu.remove(HomeChannel.REPLACEMENT_CARD)
            }


            //"mp_pos_menu_store"
            if (!UserApp.checkPermissions("mp_pos_menu_store")) {
                sqGetMenu.remove(HomeChannel.STORE)
            }

        }

        /**
         * Counts how many of the open card, recharge and shift permissions the user holds, from 0
         * to 3; for example, open card and shift without recharge gives 2.
         */
        fun getMixChannelCount(): Int {
            var count = 0
            if (UserApp.checkPermissions("mp_pos_menu_card_open")) {
                count += 1
            }

            if (UserApp.checkPermissions("mp_pos_menu_card_recharge")) {
                count += 1
            }


            if (UserApp.checkPermissions("mp_pos_menu_shift")) {
                count += 1
            }
            return count
        }


        /**
         * In-memory speech speed, starting at 50.
         */
        private var speed = 50

        fun getSpeakSpeed(): Int {
            // A speed of 0 is returned without reading storage, so once 0 is set it stays in
            // memory even if storage later holds another value.
            if (speed == 0) return speed
            try {
                // Any other value makes every call read storage again; if the cast or the read
                // throws, the speed falls back to 50.
                speed = SPUtil.getParam(AppUtils.getContext(), "SP_speak_speed", 50) as Int
            } catch (e: Exception) {
                e.printStackTrace()
                speed = 50
            }
            return speed
        }

        fun setSpeakSpeed(mSpeed: Int) {
            // Updates memory and storage together, so getSpeakSpeed returns mSpeed right away.
            speed = mSpeed
            SPUtil.setParam(AppUtils.getContext(), "SP_speak_speed", mSpeed)
        }

        /**
         * Starts as true and is never loaded from storage, so after a restart it can disagree with
         * getIsShowPrintBtn until saveIsShowPrintBtn is called again.
         */
        private val showPrintBtn = MutableLiveData(true)

        fun saveIsShowPrintBtn(isShow: Boolean) {
            showPrintBtn.postValue(isShow)
            SPUtil.setParam(AppUtils.getContext(), "SP_IS_SHOW_PRINT_BTN", isShow)
        }

        /**
         * Reads storage on every call, with a default of true.
         */
        fun getIsShowPrintBtn(): Boolean {
            return SPUtil.getParam(AppUtils.getContext(), "SP_IS_SHOW_PRINT_BTN", true) as Boolean
        }

        /**
         * Returns the live field, which changes only through saveIsShowPrintBtn in this process.
         */
        fun getIsShowPrintBtnLive(): MutableLiveData<Boolean> {
            return showPrintBtn
        }



    }
}
