package com.example.speaklib;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.example.speaklib";
  public static final String BUILD_TYPE = "beta";
  public static final String FLAVOR = "abc";
}
