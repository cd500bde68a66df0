/*
 * Holds an employee's on/off switches for oil and for recharge.
 */
package gotone.eagle.pos.database

data class EmployeeConfig(
    var switchOil:Boolean,
    var switchRecharge:Boolean
)
