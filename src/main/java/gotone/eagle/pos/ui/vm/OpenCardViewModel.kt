/*
 * Holds the state for a member's card flow: phone and code input, the chosen member, card
 * template, personal card and the decrypted card number. Each method sends one server call through
 * httpRequest or httpRequestNull with a loading flag and message, and builds its request from
 * these fields. Call selectMember before the member-based methods, and set mCardNoAes before
 * bindCard or createIndividualAccount; otherwise they send empty strings.
 */
package gotone.eagle.pos.ui.vm

import androidx.lifecycle.MutableLiveData
import gotone.eagle.pos.base.BaseViewModel
import gotone.eagle.pos.database.CardStatusEmu
import gotone.eagle.pos.database.CardTempList
import gotone.eagle.pos.database.MemberBean
import gotone.eagle.pos.database.PersonCard
import gotone.eagle.pos.database.PersonCardPswConfig
import gotone.eagle.pos.database.PhysicalCardDetail
import gotone.eagle.pos.database.PoseOpenCard
import gotone.eagle.pos.database.PostBindCard
import gotone.eagle.pos.database.PostCardTemp
import gotone.eagle.pos.database.VipBean
import gotone.eagle.pos.http.ExceptionHandle.MyResponseThrowable
import gotone.eagle.pos.http.HttpClient
import gotone.eagle.pos.http.httpRequest
import gotone.eagle.pos.http.httpRequestNull
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.aes.AESCBCUtil
import gotone.eagle.pos.util.bean.CommonCardList
import gotone.eagle.pos.util.ext.MD5

class OpenCardViewModel: BaseViewModel(){

    /**
     * Phone input, read by getSmsCaptcha and verifySmsCaptcha; a null value is sent as an empty
     * string.
     */
    val mPhoneInput=MutableLiveData("")

    /**
     * Entered code, sent by verifySmsCaptcha together with mPhoneInput.
     */
    val mLiveCode=MutableLiveData("")

    /**
     * Set only through selectMember; its phone and mchMemberId go into most requests, and when it
     * is null they are sent as empty strings.
     */
    var member: MemberBean?=null

    /**
     * Passed unchanged into the PoseOpenCard request in createIndividualAccount.
     */
    var mCardUuid=""

    /**
     * Its id is the template id for createIndividualAccount; when null the id is sent as "".
     */
    var selectCardTemp: CardTempList?=null

    var cardEditType=0

    /**
     * lossReplaceCard overwrites this card's cardNo on success.
     */
    var selectPersonCard:PersonCard?=null

    //首次解密的卡号
    var mCardNoAes=""

    var supplyCardId=""

    fun selectMember(m: MemberBean?){
        member=m
    }

    //获取验证码次数
    fun vipSendSmsCount(phone:String,success: (Int) -> Unit={}){
        // The success callback defaults to a no-op, so callers may ignore the returned count.
        httpRequest(true,"获取验证码次数...",block = OpenCardViewModelVipSendSmsCountClosure2(phone),
                error = OpenCardViewModelVipSendSmsCountClosure3,success = OpenCardViewModelVipSendSmsCountClosure4(success))
    }

    //验证码
    fun getSmsCaptcha(success: () -> Unit){
        // Reads mPhoneInput when the request runs, so the phone must be entered before this is
        // called.
        httpRequestNull(true,"获取验证码",block = {
            HttpClient.getInstance.client.getVipSmsCaptcha(mPhoneInput.value?:"")
        },error = OpenCardViewModelGetSmsCaptchaClosure2,success = OpenCardViewModelGetSmsCaptchaClosure3(success))
    }

    //校验会员验证码
    fun verifySmsCaptcha(success: () -> Unit){
        // Sends the code first and the phone second.
        httpRequestNull(true,"验证中",block = {
            HttpClient.getInstance.client.verifySmsCaptcha(mLiveCode.value?:"",mPhoneInput.value?:"")
        },error = OpenCardViewModelVerifySmsCaptchaClosure2,success = OpenCardViewModelVerifySmsCaptchaClosure3(success))
    }

    //验证用户密码设置
    fun getUserPswConfig(success: (PersonCardPswConfig) -> Unit){
        // Looks the member up by phone alone, so selectMember must run first.
        httpRequest(true,"获取会员信息...",block = {
            HttpClient.getInstance.client.getMemberPswConfigPhone(member?.phone?:"")
        },error = OpenCardViewModelGetUserPswConfigClosure2,success = OpenCardViewModelGetUserPswConfigClosure3(success))
    }

    //会员登录
    fun vipLogin(businessType:String="",cardCode:String="",
                 cardId:String="",memberCode:String="",success: (VipBean) -> Unit){
        // Passes this view model and the four identifiers, each of which defaults to an empty
        // string.
        httpRequest(true,"获取会员信息...",block = OpenCardViewModelVipLoginClosure(businessType,this,cardCode,cardId,memberCode),
                error = OpenCardViewModelVipLoginClosure2,success = OpenCardViewModelVipLoginClosure3(success))
    }

    //获取开卡模板列表
    fun getCardTemList(success: (MutableList<CardTempList>) -> Unit,error: (MyResponseThrowable) -> Unit){
        // The first and fourth fields are always empty here; the merchant id comes from UserApp,
        // and the list goes to success unchanged.
        httpRequest(true,"获取卡模板",block = {
            HttpClient.getInstance.client.getCardTemplateList(PostCardTemp("",
                    member?.phone?:"",
                    member?.mchMemberId?:"",
                    "",
                    UserApp.merchantId))
        },error = OpenCardViewModelGetCardTemListClosure2(error),success = { success(it) })
    }

    //获取用户卡消费信息
    fun getUserCardConsumeList(status: String="",success: (MutableList<PersonCard>) -> Unit,error: (MyResponseThrowable) -> Unit){
        // With the default empty status, accountStatus is sent as "".
        httpRequest(true,"获取会员卡列表...",block = {
            HttpClient.getInstance.client.getUserCardManagerList(CommonCardList().apply {
                mchMemberId=member?.mchMemberId?:""
                phone=member?.phone?:""
                accountStatus=status
            })
        },error = OpenCardViewModelGetUserCardConsumeListClosure2(error),success = { success(it) })
    }

    /**
     * The password is MD5-hashed before it is sent, paired with the member's mchMemberId.
     */
    fun checkPassword(psw: String,success: () -> Unit,error: (MyResponseThrowable) -> Unit={}){
        httpRequestNull(true,"验证密码...",block = {
            HttpClient.getInstance.client.checkPassword(mapOf("mchMemberId" to (member?.mchMemberId?:""), "password" to MD5(psw)))
        },error = OpenCardViewModelCheckPasswordClosure3,success = OpenCardViewModelCheckPasswordClosure4(success))
    }

    /**
     * Encrypts mCardNoAes at request time; if it is empty, an empty card number is sent instead.
     */
    fun bindCard(id: String,bind:Int,success: () -> Unit,error: (MyResponseThrowable) -> Unit={}){
        httpRequestNull(true,"获取会员卡列表...",block = {
            //绑定独立开卡卡片需要传加密字段
            val aseCardNo=if(mCardNoAes.isNotEmpty()) AESCBCUtil.encrypt(mCardNoAes) else ""
            HttpClient.getInstance.client.bindCard(PostBindCard(id,aseCardNo,bind))
        },error = OpenCardViewModelBindCardClosure3(error),success = OpenCardViewModelBindCardClosure4(success))
    }

    fun editCardStatus(id: String,cardStatus: CardStatusEmu,success: () -> Unit,error: (MyResponseThrowable) -> Unit={}){
        httpRequestNull(true,"冻结/注销/解冻...",
                block = OpenCardViewModelEditCardStatusClosure2(id, cardStatus),error = OpenCardViewModelEditCardStatusClosure3(error),
                success = OpenCardViewModelEditCardStatusClosure4(success))
    }

    /**
     * cardNo defaults to "", and on success that value is written into selectPersonCard before
     * success runs, so a call without cardNo leaves the stored number empty.
     */
    fun lossReplaceCard(id: String,operationType:Int,cardNo:String="",success: () -> Unit,
                        error: (MyResponseThrowable) -> Unit={}){
        httpRequestNull(true,"挂失、补卡...",
                block = OpenCardViewModelLossReplaceCardClosure2(id, cardNo, operationType),error = OpenCardViewModelLossReplaceCardClosure3(error),success = {
            selectPersonCard?.cardNo=cardNo
            success()
        })
    }

    //我的——卡管理——独立开卡
    fun createIndividualAccount(psw: String,plateNo:String,success: (PersonCard) -> Unit={},error: (MyResponseThrowable) -> Unit={}){
        //卡号加密
        val aseCardNo=if(mCardNoAes.isNotEmpty()) AESCBCUtil.encrypt(mCardNoAes) else ""
        // MD5 is applied even to an empty password, and the flag after it marks whether one was
        // given: psw "" gives "0", and psw "1234" gives "1".
        val card=PoseOpenCard(member?.phone?:"",selectCardTemp?.id?:"",aseCardNo,mCardUuid,MD5(psw),if(psw.isEmpty())"0" else "1",
                member?.mchMemberId?:"",plateNo)
        httpRequest(true,"开卡...",block = OpenCardViewModelCreateIndividualAccountClosure3(card),
                error = OpenCardViewModelCreateIndividualAccountClosure4(error),success = OpenCardViewModelCreateIndividualAccountClosure5(success))
    }

    /**
     * Expects a card number that is already encrypted; it is passed on unchanged.
     */
    fun netCheckParseCard(aseCardNo:String,success: (PhysicalCardDetail) -> Unit,error: (MyResponseThrowable) -> Unit){
        httpRequest(true,"获取实体卡信息...",block = OpenCardViewModelNetCheckParseCardClosure(aseCardNo),
                error = OpenCardViewModelNetCheckParseCardClosure2(error),success = OpenCardViewModelNetCheckParseCardClosure3(success))
    }
}
