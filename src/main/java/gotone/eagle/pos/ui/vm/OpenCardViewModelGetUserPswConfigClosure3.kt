/*
 * Success handler for the password-configuration request; it hands the returned config unchanged
 * to the supplied success callback.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.database.PersonCardPswConfig

/**
 * 获取密码配置 成功
 */
internal class OpenCardViewModelGetUserPswConfigClosure3(val success: (PersonCardPswConfig) -> Unit) :
    (PersonCardPswConfig) -> Unit {
    override fun invoke(it: PersonCardPswConfig) {
        success.invoke(it)
    }
}
