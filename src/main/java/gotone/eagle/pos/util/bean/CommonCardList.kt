/*
 * Card-account record prefilled at construction from UserApp; fields not set in init start as
 * empty strings, and memberAccountId as null.
 */
package gotone.eagle.pos.util.bean

import gotone.eagle.pos.util.UserApp

class CommonCardList {

    companion object {
        const val NORMAL = "NORMAL"
        const val CANCEL = "CANCEL"

    }

    var memberAccountId: String? = null
    var mchMemberId: String = ""
    var mchCode: String = ""
    var accountStatus: String = ""
    var amount: String = ""
    var categoryId2: String = ""
    var categoryId3: String = ""
    var categoryId4: String = ""
    var phone: String = ""
    var groupMchCode: String = ""

    /**
     * Runs after the property defaults, so these values override them; with no saved user,
     * groupMchCode stays empty.
     */
    init {
        mchCode = UserApp.merchantId
        accountStatus = NORMAL
        groupMchCode = UserApp.getSaveUser()?.groupMerchantCode ?:""
    }

}
