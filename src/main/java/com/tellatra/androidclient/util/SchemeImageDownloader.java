/*
 * Chooses how to open an image stream from the URI's scheme. Network schemes go to the abstract
 * getStreamFromNetwork that a subclass supplies, and file URIs are opened through java.net.URL.
 * Any other scheme goes to a hook that returns null unless it is overridden.
 */
package com.tellatra.androidclient.util;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

public abstract class SchemeImageDownloader implements com.nostra13.universalimageloader.core.download.ImageDownloader {
    // UIL's downloader entry point: the same dispatch for the image's URI string.
    public InputStream getStream(String imageUri, Object extra) throws IOException {
        // URI.create throws IllegalArgumentException on a malformed string, and the extra argument
        // is not used.
        return getStream(URI.create(imageUri));
    }

    // Network schemes, local files and all other schemes each get their own opener.
    public InputStream getStream(URI uri) throws IOException {
        String scheme = uri.getScheme();
        // The comparison is case-sensitive. A URI without a scheme has a null scheme, which none
        // of these match, so it goes to getStreamFromOtherSource.
        if ("http".equals(scheme) || "https".equals(scheme) || "ftp".equals(scheme)) {
            return getStreamFromNetwork(uri);
        } else if ("file".equals(scheme)) {
            return getStreamFromFile(uri);
        } else {
            return getStreamFromOtherSource(uri);
        }
    }

    protected abstract InputStream getStreamFromNetwork(URI url) throws IOException;

    protected InputStream getStreamFromFile(URI uri) throws IOException {
        return new BufferedInputStream(uri.toURL().openStream());
    }

    protected InputStream getStreamFromOtherSource(URI uri) {
        // Callers get null, not an exception, for any scheme that no subclass handles.
        return null;
    }
}
