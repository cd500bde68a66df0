/*
 * Renders coupons for payment, greying every text and changing labels when available is false, and
 * ticking rows whose coupon id matches one in the adapter's own selection list. Selection and
 * available are read only during binding, so after changing either one the caller must notify the
 * adapter to refresh the rows.
 */
package gotone.eagle.pos.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter

import gotone.eagle.pos.R
import gotone.eagle.pos.database.CouponBean
import gotone.eagle.pos.databinding.ItemCouponPayBinding
import gotone.eagle.pos.util.DateTime
import gotone.eagle.pos.util.TimeHelp
import gotone.eagle.pos.util.ext.VisGone

class CouponAdapter(var available: Boolean) : BaseQuickAdapter<CouponBean, CouponAdapter.VH>() {
    /**
     * Selected coupons owned by the adapter; the list object never changes, only its contents.
     */
    private val chooseData = arrayListOf<CouponBean>()

    override fun onBindViewHolder(holder: VH, position: Int, item: CouponBean?) {
        // A null item skips binding entirely, leaving the recycled row's previous content.
        item?.let {
            val binding = holder.binding
            binding.executePendingBindings()
            binding.imgArrow.setImageResource(if (item.isExpand) R.drawable.ic_arrow_down else R.drawable.iv_arrow_right)
            // Each bind scans the selection by getAbsCouponId, so an equal-id copy counts as
            // selected. INVISIBLE rather than GONE keeps the tick's space, so rows don't shift.
            val find = chooseData.any { it1 -> it1.getAbsCouponId() == item.getAbsCouponId() }
            binding.imgSelect.visibility = if (find) View.VISIBLE else View.INVISIBLE
            binding.tvRule.isVisible = item.isExpand
            binding.tvCouponName.text = item.couponName
            // Strips ".00", so "20.00" shows as "20" while "9.50" stays as it is; a null
            // denomination gives null text.
            binding.tvCouponMoney.text = item.couponDenomination?.replace(".00", "")
            binding.tvUnit.text = item.couponUnit
            // tvRmb goes through VisGone with false only when the unit is 折, and with true for any
            // other unit.
            binding.tvRmb.VisGone(item.couponUnit != "折")
            binding.tvRule.text = item.couponDesc
            binding.tvType.text = item.thresholdDesc
            // show the expiry mark when less than 7 days remain
            binding.imgOverTime.visibility =
                if ((TimeHelp.date_yymmdd2Ms(item.endDate) - System.currentTimeMillis() >= 604800000L)) View.GONE else View.VISIBLE
            binding.textView28.text = if (available) "使用规则" else "本单不可用原因"
            // All eight text views take the same colour: color_ff333333 when available and
            // text_999999 otherwise. tvRule writes the test negated but picks the same way.
            binding.tvCouponName.setTextColor(
                ContextCompat.getColor(
                    context, if (available) R.color.color_ff333333 else R.color.text_999999
                )
            )
            binding.tvRmb.setTextColor(
                ContextCompat.getColor(
                    context, if (available) R.color.color_ff333333 else R.color.text_999999
                )
            )
            binding.tvCouponMoney.setTextColor(
                ContextCompat.getColor(
                    context, if (available) R.color.color_ff333333 else R.color.text_999999
                )
            )
            binding.tvUnit.setTextColor(
                ContextCompat.getColor(
                    context, if (available) R.color.color_ff333333 else R.color.text_999999
                )
            )
            binding.tvOverTime.setTextColor(
                ContextCompat.getColor(
                    context, if (available) R.color.color_ff333333 else R.color.text_999999
                )
            )
            binding.tvType.setTextColor(
                ContextCompat.getColor(
                    context, if (available) R.color.color_ff333333 else R.color.text_999999
                )
            )
            binding.textView28.setTextColor(
                ContextCompat.getColor(
                    context, if (available) R.color.color_ff333333 else R.color.text_999999
                )
            )
            binding.tvRule.setTextColor(
                ContextCompat.getColor(
                    context, if (!available) R.color.text_999999 else R.color.color_ff333333
                )
            )
            // Available coupons always show the end date. Unavailable ones show the begin date
            // when DateTime.compareCoupon(beginDate) is true, and the end date otherwise.
            if (available) {
                binding.tvOverTime.text = "有效期至 ${item.endDate}"
            } else {
                if (DateTime.compareCoupon(item.beginDate)) binding.tvOverTime.text =
                    "生效日期 ${item.beginDate}"
                else binding.tvOverTime.text = "有效期至 ${item.endDate}"
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemCouponPayBinding = ItemCouponPayBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)


    /**
     * Returns the live list, not a copy, so any change made by the caller alters what rows show as
     * selected on the next bind.
     */
    fun getSelectData(): ArrayList<CouponBean> {
        return chooseData
    }

    /**
     * Clears and then copies, so later changes to data do not reach the adapter's selection.
     */
    fun setSelectData(data: ArrayList<CouponBean>) {
        chooseData.clear()
        chooseData.addAll(data)
    }
}
