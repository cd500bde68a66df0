package org.litepal.crud;

import android.util.Log;

/**
 * Stand-in for LitePal (org.litepal, the SQLite ORM), written for this app: the base of the models. save()
 * inserts a model that is not yet saved and afterwards updates its row; a model read by a query counts as
 * saved. The row id is kept here and in the model's own {@code id} field when it has one.
 */
public class LitePalSupport {
    transient long baseObjId;

    /** Returns false, and logs the cause, when the row cannot be written (a UNIQUE column repeated, say). */
    public boolean save() {
        try {
            ModelTable.of(getClass()).save(this);
            return true;
        } catch (RuntimeException e) {
            Log.e("LitePal", "save failed for " + getClass().getName(), e);
            return false;
        }
    }
}
