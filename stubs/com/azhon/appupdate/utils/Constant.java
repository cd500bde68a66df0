// Stands in for AppUpdate's Constant (com.azhon.appupdate.utils), which no registry serves: AUTHORITIES is the
// FileProvider authority for the downloaded APK, "<package name>.fileProvider", set by DownloadManager.getInstance.
package com.azhon.appupdate.utils;

public final class Constant {

    public static String AUTHORITIES;

    private Constant() {
    }
}
