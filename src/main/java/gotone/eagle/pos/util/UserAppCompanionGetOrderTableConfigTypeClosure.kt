/*
 * Captures List<String> as a runtime type token so Gson deserializes JSON arrays into string
 * lists.
 */
package gotone.eagle.pos.util

import com.google.gson.reflect.TypeToken

class UserAppCompanionGetOrderTableConfigTypeClosure : TypeToken<List<String>>()
