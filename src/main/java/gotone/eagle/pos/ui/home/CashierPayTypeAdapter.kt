/*
 * Lists payment types, with each row showing the payment's display name and an icon. The icon is
 * looked up from the payment code by the image loader, so rows depend only on those two fields of
 * each item.
 */
package gotone.eagle.pos.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import gotone.eagle.pos.database.PayTypeBean
import gotone.eagle.pos.databinding.ItemCashierPayTypeBinding
import gotone.eagle.pos.util.imgload.ImgResLoad

class CashierPayTypeAdapter :
    BaseQuickAdapter<PayTypeBean, CashierPayTypeAdapter.VH>() {

    class VH(parent: ViewGroup, val binding: ItemCashierPayTypeBinding = ItemCashierPayTypeBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: PayTypeBean?) {
        holder.binding.apply {
            payTypeName.text = item?.paymentName
            // The icon follows the payment code rather than the name, so two entries with the same
            // code show the same image.
            ImgResLoad.loadImgRes(img, item?.paymentCode)
        }
    }
}
