package gotone.eagle.pos;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "gotone.eagle.pos";

  public static final String BUILD_TYPE = "beta";

  public static final String APP_BUILD_DES = "${gitDes}";

  public static final String APP_BUILD_GIT = "e3b28c5d497344d7d416c654d65a02e270b85c62";

  public static final String APP_BUILD_BRANCH = "branchName";

  public static final String APP_BUILD_USER = "${gitUser}";

  public static final String APP_BUILD_GIT_TIME = "2023-10-27 00:29:32";

  public static final long APP_BUILD_TIME = 231027003002L;

  public static final String BuglyKey = "YOUR_BUGLY_APP_KEY";

  public static final String BuglyId = "YOUR_BUGLY_APP_ID";

  public static final int VERSION_CODE = 15;

  public static final String VERSION_NAME = "1.0.5_beta1";

  public BuildConfig() {}
}
