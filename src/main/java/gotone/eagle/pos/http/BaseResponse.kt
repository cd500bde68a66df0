/*
 * Has the same mutable fields as BaseRes, plus a data field of generic type T.
 */
package gotone.eagle.pos.http

data class BaseResponse<T>(
    var code: Int,
    var message: String,
    var signType: String,
    var success: Boolean,
    var timestamp: String,
    var traceId: String,
    var data: T
)
