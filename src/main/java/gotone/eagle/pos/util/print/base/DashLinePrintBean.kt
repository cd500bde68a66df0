/*
 * Print item for a dashed separator line, centered unless an alignment is passed.
 */
package gotone.eagle.pos.util.print.base

class DashLinePrintBean(
    alignment: Int = CENTER
) : BasePrintBean(alignment) {
    override fun toString(): String {
        return "[TAGPrintTAG] ---> --------------"
    }
}
