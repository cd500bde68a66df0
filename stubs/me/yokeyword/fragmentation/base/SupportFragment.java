// Stands in for me.yokeyword.fragmentation.base.SupportFragment, the fragment class of a local fork of
// Fragmentation. The fork was a module of the original build and no registry serves it. It is an androidx Fragment
// that navigates over its FragmentManager:
// - start(f) adds f on top in this fragment's FragmentManager and container and hides this fragment, with a
//   back-stack entry; pop() pops that FragmentManager's back stack.
// - startForResult(f, requestCode): when f is popped, this fragment's onFragmentResult(requestCode, ...) gets what
//   f passed to setFragmentResult (RESULT_CANCELED and null when f set none). It runs on the next turn of the main
//   looper.
// - startWithPop(f) pops, then starts f.
// - loadMultipleRootFragment adds the children into a container of this fragment without a back-stack entry. It
//   shows only the one at showPosition. showHideFragment(show, hide) switches between them.
// - onSupportVisible/onSupportInvisible follow resume, pause, hide and show, and the parent's visibility.
//   onLazyInitView runs before the first onSupportVisible.
// Transactions are committed and then run at once, except inside another transaction of the same
// FragmentManager. There they run right after it. A pop after the state was saved (activity stopped) is ignored
// and logged. Only the members the app calls.
package me.yokeyword.fragmentation.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportHelper;

public class SupportFragment extends Fragment implements ISupportFragment {

    static final String TAG = "Fragmentation";
    private static final String ARG_REQUEST_CODE = "fragmentation:requestCode";
    private static final String ARG_RESULT_TARGET = "fragmentation:resultTarget";

    private Bundle mSavedInstanceState;
    private boolean mResumedForSupport;
    private boolean mSupportVisible;
    private boolean mLazyInitDone;
    private int mResultCode = Activity.RESULT_CANCELED;
    private Bundle mResultData;

    // ---------------------------------------------------------------------------------------------------------
    // Navigation

    /** Adds the fragment on top of this one (same FragmentManager and container) and hides this one. */
    public void start(ISupportFragment toFragment) {
        startIn(getParentFragmentManager(), getId(), this, toFragment);
    }

    /** Like start(); when the started fragment is popped, its result reaches onFragmentResult(requestCode, ...). */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        Fragment to = asFragment(toFragment);
        Bundle args = to.getArguments();
        if (args == null) {
            args = new Bundle();
            to.setArguments(args);
        }
        args.putInt(ARG_REQUEST_CODE, requestCode);
        getParentFragmentManager().putFragment(args, ARG_RESULT_TARGET, this);
        start(toFragment);
    }

    /** Pops the top of this fragment's back stack (normally this fragment), then starts the fragment on top. */
    public void startWithPop(final ISupportFragment toFragment) {
        final FragmentManager fm = getParentFragmentManager();
        final int containerId = getId();
        if (fm.isStateSaved()) {
            Log.w(TAG, "startWithPop() after the state was saved is ignored");
            return;
        }
        Runnable startIt = new Runnable() {
            @Override
            public void run() {
                startIn(fm, containerId, topOf(fm, containerId), toFragment);
            }
        };
        fm.popBackStack();
        if (execNow(fm)) {
            startIt.run();
        } else {
            // The pop runs right after the transaction in progress; start after it.
            new Handler(Looper.getMainLooper()).post(startIt);
        }
    }

    /** Goes back one step in this fragment's FragmentManager. */
    public void pop() {
        if (!isAdded() || isRemoving()) {
            return;
        }
        popIn(getParentFragmentManager());
    }

    /** The fragment of that class in this fragment's FragmentManager (the topmost one), or null. */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return find(getParentFragmentManager(), fragmentClass);
    }

    /** The child fragment of that class (the topmost one), or null. */
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return find(getChildFragmentManager(), fragmentClass);
    }

    /** Adds the fragments as children into the container, and shows only the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment f = asFragment(toFragments[i]);
            ft.add(containerId, f, f.getClass().getName());
            if (i != showPosition) {
                ft.hide(f);
            }
        }
        ft.commitAllowingStateLoss();
        execNow(fm);
    }

    /**
     * Shows one fragment and hides the other. Both are in the same FragmentManager, for example the tabs of
     * loadMultipleRootFragment. When hide is null, the other fragments in show's container are hidden.
     */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        Fragment show = asFragment(showFragment);
        FragmentManager fm = show.isAdded() ? show.getParentFragmentManager() : getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction().show(show);
        if (hideFragment != null) {
            Fragment hide = asFragment(hideFragment);
            if (hide != show) {
                ft.hide(hide);
            }
        } else {
            for (Fragment f : fm.getFragments()) {
                if (f != show && f.getId() == show.getId() && !f.isHidden()) {
                    ft.hide(f);
                }
            }
        }
        ft.commitAllowingStateLoss();
        execNow(fm);
    }

    /** Closes the soft keyboard. */
    public void hideSoftInput() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = getView();
        }
        if (view == null && activity.getWindow() != null) {
            view = activity.getWindow().getDecorView();
        }
        SupportHelper.hideSoftInput(view);
    }

    // ---------------------------------------------------------------------------------------------------------
    // Callbacks (ISupportFragment)

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        // The result is held in fields, so a result set before the fragment is recreated is lost.
        // Fragmentation keeps it in the arguments, and only when the fragment was started for a
        // result.
        mResultCode = resultCode;
        mResultData = bundle;
    }

    /** Not handled here: returns false, so the back key goes on to the parent or the activity. */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    // ---------------------------------------------------------------------------------------------------------
    // Lifecycle: visibility and result delivery

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumedForSupport = true;
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumedForSupport = false;
        updateSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isAdded()) {
            updateSupportVisible();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        deliverResult();
    }

    @SuppressWarnings("deprecation")
    private void updateSupportVisible() {
        boolean visible = mResumedForSupport && !isHidden() && getUserVisibleHint() && isParentVisible();
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedInstanceState);
            }
            onSupportVisible();
            updateChildren();
        } else {
            updateChildren();
            onSupportInvisible();
        }
    }

    private boolean isParentVisible() {
        Fragment parent = getParentFragment();
        if (parent == null) {
            return true;
        }
        if (parent instanceof SupportFragment) {
            return ((SupportFragment) parent).mSupportVisible;
        }
        return parent.isResumed() && !parent.isHidden();
    }

    private void updateChildren() {
        if (!isAdded()) {
            return;
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment) {
                ((SupportFragment) child).updateSupportVisible();
            }
        }
    }

    /** This fragment was started for a result and is being popped: hand its result to the starter. */
    private void deliverResult() {
        Bundle args = getArguments();
        if (args == null || !args.containsKey(ARG_REQUEST_CODE) || !isRemoving()) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final int requestCode = args.getInt(ARG_REQUEST_CODE);
        args.remove(ARG_REQUEST_CODE);
        Fragment target;
        try {
            target = getParentFragmentManager().getFragment(args, ARG_RESULT_TARGET);
        } catch (IllegalStateException gone) {
            target = null;
        }
        args.remove(ARG_RESULT_TARGET);
        if (!(target instanceof SupportFragment)) {
            return;
        }
        final SupportFragment starter = (SupportFragment) target;
        final int resultCode = mResultCode;
        final Bundle data = mResultData;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (starter.isAdded()) {
                    starter.onFragmentResult(requestCode, resultCode, data);
                }
            }
        });
    }

    // ---------------------------------------------------------------------------------------------------------
    // FragmentManager helpers, shared with SupportActivity

    static Fragment asFragment(ISupportFragment fragment) {
        if (!(fragment instanceof Fragment)) {
            throw new IllegalArgumentException(fragment + " is not an androidx Fragment");
        }
        return (Fragment) fragment;
    }

    /** Hides from (when given) and adds to on top in the container, with a back-stack entry. */
    static void startIn(FragmentManager fm, int containerId, Fragment from, ISupportFragment toFragment) {
        Fragment to = asFragment(toFragment);
        String tag = to.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction();
        if (from != null && from != to && from.isAdded() && from.getParentFragmentManager() == fm) {
            ft.hide(from);
        }
        // No animation here. Fragmentation plays the fragment's enter and exit animations on start
        // and pop.
        ft.add(containerId, to, tag).addToBackStack(tag).commitAllowingStateLoss();
        execNow(fm);
    }

    /** Pops the back stack of the FragmentManager. */
    static void popIn(FragmentManager fm) {
        // Fragmentation still pops after the state was saved, allowing state loss. Here the pop is
        // dropped.
        if (fm.isStateSaved()) {
            Log.w(TAG, "pop() after the state was saved is ignored");
            return;
        }
        fm.popBackStack();
        execNow(fm);
    }

    /**
     * Runs the committed transactions now. Inside a transaction of the same FragmentManager that is not allowed;
     * they then run right after it, and this returns false.
     */
    static boolean execNow(FragmentManager fm) {
        try {
            fm.executePendingTransactions();
            return true;
        } catch (IllegalStateException e) {
            if (e.getMessage() != null && e.getMessage().contains("already executing")) {
                return false;
            }
            throw e;
        }
    }

    /** The topmost shown SupportFragment of the FragmentManager, or null. */
    static SupportFragment topOf(FragmentManager fm) {
        return topOf(fm, 0);
    }

    /**
     * The topmost shown SupportFragment of the FragmentManager (in that container unless 0), or null. The one that is
     * support-visible comes first (of pages in a pager, all shown, the current one); else the last one added.
     */
    static SupportFragment topOf(FragmentManager fm, int containerId) {
        List<Fragment> fragments = fm.getFragments();
        SupportFragment shown = null;
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && f.isAdded() && !f.isRemoving() && !f.isHidden()
                    && f.getId() != 0 && (containerId == 0 || f.getId() == containerId)) {
                if (((SupportFragment) f).mSupportVisible) {
                    return (SupportFragment) f;
                }
                if (shown == null) {
                    shown = (SupportFragment) f;
                }
            }
        }
        return shown;
    }

    static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> fragmentClass) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            // isInstance also matches subclasses. Fragmentation compares class names, so it finds
            // only that exact class.
            if (fragmentClass.isInstance(f)) {
                return fragmentClass.cast(f);
            }
        }
        return null;
    }

    /** Offers the back key to the innermost shown child first, then to the fragment itself. */
    static boolean dispatchBackPressed(SupportFragment fragment) {
        if (fragment.isAdded()) {
            SupportFragment child = topOf(fragment.getChildFragmentManager());
            if (child != null && dispatchBackPressed(child)) {
                return true;
            }
        }
        return fragment.onBackPressedSupport();
    }
}
