/*
 * Stateless error callback that shows each MyResponseThrowable to the user through ToastUtil, so
 * one shared object serves every caller.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.ExceptionHandle.MyResponseThrowable
import gotone.eagle.pos.util.ToastUtil

internal object HttpViewModelWhetherShowExportButtonClosure3 : (MyResponseThrowable) -> Unit {
    override fun invoke(it: MyResponseThrowable) {
        ToastUtil.showToast(it)
    }
}
