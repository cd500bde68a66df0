/*
 * Success handler that forwards the non-null goods detail unchanged to a callback that also
 * accepts null.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.util.bean.GoodsDetailBean

internal class HttpViewModelGetGoodsDetailByBarCodeClosure4(private val success: (GoodsDetailBean?) -> Unit) :
    (GoodsDetailBean) -> Unit {
    override fun invoke(it: GoodsDetailBean) {
        success.invoke(it)
    }
}
