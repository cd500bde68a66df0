/*
 * Builds a scrollable, editable channel board from a StyleAdapter. setStyleAdapter turns each
 * entry of getChannelData into a title plus a ChannelGrid, and keeps a parallel Plate list whose
 * items mirror the grid's child views. The Plate list is the source of truth for order and
 * membership: clicks look up an item's current plate, move keeps list and grid in step, and every
 * change ends in refreshStyles, which asks the adapter to restyle each holder from styleOf. The
 * editing flag, fixedCount and each item's home together decide what can move. setStyleAdapter
 * must run before the view shows anything.
 */
package gotone.eagle.pos.view.channel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import gotone.eagle.pos.database.Channel
import gotone.eagle.pos.view.channel.adapter.StyleAdapter
import gotone.eagle.pos.view.channel.adapter.StyleAdapter.Style

/**
 * 频道编辑：按 StyleAdapter.getChannelData() 的分组，每组一个标题和一个 4 列网格。
 * 第一组是“我的频道”，其前 channelFixedCount 个固定不可移除。
 * 正常状态点击频道回调 channelItemClick；openEdit() 进入编辑状态后，点击“我的频道”中的频道把它移回
 * 所属分组（Channel.channelBelong 所指的组，没有该组的频道不可移除），点击其他分组的频道把它加到
 * “我的频道”末尾；finishEdit() 结束编辑并回调 channelEditFinish(我的频道)。
 */
class ChannelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    /** 频道及其 View；home 是可移回的分组号，0 表示不可移出“我的频道” */
    private class Item(val channel: Channel, val holder: ChannelViewHolder, val home: Int)

    /**
     * One group. items holds the channels in display order and matches the children of grid index
     * for index.
     */
    private class Plate(val grid: ChannelGrid) {
        val items = ArrayList<Item>()
    }

    private val density = resources.displayMetrics.density
    private val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val plates = ArrayList<Plate>()
    private var adapter: StyleAdapter? = null
    private var listener: OnChannelListener? = null
    private var fixedCount = 0
    private var editing = false
    /**
     * Snapshot of the first group taken at load and used by isChange; map produces a fresh list,
     * so later moves do not alter it.
     */
    private var loadedMyChannel: List<Channel> = emptyList()

    /** 当前“我的频道” */
    val myChannel: List<Channel>
        get() = plates.firstOrNull()?.items?.map { it.channel } ?: emptyList()

    /** 其他分组中的频道（按分组顺序） */
    val otherChannel: List<Channel>
        get() = plates.drop(1).flatMap { plate -> plate.items.map { it.channel } }

    /** “我的频道”与载入时相比是否有变化（增删或顺序） */
    val isChange: Boolean
        get() = myChannel != loadedMyChannel

    /**
     * isFillViewport stretches the single content column to at least the ScrollView's height, even
     * when the groups are short.
     */
    init {
        isFillViewport = true
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** “我的频道”中前 count 个固定，不可移除 */
    fun setChannelFixedCount(count: Int) {
        // Negative counts are clamped to 0. The restyle does nothing until an adapter is set, and
        // setStyleAdapter restyles again with this count.
        fixedCount = maxOf(0, count)
        refreshStyles()
    }

    fun setOnChannelListener(listener: OnChannelListener?) {
        this.listener = listener
    }

    /** 按适配器的数据建立各分组的频道 */
    fun setStyleAdapter(adapter: StyleAdapter) {
        this.adapter = adapter
        // Replacing the adapter discards every previous group, view and moved position; the
        // editing flag itself is kept.
        content.removeAllViews()
        plates.clear()
        val data = adapter.getChannelData()
        val plateCount = data.size
        // Group order and indices follow the map's iteration order, and index 0 is always treated
        // as my channels.
        data.entries.forEachIndexed { index, (name, channels) ->
            content.addView(titleView(name), LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            val plate = Plate(ChannelGrid(context))
            content.addView(plate.grid, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            plates.add(plate)
            channels.forEach { channel ->
                val home = when {
                    // Example with three groups: a channel in group 2 gets home 2, so after being
                    // added to my channels it goes back to group 2. A channel in my channels with
                    // channelBelong 2 also gets home 2, while channelBelong 0 or 3 gives home 0,
                    // and that channel can never leave.
                    index > 0 -> index
                    channel.channelBelong in 1 until plateCount -> channel.channelBelong
                    else -> 0
                }
                val item = Item(channel, adapter.createStyleView(plate.grid, channel), home)
                bindItem(item)
                plate.items.add(item)
                plate.grid.addView(item.holder.itemView)
            }
        }
        loadedMyChannel = myChannel
        refreshStyles()
    }

    /** 进入编辑状态 */
    fun openEdit() {
        if (editing) return
        editing = true
        refreshStyles()
        listener?.channelEditStart()
    }

    /** 结束编辑状态，回调编辑后的“我的频道” */
    fun finishEdit() {
        if (!editing) return
        editing = false
        refreshStyles()
        listener?.channelEditFinish(myChannel)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindItem(item: Item) {
        val view = item.holder.itemView
        view.setOnClickListener { onItemClick(item) }
        // While a movable channel is pressed in edit mode it shows the focused style.
        view.setOnTouchListener { _, event ->
            if (editing && isMovable(item)) {
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> adapter?.setStyle(item.holder, Style.FOCUSED)
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> adapter?.setStyle(item.holder, styleOf(item))
                }
            }
            // Returning false leaves the event to the view, so the click listener above still
            // fires after the style change.
            false
        }
    }

    private fun onItemClick(item: Item) {
        // Searched on every click because items move between plates; -1 means the item belongs to
        // no current group.
        val from = plates.indexOfFirst { it.items.contains(item) }
        if (from < 0) return
        // position is taken before any move, so the callbacks report the index within the group
        // where the channel was clicked.
        val position = plates[from].items.indexOf(item)
        if (!editing) {
            listener?.channelItemClick(position, item.channel)
            return
        }
        if (from == 0) {
            // Unmovable channels in my channels stay put, but channelEditStateItemClick below is
            // still reported for them.
            if (isMovable(item)) move(item, plates[0], plates[item.home])
        } else {
            // Every channel in another group is movable, so it is always appended to the end of my
            // channels.
            move(item, plates[from], plates[0])
        }
        listener?.channelEditStateItemClick(position, item.channel)
    }

    private fun move(item: Item, from: Plate, to: Plate) {
        from.items.remove(item)
        from.grid.removeView(item.holder.itemView)
        // Because items are appended, a channel sent back to its home group lands at the end, not
        // at its original place.
        to.items.add(item)
        to.grid.addView(item.holder.itemView)
        refreshStyles()
    }

    /** 是否可在编辑状态下移动：“我的频道”中非固定且有所属分组的，或其他分组中的 */
    private fun isMovable(item: Item): Boolean {
        val mine = plates.firstOrNull()?.items ?: return false
        val index = mine.indexOf(item)
        // An item not in my channels sits in another group, which can always be added.
        if (index < 0) return true
        // Fixed status is positional. With fixedCount 2 and my channels [A, B, C], A and B are
        // fixed, and C is movable only if its home is above 0.
        return index >= fixedCount && item.home > 0
    }

    private fun styleOf(item: Item): Style {
        val mine = plates.firstOrNull()?.items?.contains(item) == true
        return when {
            // FIXED wins even outside edit mode, so fixed channels look the same in both states;
            // other channels show NORMAL until editing starts.
            mine && !isMovable(item) -> Style.FIXED
            !editing -> Style.NORMAL
            mine -> Style.EDIT
            else -> Style.ADD
        }
    }

    private fun refreshStyles() {
        val adapter = adapter ?: return
        // Restyles every holder after each click or mode change, so the cost grows with the
        // channel count.
        plates.forEach { plate -> plate.items.forEach { adapter.setStyle(it.holder, styleOf(it)) } }
    }

    private fun titleView(name: String) = TextView(context).apply {
        text = name
        setTextColor(Color.parseColor("#222222"))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        typeface = Typeface.DEFAULT_BOLD
        // Padding is 15dp horizontally and 10dp vertically, converted to pixels with truncation.
        val h = (15 * density).toInt()
        val v = (10 * density).toInt()
        setPadding(h, v, h, v)
    }

    /** 等宽 4 列的网格，行高取该行最高的频道 */
    private class ChannelGrid(context: Context) : ViewGroup(context) {
        private val columns = 4
        private val rowSpacing = (8 * context.resources.displayMetrics.density).toInt()

        private fun visibleChildren() = (0 until childCount).map { getChildAt(it) }.filter { it.visibility != View.GONE }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val children = visibleChildren()
            val widthMode = MeasureSpec.getMode(widthMeasureSpec)
            // Each column gets an equal share of the inner width; for example, 400px with no
            // padding gives 100px cells. Integer division drops any remainder.
            var cell = (MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight) / columns
            // With no width limit, the cell becomes the widest child's natural width instead.
            if (widthMode == MeasureSpec.UNSPECIFIED) {
                cell = 0
                children.forEach {
                    it.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec(it))
                    cell = maxOf(cell, it.measuredWidth)
                }
            }
            var height = 0
            // Rows are chunks of 4 visible children, and each row is as tall as its tallest child;
            // 9 channels give 3 rows and 2 spacings.
            children.chunked(columns).forEachIndexed { row, rowChildren ->
                var rowHeight = 0
                rowChildren.forEach {
                    it.measure(MeasureSpec.makeMeasureSpec(maxOf(0, cell), MeasureSpec.EXACTLY), childHeightSpec(it))
                    rowHeight = maxOf(rowHeight, it.measuredHeight)
                }
                height += rowHeight + if (row > 0) rowSpacing else 0
            }
            // Under UNSPECIFIED the grid reports four cells plus padding; otherwise it takes the
            // full given width, even in AT_MOST mode.
            val width = if (widthMode == MeasureSpec.UNSPECIFIED) cell * columns + paddingLeft + paddingRight
            else MeasureSpec.getSize(widthMeasureSpec)
            setMeasuredDimension(width, resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec))
        }

        private fun childHeightSpec(child: View): Int {
            val lpHeight = child.layoutParams?.height ?: LayoutParams.WRAP_CONTENT
            // A fixed layout height is honoured exactly; MATCH_PARENT and WRAP_CONTENT both let
            // the child pick its own height.
            return if (lpHeight >= 0) MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY)
            else MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            // Recomputed from the final bounds. Children keep the width measured in onMeasure and
            // sit at the left edge of their cell.
            val cell = (r - l - paddingLeft - paddingRight) / columns
            var top = paddingTop
            visibleChildren().chunked(columns).forEach { rowChildren ->
                var rowHeight = 0
                rowChildren.forEachIndexed { column, child ->
                    val left = paddingLeft + column * cell
                    child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
                    rowHeight = maxOf(rowHeight, child.measuredHeight)
                }
                top += rowHeight + rowSpacing
            }
        }
    }
}
