/*
 * Immutable record of one member level with its type, id, upgrade method and times.
 */
package gotone.eagle.pos.database

data class MemberLevelResponse(
    val beginTime: String,
    val level: String,
    val memberLevel: String,
    val memberLevelType: String,
    val merchantMemberLevelId: String,
    val updateTime: String,
    val upgradeMethod: String
)
