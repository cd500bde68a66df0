/*
 * Shows goods detail beans by handing each one to the row's data-binding layout, which maps the
 * fields itself. The adapter only inflates rows and pushes the bean in.
 */
package gotone.eagle.pos.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import gotone.eagle.pos.databinding.ItemShopImgBinding
import gotone.eagle.pos.util.bean.GoodsDetailBean

class PayShopGoodAdapter : BaseQuickAdapter<GoodsDetailBean, PayShopGoodAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: GoodsDetailBean?) {
        with(holder.binding){
            // A null item is passed straight through, so the layout's binding variable becomes
            // null.
            setData(item)
            // Applying the bindings immediately keeps a reused row from showing the previous bean
            // for a frame.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(parent: ViewGroup, val binding: ItemShopImgBinding = ItemShopImgBinding.inflate(
        LayoutInflater.from(
            parent.context
        ), parent, false
    )) : RecyclerView.ViewHolder(binding.root)
}
