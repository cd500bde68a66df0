/*
 * Describes one line of text with its alignment, size, bold and underline flags; for NewLand, only
 * a size of exactly 30 maps to "large", and every other size maps to "normal".
 */
package gotone.eagle.pos.util.print.base

/**
 *文字
 */
class TextPrintBean(alignment: Int, //居左/居中/居右
                    var text: String,
                    var textSize: Float,
                    var isBold: Boolean,
                    var isUnderLine: Boolean,
) : BasePrintBean(alignment) {

    /**
     * Used for logging; the underline flag is left out.
     */
    override fun toString(): String {
        return "[TAGPrintTAG] ---> [$text] \t [$alignment] \t [$textSize] \t [$isBold]"
    }

    // 新大陆
    override fun getTextSizeNewLand(): String{ return if (textSize == 30F) "large" else "normal" }

}
