/*
 * Uses the same data-bound row pattern as the recharge list, but for CardTempList items. Each row
 * also has an action view whose visibility follows the item's hasOpenCard result.
 */
package gotone.eagle.pos.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import gotone.eagle.pos.database.CardTempList
import gotone.eagle.pos.databinding.ItemCardTempBinding
import gotone.eagle.pos.util.ext.VisGone

class CardTempAdapter : BaseQuickAdapter<CardTempList, CardTempAdapter.VH>() {
    class VH(parent: ViewGroup
            , val binding: ItemCardTempBinding = ItemCardTempBinding.inflate(LayoutInflater.from(parent.context),parent,false)
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    var showRecharge = false

    override fun onBindViewHolder(holder: VH, position: Int, item: CardTempList?) {
        holder.binding.data = item
        // As in the recharge list, only isGroupUse == 1 picks the cross-site text; null and every
        // other value fall back to the single-station label.
        holder.binding.textView38.text = if(item!=null && item.isGroupUse==1 )"支持集团内跨站" else "单站卡"
        // The flag is true only when the item is non-null and hasOpenCard returns true, so a null
        // item always gets false.
        holder.binding.click1.VisGone(item!=null && item.hasOpenCard())
        holder.binding.executePendingBindings()
    }
}
