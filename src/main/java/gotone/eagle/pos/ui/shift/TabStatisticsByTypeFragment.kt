/*
 * Builds a per-type shift statistics list by fetching the data once and turning each returned
 * section into small child adapters stacked in one ConcatAdapter. On resume it calls
 * HttpViewModel. On success, each section can add a title, paired header cells, a table title and
 * table rows, and the whole list is framed by spacers and a rounded footer. newInstance supplies
 * the type and work cycle id as arguments.
 */
package gotone.eagle.pos.ui.shift

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.databinding.FragmentShiftTypeRecycBinding
import gotone.eagle.pos.ui.home.CommonLineAdapter
import gotone.eagle.pos.ui.home.CommonRadiusAdapter
import gotone.eagle.pos.ui.home.CommonSpaceAdapter
import gotone.eagle.pos.ui.home.CommonTableTextCount6Adapter
import gotone.eagle.pos.ui.home.CommonTableTwoAdapter
import gotone.eagle.pos.ui.home.CommonTitleAdapter
import gotone.eagle.pos.ui.home.CommonTitleMidAdapter
import gotone.eagle.pos.ui.home.CommonTitleNormalAdapter
import gotone.eagle.pos.ui.vm.HttpViewModel
import gotone.eagle.pos.util.bean.CommonText

class TabStatisticsByTypeFragment : BaseFragment<FragmentShiftTypeRecycBinding>(),
    TabShiftDetailFragment.OnShiftRefresh {


    /**
     * Children show in the order the add helpers append them, and nothing here removes them, so
     * every call to requestHttp that succeeds adds more rows.
     */
    private val shiftAdapter by lazy { ConcatAdapter() }

    private val httpViewModel by viewModels<HttpViewModel>()
    override fun initViewModelLoading() {
        httpViewModel.initBaseLoading(baseVmLoading)
    }

    //通过此变量来控制只请求一次
    private var lazyLoaded = false

    /**
     * With no arguments the value is 1, the same as Type_Oil; with arguments but no key it is
     * Type_Oil.
     */
    private val mType by lazy { arguments?.getInt("type", Type_Oil) ?: 1 }
    private val workCycleId by lazy { arguments?.getString("workCycleId", "") ?: "" }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        childrenBackPressByParent = true
        // The adapter is attached before any data arrives; requestHttp fills it later through
        // addAdapter.
        binding.rvShift.adapter = shiftAdapter
    }

    override fun onResume() {
        super.onResume()
        requestHttp()
    }

    private fun requestHttp() {
        // The flag is set before the request, so repeated resumes append the sections only once;
        // the second lambda sets it back to false so a later resume can request again.
        if (lazyLoaded) return
        lazyLoaded = true

        httpViewModel.getShiftDetailStaticRechargeCard(workCycleId, mType, {
            addSpace()
            it.forEach {
                if (it.header.isNotEmpty()) {
                    addSpaceTitle(it.header)
                }
                //header数据两两一组,为单数时最后一个以空字符串填充
                if (it.headerContent.isNotEmpty()) {
                    val list = arrayListOf<CommonText>()
                    // Cells are paired two per row; for example, three items a, b, c give (a, b)
                    // and (c, "").
                    for (i in 0 until it.headerContent.size step 2) {
                        list.add(
                            CommonText(
                                it.headerContent[i], if (it.headerContent.size > i + 1) {
                                    it.headerContent[i + 1]
                                } else ""
                            )
                        )
                    }
                    addHeaderText(list)
                    addSpace()
                }
                if (it.tableHeader.isNotEmpty()) {
                    addTitle(it.tableHeader)
                }

                if (it.tableContent.isNotEmpty()) {

                    // The first row is followed by a divider line; the rows after it are appended
                    // one after another.
                    it.tableContent.forEachIndexed { index, tableHead ->

                        if (index == 0) {
                            addTableHeader(tableHead)
                            addLine()
                        } else {
                            addTableHeader(tableHead)
                        }
                    }
                    // When the table holds only its first row, a centered title row is added after
                    // it.
                    if (it.tableContent.size == 1) {
                        addNoDataTitle()
                    }
                }
            }
            addSpace()
            addRadius()
        }, { lazyLoaded = false })
    }

    private fun addNoDataTitle() {
        // A lazy local is created at its first use on the next line, so each call adds a new child
        // adapter.
        val adapter by lazy { CommonTitleMidAdapter() }
        adapter.add(CommonText("title"))
        shiftAdapter.addAdapter(adapter)
    }

    private fun addSpaceTitle(title: String) {
        val adapter by lazy { CommonTitleNormalAdapter() }
        adapter.add(CommonText(title))
        shiftAdapter.addAdapter(adapter)
    }


    private fun addTableHeader(title: ArrayList<String>) {
        val adapter by lazy { CommonTableTextCount6Adapter() }
        adapter.add(CommonText(tabValueList = title))
        shiftAdapter.addAdapter(adapter)
    }

    private fun addLine() {
        val lineAdapter by lazy { CommonLineAdapter() }
        lineAdapter.add(CommonText())
        shiftAdapter.addAdapter(lineAdapter)
    }

    private fun addSpace() {
        val lineAdapter by lazy { CommonSpaceAdapter() }
        lineAdapter.add(CommonText())
        shiftAdapter.addAdapter(lineAdapter)
    }

    private fun addTitle(title: String) {
        val adapter by lazy { CommonTitleAdapter() }
        adapter.add(CommonText(title))
        shiftAdapter.addAdapter(adapter)
    }

    private fun addRadius() {
        val adapter by lazy { CommonRadiusAdapter() }
        adapter.add(CommonText())
        shiftAdapter.addAdapter(adapter)
    }

    private fun addHeaderText(list: ArrayList<CommonText>) {
        // All pairs go into one child adapter, so the header block is a single child.
        val adapter by lazy { CommonTableTwoAdapter() }

        list.forEach {
            adapter.add(it)
        }
        shiftAdapter.addAdapter(adapter)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_shift_type_recyc
    }

    /**
     * The body is empty, and lazyLoaded stays true, so a refresh from the parent does not reload
     * this list.
     */
    override fun onDataRefresh() {

    }

    companion object {

        const val Type_Oil = 1
        const val Type_LNG = 2
        const val Type_CNG = 3
        const val Type_Card = 4
        const val Type_SHOP = 5

        /**
         * Stores the type and workCycleId under the keys that mType and workCycleId read.
         */
        fun newInstance(workCycleId: String, type: Int) =
            TabStatisticsByTypeFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    putString("workCycleId", workCycleId)
                }
            }
    }
}
