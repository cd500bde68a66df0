/*
 * Runs a card-management screen from launch extras. startAc packs an edit type and an optional
 * member. initData reads them back, hands both to the shared OpenCardViewModel and loads the first
 * fragment. Going back to the first fragment finishes the activity.
 */
package gotone.eagle.pos.ui.card.loss

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.viewModels
import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseActivity
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.database.MemberBean
import gotone.eagle.pos.databinding.ActivityBindCardBinding
import gotone.eagle.pos.ui.card.bind.CardManagerUserLoginFragment
import gotone.eagle.pos.ui.vm.OpenCardViewModel

class LossCardActivity : BaseActivity<ActivityBindCardBinding>(), BaseFragment.OnBackToFirstListener {

    private val mViewModel: OpenCardViewModel by viewModels()

    companion object {
        // The type defaults to 0 when the extra is absent, which shows the loss title. A null
        // memberBean reads back as null, so the screen opens on the login fragment.
        fun startAc(ac: Context, type: Int, memberBean: MemberBean? = null) {
            val intent = Intent(ac, LossCardActivity::class.java)
            intent.putExtra("CardEditType", type)
            intent.putExtra("member", memberBean)
            ac.startActivity(intent)
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_bind_card
    }

    override fun initData() {
        val type = intent.getIntExtra("CardEditType", 0)
        binding.include.commonTitle.text = when (type) {
            0 -> "挂失"
            1 -> "绑卡"
            2 -> "冻结"
            3 -> "解冻"
            4 -> "补卡"
            5 -> "开卡"
            else -> "卡管理"
        }
        // API 33 added the typed getSerializable. Older versions need the untyped call and a safe
        // cast, which yields null if the extra is not a MemberBean.
        val member = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getSerializable("member", MemberBean::class.java)
        } else {
            intent.extras?.getSerializable("member") as? MemberBean
        }

        mViewModel.selectMember(member)
        mViewModel.cardEditType = type
        // Without a member the user has to log in first
        if (member == null) {
            loadRootFragment(R.id.layout_bind_card, CardManagerUserLoginFragment.newInstance("LOSS"))
        } else {
            loadRootFragment(R.id.layout_bind_card, LossSelectCardFragment.newInstance())
        }
    }

    override fun onBackToFirstFragment() {
        finish()
    }
}
