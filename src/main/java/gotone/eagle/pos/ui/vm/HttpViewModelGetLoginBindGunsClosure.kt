/*
 * Stateless callback that accepts the bound gun list and ignores it.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.util.bean.BindGuns

internal object HttpViewModelGetLoginBindGunsClosure : (List<BindGuns>) -> Unit {
    override fun invoke(it: List<BindGuns>) {
    }
}
