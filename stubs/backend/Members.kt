package backend

import java.math.BigDecimal

/** A stored-value card of a member: [balance] changes with payments and recharges. */
class Card(
    val id: String, var cardNo: String, val cardName: String, val accountType: String, val categorySubName: String,
    var balance: BigDecimal, var status: String
)

/** A coupon a member holds: [amount] off an order of at least [threshold]; [used] once spent. */
class Coupon(
    val couponId: String, val name: String, val type: String, val amount: BigDecimal, val threshold: BigDecimal,
    val beginDate: String, val endDate: String, var used: Boolean = false
)

/**
 * A member of the station. [password] is the MD5 hex of the card payment password ("" when none is set);
 * payments up to [noSecretLimit] need no password; [oilDiscount] is the level's discount per litre of oil.
 */
class Member(
    val mchMemberId: String, val phone: String, val nickname: String, val levelName: String,
    val memberLevelType: String, var password: String, val noSecretLimit: BigDecimal, val oilDiscount: BigDecimal,
    var integral: Int, val plates: List<String>, val cards: MutableList<Card>, val coupons: MutableList<Coupon>
)

/** Store goods sold by barcode; [stock] goes down with sales. */
class Goods(
    val goodsId: String, val salesChannelGoodsId: String, val barCode: String, val name: String, val price: BigDecimal,
    val unit: String, var stock: Int
)
