package gotone.eagle.pos.util.bean

/**
 * Every amount, count and time is a String, so sums or comparisons must parse it first, and
 * data-class equality compares text, so "10.0" and "10.00" differ. Only workCycleStatus is
 * numeric.
 */
data class ShiftDetail(
    val actualAmount: String, // 实收汇总
    val bonusPoints: String, // 奖励赠送积分
    val cardsBalance: String, // 卡券储值结余
    val cardsPaymentAmount: String, // 银行卡实收
    val cardsRechargeAmount: String, // 卡券外付充值
    val cashReceiptsAmount: String, // 现金实收
    val cngSales: String, // CNG销量
    val customCollectionAmount: String, // 自定义收款
    val discountAmount: String, // 优惠汇总
    val endTime: String, // 结束时间
    val headUserName: String, // 负责人名称
    val lngSales: String, // LNG销量
    val logoutAmount: String, // 离站挂账
    val zeroClearingAmount: String, // 抹零汇总
    val cardsRefundAmount: String, // 卡券储值退款
    val rechargeRefundAmount: String, // 卡券外付退款
    val merchantName: String, // 商户商称
    val merchantWorkCycleId: String, // 交班Id
    val oilsSales: String, // 销量汇总
    val onlinePaymentAmount: String, // 网络实收
    val orderCount: String, // 零售单个数
    val printNum: String, // 打印小票数量
    val receivableAmount: String, // 零售应收汇总
    val refundAmount: String, // 退款汇总
    val cardsZeroClearingAmount: String, // 卡券储值抹零
    val startTime: String, // 开始时间
    val unpaidAmount: String, // 零售未支付
    val workCycleCode: String, // 班次
    val workCycleStatus: Int,
    val oilsUnit: String,
    val lngUnit: String,
    val cngUnit: String
)
