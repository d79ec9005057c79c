package com.tellatra.androidclient;

import android.app.Application;

public class TellaTraApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        com.b.a.b.g.a().a(new com.b.a.b.j(this).a(15).b(6).a());
    }
}
