/*
 * Lists order-side goods detail beans in a text-style row, with the item layout's data binding
 * doing all the field mapping. The adapter just inflates rows and sets the bean.
 */
package gotone.eagle.pos.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import gotone.eagle.pos.databinding.ItemShopImgTextBinding
import gotone.eagle.pos.util.bean.GoodsDetailBeanOrderList

class PayShopGoodTextAdapter :
    BaseQuickAdapter<GoodsDetailBeanOrderList, PayShopGoodTextAdapter.VH>() {


    override fun onBindViewHolder(holder: VH, position: Int, item: GoodsDetailBeanOrderList?) {
        with(holder.binding) {
            // The nullable item goes straight to the binding, and executePendingBindings applies
            // it before the row is drawn.
            setData(item)
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * The row is inflated without attaching to the parent because RecyclerView adds holder views
     * itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemShopImgTextBinding = ItemShopImgTextBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) :
        RecyclerView.ViewHolder(binding.root)
}
