package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.concurrent.Executors

/**
 * Stand-in for the Eagle POS backend, the other side of the app's Retrofit `ApiService`: a small HTTP server on
 * loopback. It answers in the `{code, message, success, data}` envelope (code 0 is success) from the state in
 * [Station], which starts from the seed file `backend/seed.json` and changes with what the app sends (an image
 * route answers its PNG as it is).
 * Requests other than the login carry the token the login issued (header `authorization`); an unknown or
 * replaced token gets HTTP 401 with code 1001. The MQTT settings it hands out point at [mqttPort] on loopback.
 */
class Backend(val mqttPort: Int = 1883) {
    val gson: Gson = GsonBuilder().serializeNulls().create()
    val station = Station.load(gson)
    private val routes = HashMap<String, (Call) -> Any?>()
    private var server: HttpServer? = null

    /** The base URL the app uses, with the trailing slash Retrofit needs. */
    val url: String get() = "http://127.0.0.1:${server!!.address.port}/"

    init {
        LoginRoutes(this).register()
        OrderRoutes(this).register()
        MemberRoutes(this).register()
        MixRoutes(this).register()
        PayRoutes(this).register()
        ShiftRoutes(this).register()
        SettingRoutes(this).register()
        CardRoutes(this).register()
        ScanRoutes(this).register()
        PushRoutes(this).register()
    }

    fun route(method: String, path: String, handler: (Call) -> Any?) {
        routes["$method $path"] = handler
    }

    fun start(port: Int = 0): Backend {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { exchange -> exchange.use { answer(it) } }
            executor = Executors.newCachedThreadPool()
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Answers a request: a route's value in the envelope, or a route's bytes (an image) as they are. */
    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val handler = routes["${exchange.requestMethod} $path"]
        val (status, result) = try {
            if (handler == null) throw ApiError(404, "接口不存在：$path", 404)
            val value = handler(Call(exchange, this))
            200 to (value as? ByteArray ?: envelope(0, "ok", gson.toJsonTree(value)))
        } catch (e: ApiError) {
            e.status to envelope(e.code, e.message, JsonNull.INSTANCE)
        }
        val bytes = result as? ByteArray ?: gson.toJson(result).toByteArray(StandardCharsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", if (result is ByteArray) "image/png" else "application/json;charset=UTF-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun envelope(code: Int, message: String, data: JsonElement) = JsonObject().apply {
        addProperty("code", code)
        addProperty("message", message)
        addProperty("success", code == 0)
        addProperty("timestamp", System.currentTimeMillis().toString())
        add("data", data)
    }
}

/** A failed request: [code] in the envelope, [status] as the HTTP status. */
class ApiError(val code: Int, override val message: String, val status: Int = 200) : RuntimeException(message)

/** One request: its query, JSON body and, once [session] is asked for, the logged-in session of its token. */
class Call(exchange: HttpExchange, private val backend: Backend) {
    private val token = exchange.requestHeaders.getFirst("authorization").orEmpty()
    val query: Map<String, String> = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.contains('=') }
        .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
    val bytes: ByteArray = exchange.requestBody.readBytes()
    val contentType: String = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
    val body: JsonObject by lazy { bytes.toString(StandardCharsets.UTF_8).let { if (it.isBlank()) JsonObject() else JsonParser.parseString(it).asJsonObject } }
    val sn: String = exchange.requestHeaders.getFirst("sn").orEmpty()

    val session: Session
        get() = backend.station.session(token) ?: throw ApiError(1001, "登录已失效，请重新登录", 401)

    fun param(name: String): String = query[name] ?: throw ApiError(400, "缺少参数：$name")

    fun string(name: String): String = body.get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()
}
