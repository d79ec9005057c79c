/*
 * Initializes the shared image loader once per process, before any activity starts, with a pool of
 * 15 threads at priority 6.
 */
package com.tellatra.androidclient;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class TellaTraApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this).threadPoolSize(15).threadPriority(6).build());
    }
}
