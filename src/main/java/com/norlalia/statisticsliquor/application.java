/*
 * Application subclass keeping two static fields: the live main screen and an exit flag.
 */
package com.norlalia.statisticsliquor;

import android.app.Application;

public class application extends Application {

    public static MainActivity mainActivity;
    public static boolean isExit=false;

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
