// Stands in for BRV (com.drake.brv), the RecyclerView DSL on androidx data binding, which no registry serves.
// BindingAdapter is a RecyclerView.Adapter over a list of models: each model class is mapped to a layout by
// addType<M>(layout); the item is inflated with DataBindingUtil.inflate (a plain LayoutInflater view when the
// layout is not a data-binding layout), the model is set with setVariable(BRV.modelId, model) and bound with
// executePendingBindings(). onCreate/onBind/onClick hook the holders. Only the members the app calls.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.BRV

class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Model class -> (model, position) -> layout id; the layout id is also the item view type. */
    @PublishedApi
    internal val typePool = LinkedHashMap<Class<*>, (Any?, Int) -> Int>()

    private var onCreateBlock: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    private var onBindBlock: (BindingViewHolder.() -> Unit)? = null
    private val clickBlocks = LinkedHashMap<Int, BindingViewHolder.(viewId: Int) -> Unit>()
    private var data: MutableList<Any?> = ArrayList()

    /** Items of class [M] (or a subclass) are shown with [layout]. */
    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = { _, _ -> layout }
    }

    /** Items of class [M] are shown with the layout that [block] returns for the model and its position. */
    inline fun <reified M> addType(noinline block: M.(position: Int) -> Int) {
        typePool[M::class.java] = { model, position -> (model as M).block(position) }
    }

    /** Runs [block] on each new holder, with its view type (the layout id). */
    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        onCreateBlock = block
    }

    /** Runs [block] each time a holder is bound to its model, after the data binding has been executed. */
    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBindBlock = block
    }

    /** Clicks on the views with these ids (where an item layout has them) run [block] with the view id. */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (viewId in id) clickBlocks[viewId] = block
    }

    /** The models shown; setting copies the list and refreshes the whole list. */
    var models: List<Any?>?
        get() = data
        set(value) {
            data = if (value == null) ArrayList() else ArrayList(value)
            notifyDataSetChanged()
        }

    /** The models shown, to change in place (then notify the adapter). */
    val mutable: MutableList<Any?>
        get() = data

    /** Inserts [models] at [index] (at the end when -1 or out of range). */
    fun addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val at = if (index < 0 || index > data.size) data.size else index
        data.addAll(at, models)
        if (animation) notifyItemRangeInserted(at, models.size) else notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int {
        val model = data[position]
        val type = model?.javaClass
            ?: throw IllegalStateException("BindingAdapter: null model at position $position")
        val layoutOf = typePool[type]
            ?: typePool.entries.firstOrNull { it.key.isAssignableFrom(type) }?.value
            ?: throw IllegalStateException("BindingAdapter: no addType<${type.name}>(layout) for position $position")
        return layoutOf(model, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding? = DataBindingUtil.inflate(inflater, viewType, parent, false)
        val holder = BindingViewHolder(binding?.root ?: inflater.inflate(viewType, parent, false), binding)
        for ((viewId, block) in clickBlocks) {
            holder.itemView.findViewById<View>(viewId)?.setOnClickListener { holder.block(viewId) }
        }
        onCreateBlock?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(data[position], position)
        onBindBlock?.invoke(holder)
    }

    inner class BindingViewHolder(itemView: View, private val dataBinding: ViewDataBinding?) :
        RecyclerView.ViewHolder(itemView) {

        /** The model this holder was last bound to. */
        var _data: Any? = null

        private var boundPosition = RecyclerView.NO_POSITION

        val context: Context
            get() = itemView.context

        val adapter: BindingAdapter
            get() = this@BindingAdapter

        /** Position of the model in [models]: the current adapter position, else the position last bound. */
        val modelPosition: Int
            get() = bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: boundPosition

        inline fun <reified M> getModel(): M = _data as M

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById(id)
            ?: throw NullPointerException("No view with id 0x${Integer.toHexString(id)} in this item's layout")

        internal fun bind(model: Any?, position: Int) {
            _data = model
            boundPosition = position
            dataBinding?.let {
                it.setVariable(BRV.modelId, model)
                it.executePendingBindings()
            }
        }
    }
}
