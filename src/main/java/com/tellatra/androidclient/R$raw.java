package com.tellatra.androidclient;

/**
 * Type byte 0x05, holding a single entry at index 0.
 */
public final class R$raw {
    public static final int androidpn=0x7f050000;
}
