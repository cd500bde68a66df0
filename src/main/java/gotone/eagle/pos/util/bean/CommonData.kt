/*
 * Mutable name with a usability flag, unusable by default.
 */
package gotone.eagle.pos.util.bean

//支付方式
class CommonData {
    var canUse: Boolean = false //是否可用
    var payTypeName: String = ""

}
