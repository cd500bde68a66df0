package gotone.eagle.pos.util.bean

/**
 * All four fields are non-null, so each must be given when built.
 */
data class BuyLimitResponse(
	val buyLimit: Int, // 1 限制购买频次是否开启
	val limitCount: Int, //已限制的次数
	val limitDays: Int, //已限制的天数
	val limitDesc: String //限制的描述
)
