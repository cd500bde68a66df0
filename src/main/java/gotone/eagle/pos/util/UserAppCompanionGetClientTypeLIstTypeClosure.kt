/*
 * Subclassing keeps List<ClientTypeBean> readable at runtime, letting Gson build typed lists from
 * JSON.
 */
package gotone.eagle.pos.util

import com.google.gson.reflect.TypeToken

import gotone.eagle.pos.database.ClientTypeBean

class UserAppCompanionGetClientTypeLIstTypeClosure : TypeToken<List<ClientTypeBean>>()
