package com.b.a.b.b;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

public abstract class a_2 {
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
