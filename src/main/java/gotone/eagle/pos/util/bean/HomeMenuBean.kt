/*
 * Mutable holder for one home menu tab's name, action, icon, grey status and message count.
 */
package gotone.eagle.pos.util.bean

class HomeMenuBean(
    var tabName: Int = 0,
    var tabActionType: Int = 0,
    var tabIcon: Int = 0,
    var tabStatus: Int = 2, //状态 是否走灰色 0,1是,2否
    var msgCount: Int = 0
) {
    companion object {
        const val ICON_NO = 0
        const val ICON_DEL = 1
        const val ICON_ADD = 2
    }
}
