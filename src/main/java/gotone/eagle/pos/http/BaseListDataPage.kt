/*
 * Pairs an ArrayList of items of any type with an integer total.
 */
package gotone.eagle.pos.http

data class BaseListDataPage<T>(
    val list: ArrayList<T>,
    val total: Int
)
