/*
 * Persists an order's JSON with a print counter as a LitePal row, where timeSys and orderId are
 * each unique columns.
 */
package gotone.eagle.pos.database

import gotone.eagle.pos.base.BaseLitePalData

import org.litepal.annotation.Column

/**
 * 纪录支付订单的对象json格式及打印次数
 */
class OrderPrintRecord : BaseLitePalData() {

    var printCount = 0L

    @Column(unique = true)
    var timeSys: Long = 0

    @Column(unique = true)
    var orderId: String = ""

    var json: String = ""

    /**
     * Leaves out json and printCount.
     */
    override fun toString(): String {
        return "[$orderId] - time=[$timeSys]"
    }
}
