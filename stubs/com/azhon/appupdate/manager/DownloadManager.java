// Stands in for the AppUpdate fork's DownloadManager (com.azhon.appupdate.manager), which no registry serves.
// getInstance(activity) gives the one manager, set up by chained setters. download() fetches the APK URL with
// HttpURLConnection (following redirects) on a background thread into the app's external cache directory and
// reports start / downloading(max, progress) / done(file) / error(e) to the configuration's listener on the
// main thread. showDialog(block) shows an AlertDialog with the update title and description whose confirm
// button runs the block. The notification icon and toast options are kept but not used.
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.utils.Constant;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DownloadManager {

    private static final int MAX_REDIRECTS = 5;
    private static final int TIMEOUT_MS = 30_000;

    private static DownloadManager instance;

    private final Context appContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WeakReference<Activity> activity;
    private String apkUpdateTitle;
    private String apkDescription;
    private String apkUrl;
    private int smallIcon;
    private boolean showNewerToast;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private volatile boolean downloading;

    private DownloadManager(Activity activity) {
        this.appContext = activity.getApplicationContext();
        this.activity = new WeakReference<>(activity);
    }

    public static synchronized DownloadManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new DownloadManager(activity);
        } else {
            instance.activity = new WeakReference<>(activity);
        }
        Constant.AUTHORITIES = activity.getPackageName() + ".fileProvider";
        return instance;
    }

    public DownloadManager setApkUpdateTitle(String apkUpdateTitle) {
        this.apkUpdateTitle = apkUpdateTitle;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration != null ? configuration : new UpdateConfiguration();
        return this;
    }

    /** Starts downloading the APK (nothing when a download is already running). */
    public void download() {
        final OnDownloadListener listener = configuration.getOnDownloadListener();
        final String url = apkUrl;
        if (url == null || url.isEmpty()) {
            post(listener, l -> l.error(new IllegalArgumentException("apkUrl is not set")));
            return;
        }
        synchronized (this) {
            if (downloading) {
                return;
            }
            downloading = true;
        }
        final File dir = appContext.getExternalCacheDir() != null ? appContext.getExternalCacheDir() : appContext.getCacheDir();
        Thread worker = new Thread(() -> {
            try {
                post(listener, OnDownloadListener::start);
                File apk = fetch(url, dir, listener);
                // This stub only reports done() to the listener and never opens the installer.
                // AppUpdate, with jumpInstallPage set, starts installing the finished APK itself.
                post(listener, l -> l.done(apk));
            } catch (Exception e) {
                post(listener, l -> l.error(e));
            } finally {
                downloading = false;
            }
        }, "AppUpdate-download");
        worker.setDaemon(true);
        worker.start();
    }

    /** Shows the update title and description; the confirm button runs [onConfirm]. */
    public void showDialog(Runnable onConfirm) {
        mainHandler.post(() -> {
            Activity host = activity.get();
            if (host == null || host.isFinishing() || host.isDestroyed()) {
                return;
            }
            boolean forced = configuration.isForcedUpgrade();
            AlertDialog.Builder builder = new AlertDialog.Builder(host)
                    .setTitle(apkUpdateTitle)
                    .setMessage(apkDescription)
                    .setCancelable(!forced)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirm.run());
            if (!forced) {
                builder.setNegativeButton(android.R.string.cancel, null);
            }
            builder.show();
        });
    }

    /** Downloads [url] into [dir], named after the last segment of the final URL; returns the file. */
    private File fetch(String url, File dir, OnDownloadListener listener) throws IOException {
        HttpURLConnection connection = open(url);
        File apk = new File(dir, apkName(connection.getURL().getPath()));
        File partial = new File(apk.getPath() + ".part");
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
            final int max = connection.getContentLength();
            byte[] buffer = new byte[16 * 1024];
            int received = 0;
            int lastPercent = -1;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                received += read;
                int percent = max > 0 ? (int) (received * 100L / max) : -1;
                if (max > 0 && percent != lastPercent) {
                    lastPercent = percent;
                    final int progress = received;
                    post(listener, l -> l.downloading(max, progress));
                }
            }
        } finally {
            connection.disconnect();
        }
        if (apk.exists() && !apk.delete() || !partial.renameTo(apk)) {
            throw new IOException("Cannot move " + partial + " to " + apk);
        }
        return apk;
    }

    /** Opens [url], following redirects also between http and https. */
    private static HttpURLConnection open(String url) throws IOException {
        URL current = new URL(url);
        for (int hop = 0; hop <= MAX_REDIRECTS; hop++) {
            HttpURLConnection connection = (HttpURLConnection) current.openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setInstanceFollowRedirects(false);
            int code = connection.getResponseCode();
            if (code >= 300 && code < 400 && connection.getHeaderField("Location") != null) {
                current = new URL(current, connection.getHeaderField("Location"));
                connection.disconnect();
                continue;
            }
            if (code != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                throw new IOException("HTTP " + code + " for " + current);
            }
            return connection;
        }
        throw new IOException("Too many redirects for " + url);
    }

    private static String apkName(String path) {
        String last = path.substring(path.lastIndexOf('/') + 1);
        return last.endsWith(".apk") ? last : "update.apk";
    }

    private interface Call {
        void on(OnDownloadListener listener);
    }

    private void post(OnDownloadListener listener, Call call) {
        if (listener != null) {
            mainHandler.post(() -> call.on(listener));
        }
    }
}
