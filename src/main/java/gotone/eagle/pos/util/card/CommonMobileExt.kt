/*
 * Derives a card-type code from a card-number string and maps it to a Chinese label; only
 * 12-character strings carry a type, every other length yields "" or 0.
 */
package gotone.eagle.pos.util.card

/**
 * 卡号为 12 位时，第 5、6 位为卡类型代码，其余情况视为无卡类型
 */

fun String.cardType():String {
    if (this.isEmpty()) return ""
    if (this.length == 12) return substring(4,6)
    return ""
}

fun String.cardTypeInt():Int {
    if (this.isEmpty()) return 0
    // Characters at index 4 and 5 are parsed, e.g. "123402567890" gives "02", which is 2 (车队主卡);
    // non-digit characters there make toInt throw NumberFormatException.
    if (this.length == 12) return substring(4,6).toInt()
    return 0
}

fun String.cardTypeStr():String {
    return when (cardTypeInt()) {
        1 -> "客户卡"
        2 -> "车队主卡"
        3 -> "副卡"
        4 -> "授信卡"
        5 -> "自用卡"
        10 -> "员工卡"
        11 -> "维修卡/验泵卡"
        else -> "未知类型"
    }
}
