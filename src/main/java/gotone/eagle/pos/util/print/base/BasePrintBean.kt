/*
 * Base of every print item shown here: it holds an alignment code and turns that code and a
 * default text size into lowercase words, and subclasses may override the size.
 */
package gotone.eagle.pos.util.print.base

open class BasePrintBean(
    val alignment: Int
) {
    /**
     * Only 0, 1 and 2 map to words; any other alignment yields an empty string.
     */
    fun getAlignNewLand() = when (alignment) {
        LEFT -> "left"
        CENTER -> "center"
        RIGHT -> "right"
        else -> ""
    }

    open fun getTextSizeNewLand() = "normal"

    companion object {
        const val LEFT = 0x00
        const val CENTER = 0x01
        const val RIGHT = 0x02

        const val TEXT_SIZE_SMALL = 18f
        const val TEXT_SIZE_FORM_SIZE = 20f
        const val TEXT_SIZE_MID = 24f
        const val TEXT_SIZE_BIG = 30f
    }
}
