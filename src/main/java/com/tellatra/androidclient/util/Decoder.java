/*
 * Decodes one complete Base-64 chunk into the caller's buffer in a single pass. It packs 6-bit
 * values into a running int, writes 3 bytes for every 4 characters and then the partial tail, and
 * sets length to the number of bytes written.
 */
package com.tellatra.androidclient.util;

/**
 * Base-64 decoder for {@link Base64}: accepts the standard and the URL-safe alphabet, skips
 * white space and stops at padding; any other character makes {@link #process} return false.
 */
class Decoder extends BaseCoder {

    Decoder(int flags, byte[] output) {
        // buffer must hold 3 bytes for every 4 characters. Writes past its end throw.
        buffer = output;
    }

    boolean process(byte[] input, int offset, int len, boolean finish) {
        // value holds up to 24 bits, count is the number of characters in the current group, and
        // op is the write position in buffer.
        int value = 0;
        int count = 0;
        int op = 0;
        for (int p = offset; p < offset + len; p++) {
            int c = input[p] & 0xff;
            int d;
            if (c >= 'A' && c <= 'Z') d = c - 'A';
            else if (c >= 'a' && c <= 'z') d = c - 'a' + 26;
            else if (c >= '0' && c <= '9') d = c - '0' + 52;
            else if (c == '+' || c == '-') d = 62;
            else if (c == '/' || c == '_') d = 63;
            else if (c == '=') break;
            else if (Character.isWhitespace(c)) continue;
            else return false;
            // For example, the values 1, 2, 3 and 4 build 0x0420C4, which is written as bytes
            // 0x04, 0x20 and 0xC4.
            value = (value << 6) | d;
            if (++count == 4) {
                buffer[op++] = (byte) (value >> 16);
                buffer[op++] = (byte) (value >> 8);
                buffer[op++] = (byte) value;
                value = 0;
                count = 0;
            }
        }
        // A single leftover character carries only 6 bits, less than a byte, so the input is
        // rejected.
        if (count == 1) {
            return false;
        } else if (count == 2) {
            // Two characters hold 12 bits. The top 8 make one byte, and >> 4 drops the low 4.
            buffer[op++] = (byte) (value >> 4);
        } else if (count == 3) {
            // Three characters hold 18 bits. The top 16 make two bytes, and the low 2 are dropped.
            buffer[op++] = (byte) (value >> 10);
            buffer[op++] = (byte) (value >> 2);
        }
        length = op;
        return true;
    }
}
