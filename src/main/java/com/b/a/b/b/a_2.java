package com.b.a.b.b;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

public abstract class a_2 implements com.nostra13.universalimageloader.core.download.ImageDownloader {
    // UIL's downloader entry point: the same dispatch for the image's URI string.
    public InputStream getStream(String imageUri, Object extra) throws IOException {
        return a(URI.create(imageUri));
    }

    // Network schemes, local files and all other schemes each get their own opener.
    public InputStream a(URI uri) throws IOException {
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme) || "ftp".equals(scheme)) {
            return c(uri);
        } else if ("file".equals(scheme)) {
            return d(uri);
        } else {
            return b(uri);
        }
    }

    protected abstract InputStream c(URI url) throws IOException;

    protected InputStream d(URI uri) throws IOException {
        return new BufferedInputStream(uri.toURL().openStream());
    }

    protected InputStream b(URI uri) {
        return null;
    }
}
