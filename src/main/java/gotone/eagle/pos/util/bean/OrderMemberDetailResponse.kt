/*
 * Holds an order's member details and exposes a formatted phone.
 */
package gotone.eagle.pos.util.bean

import gotone.eagle.pos.util.ext.phone

data class OrderMemberDetailResponse(
    val memberId: String,
    val memberLeveLName: String,
    val phone: String
){
    /**
     * Calls phone() on every access, and the result is not cached.
     */
    val phoneStr
        get() = phone(phone)
}
