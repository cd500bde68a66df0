/*
 * Receives server push messages for the point-of-sale app and acts on them, from printing orders
 * to refreshing settings and uploading log files. initAndStartMqtt starts a PrintThread that
 * shares pushMsgQueue with this view model, connects to the broker, schedules a periodic reconnect
 * check and starts HTTP polling. Both broker messages and polled messages enter the bounded queue
 * through handlerMsg. handMsg drops any message whose id is already stored in MqttMsgRecord,
 * records the rest and dispatches on the message type. PULL_DATA_NOTICE leads to a file upload
 * through executeUpload, and compressFile zips large files before they are sent.
 */
package gotone.eagle.pos.ui.vm

import androidx.lifecycle.MutableLiveData
import com.selnovel.liblog.AppLog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belsaria.message.mqtt.sdk.codec.MsgCodec
import com.belsaria.message.mqtt.sdk.codec.PushMsgDecoder
import gotone.eagle.pos.database.Employee
import gotone.eagle.pos.database.MqttMsgRecord
import gotone.eagle.pos.database.PrintSettingType
import gotone.eagle.pos.database.SwitchEmployeeData
import gotone.eagle.pos.http.httpRequest
import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.bean.CashierConfig
import gotone.eagle.pos.util.bean.MqttPrintOrderBean
import gotone.eagle.pos.util.bean.ProductClientTypeEnum
import gotone.eagle.pos.util.ext.doggerD
import gotone.eagle.pos.util.ext.doggerE
import gotone.eagle.pos.util.ext.gson
import gotone.eagle.pos.util.mqtt.ConnectStatus
import gotone.eagle.pos.util.mqtt.MessageEntity
import gotone.eagle.pos.util.mqtt.Mqtt
import gotone.eagle.pos.util.mqtt.PushApiMqttImpl
import gotone.eagle.pos.util.mqtt.RetailManagerMqttClient
import gotone.eagle.pos.util.print.CommonSettingViewModel
import gotone.eagle.pos.util.print.PrintThread
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Type
import java.net.URI
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ArrayBlockingQueue
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.MultipartBody
import org.json.JSONObject
import org.litepal.LitePal

class MqttViewModel : CommonSettingViewModel() {

    /**
     * Set by initAndStartMqtt, so it stays null until that runs; onDestroy then tolerates a view
     * model that was never started.
     */
    var printThread: PrintThread? = null

    fun onDestroy() {
        printThread?.killThread()
        PushApiMqttImpl.getInstance().logout()
    }

    /**
     * Declared here but never emitted to by this class's own methods.
     */
    val commonErrorHttpCode = MutableSharedFlow<String>()

    //存放消息队列
    val pushMsgQueue = ArrayBlockingQueue<MessageEntity>(100)

    /**
     * Written with postValue, which is safe from the IO and background threads that handMsg and
     * its callbacks run on.
     */
    val mqttOrderId = MutableLiveData<String>("")
    val mqttMixPayOrderId = MutableLiveData<String>("")
    val mqttOrderSuccess = MutableSharedFlow<String>()
    override val TAG = "[MQTT]"

    /**
     * These strings are the values of the message type field that the when block in handMsg
     * matches; a type matching none of them is recorded as seen and otherwise ignored.
     */
    val RECEIPT_SETTING_NOTICE = "RECEIPT_SETTING_NOTICE"
    val ORDER_PRINT_NOTICE = "ORDER_PRINT_NOTICE"
    val PAYMENT_NOTICE = "PAYMENT_NOTICE"
    val PAYMENT_CONFIG = "PAYMENT_CONFIG"
    val MERCHANT_ORDER_CONFIG = "MERCHANT_ORDER_CONFIG"
    val EMPLOYEE_PERFORMANCE_ENERGY = "EMPLOYEE_PERFORMANCE_ENERGY"
    val EMPLOYEE_PERFORMANCE_STORED = "EMPLOYEE_PERFORMANCE_STORED"
    val MERCHANT_USER_NOTICE = "MERCHANT_USER_NOTICE"
    val PRODUCT_NOTICE = "PRODUCT_NOTICE"
    val PULL_DATA_NOTICE = "PULL_DATA_NOTICE"
    val DATA_PERMISSIONS = "DATA_PERMISSIONS"
    val ORDER_MIX_NOTICE = "ORDER_MIX_NOTICE"

    /**
     * Call once; each call starts another PrintThread and another Timer, and neither is stopped by
     * onDestroy's logout alone.
     */
    fun initAndStartMqtt() {
        //启动打印线程
        printThread = PrintThread(pushMsgQueue, this)
        printThread?.start()
        initConnectMq()
        //10秒,后，每隔31秒，检查一下是否重连
        Timer().schedule(object : TimerTask() {
            override fun run() {
                if (PushApiMqttImpl.getInstance().connectStatus.value != ConnectStatus.CONNECTED) {
                    reConnect()
                }
            }

        }, 10 * 1000L, 31 * 1000L)
        getPollMqttInfoList()
    }

    private fun initConnectMq() {
        launchIo {
            // Broker settings come from UserApp, so this waits 1 s before reading them.
            delay(1000)
            val mqttUser = UserApp.getMqttUser()
            val mqttInfo = mqttUser.mqttInfo
            val pushApiMqtt = PushApiMqttImpl.getInstance()
            val mq = Mqtt()
            mq.clientId = UserApp.getDeviceId()
            mq.username=mqttUser.username
            mq.password=mqttUser.password
            mq.serverUri=URI.create("tcp://${mqttInfo.host}:${mqttInfo.port}")
            mq.connectionTimeout=30
            // A keep alive of 90 seconds; cleanSession=false makes the broker keep the session and
            // pending QoS 1 messages across reconnects, and QoS 1 may redeliver a message, which
            // handMsg's id check then drops.
            mq.keepAliveInterval=2 * 45
            mq.cleanSession=false
            mq.qosLevel=1
            mq.upstreamMsgReceiptTopic=mqttInfo.receipt
            mq.subscriptions=mqttInfo.subscribes.toMutableList()
            pushApiMqtt.init(mq)
            pushApiMqtt.setOnMessageListener(
                MessageForwarder(
                    this
                )
            )
        }
    }

    //把Mqtt推送的消息放到队列
    internal fun handlerMsg(dataMsg: MessageEntity) {
        // Any failure, including the InterruptedException that put throws when interrupted, is
        // logged and the message is lost.
        try {
            //先加入队列对象
            pushMsgQueue.put(dataMsg)
        } catch (e: Throwable) {
            e.printStackTrace()
            AppLog.e(
                "【PushReceiver】",
                " JsonSyntaxException " + "message=" + e.message + " e=" + e
            )
        }
    }

    /**
     * Returns quietly when there is no message or no content.
     */
    fun handMsg(d: MessageEntity?) {
        if (d?.content == null) {
            return
        }
        val dataMsg = d.content ?: return
        try {
            doggerD("$TAG handMsg：mMsgId=${dataMsg.id}")
            // Both the push and polling paths feed this method, so the same id may arrive twice;
            // the stored record makes the second copy a no-op.
            val record = LitePal.where("msgId=?", dataMsg.id).findFirst(MqttMsgRecord::class.java)
            if (record != null) {
                AppLog.e(TAG, "限制消息：重复 mMsgId=${dataMsg.id} content=${record.content}")
                return
            }
            // The record is saved before the type is handled, so a message whose handling throws
            // below is still treated as a duplicate if it arrives again.
            MqttMsgRecord().apply {
                msgId = dataMsg.id
                content = dataMsg.toString()
                timeSys = System.currentTimeMillis()
            }.save()
            val type = dataMsg.type ?: ""
            val subType = dataMsg.subType ?: ""
            when (type) {
                RECEIPT_SETTING_NOTICE -> {
                    // valueOf throws for an empty or unknown subType, and the outer catch only
                    // logs it.
                    requestHttpPrintSetting(PrintSettingType.valueOf(subType))
                }
                ORDER_PRINT_NOTICE -> {
                    //订单打印
                    launchIo {
                        // Acknowledges the message id on a separate coroutine before the data is
                        // checked, so even a print message with no data is reported.
                        mqttOrderSuccess.emit(dataMsg.id)
                    }
                    val dataJson = dataMsg.data ?: return
                    val msg = gson.fromJson(dataJson, MqttPrintOrderBean::class.java)
                    val orderId = msg.orderId
                    val clientSn = msg.clientId
                    val clientType = msg.clientType
                    val refundIds = msg.orderRefundIds
                    // True whenever the sending device's SN differs from this terminal's, for
                    // example an order pushed from another device.
                    val isRefund = clientSn != AppUtils.getSN()
                    // Mini-program pushes (SAAS_MP_POS) from another device's SN are dropped; the
                    // same client type with this device's SN goes on to print.
                    if (clientType == ProductClientTypeEnum.SAAS_MP_POS.code && isRefund) {
                        AppLog.e(
                            TAG,
                            "$TAG handMsg：只接收小程序推送 推送Sn=${clientSn} 本机sn=${AppUtils.getSN()} $dataJson"
                        )
                        return
                    }
                    doggerE("mqtt - postValue orderId=$orderId ")
                    mqttOrderId.postValue(orderId)
                    getOrderDetailPrint("推送", orderId, isRefund, refundIds)
                }
                PAYMENT_NOTICE -> {
                    //收付款方式更新
                    if (subType == "MERCHANT_PAYMENT_NOTICE") {
                        getPayTypeList()
                    }
                }
                PAYMENT_CONFIG, MERCHANT_ORDER_CONFIG -> {
                    val config = dataMsg.data
                    // Missing data becomes an empty string, which Gson parses to null rather than
                    // throwing.
                    val cashierConfig =
                        gson.fromJson(config ?: "", CashierConfig::class.java)
                    UserApp.saveCashierConfig(cashierConfig)
                }
                EMPLOYEE_PERFORMANCE_ENERGY -> {
                    //员工业绩 给油
                    val data = dataMsg.data
                    val dataBean =
                        gson.fromJson(data ?: "", SwitchEmployeeData::class.java)
                    // Each message updates only the fuel switch and keeps the stored stored-value
                    // switch, which falls back to false when no config exists; the switch is on
                    // only when both the switch and pos flags are true.
                    UserApp.saveEmployeeConfig(
                        dataBean.switch && dataBean.pos,
                        UserApp.getEmployeeConfig().value?.switchRecharge ?: false
                    )
                }
                EMPLOYEE_PERFORMANCE_STORED -> {
                    //员工业绩 储值
                    val data = dataMsg.data
                    val dataBean =
                        gson.fromJson(data ?: "", SwitchEmployeeData::class.java)
                    // The mirror of the fuel case: this updates the stored-value switch and keeps
                    // the fuel one.
                    UserApp.saveEmployeeConfig(
                        UserApp.getEmployeeConfig().value?.switchOil ?: false,
                        dataBean.switch && dataBean.pos
                    )
                }
                MERCHANT_USER_NOTICE -> {
                    //员工列表
                    val mGsonType: Type = object : TypeToken<MutableList<Employee>>() {}.type
                    val data = dataMsg.data
                    val list = gson.fromJson<MutableList<Employee>>(
                        data ?: "",
                        mGsonType
                    )
                    UserApp.saveEmployeeList(list)
                }
                PRODUCT_NOTICE -> {
                    //油零切
                    requestOilNzl()
                }
                PULL_DATA_NOTICE -> {
                    //PDA上传日志  SQL
                    upLoadFile(subType, dataMsg.data)
                }
                DATA_PERMISSIONS -> {
                    val data = dataMsg.data
                    if (data != null) {
                        val json = JSONObject(data)
                        // getBoolean throws when the key is missing, which the outer catch logs; a
                        // true guest mode switch hides the print button.
                        val guestModeSwitch = json.getBoolean("guestModeSwitch")
                        UserApp.saveIsShowPrintBtn(!guestModeSwitch)
                    }
                }
                ORDER_MIX_NOTICE -> {
                    val data = dataMsg.data ?: return
                    val json = JSONObject(data)
                    // get throws when orderId is absent; any value present is converted with
                    // toString.
                    val orderId = json.get("orderId").toString()
                    doggerE("mqtt - postValue MixPay orderId=$orderId ")
                    mqttMixPayOrderId.postValue(orderId)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            AppLog.e(
                "【PushReceiver】",
                " JsonSyntaxException " + "message=" + e.message + " e=" + e
            )
        }
    }

    /**
     * Volatile because reConnect is triggered from the Timer thread while the flag is read and
     * written inside a coroutine.
     */
    @Volatile
    var connectFirst = true
    /**
     * The first call reconnects at once; every later call logs out, waits 5 s without blocking the
     * main thread, then reconnects.
     */
    private fun reConnect() {
        launchMain {
            doggerE("$TAG reConnect ---  ")
            if (connectFirst) {
                connectFirst = false
            } else {
                PushApiMqttImpl.getInstance().logout()
                delay(5 * 1000L)
            }
            PushApiMqttImpl.getInstance().reConnect()
        }
    }

    //轮询
    private fun getPollMqttInfoList() {
        // finallyBlock calls this method again whether the request succeeds or fails, so polling
        // runs continuously, one request at a time.
        httpRequest(
            false,
            reqBody = { pollMqttInfoList() }, reqSuccess = { responseList ->
                for (mqttMsg in responseList) {
                    val gson = Gson()
                    // The header supplies the message id and timestamp; a missing timestamp falls
                    // back to the local clock.
                    val mqttHeader = PushMsgDecoder(gson, mqttMsg).decode().header
                    val reqBody = RetailManagerMqttClient.getBody(
                        MsgCodec.toMsgString(mqttMsg),
                        mqttHeader, gson
                    )
                    val serverTimeStamp =
                        mqttHeader.timestamp ?: System.currentTimeMillis()
                    // Polled messages carry the fixed topic "topic" and share the queue and
                    // duplicate check with broker messages.
                    val d = MessageEntity(
                        "topic",
                        mqttHeader.id.toLong(), reqBody, serverTimeStamp
                    )
                    handlerMsg(d)
                    AppLog.e(
                        "Mqtt", " 轮询-【Mqtt推送】：id=${d.id}" +
                                d.content
                    )
                }
            }, finallyBlock = {
                getPollMqttInfoList()
            }
        )
    }

    fun upLoadFile(type: String, logDate: String?) {
        launchIo {
            uploadLogFile(type, logDate, this)
        }
    }

    //压缩上传
    internal fun executeUpload(
        mulBody: MultipartBody.Part,
        type: String, logDate: String?,
        zipFile: File
    ) {
        // Maps the upload kind to the server code: "LOG" gives "1", "SQL" gives "2", and any other
        // type gives an empty string.
        val typeUp = when (type) {
            "LOG" -> {
                "1"
            }
            "SQL" -> {
                "2"
            }
            else -> {
                ""
            }
        }
        httpRequest(
            reqBody = { fileUploadRequest(mulBody) },
            requestFailed = UploadErrorToast,
            reqSuccess = UploadSuccessHandler(type, this, typeUp, logDate),
            finallyBlock = {
                //删除zip
                launchIo {
                    // Runs after success or failure; the exists check makes it do nothing when no
                    // zip was written at that path.
                    if (zipFile.exists()) {
                        zipFile.delete()
                    }
                }
            }
        )
    }

    companion object {
        // 上传时小于5000kb的文件不压缩，直接返回原文件
        @Throws(IOException::class)
        fun compressFile(sourceFile: File, zipFile: File, upLoad: Boolean = true): File {
            // Integer division rounds down, so a file of 1023 bytes counts as 0 KB.
            val sourceKb = sourceFile.length() / 1024
            AppLog.e(
                "compressFile start：sourceFile=${sourceKb}kb zipFile=${zipFile.length() / 1024}kb [" +
                        "${sourceFile.name}] ---> [${zipFile.name}]"
            )
            // With upLoad true, a 3000 KB file is returned as is and zipFile is never written; a
            // 6000 KB file, or any file when upLoad is false, is zipped.
            if (upLoad && sourceKb < 5000L) {
                return sourceFile
            }
            val fileOutputStream = FileOutputStream(zipFile)
            val zipOutputStream = ZipOutputStream(fileOutputStream)
            val buffer = ByteArray(1024)
            val fileInputStream = FileInputStream(sourceFile)
            // The archive holds one entry named after the source file.
            zipOutputStream.putNextEntry(ZipEntry(sourceFile.name))
            while (true) {
                val read = fileInputStream.read(buffer)
                // read returns -1 at end of file, which ends the copy loop.
                if (read <= 0) {
                    break
                }
                zipOutputStream.write(buffer, 0, read)
            }
            // Closing the zip stream also writes the archive's central directory and closes the
            // underlying file stream.
            zipOutputStream.closeEntry()
            fileInputStream.close()
            zipOutputStream.close()
            AppLog.e(
                "compressFile start：sourceFile=${sourceKb}kb----> zipFile=${zipFile.length() / 1024}kb [" +
                        "${sourceFile.name}] ---> [${zipFile.name}]"
            )
            return zipFile
        }
    }

}
