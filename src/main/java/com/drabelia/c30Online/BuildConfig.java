package com.drabelia.c30Online;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.drabelia.c30Online";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.3.5";
  public static final int VERSION_CODE = 98;
}
