/*
 * Holds a single mutable text field, defaulted to empty, typed as a CommonMultiBean.
 */
package gotone.eagle.pos.database

data class OrderRoundEnd(
    var text: String = ""
) : CommonMultiBean
