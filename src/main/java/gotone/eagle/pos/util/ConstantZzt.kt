/*
 * Integer codes and a string key held as compile-time constants.
 */
package gotone.eagle.pos.util

class ConstantZzt {
    companion object {
        const val jump2ScanResultCode = 1
        const val FromScan = 5
        const val FromShop = 6

        const val AddGood = 3 // 添加商品
        const val Result_goods_list = "goodsList"
    }
}
