/*
 * Shows CommonItemText rows in a RecyclerView, inflating each row from the order detail item
 * layout and filling it with three text fields.
 */
package gotone.eagle.pos.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter

import gotone.eagle.pos.databinding.ItemOrderDetailActivityBinding
import gotone.eagle.pos.util.bean.CommonItemText

class OrderDetailCoupletAdapter : BaseQuickAdapter<CommonItemText, OrderDetailCoupletAdapter.VH>() {
    /**
     * If no binding is passed, the holder inflates its own from the parent's context, with
     * attachToRoot false because RecyclerView adds the view itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemOrderDetailActivityBinding = ItemOrderDetailActivityBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * Each field goes through Kotlin's nullable toString, so a null item or field appears as the
     * literal text "null".
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: CommonItemText?) {
        val binding = holder.binding
        binding.tvLab1.text = item?.text1.toString()
        binding.tv2.text = item?.text2.toString()
        binding.tv3.text = item?.text3.toString()
    }
}
