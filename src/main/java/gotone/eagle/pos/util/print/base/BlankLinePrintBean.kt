/*
 * Print item asking for blankLineCount empty lines; toString omits the count.
 */
package gotone.eagle.pos.util.print.base

class BlankLinePrintBean(
    alignment: Int,
    var blankLineCount: Int
) : BasePrintBean(alignment) {
    override fun toString(): String {
        return "[TAGPrintTAG] ---> "
    }
}
