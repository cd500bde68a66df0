package gotone.eagle.pos.util.bean

import android.text.SpannableStringBuilder

/**
 * 混合支付时，方式名称和金额
 */
data class MixPayText(
    val tabValue1: SpannableStringBuilder
)
