/*
 * Shows a cashier tab where the user picks a fuel product from a grid, then a pump nozzle and an
 * employee when the config asks for them, before moving to the payment screen. Oil list, cashier
 * config and employee config arrive through LiveData observers registered in onLazyInitView, and
 * choosing an oil rebuilds the nozzle grid through setGunListData. Selection lives both in the
 * items' choose/select flags and in the selectOil, selectNzl, selectGun and selectEmployee fields.
 * checkBtnEnable recomputes the next button state on nozzle, employee or employee-config changes,
 * and onViewClick checks again before startNext hands the selection to CashierRootActivity.
 */
package gotone.eagle.pos.ui.cashier

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.database.EmployeeData
import gotone.eagle.pos.databinding.FragmentTabCashBinding
import gotone.eagle.pos.ui.home.CashierGunSelectAdapter
import gotone.eagle.pos.ui.home.CashierOilSelectAdapter
import gotone.eagle.pos.ui.home.SelectEmployeeAdapter
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.bean.ConfigOilGunListItem
import gotone.eagle.pos.util.bean.ShelfItemGun
import gotone.eagle.pos.util.ext.dogger
import gotone.eagle.pos.util.ext.doggerD
import gotone.eagle.pos.util.ext.gone
import gotone.eagle.pos.util.ext.VisGone

/**
 * 收银抽油 TAB
 */
open class TabPayFragment() : BaseFragment<FragmentTabCashBinding>() {
    /**
     * Set only in setOilListData, so an empty oil list leaves it uninitialized; the tv_next branch
     * guards this with isInitialized.
     */
    protected lateinit var selectOil: ConfigOilGunListItem
    protected var selectNzl: ShelfItemGun? = null
    protected var selectEmployee: EmployeeData? = null
    private val mAdapter1: CashierOilSelectAdapter by lazy { CashierOilSelectAdapter() }
    private val mAdapter2: CashierGunSelectAdapter by lazy { CashierGunSelectAdapter() }
    private val mAdapter3: SelectEmployeeAdapter by lazy { SelectEmployeeAdapter() }
    /**
     * LiveData copy of the chosen nozzle whose observer drives checkBtnEnable.
     */
    private val selectGun = MutableLiveData<ShelfItemGun?>()

    private val config = UserApp.getCashierConfig()
    private val employeeConfig = UserApp.getEmployeeConfig()
    private val employeeList = UserApp.getEmployeeList()
    /**
     * Starting value read from the config at construction; the config observer keeps it current.
     * Nozzle choice is required only when payWithGun equals 2.
     */
    private var mShowGun = config.value != null && config.value?.payWithGun == 2
    override fun layoutId(): Int {
        return R.layout.fragment_tab_cash
    }

    override fun initView() {
        super.initView()
        binding.ff = this
        binding.recyclerOilType.adapter = mAdapter1
        binding.recyclerOilType.layoutManager = GridLayoutManager(context, 3)

        binding.recyclerEmployee.adapter = mAdapter3
        binding.recyclerEmployee.layoutManager = GridLayoutManager(context, 3)
        gone(binding.titleBack)
        binding.executePendingBindings()

        // Clearing every flag first means the tapped employee always ends up selected, even on a
        // repeated tap.
        mAdapter3.setOnItemClickListener { adapter, view, position ->
            mAdapter3.items.forEach {
                it.select = false
            }
            mAdapter3.getItem(position)?.let { data ->
                if (!data.select) {
                    data.select = true
                    selectEmployee = data
                }
            }
            mAdapter3.notifyDataSetChanged()
            checkBtnEnable()
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // payWithGun 2 shows the nozzle title and grid; showPrice 1 shows the price group.
        config.observe(this) { t ->
            t?.let { cashierConfig ->
                mShowGun = cashierConfig.payWithGun == 2
                VisGone(binding.group, cashierConfig.showPrice == 1)
                VisGone(binding.title2, mShowGun)
                VisGone(binding.recyclerGun, mShowGun)
            }
        }
        // Setting null before observing lets the observer fire once with null, which gives the
        // button its initial state.
        selectGun.value = null
        selectGun.observe(this) {
            checkBtnEnable()
        }
        UserApp.getConfigOilList().observe(this) {
            setOilListData(it)
        }
        employeeList.observe(this) {
            // Incoming employees start with no highlight.
            it.forEach { it2 ->
                it2.select = false
            }
            mAdapter3.submitList(it)
        }
        employeeConfig.observe(this) {
            // switchOil shows the employee section and also, in checkBtnEnable, makes an employee
            // mandatory.
            VisGone(binding.title3, it != null && it.switchOil)
            VisGone(binding.recyclerEmployee, it != null && it.switchOil)
            checkBtnEnable()
            doggerD("employeeConfig observe -- switchOil=${it?.switchOil}")
        }
    }

    fun onViewClick(view: View) {
        when (view.id) {
            R.id.common_title,
            R.id.title_back -> {
                pressBack()
            }
            R.id.img_switch, R.id.tv_switch -> start(UserLoginFragment.newInstance())
            R.id.tv_next -> {
                // Repeats the nozzle rule of checkBtnEnable and adds the oil check; the employee
                // rule is enforced only through the button's enabled state.
                if (selectGun.value == null && mShowGun) {
                    ToastUtil.showToast("请选择枪号")
                    return
                }
                if (!::selectOil.isInitialized) {
                    ToastUtil.showToast("请选择油品")
                    return
                }
                startNext()
            }
        }
    }

    private fun checkBtnEnable() {
        // Example: mShowGun true with no nozzle gives false; mShowGun false, switchOil true and no
        // employee gives false; otherwise true.
        var enable = !((selectGun.value == null) && mShowGun)
        if (enable && employeeConfig.value != null && employeeConfig.value!!.switchOil)
            enable = selectEmployee != null
        dogger("observe $enable -- mShowGun=$mShowGun  ${selectGun.value != null} switchOil=${employeeConfig.value?.switchOil}  ${selectEmployee != null}")
        binding.tvNext.isEnabled = enable
        // Background colour follows the enabled state.
        binding.tvNext.setBackgroundResource(if (enable)
            R.drawable.shape_5dp_13345f
        else R.drawable.shape_5dp_gray_aaaaaa)
    }

    /**
     * 设置机器的枪号列表数据
     * @param oil 要设置数据多的油品
     */
    private fun setGunListData(oil: ConfigOilGunListItem) {
        //选择了油后和价钱绑定在一起
        oil.shelfList.forEach {
            // Clears flags so a re-entered oil shows no highlighted nozzle, matching the null
            // written to selectGun on oil change.
            it.choose = false
        }
        binding.tvPriceShow.text = oil.goodsSkuPrice + "元/" + oil.unitName
        binding.recyclerGun.adapter = mAdapter2
        binding.recyclerGun.layoutManager = GridLayoutManager(context, 3)
        mAdapter2.submitList(oil.shelfList)
        mAdapter2.notifyDataSetChanged()
        // Re-registered on each call; the listener captures this oil, so it clears flags on this
        // oil's shelfList only.
        mAdapter2.setOnItemClickListener { adapter, view, position ->
            //点击某个枪号
            mAdapter2.getItem(position)?.let { item ->
                if (!item.choose) {
                    // Runs only for a nozzle not already chosen; tapping the chosen one just
                    // refreshes.
                    oil.shelfList.forEach {
                        it.choose = false
                    }
                    item.choose = true
                    // 给选中的枪号对象赋值 同时触发下一步按钮是否可用 方法
                    selectGun.value = item
                    selectNzl = item
                }
            }
            mAdapter2.notifyDataSetChanged()
        }
    }

    private fun setOilListData(oilList: List<ConfigOilGunListItem>) {
        // The first oil is auto-selected; an empty list skips this block entirely.
        oilList.firstOrNull()?.let {
            //默认选中列表中第一个油品的价钱
            setGunListData(it)
            it.choose = true
            // Gray when a nozzle is required since none is chosen yet; only the background changes
            // here, not isEnabled.
            binding.tvNext.setBackgroundResource(if (mShowGun)
                R.drawable.shape_5dp_gray_aaaaaa
            else
                R.drawable.shape_5dp_13345f)

            //设置默认选中 油品赋值
            selectOil = it
        }
        mAdapter1.submitList(oilList)
        //点击油品后刷新对应的枪号列表
        mAdapter1.setOnItemClickListener { adapter, view, position ->
            mAdapter1.getItem(position)?.let { item ->
                if (!item.choose) {
                    // Writing null to selectGun fires its observer, so the button is disabled
                    // again when a nozzle is required.
                    oilList.forEach {
                        it.choose = false
                    }
                    selectGun.value = null
                    item.choose = true
                    // 更新当前油品
                    selectOil = item
                    setGunListData(item)
                }
            }
            mAdapter1.notifyDataSetChanged()
        }
    }

    open fun startNext() {
        // Without a nozzle the shelf id, name and number go as empty strings.
        CashierRootActivity.startAc(requireActivity(),
            ShelfItemGun(selectOil.goodsSkuId,
                selectNzl?.shelfId ?: "",
                selectNzl?.shelfName ?: "",
                selectNzl?.shelfNo ?: "",
                selectOil.goodsShortName,
                false, selectOil.goodsSkuPrice,
                selectOil.categoryId,
                selectOil.unitName,
                selectOil.categoryIds
            ), selectEmployee)
    }

    /**
     * Open, like startNext, so subclasses can replace the back and next actions.
     */
    open fun pressBack() {
        pop()
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun newInstance(): TabPayFragment {
            val args = Bundle()
            return TabPayFragment().apply {
                arguments = args
            }
        }
    }
}
