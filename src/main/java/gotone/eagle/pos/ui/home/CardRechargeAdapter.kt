/*
 * Binds PersonCard items to recharge-list rows through data binding. It also sets a label that
 * says whether the card works across the group or only at a single station.
 */
package gotone.eagle.pos.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import gotone.eagle.pos.database.PersonCard
import gotone.eagle.pos.databinding.ItemCardRechargeBinding

class CardRechargeAdapter : BaseQuickAdapter<PersonCard, CardRechargeAdapter.VH>() {
    class VH(parent: ViewGroup
            , val binding: ItemCardRechargeBinding = ItemCardRechargeBinding.inflate(LayoutInflater.from(parent.context),parent,false)
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: PersonCard?) {
        // The item goes into the binding variable. executePendingBindings then applies it at once,
        // so a recycled row does not briefly keep the previous card's values.
        holder.binding.data = item
        // Only isGroupUse == 1 gives the cross-site label. A null item, 0 or any other value gives
        // the single-station text.
        holder.binding.textView38.text = if(item!=null && item.isGroupUse==1 )"支持集团内跨站" else "单站卡"
        holder.binding.executePendingBindings();
    }
}
