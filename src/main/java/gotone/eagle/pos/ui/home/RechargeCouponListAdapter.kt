/*
 * Renders recharge coupons as two row kinds chosen per item. A coupon with a non-empty timeType
 * gets the full data-bound coupon layout; any other coupon gets a text row holding only its name.
 * The init block registers both kinds and then the type selector. Each type id links a selector
 * result to the listener whose onCreate inflates the holder and whose onBind fills it.
 */
package gotone.eagle.pos.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemAdapter
import gotone.eagle.pos.databinding.ItemCouponRechargeBinding
import gotone.eagle.pos.databinding.ItemTextTextRechargeCouponBinding
import gotone.eagle.pos.util.bean.RechargeCoupon

class RechargeCouponListAdapter : BaseMultiItemAdapter<RechargeCoupon>() {


    /**
     * These are the view-type ids returned by onItemViewType. Each must match the id passed to
     * addItemType, or no listener handles that row.
     */
    companion object {
        private const val Shift_header = 0
        private const val Shift_common = 1
    }


    init {
        addItemType(
            Shift_header,
            ItemHead::class.java,
            object : OnMultiItemAdapterListener<RechargeCoupon, ItemHead> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemHead {
                    val binding = ItemCouponRechargeBinding.inflate(
                        LayoutInflater.from(context), parent, false
                    )
                    return ItemHead(binding)
                }

                override fun onBind(holder: ItemHead, position: Int, item: RechargeCoupon?) {
                    // Null items are skipped, so the recycled row keeps whatever it last showed.
                    item?.let {
                        holder.binding.setData(it)
                        holder.binding.executePendingBindings()
                    }
                }


            })
            .addItemType(
                Shift_common,
                ItemVH::class.java,
                object : OnMultiItemAdapterListener<RechargeCoupon, ItemVH> {
                    override fun onCreate(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int
                    ): ItemVH {
                        val binding = ItemTextTextRechargeCouponBinding.inflate(
                            LayoutInflater.from(context), parent, false
                        )
                        return ItemVH(binding)
                    }
                    override fun onBind(holder: ItemVH, position: Int, item: RechargeCoupon?) {
                        // Only the coupon name is shown in this row type, and a null item leaves
                        // the previous text in place.
                        item?.let {
                            holder.binding.tvRight.text = it.couponName
                        }
                    }
                })
            .onItemViewType { position, list ->

                if (list.isEmpty() || position < 0 || list[position].timeType.isEmpty()) {
                    Shift_common
                } else {
                    Shift_header
                }

            }
    }



    class ItemHead(val binding: ItemCouponRechargeBinding) : RecyclerView.ViewHolder(binding.root)


    class ItemVH(val binding: ItemTextTextRechargeCouponBinding) :
        RecyclerView.ViewHolder(binding.root)
}
