/*
 * Shows each BindGuns entry as a text tile reading its shelfNo followed by 号, and styles the tile
 * by the entry's state. The three recognised states each get their own text color and background
 * drawable, chosen in onBindViewHolder by comparing against constants on BindGuns. VH inflates
 * ItemLoginGunFilterBinding into the parent without attaching it, and only adapterTv is written on
 * bind.
 */
package gotone.eagle.pos.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import gotone.eagle.pos.R
import gotone.eagle.pos.databinding.ItemLoginGunFilterBinding
import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.bean.BindGuns

class FilterGunAdapter: BaseQuickAdapter<BindGuns, FilterGunAdapter.VH>() {
    /**
     * Resolved from the application context on first use, then cached for the adapter's lifetime
     * and reused by every later bind.
     */
    val c3 by lazy { ContextCompat.getColor(AppUtils.context, R.color.text_222222) } //正常
    val cc by lazy { ContextCompat.getColor(AppUtils.context, R.color.color_ffcccccc) }  //不可用
    val c1 by lazy { ContextCompat.getColor(AppUtils.context, R.color.bg_13345F) }     //选定

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: BindGuns?) {
        holder.binding.adapterTv.apply {
            text = "${item?.shelfNo}号"
            val state = item?.state
            if (state == BindGuns.canSelect){      //可以选状态
                setTextColor(c3)
                setBackgroundResource(R.drawable.shape_3dp_333333)
            }else if (state == BindGuns.unUsefull) {
                setTextColor(cc)
                setBackgroundResource(R.drawable.shape_3dp_cccccc)
            }else if (state == BindGuns.hasSelect){
                // Inside apply, context refers to the TextView's own context, so white is looked
                // up on every bind instead of being cached like the colors above.
                setTextColor(ContextCompat.getColor(context, R.color.white))
                setBackgroundResource(R.drawable.shape_3dp_13345f)
            }
        }
    }

    class VH(parent: ViewGroup, val binding: ItemLoginGunFilterBinding = ItemLoginGunFilterBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(binding.root)
}
