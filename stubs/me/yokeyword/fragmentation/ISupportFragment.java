// Stands in for me.yokeyword.fragmentation.ISupportFragment of the Fragmentation fork (the app's screen navigation
// by fragments), which no registry serves. It is the type of the fragments that the app starts, loads and shows.
// me.yokeyword.fragmentation.base.SupportFragment is its only implementation. It declares the callbacks of that
// class. Only the members the app calls.
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {

    /** The fragment has become the visible one: resumed, not hidden or covered, and its parent is visible. */
    void onSupportVisible();

    /** The fragment was visible and is now covered, hidden or paused. */
    void onSupportInvisible();

    /** Called once, the first time the fragment becomes visible, just before onSupportVisible(). */
    void onLazyInitView(Bundle savedInstanceState);

    /** The result of a fragment that this one started with startForResult(fragment, requestCode). */
    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    /** Sets the result that is delivered to the starter when this fragment, started for a result, is popped. */
    void setFragmentResult(int resultCode, Bundle bundle);

    /** The back key reached this fragment. Return true if the fragment handled it. */
    boolean onBackPressedSupport();
}
