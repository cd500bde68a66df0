/*
 * Shows ShelfItemGun entries as toggle buttons. A tap flips the tapped item's choose flag and
 * rebinds only that row. Binding then draws a filled or an outlined style from the flag. The
 * selection is stored on the items themselves, so several items can be chosen at once and callers
 * read the choices back from the adapter's data.
 */
package gotone.eagle.pos.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import gotone.eagle.pos.R
import gotone.eagle.pos.databinding.ItemCommonHeight45Binding
import gotone.eagle.pos.util.bean.ShelfItemGun

class CashierGunSelectAdapter : BaseQuickAdapter<ShelfItemGun, CashierGunSelectAdapter.VH>() {
    class VH(parent: ViewGroup
    , val binding: ItemCommonHeight45Binding = ItemCommonHeight45Binding.inflate(LayoutInflater.from(parent.context),parent,false)
    ) : RecyclerView.ViewHolder(binding.root)

    init {
        /**
         * Registered in init, so toggling works without any setup by the caller. If getItem yields
         * null, nothing is toggled but the row is still refreshed.
         */
        setOnItemClickListener { _, _, i ->
            getItem(i)?.let {
                it.choose  = !it.choose
            }
            notifyItemChanged(i)
        }
    }


    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: ShelfItemGun?) {
        holder.binding.run {
            tvName.text = item?.shelfName.toString()
            // The background and the text colour both follow choose. A null item is drawn as
            // unselected: outlined background with the dark text colour.
            tvName.setBackgroundResource( if(item!=null && item.choose)R.drawable.shape_5dp_13345f else R.drawable.shape_5radius_1stroke_13345f)
            tvName.setTextColor(ContextCompat.getColor(context, if(item!=null && item.choose)R.color.white else R.color.text_13345F))
        }
    }
}
