/*
 * Wraps a fixed fragment as a zero-argument function that returns that same fragment on every
 * call.
 */
package gotone.eagle.pos.ui.login

import androidx.fragment.app.Fragment

class FragmentProducer(private val thisViewModels: Fragment) : () -> Fragment {

    override fun invoke() = thisViewModels

}
