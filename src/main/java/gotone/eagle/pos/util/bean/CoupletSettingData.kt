/*
 * Pairs a SwitchDataBase record with a PrintCouplet record; both properties can be reassigned.
 */
package gotone.eagle.pos.util.bean

import gotone.eagle.pos.database.PrintCouplet
import gotone.eagle.pos.database.SwitchDataBase

data class CoupletSettingData(
    var switchDataBase: SwitchDataBase,
    var printCouplet: PrintCouplet
)
