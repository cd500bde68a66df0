/*
 * Pairs a placed order's activity list with the pay channel and pay method codes and their display
 * names.
 */
package gotone.eagle.pos.util.bean

data class PlaceOrderActivityResponse(
        val orderActivitiesResponse: List<OrderActivitiesResponse>,
        val payChannel: String,
        val payChannelName: String,
        val payMethod: String,
        val payMethodName: String
)
