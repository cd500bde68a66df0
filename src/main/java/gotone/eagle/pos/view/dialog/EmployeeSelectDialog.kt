/*
 * Builds a dialog that shows employees in a three-column grid and reports one pick. submitList
 * fills the adapter. Tapping an item marks it as the only selected one, refreshes the grid, passes
 * it to clickCall and closes the dialog.
 */
package gotone.eagle.pos.view.dialog

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import gotone.eagle.pos.R
import gotone.eagle.pos.database.EmployeeData
import gotone.eagle.pos.ui.home.SelectEmployeeAdapter

class EmployeeSelectDialog {
    class Builder(activity: Activity, private val clickCall: (EmployeeData?) -> Unit = {}) :
        BaseDialog.Builder<Builder>(activity), BaseQuickAdapter.OnItemClickListener<EmployeeData> {

        // Lazy, so the lookup runs only when init first uses it, after setContentView has set the
        // layout.
        private val recyclerView by lazy {
            findViewById<RecyclerView>(R.id.rv_list)
        }

        private val adapter: SelectEmployeeAdapter = SelectEmployeeAdapter()
        // Gives the adapter's item count, not the list itself.
        val dataList: Int
            get() = adapter.itemCount

        init {
            setContentView(R.layout.dialog_select_employee)
            adapter.setOnItemClickListener(this)
            recyclerView?.layoutManager = GridLayoutManager(activity, 3)
            recyclerView?.adapter = adapter
        }

        fun submitList(data: List<EmployeeData>?): Builder {
            adapter.submitList(data)
            return this
        }

        override fun onClick(adapter: BaseQuickAdapter<EmployeeData, *>, view: View, position: Int) {
            // Clears every flag first so that only the tapped item stays selected.
            adapter.items.forEach {
                it.select = false
            }
            adapter.getItem(position)?.select = true
            adapter.notifyDataSetChanged()
            clickCall.invoke(adapter.getItem(position))
            dismiss()
        }
    }
}
