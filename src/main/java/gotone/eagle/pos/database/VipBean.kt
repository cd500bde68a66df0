/*
 * Wraps a list of MemberBean entries in a single members field.
 */
package gotone.eagle.pos.database

data class VipBean(
    val members:List<MemberBean>
)
