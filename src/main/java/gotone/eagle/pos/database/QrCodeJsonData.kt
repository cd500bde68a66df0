/*
 * Mutable set of goods, shelf, category and merchant-user fields; every property is a string that
 * starts empty, so an instance can be created without arguments and filled field by field.
 */
package gotone.eagle.pos.database

class QrCodeJsonData {
    var mchGoodsId: String = ""
    var goodsShortName: String = ""
    var price: String = ""
    var shelfId: String = ""
    var categoryId: String = ""
    var shelfNo: String = ""
    var shelfName: String = ""
    var unitName: String = ""
    var mchCode: String = ""
    var goodsAmount: String = ""
    var mchUserId: String = ""
    var mchUserName: String = ""
}
