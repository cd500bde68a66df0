/*
 * Mutable CommonMultiBean with an image string, an Int imgError and three text fields, all
 * defaulted.
 */
package gotone.eagle.pos.database

data class OrderTop(
    var img: String = "",
    var imgError: Int = 0,
    var textTop: String = "",
    var textBottom: String = "",
    var textEnd: String = "",
) : CommonMultiBean
