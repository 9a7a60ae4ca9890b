package com.briridex.sinemalar;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.briridex.sinemalar";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "5.5.10";
  public static final int VERSION_CODE = 164;
}
