/*
 * Shows the order list and adds four filters on top of OrderListBaseFragment: date range, order
 * status, order source and gun number. Each filter popup writes into the inherited filterBean and
 * then calls refreshRequest(). After each request, requestListener recolours the filter tabs so
 * the user can see which filters are set. The status, source and gun popups are built on the first
 * tap and kept in nullable fields, so their selections survive reopening. The date popup is a lazy
 * property.
 */
package gotone.eagle.pos.ui.order

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import gotone.eagle.pos.R
import gotone.eagle.pos.database.ClientTypeBean
import gotone.eagle.pos.databinding.FragmentOrderListBinding
import gotone.eagle.pos.ui.home.FilterSelectAdapter
import gotone.eagle.pos.ui.home.FilterSelectFromAdapter
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.bean.OrderStatusEnum
import gotone.eagle.pos.util.bean.OrderTypeOption
import gotone.eagle.pos.util.ext.gone
import gotone.eagle.pos.util.ext.singleClick
import gotone.eagle.pos.view.datepicker.DateSelectPopwindow
import gotone.eagle.pos.view.widget.CustomPopWindow

class OderListFragment : OrderListBaseFragment<FragmentOrderListBinding>() {
    companion object {
        /**
         * Puts the order type code into the fragment arguments under the key "type". Fragment
         * arguments are restored when the system recreates the fragment.
         */
        fun newInstance(type: String): OderListFragment {
            val pageFragment = OderListFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            pageFragment.arguments = bundle
            return pageFragment
        }
    }

    /**
     * Lazy because requireContext() throws until the fragment is attached.
     */
    private val dateSelectPop by lazy { DateSelectPopwindow(requireContext()) } //时间筛选
    private var mGunInputPopupWindow: CustomPopWindow? = null  //枪号筛选
    private var mOrderFromPopupWindow: CustomPopWindow? = null  //来源筛选
    private var mOrderStatePopupWindow: CustomPopWindow? = null  //状态筛选
    /**
     * Colour for a tab with no active filter. text_13345F marks a tab whose filter is set. Both
     * are lazy for the same attach reason as dateSelectPop.
     */
    val text_222222 by lazy { ContextCompat.getColor(requireContext(), R.color.text_222222) }
    val text_13345F by lazy { ContextCompat.getColor(requireContext(), R.color.text_13345F) }

    override fun layoutId(): Int = R.layout.fragment_order_list
    override fun initView() {
        super.initView()
        binding.clickFilterDate.singleClick { showTimeDialog() }
        binding.clickFilterGun.singleClick { showFilterNzlDialog() }
        binding.clickOrderState.singleClick { showFilterOrderStateDialog() }
        binding.clickOrderWhere.singleClick { showFilterOrderFromDialog() }
        // Recharge orders hide the gun filter. Integral-mall orders hide both the gun and source
        // filters. Every other type shows all four.
        if (mType == OrderTypeOption.RECHARGE.code) binding.clickFilterGun.gone()
        else if (mType == OrderTypeOption.INTEGRAL_MALL.code) {
            binding.clickFilterGun.gone()
            binding.clickOrderWhere.gone()
        }
    }

    private fun setSelectColor() {
        // A filter counts as unset when its value is empty, or null for shelfNo. For example,
        // clearing the dates through onReset turns tab 1 back to text_222222 on the next request.
        binding.tvSelectTab1.setTextColor(if (filterBean.startTime.isEmpty()) text_222222 else text_13345F)
        binding.tvSelectTab2.setTextColor(if (filterBean.orderStatus.isEmpty()) text_222222 else text_13345F)
        binding.tvSelectTab3.setTextColor(if (filterBean.clientType.isEmpty()) text_222222 else text_13345F)
        binding.tvFilterNzl.setTextColor(if (filterBean.shelfNo == null) text_222222 else text_13345F)
    }

    override fun requestListener() {
        super.requestListener()
        // Runs after the base handler, so the colours reflect the filter values the request just
        // used.
        setSelectColor()
    }

    private fun showTimeDialog() {
        // A new time listener is registered each time the popup opens. It is anchored to the
        // bottom of the list.
        dateSelectPop.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0)
        dateSelectPop.setOnTimeListener(object : DateSelectPopwindow.OnTimeListener {
            override fun onClick(begin: String?, end: String?) {
                // Both ends are required. If either is missing, the user gets a toast and the
                // filter and list stay unchanged.
                if (begin.isNullOrEmpty()) {
                    ToastUtil.showToast("请选择开始时间")
                    return
                }
                if (end.isNullOrEmpty()) {
                    ToastUtil.showToast("请选择结束时间")
                    return
                }
                filterBean.endTime = end
                filterBean.startTime = begin
                refreshRequest()
            }

            // Reset clears both ends and reloads the list without a date range.
            override fun onReset() {
                filterBean.endTime = ""
                filterBean.startTime = ""
                refreshRequest()
            }
        })
    }

    /**
     * 订单状态筛选
     */
    private fun showFilterOrderStateDialog() {
        // Built only once. Later taps reuse this window and adapter, so the ticked statuses are
        // still shown when it reopens.
        if (mOrderStatePopupWindow == null) {
            val mAdapter = FilterSelectAdapter()
            val mList = OrderStatusEnum.values().toList()
            mAdapter.submitList(mList)
            val view = View.inflate(activity, R.layout.pop_order_filtering_select, null)
            view.findViewById<TextView?>(R.id.tv_select_title)?.text = "订单状态"
            val recycler = view.findViewById<RecyclerView>(R.id.recycler_select)
            recycler.layoutManager = GridLayoutManager(requireContext(), 3)
            recycler.adapter = mAdapter
            // Tapping toggles the item's code in arrayCode: a selected code is removed, otherwise
            // it is added. Items with a null code are ignored. Only the tapped cell is redrawn.
            mAdapter.setOnItemClickListener { _, _, pos: Int ->
                val item = mAdapter.getItem(pos)
                val code = item?.code
                if (code != null && mAdapter.arrayCode.contains(code)) mAdapter.arrayCode.remove(code)
                else code?.let { mAdapter.arrayCode.add(it) }
                mAdapter.notifyItemChanged(pos)
            }
            view.findViewById<View>(R.id.ll_outter).setOnClickListener { mOrderStatePopupWindow?.dismiss() }
            view.findViewById<View>(R.id.tv_reset).setOnClickListener {
                // Reset clears only the pending ticks. filterBean keeps its old statuses until the
                // confirm button is pressed.
                mAdapter.arrayCode.clear()
                mAdapter.notifyDataSetChanged()
            }
            view.findViewById<View>(R.id.tv_btn_sure).setOnClickListener {
                // Confirm copies the ticked codes into the filter, reloads the list and closes the
                // popup.
                filterBean.orderStatus = mAdapter.arrayCode
                refreshRequest()
                mOrderStatePopupWindow?.dismiss()
            }
            mOrderStatePopupWindow = CustomPopWindow(view, -1, -1, true)
            mOrderStatePopupWindow?.isOutsideTouchable = true
            val drawable = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.white_ft))
            mOrderStatePopupWindow?.setBackgroundDrawable(drawable)
            mOrderStatePopupWindow?.update()
            mOrderStatePopupWindow?.setOnDismissListener { }
        }
        // All three cached popups drop down from the date tab as a shared anchor.
        mOrderStatePopupWindow?.showAsDropDown(binding.clickFilterDate, 0, 0)
    }

    /**
     * 来源筛选
     */
    private fun showFilterOrderFromDialog() {
        if (mOrderFromPopupWindow == null) {
            val mAdapter = FilterSelectFromAdapter()
            val clientTypeLIst = UserApp.getClientTypeLIst()
            // If the app supplies no client types, two default sources are added so the popup is
            // never empty.
            if (clientTypeLIst.isEmpty()) {
                clientTypeLIst.add(ClientTypeBean("小程序", "SaaSxcx"))
                clientTypeLIst.add(ClientTypeBean("POS", "SaaSpos"))
            }
            mAdapter.submitList(clientTypeLIst)
            val view = View.inflate(activity, R.layout.pop_order_filtering_select, null)
            view.findViewById<TextView?>(R.id.tv_select_title)?.text = "订单来源"
            val recycler = view.findViewById<RecyclerView>(R.id.recycler_select)
            recycler.layoutManager = GridLayoutManager(requireContext(), 3)
            recycler.adapter = mAdapter
            mAdapter.setOnItemClickListener { _, _, pos: Int ->
                val item = mAdapter.getItem(pos)
                val value = item?.value
                // Toggles the item's value rather than its label. The value is what ends up in
                // filterBean.clientType.
                if (value != null && mAdapter.arrayCode.contains(value)) mAdapter.arrayCode.remove(value)
                else value?.let { mAdapter.arrayCode.add(it) }
                mAdapter.notifyItemChanged(pos)
            }
            view.findViewById<View>(R.id.ll_outter).setOnClickListener { mOrderFromPopupWindow?.dismiss() }
            view.findViewById<View>(R.id.tv_reset).setOnClickListener {
                mAdapter.arrayCode.clear()
                mAdapter.notifyDataSetChanged()
            }
            view.findViewById<View>(R.id.tv_btn_sure).setOnClickListener {
                // Confirm stores the selected source values, reloads the list and closes the
                // popup.
                filterBean.clientType = mAdapter.arrayCode
                refreshRequest()
                mOrderFromPopupWindow?.dismiss()
            }
            mOrderFromPopupWindow = CustomPopWindow(view, -1, -1, true)
            mOrderFromPopupWindow?.isOutsideTouchable = true
            val drawable = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.white_ft))
            mOrderFromPopupWindow?.setBackgroundDrawable(drawable)
            mOrderFromPopupWindow?.update()
            mOrderFromPopupWindow?.setOnDismissListener { }
        }
        mOrderFromPopupWindow?.showAsDropDown(binding.clickFilterDate, 0, 0)
    }

    private fun showFilterNzlDialog() {
        if (mGunInputPopupWindow == null) {
            val view = View.inflate(activity, R.layout.pop_order_filtering_gun, null)
            val et = view.findViewById<EditText>(R.id.edit_gun)
            view.findViewById<View>(R.id.ll_outter).setOnClickListener { mGunInputPopupWindow?.dismiss() }
            mGunInputPopupWindow = CustomPopWindow(view, -1, -1, true)
            mGunInputPopupWindow?.isOutsideTouchable = true
            val drawable = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.white_ft))
            mGunInputPopupWindow?.setBackgroundDrawable(drawable)
            // The on-screen keypad is wired only once, together with the cached window, so the
            // typed number is kept between openings.
            initCustomKeyboardClickEvent(et, view)
            mGunInputPopupWindow?.update()
            mGunInputPopupWindow?.setOnDismissListener { }
        }
        mGunInputPopupWindow?.showAsDropDown(binding.clickFilterDate, 0, 0)
    }

    private fun initCustomKeyboardClickEvent(editText: EditText, rootView: View) {
        // Turns off the system soft keyboard for this field, so input comes only from the keypad
        // inside the popup.
        editText.setShowSoftInputOnFocus(false)
        val tv = arrayOfNulls<TextView>(10)

        // One shared listener inserts the tapped key's label at the cursor. For example, text "12"
        // with the cursor at the end becomes "123" after tapping "3".
        val listener = View.OnClickListener { view: View? ->
            if (view != null) {
                val textClick = (view as TextView).text.toString()
                val indexCurr: Int = editText.selectionEnd
                editText.text.insert(indexCurr, textClick)
            }
        }

        // digit keys tv_0..tv_9 are looked up by resource name
        for (i in 0..9) {
            // Builds the names "tv_0" to "tv_9" and resolves each to a view id by name. If a view
            // is missing, the cast to TextView throws.
            val strId: String = String.format("tv_%d", i)
            val textId: Int = resources.getIdentifier(strId, "id", requireActivity().packageName)
            tv[i] = rootView.findViewById<View>(textId) as TextView
            tv[i]?.setOnClickListener(listener)
        }

        // The decimal-point key uses the same insert listener.
        rootView.findViewById<TextView>(resources.getIdentifier("tv_point", "id", requireActivity().packageName))
            ?.setOnClickListener(listener)

        // Backspace removes the character just before the cursor. It does nothing when the cursor
        // is at position 0.
        rootView.findViewById<View>(R.id.ll_del).setOnClickListener { v: View? ->
            val i: Int = editText.selectionStart
            val editable: Editable = editText.text
            if (i - 1 >= 0) editable.delete(i - 1, i)
        }

        //确定
        rootView.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            // A typed "12" becomes shelfNo 12 and the label "枪号(12)". An empty entry, or one
            // containing a point such as "1.5", parses to null: this clears the gun filter and
            // restores the plain label.
            val nzl = editText.text.toString().toIntOrNull()
            filterBean.shelfNo = nzl
            if (nzl == null) binding.tvFilterNzl.text = "枪号"
            else binding.tvFilterNzl.text = "枪号(" + filterBean.shelfNo + ")"
            refreshRequest()
            mGunInputPopupWindow?.dismiss()
        }
    }
}
