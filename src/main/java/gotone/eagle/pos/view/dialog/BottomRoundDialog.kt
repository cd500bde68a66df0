/*
 * Shows a list of PayTypeBean entries in a vertical RecyclerView, with one row per entry labelled
 * by its paymentName. Tapping a row passes that entry to the caller's callback and then closes the
 * dialog. Callers build the dialog, fill it through submitList and show it. The callback defaults
 * to a no-op, so a tap then only dismisses.
 */
package gotone.eagle.pos.view.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import gotone.eagle.pos.R
import gotone.eagle.pos.database.PayTypeBean

class BottomRoundDialog {
    class Builder(activity: Activity,private val clickCall : (PayTypeBean)->Unit  = {}) : BaseDialog.Builder<Builder>(activity),BaseAdapter.OnItemClickListener {
        private val recyclerView : RecyclerView? by lazy { findViewById(R.id.rv_share_list) }

        private val adapter : ShareAdapter = ShareAdapter(activity)

        // setContentView must run before the lazy recyclerView is first read here, or findViewById
        // has no layout to search. If the id is absent, the null-safe calls leave the list without
        // an adapter.
        init {
            setContentView(R.layout.share_dialog)
            adapter.setOnItemClickListener(this)
            recyclerView?.layoutManager = LinearLayoutManager(activity)
            recyclerView?.adapter = adapter
        }

        fun submitList(data: List<PayTypeBean>): Builder {
            adapter.setData(data)
            return this
        }

        // The row position indexes the adapter's current data. The callback runs before dismiss.
        override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
            clickCall.invoke(adapter.getItem(position))
            dismiss()
        }
    }

    private class ShareAdapter(context: Context) : AppAdapter<PayTypeBean>(context) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder()
        }

        inner class ViewHolder :
            AppAdapter<PayTypeBean>.AppViewHolder(R.layout.item_paytype_more) {

            private val tvName: TextView? by lazy { findViewById(R.id.tv_pay_type_name) }

            override fun onBindView(position: Int) {
                val date = getItem(position)
                tvName?.text = date.paymentName
            }
        }
    }
}
