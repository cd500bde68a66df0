/*
 * Success handler that forwards the bound gun list unchanged to the callback given at
 * construction.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.util.bean.BindGuns

internal class HttpViewModelGetLoginBindGunsClosure4(private val success: (List<BindGuns>) -> Unit) :
    (List<BindGuns>) -> Unit {
    override fun invoke(it: List<BindGuns>) {
        success(it)
    }
}
