package gotone.eagle.pos.database

/**充值活动赠送项*/
data class OrderRechargeActivity(
    var text1: String = "",
    var list2: List<String> = mutableListOf()
) : CommonMultiBean
