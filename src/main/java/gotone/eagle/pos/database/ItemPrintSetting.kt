/*
 * Immutable record of one checkbox setting: its code, name, value and value code.
 */
package gotone.eagle.pos.database

data class ItemPrintSetting(val checkboxCode:String,  val checkboxName:String, val checkboxValue:String, val valueCode:String)
