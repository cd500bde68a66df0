/*
 * Subclassing keeps List<EmployeeData> readable at runtime, letting Gson build employee lists from
 * JSON.
 */
package gotone.eagle.pos.util

import com.google.gson.reflect.TypeToken

import gotone.eagle.pos.database.EmployeeData

class UserAppCompanionGetEmployeeListTypeClosure : TypeToken<List<EmployeeData>>()
