/*
 * Immutable member integral account record that can go through Java serialization, holding
 * balance, amounts, status, type and audit names and times, all as strings except isDeleted.
 */
package gotone.eagle.pos.database

import java.io.Serializable

data class MemberIntegral(
    val accountBalance: String,
    val accountStatus: String,
    val accountType: String,
    val consumeAmount: String,
    val createName: String,
    val createTime: String,
    val earnAmount: String,
    val entityType: String,
    val entityTypeId: String,
    val expireAmount: String,
    val id: String,
    val isDeleted: Int,
    val mchCode: String,
    val phone: String,
    val updateName: String,
    val updateTime: String
):Serializable
