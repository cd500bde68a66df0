/*
 * Saves and reads key/value pairs in one private SharedPreferences file. The typed put or get call
 * is picked from the runtime type of the value or of the default, so a key must be read with a
 * default of the same type it was stored with. Only Int, Boolean, Float and Long have typed calls;
 * every other type is stored and read back as a String.
 */
package gotone.eagle.pos.util

import android.content.Context

/**
 * SharedPreferences 存取：按默认值的类型读取
 */
object SPUtil {
    private const val FILE_NAME = "eagle_pos"

    @JvmStatic
    fun setParam(context: Context, key: String, value: Any) {
        val editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit()
        // A type without its own branch, e.g. a Double 1.5, is saved as its toString "1.5" and has
        // to be read back with a String default.
        when (value) {
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply commits to memory at once and writes to disk in the background, so setParam does
        // not report write errors.
        editor.apply()
    }

    @JvmStatic
    fun getParam(context: Context, key: String, defaultValue: Any): Any {
        val sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        // The default's type picks the getter. In the else branch the result is a String whatever
        // the default's type was, e.g. a Double default 2.0 returns "2.0" when the key is missing;
        // the defaultValue fallback is used only if getString yields null.
        return when (defaultValue) {
            is Int -> sp.getInt(key, defaultValue)
            is Boolean -> sp.getBoolean(key, defaultValue)
            is Float -> sp.getFloat(key, defaultValue)
            is Long -> sp.getLong(key, defaultValue)
            else -> sp.getString(key, defaultValue.toString()) ?: defaultValue
        }
    }
}
