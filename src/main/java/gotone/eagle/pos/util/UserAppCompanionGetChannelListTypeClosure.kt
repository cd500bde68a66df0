/*
 * Subclassing keeps List<Channel> readable at runtime, letting Gson build channel lists from JSON.
 */
package gotone.eagle.pos.util

import com.google.gson.reflect.TypeToken

import gotone.eagle.pos.database.Channel

class UserAppCompanionGetChannelListTypeClosure : TypeToken<List<Channel>>()
