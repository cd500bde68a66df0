/*
 * Process-wide mutable values: a last timestamp, an interval defaulting to 800, and a hash.
 */
package gotone.eagle.pos.util.ext

object ViewClickDelay {

    var lastClickTime: Long = 0L
    var SPACE_TIME = 800L
    var hash = 0

}
