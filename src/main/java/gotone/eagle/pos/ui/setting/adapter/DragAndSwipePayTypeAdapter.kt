/*
 * Binds pay types into rows showing the payment name and a circle icon that is ticked when payOpen
 * is true. The drag-and-swipe callbacks map onto the adapter's swap and removeAt. As a result, the
 * adapter's list order follows the user's drags, and a swiped row leaves the list.
 */
package gotone.eagle.pos.ui.setting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.dragswipe.listener.DragAndSwipeDataCallback
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import gotone.eagle.pos.R
import gotone.eagle.pos.database.PayTypeBean
import gotone.eagle.pos.databinding.ItemPayTypeDragBinding

/**
 * 支付方式排序/开关：拖动 img_drag 排序（QuickDragAndSwipe 回调 dataSwap），右侧图标显示是否在收银台展示（payOpen）
 */
class DragAndSwipePayTypeAdapter : BaseQuickAdapter<PayTypeBean, DragAndSwipePayTypeAdapter.VH>(),
    DragAndSwipeDataCallback {

    /**
     * The binding is inflated through a default parameter, so each new holder gets its own row
     * layout.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemPayTypeDragBinding = ItemPayTypeDragBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : QuickViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: PayTypeBean?) {
        holder.binding.apply {
            tvPayTypeName.text = item?.paymentName
            // A null item, or a payOpen value that is not true, shows the unselected icon.
            tvSelectImg.setImageResource(
                if (item?.payOpen == true) R.drawable.iv_select_circle else R.drawable.iv_un_select_circle
            )
            // Applies the new values at once rather than on the next frame, so a reused row does
            // not briefly show stale data.
            executePendingBindings()
        }
    }

    override fun dataSwap(fromPosition: Int, toPosition: Int) {
        swap(fromPosition, toPosition)
    }

    override fun dataRemoveAt(position: Int) {
        removeAt(position)
    }
}
