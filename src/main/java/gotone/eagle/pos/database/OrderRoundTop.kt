/*
 * Same shape as OrderRoundEnd: one mutable text field, defaulted, typed as a CommonMultiBean.
 */
package gotone.eagle.pos.database

data class OrderRoundTop(
    var text: String = ""
) : CommonMultiBean
