package org.litepal;

import android.content.ContentValues;
import android.content.Context;

import org.litepal.crud.ModelTable;
import org.litepal.tablemanager.Connector;

import java.util.Arrays;

/**
 * Stand-in for LitePal (org.litepal, the SQLite ORM), written for this app: the entry point. initialize reads
 * assets/litepal.xml; the database opens on first use. Conditions are a where clause with {@code ?}
 * placeholders followed by its arguments, e.g. {@code where("orderId = ?", id)}.
 */
public class LitePal {

    public static void initialize(Context context) {
        LitePalApplication.context = context;
        Connector.initialize(context);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** Sets the given columns on every row of the model's table that matches the conditions; returns the count. */
    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return Connector.getDatabase().update(ModelTable.of(modelClass).getName(), values,
                clause(conditions), arguments(conditions));
    }

    static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] arguments(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
