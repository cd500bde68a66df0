/*
 * This success callback stores the received string list through UserApp as the order table
 * configuration.
 */
package gotone.eagle.pos.util.print

import gotone.eagle.pos.util.UserApp

//保存配置单号台位信息
internal object CommonSettingViewModelInitHttpSettingClosure7 : (List<String>) -> Unit {
    override fun invoke(it: List<String>) {
        UserApp.saveOrderTableConfig(it)
    }

}
