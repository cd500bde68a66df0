/*
 * Pulls the target IP, packet loss, reply count and average round-trip time out of ping's text
 * output using regexes. A missing line gives an empty string for its field. The average comes from
 * the summary line when there is one, otherwise from the mean of the per-reply times. Keys come
 * from NetBasicInfo so the map merges straight into pingUrl's result.
 */
package gotone.eagle.pos.util.net

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * 解析系统 ping 命令的输出（Linux iputils / Android toybox / busybox 格式）
 */
object LDPingParse {

    private val REGEX_IP = Regex("""PING\s+\S+\s+\(([0-9a-fA-F.:]+)\)""")
    private val REGEX_RTT = Regex("""(?:rtt|round-trip)\s+min/avg/max(?:/mdev|/stddev)?\s*=\s*([\d.]+)/([\d.]+)/([\d.]+)""")
    private val REGEX_TIME = Regex("""time[=<]([\d.]+)\s*ms""")
    private val REGEX_LOSS = Regex("""([\d.]+)%\s+packet loss""")
    private val REGEX_RECEIVED = Regex("""(\d+)\s+(?:packets\s+)?received""")

    /**
     * 保留两位小数
     */
    fun get2Num(d: Double): String {
        return try {
            // Locale.US keeps the decimal point a "." on every device locale, e.g. 3.14159 gives
            // "3.14" and 0.5 gives "0.50".
            DecimalFormat("0.00", DecimalFormatSymbols(Locale.US)).format(d)
        } catch (e: Exception) {
            "0.00"
        }
    }

    /**
     * @return 目标 IP、丢包率、收到的回包数、平均耗时（ms，两位小数；无回包时为空）
     */
    fun parse(output: String): Map<String, Any> {
        val ip = REGEX_IP.find(output)?.groupValues?.get(1) ?: ""
        val loss = REGEX_LOSS.find(output)?.groupValues?.get(1)?.let { "$it%" } ?: ""
        // Both "time=12.3 ms" and "time<1 ms" match, and the second counts as 1.
        val times = REGEX_TIME.findAll(output).mapNotNull { it.groupValues[1].toDoubleOrNull() }.toList()
        // "4 packets transmitted, 3 received" and busybox's "3 packets received" both give 3;
        // without such a line, the number of per-reply times is used.
        val received = REGEX_RECEIVED.find(output)?.groupValues?.get(1)?.toIntOrNull() ?: times.size
        // Example: "rtt min/avg/max/mdev = 10.1/12.5/15.0/2.0 ms" gives 12.5, shown as "12.50".
        // Without that line, times [10, 20] give 15.0, and no times give "".
        val avg = REGEX_RTT.find(output)?.groupValues?.get(2)?.toDoubleOrNull()
            ?: if (times.isNotEmpty()) times.average() else null
        return mapOf(
            NetBasicInfo.KEY_IP to ip,
            NetBasicInfo.KEY_LOSS to loss,
            NetBasicInfo.KEY_RECEIVED to received,
            NetBasicInfo.KEY_AVG_TIME to (avg?.let { get2Num(it) } ?: "")
        )
    }
}
