/*
 * Binds a list of payment-type rows. Each row shows the item's payment name and an icon chosen by
 * its payment code. The adapter does not track selection itself and only reads the choose flag on
 * each PayTypeBean, so whatever toggles that flag must refresh the row for the new colours to
 * appear.
 */
package gotone.eagle.pos.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import gotone.eagle.pos.R
import gotone.eagle.pos.database.PayTypeBean
import gotone.eagle.pos.databinding.ItemRechargePayTypeBinding
import gotone.eagle.pos.util.imgload.ImgResLoad

class RechargePayTypeAdapter : BaseQuickAdapter<PayTypeBean, RechargePayTypeAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val binding: ItemRechargePayTypeBinding = ItemRechargePayTypeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: PayTypeBean?) {
        holder.binding.payTypeName.text = item?.paymentName
        ImgResLoad.loadImgRes(holder.binding.img, item?.paymentCode)

        // A null item or a null choose flag counts as unselected, so the row falls back to the
        // white background with dark text.
        val choose = item?.choose == true
        holder.binding.layoutPayType.setBackgroundResource(
            if (choose) R.drawable.shape_5dp_13345f else R.drawable.shape_5dp_white
        )
        holder.binding.payTypeName.setTextColor(
            ContextCompat.getColor(
                context,
                if (choose) R.color.white else R.color.text_13345F
            )
        )

    }
}
