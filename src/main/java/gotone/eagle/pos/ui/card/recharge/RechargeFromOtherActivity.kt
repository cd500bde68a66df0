/*
 * Runs the card recharge flow when it is opened from another screen, optionally with a card and
 * member already chosen. startAc checks the permission and picks the target screen. initData reads
 * the extras into the shared OrderPayViewModel and loads the first fragment. It then waits for a
 * recharge order id, opens the success screen and closes itself.
 */
package gotone.eagle.pos.ui.card.recharge

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.viewModels
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseActivity
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.database.MemberBean
import gotone.eagle.pos.database.PersonCard
import gotone.eagle.pos.databinding.ActivityCashierRootBinding
import gotone.eagle.pos.ui.cashier.pay.PaySuccessActivity
import gotone.eagle.pos.ui.vm.OrderPayViewModel
import gotone.eagle.pos.util.UserApp

/**
 * 功能描述：APP级的Root Activity (充值流程(外联到其它界面的充值流程的入口))
 */
class RechargeFromOtherActivity: BaseActivity<ActivityCashierRootBinding>(), BaseFragment.OnBackToFirstListener {

    /**
     * Scoped to this activity, so fragments that look up view models through requireActivity() get
     * this same instance.
     */
    private val mViewModel: OrderPayViewModel by viewModels()

    override fun initViewModelLoading() {
        super.initViewModelLoading()
        // Runs after the base setup so the view model's loading state drives the activity's
        // loading indicator.
        mViewModel.initBaseLoading(baseVmLoading)
    }

    override fun initData() {
        // Android 13 (TIRAMISU) and newer use the typed getSerializable overload. Older versions
        // use the untyped call with a safe cast, so a missing or wrong-typed extra becomes null.
        val card = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getSerializable("card", PersonCard::class.java)
        } else {
            intent.extras?.getSerializable("card") as? PersonCard
        }
        // A null card is passed on unchanged.
        mViewModel.selectRechargeCard(card)

        val memberBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getSerializable("member", MemberBean::class.java)
        } else {
            intent.extras?.getSerializable("member") as? MemberBean
        }
        mViewModel.selectMember(memberBean)

        // Without a card the user must pick one first. With a card the flow goes straight to
        // payment, with 2 passed to newInstance.
        if(card == null) {
            loadRootFragment(R.id.frame_cashier_root, RechargeSelectCardFragment.newInstance())
        } else {
            loadRootFragment(R.id.frame_cashier_root, RechargePayFragment.newInstance(2))
        }

        mViewModel.rechargeResultOrderId.observe(this) {
            // An empty id is ignored. finish() after starting the success screen keeps this flow
            // off the back stack.
            if(it.isNotEmpty()) {
                PaySuccessActivity.startAc(this, it)
                finish()
            }
        }
    }

    /**
     * Backing out past the first fragment closes the whole flow.
     */
    override fun onBackToFirstFragment() {
        finish()
    }

    override fun layoutId(): Int = R.layout.activity_cashier_root

    companion object {
        /**
         * @param personCard 会员卡
         * @param memberBean 外联过来的用户
         */
        fun startAc(ac: Context, personCard: PersonCard? = null, memberBean: MemberBean? = null) {
            // Without the recharge menu permission nothing is started.
            if (!UserApp.checkPermissions("mp_pos_menu_card_recharge")){
                return
            }
            // Only when both are null is the standalone RechargeActivity opened. Otherwise either
            // extra may still be null and is read back as null in initData.
            if (personCard == null && memberBean == null) {
                ac.startActivity(Intent(ac, RechargeActivity::class.java))
            } else {
                val intent = Intent(ac, RechargeFromOtherActivity::class.java)
                intent.putExtra("card", personCard)
                intent.putExtra("member", memberBean)
                ac.startActivity(intent)
            }
        }
    }

}
