package gotone.eagle.pos.ui.shift

import androidx.fragment.app.Fragment

/**
 * ViewPager 的 Fragment 适配器：页面挂在宿主 Fragment 的 childFragmentManager 上，
 * 只有当前页进入 RESUMED（列表页在首次 onResume 时才请求数据）。
 * addFragment(fragment, title) 按顺序添加页面，title 供 TabLayout.setupWithViewPager 显示。
 */
class FragmentPagerAdapter<T : Fragment>(fragment: Fragment) :
    androidx.fragment.app.FragmentPagerAdapter(
        fragment.childFragmentManager,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {

    private val mFragmentList = arrayListOf<T>()
    private val mTitleList = arrayListOf<String>()

    fun addFragment(fragment: T, title: String) {
        mFragmentList.add(fragment)
        mTitleList.add(title)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment = mFragmentList[position]

    override fun getCount(): Int = mFragmentList.size

    override fun getPageTitle(position: Int): CharSequence = mTitleList[position]
}
