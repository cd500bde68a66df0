/*
 * Plain holder of a header, its lines, and a titled text table.
 */
package gotone.eagle.pos.util.bean

import java.util.ArrayList

data class ShiftResJsonArray (
    val header: String,
    val headerContent: ArrayList<String>,
    val tableContent: ArrayList<ArrayList<String>>,
    val tableHeader: String
)
