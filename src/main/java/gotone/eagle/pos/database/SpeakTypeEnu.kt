/*
 * Speak types, each pairing a label with the id that SpeakEnu templates key on.
 */
package gotone.eagle.pos.database

enum class SpeakTypeEnu(var speakStyle: String, var speakId: Int) {
    SPEAK_OIL("能源订单", 0),
    SPEAK_RECHARGE("储值卡充值", 20),
    SPEAK_STORE("便利店", 30)
}
