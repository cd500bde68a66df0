/*
 * A lazily built singleton, created once under a lock on first access; it holds no state.
 */
package gotone.eagle.pos.ui.cashier

import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class CashierVmHolder private constructor() {

    companion object {
        val getInstance: CashierVmHolder  by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CashierVmHolder()
        }
    }
}
