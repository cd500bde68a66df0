/*
 * Displays plain strings as outlined buttons in the shared select-item layout. Unlike the gun
 * selector, it keeps no selection state and gives every row the same styling.
 */
package gotone.eagle.pos.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import gotone.eagle.pos.R
import gotone.eagle.pos.databinding.ItemCommonSelectBinding

class CashierMoneyBtnAdapter : BaseQuickAdapter<String, CashierMoneyBtnAdapter.VH>() {
    class VH(parent: ViewGroup
    , val binding: ItemCommonSelectBinding = ItemCommonSelectBinding.inflate(LayoutInflater.from(parent.context),parent,false)
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        holder.binding.run {
            // toString is called on the nullable string, so a null item renders as the text
            // "null".
            tvName.text = item.toString()
            // The background and colour are set again on every bind, so every row looks identical
            // whatever style its recycled view had before.
            tvName.setBackgroundResource( R.drawable.shape_5radius_1stroke_13345f)
            tvName.setTextColor(ContextCompat.getColor(context, R.color.text_13345F))
        }
    }
}
