/*
 * A base class for order list screens that builds the request filter and handles row actions. It
 * maps the "type" argument to an order type id in filterBean and shows errorView as the adapter's
 * empty view. A row tap opens the order detail, the print button asks which receipt copy to
 * reprint, and the pay button reopens payment. refreshOrLoadMore copies the paging values into
 * filterBean and calls the requestListener hook. It then asks httpViewModel for orders and either
 * replaces or appends the list.
 */
package gotone.eagle.pos.ui.order

import android.widget.TextView
import androidx.databinding.ViewDataBinding
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseListFragment
import gotone.eagle.pos.database.PrintCouplet
import gotone.eagle.pos.ui.cashier.mix.CashierMixPayRootActivity
import gotone.eagle.pos.ui.home.OrderListAdapter
import gotone.eagle.pos.ui.order.detail.OrderDetailRootActivity
import gotone.eagle.pos.util.bean.OrderTypeOption
import gotone.eagle.pos.util.bean.PostOrderList
import gotone.eagle.pos.util.ext.launchIo
import gotone.eagle.pos.view.dialog.BaseDialog
import gotone.eagle.pos.view.dialog.SingleMidSelectDialog

abstract class OrderListBaseFragment<T : ViewDataBinding> : BaseListFragment<T>() {

    /**
     * 订单类型
     */
    protected lateinit var mType: String

    protected val orderListAdapter by lazy { OrderListAdapter() }

    protected val filterBean = PostOrderList()

    /**
     * 初始化View
     */
    override fun initView() {
        super.initView()

        // A missing argument, or one with no "type" key, gives an empty mType.
        mType = (arguments?.getString("type")) ?: ""

        // findLast takes the last option whose code equals mType. If nothing matches, such as for
        // an empty mType, the type id defaults to 1.
        filterBean.orderTypes =
            OrderTypeOption.values().findLast { it.code == mType }?.typeId ?: 1

        // While the list is empty the adapter shows errorView, and setErrorText writes messages
        // into that view.
        orderListAdapter.isEmptyViewEnable = true
        orderListAdapter.emptyView = errorView
        recyclerView.adapter = orderListAdapter
        orderListAdapter.setOnItemClickListener { adapter, view, position ->
            orderListAdapter.getItem(position)?.let {
                OrderDetailRootActivity.startAc(requireActivity(), it.orderId)
            }
        }

        // The reprint dialog lists the customer, merchant and both copies, with the first one
        // preselected.
        orderListAdapter.addOnItemChildClickListener(R.id.btn_print_again) { adapter, view, position ->
            orderListAdapter.getItem(position)?.let { bean ->
                SingleMidSelectDialog.Builder(requireContext())
                    .setTitle("选择小票联")
                    .setList(
                        arrayOf(
                            PrintCouplet.CUSTOMER.valueCode,
                            PrintCouplet.MERCHANT.valueCode,
                            PrintCouplet.BOTH_TWO.valueCode,
                        )
                    )
                    .setSingleSelect()
                    .setSelect(0)
                    .setListener(object : SingleMidSelectDialog.OnListener<String> {

                        override fun onSelected(dialog: BaseDialog?, data: HashMap<Int, String>) {
                            launchIo {
                                // In single-select mode the map holds the one chosen entry, so its
                                // first value is the chosen copy code. The print request runs on
                                // an IO coroutine.
                                val marType = data.values.first()
                                commonSettingViewModel.getOrderDetailPrintAgain(bean.orderId, marType)
                            }
                        }

                        override fun onCancel(dialog: BaseDialog?) {

                        }
                    })
                    .show()
            }
        }

        orderListAdapter.addOnItemChildClickListener(R.id.btn_pay_again) { adapter, view, position ->
            orderListAdapter.getItem(position)?.let {
                CashierMixPayRootActivity.startAc(requireActivity(), it.orderId )
            }
        }

    }

    /**
     * pageNo and pageSize come from BaseListFragment and are written into filterBean before every
     * request.
     */
    override fun refreshOrLoadMore(isLoadMore: Boolean, noMoreDataCallBack: (Boolean) -> Unit) {
        // 初始化筛选条件
        filterBean.pageNo = pageNo
        filterBean.pageSize = pageSize

        // Subclasses can override this hook to adjust filterBean just before the request is sent.
        requestListener()

        httpViewModel.getOrderList(filterBean,
            success = {
                hideSoftInput()
                if (isLoadMore) {
                    // A load-more request appends its page, while a refresh replaces the whole
                    // list.
                    orderListAdapter.addAll(it.list)
                } else {
                    orderListAdapter.submitList(it.list)
                }

                if (it.list.isNullOrEmpty()) {
                    setErrorText("暂无数据")
                }

                noMoreDataCallBack.invoke(
                    (it.list?.size ?: 0) < pageSize
                )
            },
            error = {
                if (isLoadMore) pageNo-- // 失败后要pageNo-1
                setErrorText(it.msg())
                noMoreDataCallBack.invoke(false)
            }
        )


    }

    open fun requestListener() {

    }

    /**
     * Uses safe calls throughout, so when the adapter has no empty view or that view has no
     * error_text, the message is dropped.
     */
    override fun setErrorText(msg: String) {
        orderListAdapter.emptyView?.findViewById<TextView>(R.id.error_text)?.text = msg

    }


}
