/*
 * Loads the image named by content through Coil at 250 by 250 pixels and appends it to the
 * caller's shared print list as a centered ImagePrintBean. It is a suspend function of
 * CoroutineScope, so it runs inside a coroutine; the scope argument is unused.
 */
package gotone.eagle.pos.util.print

import android.graphics.drawable.Drawable

import androidx.core.graphics.drawable.toBitmap

import coil.Coil
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.target.Target

import com.selnovel.liblog.AppLog

import gotone.eagle.pos.util.AppUtils
import gotone.eagle.pos.util.ext.dogger
import gotone.eagle.pos.util.print.base.BasePrintBean
import gotone.eagle.pos.util.print.base.ImagePrintBean

import kotlinx.coroutines.CoroutineScope

import java.util.ArrayList

internal class PrintUtilAddPrintParamsClosure2x3x1(
    private val content: String,
    private val printBeanList: ArrayList<BasePrintBean>
) : suspend (CoroutineScope) -> ImageResult {

    override suspend fun invoke(scope: CoroutineScope): ImageResult {
        val loader = Coil.imageLoader(AppUtils.context)
        val request = ImageRequest.Builder(AppUtils.context)
            .data(content)
            .size(250, 250)
            .target(object : Target {
                override fun onStart(placeholder: Drawable?) {}

                override fun onSuccess(result: Drawable) {
                    dogger("coil-onSuccess=$result")
                    val bitmap = result.toBitmap()
                    printBeanList.add(ImagePrintBean(BasePrintBean.CENTER, bitmap, 0))
                }

                override fun onError(error: Drawable?) {
                    // On failure nothing is appended, so the printout lacks the image and only
                    // this log records why.
                    AppLog.e("coil", "coil-onError=$error")
                }
            })
            .build()
        // The ImageResult is returned so the caller can also tell success from error.
        return loader.execute(request)
    }
}
