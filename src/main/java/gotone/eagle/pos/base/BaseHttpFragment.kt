/*
 * Adds a fragment-scoped HttpViewModel to BaseFragment and routes that model's loading state into
 * the inherited loading dialog.
 */
package gotone.eagle.pos.base

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import gotone.eagle.pos.ui.vm.HttpViewModel

abstract class BaseHttpFragment<T : ViewDataBinding> : BaseFragment<T>() {

    /**
     * 统一处理事件
     */
    val httpViewModel: HttpViewModel by viewModels()

    /**
     *  统一配置 loading，避免处理冗余
     * */
    override fun initViewModelLoading() {
        // Runs at first idle after view creation and hands baseVmLoading to the view model.
        httpViewModel.initBaseLoading(baseVmLoading)
    }
}
