/*
 * Shows a success screen after a card operation, with a title chosen by the integer type extra and
 * two buttons. startAc packs the type, card and member into the intent, and initData unpacks them.
 * The first button passes the card and member on to the recharge screen and is visible only when
 * the user holds the recharge permission. The second button just closes this screen.
 */
package gotone.eagle.pos.ui.card

import android.content.Context
import android.content.Intent
import android.os.Build
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseActivity
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.database.MemberBean
import gotone.eagle.pos.database.PersonCard
import gotone.eagle.pos.databinding.FragmentSuccessOpenCardBinding
import gotone.eagle.pos.ui.card.recharge.RechargeFromOtherActivity
import gotone.eagle.pos.util.UserApp
import gotone.eagle.pos.util.ext.VisGone

class CardSuccessActivity : BaseActivity<FragmentSuccessOpenCardBinding>(),
    BaseFragment.OnBackToFirstListener
{

    override fun layoutId(): Int
    {
        return R.layout.fragment_success_open_card
    }


    override fun initData()
    {
        // From API 33 onward the typed getSerializable overload is used, while older versions cast
        // the result, so a missing or wrongly typed extra yields null.
        val card = if (Build.VERSION.SDK_INT >= 33)
        {
            intent.extras?.getSerializable(
                "card",
                PersonCard::class.java
            )
        } else
        {
            intent.extras?.getSerializable("card") as? PersonCard
        }
        val memberBean = if (Build.VERSION.SDK_INT >= 33)
        {
            intent.extras?.getSerializable(
                "member",
                MemberBean::class.java
            )
        } else
        {
            intent.extras?.getSerializable("member") as? MemberBean
        }
        // When there are no extras, the type is 0, which shows the generic title.
        val type = intent.extras?.getInt("type", 0) ?: 0
        // For example, type 5 shows the card-opening title, while types 2 or 3 fall through to the
        // generic one.
        binding.tvTitle.text = when (type)
        {
            1 -> "绑卡成功！"
            4 -> "补卡成功！"
            5 -> "开卡成功！"
            else -> "操作成功！"
        }
        binding.successBtn1.setOnClickListener {
            RechargeFromOtherActivity.startAc(
                this@CardSuccessActivity,
                card,
                memberBean
            )
            // Finishing here means that backing out of the recharge screen does not return to this
            // one.
            finish()
        }
        VisGone(
            binding.successBtn1,
            UserApp.checkPermissions("mp_pos_menu_card_recharge") //会员储值
        )
        binding.successBtn2.setOnClickListener {
            finish()
        }
    }

    override fun onBackToFirstFragment()
    {
        finish()
    }

    companion object
    {

        fun startAc(
            ac: Context,
            type: Int,
            personCard: PersonCard? = null,
            memberBean: MemberBean? = null
        )
        {
            val intent = Intent(ac, CardSuccessActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("card", personCard)
            intent.putExtra("member", memberBean)
            ac.startActivity(intent)
        }
    }

}
