/*
 * Hosts the physical-card binding flow. It sets the title, loads the login fragment with the
 * "OTHER" argument as its root, and finishes when a child fragment asks to go back to the first
 * fragment.
 */
package gotone.eagle.pos.ui.card.bind

import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseActivity
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.databinding.ActivityBindCardBinding

class BindCardActivity : BaseActivity<ActivityBindCardBinding>(),
    BaseFragment.OnBackToFirstListener
{

    override fun layoutId(): Int
    {
        return R.layout.activity_bind_card
    }


    override fun initData()
    {
        binding.include.commonTitle.text = "绑定实体卡"
        loadRootFragment(
            R.id.layout_bind_card, CardManagerUserLoginFragment.newInstance("OTHER")
        )
    }

    override fun onBackToFirstFragment()
    {
        finish()
    }
}
