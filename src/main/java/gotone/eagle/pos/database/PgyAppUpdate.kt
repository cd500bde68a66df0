package gotone.eagle.pos.database

/**
 * 版本更新检查结果
 */
data class PgyAppUpdate(val buildUpdateDescription: String, val downloadURL: String?)
