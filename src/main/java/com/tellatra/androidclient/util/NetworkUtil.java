/*
 * Answers connectivity questions from the active network's NetworkInfo, and finds a local IPv4
 * address by walking the device's interfaces. isNetworkAvailable and isOffline both reduce to
 * isConnected, and getNetworkType reads the same NetworkInfo, so all of them agree at a given
 * moment.
 */
package com.tellatra.androidclient.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * State of the active network, read from ConnectivityManager.
 */
public class NetworkUtil {

    /**
     * getActiveNetworkInfo gives null when there is no default network, and every caller here
     * checks for that.
     */
    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Null info counts as not connected, so isOffline is true when there is no network at all.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static boolean isOffline(Context context) {
        return !isConnected(context);
    }

    /** The active network's ConnectivityManager type, or -1 when there is none. */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null ? -1 : info.getType();
    }

    /** The device's first non-loopback IPv4 address, or "" when it has none. */
    public static String getClientIp() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // Loopback and IPv6 addresses are skipped. Interfaces and addresses are walked
                    // in enumeration order, and the first address that fits is returned at once.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // A failure while listing interfaces is only logged, and the method falls through to
            // the empty-string result.
            Logger.warn("NetworkUtil", e.getLocalizedMessage());
        }
        return "";
    }
}
