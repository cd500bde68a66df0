/*
 * Holds one card template record and derives an opened flag and individual-or-enterprise labels
 * from its fields.
 */
package gotone.eagle.pos.database

data class CardTempList(
    val accountType: String,
    val bindingNum: Int,
    val cardName: String,
    val cardTemplateCode: String,
    val cardTemplateStatus: String,
    val categoryId: String,
    val categoryName: String,
    val categorySubId: String,
    val categorySubName: String,
    val createName: String,
    val createTime: String,
    val deductionRule: String,
    val deductionSeq: String,
    val id: String,
    val isGroupUse: Int,
    val isDeleted: Int,
    val mchCode: String,
    val updateName: String,
    val updateTime: String,
    val isOpened: Int
) {
    /**
     * Only exactly 1 counts as opened; any other value gives false.
     */
    fun hasOpenCard(): Boolean {
        return this.isOpened == 1
    }

    fun isPersonCard(): String {
        // Any accountType but exactly "INDIVIDUAL", casing included, falls to the enterprise
        // label.
        return if (accountType == "INDIVIDUAL") "个" else "企"
    }

    fun getPersonCardName(): String {
        return if (accountType == "INDIVIDUAL") "个人卡" else "企业卡"
    }
}
