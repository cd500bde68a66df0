/*
 * Publishes one reused DialogBean, changed in place, as its value on each show or hide.
 */
package gotone.eagle.pos.base.loding

import androidx.lifecycle.MutableLiveData

class DialogLiveData<T> : MutableLiveData<T>() {

    var bean: DialogBean = DialogBean(false, "")

    fun showLoading(isShow: Boolean) = showLoading(isShow, "Loading...")

    fun showLoading(isShow: Boolean, msg: String) {
        bean?.apply {
            this.isShow = isShow
            this.msg = msg
        }
        value = bean as T
    }

    fun hideLoading() {
        // The last message is kept; only the flag changes.
        bean?.isShow = false
        value = bean as T
    }
}
