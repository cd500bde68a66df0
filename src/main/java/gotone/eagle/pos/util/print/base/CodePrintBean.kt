/*
 * Describes a barcode, QR code or other 2D code to print. Each of the three constructors is chosen
 * by its number of Int arguments (six, four or five). Each one sets codeType to 0, 1 or 2 and
 * fills only its own group of fields, so the other groups stay 0. For example,
 * CodePrintBean(CENTER, data, 4, 1) picks the QR constructor.
 */
package gotone.eagle.pos.util.print.base

class CodePrintBean : BasePrintBean {

    /**
     * 0 -> 一维码
     * 1 -> 二维码 QRCode
     * 2 -> 其他二维码
     */
    var codeType: Int = 0x00
    /**
     * Every constructor sets codeData, so this empty default is never seen after construction.
     */
    var codeData: String = ""

    /**
     * for QRCode · 二维码
     * */
    var qrCodeModulesize = 0
    var qrCodeErrorlevel = 0

    /**
     * for 2D · 二维码
     * */
    var twoDCodeSymbology: Int = 0

    // modulesize 每个小方格的大小
    var twoDModulesize: Int = 0

    // errorlevel 纠错级别
    var twoDErrorlevel: Int = 0

    /**
     * for barCode · 一维码
     * */
    var barCodeSymbology: Int = 0
    var barCodeHeight: Int = 0
    var barCodeWidth: Int = 0
    var barCodeTxtPosition: Int = 0

    override fun toString(): String {
        return "[TAGPrintTAG] ---> codeData=[$codeData] codeType=$codeType"
    }

    /**
     * 一维码 UPCE/UPCA/EAN13/EAN8/CODE39/ITF/CODABAR/CODE93/CODE128
     * */
    constructor(
        alignment: Int,
        codeData: String,
        barCodeSymbology: Int,
        barCodeHeight: Int,
        barCodeWidth: Int,
        barCodeTxtPosition: Int
    ) : super(alignment) {
        // codeType records which constructor ran and so which field group holds real values.
        this.codeType = 0x00
        this.codeData = codeData
        this.barCodeSymbology = barCodeSymbology
        this.barCodeHeight = barCodeHeight
        this.barCodeWidth = barCodeWidth
        this.barCodeTxtPosition = barCodeTxtPosition
    }

    /**
     * 二维码 For QRCode
     * */
    constructor(
        alignment: Int,
        codeData: String,
        qrCodeModulesize: Int,
        qrCodeErrorlevel: Int
    ) : super(alignment) {
        this.codeType = 0x01
        this.codeData = codeData
        this.qrCodeModulesize = qrCodeModulesize
        this.qrCodeErrorlevel = qrCodeErrorlevel
    }

    /**
     * 其他二维码, 类型由 twoDCodeSymbology 指定
     * */
    constructor(
        alignment: Int,
        codeData: String,
        twoDCodeSymbology: Int,
        twoDModulesize: Int,
        twoDErrorlevel: Int
    ) : super(alignment) {
        // Here the symbology comes from twoDCodeSymbology, not from the barcode constants below.
        this.codeType = 0x02
        this.codeData = codeData
        this.twoDCodeSymbology = twoDCodeSymbology
        this.twoDModulesize = twoDModulesize
        this.twoDErrorlevel = twoDErrorlevel
    }

    companion object {
        /**
         * Values 0 to 8 for barCodeSymbology, used by the six-argument constructor.
         */
        const val UPC_A = 0x0 //                条形码类型
        const val UPC_E = 0x1 //                条形码类型
        const val JAN13_EAN13 = 0x2 //          条形码类型
        const val JAN8_EAN8 = 0x3 //            条形码类型
        const val CODE39 = 0x4 //               条形码类型
        const val ITF = 0x5 //                  条形码类型
        const val CODABAR = 0x6 //              条形码类型
        const val CODE93 = 0x7 //               条形码类型
        const val CODE128 = 0x8 //              条形码类型
    }
}
