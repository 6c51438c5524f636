/*
 * Application subclass that turns on AppCompat vector drawable loading from resources once, at
 * process start, before any activity runs.
 */
package com.stream.boys;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

public class AppController extends Application {

    public static boolean isBusy;

    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
