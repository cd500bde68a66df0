/*
 * Applies a fetched order detail to the mixed-payment screen. On the first load only, it seeds the
 * view model with the order total and the ordered goods as a ShelfItemGun, and it logs the member
 * in when a phone is present. Every call then redraws the paid-amount and discount texts, the
 * payment list and the refresh and pay buttons. Last, it leaves the activity when the order is
 * finished or cancelled.
 */
package gotone.eagle.pos.ui.cashier.mix

import gotone.eagle.pos.R
import gotone.eagle.pos.ui.cashier.pay.PaySuccessActivity
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.SpanUtils
import gotone.eagle.pos.util.bean.OrderDetailBean
import gotone.eagle.pos.util.bean.OrderStatusEnum
import gotone.eagle.pos.util.bean.PayStatusEnum
import gotone.eagle.pos.util.bean.ShelfItemGun
import gotone.eagle.pos.util.ext.VisGone
import gotone.eagle.pos.util.ext.singleClick
import androidx.core.content.ContextCompat

class MixPayFragmentRefreshPayList1(private val isFirst: Boolean, val fragment: MixPayFragment) :
    (OrderDetailBean) -> Unit {
    override fun invoke(it: OrderDetailBean) {
        // isFirst limits the seeding to one call, so later refreshes neither reset these values
        // nor repeat the member login.
        if (isFirst) {
            fragment.mViewModel.totalOrderAmount.value = it.orderAmount
            val ordersDetailResponseBean = it.orderGoodsDetailResponse
            if(ordersDetailResponseBean!=null){
                // Null goods fields become empty strings, so the ShelfItemGun is always built from
                // non-null values.
                fragment.mViewModel.mutableLiveGun.value = ShelfItemGun(
                    ordersDetailResponseBean.mchGoodsId ?: "", ordersDetailResponseBean.shelfId
                        ?: "", ordersDetailResponseBean.mchGoodsName ?: "",
                    ordersDetailResponseBean.shelfNo ?: "",
                    ordersDetailResponseBean.mchGoodsName ?: "",
                    true, ordersDetailResponseBean.price ?: "",
                    ordersDetailResponseBean.goodsCategoryId ?: "",
                    ordersDetailResponseBean.unit ?: "", listOf("categoryIds")
                )
            }
            val memberDetailResponseBean = it.orderMemberDetailResponse
            val phone = memberDetailResponseBean?.phone ?: ""
            // A missing member or an empty phone skips the login.
            if (phone.isNotEmpty()) {
                fragment.mViewModel.vipLoginByPhone("LOGIN", phone)
            }
        }

        val span = SpanUtils(fragment.requireContext())
            .append("已实付金额：")
            .setForegroundColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.color_ff333333
                )
            )
            .append("￥" + it.hasRealPaidAmountStr)
            .setForegroundColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.c_f02017
                )
            )
            .create()
        fragment.binding.tvCashShouldPay.text = span

        // The discount comes from the view model's mixPayDetailBean, not from the order detail
        // passed in.
        fragment.binding.hasDiscount.text =
            "已优惠：" + fragment.mViewModel.mixPayDetailBean?.discountAmount + "元"

        // Only entries whose payStatus equals the FAIL code are dropped from the list.
        fragment.mixPayAdapter.submitList(it.placeOrderDiscountResponse.filter {
            it.payStatus != PayStatusEnum.FAIL.code
        })
        // The argument is false only for an empty discount list; a null list yields true.
        fragment.binding.btnRefreshOrder.VisGone(
            !(it.placeOrderDiscountResponse?.isEmpty() ?: false)
        )
        // The click handler is set again on every call and reloads the list through the fragment.
        fragment.binding.btnRefreshOrder.singleClick {
            fragment.refreshPayList()
        }
        // Mixed payment stays disabled while any payment is still unpaid or in progress
        fragment.binding.btnMixPay.isEnabled =
            !(it.placeOrderDiscountResponse?.any {
                it.payStatus == PayStatusEnum.UNPAID.code || it.payStatus == PayStatusEnum.PAYING.code
            } ?: false)
        // A finished order opens the success screen with its orderId and closes this activity; a
        // cancelled one shows a toast and closes it; any other status stays here.
        if (it.orderStatus == OrderStatusEnum.FINISH.code) {
            val activity = fragment.requireActivity()
            PaySuccessActivity.startAc(activity, it.orderId)
            activity.finish()
        } else if (it.orderStatus == OrderStatusEnum.CANCEL.code) {
            ToastUtil.showToast("订单已取消，请重新发起支付")
            fragment.requireActivity().finish()
        }
    }
}
