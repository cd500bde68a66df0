/*
 * Binds GoodCoupon items to rows of ItemScanCouponBinding through data binding. onBindViewHolder
 * hands each item to the binding, which fills the layout from its expressions.
 */
package gotone.eagle.pos.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter

import gotone.eagle.pos.database.GoodCoupon
import gotone.eagle.pos.databinding.ItemScanCouponBinding

class CouponWriteOffAdapter : BaseQuickAdapter<GoodCoupon, CouponWriteOffAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int, item: GoodCoupon?) {
        holder.binding.also {
            // Applying the new item at once means a recycled row never shows the previous coupon
            // for a frame.
            it.setData(item)
            it.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemScanCouponBinding = ItemScanCouponBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
