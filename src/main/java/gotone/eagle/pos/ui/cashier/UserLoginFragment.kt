/*
 * Lets a cashier identify a member by typed phone number, card read or scanned code, then stores
 * the chosen member in the activity-shared OrderPayViewModel and closes. Typed phones go through
 * requestVipList, which uses phone login (with SMS registration when nothing matches) or general
 * login, depending on the cashier config. Card and scan lookups call vipLogin with a different
 * argument slot filled. Every successful path ends in selectMemberAndPop. The image-code and
 * SMS-code dialogs can open each other during registration.
 */
package gotone.eagle.pos.ui.cashier

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import gotone.eagle.pos.database.MemberBean
import gotone.eagle.pos.databinding.FragmentUserLoginBinding
import gotone.eagle.pos.ui.login.BaseVipLoginFragment
import gotone.eagle.pos.ui.vm.OrderPayViewModel
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.bean.CashierConfig
import gotone.eagle.pos.util.ext.launchMain
import gotone.eagle.pos.util.ext.visible
import gotone.eagle.pos.view.dialog.CheckImgCodeVipDialog
import gotone.eagle.pos.view.dialog.CheckSmsCodeVipDialog
import kotlinx.coroutines.delay

class UserLoginFragment : BaseVipLoginFragment() {
    /**
     * Scoped to the activity, so the selected member outlives this fragment after it is popped.
     */
    private val mViewModel: OrderPayViewModel by activityViewModels()
    /**
     * Request code for the result sent when popping; read from arguments in initData, and 0 when
     * absent.
     */
    private var jumpCode = 0

    /**
     * Only its current value is read, in requestVipList, so a null value sends every phone to the
     * general login branch.
     */
    val config : MutableLiveData<CashierConfig> = UserApp.getCashierConfig()

    companion object {
        fun newInstance(jumpCode: Int = 0) = UserLoginFragment().apply {
            arguments = Bundle().apply {
                putInt("jumpCode", jumpCode)
            }
        }
    }

    override fun initData() {
        super.initData()
        jumpCode = arguments?.getInt("jumpCode",0)?:0
        (binding as FragmentUserLoginBinding).include.commonTitle.text = "会员登录"

        // Tapping a row of the multi-match list selects that member directly.
        mPhoneAdapter.setOnItemClickListener{ a, v, p ->
            mPhoneAdapter.getItem(p)?.let {
                selectMemberAndPop(it)
            }
        }
    }

    override fun requestVipList() {
        val phone = (binding as FragmentUserLoginBinding).includeLogin.editVipPhone.text.toString()
        if (phone.isEmpty()) return

        // 开启注册校验手机号且输入为11位时按手机号登录，无会员则走注册流程
        if (config.value?.registerCheckPhone == 1 && phone.length == 11){

            val loginType = "LOGIN"

            // An empty result starts registration, a single member is picked at once, and several
            // fill the list for the cashier to tap.
            mViewModel.vipLoginByPhone(loginType,phone,{ vipBean ->
                if (vipBean.members.isNullOrEmpty()) registerVip(phone)
                else if (vipBean.members.size == 1) selectMemberAndPop(vipBean.members.first())
                else mPhoneAdapter.submitList(vipBean.members)
            })

        }else{

            mViewModel.vipLogin("LOGIN", phone, "", "", "", { vipBean ->
                if (vipBean.members.isNullOrEmpty()) ToastUtil.showToast("当前手机号不存在")
                else if (vipBean.members.size == 1) selectMemberAndPop(vipBean.members.first())
                else mPhoneAdapter.submitList(vipBean.members)
            },{})
        }
    }

    private fun registerVip(phone: String){
        // 短信已发送3次及以上时先校验图形验证码
        mViewModel.vipSendSmsCount(phone) {
            if (it >= 3) checkImgCode(phone) else checkSmsCode(phone)
        }
    }

    private fun checkSmsCode(phone: String,showCountDownTimer:Boolean=false){
        // On success the first returned member is selected. The second callback moves to the
        // image-code check. The third shows the keypad view again after a 200 ms delay.
        CheckSmsCodeVipDialog(showCountDownTimer,phone,{
            selectMemberAndPop(it?.members?.first())
            ToastUtil.showToast("注册成功！")
        }, {
            checkImgCode(phone)
        }, {
            launchMain {
                delay(200)
                (binding as FragmentUserLoginBinding).includeLogin.keyView.root.visible()
            }
        }).show(parentFragmentManager, "checkImgCode")
    }

    private fun checkImgCode(phone: String){
        CheckImgCodeVipDialog(phone,{
            // After the image check passes, the SMS dialog reopens with showCountDownTimer set to
            // true.
            checkSmsCode(phone,true)
        }, {
            launchMain {
                delay(200)
                (binding as FragmentUserLoginBinding).includeLogin.keyView.root.visible()
            }
        }).show(parentFragmentManager, "checkImgCode")
    }

    override fun onReadCard(uuid: String, cardNo: String) {
        // The card number and uuid fill the second and third slots. An empty result and a failure
        // both show the card error, and a failure adds msg().
        mViewModel.vipLogin("LOGIN", "", cardNo, uuid, "",{
            if (it.members.size > 0) {
                selectMemberAndPop(it.members.first())
            }else {
                showReadCardError("未查询到卡用户信息！","请更换卡片后重试","确认")
            }
        },{
            showReadCardError("未查询到卡用户信息！","${msg()}\n请更换卡片后重试","确认")
        })
    }

    override fun onScan(scanCode: String) {
        // The scanned code fills the fifth slot, and the other lookup fields stay empty.
        mViewModel.vipLogin("LOGIN", "", "", "", scanCode,{
            if (it.members.size > 0){
                selectMemberAndPop(it.members.first())
            }else {
                showReadCardError("未查询到卡用户信息！","请尝试刷新二维码后重试","确认")
            }
        },{
            showReadCardError("未查询到卡用户信息！","${msg()}\n请重试","确认")
        })
    }

    private fun selectMemberAndPop(member: MemberBean?) {
        // The member is stored before the result is sent and the fragment popped, so the receiver
        // of jumpCode can read it from the shared view model.
        mViewModel.selectMember(member)
        setFragmentResult(jumpCode, Bundle())
        pop()
    }
}
