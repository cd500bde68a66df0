/*
 * Builds the POS operation password check as a suspend function value. The password is passed
 * through the MD5 extension and wrapped in CommonPswData before the client call.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient
import gotone.eagle.pos.util.bean.CommonPswData
import gotone.eagle.pos.util.ext.MD5

/**
 * 校验通用pos机密码
 */
internal class HttpViewModelCheckPosOperationPassWordClosure2(private val psw: String) :
    suspend () -> BaseResponse<String> {
    override suspend fun invoke(): BaseResponse<String> {
        // Only the MD5 output of psw goes into CommonPswData; the raw string is never handed to
        // the client.
        return HttpClient.getInstance.client.checkPosOperationPassWord(
            CommonPswData(
                psw.MD5()
            )
        )
    }
}
