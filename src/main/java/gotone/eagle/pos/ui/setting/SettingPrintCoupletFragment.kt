/*
 * Lists every PrintSettingType except WORK_CLASS_KNOT_TICKET_CONFIG with its stored PrintCouplet
 * choice, and lets the user change that choice. Rows are read from SwitchDataBase into mList and
 * submitted to the adapter. Tapping a row opens a single-select dialog whose chosen index is
 * looked up in PrintCouplet.values(). The choice is saved to the database by enum name on an IO
 * coroutine, copied into mList, and the row is then redrawn on the main thread.
 */
package gotone.eagle.pos.ui.setting

import android.content.ContentValues
import android.os.Bundle
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.database.PrintCouplet
import gotone.eagle.pos.database.PrintSettingType
import gotone.eagle.pos.database.SwitchDataBase
import gotone.eagle.pos.databinding.FragmentPrintSettingCoupletBinding
import gotone.eagle.pos.ui.home.PrintCoupletAdapter
import gotone.eagle.pos.util.bean.CoupletSettingData
import gotone.eagle.pos.util.ext.launchIo
import gotone.eagle.pos.util.ext.launchMain
import gotone.eagle.pos.view.dialog.BaseDialog
import gotone.eagle.pos.view.dialog.SingleMidSelectDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingPrintCoupletFragment : BaseFragment<FragmentPrintSettingCoupletBinding>() {
    internal val mAdapter: PrintCoupletAdapter by lazy { PrintCoupletAdapter() }
    /**
     * Row positions in the adapter must match indices here, because the click handler writes back
     * through mList[position].
     */
    val mList = ArrayList<CoupletSettingData>()
    override fun initData() {
        super.initData()
        binding.include.commonTitle.text = "打印联数设置"
        binding.recyclerLinear.adapter = mAdapter
        launchMain {
            PrintSettingType.values().forEach {
                //不显示
                if (it.code != PrintSettingType.WORK_CLASS_KNOT_TICKET_CONFIG.code) {
                    // valueOf throws if the stored mSelectString is not a PrintCouplet name, which
                    // would stop this loop before submitList runs.
                    SwitchDataBase.getCommonParam(it.code).let { switch ->
                        mList.add(CoupletSettingData(switch, PrintCouplet.valueOf(switch.mSelectString)))
                    }
                }
            }
            mAdapter.submitList(mList)
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            SingleMidSelectDialog.Builder(requireContext())
                    .setTitle("选择小票联数")
                    .setList(arrayOf(PrintCouplet.NONE.valueCode, PrintCouplet.CUSTOMER.valueCode,
                            PrintCouplet.MERCHANT.valueCode, PrintCouplet.BOTH_TWO.valueCode))
                    .setSingleSelect()
                    .setSelect(1)
                    .setListener(object : SingleMidSelectDialog.OnListener<String> {
                        override fun onSelected(dialog: BaseDialog, data: HashMap<Int, String>) {
                            launchIo {
                                // Takes the single selected index; for example, picking the third
                                // entry gives key 2 and PrintCouplet.values()[2].
                                val code = PrintCouplet.values().get(data.keys.first())
                                // Re-reads the row's parameter by its code; the !! throws if the
                                // item or its switch data is null.
                                SwitchDataBase.getCommonParam((mAdapter.getItem(position) as CoupletSettingData?)?.switchDataBase?.mCode!!).let {
                                    // The enum name is stored because loading the rows parses it
                                    // back with valueOf.
                                    SwitchDataBase.updateCommonParam(it.mCode, ContentValues().apply { put("mSelectString", code.name) })
                                    mList[position].printCouplet = code
                                    // Adapter notifications must run on the main thread, so the
                                    // coroutine leaves the IO context for this step.
                                    withContext(Dispatchers.Main){
                                        mAdapter.notifyItemChanged(position)
                                    }

                                }
                            }
                        }

                        override fun onCancel(dialog: BaseDialog) {

                        }
                    })
                    .show()

        }
    }


    override fun layoutId(): Int {
        return R.layout.fragment_print_setting_couplet
    }

    companion object {
        /**
         * Builds the fragment with an empty arguments bundle.
         */
        fun newInstance(

        ): SettingPrintCoupletFragment {
            val fragment = SettingPrintCoupletFragment()
            val args = Bundle()
            fragment.setArguments(args)
            return fragment
        }
    }
}
