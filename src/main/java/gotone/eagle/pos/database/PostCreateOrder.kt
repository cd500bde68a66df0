package gotone.eagle.pos.database

//创建油品订单数据实体
data class PostCreateOrder(
    val discountAmount: String,//优惠金额
    val discounts: List<Discount>,//选择的优惠券
    val records: EnergyGoods?,//能源商品信息
    val mchCode: String,//商户ID
    val mchMemberId: String,//会员账号Id
    val payInfo: PayInfo,//订单支付信息
    val useCoupon: Boolean = false,//是否选择优惠券
    val mchUserId: String,//员工ID
    val mchUserName: String,//员工名称
    val orderId: String = "",//商家订单号
    val orderFinanceId: String = "",//用户支付流水号
    val compositePay: Boolean = false,//是否组合支付
    val storeGoodsInfos: List<StoreGoodsInfo> = arrayListOf(),//便利店商品信息
    val isMerge: Boolean = false,//组合支付中的一笔
    val transactionId: String = "",//组合支付的订单号
    val isApportion: Boolean = false//优惠是否分摊
)
