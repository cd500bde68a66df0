/*
 * Pairs each of the two product client type codes with its display title.
 */
package gotone.eagle.pos.util.bean

/**
 *
 * TypeName: ProductClientTypeEnum
 * TypeDescribe: 商品端中类型枚举Enum
 */
enum class ProductClientTypeEnum(
    var code: String,
    var title: String
) {

    SAAS_FRONT_WECHAT_APPLET("SaaSxcx", "小程序"),
    SAAS_MP_POS("SaaSpos", "POS");

}
