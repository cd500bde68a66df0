package org.litepal;

import android.content.Context;

/**
 * Stand-in for LitePal (org.litepal, the SQLite ORM), written for this app: the holder of the context that
 * {@link LitePal#initialize} was given.
 */
public class LitePalApplication {
    static Context context;

    public static Context getContext() {
        if (context == null) {
            // LitePal throws its own GlobalException here, not IllegalStateException.
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        return context;
    }
}
