package gotone.eagle.pos.http.convert

import com.hjq.gson.factory.GsonFactory
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 请求体、返回体 JSON 转换：使用 GsonFactory 的 Gson（类型不符的字段回调 JsonCallback，不中断解析）
 */
object MyGsonConverterFactory {
    fun create(): Converter.Factory = GsonConverterFactory.create(GsonFactory.getSingletonGson())
}
