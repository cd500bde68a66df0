/*
 * Binds speech-style rows, each showing the style name, its content with a fixed suffix, and a
 * preview line built by SpeakEnu.demoFormatSpeak.
 */
package gotone.eagle.pos.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import gotone.eagle.pos.database.SpeakEnu
import gotone.eagle.pos.database.SpeakStyleData
import gotone.eagle.pos.databinding.ItemSpeakDemoListBinding

class SpeakListAdapter : BaseQuickAdapter<SpeakStyleData, SpeakListAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val binding: ItemSpeakDemoListBinding = ItemSpeakDemoListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: SpeakStyleData?) {
        holder.binding.apply {
            tvName.text = item?.speakStyle.toString()
            // The suffix is appended to the raw content, not to the formatted preview.
            tvContent.text = item?.speakContent + "[补充播报]"
            // A null item or null content reaches demoFormatSpeak as an empty string, and the
            // supplementary text from speakSupply follows after a single space.
            tvRight.text = "预览：" + SpeakEnu.demoFormatSpeak(item?.speakContent ?: "") + " " + item?.speakSupply
        }
    }
}
