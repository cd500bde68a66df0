package gotone.eagle.pos.database

/**
 * 首页菜单
 * @param channelBelong 所属分组
 */
data class Channel(val channelName: String, val channelBelong: Int)
