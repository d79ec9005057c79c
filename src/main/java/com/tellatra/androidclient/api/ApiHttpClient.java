/*
 * Both entry points end in AuthorityUtils.httpPost with the same context, URL and parameters; post
 * only forwards to request, so either may be called.
 */
package com.tellatra.androidclient.api;

import android.content.Context;

import com.tellatra.androidclient.authority.AuthorityUtils;
import com.tellatra.androidclient.model.ApiException;

import java.net.SocketTimeoutException;
import java.util.HashMap;

/**
 * The app server's form POST, declaring the errors that AuthorityUtils.httpPost throws.
 */
public class ApiHttpClient {

    public static String request(Context context, String url, HashMap params)
            throws SocketTimeoutException, ApiException {
        // Timeouts and ApiException pass straight to the caller; nothing is caught here.
        return AuthorityUtils.httpPost(context, url, params);
    }

    public static String post(Context context, String url, HashMap params)
            throws SocketTimeoutException, ApiException {
        return request(context, url, params);
    }
}
