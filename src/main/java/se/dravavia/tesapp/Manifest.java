/*
 * Holds the app's C2D_MESSAGE permission name as a compile-time string constant.
 */
package se.dravavia.tesapp;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "se.dravavia.insight.debug.permission.C2D_MESSAGE";
  }
}
