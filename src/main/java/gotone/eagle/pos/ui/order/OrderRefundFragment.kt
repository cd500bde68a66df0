/*
 * Shows the refund breakdown for one order item and lets the user confirm the refund. initData
 * reads orderId, orderGoodsId and password from the arguments set by newInstance, then asks
 * HttpViewModel for the refund bill and renders it through setData. The confirm button posts a
 * PostRefund built from those values. On success it opens OrderDetailFragment and calls
 * requestOrderDetailData, which reuses the stored orderId.
 */
package gotone.eagle.pos.ui.order

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.selnovel.liblog.AppLog
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.databinding.FragmentOrderRetundDetailBinding
import gotone.eagle.pos.ui.order.detail.OrderDetailFragment
import gotone.eagle.pos.ui.vm.HttpViewModel
import gotone.eagle.pos.util.bean.CommonItemText
import gotone.eagle.pos.util.bean.CommonRefund
import gotone.eagle.pos.util.bean.OrderStatusEnum
import gotone.eagle.pos.util.bean.PostRefund
import gotone.eagle.pos.util.ext.MD5
import gotone.eagle.pos.util.ext.singleClick

class OrderRefundFragment : BaseFragment<FragmentOrderRetundDetailBinding>() {
    val httpViewModel: HttpViewModel by activityViewModels()
    var orderId: String = ""

    override fun initData() {
        binding.include.commonTitle.text = "退款详情"
        // orderId is kept in a field because requestOrderDetailData reads it later. A missing
        // argument becomes an empty string rather than null.
        orderId = arguments?.getString("orderId", "") ?: ""
        val orderGoodsId = arguments?.getString("orderGoodsId", "") ?: ""
        // The password is kept as passed in and is hashed with MD5 only when the refund is posted.
        val password = arguments?.getString("password", "") ?: ""
        // The failure callback is empty, so a failed fetch leaves the list as it was.
        httpViewModel.findRefundBill(orderId, orderGoodsId, {
            setData(it)
        }, {

        })
        binding.clickSure.singleClick {
            val trim = binding.editText.text.toString().trim()
            // The edit text is trimmed before sending, and an empty result is still posted.
            httpViewModel.realOrderRefund(
                PostRefund(
                    MD5(password),
                    orderId,
                    trim,
                    orderGoodsId
                ), {
                    // The detail screen is started before the detail request, and both use the
                    // same orderId.
                    start(OrderDetailFragment.newInstance(orderId))
                    requestOrderDetailData()
                }, {

                }
            )
        }

        // Registers CommonItemText rows with the refund detail layout. setData fills this same
        // adapter through bindingAdapter.
        binding.recyclerRefundPreview.linear().setup {
            addType<CommonItemText> {
                R.layout.item_layout_refund_detail
            }
        }
    }

    fun requestOrderDetailData() {
        httpViewModel.getOrderDetail(orderId, {
            commonSettingViewModel.launchIo {
                val status = when (it.orderStatus) {
                    OrderStatusEnum.REFUNDED.code -> {

                    }

                    else -> {

                    }
                }
            }
        }, {
            // Only the failure path logs, tagging the message with the orderId and the error.
            AppLog.e("[语音播报打印]", "退款订单详情获取失败 orderId=${orderId} error=${it}")
        })
    }

    /**
     * Each CommonRefund yields two rows: the amount returned to its platform, then the coupon
     * discount. For example, two refunds give four rows in that order, and an empty list clears
     * the view.
     */
    private fun setData(data: List<CommonRefund>) {
        val dataMode = mutableListOf<CommonItemText>()
        data.forEach {
            val commonItem = CommonItemText()
            commonItem.text1 = "退回${it.platformName}"
            commonItem.text2 = "￥${it.amount}"
            dataMode.add(commonItem)

            val commonItem2 = CommonItemText()
            commonItem2.text1 = "退优惠券"
            commonItem2.text2 = "￥${it.couponDiscountAmount}"
            dataMode.add(commonItem2)
        }
        binding.recyclerRefundPreview.bindingAdapter.models = dataMode
    }

    companion object {
        /**
         * @param orderId 订单id
         * @param orderGoodsId 退款商品id
         */
        fun newInstance(
            orderId: String,
            orderGoodsId: String,
            password: String,
        ): OrderRefundFragment {
            // All three values go into the arguments Bundle, which initData reads back by the same
            // keys.
            val fragment = OrderRefundFragment()
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            bundle.putString("orderGoodsId", orderGoodsId)
            bundle.putString("password", password)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun layoutId(): Int = R.layout.fragment_order_retund_detail
}
