/*
 * Sends one multipart file part through the shared HTTP client's fileUpload call and returns its
 * wrapped String response.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.http.BaseResponse
import gotone.eagle.pos.http.HttpClient
import okhttp3.MultipartBody

suspend fun fileUploadRequest(mulBody: MultipartBody.Part): BaseResponse<String> =
    HttpClient.getInstance.client.fileUpload(mulBody)
