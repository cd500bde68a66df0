package gotone.eagle.pos.util.net

/**
 * 网络检测的一组结果（内网 / 外网）
 */
data class SettingNetCheckBean(
    val title: String,
    val list: List<SettingNetCheckItem>
)
