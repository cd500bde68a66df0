// Stands in for me.yokeyword.fragmentation.base.SupportActivity, the activity class of a local fork of
// Fragmentation. The fork was a module of the original build and no registry serves it. It is an androidx
// AppCompatActivity that navigates over its supportFragmentManager:
// - loadRootFragment(containerId, f) adds the root fragment with a back-stack entry. The root is that FragmentManager's
//   first back-stack entry.
// - start(f) adds f on top in the container of the topmost shown fragment and hides that fragment, with a back-stack
//   entry.
// - findFragment(Class) finds a fragment by class.
// - The back key goes to the innermost shown fragment first (SupportFragment.onBackPressedSupport, then its parents).
//   When none handles it, onBackPressedSupport() pops the top fragment, or finishes the activity when only the root
//   is left.
// Only the members the app calls.
package me.yokeyword.fragmentation.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.ISupportFragment;

public class SupportActivity extends AppCompatActivity {

    private int mContainerId;

    /**
     * Adds the root fragment into the container, with a back-stack entry. If the container already holds a fragment
     * of that class (one that the FragmentManager restored), that fragment stays and no second one is added.
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        mContainerId = containerId;
        Fragment to = SupportFragment.asFragment(toFragment);
        FragmentManager fm = getSupportFragmentManager();
        for (Fragment f : fm.getFragments()) {
            // Fragmentation adds the root without this check. Here a restored fragment of that
            // class is kept, and no second one is added.
            if (f.getId() == containerId && f.getClass() == to.getClass()) {
                return;
            }
        }
        String tag = to.getClass().getName();
        fm.beginTransaction().add(containerId, to, tag).addToBackStack(tag).commitAllowingStateLoss();
        SupportFragment.execNow(fm);
    }

    /** Adds the fragment on top of the topmost shown fragment (same container) and hides that fragment. */
    public void start(ISupportFragment toFragment) {
        FragmentManager fm = getSupportFragmentManager();
        SupportFragment top = SupportFragment.topOf(fm);
        int containerId = top != null ? top.getId() : mContainerId;
        if (containerId == 0) {
            throw new IllegalStateException("start() before loadRootFragment()");
        }
        SupportFragment.startIn(fm, containerId, top, toFragment);
    }

    /** The fragment of that class in the activity's FragmentManager (the topmost one), or null. */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportFragment.find(getSupportFragmentManager(), fragmentClass);
    }

    /** Offers the back key to the shown fragments first, then to onBackPressedSupport(). */
    @Override
    public void onBackPressed() {
        SupportFragment top = SupportFragment.topOf(getSupportFragmentManager());
        if (top != null && SupportFragment.dispatchBackPressed(top)) {
            return;
        }
        onBackPressedSupport();
    }

    /** The back key that no fragment handled: pops the top fragment, or finishes when only the root is left. */
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            SupportFragment.popIn(fm);
        } else {
            // Fragmentation finishes through ActivityCompat.finishAfterTransition instead of plain
            // finish().
            finish();
        }
    }
}
