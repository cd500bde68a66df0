/*
 * Subclassing keeps List<PayTypeBean> readable at runtime, letting Gson build payment type lists
 * from JSON.
 */
package gotone.eagle.pos.util

import com.google.gson.reflect.TypeToken

import gotone.eagle.pos.database.PayTypeBean

class UserAppCompanionGetPayTypeListTypeClosure : TypeToken<List<PayTypeBean>>()
