/*
 * Captures the full List<String> type as a subclass so Gson can deserialize JSON arrays despite
 * generic erasure.
 */
package gotone.eagle.pos.util

import com.google.gson.reflect.TypeToken

class UserAppCompanionGetCanPrintGunListTypeClosure : TypeToken<List<String>>()
