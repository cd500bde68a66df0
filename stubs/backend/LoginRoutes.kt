package backend

import com.google.gson.JsonArray

/** The login chain and the station configuration the app loads after login. */
class LoginRoutes(private val backend: Backend) {
    private val station = backend.station

    fun register() = with(backend) {
        route("POST", "mp/login/pos") { call ->
            val (token, _) = station.login(call.string("username"), call.string("password"), call.string("deviceCode"))
            mapOf("accessToken" to token, "tokenType" to "Bearer", "expiresIn" to 43200, "isInitialPassword" to 0,
                "refreshToken" to "")
        }
        route("GET", "mp/user/info") { call -> userInfo(call.session) }
        route("GET", "push-pusher/mqtt/info") { call -> mqttInfo(call.session) }
        route("GET", "pos/config/guns") { call -> call.session; configGuns() }
        route("GET", "pos/config/order") { call -> call.session; station.seed.cashierConfig }
        route("GET", "pos/config/pay-types") { call -> call.session; station.seed.payTypes }
        route("GET", "pos/config/order-tabs") { call -> call.session; station.seed.orderTabs }
        route("GET", "pos/config/employees") { call -> call.session; station.seed.employees }
        route("GET", "pos/config/performance") { call -> call.session; station.seed.performance }
        route("GET", "pos/config/client-types") { call -> call.session; station.seed.clientTypes }
        route("GET", "pos/config/export-button") { call -> call.session; station.seed.station.get("printButton").asBoolean }
        route("GET", "pos/config/bind-guns") { call ->
            station.guns(call.session.deviceId).map { (gun, state, _) ->
                mapOf("id" to gun.shelfId, "shelfNo" to gun.shelfNo, "state" to state)
            }
        }
        route("POST", "pos/config/bind-guns") { call ->
            val session = call.session
            val deviceId = call.string("mchDeviceId").ifEmpty { session.deviceId }
            if (deviceId != session.deviceId) throw ApiError(20003, "设备不一致")
            station.bindGuns(deviceId, call.body.getAsJsonArray("shelfIdList").map { it.asString })
            "绑定成功"
        }
        route("GET", "pos/print/style") { call ->
            call.session
            val code = call.param("code")
            val style = station.seed.printStyles.firstOrNull { s -> s.getAsJsonArray("codes").any { it.asString == code } }
                ?: throw ApiError(30001, "未配置打印样式：$code")
            val couplets = style.getAsJsonArray("configValue").map { part ->
                part.asJsonObject.deepCopy().apply {
                    add("list", JsonArray().apply { remove("items").asJsonArray.forEach { add(station.seed.printItems.get(it.asString)) } })
                }
            }
            mapOf("configKey" to code, "configValue" to couplets)
        }
    }

    private fun userInfo(session: Session): Map<String, Any> {
        val account = session.account
        val seed = station.seed.station
        return mapOf(
            "id" to account.id, "username" to account.username, "name" to account.name, "admin" to account.admin,
            "merchantUserId" to account.merchantUserId, "permissions" to account.permissions,
            "deviceId" to session.deviceId, "loginMerchantCode" to station.merchantCode,
            "loginMerchantName" to seed.get("merchantName").asString, "loginMerchantType" to seed.get("merchantType").asString,
            "groupMerchantCode" to seed.get("groupMerchantCode").asString, "merchantMap" to mapOf(station.merchantCode to seed.get("merchantName").asString),
            "clientId" to "pos", "clientType" to "SAAS_MP_POS", "productClientType" to "SAAS_MP_POS", "productLine" to "SaaS",
            "systemCode" to "POS", "originSystemCode" to "POS", "email" to "", "testField" to "", "authorities" to JsonArray(),
            "enabled" to true, "accountNonExpired" to true, "accountNonLocked" to true, "credentialsNonExpired" to true
        )
    }

    private fun mqttInfo(session: Session) = mapOf(
        "username" to session.deviceId, "password" to "", "isSuperuser" to 0,
        "mqttInfo" to mapOf(
            "host" to "127.0.0.1", "port" to backend.mqttPort, "protocol" to "tcp", "pullInterval" to 5000,
            "receipt" to "pos/receipt",
            "subscribes" to listOf("pos/${station.merchantCode}", "pos/${station.merchantCode}/${session.deviceId}")
        )
    )

    private fun configGuns() = station.seed.oils.map { oil ->
        mapOf(
            "goodsSkuId" to oil.goodsSkuId, "goodsSkuName" to oil.goodsSkuName, "goodsShortName" to oil.goodsShortName,
            "goodsSkuPrice" to oil.goodsSkuPrice, "categoryId" to oil.categoryId, "categoryIds" to listOf(oil.categoryId),
            "unit" to oil.unitName, "unitName" to oil.unitName, "envLevel" to "", "envLevelName" to "",
            "standard" to "", "standardName" to "", "choose" to false,
            "shelfList" to oil.guns.map { gun ->
                mapOf(
                    "goodsSkuId" to oil.goodsSkuId, "shelfId" to gun.shelfId, "shelfName" to "${gun.shelfNo}号枪",
                    "shelfNo" to gun.shelfNo, "goodsShortName" to oil.goodsShortName, "choose" to false,
                    "goodsSkuPrice" to oil.goodsSkuPrice, "categoryId" to oil.categoryId, "unitName" to oil.unitName,
                    "categoryIds" to listOf(oil.categoryId)
                )
            }
        )
    }
}
