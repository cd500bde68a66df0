/*
 * Provides click and list helpers for RecyclerView screens: a debounced click listener, a click
 * handler for quantity rows, and an adapter watcher that reruns a callback when the data changes.
 * singleClick stores the last clicked view's hash code and click time in ViewClickDelay, so every
 * view using it shares that one record. quantityOperation edits the bound GoodsDetailBean and then
 * tells the adapter which row changed. checkDataChange runs its callback once at once, then once
 * again after each burst of adapter events settles, and stops listening when the given lifecycle
 * owner is destroyed.
 */
package gotone.eagle.pos.util.ext

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import gotone.eagle.pos.R
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.bean.GoodsDetailBean
import gotone.eagle.pos.view.dialog.CustomInputDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// 单击事件点击优化，防抖动
fun View.singleClick(action: () -> Unit) {
    setOnClickListener(View.OnClickListener {
        // Inside this SAM lambda, this is the receiver View, so the hash code identifies the
        // clicked view.
        when (this.hashCode()) {
            ViewClickDelay.hash -> {
                // A repeat click on the same view runs only after more than SPACE_TIME ms since
                // the last accepted click. A rejected click leaves lastClickTime unchanged.
                if (System.currentTimeMillis() - ViewClickDelay.lastClickTime > ViewClickDelay.SPACE_TIME) {
                    ViewClickDelay.lastClickTime = System.currentTimeMillis()
                    action.invoke()
                }
            }
            else -> {
                // A click on a different view always runs and resets the shared record. So quick
                // taps on two views alternately are never filtered.
                ViewClickDelay.hash = this.hashCode()
                ViewClickDelay.lastClickTime = System.currentTimeMillis()
                action.invoke()
            }
        }
    })
}

/**
 * The returned handler covers add, reduce, the count field and delete on each row bound to a
 * GoodsDetailBean.
 */
fun BindingAdapter.quantityOperation(manager: FragmentManager) =
    onClick(
        R.id.tv_add,
        R.id.tv_reduce,
        R.id.et_count,
        R.id.btn_delete
    ) {
        val getModel = getModel<GoodsDetailBean>()
        when (it) {
            // 加
            R.id.tv_add -> {
                //判断是不是库存
                if (getModel.checkStock()) return@onClick

                // Reached only when checkStock() returns false. The count is changed in place and
                // the row is rebound.
                getModel.count++
                adapter.notifyItemChanged(modelPosition)
            }
            R.id.tv_reduce -> {
                // The count never drops below 1 here. At 1 a toast is shown and nothing is
                // rebound. At 3 it becomes 2.
                if (getModel.count == 1) {
                    ToastUtil.showToast("数量不能小于1")
                    return@onClick
                }
                if (getModel.count > 1) getModel.count--
                adapter.notifyItemChanged(modelPosition)
            }
            // 点击数量
            R.id.et_count -> {
                // 显示数量输入弹窗
                val dialog = CustomInputDialog(
                    getModel.count.toString(),
                    SingleClickQuantityOperationClosure1x3(getModel, this)
                )
                // The dialog starts from the current count. The closure gets the model and this
                // handler scope, to apply what the user enters.
                dialog.show(manager, "CustomInputDialog")
            }

            R.id.btn_delete -> {
                // The item is removed from the backing list before the adapter is notified, so
                // positions match when the row is removed.
                adapter.mutable.removeAt(modelPosition)
                adapter.notifyItemRemoved(modelPosition)
            }
            else -> {
                ToastUtil.showToast("点击了其他")
            }
        }
    }

/**
 * 监听数据集变化的观察者
 **/
fun RecyclerView.Adapter<BindingAdapter.BindingViewHolder>.checkDataChange(
    viewLifecycleOwner: LifecycleOwner,
    changeCall: () -> Unit
) {
    val executeChangeCall: () -> Unit = {
        changeCall()
    }
    // job holds the pending delayed call. It is shared by every observer callback and by the
    // lifecycle hook.
    var job: Job? = null
    var time: Long = 200
    // The callback runs once now, before any adapter event arrives.
    changeCall()

    // Each event cancels the pending job and starts a new 200 ms delay, so a burst gives one call.
    // For example, events at 0, 50 and 120 ms give a single call at about 320 ms.
    val observer = object : RecyclerView.AdapterDataObserver() {

        override fun onChanged() {
            super.onChanged()
            "当数据集发生变化时被调用".doggerE()
            job?.cancel()
            // The job runs in a new Main-dispatcher scope that no lifecycle owns. Only the cancel
            // in onDestroy stops it.
            job = CoroutineScope(Dispatchers.Main).launch {
                delay(time)
                executeChangeCall()
            }
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            "当指定范围内的数据项发生变化时被调用1".doggerE()
            job?.cancel()
            job = CoroutineScope(Dispatchers.Main).launch {
                delay(time)
                executeChangeCall()
            }
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            super.onItemRangeChanged(positionStart, itemCount, payload)
            "当指定范围内的数据项发生变化时被调用2".doggerE()
            job?.cancel()
            job = CoroutineScope(Dispatchers.Main).launch {
                delay(time)
                executeChangeCall()
            }
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            "项被插入时被调用".doggerE()
            job?.cancel()
            job = CoroutineScope(Dispatchers.Main).launch {
                delay(time)
                executeChangeCall()
            }
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            "项被移除".doggerE()
            job?.cancel()
            job = CoroutineScope(Dispatchers.Main).launch {
                delay(time)
                executeChangeCall()
            }
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            "当数据集移动".doggerE()
            job?.cancel()
            job = CoroutineScope(Dispatchers.Main).launch {
                delay(time)
                executeChangeCall()
            }
        }

        override fun onStateRestorationPolicyChanged() {
            super.onStateRestorationPolicyChanged()
            "当数据集发生变化时被调用".doggerE()
            job?.cancel()
            job = CoroutineScope(Dispatchers.Main).launch {
                delay(time)
                executeChangeCall()
            }
        }
    }
    // 注册观察者以监听数据集变化
    registerAdapterDataObserver(observer)
    // 如果观察者不再需要监听数据集变化，可以在不需要时取消注册它
    // 注意：只有在不再需要监听时才取消注册
    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        // 在Activity或Fragment销毁时取消注册观察者
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            // Cancelling first stops a pending call from firing after destroy. Unregistering then
            // ends the event stream.
            job?.cancel()
            unregisterAdapterDataObserver(observer)
        }
    })
}
