/*
 * Mutable member record that can go through Java serialization, holding profile fields that
 * default to empty strings or false, plus an optional integral account and an optional plate list.
 */
package gotone.eagle.pos.database

import gotone.eagle.pos.util.ext.phone
import gotone.eagle.pos.util.ext.phone4
import java.io.Serializable

class MemberBean : Serializable{

    var  levelName   :String=""
    var mchCode: String = ""
    var   password=false
    var   avatar: String = ""
    var      memberIntegral:MemberIntegral? = null
    var    memberPlates       :List<MemberPlate>? = null
    var      mchMemberId      : String = ""
    var       memberLevelType   : String = ""
    var     nickname    : String = ""
    var     phone        : String = ""

    /**
     * Derived from phone on every read rather than stored, so it follows any later assignment to
     * phone; mobile4 works the same way.
     */
    val mobile: String
        get() = phone.phone()

    val mobile4: String
        get() = phone.phone4()

}
