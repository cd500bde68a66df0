/*
 * Lets the user choose which fuel guns this device prints for after login, then opens
 * MainActivity. The bound-gun list is loaded through HttpViewModel into mList and shown by
 * FilterGunAdapter in a four-column grid. Tapping an item or the select-all row changes the state
 * field of those same list objects. On confirm, the ids of guns in state 1 are posted to the
 * server and their shelf numbers are saved through UserApp before navigating.
 */
package gotone.eagle.pos.ui.login

import android.content.Intent
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import gotone.eagle.pos.EagleApplication
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseActivity
import gotone.eagle.pos.databinding.ActivityLoginGunFilterBinding
import gotone.eagle.pos.ui.MainActivity
import gotone.eagle.pos.ui.home.FilterGunAdapter
import gotone.eagle.pos.ui.vm.HttpViewModel
import gotone.eagle.pos.util.SPUtil
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.bean.BindGuns
import gotone.eagle.pos.util.bean.GunBindPost
import gotone.eagle.pos.util.ext.singleClick
import gotone.eagle.pos.util.print.CommonSettingViewModel
import java.util.Objects

class LoginGunFilterActivity : BaseActivity<ActivityLoginGunFilterBinding>() {

    private var hasSelectAll = false
    private val httpViewModel by viewModels<HttpViewModel>()
    /**
     * Taken from the application-wide provider, so this instance is shared beyond this activity;
     * requireNonNull throws if the application context is not an EagleApplication.
     */
    private val commonSettingViewModel by lazy {
        Objects.requireNonNull<EagleApplication>(applicationContext as? EagleApplication,"用法不对").appViewModelProvider.get(CommonSettingViewModel::class.java)
    }
    private val mAdapter=FilterGunAdapter()
    private val mList=ArrayList<BindGuns>()
    override fun initView() {
        super.initView()
        binding.include.commonTitle.text="按枪号打印配置"
        binding.button.singleClick{
            val selectData=getSelectData()
            // With nothing selected, no request is sent and an empty shelf list is saved.
            if(selectData.isEmpty()){
                UserApp.saveCanPrintGunList(getSelectShelfNo())
                startActivity(Intent(this,MainActivity::class.java))
            }else{
                // MainActivity starts only from the success callback, so a failed post leaves the
                // user on this screen.
                httpViewModel.postBindGun(GunBindPost(shelfIdList = selectData)){
                    UserApp.saveCanPrintGunList(getSelectShelfNo())
                    startActivity(Intent(this,MainActivity::class.java))
                }
            }
        }
        binding.checkLayout.singleClick{
            // hasSelectAll changes only through these two helpers, so single-item taps do not
            // update it.
            if(hasSelectAll){
                unSelectAllData()
            }else{
                selectAllData()
            }
        }
        binding.ll122.adapter=mAdapter
        binding.ll122.layoutManager= StaggeredGridLayoutManager(4,StaggeredGridLayoutManager.VERTICAL)
        // The empty view doubles as an error message and retry button.
        val view=layoutInflater.inflate(R.layout.empty_view, binding.ll122,false)
        mAdapter.isEmptyViewEnable = true
        mAdapter.emptyView = view
        view.setOnClickListener {
            requestDataList()
        }
        requestDataList()
    }

    override fun initData() {
        super.initData()
        SPUtil.setParam(this, "is_first_login",false)
        commonSettingViewModel.initPrintSetting()
    }

    private fun requestDataList(){
        httpViewModel.getLoginBindGuns(
            {
                      // A reload replaces the whole list, dropping any earlier selections.
                      mList.clear()
                      mList.addAll(it)
                      mAdapter.submitList(mList)
                if(it.isEmpty()){
                    // The empty view is shown here, so only its text changes.
                    setErrorText("您还未配置加注枪")
                }
            },
            {
                setErrorText("请求枪配置失败：${it.msg()}\n点我重试")
            }
        )
        // The listener is reassigned on every request. It toggles only between the two BindGuns
        // constants and leaves any other state unchanged.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            adapter.getItem(position)?.apply {
                when(state){
                    BindGuns.canSelect -> state = BindGuns.hasSelect
                    BindGuns.hasSelect -> state = BindGuns.canSelect
                }
            }
            adapter.notifyItemChanged(position)
        }
    }

    fun setErrorText(msg:String){
        // Does nothing if the empty view has no error_text child.
        mAdapter.emptyView?.findViewById<TextView>(R.id.error_text)?.let {
            it.text=msg
        }
    }

    override fun initViewModelLoading() {
        httpViewModel.initBaseLoading(baseVmLoading)
    }

    override fun layoutId(): Int {
        return R.layout.activity_login_gun_filter
    }

    // state 1 marks a selected gun, state 3 an unselected one
    private fun getSelectData():List<String>{
        val selectData=mutableListOf<String>()
        for(e in mList){
            // For example, states [1, 3, 1] with ids a, b, c give [a, c].
            val select=if(e.state== 1) e.id else null
            if(select!=null){
                selectData.add(select)
            }
        }
        return selectData
    }

    private fun getSelectShelfNo():List<String>{
        val selectData=ArrayList<String>()
        for(e in mList){
            // Built in the same order as the ids from getSelectData.
            val select=if(e.state== 1) e.shelfNo else null
            if(select!=null){
                selectData.add(select)
            }
        }
        return selectData
    }


    private fun selectAllData(){
        hasSelectAll=true
        binding.imgSelect.setImageResource(R.drawable.iv_select_circle)
        for(e in mList){
            // Only state 3 becomes 1, so guns in any other state stay as they are.
            if(e.state== 3){
                e.state=1
            }
        }
        // The whole grid is redrawn because any number of items may have changed.
        mAdapter.notifyDataSetChanged()
    }

    private fun unSelectAllData(){
        hasSelectAll=false
        binding.imgSelect.setImageResource(R.drawable.iv_un_select_circle)
        for(e in mList){
            // Only state 1 becomes 3, mirroring selectAllData.
            if(e.state== 1){
                e.state=3
            }
        }
        mAdapter.notifyDataSetChanged()
    }


}
