package backend

import java.nio.charset.StandardCharsets
import java.util.Base64
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.random.Random

/**
 * The settings tab's side of the backend: the cashier's login password, changed with the old one or with an SMS
 * code (with an image captcha once the account got [SMS_LIMIT] codes in a day), visitor mode, and the app update
 * check (the pgyer API the app asks, here served by the backend at the address the app's update setting names), and
 * the terminals' log and database uploads: the file is kept by its URL on the backend ([files]), then the terminal
 * reports it finished with its device, kind and day ([uploads]).
 *
 * What the cashier reads off the image and the phone is kept here: [captchas] and [smsCodes], by account.
 */
class SettingRoutes(private val backend: Backend) {
    private val station = backend.station

    /** The text of the image captcha last shown for an account. */
    val captchas = ConcurrentHashMap<String, String>()

    /** The SMS code last sent to an account's phone, until a password change uses it. */
    val smsCodes = ConcurrentHashMap<String, String>()

    /** When each SMS code went to an account's phone. */
    val smsSent = ConcurrentHashMap<String, MutableList<Long>>()

    /** The builds published for download, the newest last; the seed's first is the build the terminals run. */
    val builds: MutableList<Build> = Collections.synchronizedList(arrayListOf(Build(1, INSTALLED_COMMIT, "首个版本")))

    /** A published build: its number, the commit it was built from and what changed. */
    class Build(val number: Int, val commit: String, val notes: String)

    /** The files the terminals uploaded, by their URL. */
    val files = ConcurrentHashMap<String, StoredFile>()

    /** The uploads the terminals reported finished, in order. */
    val uploads = CopyOnWriteArrayList<Upload>()

    /** An uploaded file: its name as the terminal sent it, its bytes and its URL on the backend. */
    class StoredFile(val name: String, val bytes: ByteArray, val url: String)

    /** A finished upload: the terminal's device id and SN, [logType] 1 (log) or 2 (database), the log's day, the file. */
    class Upload(val deviceId: String, val sn: String, val logType: String, val logDate: String, val file: StoredFile)

    init {
        registry[backend] = this
    }

    fun register() = with(backend) {
        route("GET", "mp/user/sms/count") { call -> sentToday(call.session.account.username) }
        route("GET", "mp/user/sms/code") { call ->
            val username = call.session.account.username
            if (sentToday(username) >= SMS_LIMIT) throw ApiError(50011, "验证码发送次数过多，请先输入图形验证码")
            sendSms(username)
        }
        route("GET", "mp/user/captcha/image") { call ->
            val username = call.session.account.username
            if (call.param("username") != username) throw ApiError(400, "账号不一致")
            val text = (1..4).joinToString("") { Random.nextInt(10).toString() }
            captchas[username] = text
            Base64.getEncoder().encodeToString(MemberRoutes.captchaPng(text))
        }
        route("POST", "mp/user/captcha/image/check") { call ->
            val account = user(call)
            val expected = captchas[account.username] ?: throw ApiError(50012, "请先获取图形验证码")
            if (call.string("imgCaptcha") != expected) throw ApiError(50013, "图形验证码错误")
            captchas.remove(account.username)
            sendSms(account.username)
        }
        route("POST", "mp/user/password/sms") { call ->
            val account = user(call)
            val password = newPassword(call.string("password"))
            val sent = smsCodes[account.username] ?: throw ApiError(50014, "请先获取验证码")
            if (call.string("smsCaptcha") != sent) throw ApiError(50014, "验证码错误")
            smsCodes.remove(account.username)
            synchronized(station) { account.password = password }
            "修改成功"
        }
        route("POST", "mp/user/password/old") { call ->
            val account = call.session.account
            val password = newPassword(call.string("newPassword1"))
            if (call.string("newPassword2").lowercase() != password) throw ApiError(50016, "两次输入的新密码不一致")
            synchronized(station) {
                if (!account.password.equals(call.string("oldPassword"), true)) throw ApiError(50017, "原密码错误")
                if (account.password.equals(password, true)) throw ApiError(50018, "新密码不能与原密码相同")
                account.password = password
            }
            "修改成功"
        }
        route("GET", "pos/config/visitor-mode") { call ->
            call.session
            // Visitor mode: the station's data leaves the terminals; the export button is no longer shown.
            synchronized(station) { station.seed.station.addProperty("printButton", false) }
            true
        }
        route("GET", "app/check") { _ ->
            val newest = builds.last()
            mapOf(
                "buildUpdateDescription" to "V${newest.number} ${newest.notes}\n${newest.commit}",
                "downloadURL" to "${url}app/download?build=${newest.number}"
            )
        }
        route("GET", "app/download") { call ->
            val number = call.param("build").toIntOrNull()
            val build = synchronized(builds) { builds.firstOrNull { it.number == number } } ?: throw ApiError(404, "版本不存在", 404)
            mapOf("build" to build.number, "commit" to build.commit)
        }
        route("POST", "app-management/file/upload") { call ->
            call.session
            val (name, bytes) = filePart(call) ?: throw ApiError(400, "缺少上传文件")
            if (name.isEmpty() || bytes.isEmpty()) throw ApiError(400, "上传文件为空")
            val stored = StoredFile(name, bytes, "${url}app-management/file/${UUID.randomUUID()}/$name")
            files[stored.url] = stored
            stored.url
        }
        route("POST", "app-management/file/finish") { call ->
            val session = call.session
            val file = files[call.string("logUrl")] ?: throw ApiError(404, "文件不存在：${call.string("logUrl")}")
            val logType = call.string("logType")
            val logDate = call.string("logDate")
            if (logType != "1" && logType != "2") throw ApiError(400, "日志类型不正确")
            if (logType == "1" && !logDate.matches(LOG_DATE)) throw ApiError(400, "日志日期不正确")
            if (call.string("deviceId") != session.deviceId) throw ApiError(20003, "设备不一致")
            uploads += Upload(session.deviceId, call.string("sn"), logType, logDate, file)
            "上传完成"
        }
    }

    /** Publishes a new build from [commit]; the update check hands it out from then on. */
    fun publish(commit: String, notes: String): Build = synchronized(builds) {
        Build(builds.last().number + 1, commit, notes).also { builds += it }
    }

    /** The part named `file` of a multipart body: its file name and bytes; null when there is none. */
    private fun filePart(call: Call): Pair<String, ByteArray>? {
        val boundary = call.contentType.substringAfter("boundary=", "").trim('"')
        if (!call.contentType.startsWith("multipart/") || boundary.isEmpty()) throw ApiError(400, "不是文件上传")
        // ISO-8859-1 keeps one char per byte, so the part's text positions are its byte positions.
        val text = String(call.bytes, StandardCharsets.ISO_8859_1)
        return text.split("--$boundary").drop(1).mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n", "").ifEmpty { return@mapNotNull null }
            val disposition = head.lines().firstOrNull { it.startsWith("Content-Disposition", true) } ?: return@mapNotNull null
            if (!disposition.contains("; name=\"file\"")) return@mapNotNull null
            val name = disposition.substringAfter("filename=\"", "").substringBefore('"')
            val content = part.substring(head.length + 4).removeSuffix("\r\n")
            name to content.toByteArray(StandardCharsets.ISO_8859_1)
        }.firstOrNull()
    }

    /** The session's account, which must be the account the body names by `mchUserId`. */
    private fun user(call: Call): Account {
        val account = call.session.account
        if (call.string("mchUserId") != account.id.toString()) throw ApiError(400, "账号不一致")
        return account
    }

    private fun newPassword(password: String): String {
        if (!password.matches(MD5_HEX)) throw ApiError(400, "密码格式不正确")
        return password.lowercase()
    }

    private fun sentToday(username: String): Int {
        val today = Station.startOfDay(System.currentTimeMillis())
        return smsSent[username]?.let { sent -> synchronized(sent) { sent.count { it >= today } } } ?: 0
    }

    private fun sendSms(username: String): String {
        smsCodes[username] = (1..4).joinToString("") { Random.nextInt(10).toString() }
        smsSent.getOrPut(username) { Collections.synchronizedList(ArrayList()) } += System.currentTimeMillis()
        return "验证码已发送"
    }

    companion object {
        /** Image captchas are asked for once an account got this many SMS codes in a day. */
        const val SMS_LIMIT = 3

        /** The commit of the build the terminals run (the app's own build description names it). */
        const val INSTALLED_COMMIT = "e3b28c5d497344d7d416c654d65a02e270b85c62"

        private val MD5_HEX = Regex("[0-9a-fA-F]{32}")
        private val LOG_DATE = Regex("\\d{4}-?\\d{2}-?\\d{2}")
        private val registry = Collections.synchronizedMap(java.util.WeakHashMap<Backend, SettingRoutes>())

        /** The settings routes of [backend]. */
        fun of(backend: Backend): SettingRoutes = registry[backend]!!
    }
}
