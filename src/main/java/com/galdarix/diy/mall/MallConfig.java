/*
 * Build constants for the mall module: release build, debugging off, version code 10 named 1.3.0.
 */
package com.galdarix.diy.mall;

public final class MallConfig {
  public static final String PACKAGE_NAME = "com.galdarix.diy.mall";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 10;
  public static final String VERSION_NAME = "1.3.0";
}
