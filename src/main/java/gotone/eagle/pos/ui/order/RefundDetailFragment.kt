/*
 * Shows one refund's details. It reads the order id from the arguments, fetches the refund detail
 * each time the fragment becomes visible, and fills in the title, the status label and two lists.
 * The top list has one row per refund channel, plus a coupon row when one applies. The bottom list
 * shows refund orders, each with a nested goods list that ends in a dash line and a button that
 * copies the refund code. setViewData assigns models to adapters created by setup in initView, so
 * it needs initView to have run first.
 */
package gotone.eagle.pos.ui.order

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup

import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseHttpFragment
import gotone.eagle.pos.database.DashLine
import gotone.eagle.pos.database.OrderTop
import gotone.eagle.pos.database.RefundDetailBean
import gotone.eagle.pos.database.RefundOrder
import gotone.eagle.pos.databinding.FragmentRefundDetailBinding
import gotone.eagle.pos.util.CopyUtils
import gotone.eagle.pos.util.PriceUtils
import gotone.eagle.pos.util.bean.CommonItemText
import gotone.eagle.pos.util.bean.OrderStatusEnum
import gotone.eagle.pos.util.bean.OrderTypeOption

class RefundDetailFragment : BaseHttpFragment<FragmentRefundDetailBinding>() {

    companion object {
        fun newInstance(orderId: String): RefundDetailFragment {
            val fragment = RefundDetailFragment()
            // The "id" key must match the key initView reads back.
            fragment.arguments = Bundle().apply { putString("id", orderId) }
            return fragment
        }
    }

    var orderId: String = ""

    override fun initView() {

        // Falls back to an empty id when there are no arguments or no "id" key.
        orderId = arguments?.getString("id", "") ?: ""
        binding.include.commonTitle.text = "退款详情"

        binding.recyclerRefundTop.linear().setup {

            addType<CommonItemText>(R.layout.item_layout_refund_detail)

        }

        binding.recyclerRefundBottom.linear().setup {
            addType<RefundOrder>(R.layout.item_layout_refund_detail_bottom)

            // onCreate runs once per view holder, so the nested adapter is built once and then
            // reused by each onBind.
            onCreate {
                val recycler = findView<RecyclerView>(R.id.recycler_goods)

                recycler.linear().setup {
                    addType<OrderTop>(R.layout.multi_item_order_detail_top)
                    addType<DashLine>(R.layout.item_dash_view)
                }
            }
            onBind {
                val recycler = findView<RecyclerView>(R.id.recycler_goods)
                val modelList = java.util.ArrayList<OrderTop>()
                // If the bound item is not a RefundOrder, the goods list stays empty but still
                // gets the dash line and the copy listener.
                val data = _data as? RefundOrder

                data?.refundOrderGoods?.forEach {

                    // This checks the whole refund detail's orderType, not the row's. For recharge
                    // orders, every goods row shows the card number and the refund order's total
                    // amount instead of the per-goods price.
                    if (binding.data?.orderType == OrderTypeOption.RECHARGE.typeId) {
                        val orderTop = OrderTop()
                        orderTop.apply {
                            img = it.goodUrl ?: ""
                            imgError = R.drawable.iv_header_order
                            textTop = "卡号：" + it.accountCode
                            textBottom = it.mchGoodsName
                            textEnd = "¥${data?.refundOrderAmount}"
                        }
                        modelList.add(orderTop)
                    } else {
                        val orderTop = OrderTop()
                        orderTop.img = it.goodUrl ?: ""
                        orderTop.imgError = R.drawable.iv_header_order
                        orderTop.textTop = it.mchGoodsName
                        orderTop.textBottom =
                            PriceUtils.formatPrice(it.quantity) + it.unit + " * " + it.actualPrice + "元/" + it.unit
                        orderTop.textEnd = "¥" + it.goodsAmount
                        modelList.add(orderTop)
                    }
                }
                recycler.models = modelList

                // The dash line is added after the goods models replace the list, so it always
                // comes last.
                recycler.addModels(arrayListOf(DashLine()))

                findView<View>(R.id.click_refund_copy).setOnClickListener {
                    CopyUtils.copy(
                        requireContext(),
                        data?.refundOrderCode
                    )
                }
            }
        }

    }

    private fun requestData() {
        httpViewModel.getRefundDetail(orderId, { setViewData(it) }, RefundDetailFragmentRequestDataClosure2)
    }

    private fun setViewData(item: RefundDetailBean) {
        item.let {
            binding.data = it
            // If no OrderStatusEnum code matches refundStatus, the label is set to null and shows
            // blank.
            binding.tvOrderState.text = OrderStatusEnum.values().firstOrNull { statusEnum ->
                it.refundStatus == statusEnum.code
            }?.desc

            val listTag = java.util.ArrayList<CommonItemText>()
            item.list?.forEach {
                val commonText1 = CommonItemText()
                commonText1.text1 = "退回[${it.payChannelName}]"
                commonText1.text2 = "￥" + it.refundAmount
                listTag.add(commonText1)
                // The coupon row is added only when couponDesc is non-empty, placed right after
                // its channel row.
                if (!it.couponDesc.isNullOrEmpty()) {
                    val commonText2 = CommonItemText()
                    commonText2.text1 = "退优惠券[${it.couponDesc}]"
                    commonText2.text2 = "￥" + it.couponAmount
                    listTag.add(commonText2)
                }
            }
            binding.recyclerRefundTop.bindingAdapter.models = listTag

            binding.recyclerRefundBottom.bindingAdapter.models = it.refundOrders

            // Applies the pending data-binding expressions now instead of on the next frame.
            binding.executePendingBindings()
        }

    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Reloads every time the fragment becomes visible, so returning to it shows current refund
        // data.
        requestData()
    }

    override fun layoutId() = R.layout.fragment_refund_detail
}
