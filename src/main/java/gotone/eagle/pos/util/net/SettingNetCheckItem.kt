package gotone.eagle.pos.util.net

/**
 * 网络检测的一项结果：名称、结果描述、是否正常（异常时标红）
 */
data class SettingNetCheckItem(
    val title: String,
    val content: String,
    val isSuccess: Boolean = true
)
