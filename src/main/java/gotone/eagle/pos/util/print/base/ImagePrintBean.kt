/*
 * Print item holding a bitmap with its alignment and an integer type.
 */
package gotone.eagle.pos.util.print.base

import android.graphics.Bitmap

class ImagePrintBean(
    alignment: Int,
    var bitmap: Bitmap,
    var type: Int
) : BasePrintBean(alignment) {
    override fun toString(): String {
        return "[TAGPrintTAG] ---> bitmap=[$bitmap]"
    }
}
