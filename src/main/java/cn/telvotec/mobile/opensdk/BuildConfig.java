package cn.telvotec.mobile.opensdk;

public final class BuildConfig {
   public static final String APPLICATION_ID = "cn.telvotec.mobile.opensdk";
   public static final String BUILD_TYPE = "release";
   public static final boolean DEBUG = false;
}
