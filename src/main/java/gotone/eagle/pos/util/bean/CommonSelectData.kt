/*
 * Title with a selection flag; both properties are mutable.
 */
package gotone.eagle.pos.util.bean

data class CommonSelectData(var title: String, var select: Boolean)
