// Stands in for me.yokeyword.fragmentation.SupportHelper of the Fragmentation fork, which no registry serves.
// hideSoftInput(View) closes the soft keyboard of the view's window through InputMethodManager.
// Only the members the app calls.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class SupportHelper {

    private SupportHelper() {
    }

    /** Closes the soft keyboard of the window that holds the view. Does nothing when the view is null. */
    public static void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
