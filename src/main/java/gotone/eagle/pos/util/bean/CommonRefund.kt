package gotone.eagle.pos.util.bean

//退款
data class CommonRefund(val amount: String, val couponDiscountAmount: Double,val platformName:String)
