/*
 * Lists receipt print choices, each pairing a display label with an integer code from 0 to 4.
 */
package gotone.eagle.pos.database

enum class PrintCouplet(var valueCode: String, var typeCode:Int) {
    NONE("不打印", 0),
    CUSTOMER("客户联", 1),
    MERCHANT("商户联", 2),
    BOTH_TWO("两联", 3),
    RE_PRINT("补打联", 4)
}
