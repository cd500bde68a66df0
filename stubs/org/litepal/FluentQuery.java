package org.litepal;

import android.database.Cursor;

import org.litepal.crud.ModelTable;
import org.litepal.tablemanager.Connector;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LitePal (org.litepal, the SQLite ORM), written for this app: the query that
 * {@link LitePal#where} returns. Rows come back in id order, each as a new model instance.
 */
public class FluentQuery {
    private final String clause;
    private final String[] arguments;

    FluentQuery(String[] conditions) {
        clause = LitePal.clause(conditions);
        arguments = LitePal.arguments(conditions);
    }

    public <T> List<T> find(Class<T> modelClass) {
        return query(modelClass, null);
    }

    /** The first matching row, or null when none matches. */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> rows = query(modelClass, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    private <T> List<T> query(Class<T> modelClass, String limit) {
        ModelTable table = ModelTable.of(modelClass);
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = Connector.getDatabase().query(table.getName(), null, clause, arguments,
                null, null, ModelTable.ID_COLUMN, limit)) {
            while (cursor.moveToNext()) {
                rows.add(modelClass.cast(table.read(cursor)));
            }
        }
        return rows;
    }
}
