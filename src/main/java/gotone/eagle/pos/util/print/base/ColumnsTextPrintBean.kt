/*
 * One row of column texts, always centered as a whole, with bold and underline flags. Column
 * weights and alignments are derived from the column count once at construction, so assigning a
 * new colsTextArr later leaves them unchanged.
 */
package gotone.eagle.pos.util.print.base

class ColumnsTextPrintBean(
    var colsTextArr: Array<String>,
    var textSize: Float = TEXT_SIZE_FORM_SIZE
) : BasePrintBean(alignment = CENTER) {

    var isBold = false
    var isUnderLine = false
    /**
     * Five columns give weights 6,4,4,4,4, so the first column takes 6 of 22 parts; zero or more
     * than six columns fall to the six-entry else branch.
     */
    var colsWidthWeightArr = getIntArrayData(colsTextArr)
    var colsAlign = getIntArrayColsAlign(colsTextArr)

    override fun toString(): String {
        return "[TAGPrintTAG] ---> ${colsTextArr.toList()} \t [$textSize]"
    }

    companion object {

        fun getIntArrayData(toArray: Array<String>): IntArray {
            return when (toArray.size) {
                1 -> intArrayOf(1)
                2 -> intArrayOf(1, 1)
                3 -> intArrayOf(1, 1, 1)
                4 -> intArrayOf(2, 2, 2, 2)
                5 -> intArrayOf(6, 4, 4, 4, 4)
                else -> intArrayOf(6, 4, 4, 4, 4, 4)
            }
        }

        fun getIntArrayColsAlign(toArray: Array<String>): IntArray {
            // Values follow LEFT, CENTER and RIGHT: the first column is left, the last is right
            // and the middle ones are centered, while a single column is left.
            return when (toArray.size) {
                1 -> intArrayOf(0)
                2 -> intArrayOf(0, 2)
                3 -> intArrayOf(0, 1, 2)
                4 -> intArrayOf(0, 1, 1, 2)
                5 -> intArrayOf(0, 1, 1, 1, 2)
                else -> intArrayOf(0, 1, 1, 1, 1, 2)
            }
        }

        fun getIntArrayTextSize(toArray: Array<String>): IntArray {
            return when (toArray.size) {
                1 -> intArrayOf(0)
                2 -> intArrayOf(0, 2)
                3 -> intArrayOf(0, 1, 2)
                4 -> intArrayOf(0, 1, 1, 2)
                5 -> intArrayOf(0, 1, 1, 1, 2)
                else -> intArrayOf(0, 1, 1, 1, 1, 2)
            }
        }
    }
}
