/*
 * Card status values; declaration order fixes each constant's ordinal.
 */
package gotone.eagle.pos.database

enum class CardStatusEmu {
    /**
     * 卡片状态，NORMAL：正常，FREEZE：冻结，CANCEL：注销
     */
    NORMAL,
    FREEZE,
    CANCEL
}
