/*
 * Lists the payments of a mixed payment, one row per PlaceOrderDiscountResponse. Each row shows a
 * 1-based index, a status name, an action label, a continue-payment view and a status icon, all
 * derived from payStatus. The item is also handed to the data binding, and its pending expressions
 * are flushed at the end of each bind.
 */
package gotone.eagle.pos.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import gotone.eagle.pos.R
import gotone.eagle.pos.databinding.ItemMixPayBinding
import gotone.eagle.pos.util.bean.PayStatusEnum
import gotone.eagle.pos.util.bean.PlaceOrderDiscountResponse
import gotone.eagle.pos.util.ext.VisGone

class MixPayAdapter:BaseQuickAdapter<PlaceOrderDiscountResponse, MixPayAdapter.VH>(){

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent)

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: PlaceOrderDiscountResponse?
    ) {
        holder.binding.apply {
            setData(item)
            tvLeft.text = (position+1).toString()
            // A missing item or payStatus counts as code 0 here and in the less-than and UNPAID
            // checks. The SUCCESS checks compare the raw nullable value, so null never counts as
            // success.
            tvPayState.text = PayStatusEnum.getOrderStatusName(item?.payStatus?:0)
            tvItemRefund.text = if (item?.payStatus == PayStatusEnum.SUCCESS.code){
                "发起退款"
            }else if ((item?.payStatus?:0) < PayStatusEnum.SUCCESS.code){
                "取消支付"
            }else{
                ""
            }
            VisGone(tvPayGoOn, (item?.payStatus?:0) == PayStatusEnum.UNPAID.code)
            tvDrawable.setImageResource(
                if (item?.payStatus == PayStatusEnum.SUCCESS.code)  R.drawable.icon_pay_success else R.drawable.icon_mix_pay_error
            )
            // Applies the bound expressions now, so a recycled row does not keep the previous
            // item's data until the next frame.
            executePendingBindings()
        }

    }


    class VH(parent:ViewGroup, val binding:ItemMixPayBinding = ItemMixPayBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)):RecyclerView.ViewHolder(binding.root)
}
