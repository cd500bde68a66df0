/*
 * Lists members by phone number only, setting each row's single text view directly instead of
 * through data binding.
 */
package gotone.eagle.pos.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import gotone.eagle.pos.database.MemberBean
import gotone.eagle.pos.databinding.ItemVipPhoneBinding

class PhoneListAdapter : BaseQuickAdapter<MemberBean, PhoneListAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: MemberBean?) {
        // A null item or null phone sets null text, which clears the view, so a reused row never
        // keeps the previous member's number.
        holder.binding.tvPayTypeName.text = item?.phone
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * The row is inflated without attaching, since RecyclerView attaches holder views on its own.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemVipPhoneBinding = ItemVipPhoneBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
