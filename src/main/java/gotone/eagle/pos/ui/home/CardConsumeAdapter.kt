/*
 * Binds each DiscountListBean to a card row on a payment screen. The row shows the pay-type name,
 * the card number, the person-card label and the balance, then switches between a highlighted look
 * and a greyed look using the item's available flag. The mixPay flag is set in the constructor and
 * can be changed later; it only changes the wording of the recharge hint. The two colours are
 * looked up once and reused by every bind.
 */
package gotone.eagle.pos.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import gotone.eagle.pos.R
import gotone.eagle.pos.database.DiscountListBean
import gotone.eagle.pos.databinding.ItemCardConsumeBinding
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.ext.VisGone

class CardConsumeAdapter(var mixPay:Boolean = false)
    : BaseQuickAdapter<DiscountListBean, CardConsumeAdapter.VH>() {
    /**
     * Resolved on first use and cached for all later rows: white is used for available cards and
     * text999 for unavailable ones.
     */
    val white by lazy { ContextCompat.getColor(context, R.color.white) }
    val text999 by lazy { ContextCompat.getColor(context, R.color.text_999999) }

    class VH(parent: ViewGroup
    , val binding: ItemCardConsumeBinding = ItemCardConsumeBinding.inflate(LayoutInflater.from(parent.context),parent,false)
    ) : RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: DiscountListBean?) {
        holder.binding.run {
            // toString is called on the whole nullable chain, so a null item or a null field shows
            // the literal text "null" instead of an empty label.
            tvCardCName.text = item?.payTypeName.toString()
            tvCardType.text = item?.showCardNo.toString()
            tvCardP.text = item?.isPersonCard()
            tvCardBalance.text = item?.memberAccountAmount.toString()
            // Hint precedence: in mixed payment, an ENTERPRISE card always gets the no-mixing
            // message. Outside mixed payment, the recharge prompt appears only if the user holds
            // mp_pos_menu_card_recharge. Every other case gets the plain insufficient-balance
            // text. For example, mixPay=true with a non-enterprise card falls to the last branch
            // even when the permission is granted.
            if (mixPay && item?.memberAccountType == "ENTERPRISE") tvGoRecharge.text = "企业卡不可混合支付"
            else  if (!mixPay && UserApp.checkPermissions("mp_pos_menu_card_recharge")) tvGoRecharge.text = "余额不足，去充值"
            else tvGoRecharge.text = "余额不足"

            // The consume and recharge views get opposite flags. A null item counts as
            // unavailable, so it gets the recharge-hint side.
            tvGoConsume.VisGone(item != null && item.available)
            tvGoRecharge.VisGone(!(item != null && item.available))
            // Both branches set every text colour and the background image because view holders
            // are recycled. A branch that skipped one view would leave the previous row's style on
            // it.
            if (item != null && item.available) {
                tvCardCName.setTextColor(white)
                tvCardType.setTextColor(white)
                tvCardId.setTextColor(white)
                tvCardBalance.setTextColor(white)
                tv2.setTextColor(white)
                imageView2.setImageResource(R.drawable.img_bg_card_blue)
            }else{
                tvCardCName.setTextColor(text999)
                tvCardType.setTextColor(text999)
                tvCardId.setTextColor(text999)
                tv2.setTextColor(text999)
                tvCardBalance.setTextColor(text999)
                imageView2.setImageResource(R.drawable.shape_8radius_d4d4d4)
            }
        }
    }
}
