package com.b.a.b.b;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;

public class b extends a_2 {
    private int a;
    private int b;

    public b(int connectTimeout, int readTimeout) {
        this.a = connectTimeout;
        this.b = readTimeout;
    }

    @Override
    public InputStream c(URI uri) throws IOException {
        URL url = uri.toURL();
        URLConnection conn = url.openConnection();
        conn.setConnectTimeout(a);
        conn.setReadTimeout(b);
        return new com.nostra13.universalimageloader.core.assist.FlushedInputStream(new BufferedInputStream(conn.getInputStream()));
    }
}
