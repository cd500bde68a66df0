/*
 * Runs a countdown of countDown seconds as a suspend closure and shows the seconds left on the
 * fragment's tvPrint label. Once zero is reached, it also closes the host activity, but only when
 * AppUtils.runRelease() is true.
 */
package gotone.eagle.pos.ui.cashier

import gotone.eagle.pos.databinding.FragmentSuccessOrderPayBinding
import gotone.eagle.pos.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

internal class SuccessOrderPayFragmentSetViewDataClosure1x2(
    private val countDown: Int,
    private val binding: FragmentSuccessOrderPayBinding,
    private val fragment: SuccessOrderPayFragment
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Emits the remaining seconds (countDown - 1 down to 0), one per second
        flow {
            (1 until countDown + 1).forEach {
                // With countDown = 3, the values for it = 1, 2, 3 give 2, 1 and 0.
                val remaining = countDown - it
                // The wait comes before the emit, so the label first changes one second in.
                delay(1000)
                emit(remaining)
            }
        }
            .catch { it.printStackTrace() }
            .collect {
                // The label and the activity are touched on the main thread.
                withContext(Dispatchers.Main) {
                    binding.tvPrint.text = "返回（${it}S）"
                    if (it == 0 && AppUtils.runRelease()) {
                        fragment.requireActivity().finish()
                    }
                }
            }
    }
}
