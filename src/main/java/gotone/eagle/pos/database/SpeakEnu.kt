/*
 * Holds the bracketed placeholder labels that make up a speech template, picks a default template
 * for each speak type id, and renders any template into sample text. A template is a run of
 * "[label]" tokens: getDefaultSpeakDemo produces one, and demoFormatSpeak consumes it by swapping
 * each token for a fixed demo phrase.
 */
package gotone.eagle.pos.database

class SpeakEnu {
    companion object {
        const val STYLE_PHONE = "手机尾号"
        const val STYLE_PAY_TIME = "支付时间"
        const val STYLE_GUN_NZL = "加注枪号"
        const val STYLE_CARD_TYPE = "卡类型"
        const val STYLE_OIL_TYPE = "能源商品"
        const val STYLE_RECEIVED = "实际到账金额"
        const val STYLE_RECHARGE = "充值金额"
        const val STYLE_GIT_RECHARGE = "赠送金额"
        const val STYLE_PAY_SCENE = "消费场景"
        const val STYLE_PAY_TYPE = "支付方式"
        const val STYLE_PAY_MONEY = "消费金额"
        const val STYLE_BUY_NUMBER = "商品数"
        const val STYLE_PAY_DISCOUNT = "优惠"
        const val STYLE_SUPPLY_STR = "补充播报"

        /**
         * Matches the id against each SpeakTypeEnu entry's speakId with equality, so ids 0, 20 and
         * 30 get their own templates. Any other id, e.g. 5, falls to else and gets the same
         * template as SPEAK_OIL.
         */
        fun getDefaultSpeakDemo(id: Int): String {
            //设置默认方案语音风格
            when (id) {
                SpeakTypeEnu.SPEAK_OIL.speakId -> {
                    return "[$STYLE_GUN_NZL][$STYLE_PAY_SCENE][$STYLE_PAY_MONEY]"
                }
                SpeakTypeEnu.SPEAK_RECHARGE.speakId -> {
                    return "[$STYLE_CARD_TYPE][$STYLE_RECHARGE]"
                }
                SpeakTypeEnu.SPEAK_STORE.speakId -> {
                    return "[$STYLE_BUY_NUMBER][$STYLE_PAY_MONEY]"
                }
                else -> {
                    return "[$STYLE_GUN_NZL][$STYLE_PAY_SCENE][$STYLE_PAY_MONEY]"
                }
            }
        }

        /**
         * Each replace matches a whole "[label]" token case-sensitively, so unknown labels and
         * free text pass through unchanged. Every demo phrase ends with a space to keep adjacent
         * tokens apart: the SPEAK_STORE default becomes "8件商品 200元 ".
         */
        fun demoFormatSpeak(content: String): String {
                return content.replace("[$STYLE_PHONE]", "尾号9190 ", false)
                    .replace("[$STYLE_PAY_TIME]", "2015年12月15日 12:57:24 ", false)
                    .replace("[$STYLE_GUN_NZL]", "9号枪 ", false)
                    .replace("[$STYLE_CARD_TYPE]", "个人卡 ", false)
                    .replace("[$STYLE_OIL_TYPE]", "98号汽油 ", false)
                    .replace("[$STYLE_RECEIVED]", "到账220元 ", false)
                    .replace("[$STYLE_RECHARGE]", "充值200元 ", false)
                    .replace("[$STYLE_GIT_RECHARGE]", "赠送20元 ", false)
                    .replace("[$STYLE_PAY_SCENE]", "快捷下单 ", false)
                    .replace("[$STYLE_PAY_TYPE]", "小程序支付 ", false)
                    .replace("[$STYLE_PAY_MONEY]", "200元 ", false)
                    .replace("[$STYLE_BUY_NUMBER]", "8件商品 ", false)
                    .replace("[$STYLE_PAY_DISCOUNT]", "优惠2元 ", false)
                    .replace("[$STYLE_SUPPLY_STR]", "交易成功 ", false)
        }

    }
}
