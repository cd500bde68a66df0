/*
 * Hosts four tabs as sibling root fragments and switches between them by showing the chosen one
 * and hiding the previous one. The array starts with fresh instances, which are replaced by
 * instances the fragment manager already holds, so those are reused rather than loaded again. The
 * index of the radio group's checked child picks the array entry, and changeIndex goes through
 * that same listener by checking a button.
 */
package gotone.eagle.pos.ui

import gotone.eagle.pos.R
import gotone.eagle.pos.base.BaseFragment
import gotone.eagle.pos.databinding.FragmentMainBinding
import gotone.eagle.pos.ui.cashier.TabPayFragment
import gotone.eagle.pos.ui.home.TabHomeFragment
import gotone.eagle.pos.ui.order.TabOrderFragment
import gotone.eagle.pos.ui.setting.TabSettingFragment
import me.yokeyword.fragmentation.ISupportFragment

class MainFragment : BaseFragment<FragmentMainBinding>()
{
    override fun layoutId(): Int
    {
        return R.layout.fragment_main
    }

    override fun initView()
    {
        super.initView()
        initTabFragment()
    }

    private val mFragments = arrayOf<ISupportFragment>(
        TabHomeFragment.newInstance(),
        TabPayFragment.newInstance(),
        TabOrderFragment.newInstance(),
        TabSettingFragment.newInstance()
    )
    private var currentFragment: ISupportFragment = mFragments[0]

    private fun initTabFragment()
    {
        // If a home tab already exists, the tabs are already attached, so the existing instances
        // are taken over instead of loading new ones.
        val tabHomeFragment = findFragment(TabHomeFragment::class.java)
        if (tabHomeFragment == null)
        {
            loadMultipleRootFragment(R.id.fragment_home, 0, *mFragments)
        }
        else
        {
            mFragments[0] = tabHomeFragment
            mFragments[1] = findFragment(TabPayFragment::class.java) ?: mFragments[1]
            mFragments[2] = findFragment(TabOrderFragment::class.java) ?: mFragments[2]
            mFragments[3] = findFragment(TabSettingFragment::class.java) ?: mFragments[3]
            currentFragment = mFragments[0]
        }
        binding.tabsRg.setOnCheckedChangeListener { group, i ->
            val lastFragment = currentFragment
            // The button's position in the group, not its id, selects the fragment, so the button
            // order in the layout must match the array order.
            currentFragment = mFragments[group.indexOfChild(group.findViewById(i))]
            showHideFragment(currentFragment, lastFragment)
        }
    }

    fun changeIndex(index: Int)
    {
        // Any index outside 0..3 falls back to the home tab.
        binding.tabsRg.check(
            when (index)
            {
                0 -> R.id.tab_home
                1 -> R.id.tab_cashier
                2 -> R.id.tab_order
                3 -> R.id.tab_setting
                else -> R.id.tab_home
            }
        )
    }
}
