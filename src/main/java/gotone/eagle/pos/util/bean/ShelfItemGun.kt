/*
 * Holds one shelf entry for a goods SKU, with price and unit kept as strings, so it can be passed
 * between Android components.
 */
package gotone.eagle.pos.util.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties.
 */
@Parcelize
data class ShelfItemGun(

    var goodsSkuId: String,
    var shelfId: String,
    var shelfName: String,
    var shelfNo: String,
    var goodsShortName: String,
    var choose: Boolean,
    var goodsSkuPrice: String,
    var categoryId: String,
    var unitName: String,
    val categoryIds: List<String>
) : Parcelable
