package backend

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.math.BigDecimal
import java.util.Base64
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.random.Random

/**
 * Member identification and the member queries of the pay screens: login by phone, card number or member code,
 * registration of a new member by SMS code (with an image captcha once a phone got [SMS_LIMIT] codes in a day, or
 * by a member login of a phone whose SMS code was just verified), the card payment password and the member's cards.
 *
 * What the cashier and the member read off the image and the phone is kept here: [captchas], [smsCodes] and the
 * member codes handed out by [memberCode] (the QR the member shows). [of] finds the routes of a backend.
 */
class MemberRoutes(private val backend: Backend) {
    private val station = backend.station

    /** The text of the image captcha last shown for a phone. */
    val captchas = ConcurrentHashMap<String, String>()

    /** The SMS code last sent to a phone, until registration uses it. */
    val smsCodes = ConcurrentHashMap<String, String>()

    /** When each SMS code went to a phone. */
    val smsSent = ConcurrentHashMap<String, MutableList<Long>>()

    /** The phones whose SMS code was verified, until they log in. */
    private val verified: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The member codes handed out: code to mchMemberId; a newer code of a member replaces the older. */
    private val memberCodes = ConcurrentHashMap<String, String>()

    init {
        registry[backend] = this
    }

    fun register() = with(backend) {
        route("GET", "pos/member/login") { call ->
            call.session
            businessType(call)
            val phone = call.param("phone")
            val cardNo = cardNo(call.param("cardCode"))
            val memberCode = call.param("memberCode")
            vip(
                when {
                    // A phone just proven by its SMS code logs in as a new member when it has none.
                    phone.isNotEmpty() -> byPhone(phone).ifEmpty {
                        if (call.param("businessType") == "LOGIN" && verified.remove(phone)) listOf(newMember(phone)) else emptyList()
                    }
                    cardNo.isNotEmpty() -> listOfNotNull(byCard(cardNo))
                    memberCode.isNotEmpty() -> listOfNotNull(memberCodes[memberCode]?.let { station.member(it) })
                    else -> throw ApiError(400, "请输入手机号、刷卡或扫会员码")
                }
            )
        }
        route("GET", "pos/member/login/phone") { call ->
            call.session
            businessType(call)
            val phone = phone(call)
            vip(synchronized(station) { station.members.filter { it.phone == phone } })
        }
        route("GET", "pos/member/sms/count") { call -> call.session; sentToday(phone(call)) }
        route("GET", "pos/member/sms/code") { call ->
            call.session
            val phone = phone(call)
            if (sentToday(phone) >= SMS_LIMIT) throw ApiError(50011, "验证码发送次数过多，请先输入图形验证码")
            sendSms(phone)
        }
        route("GET", "pos/member/captcha/image") { call ->
            call.session
            val phone = phone(call)
            val text = digits()
            captchas[phone] = text
            Base64.getEncoder().encodeToString(captchaPng(text))
        }
        route("GET", "pos/member/captcha/image/check") { call ->
            call.session
            val phone = phone(call)
            val expected = captchas[phone] ?: throw ApiError(50012, "请先获取图形验证码")
            if (call.param("imgCaptcha") != expected) throw ApiError(50013, "图形验证码错误")
            captchas.remove(phone)
            sendSms(phone)
        }
        route("GET", "pos/member/sms/verify") { call ->
            call.session
            val phone = phone(call)
            useSmsCode(phone, call.param("captcha"))
            verified += phone
            "验证成功"
        }
        route("POST", "pos/member/register") { call ->
            call.session
            val phone = phone(call)
            synchronized(station) {
                if (station.members.any { it.phone == phone }) throw ApiError(50015, "该手机号已是会员")
                useSmsCode(phone, call.param("code"))
                vip(listOf(newMember(phone)))
            }
        }
        route("GET", "pos/member/password/config") { call ->
            call.session
            val phone = phone(call)
            config(synchronized(station) { station.members.firstOrNull { it.phone == phone } } ?: throw ApiError(50001, "会员不存在"))
        }
        route("GET", "pos/member/password/no-secret") { call ->
            call.session
            config(station.member(call.param("mchMemberId")))
        }
        route("POST", "pos/member/password") { call ->
            call.session
            val member = station.member(call.string("merchantMemberId"))
            val password = call.string("password")
            if (!password.matches(MD5_HEX)) throw ApiError(400, "密码格式不正确")
            synchronized(station) { member.password = password.lowercase() }
            "修改成功"
        }
        route("POST", "pos/member/password/check") { call ->
            call.session
            val member = station.member(call.string("mchMemberId"))
            if (member.password.isEmpty()) throw ApiError(50021, "会员未设置支付密码")
            if (!member.password.equals(call.string("password"), true)) throw ApiError(50022, "支付密码错误")
            "校验成功"
        }
        route("POST", "pos/card/recharge/list") { call ->
            call.session
            cards(call) { it.status == "NORMAL" }
        }
        route("POST", "pos/card/manager/list") { call ->
            call.session
            val status = call.string("accountStatus")
            cards(call) { it.status != "CANCEL" && (status.isEmpty() || it.status == status) }
        }
    }

    /** Registers a member of the lowest level, without password, cards or coupons, under the next free id. */
    fun newMember(phone: String): Member = synchronized(station) {
        val next = station.members.mapNotNull { it.mchMemberId.removePrefix("M").toIntOrNull() }.maxOrNull() ?: 1000
        Member(
            "M${next + 1}", phone, "", "普通会员", "NORMAL", "", BigDecimal.ZERO, BigDecimal.ZERO, 0,
            emptyList(), ArrayList(), ArrayList()
        ).also { station.members += it }
    }

    /** Hands out a new member code for the QR the member shows; the member's older code no longer logs in. */
    fun memberCode(mchMemberId: String): String {
        station.member(mchMemberId)
        memberCodes.values.removeIf { it == mchMemberId }
        return ("66" + (1..16).joinToString("") { Random.nextInt(10).toString() }).also { memberCodes[it] = mchMemberId }
    }

    private fun businessType(call: Call) {
        if (call.param("businessType") !in listOf("LOGIN", "RECHARGE")) throw ApiError(400, "业务类型不正确")
    }

    private fun phone(call: Call): String =
        call.param("phone").also { if (!it.matches(PHONE)) throw ApiError(400, "手机号格式不正确") }

    /** An 11-digit phone finds its member; fewer digits (at least 4) find the members whose phone ends so. */
    private fun byPhone(phone: String): List<Member> {
        if (!phone.matches(Regex("\\d{4,11}"))) throw ApiError(400, "请输入手机号或至少4位手机尾号")
        return synchronized(station) {
            station.members.filter { if (phone.length == 11) it.phone == phone else it.phone.endsWith(phone) }
        }
    }

    /**
     * The card number the terminal sent encrypted (AES/CBC/PKCS5Padding in hex, with the key the terminals share
     * with the backend); "" when it sent none.
     */
    private fun cardNo(cardCode: String): String {
        if (cardCode.isEmpty()) return ""
        return try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(CARD_KEY.toByteArray(), "AES"), IvParameterSpec(CARD_IV.toByteArray()))
            String(cipher.doFinal(cardCode.chunked(2).map { it.toInt(16).toByte() }.toByteArray()), Charsets.UTF_8)
        } catch (e: Exception) {
            throw ApiError(50004, "卡号无法识别")
        }
    }

    /** The member holding the card with this number; a frozen card identifies nobody. */
    private fun byCard(cardNo: String): Member? = synchronized(station) {
        val (member, card) = station.members.firstNotNullOfOrNull { m ->
            m.cards.firstOrNull { it.cardNo == cardNo && it.status != "CANCEL" }?.let { m to it }
        } ?: return null
        if (card.status == "FREEZE") throw ApiError(50003, "该卡已冻结")
        member
    }

    private fun sentToday(phone: String): Int {
        val today = Station.startOfDay(System.currentTimeMillis())
        return smsSent[phone]?.let { sent -> synchronized(sent) { sent.count { it >= today } } } ?: 0
    }

    private fun sendSms(phone: String): String {
        smsCodes[phone] = digits()
        smsSent.getOrPut(phone) { Collections.synchronizedList(ArrayList()) } += System.currentTimeMillis()
        return "验证码已发送"
    }

    private fun useSmsCode(phone: String, code: String) {
        val sent = smsCodes[phone] ?: throw ApiError(50014, "请先获取验证码")
        if (code != sent) throw ApiError(50014, "验证码错误")
        smsCodes.remove(phone)
    }

    private fun digits() = (1..4).joinToString("") { Random.nextInt(10).toString() }

    private fun vip(members: List<Member>) = mapOf("members" to members.map { memberBean(it) })

    private fun memberBean(m: Member) = mapOf(
        "mchMemberId" to m.mchMemberId, "phone" to m.phone, "nickname" to m.nickname, "levelName" to m.levelName,
        "memberLevelType" to m.memberLevelType, "mchCode" to station.merchantCode, "password" to m.password.isNotEmpty(),
        "avatar" to "",
        "memberIntegral" to mapOf(
            "id" to "I" + m.mchMemberId, "accountBalance" to m.integral.toString(), "accountStatus" to "NORMAL",
            "accountType" to "INTEGRAL", "mchCode" to station.merchantCode, "phone" to m.phone
        ),
        "memberPlates" to m.plates.mapIndexed { i, plate ->
            mapOf("id" to "${m.mchMemberId}-P$i", "mchMemberId" to m.mchMemberId, "plateNo" to plate,
                "plateType" to "", "isCommonly" to (if (i == 0) 1 else 0), "isDeleted" to 0)
        }
    )

    /** The member's password settings: [Member.password] set, and `pass` when card payments need no password. */
    private fun config(m: Member) = mapOf(
        "mchMemberId" to m.mchMemberId, "phone" to m.phone, "name" to m.nickname, "mchCode" to station.merchantCode,
        "firstLoginMchCode" to station.merchantCode, "avatar" to "", "admin" to false, "gender" to 0,
        "licensePlateNumber" to m.plates.firstOrNull().orEmpty(), "password" to m.password.isNotEmpty(),
        "pass" to (m.noSecretLimit.signum() > 0),
        "memberLevelResponse" to mapOf("level" to m.levelName, "memberLevel" to m.levelName, "memberLevelType" to m.memberLevelType),
        "tagIds" to emptyList<String>(), "tagNames" to emptyList<String>()
    )

    /** The cards of the member the body names (by mchMemberId, else by phone) that [keep] lets through. */
    private fun cards(call: Call, keep: (Card) -> Boolean): List<Map<String, Any>> {
        val mchCode = call.string("mchCode")
        if (mchCode.isNotEmpty() && mchCode != station.merchantCode) throw ApiError(20003, "商户不一致")
        val id = call.string("mchMemberId")
        val phone = call.string("phone")
        val member = if (id.isNotEmpty()) station.member(id)
        else synchronized(station) { station.members.firstOrNull { phone.isNotEmpty() && it.phone == phone } }
            ?: throw ApiError(50001, "会员不存在")
        return synchronized(station) { member.cards.filter(keep).map { personCard(it) } }
    }

    /** A card as the app's PersonCard; `cardNoStatus` is 1 once a physical card number is bound, 5 while it is lost. */
    fun personCard(c: Card) = mapOf(
        "id" to c.id, "cardNo" to c.cardNo, "cardName" to c.cardName, "accountType" to c.accountType,
        "categorySubName" to c.categorySubName, "accountStatus" to c.status, "isGroupUse" to 0,
        "cardNoStatus" to (if (c.id in CardRoutes.of(backend).lost) 5 else if (c.cardNo.isEmpty()) 0 else 1)
    )

    companion object {
        /** Image captchas are asked for once a phone got this many SMS codes in a day. */
        const val SMS_LIMIT = 3
        private val PHONE = Regex("1\\d{10}")
        private val MD5_HEX = Regex("[0-9a-fA-F]{32}")
        private const val CARD_KEY = "EaglePosCardKey1"
        private const val CARD_IV = "EaglePosCardIv01"
        private val registry = Collections.synchronizedMap(WeakHashMap<Backend, MemberRoutes>())

        /** The member routes of a backend. */
        fun of(backend: Backend): MemberRoutes = registry[backend]!!

        /** Digits 0-9, 5 x 7 dots each, a row a string. */
        private val GLYPHS = listOf(
            "01110100011001110101110011000101110", "00100011000010000100001000010001110",
            "01110100010000100010001000100011111", "11111000100010000010000011000101110",
            "00010001100101010010111110001000010", "11111100001111000001000011000101110",
            "00110010001000011110100011000101110", "11111000010001000100010000100001000",
            "01110100011000101110100011000101110", "01110100011000101111000010001001100"
        )

        /** The captcha [text] drawn as a grey-scale PNG: dark digits on a light, speckled ground. */
        fun captchaPng(text: String): ByteArray {
            val scale = 4
            val margin = 10
            val width = margin * 2 + text.length * 5 * scale + (text.length - 1) * 2 * scale
            val height = margin * 2 + 7 * scale
            val pixels = Array(height) { ByteArray(width) { (200 + Random.nextInt(56)).toByte() } }
            text.forEachIndexed { n, ch ->
                val glyph = GLYPHS[ch - '0']
                val left = margin + n * 7 * scale
                for (row in 0 until 7) for (col in 0 until 5) if (glyph[row * 5 + col] == '1') {
                    for (y in 0 until scale) for (x in 0 until scale) {
                        pixels[margin + row * scale + y][left + col * scale + x] = Random.nextInt(60).toByte()
                    }
                }
            }
            return grayPng(pixels)
        }

        /** A grey-scale PNG of [pixels], a row of bytes a line (0 black, -1 white). */
        fun grayPng(pixels: Array<ByteArray>): ByteArray {
            val width = pixels[0].size
            val height = pixels.size
            val raw = ByteArrayOutputStream()
            DeflaterOutputStream(raw).use { z -> pixels.forEach { line -> z.write(0); z.write(line) } }
            val png = ByteArrayOutputStream()
            val out = DataOutputStream(png)
            out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
            fun chunk(type: String, data: ByteArray) {
                val typed = type.toByteArray(Charsets.US_ASCII) + data
                out.writeInt(data.size)
                out.write(typed)
                out.writeInt(CRC32().apply { update(typed) }.value.toInt())
            }
            chunk("IHDR", ByteArrayOutputStream().also { b ->
                DataOutputStream(b).apply { writeInt(width); writeInt(height); write(byteArrayOf(8, 0, 0, 0, 0)) }
            }.toByteArray())
            chunk("IDAT", raw.toByteArray())
            chunk("IEND", ByteArray(0))
            return png.toByteArray()
        }
    }
}
