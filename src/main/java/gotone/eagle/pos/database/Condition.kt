/*
 * Groups a condition string, a field name and a minimum integer value.
 */
package gotone.eagle.pos.database

data class Condition(
    val condition: String,
    val fieldName: String,
    val minValue: Int
)
