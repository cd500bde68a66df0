/*
 * Holds the state of one pump-side order (selected gun, order total, extra goods, member, chosen
 * discount and coupons, pay type, employee) and turns it into HTTP requests for member login,
 * discount and coupon lookup, single and mixed payment, recharge and refund. The oil part is
 * always derived: the goods total is subtracted from the order total, and the quantity is that
 * amount divided by the gun's unit price. Discount results land in mLiveDataDiscount, and the pay
 * methods later read them to build the order body. Mixed payment is a series of orderPayV1 calls
 * linked by mixPayOrderId and mOrderFinanceId, with queryOrderPayResult caching the order detail
 * that refreshDiscountMix and getPayCount read. Results go back either through the callbacks or
 * through LiveData fields such as payResultOrderId, rechargeResultOrderId and mixPayItemError.
 */
package gotone.eagle.pos.ui.vm

import androidx.lifecycle.MutableLiveData
import com.selnovel.liblog.AppLog
import gotone.eagle.pos.base.BaseViewModel
import gotone.eagle.pos.database.ChangePswVip
import gotone.eagle.pos.database.CommonRes
import gotone.eagle.pos.database.CouponBean
import gotone.eagle.pos.database.CreateMixOrderBean
import gotone.eagle.pos.database.Discount
import gotone.eagle.pos.database.DiscountListBean
import gotone.eagle.pos.database.EmployeeData
import gotone.eagle.pos.database.EnergyGoods
import gotone.eagle.pos.database.MemberBean
import gotone.eagle.pos.database.OrderRechargeRes
import gotone.eagle.pos.database.PayInfo
import gotone.eagle.pos.database.PayTypeBean
import gotone.eagle.pos.database.PayTypeEnum
import gotone.eagle.pos.database.PersonCard
import gotone.eagle.pos.database.PostCreateOrder
import gotone.eagle.pos.database.PostDiscountBean
import gotone.eagle.pos.database.PostDiscountList
import gotone.eagle.pos.database.PostQrCode
import gotone.eagle.pos.database.PostSelectCount
import gotone.eagle.pos.database.QrCodeJsonData
import gotone.eagle.pos.database.StoreGoodsInfo
import gotone.eagle.pos.database.VipBean
import gotone.eagle.pos.http.BaseListDataPage
import gotone.eagle.pos.http.ExceptionHandle.MyResponseThrowable
import gotone.eagle.pos.http.HttpClient
import gotone.eagle.pos.http.httpRequest
import gotone.eagle.pos.http.httpRequestNull
import gotone.eagle.pos.util.PriceUtils
import gotone.eagle.pos.util.ToastUtil
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.bean.CommonCardList
import gotone.eagle.pos.util.bean.GoodsDetailBean
import gotone.eagle.pos.util.bean.OrderDetailBean
import gotone.eagle.pos.util.bean.PayStatusEnum
import gotone.eagle.pos.util.bean.PlaceOrderDiscountResponse
import gotone.eagle.pos.util.bean.PostRechargeBean
import gotone.eagle.pos.util.bean.PostRechargeDiscounts
import gotone.eagle.pos.util.bean.RechargeActivityBean
import gotone.eagle.pos.util.bean.ShelfItemGun
import gotone.eagle.pos.util.ext.MD5
import gotone.eagle.pos.util.ext.doggerD
import gotone.eagle.pos.util.ext.doggerE
import gotone.eagle.pos.util.ext.doggerW
import gotone.eagle.pos.util.ext.gson

class OrderPayViewModel : BaseViewModel() {

    /**
     * The selected gun supplies the sku id, category, shelf and unit price sent in nearly every
     * request; its price is the divisor in getRealOilCount.
     */
    val mutableLiveGun = MutableLiveData<ShelfItemGun>()
    /**
     * Decimal string of the whole order, oil plus goods; refreshDiscount and refreshDiscountMix
     * return without a request when it is empty, unparseable or zero.
     */
    val totalOrderAmount = MutableLiveData<String>("")
    /**
     * Only checkOrderAmount reads this; it is separate from totalOrderAmount.
     */
    val oilAmountInput = MutableLiveData<String>("")

    val member = MutableLiveData<MemberBean>()

    /**
     * Exposes the same LiveData instance as member, so observers of either see the same selection.
     */
    val memberBeanLiveData: MutableLiveData<MemberBean> get() = member

    fun selectMember(m: MemberBean?) {
        member.value = m
    }

    /**
     * The discount chosen for the current order; orderPay and orderPayV1 copy its discounts,
     * coupon and account into the order body, and getRealPay subtracts its discountAmount.
     */
    val mLiveDataDiscount = MutableLiveData<DiscountListBean>()
    val mSelectCoupon = MutableLiveData<ArrayList<CouponBean>>()
    /**
     * Read once when the view model is created, so a config that changes afterwards is not seen
     * here.
     */
    val config = UserApp.getCashierConfig().value
    var recharge: RechargeActivityBean? = null
    /**
     * Incremented on each discount refresh and used only in the log lines, to pair a request with
     * its outcome.
     */
    var count = 0
    /**
     * Mutated in place by findSelectCount rather than replaced, so holders of this reference see
     * the new counts.
     */
    val couponCount = CommonRes("0", "0")
    /**
     * Keyed by the pay type's paymentName; a name with no entry is treated as true when it is sent
     * with discount and order requests.
     */
    val mapUseCouponPayType = mutableMapOf<String, Boolean>()

    /**
     * Goods lines of the order; when [pay] is true the sales channel goods id is sent instead of the goods id.
     */
    fun getStoreGoodsInfos(pay: Boolean = false): List<StoreGoodsInfo> {
        // A null goods list yields an empty list, so requests always carry a non-null goods array.
        return mGoodsList.value?.map {
            StoreGoodsInfo(
                it.price,
                it.count,
                if (pay) {
                    it.salesChannelGoodsId
                } else {
                    it.goodsId
                },
                it.goodsMoney
            )
        } ?: arrayListOf()
    }

    fun checkOrderAmount(): Boolean {
        // Empty or non-numeric input counts as 0.0, so it fails any positive minimum.
        val oilAmountInputV = oilAmountInput.value?.toDoubleOrNull() ?: 0.0
        val amount = config?.minConsumeAmount ?: 0
        // Returns true when the amount is too low, after showing a toast; e.g. with a minimum of
        // 10 and input "8.5" the toast is shown and true is returned, while input "10" returns
        // false.
        return if (amount > oilAmountInputV) {
            ToastUtil.showToast("油品下单金额不能小于${config?.minConsumeAmount}元")
            true
        } else false
    }

    /**
     * Oil amount: order total minus the goods total.
     */
    fun getRealOilPay(): String {
        val oilAmount = totalOrderAmount.value
        // With a total of "120.00" and goods of "20.00", the oil part is 100.00; a null total or
        // goods value is passed through to PriceUtils as is.
        return PriceUtils.subtractBalance(
            oilAmount,
            mGoodsTotalPrice.value,
        )

    }

    /**
     * Oil quantity: oil amount divided by the unit price.
     */
    fun getRealOilCount(): String {
        // Feeds the oil amount from getRealOilPay into the division, so the result changes
        // whenever the goods list or total changes; e.g. 100.00 at a price of 8.00 gives 12.5.
        return PriceUtils.divide(getRealOilPay(), mutableLiveGun.value?.goodsSkuPrice)
    }


    /**
     * Amount to pay after the selected discount.
     */
    fun getRealPay(): String {
        val total = totalOrderAmount.value
        val discountAmount = mLiveDataDiscount.value?.discountAmount
        // With no discount selected, the discount argument is null, so what is returned depends on
        // how PriceUtils treats a null.
        return PriceUtils.subtractBalance(total, discountAmount)

    }

    /**
     * Member login; on success the scanned card code is kept as the current card.
     */
    fun vipLogin(
        businessType: String = "", phone: String = "", cardCode: String = "", cardId: String = "",
        memberCode: String = "",
        success: (VipBean) -> Unit,
        error: MyResponseThrowable.() -> Unit
    ) {
        // mCurrentCardNo is set to the cardCode argument on every successful login, including when
        // it is empty (e.g. a phone login through this method).
        httpRequest(
            true, "获取会员信息...", request = OrderPayViewModelVipLoginClosure(businessType, phone, cardCode, cardId, memberCode),
            failure = OrderPayViewModelVipLoginClosure2(error), success = {
                mCurrentCardNo = cardCode
                success(it)
            })
    }

    /**
     * Member login by phone; a single matching member is selected directly.
     */
    fun vipLoginByPhone(
        businessType: String = "",
        phone: String = "",
        success: (VipBean) -> Unit = {},
        error: MyResponseThrowable.() -> Unit = {}
    ) {
        httpRequest(
            true, "获取会员信息...", request = OrderPayViewModelVipLoginByPhoneClosure3(businessType, phone),
            failure = OrderPayViewModelVipLoginByPhoneClosure4(error), success = {
                if (it.members.size == 1) {
                    // With several matches nothing is selected here, and the caller must pick one
                    // and call selectMember.
                    selectMember(it.members.first())
                }
                success(it)
            })
    }

    fun vipSendSmsCount(
        phone: String, success: (Int) -> Unit = {}
    ) {
        httpRequest(
            true, "获取验证码次数...", request = {
                HttpClient.getInstance.client.vipSendSmsCount(phone)
            },
            failure = {}, success = { success(it) }
        )
    }


    /**
     * Reloads the member's discounts for the current order.
     */
    fun refreshDiscount(
        success: (List<DiscountListBean>) -> Unit = {},
        error: MyResponseThrowable.() -> Unit = {}
    ) {
        // Both guards return silently, so neither callback runs when the total is zero or no
        // member is selected.
        if ((totalOrderAmount.value?.toDoubleOrNull() ?: 0.0) == 0.0) return
        val mchMemberId = member.value?.mchMemberId
        if (mchMemberId.isNullOrEmpty()) return

        // Starts its own coupon count request alongside the discount request below; the two
        // results arrive independently.
        findSelectCount()
        count++
        doggerW("refreshDiscount --- $count  ")

        // Captured before the field is cleared, so a card payment can reselect the same member
        // account once the new list arrives.
        val lastDiscount = mLiveDataDiscount.value?.memberAccountId.orEmpty()
        // Clearing first means observers show no discount while the request is in flight, and a
        // failure leaves it cleared.
        mLiveDataDiscount.value = null
        // The request block re-reads the live fields when it runs, so the body reflects the pay
        // type, coupons and goods at send time.
        httpRequest(true, "获取优惠信息...", request = {
            val post = PostDiscountBean(
                mSelectCoupon.value?.map { it.getAbsCouponId() } ?: arrayListOf(),
                mutableLiveGun.value?.categoryId ?: "",
                mutableLiveGun.value?.goodsSkuId ?: "",
                member.value?.mchMemberId ?: "",
                mLiveDataDiscount.value?.memberAccountId ?: "",
                getRealOilPay(),
                selectPayType?.payTypeDiscount ?: "",
                mutableLiveGun.value?.goodsSkuPrice.toString(),
                getRealOilCount(),
                mapUseCouponPayType[selectPayType?.paymentName ?: ""] ?: true,
                getStoreGoodsInfos()
            )
            mLiveDataDiscount.postValue(null)
            HttpClient.getInstance.client.refreshDiscount(
                post
            )
        }, failure = {
            doggerE("refreshDiscount --- ${count}")
            mLiveDataDiscount.value = null
            success(arrayListOf())
            ToastUtil.showToast(this)
            error()
        }, success = {
            doggerD("refreshDiscount --- $count")
            if (selectPayType?.paymentCode == PayTypeEnum.Card.paymentcode) {
                // For card payment the previously used account is preferred; findLast returns null
                // when that account is missing from the new list, which leaves no discount
                // selected.
                if (lastDiscount.isNullOrEmpty()) mLiveDataDiscount.value = it.firstOrNull()
                else mLiveDataDiscount.value = it.findLast { dis ->
                    dis.memberAccountId == lastDiscount
                }
            } else {
                // For other pay types the first entry of the server list is taken, or null when
                // the list is empty.
                mLiveDataDiscount.value = it.firstOrNull()
            }
            if (mSelectCoupon.value?.isEmpty() != true) {
                // Selected coupons (or a null coupon list) are kept only when couponNotUseDesc is
                // exactly an empty string; a null or non-empty description clears the selection
                // and shows that description as a toast.
                if (mLiveDataDiscount.value?.couponNotUseDesc != null && mLiveDataDiscount.value?.couponNotUseDesc?.isEmpty() == true) {
                } else {
                    mSelectCoupon.value = ArrayList()
                    ToastUtil.showToast(mLiveDataDiscount.value?.couponNotUseDesc)
                }
            }
            success(it)
        })


    }

    fun refreshDiscountMix(
        payAmount: String?, fullPay: Boolean = false, mAccountId: String = "",
        getMaxInput: Boolean = false,
        success: (List<DiscountListBean>) -> Unit = {},
        error: MyResponseThrowable.() -> Unit = {}
    ) {
        doggerW("refreshDiscount --- $count ")
        // Same guards as refreshDiscount, but the previous discount is not cleared and no coupon
        // count is fetched.
        if ((totalOrderAmount.value?.toDoubleOrNull() ?: 0.0) == 0.0) return
        val mchMemberId = member.value?.mchMemberId
        if (mchMemberId.isNullOrEmpty()) return
        // The body sends no coupons, the full order total as the oil amount, the already paid
        // amount from the cached order detail, and the given payAmount only before the first
        // successful partial payment.
        count++
        httpRequest(true, "获取优惠信息...", request = {
            val post = PostDiscountBean(
                arrayListOf(),
                mutableLiveGun.value?.categoryId ?: "",
                mutableLiveGun.value?.goodsSkuId ?: "",
                member.value?.mchMemberId ?: "",
                mLiveDataDiscount.value?.memberAccountId ?: "",
                totalOrderAmount.value ?: "",
                selectPayType?.payTypeDiscount ?: "",
                mutableLiveGun.value?.goodsSkuPrice.toString(),
                getRealOilCount(),
                mapUseCouponPayType[selectPayType?.paymentName ?: ""] ?: true,
                getStoreGoodsInfos(),
                mixPayDetailBean?.getHasPaidAmountStr() ?: "0",
                if (getPayCount() == 0 && payAmount != null) payAmount else "0",
                fullPay,
                true
            )
            HttpClient.getInstance.client.refreshDiscount(
                post
            )

        }, failure = {
            doggerE("refreshDiscount --- $count")
            success(arrayListOf())
            ToastUtil.showToast(this)
            error()
        }, success = {
            if (!getMaxInput) {
                // With getMaxInput true, the list only goes to the callback and the chosen
                // discount stays as it was; an empty mAccountId picks the first entry, otherwise
                // the last entry with that account id, or null.
                mLiveDataDiscount.value = if (mAccountId.isEmpty()) it.firstOrNull()
                else it.findLast { dis -> dis.memberAccountId == mAccountId }
            }
            success(it)
        }
        )


    }

    private fun findSelectCount(
        success: (CommonRes) -> Unit = {},
        error: MyResponseThrowable.() -> Unit = {}
    ) {
        // Returns with no request and no callback when no member is selected.
        val mchMemberId = member.value?.mchMemberId
        if (mchMemberId.isNullOrEmpty()) return
        // Stores both counts on couponCount, and sets canUseTwo only when storeGoodsCouponConfig
        // equals 1.
        httpRequest(true, "获取优惠券数目...", request = {
            val beans = PostSelectCount(
                member.value?.mchMemberId ?: "",
                mutableLiveGun.value?.goodsSkuId ?: "",
                getRealOilPay(),
                getRealOilCount(),
                UserApp.merchantId,
                getStoreGoodsInfos()
            )
            HttpClient.getInstance.client.findSelectCountV1(
                beans
            )
        }, failure = { error() }, success = {
            couponCount.availableCount = it.availableCount
            couponCount.unavailableCount = it.unavailableCount
            canUseTwo = (it.storeGoodsCouponConfig == 1)
            success(it)
        })


    }

    /**
     * Set only by findSelectCount; it stays false until a count response with config 1 arrives.
     */
    var canUseTwo = false

    fun findSelectPageList(
        available: Boolean,
        rowNum: String,
        success: (BaseListDataPage<CouponBean>) -> Unit,
        error: MyResponseThrowable.() -> Unit
    ) {
        val mchMemberId = member.value?.mchMemberId
        if (mchMemberId.isNullOrEmpty()) return
        // The caller's rowNum argument is sent as pageNum, the page size is fixed at "10", and the
        // coupon ids of the current discount go along as couponIdList.
        httpRequest(true, "获取优惠信息...", request = {
            val postDiscountList =
                PostDiscountList(
                    member.value?.mchMemberId ?: "",
                    available,
                    mutableLiveGun.value?.goodsSkuId ?: "",
                    getRealOilPay(),
                    mutableLiveGun.value?.goodsSkuPrice.toString(),
                    UserApp.merchantId,
                    getRealOilCount(),
                    rowNum = "10",
                    pageNum = rowNum,
                    couponIdList = mLiveDataDiscount.value?.couponList?.map { couponBean ->
                        couponBean.couponId
                    } ?: arrayListOf(),
                    getStoreGoodsInfos()
                )

            HttpClient.getInstance.client.findSelectPageListV1(
                postDiscountList
            )
        }, failure = { error() }, success = { success(it) }
        )
    }

    /**
     * Creates and pays the order in one step.
     */
    fun orderPay(
        qrCode: String = "", psw: String = "",
        success: (CreateMixOrderBean) -> Unit = {},
        error: (MyResponseThrowable) -> Unit = {}
    ) {
        // Builds the discount list from the chosen discount: its promotion entries first, then one
        // "coupon" entry per coupon in couponList.
        val discountBeans = mutableListOf<Discount>()
        mLiveDataDiscount.value?.let { discounts ->
            discounts.discounts.forEach {
                // Writes onto the Discount objects held by mLiveDataDiscount, so the same
                // instances carry these ids afterwards.
                it.memberCouponId = discounts.couponId ?: ""
                it.discountBizId = it.promotionsId ?: ""
            }
            discountBeans.addAll(discounts.discounts)
            discounts.couponList.forEach {
                val element = Discount().apply {
                    discountAmount = it.couponAmount
                    discountDesc = it.couponName
                    memberCouponId = it.couponId
                    discountType = "coupon"
                }
                discountBeans.add(element)
            }
        }

        // Computed once so the body and the bank check in the success branch use the same value.
        val realPay = getRealPay()
        val records = EnergyGoods(
            getRealOilPay(),
            mutableLiveGun.value?.goodsSkuId ?: "",
            mutableLiveGun.value?.goodsSkuPrice.toString(),
            getRealOilCount(),
            mutableLiveGun.value?.shelfId ?: "",
            mutableLiveGun.value?.shelfNo ?: ""
        )

        // records is left out when the oil quantity is not above zero, e.g. a goods-only order;
        // storeGoodsInfos is built with pay=true, so the sales channel goods ids are sent.
        val postCreateOrder = PostCreateOrder(
            discountAmount = mLiveDataDiscount.value?.discountAmount ?: "0",
            discounts = discountBeans,
            records = records.takeIf { records.quantity.toDouble() > 0.0 },
            mchCode = UserApp.merchantId,
            mchMemberId = member.value?.mchMemberId ?: "",
            payInfo = PayInfo(
                memberAccountType = mLiveDataDiscount.value?.memberAccountType ?: "",
                memberAccountId = mLiveDataDiscount.value?.memberAccountId ?: "",
                payAmount = realPay,
                payType = selectPayType?.payType.toString(),
                paymentCode = selectPayType?.paymentCode.toString(),
                qrCode = qrCode,
                password = psw
            ),
            mapUseCouponPayType[selectPayType?.paymentName ?: ""] ?: true,
            mchUserId = mSelectEmployee.value?.userId ?: "",
            mchUserName = mSelectEmployee.value?.userName ?: "",
            storeGoodsInfos = getStoreGoodsInfos(true)
        )

        // On failure the request body is logged with the password text replaced by asterisks
        // wherever it occurs.
        httpRequest(true, "支付...", request = {
            HttpClient.getInstance.client.orderPay(postCreateOrder)
        }, failure = {
            error(this)
            val body = gson.toJson(postCreateOrder)
            AppLog.e(msgUrl() + "：" + if (psw.isEmpty()) body else body.replace(psw, "******"))
        }, success = {
            if (selectPayType?.paymentCode == PayTypeEnum.Bank.paymentcode && realPay.toDouble() > 0.0) {
                // A bank payment with a positive amount is handed to the caller, and the result
                // fields below are not set in this case.
                success(it)
            } else {
                // For all other payments success is published through payResultOrderState and
                // payResultOrderId rather than the success callback.
                if (it.payResult.success) {
                    payResultOrderState = it.orderStatus
                    payResultOrderId.value = it.orderId
                } else {
                    // A payment the server rejects reaches the same error callback as a failed
                    // request, with code -1 and a default message when failReason is null.
                    error(
                        MyResponseThrowable(
                            it.payResult.failReason ?: "[支付失败]",
                            -1
                        )
                    )
                }
            }
        })


    }

    fun orderPayV1ForBank(
        bean: PlaceOrderDiscountResponse,
        success: (CreateMixOrderBean) -> Unit = {},
        failed: (String) -> Unit = {}
    ) {
        // Uses the last configured pay type whose code is the bank code; if none exists, "null"
        // strings are sent for payType and paymentCode.
        val payType =
            UserApp.getPayTypeList().findLast { payType -> payType.paymentCode == PayTypeEnum.Bank.paymentcode }
        // The pay amount comes from the partial payment record, not from this view model; an
        // unparseable value becomes 0.0 and is sent as "0.0".
        val realPay = bean.payableAmount?.toDoubleOrNull() ?: 0.0

        // transactionId links this payment to the mixed order already started (empty before the
        // first payment), and orderFinanceId ties it to the record in bean.
        val postCreateOrder = PostCreateOrder(
            discountAmount = mLiveDataDiscount.value?.discountAmount ?: "0",
            discounts = arrayListOf(),
            records = EnergyGoods(
                totalOrderAmount.value ?: "",
                mutableLiveGun.value?.goodsSkuId ?: "",
                mutableLiveGun.value?.goodsSkuPrice.toString(),
                getRealOilCount(),
                mutableLiveGun.value?.shelfId ?: "",
                mutableLiveGun.value?.shelfNo ?: ""
            ),
            mchCode = UserApp.merchantId,
            mchMemberId = member.value?.mchMemberId ?: "",
            payInfo = PayInfo(
                memberAccountType = bean.accountType ?: "",
                memberAccountId = bean.memberAccountId ?: "",
                payAmount = realPay.toString(),
                payType = payType?.payType.toString(),
                paymentCode = payType?.paymentCode.toString(),
                qrCode = "",
                password = ""
            ),
            isMerge = true,
            mchUserId = mSelectEmployee.value?.userId ?: "",
            mchUserName = mSelectEmployee.value?.userName ?: "",
            transactionId = mixPayOrderId,
            orderFinanceId = bean.id ?: "",
            isApportion = true
        )

        // The returned orderId replaces mixPayOrderId even when the payment itself is rejected.
        httpRequest(true, "支付...", request = {
            HttpClient.getInstance.client.orderPayV1(postCreateOrder)
        }, failure = {
            failed(msg())
            AppLog.e(msgUrl() + "：" + gson.toJson(postCreateOrder))
        }, success = {
            mixPayOrderId = it.orderId
            if (it.payResult.success) success(it) else failed(it.payResult.payMsg ?: "")
        })


    }

    fun orderPayV1ForOil(
        bean: PlaceOrderDiscountResponse, psw: String = "",
        success: (CreateMixOrderBean) -> Unit = {},
        failed: (String) -> Unit = {}
    ) {
        // Same flow as orderPayV1ForBank, but it uses the card pay type and sends the given
        // password.
        val payType =
            UserApp.getPayTypeList().findLast { payType -> payType.paymentCode == PayTypeEnum.Card.paymentcode }
        val realPay = bean.payableAmount?.toDoubleOrNull() ?: 0.0

        val postCreateOrder = PostCreateOrder(
            discountAmount = mLiveDataDiscount.value?.discountAmount ?: "0",
            discounts = arrayListOf(),
            records = EnergyGoods(
                totalOrderAmount.value ?: "",
                mutableLiveGun.value?.goodsSkuId ?: "",
                mutableLiveGun.value?.goodsSkuPrice.toString(),
                getRealOilCount(),
                mutableLiveGun.value?.shelfId ?: "",
                mutableLiveGun.value?.shelfNo ?: ""
            ),
            mchCode = UserApp.merchantId,
            mchMemberId = member.value?.mchMemberId ?: "",
            payInfo = PayInfo(
                memberAccountType = bean.accountType ?: "",
                memberAccountId = bean.memberAccountId ?: "",
                payAmount = realPay.toString(),
                payType = payType?.payType.toString(),
                paymentCode = payType?.paymentCode.toString(),
                qrCode = "",
                password = psw
            ),
            isMerge = true,
            mchUserId = mSelectEmployee.value?.userId ?: "",
            mchUserName = mSelectEmployee.value?.userName ?: "",
            transactionId = mixPayOrderId,
            orderFinanceId = bean.id ?: "",
            isApportion = true
        )

        // Failures log the body with the password masked, as in orderPay.
        httpRequest(true, "支付...", request = {
            HttpClient.getInstance.client.orderPayV1(postCreateOrder)
        }, failure = {
            failed(msg())
            val body = gson.toJson(postCreateOrder)
            AppLog.e(msgUrl() + "：" + if (psw.isEmpty()) body else body.replace(psw, "******"))
        }, success = {
            mixPayOrderId = it.orderId
            if (it.payResult.success) success(it) else failed(it.payResult.payMsg ?: "")
        })


    }

    fun orderPayV1(
        mPayAmount: String?,
        qrCode: String = "",
        psw: String = "",
        success: (CreateMixOrderBean) -> Unit = {},
        failed: () -> Unit = {}
    ) {
        val payAmount = mPayAmount?.toDoubleOrNull() ?: 0.0
        val apportion = when {
            payAmount < 0.0 -> -1
            payAmount == 0.0 -> 0
            else -> 1
        }
        // Unlike orderPay, the coupon is added as a single entry built from the discount's own
        // couponId and amount, and only when that id is non-empty.
        val discountBeans = mutableListOf<Discount>()
        mLiveDataDiscount.value?.let { discounts ->
            discounts.discounts.forEach {
                it.memberCouponId = discounts.couponId ?: ""
                it.discountBizId = it.promotionsId ?: ""
            }
            discountBeans.addAll(discounts.discounts)
            val couponId = discounts.couponId
            if (!couponId.isNullOrEmpty()) {
                val element = Discount().apply {
                    discountAmount = discounts.couponDiscountAmount
                    discountDesc = discounts.couponName
                    discountType = "coupon"
                    memberCouponId = couponId
                    discountBizId = promotionsId
                }
                discountBeans.add(element)
            }
        }
        // Carries the current mixPayOrderId and mOrderFinanceId so each partial payment joins the
        // same order; the payAmount argument is sent as its Double string, e.g. "30" becomes
        // "30.0".
        val postCreateOrder = PostCreateOrder(
            discountAmount = mLiveDataDiscount.value?.discountAmount ?: "0",
            discounts = discountBeans,
            records = EnergyGoods(
                totalOrderAmount.value ?: "",
                mutableLiveGun.value?.goodsSkuId ?: "",
                mutableLiveGun.value?.goodsSkuPrice.toString(),
                getRealOilCount(),
                mutableLiveGun.value?.shelfId ?: "",
                mutableLiveGun.value?.shelfNo ?: ""
            ),
            mchCode = UserApp.merchantId,
            mchMemberId = member.value?.mchMemberId ?: "",
            payInfo = PayInfo(
                memberAccountType = mLiveDataDiscount.value?.memberAccountType ?: "",
                memberAccountId = mLiveDataDiscount.value?.memberAccountId ?: "",
                payAmount = payAmount.toString(),
                payType = selectPayType?.payType.toString(),
                paymentCode = selectPayType?.paymentCode.toString(),
                qrCode = qrCode,
                password = psw
            ),
            mapUseCouponPayType[selectPayType?.paymentName ?: ""] ?: true,
            mchUserId = mSelectEmployee.value?.userId ?: "",
            mchUserName = mSelectEmployee.value?.userName ?: "",
            transactionId = mixPayOrderId,
            orderFinanceId = mOrderFinanceId,
            isApportion = true
        )

        // Request failures reach the UI only through mixPayItemError; the failed callback is not
        // called on this path.
        httpRequest(true, "支付...", request = {
            HttpClient.getInstance.client.orderPayV1(postCreateOrder)
        }, failure = {
            mixPayItemError.postValue(msg())
            // the payment password is masked before the body is logged
            val body = gson.toJson(postCreateOrder)
            AppLog.e("[混合支付消费error]=" + msgUrl() + "：" + if (psw.isEmpty()) body else body.replace(psw, "******"))
        }, success = {
            mixPayOrderId = it.orderId
            val payResponse = it.payResult
            mOrderFinanceId = payResponse.orderFinanceId ?: ""
            if (payResponse.success) {
                // mixPayOrderId and mOrderFinanceId are already updated at this point, so the next
                // partial payment continues this order.
                success(it)
            } else {
                // A rejected payment calls failed and also posts a message, with the order id
                // included when payMsg is null.
                failed()
                mixPayItemError.postValue(payResponse.payMsg ?: ("[orderId]=$mixPayOrderId\npayResponse=null"))
            }
        })


    }

    fun queryOrderPayResult(
        success: (OrderDetailBean) -> Unit,
        error: MyResponseThrowable.() -> Unit
    ) {
        // Without a mixed order id, nothing is requested and neither callback runs.
        if (mixPayOrderId.isEmpty()) return

        // The detail is cached before success runs, so getPayCount and refreshDiscountMix read the
        // new state from inside the callback.
        httpRequest(true, request = {
            HttpClient.getInstance.client.getOrderDetailV1(mixPayOrderId)
        }, failure = { error() }, success = {
            mixPayDetailBean = it
            success(it)
        })
    }

    /**
     * Written only by queryOrderPayResult; it stays null until the first query succeeds.
     */
    var mixPayDetailBean: OrderDetailBean? = null

    /**
     * Number of successful partial payments of the mixed-pay order.
     */
    fun getPayCount(): Int {
        // Counts only records whose payStatus equals the success code; e.g. three records with two
        // successful give 2, and no cached detail gives 0.
        return mixPayDetailBean?.placeOrderDiscountResponse?.count {
            it.payStatus == PayStatusEnum.SUCCESS.code
        } ?: 0
    }


    /**
     * Read at request time by the discount, pay and recharge methods to get the pay type fields
     * and the key into mapUseCouponPayType.
     */
    var selectPayType: PayTypeBean? = null
    var mCurrentCardNo = ""

    /**
     * Declared var, so replacing the instance would disconnect observers of the previous one.
     */
    var mSelectEmployee = MutableLiveData<EmployeeData>()
    /**
     * Holds the extra goods lines of the order; getStoreGoodsInfos maps them into request items.
     */
    val mGoodsList: MutableLiveData<List<GoodsDetailBean>> = MutableLiveData(mutableListOf())
    /**
     * Subtracted from the order total to get the oil amount.
     */
    val mGoodsTotalPrice = MutableLiveData("0.00")


    fun generateQrCode(
        success: (String) -> Unit,
        error: MyResponseThrowable.() -> Unit
    ) {
        httpRequest(true, "小程序码...", request = {
            val qrCode = PostQrCode().apply {
                // The gun and employee fields are serialised to one JSON string in extFields; null
                // gun fields become empty strings, except price, which becomes "null".
                this.extFields = gson.toJson(
                    QrCodeJsonData().apply {
                        this.mchGoodsId = mutableLiveGun.value?.goodsSkuId.orEmpty()
                        this.goodsShortName = mutableLiveGun.value?.goodsShortName.orEmpty()
                        this.price = mutableLiveGun.value?.goodsSkuPrice.toString()
                        this.shelfId = mutableLiveGun.value?.shelfId.orEmpty()
                        this.categoryId = mutableLiveGun.value?.categoryId.orEmpty()
                        this.shelfNo = mutableLiveGun.value?.shelfNo.orEmpty()
                        this.shelfName = mutableLiveGun.value?.shelfName.orEmpty()
                        this.unitName = mutableLiveGun.value?.unitName.orEmpty()
                        this.mchCode = UserApp.merchantId
                        // The oil amount only, without the goods total.
                        this.goodsAmount = getRealOilPay()
                        this.mchUserId = mSelectEmployee.value?.userId.orEmpty()
                        this.mchUserName = mSelectEmployee.value?.userName.orEmpty()
                    }
                )
            }
            HttpClient.getInstance.client.generateQrCode(
                qrCode
            )

        }, failure = { error() }, success = { success(it) }
        )


    }

    /**
     * Set by orderPay when a non-bank payment succeeds; observers treat this as the finished
     * order.
     */
    val payResultOrderId = MutableLiveData<String>()
    /**
     * Plain field with no observers; it keeps the last order status set by orderPay and is 0
     * before that.
     */
    var payResultOrderState = 0
    /**
     * Uses postValue, so orderPayV1 can report errors from any thread.
     */
    val mixPayItemError = MutableLiveData("")
    /**
     * Replaced after each successful orderPayV1 request and sent with the next one.
     */
    var mOrderFinanceId = ""
    /**
     * Empty until the first mixed payment response; queryOrderPayResult does nothing while it is
     * empty.
     */
    var mixPayOrderId = ""

    fun getNoSecret(
        success: (Boolean) -> Unit
    ) {
        // Failures are ignored, so success is the only way the caller learns anything.
        httpRequest(true, "请求免密...", request = {
            HttpClient.getInstance.client.getNoSecret(member.value?.mchMemberId ?: "")
        }, failure = {}, success = { success(it.pass) }
        )

    }

    fun changeVipPsw(
        psw: String, success: () -> Unit
    ) {
        // The new password is hashed with MD5 before sending, and on success the member's password
        // flag is set to true locally without reloading the member.
        httpRequestNull(true, "修改密码...", request = {
            HttpClient.getInstance.client.changeVipPsw(
                ChangePswVip(member.value?.mchMemberId ?: "", MD5(psw))
            )
        }, failure = {}, success = {
            member.value?.password = true
            success()
        })

    }

    fun selectRechargeCard(m: PersonCard?) {
        cardRecharge.value = m
    }

    fun getRechargeCard() = cardRecharge.value


    /**
     * Private; callers set it through selectRechargeCard and read it through getRechargeCard.
     */
    private val cardRecharge = MutableLiveData<PersonCard>()

    /**
     * Member cards that can be recharged.
     */
    fun getUserCardRechargeList(
        success: (List<PersonCard>) -> Unit,
        error: MyResponseThrowable.() -> Unit = {}
    ) {
        // Sends an empty member id when no member is selected.
        httpRequest(true, "获取会员卡列表...", request = {
            HttpClient.getInstance.client.getUserCardRechargeList(CommonCardList().apply {
                mchMemberId = member.value?.mchMemberId ?: ""
            })
        }, failure = { error() }, success = { success(it) }
        )
    }


    /**
     * Recharge activities for the selected card; the amount is sent in cents.
     */
    fun rechargeActivityList(
        success: (RechargeActivityBean) -> Unit,
        error: MyResponseThrowable.() -> Unit
    ) {
        // Returns without a callback when the total is not positive.
        if ((totalOrderAmount.value?.toDoubleOrNull() ?: 0.0) <= 0.0) return

        // The amount goes as an integer string, e.g. "12.34" becomes "1234"; the result is also
        // kept in recharge.
        httpRequest(true, "获取充值优惠列表...", request = {
            HttpClient.getInstance.client.rechargeActivityList(
                PostRechargeDiscounts(
                    getRechargeCard()?.id ?: "",
                    selectPayType?.paymentCode.toString(),
                    selectPayType?.payType.toString(),
                    PriceUtils.multiply100PreciseToInt(totalOrderAmount.value ?: "").toString()
                )
            )
        }, failure = { error() }, success = {
            recharge = it
            success(it)
        })
    }


    /**
     * Set when a non-bank recharge succeeds; it plays the same role as payResultOrderId for
     * recharge.
     */
    val rechargeResultOrderId = MutableLiveData<String>()


    /**
     * Recharges the selected card; the amount is sent in cents.
     */
    fun rechargeOrder(
        code: String = "",
        error: MyResponseThrowable.() -> Unit = {},
        success: (OrderRechargeRes) -> Unit = {}
    ) {
        // payStatus is always "0"; code is sent as paymentCode, while the selected pay type's code
        // goes in payMcode.
        val postRecharge = PostRechargeBean(
            mchMemberId = member.value?.mchMemberId ?: "",
            mchGainCardId = getRechargeCard()?.id ?: "",
            payStatus = "0",
            rechargeAmount = PriceUtils.multiply100PreciseToInt(totalOrderAmount.value ?: "").toString(),
            paymentType = selectPayType?.payType.toString(),
            payMcode = selectPayType?.paymentCode.toString(),
            paymentCode = code,
            mchUserId = mSelectEmployee.value?.userId ?: "",
            mchUserName = mSelectEmployee.value?.userName ?: ""
        )
        // On failure the body is logged unmasked; it holds no password field.
        httpRequest(true, "支付中...", request = {
            HttpClient.getInstance.client.rechargeOrder(postRecharge)
        }, failure = {
            error()
            AppLog.e(msgUrl() + "：" + gson.toJson(postRecharge))
        }, success = {
            if (selectPayType?.paymentCode == PayTypeEnum.Bank.paymentcode && postRecharge.rechargeAmount.toDouble() > 0.0) {
                // A bank recharge with a positive cent amount is handed to the caller.
                success(it)
            } else {
                // Other recharges report success only through this LiveData.
                rechargeResultOrderId.value = it.orderId
            }
        })


    }

    fun refundByPayType(
        isRefund: Boolean,
        orderId: String,
        orderFinanceId: String,
        success: () -> Unit,
        error: (MyResponseThrowable) -> Unit = {}
    ) {
        // Both callbacks are wrapped unchanged; the receiver of failure is passed on as the error
        // argument.
        httpRequestNull(true, "退款中...", request = OrderPayViewModelRefundByPayTypeClosure2(isRefund, orderFinanceId, orderId),
            failure = { error(this) }, success = { success() }
        )


    }
}
