package se.dravavia.tesapp.tesrest;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}
