/*
 * Lets the user reorder and switch payment types, then writes the result into the pay-type list
 * held by UserApp. On load the view model's list is split: the mobile-pay entry is shown alone in
 * a fixed header with mSortNo set to -1, and the rest, after filtering, go into a drag-enabled
 * RecyclerView. Tapping a row calls setPayOpen on its item, and vertical drags reorder rows with a
 * short background fade. Saving runs on an IO coroutine, copies each row's position and
 * switchConsumePay onto the matching stored entry, persists the list and pops the screen on the
 * main thread.
 */
package gotone.eagle.pos.ui.setting

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.dragswipe.QuickDragAndSwipe
import com.chad.library.adapter.base.dragswipe.listener.OnItemDragListener
import com.chad.library.adapter.base.dragswipe.listener.OnItemSwipeListener
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.database.PayTypeBean
import gotone.eagle.pos.database.PayTypeEnum
import gotone.eagle.pos.databinding.FragmentSettingPayTypeDragBinding
import gotone.eagle.pos.ui.setting.adapter.DragAndSwipePayTypeAdapter
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.ext.doggerE
import gotone.eagle.pos.util.ext.launchIo
import gotone.eagle.pos.util.ext.singleClick
import gotone.eagle.pos.util.print.CommonSettingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingPayTypeDragFragment :
    BaseFragment<FragmentSettingPayTypeDragBinding>() {


    override fun layoutId(): Int = R.layout.fragment_setting_pay_type_drag

    private val httpViewModel: CommonSettingViewModel by viewModels()

    override fun initViewModelLoading() {
        httpViewModel.initBaseLoading(baseVmLoading)
    }

    companion object {
        fun newInstance(): SettingPayTypeDragFragment {
            val args = Bundle()
            val fragment = SettingPayTypeDragFragment()
            fragment.arguments = args
            return fragment
        }
    }

    val mAdapter: DragAndSwipePayTypeAdapter by lazy { DragAndSwipePayTypeAdapter() }

    /**
     * Drags may move only up or down. Swipe directions are set, but setItemViewSwipeEnabled(false)
     * keeps swipes from starting, so the swipe listener below only logs.
     */
    private val quickDragAndSwipe = QuickDragAndSwipe().setDragMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)
        .setSwipeMoveFlags(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT).setItemViewSwipeEnabled(false)

    /**
     * The header entry is kept outside the adapter. Its -1 sort number sits below every index from
     * 0 upward that saving gives to listed rows.
     */
    var firstMobilePay: PayTypeBean? = null

    override fun initData() {
        super.initData()

        binding.apply {
            include.commonTitle.text = "支付方式设置"

            recyclerLinear.layoutManager = LinearLayoutManager(requireContext())
            recyclerLinear.adapter = mAdapter

            // The callback changes the list it receives, so firstMobilePay must be found before
            // the removals below.
            httpViewModel.getPayTypeList(true) { list ->
                firstMobilePay = list.firstOrNull { it.paymentCode == PayTypeEnum.MobilPay.paymentcode }
                firstMobilePay?.mSortNo = -1

                includeHeaderPayType.apply {
                    root.isVisible = firstMobilePay != null
                    imgDrag.isVisible = false
                    tvPayTypeName.text = firstMobilePay?.paymentName
                }

                // Every mobile-pay entry is removed, not just the first. The second filter is a
                // substring test, so a paymentScene of "12" is kept and "23" is dropped.
                list.removeAll { it.paymentCode == PayTypeEnum.MobilPay.paymentcode }
                list.removeAll { !it.paymentScene.contains("1") }

                mAdapter.submitList(list)
            }

            // 拖拽事件
            val onItemDragListener: OnItemDragListener = object : OnItemDragListener {
                // A null holder means there is no row to tint. The row fades from white to light
                // gray over 300 ms while it is held.
                override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                    viewHolder ?: return
                    val holder = viewHolder as QuickViewHolder
                    val startColor = Color.WHITE
                    val endColor = Color.rgb(245, 245, 245)
                    val v = ValueAnimator.ofArgb(startColor, endColor)
                    v.addUpdateListener { animation -> holder.itemView.setBackgroundColor((animation.animatedValue as Int)) }
                    v.duration = 300
                    v.start()
                }

                // Only logs. The reorder itself is applied to mAdapter through the data callback
                // set below.
                override fun onItemDragMoving(source: RecyclerView.ViewHolder, from: Int, target: RecyclerView.ViewHolder, to: Int) {
                    Log.d("TAG", "move from: " + source.bindingAdapterPosition + " to: " + target.bindingAdapterPosition)
                }

                // Reverses the start fade back to white, but only on API 21 and up.
                override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                    Log.d("TAG", "drag end")
                    val holder = viewHolder as QuickViewHolder
                    val startColor = Color.rgb(245, 245, 245)
                    val endColor = Color.WHITE
                    if (Build.VERSION.SDK_INT >= 21) {
                        val v = ValueAnimator.ofArgb(startColor, endColor)
                        v.addUpdateListener { animation -> holder.itemView.setBackgroundColor((animation.animatedValue as Int)) }
                        v.duration = 300
                        v.start()
                    }
                }
            }

            val onItemSwipeListener: OnItemSwipeListener = object : OnItemSwipeListener {
                override fun onItemSwipeStart(viewHolder: RecyclerView.ViewHolder?, bindingAdapterPosition: Int) {
                    Log.d("TAG", "onItemSwipeStart")
                }

                override fun onItemSwipeEnd(viewHolder: RecyclerView.ViewHolder, bindingAdapterPosition: Int) {
                    Log.d("TAG", "onItemSwipeEnd")
                }

                override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, bindingAdapterPosition: Int) {
                    Log.d("TAG", "onItemSwiped")
                }

                override fun onItemSwipeMoving(canvas: Canvas, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, isCurrentlyActive: Boolean) {
                    Log.d("TAG", "onItemSwipeMoving")
                }
            }

            // Passing mAdapter as the data callback makes drags reorder the adapter's items, so
            // mAdapter.items holds the new order when save runs.
            quickDragAndSwipe.attachToRecyclerView(recyclerLinear).setDataCallback(mAdapter).setItemDragListener(onItemDragListener).setItemSwipeListener(onItemSwipeListener)


            // getItem can return null for the position, and then nothing changes.
            // notifyItemChanged redraws the row so the toggled state shows.
            mAdapter.setOnItemClickListener { _, _, position ->

                val item = mAdapter.getItem(position)
                item?.apply {
                    setPayOpen()
                }
                mAdapter.notifyItemChanged(position)
            }

            tvPayTypeSave.singleClick {
                // Reading and saving the list happen off the main thread. pop() is switched back
                // to Main because it touches the fragment's navigation.
                launchIo {
                    val payTypeList = UserApp.getPayTypeList()
                    // The index is the row's current position on screen. For example, dragging the
                    // third row to the top gives it mSortNo 0 and moves the former first row to 1.
                    mAdapter.items.forEachIndexed { index, bean ->
                        doggerE(bean.paymentName + "  " + bean.mSortNo + "  " + index + "  ")
                        bean.mSortNo = index

                        // Stored entries are matched by paymentModeId. A row with no match is
                        // skipped. Stored entries that are not shown, such as mobile pay or those
                        // filtered out, keep their old mSortNo.
                        payTypeList.firstOrNull { it.paymentModeId == bean.paymentModeId }?.let { payTypeBean ->
                            payTypeBean.mSortNo = index
                            payTypeBean.switchConsumePay = bean.switchConsumePay
                        }
                    }
                    UserApp.savePayTypeList(payTypeList)
                    withContext(Dispatchers.Main) {
                        pop()
                    }
                }
            }
        }
    }
}
