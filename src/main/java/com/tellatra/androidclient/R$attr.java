package com.tellatra.androidclient;

/**
 * No entries of this type are declared, so the class holds no ids.
 */
public final class R$attr {
}
