/*
 * Mutable holder for one speech setting: a SpeakTypeEnu id, a template of SpeakEnu placeholders,
 * and supplementary text. Both constructors default to the SPEAK_OIL id and its template.
 */
package gotone.eagle.pos.database

class SpeakStyleData {
    var speakStyle: String = ""
    var speakId: Int = 0
    var speakContent: String = ""
    var speakSupply: String = ""

    constructor() {
        speakId = SpeakTypeEnu.SPEAK_OIL.speakId
        speakContent = SpeakEnu.getDefaultSpeakDemo(speakId)
        speakSupply = "交易成功"
    }

    /**
     * The speakContent default is computed from the speakId argument, so passing only speakId = 20
     * yields the SPEAK_RECHARGE template.
     */
    constructor(
        speakId: Int = SpeakTypeEnu.SPEAK_OIL.speakId,
        speakStyle: String = "",
        speakContent: String = SpeakEnu.getDefaultSpeakDemo(speakId),
        speakSupply: String = "交易成功"
    ) {
        this.speakStyle = speakStyle
        this.speakId = speakId
        this.speakContent = speakContent
        this.speakSupply = speakSupply
    }
}
