package com.tellatra.androidclient;

public final class R {
}
