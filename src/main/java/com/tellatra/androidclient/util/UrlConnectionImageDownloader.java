/*
 * Opens http, https and ftp image URIs through URLConnection, using the connect and read timeouts
 * given at construction. The body is returned buffered and wrapped in UIL's FlushedInputStream.
 */
package com.tellatra.androidclient.util;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;

public class UrlConnectionImageDownloader extends SchemeImageDownloader {
    private int connectTimeout;
    private int readTimeout;

    /**
     * Both values are in milliseconds, as URLConnection takes them. Zero means no timeout, and a
     * negative value makes the setters throw IllegalArgumentException.
     */
    public UrlConnectionImageDownloader(int connectTimeout, int readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    @Override
    public InputStream getStreamFromNetwork(URI uri) throws IOException {
        URL url = uri.toURL();
        URLConnection conn = url.openConnection();
        conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(readTimeout);
        // getInputStream makes the connection, so a timeout or HTTP failure shows up here as an
        // IOException.
        return new com.nostra13.universalimageloader.core.assist.FlushedInputStream(new BufferedInputStream(conn.getInputStream()));
    }
}
