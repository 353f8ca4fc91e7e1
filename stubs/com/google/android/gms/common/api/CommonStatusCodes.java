package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' CommonStatusCodes (com.google.android.gms:play-services-basement): the
 * success code an activity result carries, and a readable name for a code.
 */
public class CommonStatusCodes {

    public static final int SUCCESS = 0;

    public static String getStatusCodeString(int statusCode) {
        if (statusCode == SUCCESS) {
            return "SUCCESS";
        }
        return "unknown status code: " + statusCode;
    }
}
