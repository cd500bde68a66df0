// Stands in for AppUpdate's OnDownloadListener (com.azhon.appupdate.listener), which no registry serves: the
// stages of DownloadManager.download(), called on the main thread.
package com.azhon.appupdate.listener;

import java.io.File;

public interface OnDownloadListener {

    void start();

    /** @param max the APK's size in bytes; @param progress the bytes received so far */
    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
