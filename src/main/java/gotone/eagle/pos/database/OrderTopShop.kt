/*
 * Repeats OrderTop's five defaulted fields and adds shelfId and refundStatusStr as a separate
 * CommonMultiBean, not a subclass.
 */
package gotone.eagle.pos.database

data class OrderTopShop(
    var img: String = "",
    var imgError: Int = 0,
    var textTop: String = "",
    var textBottom: String = "",
    var textEnd: String = "",
    var shelfId: String = "",
    var refundStatusStr: String = ""
) : CommonMultiBean
