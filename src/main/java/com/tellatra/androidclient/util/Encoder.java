/*
 * Encodes one complete input into the caller's buffer, 3 bytes to 4 characters. Padding, line
 * breaks, line ends and alphabet come from the flags given to the constructor, and length is set
 * to the number of characters written.
 */
package com.tellatra.androidclient.util;

/**
 * Base-64 encoder for {@link Base64}; flags as android.util.Base64: 1 no padding, 2 no line
 * breaks, 4 CRLF line ends, 8 URL-safe alphabet. Lines hold 76 characters (19 groups).
 */
class Encoder extends BaseCoder {
    private static final char[] STANDARD =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
    private static final char[] URL_SAFE =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".toCharArray();

    public final boolean padded;
    public final boolean breakLines;
    public final boolean useCrlf;
    private final char[] alphabet;

    Encoder(int flags, byte[] output) {
        // buffer must hold 4 characters for every 3 bytes plus the line ends.
        buffer = output;
        // Each option is on when its bit is clear. Flags 0 therefore means padded, wrapped, LF
        // line ends and the standard alphabet.
        padded = (flags & 1) == 0;
        breakLines = (flags & 2) == 0;
        useCrlf = (flags & 4) != 0;
        alphabet = (flags & 8) == 0 ? STANDARD : URL_SAFE;
    }

    /** Encodes the whole input into {@code buffer}; the input must be complete (finish). */
    boolean process(byte[] input, int offset, int len, boolean finish) {
        int op = 0;
        int groups = 0;
        int end = offset + len;
        for (int p = offset; p < end; p += 3) {
            // Each pass reads up to 3 bytes into a 24-bit v. Bytes past the end stay 0.
            int left = end - p;
            int v = (input[p] & 0xff) << 16;
            if (left > 1) v |= (input[p + 1] & 0xff) << 8;
            if (left > 2) v |= input[p + 2] & 0xff;
            buffer[op++] = (byte) alphabet[(v >> 18) & 0x3f];
            buffer[op++] = (byte) alphabet[(v >> 12) & 0x3f];
            // One final byte gives 2 characters plus two '=', and two bytes give 3 plus one '='.
            // For example, a final 0xFF writes /w then == with the standard alphabet.
            if (left > 1) {
                buffer[op++] = (byte) alphabet[(v >> 6) & 0x3f];
            } else if (padded) {
                buffer[op++] = '=';
            }
            if (left > 2) {
                buffer[op++] = (byte) alphabet[v & 0x3f];
            } else if (padded) {
                buffer[op++] = '=';
            }
            // Breaks after every 19 groups (76 characters) and after the final group, so wrapped
            // output ends with a line end. Empty input writes nothing at all.
            if (breakLines && (++groups == 19 || left <= 3)) {
                if (useCrlf) buffer[op++] = '\r';
                buffer[op++] = '\n';
                groups = 0;
            }
        }
        length = op;
        return true;
    }
}
