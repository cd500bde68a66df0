/*
 * A CommonMultiBean holding three text values; the no-argument constructor leaves all three empty.
 */
package gotone.eagle.pos.util.bean

import gotone.eagle.pos.database.CommonMultiBean

class CommonItemText : CommonMultiBean {
    var text1: String = ""
    var text2: String = ""
    var text3: String = ""

    constructor()

    constructor(text1: String, text2: String, text3: String) {
        this.text1 = text1
        this.text2 = text2
        this.text3 = text3
    }
}
