/*
 * Subclasses TypeToken so Gson keeps the generic type List<ItemPrintSetting> at runtime when
 * deserializing.
 */
package gotone.eagle.pos.util.print

import com.google.gson.reflect.TypeToken

import gotone.eagle.pos.database.ItemPrintSetting

class PrintUtilPrintJsonShiftWithStyleTypeClosure1x1x1x1 internal constructor() :
    TypeToken<List<ItemPrintSetting>>()
