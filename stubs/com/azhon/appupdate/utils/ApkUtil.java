// Stands in for AppUpdate's ApkUtil (com.azhon.appupdate.utils), which no registry serves: installApk starts the
// system installer (ACTION_VIEW of the APK) for a downloaded file, through a content: URI of the FileProvider
// with the given authority when the app declares one, else a file: URI.
package com.azhon.appupdate.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import androidx.core.content.FileProvider;
import java.io.File;

public final class ApkUtil {

    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    private ApkUtil() {
    }

    public static void installApk(Context context, String authorities, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = authorities != null ? authorities : context.getPackageName() + ".fileProvider";
            try {
                uri = FileProvider.getUriForFile(context, authority, apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (IllegalArgumentException noProvider) {
                uri = null;
            }
        }
        if (uri == null) {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, APK_MIME_TYPE);
        context.startActivity(intent);
    }
}
