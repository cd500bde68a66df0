/*
 * Reports an uploaded file's URL, log type and log date to the server through finishFileUpLoad.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.database.UpLoadFilUrl
import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient

suspend fun finishFileUploadRequest(fileUrl: String, logType: String, logDate: String?): BaseResponse<String> =
    HttpClient.getInstance.client.finishFileUpLoad(UpLoadFilUrl(fileUrl, logType, logDate ?: ""))
