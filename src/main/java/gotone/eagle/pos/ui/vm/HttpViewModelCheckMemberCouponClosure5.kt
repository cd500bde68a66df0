/*
 * Success callback for the coupon check that passes the returned ScanCoupon straight to the
 * supplied handler.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.database.ScanCoupon

internal class HttpViewModelCheckMemberCouponClosure5(private val success: (data: ScanCoupon) -> Unit) :
    (ScanCoupon) -> Unit {
    override fun invoke(it: ScanCoupon) {
        success(it)
    }
}
