/*
 * Shows the shift list with two row kinds. The first row uses a header layout showing the shift
 * code, start time, receivable, discount and actual amounts and order count. Every later row shows
 * a shift with its end time and the person handing over. Both kinds read the same ShiftCurrentBean
 * fields for shift code and start time. The type chooser set up in init decides by position alone,
 * so the caller must place the header's shift first in the submitted list.
 */
package gotone.eagle.pos.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemAdapter
import gotone.eagle.pos.databinding.ItemShiftListBinding
import gotone.eagle.pos.databinding.SingleHeaderShiftBinding
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.bean.ShiftCurrentBean
import gotone.eagle.pos.util.ext.VisGone

class ShiftAdapter : BaseMultiItemAdapter<ShiftCurrentBean>() {

    /**
     * View-type keys passed to addItemType and returned from onItemViewType; they must stay
     * distinct.
     */
    companion object {
        private const val Shift_header = 0
        private const val Shift_common = 1
    }

    class ItemHead(val binding: SingleHeaderShiftBinding) : RecyclerView.ViewHolder(binding.root)
    class ItemVH(val binding: ItemShiftListBinding) : RecyclerView.ViewHolder(binding.root)

    init {


        /**
         * Read once when the adapter is built, so a later change to the setting only shows after a
         * new adapter is created.
         */
        val isShowPrintBtn = UserApp.getIsShowPrintBtn()
        addItemType(Shift_header, ItemHead::class.java, object : OnMultiItemAdapterListener<ShiftCurrentBean, ItemHead> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemHead {
                return ItemHead(
                    SingleHeaderShiftBinding.inflate(
                        LayoutInflater.from(context),
                        parent, false
                    )
                )
            }

            override fun onBind(holder: ItemHead, position: Int, item: ShiftCurrentBean?) {
                // A null item binds nothing, so a recycled holder keeps its previous text.
                if (item != null) {
                    holder.binding.apply {
                        textView25.text = "班次：" + item.workCycleCode
                        textView27.text = "开班时间：" + item.startTime
                        tvShouldCash.text = "应收金额：" + item.receivableAmount + "元"
                        tvCouponMoney.text = "优惠金额：" + item.discountAmount + "元"
                        tvRealMoney.text = "实收金额：" + item.actualAmount + "元"
                        tvOrderCount.text = "订单笔数：" + item.orderCount + "笔"
                    }
                }
            }

        })
            .addItemType(Shift_common, ItemVH::class.java, object : OnMultiItemAdapterListener<ShiftCurrentBean, ItemVH> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
                    return ItemVH(
                        ItemShiftListBinding.inflate(LayoutInflater.from(context), parent, false)
                    )
                }

                override fun onBind(holder: ItemVH, position: Int, item: ShiftCurrentBean?) {
                    if (item != null) {
                        holder.binding.apply {
                            textView25.text = "班次：" + item.workCycleCode
                            textView27.text = "开班时间：" + item.startTime
                            textView28.text = "交班时间：" + item.endTime
                            textView26.text = "交班人：" + item.headUserName
                            // Print-button visibility follows the flag captured in init, the same
                            // for every row.
                            clickPrint.VisGone(isShowPrintBtn)
                        }
                    }
                }
            })
            .onItemViewType { titlePosition, list ->
                if (list.isNotEmpty() && titlePosition >= 0) {
                    // Position 0 is the header and every other position is a common row; for three
                    // items, positions 0, 1 and 2 give header, common and common. An empty list or
                    // a negative position also yields the header type.
                    if (titlePosition == 0) {
                        Shift_header
                    } else {
                        Shift_common
                    }
                } else {
                    Shift_header
                }
            }
    }
}
