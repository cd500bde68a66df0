/*
 * Serializable card record whose two helpers produce display text for the card number and the card
 * type.
 */
package gotone.eagle.pos.database

import java.io.Serializable

class PersonCard: Serializable {
    var cardNoStatus = 0
    var cardName=""

    var isGroupUse = 0
    // 卡id
    var id = ""
    // 可以是""的类型
    var cardNo = ""

    // "INDIVIDUAL" 为个人卡，其余为企业卡
    var accountType = ""
    var categorySubName = ""
    var accountStatus = ""

    /**
     * Shows id whenever cardNo is shorter than three characters, which includes an empty cardNo.
     */
    fun getCarsNoShow(): String {
        return if (cardNo.length<3) id else cardNo
    }

    fun getCardTypeNoShow(): String {
        return if (accountType == "INDIVIDUAL") "个人卡" else "企业卡"
    }

}
