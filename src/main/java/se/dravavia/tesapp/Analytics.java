/*
 * Holds the analytics tracking id constant and nothing else.
 */
package se.dravavia.tesapp;

public class Analytics {
    public static final String TRACKER_ID = "UA-XXXXXXXX-X";

}
