/*
 * Chooses a payment-method icon from a payment code and sets it on the given ImageView.
 */
package gotone.eagle.pos.util.imgload

import android.widget.ImageView
import gotone.eagle.pos.R
import gotone.eagle.pos.database.PayTypeEnum

object ImgResLoad {

    fun loadImgRes(img: ImageView, code: String?) {
        img.setImageResource(
            when(code) {
                PayTypeEnum.MobilPay.paymentcode -> R.drawable.svg_pay_mobile
                PayTypeEnum.Card.paymentcode -> R.drawable.svg_pay_card
                PayTypeEnum.Cash.paymentcode -> R.drawable.svg_pay_cash
                PayTypeEnum.Bank.paymentcode -> R.drawable.svg_pay_bank
                PayTypeEnum.MIX.paymentcode -> R.drawable.svg_pay_mix
                PayTypeEnum.Custom.paymentcode -> R.drawable.svg_pay_custom
                else -> R.drawable.svg_pay_more
            }
        )
    }

}
