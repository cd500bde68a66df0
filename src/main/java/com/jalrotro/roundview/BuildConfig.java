package com.jalrotro.roundview;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String LIBRARY_PACKAGE_NAME = "com.jalrotro.roundview";

  public static final String BUILD_TYPE = "beta";

  public static final String FLAVOR = "abc";

  public BuildConfig() {}
}
