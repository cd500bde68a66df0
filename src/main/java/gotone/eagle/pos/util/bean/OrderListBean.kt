/*
 * Holds one parcelable order row from the order list and turns its raw string and int fields into
 * display text and button flags. Most outputs branch first on orderType (integral mall or
 * recharge), then on compositePay and the status codes, which are matched against OrderStatusEnum.
 * canPrint also checks a user permission through UserApp. Every derived value is recomputed on
 * each access; nothing is cached or mutated.
 */
package gotone.eagle.pos.util.bean

import android.os.Parcelable
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.ext.phone
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only the constructor properties, so the getters below are rebuilt from them
 * after unparceling.
 */
@Parcelize
data class OrderListBean(
    /**
     * 分销预估返现金额
     */
    val cashBackAmount: String,
    val mchGoodsName: String, // 商品名称
    val mchGoodsNum: String, // 商品
    val mchName: String, // 所属商城名称
    val orderAmount: String, // 订单金额
    val orderCode: String, // 订单编号
    val orderId: String, // 订单id
    /**
     * 配送状态
     */
    val deliveryStatus: Int,
    val orderStatus: Int, // 订单状态
    val orderTime: String, // 下单时间
    val orderType: Int, // 订单类型
    /**
    * 实付金额（优惠后的应付金额）
     */
    val payAmount: String,
    /**
     * 应付金额（优惠前的单次应支付金额）
     */
    val payableAmount: String,

    /**
     * 列表项中支付显示（积分支付）
     */
    val consumeIntegral: String,
    val coverImageUrl: String, // 首个商品的图片
    val phone: String, // 购买者手机号
    val clientType: String,// "SAAS_MP_POS",
    val clientTypeName: String,// "POS机端",
    /**
     * 是否是组合支付
     */
    val compositePay: Boolean,
    val orderDiscounts: List<OrderListDiscountBean>,
    val orderGoodsDetailResponse: List<GoodsDetailBeanOrderList>
) : Parcelable {

    /**
     * An empty phone shows the fixed "unauthorized" text; any other value goes through the phone
     * extension.
     */
    val phoneFormat : String
        get() {
            return if (phone.isEmpty()){
                "未授权手机号"
            }else{
                phone(phone)
            }
        }

    // 优先使用配送状态 (状态码 0: 不显示此状态, 非0: 显示此状态)
    fun getorderStateName() : String {
        // A nonzero deliveryStatus wins over orderStatus. Both are looked up in the same
        // OrderStatusEnum, and an unknown code gives an empty string.
        return if (deliveryStatus != 0){ // 优先使用配送状态
            return OrderStatusEnum.values().find { it.code == deliveryStatus }?.desc ?: ""
        }else{
            OrderStatusEnum.values().find { it.code == orderStatus }?.desc ?: ""
        }

    }

    val orderMoneyStr:String  get() {
        return if (orderType == OrderTypeOption.INTEGRAL_MALL.typeId){
            "实付：" + consumeIntegral + "积分"
        }else{
            if (compositePay){ // 组合支付只统计支付成功的笔数
                // Only discounts with SUCCESS pay status count. One success shows the first amount
                // and "--" for the second. Two show both amounts. Zero or three or more fall
                // through to the status-based text.
                val firstPayOrder = orderDiscounts.filter { it.payStatus == PayStatusEnum.SUCCESS.code }
                if (firstPayOrder.size == 1){
                    "第一笔实付：￥" + (firstPayOrder.firstOrNull()?.payableAmount ?: "0") + "\n第二笔实付：￥--"
                }else if (firstPayOrder.size == 2){
                    "第一笔实付：￥" + (firstPayOrder.firstOrNull()?.payableAmount ?: "0") + "\n第二笔实付：￥" + firstPayOrder.getOrNull(1)?.payableAmount
                }else{
                    // FINISH or REFUNDED orders show payAmount; any other status shows
                    // orderAmount.
                    if (orderStatus == OrderStatusEnum.FINISH.code || orderStatus == OrderStatusEnum.REFUNDED.code){
                        "实付款：￥" + payAmount
                    }else{
                        "应付款：￥" + orderAmount
                    }
                }
            }else{
                if (orderStatus == OrderStatusEnum.FINISH.code || orderStatus == OrderStatusEnum.REFUNDED.code){
                    "实付款：￥" + payAmount
                }else{
                    "应付款：￥" + orderAmount
                }
            }
        }

    }


    fun canPay() : Boolean{
        // All three must hold: a composite payment, PAYING or UNPAID status, and the POS client
        // type.
        return compositePay && (orderStatus == OrderStatusEnum.PAYING.code || orderStatus == OrderStatusEnum.UNPAID.code) && clientType == ProductClientTypeEnum.SAAS_MP_POS.code
    }

    /**
     * 是否显示打印
     */
    fun canPrint() : Boolean{
        // Without the reprint permission, printing is hidden whatever the order type or status.
        if (!UserApp.checkPermissions("mp_pos_order_reprint")){
            return false
        }else{
            return if (orderType == OrderTypeOption.INTEGRAL_MALL.typeId){
                false
            }else{
                orderStatus == OrderStatusEnum.FINISH.code
            }
        }
    }



    val orderMoneyHome: String get() {
        return if (orderType == OrderTypeOption.INTEGRAL_MALL.typeId){
            // Integral-mall orders show points; all other types show payAmount.
            consumeIntegral + "积分"
        }else{
            "￥$payAmount"
        }
    }

    fun getTitle2():String {
        return if (orderType == OrderTypeOption.RECHARGE.typeId){
            // With orderAmount "100" and cashBackAmount "5", this gives "充值金额：￥100 (赠5元)".
            return if (cashBackAmount.isEmpty()){
                "充值金额：￥$orderAmount"
            }else{
                "充值金额：￥$orderAmount (赠${cashBackAmount}元)"
            }
        }else{
            // Non-recharge orders show mchGoodsNum unchanged.
            this.mchGoodsNum
        }
    }
}
