/*
 * When invoked, opens ShopScanActivity from the main activity and puts integer extra "code" with
 * value 6 into the launch intent.
 */
package gotone.eagle.pos.ui.home

import android.content.Intent

import gotone.eagle.pos.ui.MainActivity
import gotone.eagle.pos.ui.cashier.shop.ShopScanActivity

@Suppress("unused")
internal class TabHomeFragmentCompanionJump2PageClosure(private val parent: MainActivity) : Function0<Unit> {
    override fun invoke() {
        parent.startActivity(Intent(parent,ShopScanActivity::class.java).apply { putExtra("code", 6) })
    }
}
