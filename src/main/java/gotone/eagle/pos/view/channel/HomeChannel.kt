/*
 * Holds a fixed set of Channel constants, each built from a display label and an integer from 0 to
 * 4 that groups them, and picks the icon to show for a channel. Callers pass an image view and a
 * Channel to setChannelImg, which sets the view's image resource from a fixed mapping.
 */
package gotone.eagle.pos.view.channel

import androidx.appcompat.widget.AppCompatImageView

import gotone.eagle.pos.R
import gotone.eagle.pos.database.Channel

/**
 * The class has no members of its own; everything lives in the companion, so callers use
 * HomeChannel.X without an instance.
 */
class HomeChannel {

    companion object{

        val MORE=Channel("更多", 0)

        val RECHARGE=Channel("充值", 0)
        val OPEN_CARD=Channel("开卡", 0)
        val TURN_OVER=Channel("交班", 0)
        /**
         * SCAN is the only constant built with group value 4.
         */
        val SCAN=Channel("扫一扫", 4)



        val REPLACEMENT_CARD=Channel("补卡", 1)
        val CHANGE_PSW=Channel("修改密码", 1)
        val BIND_CARD=Channel("绑卡", 1)
        val LOSS_CARD=Channel("挂失", 1)
        val UN_FREEZE_CARD=Channel("解冻", 1)
        val FREEZE_CARD=Channel("冻结", 1)
        val USER_MANAGER=Channel("账户管理", 1)

        val STORE=Channel("便利店", 2)
        val ADD_GOODS=Channel("增加商品", 2)
        val PAN_DIAN=Channel("盘点", 2)
        val RU_KU=Channel("入库", 2)

        val CASHIER_MANAGER=Channel("员工管理", 3)
        val XUN_JAN=Channel("巡检", 3)

        // Channels without a dedicated icon (e.g. MORE, USER_MANAGER) fall back to the "more" icon
        fun setChannelImg(img: AppCompatImageView, channel:Channel){
            // The when compares by Channel equality, so a Channel created elsewhere matches a
            // branch only if its equals treats it as equal to the constant; anything else falls
            // through to the default icon.
            when(channel){
                RECHARGE -> img.setImageResource(R.drawable.icon__recharge)
                OPEN_CARD -> img.setImageResource(R.drawable.icon_open_card)
                TURN_OVER -> img.setImageResource(R.drawable.icon_jiaoban)
                SCAN-> img.setImageResource(R.drawable.icon__scan)

                REPLACEMENT_CARD-> img.setImageResource(R.drawable.icon_buka)
                CHANGE_PSW-> img.setImageResource(R.drawable.icon______4_)
                BIND_CARD-> img.setImageResource(R.drawable.icon______5_)
                LOSS_CARD-> img.setImageResource(R.drawable.icon______6_)
                UN_FREEZE_CARD-> img.setImageResource(R.drawable.icon______7_)
                FREEZE_CARD-> img.setImageResource(R.drawable.icon____freeze)

                STORE-> img.setImageResource(R.drawable.icon______8_)
                ADD_GOODS-> img.setImageResource(R.drawable.icon______9_)
                PAN_DIAN-> img.setImageResource(R.drawable.icon______10_)
                RU_KU-> img.setImageResource(R.drawable.icon______11_)

                CASHIER_MANAGER-> img.setImageResource(R.drawable.icon______12_)
                XUN_JAN->img.setImageResource(R.drawable.icon______13_)

                else -> img.setImageResource(R.drawable.iv_more)
            }
        }

    }


}
