package gotone.eagle.pos.database

/**
 * 订单统计部分
 */
data class OrderBottom(
    var text1: String? = "",
    var text2: String? = "",
    var text3: String? = "",
    var text4: String? = ""
) : CommonMultiBean
