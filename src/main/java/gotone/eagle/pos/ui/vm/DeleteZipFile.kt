/*
 * Deletes the given file; File.delete's boolean result is ignored.
 */
package gotone.eagle.pos.ui.vm

import java.io.File

fun deleteZipFile(zipFile: File) {
    zipFile.delete()
}
