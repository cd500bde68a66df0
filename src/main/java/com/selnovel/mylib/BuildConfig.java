package com.selnovel.mylib;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.selnovel.mylib";
  public static final String BUILD_TYPE = "beta";
  public static final String FLAVOR = "abc";
}
