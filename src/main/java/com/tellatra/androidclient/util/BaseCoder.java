package com.tellatra.androidclient.util;

/**
 * Common code used in the encoder/decoder classes.
 */
abstract class BaseCoder {
    /**
     * The output buffer in which the coder writes.
     */
    public byte[] buffer;
    /**
     * The number of bytes that were actually stored in {@code buffer} (0 to
     * buffer.length).
     */
    public int length;
}
