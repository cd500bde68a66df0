package org.litepal.tablemanager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.crud.ModelTable;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LitePal (org.litepal, the SQLite ORM), written for this app: the database connection. It
 * reads assets/litepal.xml ({@code <litepal><dbname value="..."/><version value="..."/><list><mapping
 * class="..."/></list></litepal>}) and opens {@code <dbname>.db} on first use. Creating the database, or
 * raising its version, creates the tables of the mapped classes that do not exist yet; nothing is migrated.
 */
public final class Connector {
    private static final String CONFIG_FILE = "litepal.xml";
    private static SQLiteOpenHelper helper;

    private Connector() {
    }

    /** Reads the configuration; a database opened by an earlier call is closed. */
    public static synchronized void initialize(Context context) {
        String databaseName = null;
        int version = 1;
        final List<String> classNames = new ArrayList<>();
        try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("dbname".equals(parser.getName())) {
                    databaseName = parser.getAttributeValue(null, "value");
                } else if ("version".equals(parser.getName())) {
                    version = Integer.parseInt(parser.getAttributeValue(null, "value").trim());
                } else if ("mapping".equals(parser.getName())) {
                    classNames.add(parser.getAttributeValue(null, "class").trim());
                }
            }
        } catch (IOException | XmlPullParserException | RuntimeException e) {
            throw new IllegalStateException("cannot read assets/" + CONFIG_FILE, e);
        }
        // A missing or blank dbname raises IllegalStateException here, where LitePal throws its
        // own InvalidAttributesException.
        if (databaseName == null || databaseName.trim().isEmpty()) {
            throw new IllegalStateException("assets/" + CONFIG_FILE + " names no dbname");
        }
        databaseName = databaseName.trim();
        if (!databaseName.endsWith(".db")) {
            databaseName += ".db";
        }
        if (helper != null) {
            helper.close();
        }
        helper = new SQLiteOpenHelper(context, databaseName, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createTables(db, classNames);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Unlike LitePal, whose upgrade also adds, alters and drops columns and tables to
                // match the mapped classes, this only reruns the create statements that onCreate
                // runs.
                createTables(db, classNames);
            }
        };
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        return helper.getWritableDatabase();
    }

    private static void createTables(SQLiteDatabase db, List<String> classNames) {
        for (String className : classNames) {
            Class<?> modelClass;
            try {
                modelClass = Class.forName(className);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("assets/" + CONFIG_FILE + " maps a missing class " + className, e);
            }
            for (String statement : ModelTable.of(modelClass).createStatements()) {
                db.execSQL(statement);
            }
        }
    }
}
