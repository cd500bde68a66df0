/*
 * Captures List<EmployeeData> as a Gson TypeToken so JSON deserializes into that typed list.
 */
package gotone.eagle.pos.ui.vm

import com.google.gson.reflect.TypeToken
import gotone.eagle.pos.database.EmployeeData

class EmployeeListTypeToken : TypeToken<List<EmployeeData>>()
