/*
 * Zips either a day's xlog log or the cashDb.db database into the app's external logDir. It then
 * passes a multipart part to MqttViewModel.executeUpload, together with type, logDate and the
 * target File. Any type other than LOG or SQL does nothing.
 */
package gotone.eagle.pos.ui.vm

import gotone.eagle.pos.util.AppUtils
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.litepal.LitePalApplication
import java.io.File

fun uploadLogFile(
    type: String,
    logDate: String?,
    viewModel: MqttViewModel
) {
    if (type == "LOG") {
        // LOG needs a date to name the file, so a null or empty date returns early.
        if (logDate.isNullOrEmpty()) return
        var path =
            AppUtils.context.getExternalFilesDir("logDir")?.path
                ?: ""
        // Dashes are stripped, so a logDate of the form YYYY-MM-DD yields pos_YYYYMMDD.xlog.
        val source = File("$path/pos_${logDate.replace("-", "")}.xlog")
        val target = File("$path/pos_${logDate.replace("-", "")}.zip")
        val zip = MqttViewModel.compressFile(source, target)
        val requestFile =
            RequestBody.create(MediaType.get("multipart/form-data"), zip)
        val mulBody: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", zip.name, requestFile)
        viewModel.executeUpload(mulBody, type, logDate, target)

    } else if (type == "SQL") {
        val path = AppUtils.context.getExternalFilesDir("logDir")?.path ?: ""
        val source1 = LitePalApplication.getContext().getDatabasePath("cashDb.db")
        // The zip name is fixed, and logDate plays no part in the SQL path.
        val target1 = File("$path/pos_db.zip")
        val zip1 = MqttViewModel.compressFile(source1, target1)
        val requestFile1 =
            RequestBody.create(MediaType.get("multipart/form-data"), zip1)
        val mulBody1: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", zip1.name, requestFile1)
        viewModel.executeUpload(mulBody1, type, logDate, target1)
    }
}
