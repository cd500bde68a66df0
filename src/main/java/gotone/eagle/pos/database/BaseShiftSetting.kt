/*
 * Holds one setting item: its codes, a mutable choose flag, ItemPrintSetting entries and checkbox
 * codes.
 */
package gotone.eagle.pos.database

data class BaseShiftSetting(
    val itemName: String,
    val defaultCheckboxCode: List<String>,
    val itemCode: String,
    var choose: Boolean,
    val itemList: List<ItemPrintSetting>,
    val chooseCheckboxCodes: List<String>,
    val valueCode: String
)
