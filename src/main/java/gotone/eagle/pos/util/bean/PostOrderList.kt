package gotone.eagle.pos.util.bean

import java.util.ArrayList

/**
 * 发送订单列表状态
 */
class PostOrderList(
    var startTime:String ="",
    var endTime:String ="",
    var clientType:ArrayList<String> = arrayListOf(),
    var orderCode:String= "",
    var phone:String="",
    var orderStatus:ArrayList<Int> = arrayListOf(),
    var orderTypes:Int=0,
    var shelfNo:Int? =null,
    var pageNo:Int=1,
    var pageSize:Int=10
)
