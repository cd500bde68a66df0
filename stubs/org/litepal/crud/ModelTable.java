/*
 * Maps each LitePalSupport subclass to one SQLite table, built once per class and cached in
 * TABLES. The constructor walks from the superclass down to the model class, so a subclass field
 * replaces a superclass field whose lower-cased name is the same, and it takes the id field out of
 * the column list. save updates the row when baseObjId is above zero; otherwise it inserts and
 * writes the new row id back through setId. read builds the model with its no-argument constructor
 * and sets it up the same way. Booleans are stored as 1 or 0, and a char as one-character text.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.annotation.Column;
import org.litepal.tablemanager.Connector;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for LitePal (org.litepal, the SQLite ORM), written for this app: the table of one model class.
 * The table is named after the class's simple name and has the primary key {@code id INTEGER PRIMARY KEY
 * AUTOINCREMENT} and one column per field, named after the field. Fields are read by reflection from the
 * class and its superclasses up to LitePalSupport; static, transient and synthetic fields, and fields of a
 * type other than a primitive, its box or String, are left out. A field named {@code id} holds the row id.
 */
public final class ModelTable {
    public static final String ID_COLUMN = "id";
    private static final Map<Class<?>, ModelTable> TABLES = new ConcurrentHashMap<>();

    private final Class<?> modelClass;
    private final String name;
    private final Field idField;
    private final List<Field> fields = new ArrayList<>();

    private ModelTable(Class<?> modelClass) {
        if (!LitePalSupport.class.isAssignableFrom(modelClass)) {
            throw new IllegalArgumentException(modelClass.getName() + " does not extend LitePalSupport");
        }
        this.modelClass = modelClass;
        name = modelClass.getSimpleName();
        List<Class<?>> hierarchy = new ArrayList<>();
        for (Class<?> c = modelClass; c != LitePalSupport.class; c = c.getSuperclass()) {
            hierarchy.add(0, c);
        }
        // Keyed by the lower case name, as SQLite column names ignore case; a subclass field hides its superclass's.
        Map<String, Field> columns = new LinkedHashMap<>();
        for (Class<?> c : hierarchy) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || columnType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                columns.put(field.getName().toLowerCase(Locale.ROOT), field);
            }
        }
        idField = columns.remove(ID_COLUMN);
        if (idField != null && !isIdType(idField.getType())) {
            throw new IllegalArgumentException(modelClass.getName() + ".id must be a long or an int");
        }
        fields.addAll(columns.values());
    }

    public static ModelTable of(Class<?> modelClass) {
        return TABLES.computeIfAbsent(modelClass, ModelTable::new);
    }

    public String getName() {
        return name;
    }

    /** The CREATE TABLE statement and one CREATE INDEX per indexed column that is not unique already. */
    public List<String> createStatements() {
        List<String> statements = new ArrayList<>();
        StringBuilder table = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name)
                .append(" (").append(ID_COLUMN).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields) {
            table.append(", ").append(field.getName()).append(' ').append(columnType(field.getType()));
            Column column = field.getAnnotation(Column.class);
            if (column != null && column.unique()) {
                table.append(" UNIQUE");
            } else if (column != null && column.index()) {
                statements.add("CREATE INDEX IF NOT EXISTS " + name + "_" + field.getName()
                        + " ON " + name + " (" + field.getName() + ")");
            }
        }
        statements.add(0, table.append(')').toString());
        return statements;
    }

    /** A new model holding the cursor's current row; columns the cursor lacks keep the model's defaults. */
    public Object read(Cursor cursor) {
        Object model = newModel();
        try {
            for (Field field : fields) {
                int index = cursor.getColumnIndex(field.getName());
                if (index >= 0) {
                    readField(model, field, cursor, index);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        setId((LitePalSupport) model, cursor.getLong(cursor.getColumnIndexOrThrow(ID_COLUMN)));
        return model;
    }

    void save(LitePalSupport model) {
        SQLiteDatabase database = Connector.getDatabase();
        ContentValues values = values(model);
        if (model.baseObjId > 0) {
            database.update(name, values, ID_COLUMN + " = ?", new String[]{String.valueOf(model.baseObjId)});
        } else {
            setId(model, database.insertOrThrow(name, ID_COLUMN, values));
        }
    }

    private ContentValues values(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields) {
                String column = field.getName();
                Object value = field.get(model);
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof String) {
                    values.put(column, (String) value);
                } else if (value instanceof Character) {
                    values.put(column, value.toString());
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value ? 1 : 0);
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(column, ((Number) value).doubleValue());
                } else {
                    values.put(column, ((Number) value).longValue());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static void readField(Object model, Field field, Cursor cursor, int index) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (cursor.isNull(index)) {
            if (!type.isPrimitive()) {
                field.set(model, null);
            }
        } else if (type == String.class) {
            field.set(model, cursor.getString(index));
        } else if (type == long.class || type == Long.class) {
            field.set(model, cursor.getLong(index));
        } else if (type == int.class || type == Integer.class) {
            field.set(model, cursor.getInt(index));
        } else if (type == short.class || type == Short.class) {
            field.set(model, cursor.getShort(index));
        } else if (type == byte.class || type == Byte.class) {
            field.set(model, (byte) cursor.getInt(index));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(model, cursor.getInt(index) != 0);
        } else if (type == double.class || type == Double.class) {
            field.set(model, cursor.getDouble(index));
        } else if (type == float.class || type == Float.class) {
            field.set(model, cursor.getFloat(index));
        } else {
            String text = cursor.getString(index);
            if (!text.isEmpty()) {
                field.set(model, text.charAt(0));
            }
        }
    }

    private void setId(LitePalSupport model, long id) {
        model.baseObjId = id;
        if (idField == null) {
            return;
        }
        try {
            if (idField.getType() == long.class || idField.getType() == Long.class) {
                idField.set(model, id);
            } else {
                idField.set(model, (int) id);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object newModel() {
        try {
            Constructor<?> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(modelClass.getName() + " needs a constructor without arguments", e);
        }
    }

    private static boolean isIdType(Class<?> type) {
        return type == long.class || type == Long.class || type == int.class || type == Integer.class;
    }

    private static String columnType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        if (type == long.class || type == Long.class || type == int.class || type == Integer.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        return null;
    }
}
