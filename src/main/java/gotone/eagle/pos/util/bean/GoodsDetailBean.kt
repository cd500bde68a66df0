/*
 * Cart entry for a scanned product: product fields plus a mutable quantity, parcelable through
 * Parcelize. addGoods rejects goods whose status is not 0 or whose stock is 0. It then searches
 * the RecyclerView adapter's list by barcode, merging into a matching row or inserting at the top.
 * checkStock guards each merge and shows its own toast when it refuses.
 */
package gotone.eagle.pos.util.bean

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import gotone.eagle.pos.util.PriceUtils
import gotone.eagle.pos.util.ToastUtil
import kotlinx.parcelize.Parcelize

/**
 * 功能描述 : 购物车 商品数据实体类
 */
@Parcelize
data class GoodsDetailBean(
    val coverImageUrl: String = "",
    val goodsBarCode: String,
    val goodsId: String,
    val goodsName: String,
    val price: String = "1.1",
    val residueStock: Int,
    val salesChannelGoodsId: String,
    val status: Int,
    val statusName: String,
    var count: Int = 1
) : Parcelable {
    val priceStr: String
        get() = "￥" + PriceUtils.formatPrice(price)

    /**
     * Returns true when the item cannot take add more units, because status is not 0 or stock is
     * short. For example, residueStock 3, count 3, add 1 gives 3 < 4, so it returns true.
     */
    fun checkStock(add: Int = 1): Boolean {
        if (status != 0) {
            ToastUtil.showToast("商品$statusName")
            return true
        }

        if (residueStock < count + add) {
            ToastUtil.showToast("库存不足")
            return true
        }
        return false
    }

    fun addGoods(recyclerScan: RecyclerView) {
        if (status != 0) {
            ToastUtil.showToast("商品$statusName")
            return
        }
        if (residueStock == 0) {
            ToastUtil.showToast("库存不足")
            return
        }
        recyclerScan.bindingAdapter.mutable.let {
            val itemData = it.firstOrNull { item ->
                if (item is GoodsDetailBean) item.goodsBarCode == goodsBarCode else false
            }
            // Proceeds when no row has this barcode, or when the matching row passes checkStock
            // for one more unit; that row's count then grows by this bean's count.
            if (itemData == null || !(itemData as GoodsDetailBean).checkStock()) {
                itemData?.let {
                    (it as GoodsDetailBean).count += count
                    recyclerScan.bindingAdapter.notifyItemChanged(
                        recyclerScan.bindingAdapter.mutable.indexOf(it)
                    )
                }
                    ?: kotlin.run {
                        // 新商品插入到列表顶部
                        recyclerScan.bindingAdapter.addModels(arrayListOf(this), index = 0)
                        recyclerScan.scrollToPosition(0)
                    }
            }
        }
    }



    val goodsMoney: String
        get() = PriceUtils.getTotalPrice(price, count)

}
