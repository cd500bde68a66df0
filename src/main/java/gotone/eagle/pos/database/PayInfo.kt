package gotone.eagle.pos.database

data class PayInfo(
    val accountType: String,
    val memberAccountId: String,
    val payAmount: String,
    val payMethod: String,
    val payType: String,
    val authCode: String,
    val password: String,
)
