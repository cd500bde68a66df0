// Stands in for BRV's settings object (com.drake.brv.utils.BRV), which no registry serves: modelId is the
// data-binding variable id (a BR field) that BindingAdapter sets to each item's model. 0 is BR._all, no variable.
package com.drake.brv.utils

object BRV {
    @JvmStatic
    var modelId: Int = 0
}
