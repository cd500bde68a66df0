package gotone.eagle.pos.database

import java.io.Serializable

/**
 * 会员车牌网络接口数据类实体
 */
data class MemberPlate(
    val createName: String,
    val createTime: String,
    val id: String,
    val isCommonly: Int,
    val isDeleted: Int,
    val mchMemberId: String,
    val memberAccountId: String,
    val plateNo: String,
    val plateType: String,
    val updateName: String,
    val updateTime: String
) : Serializable
