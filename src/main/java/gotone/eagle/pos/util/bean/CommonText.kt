/*
 * Two tab strings and a string list, all defaulting to empty.
 */
package gotone.eagle.pos.util.bean

import java.util.ArrayList

class CommonText(var tabValue1: String = "", var tabValue2: String = "",var tabValueList: ArrayList<String> = arrayListOf())
