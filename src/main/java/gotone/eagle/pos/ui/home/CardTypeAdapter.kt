/*
 * Renders PersonCard rows for card management. The constructor's type chooses the caption of the
 * single action button and decides whether textView40 is shown. Fields are set by hand rather than
 * through a binding variable, and each bind rewrites every field, so recycled rows carry nothing
 * over.
 */
package gotone.eagle.pos.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import gotone.eagle.pos.database.PersonCard
import gotone.eagle.pos.databinding.ItemCardTypeBinding
import gotone.eagle.pos.util.ext.VisGone

/**
 * type 0, 2, 3 and 4 each have their own caption. Type 1 and any other value fall to the else
 * branch.
 */
class CardTypeAdapter(var type:Int = 0) : BaseQuickAdapter<PersonCard, CardTypeAdapter.VH>() {
    class VH(parent: ViewGroup
            , val binding: ItemCardTypeBinding = ItemCardTypeBinding.inflate(LayoutInflater.from(parent.context),parent,false)
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: PersonCard?) {
        holder.binding.run {
            textView12.text = item?.cardName.toString()
            textView23.text = item?.categorySubName.toString()
            textView38.text = if(item!=null && item.isGroupUse==1 )"支持集团内跨站" else "单站卡"
            // Cleared first so a recycled row never keeps an earlier card's number. It is filled
            // only when cardNo is non-null and non-empty, so an empty string leaves it blank.
            textCardNo.text = ""
            item?.cardNo?.let {
                if(it.isNotEmpty()){
                    textCardNo.text = "实体卡号：${item.cardNo}"
                }
            }
            // textView40 gets true only when type is 4; every other type passes false.
            textView40.VisGone(type==4)
            when(type){
                0->{
                    click1.text = "挂失"
                }
                2->{
                    click1.text = "冻结"
                }
                3->{
                    click1.text = "解冻"
                }
                4->{
                    click1.text = "补卡"
                }
                else->{
                    click1.text = "绑定"
                }
            }
        }

    }
}
