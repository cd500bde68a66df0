package gotone.eagle.pos.http

/**
 * 后台地址：baseUrl 取 SharedPreferences 的 BASEURL，默认 urlList[0]（本机后台）
 */
object Url {
    @JvmField
    val urlList: Array<String> = arrayOf("http://127.0.0.1:8080/")

    @JvmField
    var baseUrl: String = urlList[0]

    fun getBaseUrl(): String = baseUrl

    fun setBaseUrl(url: String) {
        baseUrl = url
    }

    fun getUrlList(): Array<String> = urlList
}
