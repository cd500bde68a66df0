/*
 * Data-binding adapters let layout attributes drive views. They format text from lists, prices and
 * discount beans, load images from URLs or Base64 strings, and toggle visibility. They also wire
 * password and clear icons to an EditText found by id, fill RecyclerViews, and suppress the soft
 * keyboard. The binding library calls each adapter whenever its bound value changes, so click
 * listeners are set again on every rebind. RecyclerView adapters are created only on the first
 * binding; later bindings just submit new lists.
 */
package gotone.eagle.pos.util

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Base64
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest

import com.selnovel.liblog.AppLog

import gotone.eagle.pos.R
import gotone.eagle.pos.database.Discount
import gotone.eagle.pos.database.DiscountListBean
import gotone.eagle.pos.database.MemberBean
import gotone.eagle.pos.ui.home.DiscountActivityAdapter
import gotone.eagle.pos.ui.home.PayShopGoodTextAdapter
import gotone.eagle.pos.ui.order.detail.OrderDetailRootActivity
import gotone.eagle.pos.util.bean.OrderListBean
import gotone.eagle.pos.util.ext.dogger
import gotone.eagle.pos.util.ext.doggerV
import gotone.eagle.pos.util.ext.VisGone

import java.lang.reflect.InvocationTargetException

import kotlin.jvm.JvmStatic

object BindingAdapters {
    @BindingAdapter("textList")
    @JvmStatic
    fun TextView.setTextList(list: List<String>?) {
        // A null or empty list returns early and keeps the old text. Items are joined by newlines
        // with none after the last, so ["a","b"] becomes "a\nb".
        list?.apply {
            if (this.isEmpty()) return
            val sb = StringBuilder()
            this.forEachIndexed { index, s ->
                if (index != this.size - 1) {
                    sb.append(s)
                    sb.append("\n")
                } else {
                    sb.append(s)
                }
            }
            this@setTextList.text = sb
        }
    }

    @BindingAdapter("android:text")
    @JvmStatic
    fun TextView.setText(l: Long) {
        // Zero and negative amounts both show "-" instead of a formatted price.
        this.text = if (l > 0) PriceUtils.longToText(l) else "-"
    }

    @BindingAdapter("seeIcon")
    @JvmStatic
    fun ImageView.seeIcon(viewId: Int) {
        // The EditText is looked up by id from the root view, so the id must resolve in the same
        // view hierarchy as this icon.
        val ed = this.rootView.findViewById<EditText>(viewId)
        this.setOnClickListener {
            // This compares by identity with the shared instance, so any other method, including
            // none, counts as hidden, and the first click reveals the text.
            if (ed.transformationMethod !== HideReturnsTransformationMethod.getInstance()) {
                ed.transformationMethod = HideReturnsTransformationMethod.getInstance()
                this.setImageResource(R.drawable.icon_eye_open)
            } else {
                ed.transformationMethod = PasswordTransformationMethod.getInstance()
                this.setImageResource(R.drawable.icon_eye)
            }
            ed.setSelection(ed.text.length) // 光标移到末尾
        }
    }

    @BindingAdapter("deleteIcon")
    @JvmStatic
    fun ImageView.deleteIcon(viewId: Int) {
        val ed = this.rootView.findViewById<EditText>(viewId)
        this.setOnClickListener {
            ed.setText("")
        }
    }

    /**
     * With requireAll = false, any of the three attributes may be omitted, and the missing ones
     * arrive as null.
     */
    @BindingAdapter("imgUrl", "imgErrorId", "errorImgId", requireAll = false)
    @JvmStatic
    fun ImageView.setPayCode(
        imgUrl: String?,
        imgErrorId: Drawable?,
        errorImgId: Int?
    ) {
        doggerV("loading img url=$imgUrl imgErrorId=$imgErrorId")
        // With no URL, the view shows errorImgId if one is given; otherwise it keeps its current
        // image.
        if (imgUrl.isNullOrEmpty()) {
            errorImgId?.apply { this@setPayCode.setImageResource(this) }
            return
        }

        val imageLoader = Coil.imageLoader(this.context)
        val request = ImageRequest.Builder(this.context)
            .data(imgUrl)
            .target(this)
            .apply {
                // One drawable serves as both placeholder and error image. If it is null, errors
                // fall back to icon_header.
                this.placeholder(imgErrorId)
                this.error(
                    imgErrorId ?: this@setPayCode.context.getDrawable(R.drawable.icon_header)
                )
            }
            .build()
        imageLoader.enqueue(request)
    }

    @BindingAdapter("tvDiscount", "tvMember", requireAll = true)
    @JvmStatic
    fun TextView.setDiscountTv(tvDiscount: DiscountListBean?, member: MemberBean?) {
        doggerV("loading img tvDiscount=$tvDiscount tvMember=$member")
        // Without a member, the login prompt wins even when discount data exists.
        if (member == null) {
            this.text = "登录后享受"
            return
        }
        if (tvDiscount != null) {
            // Two TextViews share this adapter and are told apart by tag. With non-null discount
            // data, any other tag leaves the text unchanged.
            if (this.tag == "discount_amount") {
                // Shows the total discount minus the coupon share, computed by
                // PriceUtils.subtract.
                this.text =
                    "-￥${PriceUtils.subtract(tvDiscount.discountAmount, tvDiscount.couponDiscountAmount)}"
            }
            if (this.tag == "coupon_amount") {
                if (tvDiscount.couponList.isNullOrEmpty()) {
                    this.text = tvDiscount.getCountStr()
                } else {
                    this.text = "- ${tvDiscount.couponDiscountAmount}"
                }
            }
        } else {
            this.text = "暂无优惠券"
        }
    }

    @BindingAdapter("visOrGone")
    @JvmStatic
    fun setVisOrGone(view: View, visOrGone: Boolean) {
        view.VisGone(visOrGone)
    }

    @BindingAdapter("goneOrvis")
    @JvmStatic
    fun setGoneOrVis(view: View, visOrGone: Boolean) {
        // This is the inverse of visOrGone: true hides the view.
        view.VisGone(!visOrGone)
    }

    @BindingAdapter("tvDeleteLine")
    @JvmStatic
    fun setTextDeleteLine(view: TextView, visOrGone: Boolean) {
        // The boolean is not read, so any bound value applies strike-through. The assignment also
        // replaces the paint's other flags.
        view.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG// 中间横线
    }

    @BindingAdapter("cashDiscountList")
    @JvmStatic
    fun RecyclerView.setGoodList(goodsList: List<Discount>?) {
        // The adapter is created only on the first bind. The cast below assumes that any existing
        // adapter is a DiscountActivityAdapter.
        if (this.adapter == null) {
            this.adapter = DiscountActivityAdapter()
        }
        adapter?.run {
            val mDiscountAdapter = this as DiscountActivityAdapter
            dogger("mDiscountAdapter goodsList")
            mDiscountAdapter.submitList(goodsList)
        }
    }

    @BindingAdapter("orderListShop")
    @JvmStatic
    fun RecyclerView.setShopGoodList(bean: OrderListBean?) {
        if (this.adapter == null) {
            this.adapter = PayShopGoodTextAdapter()
            // The horizontal layout manager is set only together with the adapter, on the first
            // bind.
            this.layoutManager =
                LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        }
        adapter?.run {
            val xAdapter = this as PayShopGoodTextAdapter
            // The listener is replaced on every bind, so it uses the latest bean. A missing order
            // id opens the detail screen with an empty string.
            xAdapter.setOnItemClickListener { adapter, view, position ->
                OrderDetailRootActivity.startAc(this@setShopGoodList.context, bean?.orderId ?: "")
            }
            xAdapter.submitList(bean?.orderGoodsDetailResponse)
        }
    }

    @BindingAdapter("imgCode")
    @JvmStatic
    fun ImageView.imgCode(imgCode: String?) {
        // A null or empty string leaves the current image unchanged.
        if (imgCode.isNullOrEmpty()) return
        // Malformed Base64 throws inside this block and is only logged, so the old image stays.
        try {
            val decodedString = Base64.decode(imgCode, Base64.DEFAULT)
            this.setImageBitmap(
                BitmapFactory.decodeByteArray(
                    decodedString, 0,
                    decodedString.size
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @BindingAdapter("hideInput")
    @JvmStatic
    fun EditText.setHideInput(hide: Boolean) {
        (this.context as Activity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // The hide argument is not read. The window's soft input is always hidden above, which
        // requires the context to be an Activity. Next, a setter name is chosen by API level.
        val methodName: String? =
            when {
                Build.VERSION.SDK_INT >= 16 -> "setShowSoftInputOnFocus"
                Build.VERSION.SDK_INT >= 14 -> "setSoftInputShownOnFocus"
                else -> null
            }
        // Below API 14 no setter exists, so the keyboard is blocked by clearing the input type
        // instead.
        if (methodName == null) {
            this.inputType = InputType.TYPE_NULL
        } else {
            try {
                // Reflection finds the public setter that takes a primitive boolean. If it is
                // missing, the input type is cleared as a fallback; other reflection failures are
                // only logged.
                val method =
                    EditText::class.java.getMethod(methodName, Boolean::class.javaPrimitiveType!!)
                method.isAccessible = true
                method.invoke(this, false)
            } catch (e: NoSuchMethodException) {
                this.inputType = InputType.TYPE_NULL
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        }
    }

    @BindingAdapter("android:textStyle")
    @JvmStatic
    fun TextView.setBold(bold: Boolean) {
        // Binding to android:textStyle makes a boolean override the XML style: true gives bold,
        // false gives normal.
        if (bold) this.typeface = Typeface.defaultFromStyle(Typeface.BOLD) else
            this.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }

    @BindingAdapter("checkVisiblePermission")
    @JvmStatic
    fun View.checkVisiblePermission(checkVisiblePermission: String) {
        // Visibility follows the permission check, and a debug toast names any missing node.
        val checkPermissions = UserApp.checkPermissions(checkVisiblePermission)
        AppLog.e("权限", "[${checkPermissions}] 节点：$checkVisiblePermission ")
        if (!checkPermissions) {
            ToastUtil.showToastDebug("没有权限[$checkVisiblePermission]")
        }
        this.VisGone(checkPermissions)
        // When AppUtils.runDebug() is true, the view is shown regardless of the permission result.
        if (AppUtils.runDebug()) {
            this.VisGone(true)
        }
    }
}
