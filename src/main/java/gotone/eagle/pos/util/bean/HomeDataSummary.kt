/*
 * Home summary row: combined revenue amount and count, a label, and scan sales, all held as
 * strings.
 */
package gotone.eagle.pos.util.bean

data class HomeDataSummary(
        val amount: String,//	综合营收金额（扫码+联盟）
        val count: String,//	综合营收数量（扫码+联盟（次））
        val name: String,//	名称：营收数据/联盟收益
        val sales: String,//	扫码营收金额
)
