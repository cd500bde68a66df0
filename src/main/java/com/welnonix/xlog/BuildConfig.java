package com.welnonix.xlog;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.welnonix.xlog";
  public static final String BUILD_TYPE = "beta";
  public static final String FLAVOR = "abc";
}
