/*
 * When run, asks the welcome activity to route by login state.
 */
package com.tellatra.androidclient;

class WelcomeStartRunnable implements Runnable {
    final Welcome welcome;

    WelcomeStartRunnable(Welcome welcome) {
        this.welcome = welcome;
    }

    public void run() {
        this.welcome.routeByLoginState();
    }
}
