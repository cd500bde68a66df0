/*
 * Holds a single String value under the one property shown.
 */
package gotone.eagle.pos.util.bean

data class MerchantMap(

    val NY101164313402: String
)
