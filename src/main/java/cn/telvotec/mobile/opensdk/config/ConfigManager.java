/*
 * Reads key/value settings from the app's assets config.properties into one process-wide instance.
 * getInstance builds that instance from the first Context it receives. loadConfig must succeed
 * before getProperty returns real values, because an unloaded manager answers every key with an
 * empty string.
 */
package cn.telvotec.mobile.opensdk.config;

import android.content.Context;

import cn.telvotec.mobile.opensdk.core.common.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ConfigManager {
    public static final String TAG = "a";

    public static final String PKG_NAME_KEY = "pkg_name"; //in config.properties
    public static final String SPL_KEY = "spl"; //in config.properties
    public static final String SM2_PRIVATE_KEY_KEY = "sm2_private_key";
    public static final String PUBLIC_KEY_INDEX_KEY = "public_key_index"; //in config.properties

    public static final String CONFIG_FILE = "config.properties";

    private Context context;
    private Properties properties;
    private boolean loaded = false;

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile ConfigManager instance = null;
    private ConfigManager(Context context) {
        this.context = context;
        properties = new Properties();
        loaded = false;
    }

    /**
     * Only the first call's context is kept; later callers get the same instance and their context
     * is ignored.
     */
    public static ConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager(context);
                }
            }
        }

        return instance;
    }

    //加载文件
    public ConfigManager loadConfig() {
        // Each call loads into the same Properties object, so keys from earlier loads remain.
        // Returning this allows chaining, as in getInstance(c).loadConfig().getProperty(k).
        try {
            InputStream is = context.getAssets().open(CONFIG_FILE);
            properties.load(is);
            is.close();
            loaded = true;
        } catch (IOException e) {
            Logger.log("loadFile faild = " + e.toString());
            loaded = false;
        }

        return this;
    }
    //返回配置属性
    public String getProperty(String key) {
        // An empty string means nothing is loaded, while a loaded file without the key yields null
        // from Properties.getProperty.
        if (!loaded) {
            return "";
        }

        return properties.getProperty(key);
    }
}
