/*
 * Mutable record of one discount. Every field has a default, so a no-argument instance is usable;
 * discountTypeName starts preset and customDataType starts at 0.
 */
package gotone.eagle.pos.database

class Discount {

    var discountAmount: String = ""
    var discountBizId: String = ""
    var discountDesc: String = ""
    var discountType: String = ""
    var exclusiveStatus: String = ""
    var discountTypeName: String = "优惠券"
    var promotionsDetailId: String = ""
    var promotionsId: String = ""
    var memberCouponId: String = ""
    var customDataType: Int = 0

}
