/*
 * Employee record made Parcelable through @Parcelize; Employee is an alias for the same type, and
 * select is its only mutable property.
 */
package gotone.eagle.pos.database

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

typealias Employee = EmployeeData

/**
 * 员工（收银员）
 */
@Parcelize
data class EmployeeData(
    val admin: Int,
    val avatar: String,
    val deptIds: List<String>,
    val mchCode: String,
    val phone: String,
    val roleIds: List<String>,
    val createTime: String,
    val username: String,
    val status: Int,
    val userId: String,
    val userName: String,
    var select: Boolean
) : Parcelable
