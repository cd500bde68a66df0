/*
 * Builds two lists of network check results away from the main thread and hands each list to a
 * main-thread closure for display. The first list holds the basic connection rows and the second
 * holds the domain-resolution and server-ping rows. Before each hand-off, the activity's checkJob
 * is read, and the run stops if that job is not active. The run also stops after the first
 * hand-off when there is no network connection. The two server pings run concurrently in the given
 * scope, and both are awaited before the second list is finished.
 */
package gotone.eagle.pos.ui.setting

import com.selnovel.liblog.AppLog
import gotone.eagle.pos.util.net.LDPingParse
import gotone.eagle.pos.util.net.NetBasicInfo
import gotone.eagle.pos.util.net.SettingNetCheckItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Runs the network checks: collects the basic connection info, shows it on the main thread,
 * then resolves the check domains, pings the servers and shows the results.
 */
internal class NetCheckActivityStartCheckClosure1x1x1(private val activity: NetCheckActivity) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val basicInfoList = ArrayList<SettingNetCheckItem>()
        val stateList = ArrayList<SettingNetCheckItem>()

        //basic info
        ////net connect
        val isNetConnect = NetBasicInfo.isNetworkConnected(activity.applicationContext)
        if (!isNetConnect) {
            basicInfoList.add(SettingNetCheckItem("当前是否联网", "未联网，请检查网络是否开启", false))
        } else {
            basicInfoList.add(SettingNetCheckItem("当前是否联网", "已联网"))
        }
        //net type
        val netType = NetBasicInfo.getNetType(activity.applicationContext)
        if ("未知" == netType) {
            basicInfoList.add(SettingNetCheckItem("当前联网类型", "未知", false))
        } else {
            basicInfoList.add(SettingNetCheckItem("当前联网类型", netType))
        }
        //ip gateway
        if ("WIFI" == netType) {
            // One isSuccess flag covers both rows, so a missing local IP also marks the gateway
            // row as failed, even when a gateway was found.
            var isSuccess = true
            var localIp = NetBasicInfo.getLocalIpByWifi(activity.applicationContext)
            if (localIp.isNullOrEmpty()) {
                isSuccess = false
                localIp = "未知"
            }
            // localIP is written even when the lookup fails, and in that case it holds the 未知
            // placeholder.
            activity.localIP = localIp
            basicInfoList.add(SettingNetCheckItem("本地IP", localIp, isSuccess))

            var gateWay = NetBasicInfo.pingGateWayInWifi(activity.applicationContext)
            if (gateWay.isNullOrEmpty()) {
                isSuccess = false
                gateWay = "未知"
            }
            basicInfoList.add(SettingNetCheckItem("本地网关", gateWay, isSuccess))
        } else if ("未知" != netType) {
            var isSuccess = true
            var localIp = NetBasicInfo.getLocalIpNoWifi()
            if (localIp.isNullOrEmpty()) {
                isSuccess = false
                localIp = "未知"
            }
            activity.localIP = localIp
            basicInfoList.add(SettingNetCheckItem("本地IP", localIp, isSuccess))

            // The second gateway lookup runs only when the first returns null or empty.
            var gateWay = NetBasicInfo.getGateway1()
            if (gateWay.isNullOrEmpty())
                gateWay = NetBasicInfo.getGateway2()
            if (gateWay.isNullOrEmpty()) {
                isSuccess = false
                gateWay = "未知"
            }
            basicInfoList.add(SettingNetCheckItem("本地网关", gateWay, isSuccess))
        } else {
            // When the network type is unknown, no lookup is made; a fixed loopback address is
            // reported as a success and the gateway as a failure.
            basicInfoList.add(SettingNetCheckItem("本地IP", "127.0.0.1", true))
            basicInfoList.add(SettingNetCheckItem("本地网关", "未知", false))
        }
        //dns 1 and 2
        val dns1 = NetBasicInfo.getLocalDns("dns1")
        val dns2 = NetBasicInfo.getLocalDns("dns2")
        // The DNS row fails only when both servers are missing.
        var isSuccess = true
        if (dns1.isNullOrEmpty() && dns2.isNullOrEmpty()) {
            isSuccess = false
        }
        // For example, an empty dns1 with dns2 set shows dns2 alone, and when both are set the row
        // shows "dns1,dns2".
        var dnsServers = if (dns1.isNullOrEmpty()) "未知" else dns1
        if (!dns2.isNullOrEmpty()) {
            if ("未知" != dnsServers) {
                dnsServers += ",$dns2"
            } else {
                dnsServers = dns2
            }
        }
        basicInfoList.add(SettingNetCheckItem("本地DNS", dnsServers, isSuccess))

        // A null checkJob also ends the run here, because isActive != true is then true.
        if (activity.checkJob?.isActive != true || activity.checkJob?.isCancelled == true) {
            AppLog.e("网络监测", "-->基础信息 " + basicInfoList)
            AppLog.e("网络监测", "-->检测取消了")
            return
        }

        withContext(Dispatchers.Main, NetCheckActivityStartCheckClosure1x1x1x1(activity, basicInfoList, isNetConnect))

        AppLog.e("网络监测-->基础信息 " + basicInfoList)

        // Without a connection only the basic rows are shown, and the domain and server checks are
        // skipped.
        if (!isNetConnect) {
            return
        }

        //域名1 域名2

        val taskBaiduList = NetBasicInfo.parseDomain(activity.PING_URL_BAIDU)
        val taskSaasList = NetBasicInfo.parseDomain(activity.PING_URL_SAAS)
        var totalTime = 0
        // parseDomain maps are read by the keys FLAG and TIEM, and these casts throw if a value is
        // missing or has another type.
        if (taskBaiduList["FLAG"] as Boolean) {
            totalTime = taskBaiduList["TIEM"] as Int
        }

        if (taskSaasList["FLAG"] as Boolean) {
            totalTime += taskSaasList["TIEM"] as Int
        }
        var time = "--"
        // For example, if both domains succeed with 40 and 60 ms, the total is 100 and the row
        // shows 50 formatted by get2Num. If only one succeeds, its time is shown as it is. If
        // neither succeeds, the row shows --.
        if (taskBaiduList["FLAG"] == true && taskSaasList["FLAG"] == true) {
            time = LDPingParse.get2Num(totalTime / 2.0) + "ms"
        } else if (taskBaiduList["FLAG"] == true || taskSaasList["FLAG"] == true) {
            time = totalTime.toString() + "ms"
        }

        val flag1 = (taskBaiduList["FLAG"] as Boolean) || (taskSaasList["FLAG"] as Boolean)
        stateList.add(SettingNetCheckItem("域名解析耗时", time, flag1))

        //connect server
        val taskDomainOneJob = scope.async(Dispatchers.IO, block = NetCheckActivityStartCheckDeferred1Closure1x1x1x1(activity))

        val taskDomainTwoJob = scope.async(Dispatchers.IO, block = NetCheckActivityStartCheckDeferred2Closure1x1x1x1(activity))
        val pingDomain1 = taskDomainOneJob.await()
        val pingDomain2 = taskDomainTwoJob.await()
        // The server row goes to index 0 so it comes before the resolution row. If only the second
        // domain succeeds, the connection is still marked failed, but its average time is
        // reported.
        if (pingDomain1[NetBasicInfo.KEY_PING_FLAG] as Boolean) {
            stateList.add(0, SettingNetCheckItem("服务器连接", "正常"))
            val timeConsuming = pingDomain1[NetBasicInfo.KEY_AVG_TIME].toString() + "ms"
            stateList.add(SettingNetCheckItem("连接耗时", timeConsuming))
        } else if (pingDomain2[NetBasicInfo.KEY_PING_FLAG] as Boolean) {
            stateList.add(0, SettingNetCheckItem("服务器连接", "服务器异常，请检查网络状态或重启路由器", false))
            val timeConsuming = pingDomain2[NetBasicInfo.KEY_AVG_TIME].toString() + "ms"
            stateList.add(SettingNetCheckItem("连接耗时", timeConsuming, false))
        } else {
            stateList.add(0, SettingNetCheckItem("服务器连接", "服务器异常，请检查网络状态或重启路由器", false))
            stateList.add(SettingNetCheckItem("连接耗时", "--", false))
        }

        // Cancellation is checked again after the pings, so that no results are shown for a job
        // cancelled while they ran.
        if (activity.checkJob?.isActive != true) {
            AppLog.e("acme", "网络监测-->检测取消了--2")
            return
        } else if (activity.checkJob?.isCancelled == true) {
            AppLog.e("acme", "网络监测-->检测取消了--2")
            return
        }

        withContext(Dispatchers.Main, NetCheckActivityStartCheckClosure1x1x1x2(activity, stateList, pingDomain1, pingDomain2))

    }
}
