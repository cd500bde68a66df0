package gotone.eagle.pos.util.bean

/**
 * 消费信息数据类
 */
data class ConsumDetails(val count:String ,val gasNO:String, val oilNO:String, val price :String, val shelfNo:String)
