package gotone.eagle.pos.database

import gotone.eagle.pos.util.UserApp

//创建可用优惠券及优惠金额实体类
data class PostDiscountBean(
    val couponIds: List<String>,//选择的优惠券
    val energyCategoryId: String,//能源类目ID
    val energyGoodsId: String,//能源商品id
    val mchMemberId: String,//会员账号Id
    val memberAccountId: String,//会员账号Id
    val orderAmount: String,//订单金额
    val payType: String,//支付方式
    val price: String,//单价
    val quantity: String,//购买数量
    val useCoupon: Boolean,//是否选择优惠券
    val storeGoodsInfos: List<StoreGoodsInfo>,//便利店商品信息
    val paidAmount: String = "0",
    val payAmount: String = "0",//储值金额
    val fullPay: Boolean = false,
    val compositePay: Boolean = false,//是否组合支付
    val loginMchCode: String = UserApp.merchantId,//登录的商户id
    val loginMchType: String = UserApp.merchantType//登录用戶的商户类型
)
