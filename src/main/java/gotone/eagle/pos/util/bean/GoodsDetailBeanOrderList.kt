/*
 * Parcelable order-list goods entry holding a cover image URL and merchant goods name.
 */
package gotone.eagle.pos.util.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GoodsDetailBeanOrderList(
    val coverImageUrl: String = "",
    val mchGoodsName: String
) : Parcelable {

}
