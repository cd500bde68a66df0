/*
 * Lists ClientTypeBean entries by labelZhShort and marks a row selected when its value appears in
 * arrayCode, working the same way as FilterSelectAdapter but keyed by String.
 */
package gotone.eagle.pos.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import gotone.eagle.pos.database.ClientTypeBean
import gotone.eagle.pos.databinding.PopItemSelectBinding

class FilterSelectFromAdapter:BaseQuickAdapter<ClientTypeBean, FilterSelectFromAdapter.VH>(){
    /**
     * Selected values are owned and changed by the caller, and rows only reflect those changes
     * after the adapter is notified.
     */
    val arrayCode = arrayListOf<String>()

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: ClientTypeBean?) {
        holder.viewBinding.tvSelect.text = item?.labelZhShort
        // Membership is an equality check on the whole string, so a value must match an entry
        // exactly to count as selected.
        holder.viewBinding.tvSelect.isSelected = item?.value in arrayCode
    }

    class VH(parent: ViewGroup, val viewBinding: PopItemSelectBinding = PopItemSelectBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)):RecyclerView.ViewHolder(viewBinding.root)
}
