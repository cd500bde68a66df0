/*
 * Holds one second-level route entry with the same fields as Route; its child routes are typed
 * RouteXX.
 */
package gotone.eagle.pos.util.bean

data class RouteX(
    val component: String,
    val hideInMenu: Boolean,
    val icon: String,
    val iconType: String,
    val label: String,
    val name: String,
    val path: String,
    val redirect: String,
    val routes: List<RouteXX>,
    val target: String
)
