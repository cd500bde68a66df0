/*
 * Collects network diagnostics: connectivity, transport type, local IP, gateway, DNS, lookup time
 * and ping. The companion helpers hold no state; an instance only tracks running ping processes so
 * that stopPing on another thread can kill them while pingUrl blocks. Several helpers fall back in
 * order: the ping command to isReachable, the WiFi DHCP gateway to ip route and then
 * /proc/net/route, and getprop DNS to LinkProperties. Failures mostly become empty strings, "未知"
 * or an ERROR entry, not exceptions. pingUrl, parseDomain and the command-based helpers block the
 * calling thread.
 */
package gotone.eagle.pos.util.net

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import com.selnovel.liblog.AppLog
import gotone.eagle.pos.util.AppUtils
import java.io.File
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

/**
 * 网络检测：联网状态、联网类型、本机 IP、网关、DNS、域名解析；实例方法 pingUrl/stopPing 执行系统 ping 命令
 */
class NetBasicInfo {

    /**
     * A copy-on-write list lets stopPing iterate while pingUrl adds and removes processes.
     */
    private val pingProcesses = CopyOnWriteArrayList<Process>()

    /**
     * ping 目标地址（系统 ping 命令，最多 [count] 个包、[deadlineSeconds] 秒）
     * @return KEY_PING_FLAG 是否连通，KEY_AVG_TIME 平均耗时（ms），KEY_IP、KEY_LOSS、KEY_RECEIVED，失败时 KEY_ERROR
     */
    fun pingUrl(url: String, count: Int = 4, deadlineSeconds: Int = 10): Map<String, Any> {
        // These defaults ensure the result always holds HOST, PING_FLAG and AVG_TIME, whatever
        // fails later.
        val result = hashMapOf<String, Any>(
            KEY_HOST to url,
            KEY_PING_FLAG to false,
            KEY_AVG_TIME to "--"
        )
        var process: Process? = null
        try {
            // -c caps the packet count and -w the total seconds; stderr is merged so error text
            // ends up in output.
            process = ProcessBuilder("ping", "-c", count.toString(), "-w", deadlineSeconds.toString(), url)
                .redirectErrorStream(true)
                .start()
            pingProcesses.add(process)
            val output = process.inputStream.bufferedReader().use { it.readText() }
            val exitCode = process.waitFor()
            val parse = LDPingParse.parse(output)
            // The parsed keys overwrite the defaults; AVG_TIME becomes "" when there were no
            // replies and is set back to "--" below.
            result.putAll(parse)
            val received = parse[KEY_RECEIVED] as? Int ?: 0
            val avgTime = parse[KEY_AVG_TIME] as? String ?: ""
            // Example: received 3 with avg "12.50" marks the host reachable; received 0 or an
            // empty average does not.
            if (received > 0 && avgTime.isNotEmpty()) {
                result[KEY_PING_FLAG] = true
            } else {
                result[KEY_AVG_TIME] = "--"
                // The error is the last non-blank output line, such as a host-not-found message;
                // with no output at all it reads e.g. "ping exit 2".
                result[KEY_ERROR] = output.trim().lines().lastOrNull { it.isNotBlank() } ?: "ping exit $exitCode"
            }
        } catch (e: java.io.IOException) {
            // 系统没有 ping 命令时，用 InetAddress.isReachable 探测 [count] 次
            result[KEY_ERROR] = e.message ?: e.javaClass.simpleName
            // The fallback's keys overwrite the parsed ones, but ERROR stays because reachable
            // does not set it. If the host does not resolve, only ERROR is added.
            reachable(url, count, deadlineSeconds)?.let { result.putAll(it) }
        } catch (e: Exception) {
            result[KEY_ERROR] = e.message ?: e.javaClass.simpleName
        } finally {
            // Removes the process from tracking and destroys it, so it is not left running when
            // reading or parsing fails.
            process?.let {
                pingProcesses.remove(it)
                it.destroy()
            }
        }
        AppLog.e("网络监测", "ping $url -> $result")
        return result
    }

    /**
     * 不用 ping 命令探测 [url]：解析后 isReachable [count] 次，每次最多 [deadlineSeconds]/[count] 秒
     * @return 与 pingUrl 相同的键；解析失败时为 null
     */
    private fun reachable(url: String, count: Int, deadlineSeconds: Int): Map<String, Any>? {
        val address = try {
            InetAddress.getByName(url)
        } catch (e: Exception) {
            return null
        }
        // The deadline is split across attempts, e.g. 10 s and 4 attempts give 2500 ms each.
        val timeout = deadlineSeconds * 1000 / count
        val times = (1..count).mapNotNull {
            val start = System.nanoTime()
            // Elapsed nanoseconds become milliseconds, e.g. 12,345,678 ns gives 12.345678 ms.
            if (address.isReachable(timeout)) (System.nanoTime() - start) / 1_000_000.0 else null
        }
        return mapOf(
            KEY_IP to (address.hostAddress ?: ""),
            KEY_LOSS to "${(count - times.size) * 100 / count}%",
            KEY_RECEIVED to times.size,
            KEY_PING_FLAG to times.isNotEmpty(),
            KEY_AVG_TIME to if (times.isEmpty()) "--" else LDPingParse.get2Num(times.average())
        )
    }

    /**
     * 停止正在执行的 ping
     */
    fun stopPing() {
        // Kills every ping process still tracked, so pingUrl calls blocked on their output stop
        // waiting.
        pingProcesses.forEach { it.destroy() }
        pingProcesses.clear()
    }

    companion object {
        /**
         * These keys are shared by pingUrl, reachable and LDPingParse, so their maps merge.
         */
        const val KEY_PING_FLAG = "PING_FLAG"
        const val KEY_AVG_TIME = "AVG_TIME"
        const val KEY_HOST = "HOST"
        const val KEY_IP = "IP"
        const val KEY_LOSS = "LOSS"
        const val KEY_RECEIVED = "RECEIVED"
        const val KEY_ERROR = "ERROR"

        /**
         * Longest time parseDomain waits for a lookup before giving up.
         */
        private const val DNS_TIMEOUT_MS = 5000L

        /**
         * 当前是否联网
         */
        fun isNetworkConnected(context: Context): Boolean {
            return try {
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                @Suppress("DEPRECATION")
                cm.activeNetworkInfo?.isConnected == true
            } catch (e: Exception) {
                false
            }
        }

        /**
         * 联网类型：WIFI / 移动网络 / 以太网 / 未知
         */
        fun getNetType(context: Context): String {
            return try {
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                // The first matching transport wins, so a network with both WiFi and cellular
                // reports WIFI; null or an unlisted transport falls to the legacy check.
                when {
                    capabilities == null -> null
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "移动网络"
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "以太网"
                    else -> null
                } ?: run {
                    // 取不到传输类型时按旧接口的网络类型判断
                    @Suppress("DEPRECATION")
                    val info = cm.activeNetworkInfo
                    @Suppress("DEPRECATION")
                    when {
                        info == null || !info.isConnected -> "未知"
                        info.type == ConnectivityManager.TYPE_WIFI -> "WIFI"
                        info.type == ConnectivityManager.TYPE_MOBILE -> "移动网络"
                        info.type == ConnectivityManager.TYPE_ETHERNET -> "以太网"
                        else -> "未知"
                    }
                }
            } catch (e: Exception) {
                "未知"
            }
        }

        /**
         * WiFi 下的本机 IP
         */
        fun getLocalIpByWifi(context: Context): String {
            return try {
                val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                // WifiManager gives the address as an int with the first octet in the low byte; 0,
                // i.e. no address, becomes "".
                @Suppress("DEPRECATION")
                intToIp(wifiManager.connectionInfo?.ipAddress ?: 0)
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * WiFi 下的网关（DHCP 信息），取不到时读路由表
         */
        fun pingGateWayInWifi(context: Context): String {
            val gateway = try {
                val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                @Suppress("DEPRECATION")
                intToIp(wifiManager.dhcpInfo?.gateway ?: 0)
            } catch (e: Exception) {
                ""
            }
            // Tries the DHCP gateway, then the default route from ip route, then the route table
            // file.
            return gateway.ifEmpty { getGateway1().ifEmpty { getGateway2() } }
        }

        /**
         * 非 WiFi 下的本机 IP（第一个非回环 IPv4 地址）
         */
        fun getLocalIpNoWifi(): String {
            return try {
                // Takes the first match in interface enumeration order, which may be the WiFi
                // interface too; IPv6 addresses are skipped.
                NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                    .filter { it.isUp && !it.isLoopback }
                    .flatMap { it.inetAddresses.toList() }
                    .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }
                    ?.hostAddress ?: ""
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * 网关：`ip route` 的默认路由
         */
        fun getGateway1(): String {
            val output = runCommand("ip", "route")
            return Regex("""default\s+via\s+(\S+)""").find(output)?.groupValues?.get(1) ?: ""
        }

        /**
         * 网关：/proc/net/route 中目标为 0.0.0.0 的路由
         */
        fun getGateway2(): String {
            return try {
                // drop(1) skips the header line. Columns are interface, destination and gateway in
                // hex; destination 00000000 is the default route, and a gateway of 00000000 means
                // there is none. Example: "0101A8C0" parses to 0x0101A8C0, which intToIp prints as
                // 192.168.1.1.
                File("/proc/net/route").readLines().drop(1).map { it.trim().split(Regex("\\s+")) }
                    .firstOrNull { it.size > 2 && it[1] == "00000000" && it[2] != "00000000" }
                    ?.let { intToIp(java.lang.Long.parseLong(it[2], 16).toInt()) } ?: ""
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * 本地 DNS：[dns] 为 "dns1"/"dns2"；先读系统属性 net.dnsN，读不到时取当前网络的 DNS 服务器
         */
        fun getLocalDns(dns: String): String {
            // runCommand gives "" on failure, so an empty or missing property moves on to
            // LinkProperties.
            val prop = runCommand("getprop", "net.$dns").trim()
            if (prop.isNotEmpty()) return prop
            return try {
                // The digits in the name pick the server, e.g. "dns2" gives index 1; a name
                // without digits gives index 0.
                val index = (dns.filter { it.isDigit() }.toIntOrNull() ?: 1) - 1
                val cm = AppUtils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                cm.getLinkProperties(cm.activeNetwork)?.dnsServers?.getOrNull(index)?.hostAddress ?: ""
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * 域名解析
         * @return "FLAG" 是否解析成功，"TIEM" 耗时（ms，Int），"IP" 解析到的地址
         */
        fun parseDomain(domain: String): Map<String, Any> {
            // The key "TIEM" is spelled this way and callers read it as such. On failure FLAG
            // stays false, TIEM stays 0 and ERROR is added.
            val result = hashMapOf<String, Any>("FLAG" to false, "TIEM" to 0, "IP" to "")
            val start = System.currentTimeMillis()
            // The lookup runs on its own daemon thread so a hung resolver can be abandoned after
            // DNS_TIMEOUT_MS; the daemon flag keeps a stuck thread from holding the process open.
            val task = FutureTask { InetAddress.getAllByName(domain) }
            try {
                Thread(task, "parseDomain-$domain").apply { isDaemon = true }.start()
                val addresses = task.get(DNS_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                result["FLAG"] = addresses.isNotEmpty()
                result["TIEM"] = (System.currentTimeMillis() - start).toInt()
                result["IP"] = addresses.joinToString(",") { it.hostAddress ?: "" }
            } catch (e: Exception) {
                task.cancel(true)
                result[KEY_ERROR] = e.message ?: e.javaClass.simpleName
            }
            AppLog.e("网络监测", "解析 $domain -> $result")
            return result
        }

        private fun intToIp(ip: Int): String {
            if (ip == 0) return ""
            return "${ip and 0xFF}.${ip shr 8 and 0xFF}.${ip shr 16 and 0xFF}.${ip shr 24 and 0xFF}"
        }

        private fun runCommand(vararg command: String): String {
            return try {
                val process = ProcessBuilder(*command).redirectErrorStream(true).start()
                try {
                    val output = process.inputStream.bufferedReader().use { it.readText() }
                    // Output is read to the end before waiting, so the 3-second limit only covers
                    // exit after the stream closes. A timeout or nonzero exit gives "".
                    if (process.waitFor(3, TimeUnit.SECONDS) && process.exitValue() == 0) output else ""
                } finally {
                    // Destroying the process ensures none is left behind, even when reading
                    // throws.
                    process.destroy()
                }
            } catch (e: Exception) {
                ""
            }
        }
    }
}
