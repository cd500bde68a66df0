/*
 * Mutable holder whose merchant and platform fields copy UserApp.saveUser at construction, beside
 * fixed link defaults.
 */
package gotone.eagle.pos.database

import gotone.eagle.pos.util.UserApp

class PostQrCode() {
    /**
     * With no saved user, toString() on null gives the text "null", here and below.
     */
    var groupMchCode:String = UserApp.saveUser?.groupMerchantCode.toString()
    var mchCode:String = UserApp.saveUser?.loginMerchantCode.toString()
    var linkType:String = "posPlaceOrder"
    var perpetual:Boolean = true
    var platformType:String = UserApp.saveUser?.productClientType.toString()
    var extFields:String = ""
    var url:String = "subPages/stations/placeOrder/posPlaceOrder"
}
