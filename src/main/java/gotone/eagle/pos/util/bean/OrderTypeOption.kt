/*
 * Lists order-type filters, each pairing a display title, a string code and a numeric type id.
 */
package gotone.eagle.pos.util.bean

enum class OrderTypeOption(var title: String, var code: String, var typeId: Int) {
    /**
     * ALL has an empty code and type id 0, while LNG/CNG and CHARGE/CHANGE share type ids, so
     * typeId does not identify one constant.
     */
    ALL("全部", "", 0),
    OIL("油品", "refuel", 10),
    LNG("天然气", "lng", 11),
    CNG("天然气", "cng", 11),
    H2("氢气", "h2", 12),
    RECHARGE("充值", "recharge", 20),
    CHARGE("充电", "charge", 70),
    CHANGE("充电", "change", 70),
    STORE("便利店", "store", 30),
    INTEGRAL_MALL("积分", "integral_mall",90),


}
