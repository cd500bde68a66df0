/*
 * Pairs an id and shelfNo with a state code from the companion values.
 */
package gotone.eagle.pos.util.bean

class BindGuns(var id: String, var shelfNo: String, var state: Int) {
	companion object {
		val hasSelect = 1
		val unUsefull = 2
		val canSelect = 3
	}
}
