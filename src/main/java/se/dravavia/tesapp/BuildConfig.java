package se.dravavia.tesapp;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "se.dravavia.insight.debug";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "tesapp_tablet";
  public static final int VERSION_CODE = 10000;
  public static final String VERSION_NAME = "1.0.0-SNAPSHOT-DEBUG";
  // Fields from build type: debug
  public static final boolean IS_RELEASE = false;
  public static final String GIT_HASH = "4b1e408";
  public static final boolean ALLOW_SCREENSHOTS = true;
  // Fields from the variant
  public static final String TES_VERSION = "4.0.0";
  public static final String DM80_VERSION = "15.4";
}
