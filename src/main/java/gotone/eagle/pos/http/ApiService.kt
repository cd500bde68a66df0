/*
 * Declares the POS backend endpoints as Retrofit suspend functions, each binding one relative path
 * and HTTP verb to a typed BaseResponse payload. Retrofit generates the implementation. @Query
 * arguments are URL-encoded into the query string, @Body objects are serialized as the request
 * body, and fileUpload sends a prepared multipart part. Each call suspends until the response is
 * parsed. A transport error or an HTTP error status is thrown from the call, so callers catch it
 * around the call. The endpoints group by path prefix: staff login and account, station config,
 * printing, shifts, orders and refunds, coupons, members, cards, payment and recharge, push
 * polling, file upload and update checks.
 */
package gotone.eagle.pos.http

import gotone.eagle.pos.database.CardTempList
import gotone.eagle.pos.database.ChangePswVip
import gotone.eagle.pos.database.ClientTypeBean
import gotone.eagle.pos.database.CommonRes
import gotone.eagle.pos.database.CouponBean
import gotone.eagle.pos.database.CreateMixOrderBean
import gotone.eagle.pos.database.DiscountListBean
import gotone.eagle.pos.database.EmployeeData
import gotone.eagle.pos.database.OrderRechargeRes
import gotone.eagle.pos.database.PayTypeBean
import gotone.eagle.pos.database.PersonCard
import gotone.eagle.pos.database.PersonCardPswConfig
import gotone.eagle.pos.database.PgyAppUpdate
import gotone.eagle.pos.database.PhysicalCardDetail
import gotone.eagle.pos.database.PoseOpenCard
import gotone.eagle.pos.database.PostBindCard
import gotone.eagle.pos.database.PostCardTemp
import gotone.eagle.pos.database.PostCheckImgCode
import gotone.eagle.pos.database.PostCreateOrder
import gotone.eagle.pos.database.PostDiscountBean
import gotone.eagle.pos.database.PostDiscountList
import gotone.eagle.pos.database.PostEditCard
import gotone.eagle.pos.database.PostLossReplaceCard
import gotone.eagle.pos.database.PostPswPos
import gotone.eagle.pos.database.PostPswPosOld
import gotone.eagle.pos.database.PostQrCode
import gotone.eagle.pos.database.PostSelectCount
import gotone.eagle.pos.database.RefundDetailBean
import gotone.eagle.pos.database.ResNoSecretBean
import gotone.eagle.pos.database.ScanCoupon
import gotone.eagle.pos.database.ShiftPrintSettingBean
import gotone.eagle.pos.database.SwitchEmployeeData
import gotone.eagle.pos.database.UpLoadFilUrl
import gotone.eagle.pos.database.VipBean
import gotone.eagle.pos.util.bean.BindGuns
import gotone.eagle.pos.util.bean.CashierConfig
import gotone.eagle.pos.util.bean.CommonCardList
import gotone.eagle.pos.util.bean.CommonPswData
import gotone.eagle.pos.util.bean.CommonRefund
import gotone.eagle.pos.util.bean.ConfigOilGunListItem
import gotone.eagle.pos.util.bean.ConfirmHandOverBean
import gotone.eagle.pos.util.bean.ExistUnPayOrderBean
import gotone.eagle.pos.util.bean.GetUserBeanRes
import gotone.eagle.pos.util.bean.GoodsDetailBean
import gotone.eagle.pos.util.bean.GunBindPost
import gotone.eagle.pos.util.bean.HandOverBean
import gotone.eagle.pos.util.bean.HomeDataSummary
import gotone.eagle.pos.util.bean.MqttInfoRes
import gotone.eagle.pos.util.bean.OrderDetailBean
import gotone.eagle.pos.util.bean.OrderListBean
import gotone.eagle.pos.util.bean.PosLoginPost
import gotone.eagle.pos.util.bean.PosLoginResp
import gotone.eagle.pos.util.bean.PostMixRefund
import gotone.eagle.pos.util.bean.PostOrderList
import gotone.eagle.pos.util.bean.PostPrintBean
import gotone.eagle.pos.util.bean.PostRechargeBean
import gotone.eagle.pos.util.bean.PostRechargeDiscounts
import gotone.eagle.pos.util.bean.PostRefund
import gotone.eagle.pos.util.bean.PostShiftList
import gotone.eagle.pos.util.bean.RechargeActivityBean
import gotone.eagle.pos.util.bean.ShiftCurrentBean
import gotone.eagle.pos.util.bean.ShiftResJsonArray
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * 后台接口：统一返回 BaseResponse，code 为 0 表示成功
 * 登录路径含 mp/login（不带 authorization）；scm-server/、app-management/、push-pusher/ 下的接口不保存 cookie
 */
interface ApiService {

    /**
     * The credentials go in the PosLoginPost body rather than the query string, so they stay out
     * of the URL.
     */
    @POST("mp/login/pos")
    suspend fun posLogin(@Body body: PosLoginPost): BaseResponse<PosLoginResp>

    /**
     * No parameter is sent, so the user returned is whichever one the request's session or headers
     * identify.
     */
    @GET("mp/user/info")
    suspend fun getUserInfo(): BaseResponse<GetUserBeanRes>

    /**
     * Connection details for push messaging; the polling call near the end of this interface is
     * under the same push-pusher/ prefix.
     */
    @GET("push-pusher/mqtt/info")
    suspend fun getMqttInfo(): BaseResponse<MqttInfoRes>

    /**
     * The payload is typed as a concrete ArrayList, so callers can edit the returned list in
     * place.
     */
    @GET("pos/config/guns")
    suspend fun getConfigGunList(): BaseResponse<ArrayList<ConfigOilGunListItem>>

    /**
     * getSmsCode and sendSmsCaptcha request the same path and return the same payload type, so
     * they are interchangeable.
     */
    @GET("mp/user/sms/code")
    suspend fun getSmsCode(): BaseResponse<String>

    /**
     * No phone is passed here, unlike vipSendSmsCount further down, which asks about a member's
     * phone.
     */
    @GET("mp/user/sms/count")
    suspend fun getSmsCodeCount(): BaseResponse<Int>

    /**
     * Same path as getSmsCode above.
     */
    @GET("mp/user/sms/code")
    suspend fun sendSmsCaptcha(): BaseResponse<String>

    /**
     * Same path as getSmsCodeCount above.
     */
    @GET("mp/user/sms/count")
    suspend fun sendSmsCount(): BaseResponse<Int>

    /**
     * The username goes into the query string, URL-encoded by Retrofit. The image comes back as a
     * String payload.
     */
    @GET("mp/user/captcha/image")
    suspend fun getImageCaptcha(@Query("username") username: String): BaseResponse<String>

    /**
     * The staff image check posts a PostCheckImgCode body, while the member check
     * checkVipImageCaptchaSend is a GET with query parameters.
     */
    @POST("mp/user/captcha/image/check")
    suspend fun checkImageCaptchaSend(@Body body: PostCheckImgCode): BaseResponse<String>

    /**
     * The password change by SMS code and the change by old password use separate bodies and
     * paths. Both return only a String, so the caller learns the outcome from the response
     * wrapper.
     */
    @POST("mp/user/password/sms")
    suspend fun changePswPosSms(@Body body: PostPswPos): BaseResponse<String>

    @POST("mp/user/password/old")
    suspend fun changePswPosByOld(@Body body: PostPswPosOld): BaseResponse<String>

    /**
     * The password travels in a CommonPswData body, and only a String comes back.
     */
    @POST("mp/user/password/operation/check")
    suspend fun checkPosOperationPassWord(@Body body: CommonPswData): BaseResponse<String>

    @GET("pos/config/order")
    suspend fun queryOrderConfig(): BaseResponse<CashierConfig>

    @GET("pos/config/pay-types")
    suspend fun getPayTypeList(): BaseResponse<ArrayList<PayTypeBean>>

    /**
     * No merchant code is passed despite the method name; the server returns the order tab codes
     * as plain strings.
     */
    @GET("pos/config/order-tabs")
    suspend fun getBusinessByMchCode(): BaseResponse<List<String>>

    @GET("pos/config/employees")
    suspend fun selectMchUser(): BaseResponse<List<EmployeeData>>

    @GET("pos/config/performance")
    suspend fun getPerformanceConfig(): BaseResponse<List<SwitchEmployeeData>>

    @GET("pos/config/client-types")
    suspend fun getClientType(): BaseResponse<List<ClientTypeBean>>

    /**
     * Bind-guns is read with GET here and written with POST on the same path just below.
     */
    @GET("pos/config/bind-guns")
    suspend fun getLoginBindGuns(): BaseResponse<List<BindGuns>>

    @POST("pos/config/bind-guns")
    suspend fun postBindGun(@Body body: GunBindPost): BaseResponse<String>

    /**
     * The two config flags below come back as Boolean payloads with no parameters sent.
     */
    @GET("pos/config/export-button")
    suspend fun whetherShowExportButton(): BaseResponse<Boolean>

    @GET("pos/config/visitor-mode")
    suspend fun openVisitorMode(): BaseResponse<Boolean>

    /**
     * The code query value selects which print style is returned.
     */
    @GET("pos/print/style")
    suspend fun getPrintSettingStyle(@Query("code") code: String): BaseResponse<ShiftPrintSettingBean>

    /**
     * Print content comes back as a raw JsonObject, not a typed bean, and so do the shift print
     * calls below. The caller interprets the fields.
     */
    @POST("pos/print/order")
    suspend fun getOrderDetailPrintContent(@Body body: PostPrintBean): BaseResponse<JsonObject>

    @GET("pos/home/summary")
    suspend fun getHomeDataSummary(): BaseResponse<HomeDataSummary>

    /**
     * Paged list: the PostShiftList body carries the query and the rows come wrapped in
     * BaseListDataPage, as for orders and coupons below.
     */
    @POST("pos/shift/list")
    suspend fun postShiftList(@Body body: PostShiftList): BaseResponse<BaseListDataPage<ShiftCurrentBean>>

    /**
     * From here the shift calls are keyed only by the workCycleId query value.
     */
    @GET("pos/shift/header")
    suspend fun getShiftDetailHeader(@Query("workCycleId") workCycleId: String): BaseResponse<List<ShiftResJsonArray>>

    /**
     * type is sent as a second query parameter next to workCycleId. The same row type as the
     * header call comes back.
     */
    @GET("pos/shift/statistics")
    suspend fun getShiftDetailStaticCommonNew(@Query("workCycleId") workCycleId: String, @Query("type") type: Int): BaseResponse<List<ShiftResJsonArray>>

    @GET("pos/shift/unpaid")
    suspend fun getShiftExistUnpaid(@Query("workCycleId") workCycleId: String): BaseResponse<ExistUnPayOrderBean>

    @GET("pos/shift/handover/confirm")
    suspend fun confirmHandoverTime(@Query("workCycleId") workCycleId: String): BaseResponse<ConfirmHandOverBean>

    /**
     * A POST whose only argument is a query parameter. workCycleId travels in the URL, and the
     * request carries no body of its own. verifyCoupon, checkVipSmsAndRegister and
     * refundCancelByPayType follow the same pattern.
     */
    @POST("pos/shift/handover")
    suspend fun realHandover(@Query("workCycleId") workCycleId: String): BaseResponse<HandOverBean>

    @GET("pos/shift/handover/print")
    suspend fun handOverPrintShift(@Query("workCycleId") workCycleId: String): BaseResponse<JsonObject>

    @GET("pos/shift/recalculate/need")
    suspend fun needRecalculateShift(@Query("workCycleId") workCycleId: String): BaseResponse<Boolean>

    @GET("pos/shift/recalculate/print")
    suspend fun recalculatePrintShift(@Query("workCycleId") workCycleId: String): BaseResponse<JsonObject>

    @GET("pos/shift/print")
    suspend fun excPrintShift(@Query("workCycleId") workCycleId: String): BaseResponse<JsonObject>

    /**
     * Same paging wrapper as postShiftList, here with a PostOrderList body.
     */
    @POST("pos/order/list")
    suspend fun getOrderList(@Body body: PostOrderList): BaseResponse<BaseListDataPage<OrderListBean>>

    @GET("pos/order/detail")
    suspend fun getOrderDetailV1(@Query("orderId") orderId: String): BaseResponse<OrderDetailBean>

    @GET("pos/order/refund/detail")
    suspend fun findRefundDetailBill(@Query("orderId") orderId: String): BaseResponse<RefundDetailBean>

    /**
     * Needs both the order id and the order goods id. The refund entries come back as a mutable
     * list.
     */
    @GET("pos/order/refund/bill")
    suspend fun findRefundBill(@Query("orderId") orderId: String, @Query("orderGoodsId") orderGoodsId: String): BaseResponse<MutableList<CommonRefund>>

    /**
     * The payload is typed Any, so callers can only rely on the response wrapper, not on the
     * data's shape.
     */
    @POST("pos/order/refund")
    suspend fun realOrderRefund(@Body body: PostRefund): BaseResponse<Any>

    /**
     * Bar-code lookup goes to scm-server/, outside the pos/ paths.
     */
    @GET("scm-server/goods/barcode")
    suspend fun getGoodsDetailByBarCode(@Query("barCode") barCode: String): BaseResponse<GoodsDetailBean>

    /**
     * Returns the same OrderDetailBean type as getOrderDetailV1, looked up by coupon code.
     */
    @GET("pos/coupon/member/detail")
    suspend fun getMemberCouponDetail(@Query("couponCode") couponCode: String): BaseResponse<OrderDetailBean>

    @GET("pos/coupon/check")
    suspend fun checkMemberCoupon(@Query("couponCode") couponCode: String): BaseResponse<ScanCoupon>

    @POST("pos/coupon/verify")
    suspend fun verifyCoupon(@Query("couponCode") couponCode: String): BaseResponse<String>

    /**
     * The body is a plain string map, so the caller picks the field names; checkPassword below is
     * built the same way.
     */
    @POST("pos/coupon/member/verify")
    suspend fun verifyMemberCoupon1(@Body body: Map<String, String>): BaseResponse<String>

    /**
     * The member verification calls from here to verifySmsCaptcha are all keyed by the phone query
     * value.
     */
    @GET("pos/member/sms/code")
    suspend fun getVipSmsCaptcha(@Query("phone") phone: String): BaseResponse<String>

    @GET("pos/member/captcha/image")
    suspend fun getVipImageCaptcha(@Query("phone") phone: String): BaseResponse<String>

    @GET("pos/member/sms/count")
    suspend fun vipSendSmsCount(@Query("phone") phone: String): BaseResponse<Int>

    /**
     * Unlike the staff check above, this is a GET with both values in the query string.
     */
    @GET("pos/member/captcha/image/check")
    suspend fun checkVipImageCaptchaSend(@Query("imgCaptcha") imgCaptcha: String, @Query("phone") phone: String): BaseResponse<String>

    @POST("pos/member/register")
    suspend fun checkVipSmsAndRegister(@Query("code") code: String, @Query("phone") phone: String): BaseResponse<VipBean>

    @GET("pos/member/sms/verify")
    suspend fun verifySmsCaptcha(@Query("captcha") captcha: String, @Query("phone") phone: String): BaseResponse<String>

    /**
     * All five values are non-null Kotlin Strings, so every call sends each of them as a query
     * parameter.
     */
    @GET("pos/member/login")
    suspend fun vipLogin(@Query("businessType") businessType: String, @Query("phone") phone: String, @Query("cardCode") cardCode: String, @Query("cardId") cardId: String, @Query("memberCode") memberCode: String): BaseResponse<VipBean>

    @GET("pos/member/login/phone")
    suspend fun vipLoginByPhone(@Query("businessType") businessType: String, @Query("phone") phone: String): BaseResponse<VipBean>

    @GET("pos/member/password/config")
    suspend fun getMemberPswConfigPhone(@Query("phone") phone: String): BaseResponse<PersonCardPswConfig>

    /**
     * Keyed by mchMemberId rather than phone.
     */
    @GET("pos/member/password/no-secret")
    suspend fun getNoSecret(@Query("mchMemberId") mchMemberId: String): BaseResponse<ResNoSecretBean>

    @POST("pos/member/password")
    suspend fun changeVipPsw(@Body body: ChangePswVip): BaseResponse<String>

    @POST("pos/member/password/check")
    suspend fun checkPassword(@Body body: Map<String, String>): BaseResponse<String>

    @POST("pos/card/templates")
    suspend fun getCardTemplateList(@Body body: PostCardTemp): BaseResponse<MutableList<CardTempList>>

    /**
     * The manager and recharge card lists share the CommonCardList body and PersonCard result;
     * only the path differs.
     */
    @POST("pos/card/manager/list")
    suspend fun getUserCardManagerList(@Body body: CommonCardList): BaseResponse<MutableList<PersonCard>>

    @POST("pos/card/recharge/list")
    suspend fun getUserCardRechargeList(@Body body: CommonCardList): BaseResponse<MutableList<PersonCard>>

    @POST("pos/card/open")
    suspend fun createIndividualAccount(@Body body: PoseOpenCard): BaseResponse<PersonCard>

    @POST("pos/card/bind")
    suspend fun bindCard(@Body body: PostBindCard): BaseResponse<String>

    @POST("pos/card/status")
    suspend fun editCardStatus(@Body body: PostEditCard): BaseResponse<String>

    @POST("pos/card/loss-replace")
    suspend fun lossReplaceCard(@Body body: PostLossReplaceCard): BaseResponse<String>

    /**
     * The card value read from the chip is passed unchanged as the aseCardNo query value, and the
     * server returns the parsed card details.
     */
    @GET("pos/card/parse")
    suspend fun netCheckParseCard(@Query("aseCardNo") aseCardNo: String): BaseResponse<PhysicalCardDetail>

    /**
     * Discounts for a pending payment come back as a list, from a PostDiscountBean body.
     */
    @POST("pos/pay/discount")
    suspend fun refreshDiscount(@Body body: PostDiscountBean): BaseResponse<List<DiscountListBean>>

    @POST("pos/pay/coupon/count")
    suspend fun findSelectCountV1(@Body body: PostSelectCount): BaseResponse<CommonRes>

    @POST("pos/pay/coupon/list")
    suspend fun findSelectPageListV1(@Body body: PostDiscountList): BaseResponse<BaseListDataPage<CouponBean>>

    /**
     * orderPay, orderPayV1 and createOrderV1 post the same PostCreateOrder body and return the
     * same CreateMixOrderBean; only the path differs.
     */
    @POST("pos/pay/order")
    suspend fun orderPay(@Body body: PostCreateOrder): BaseResponse<CreateMixOrderBean>

    @POST("pos/pay/order/v1")
    suspend fun orderPayV1(@Body body: PostCreateOrder): BaseResponse<CreateMixOrderBean>

    @POST("pos/pay/order/create")
    suspend fun createOrderV1(@Body body: PostCreateOrder): BaseResponse<CreateMixOrderBean>

    @POST("pos/pay/qrcode")
    suspend fun generateQrCode(@Body body: PostQrCode): BaseResponse<String>

    @POST("pos/recharge/activities")
    suspend fun rechargeActivityList(@Body body: PostRechargeDiscounts): BaseResponse<RechargeActivityBean>

    @POST("pos/recharge/order")
    suspend fun rechargeOrder(@Body body: PostRechargeBean): BaseResponse<OrderRechargeRes>

    /**
     * A refund by pay type takes a PostMixRefund body, while its cancel is keyed by the
     * orderFinanceId query value.
     */
    @POST("pos/pay/refund")
    suspend fun refundByPayType(@Body body: PostMixRefund): BaseResponse<String>

    @POST("pos/pay/refund/cancel")
    suspend fun refundCancelByPayType(@Query("orderFinanceId") orderFinanceId: String): BaseResponse<String>

    /**
     * Pulls pending push messages as strings over HTTP, independent of the live push connection.
     */
    @GET("push-pusher/mqtt/poll")
    suspend fun getPollMqttInfoList(): BaseResponse<List<String>>

    @Multipart
    @POST("app-management/file/upload")
    suspend fun fileUpload(@Part file: MultipartBody.Part): BaseResponse<String>

    /**
     * The upload is completed by a second call with an UpLoadFilUrl body.
     */
    @POST("app-management/file/finish")
    suspend fun finishFileUpLoad(@Body body: UpLoadFilUrl): BaseResponse<String>

    /**
     * The update check lives at app/, outside the mp/ and pos/ prefixes.
     */
    @GET("app/check")
    suspend fun checkApp(): BaseResponse<PgyAppUpdate>
}
