/*
 * No-op callback that takes a possibly null goods detail and ignores it.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.util.bean.GoodsDetailBean

internal object HttpViewModelGetGoodsDetailByBarCodeClosure : (GoodsDetailBean?) -> Unit {
    override fun invoke(bean: GoodsDetailBean?) {}
}
