/*
 * Holds whether a loading dialog should show, and its message.
 */
package gotone.eagle.pos.base.loding

data class DialogBean(var isShow: Boolean, var msg: String? = "")
