/*
 * Shows a mixed-payment discount breakdown using two row layouts over one list of Discount. Rows
 * whose customDataType is 0 use ItemTextTextDiscountBinding to show type name, description and
 * amount. Every other row uses ItemCommonTextRightBinding and shows only the description. The init
 * block registers both layouts under private view-type ids, then supplies the selector that picks
 * between them for each position.
 */
package gotone.eagle.pos.ui.home

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemAdapter
import gotone.eagle.pos.database.Discount
import gotone.eagle.pos.databinding.ItemCommonTextRightBinding
import gotone.eagle.pos.databinding.ItemTextTextDiscountBinding

class MixPayDiscountDecAdapter:BaseMultiItemAdapter<Discount>() {

    init {
        // Registered under MixPay_discount, so this layout is used only when the selector at the
        // end of init returns that id.
        addItemType(MixPay_discount, ItemHead::class.java, object : OnMultiItemAdapterListener<Discount, ItemHead> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemHead {
                    val binding = ItemTextTextDiscountBinding.inflate(
                        LayoutInflater.from(context), parent, false
                    )
                    return ItemHead(binding)
                }

                @SuppressLint("SetTextI18n")
                override fun onBind(holder: ItemHead, position: Int, item: Discount?) {
                    item?.apply {
                        holder.binding.apply {
                            // Templates convert each field to text, so discountAmount need not
                            // already be a string.
                            tvLab1.text = "$discountTypeName"
                            tv2.text = "$discountDesc"
                            tv3.text = "${discountAmount}"
                        }
                    }
                }

            })
        addItemType(MixPay_text, ItemVH::class.java,object : OnMultiItemAdapterListener<Discount, ItemVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
                val binding = ItemCommonTextRightBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                return ItemVH(binding)
            }

            override fun onBind(holder: ItemVH, position: Int, item: Discount?) {
                item?.apply {
                    holder.binding.tvShiftName.text = discountDesc

                }
            }

        })
        // getOrNull stops an out-of-range position from throwing. That case, a null customDataType
        // and any value other than 0 all fall through to MixPay_text.
        onItemViewType { position, list ->
            if (list.getOrNull(position)?.customDataType == 0) MixPay_discount else MixPay_text
        }
    }

    companion object{
        /**
         * These view-type ids are passed to addItemType; they only need to differ from each other
         * and match what onItemViewType returns.
         */
        private const val MixPay_discount = 0
        private const val MixPay_text = 1
    }

    class ItemHead(val binding: ItemTextTextDiscountBinding): RecyclerView.ViewHolder(binding.root)


    class ItemVH(val binding: ItemCommonTextRightBinding):RecyclerView.ViewHolder(binding.root)
}
