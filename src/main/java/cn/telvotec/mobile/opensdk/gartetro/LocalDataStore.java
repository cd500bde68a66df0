package cn.telvotec.mobile.opensdk.gartetro;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地数据存取模块
 */
public class LocalDataStore {
    private static final String TAG = "cn.telvotec.mobile.opensdk.b.e.b";

    /**
     * 引擎相关的保存数据文件名字
     */
    private static final String prefsName = "eID-Sign-Engine";
    /**
     * 本地数据的保存文件名字
     */
    private static final String localDataPrefsName = prefsName + ".localData";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile LocalDataStore instance;
    /**
     * 本地的保存数据文件对象
     */
    private SharedPreferences prefs;

    private LocalDataStore() {}

    private LocalDataStore(Context context) {
        this();

        // Keeps the application context so the singleton never holds an Activity; every caller
        // shares one private preference file.
        this.prefs = context.getApplicationContext().getSharedPreferences(localDataPrefsName, Context.MODE_PRIVATE);
    }

    /**
     * Only the first caller's context is used; contexts passed later are ignored.
     */
    public static LocalDataStore getInstance(Context context) {
        if (LocalDataStore.instance == null) {
            synchronized (LocalDataStore.class) {
                if (LocalDataStore.instance == null) {
                    LocalDataStore.instance = new LocalDataStore(context);
                }
            }
        }

        return LocalDataStore.instance;
    }

    /**
     * 返回本地保存的INT值，如果不存在则返回默认值“defValue”
     * @param key 需要获取的key值
     * @param defValue 默认值
     * @return Int值，可能是“defValue”
     */
    public int getInt(String key, int defValue) {
        // SharedPreferences throws ClassCastException if the key was saved with another type.
        return this.prefs.getInt(key, defValue);
    }

    /**
     * 返回本地保存的Long值，如果不存在则返回默认值“defValue”
     * @param key 需要获取的key值
     * @param defValue 默认值
     * @return Long值，可能是“defValue”
     */
    public long getLong(String key, long defValue) {
        return this.prefs.getLong(key, defValue);
    }

    /**
     * 返回本地保存的字符串，如果不存在则返回默认值“defValue”
     * @param key 需要获取的key值
     * @param defValue 默认值
     * @return 字符串，可能是“defValue”
     */
    public String getString(String key, String defValue) {
        return this.prefs.getString(key, defValue);
    }

    /**
     * 返回本地保存的Bool值，如果不存在则返回默认值“defValue”
     * @param key 需要获取的key值
     * @param defValue 默认值
     * @return Bool值，可能是“defValue”
     */
    public boolean getBoolean(String key, boolean defValue) {
        return this.prefs.getBoolean(key, defValue);
    }

    /**
     * 安全保存INT值，异步保存，不会阻塞IO操作
     * @param key 需要获取的key值
     * @param value 需要保存的Int值
     */
    public void putInt2(String key, int value) {
        synchronized (this) {
            // apply() updates memory at once and writes to disk in the background, so the value is
            // readable right away but can be lost if the process dies first.
            this.prefs.edit().putInt(key, value).apply();
        }
    }

    /**
     * 安全保存Long值，异步保存，不会阻塞IO操作
     * @param key 需要获取的key值
     * @param value 需要保存的Long值
     */
    public void putLong2(String key, long value) {
        synchronized (this) {
            this.prefs.edit().putLong(key, value).apply();
        }
    }

    /**
     * 安全保存字符串值，异步保存，不会阻塞IO操作
     * @param key 需要获取的key值
     * @param value 需要保存的字符串值
     */
    public void putString2(String key, String value) {
        synchronized (this) {
            this.prefs.edit().putString(key, value).apply();
        }
    }

    /**
     * 安全保存Bool值，异步保存，不会阻塞IO操作
     * @param key 需要获取的key值
     * @param value 需要保存的Bool值
     */
    public void putBoolean2(String key, boolean value) {
        synchronized (this) {
            this.prefs.edit().putBoolean(key, value).apply();
        }
    }


}
