package com.tellatra.androidclient.util;

public class Base64 {

    private Base64() {
    }

    public static byte[] decode(String str, int flags) {
        return decode(str.getBytes(), flags);
    }

    public static byte[] decode(byte[] input, int flags) {
        return decode(input, 0, input.length, flags);
    }

    public static byte[] decode(byte[] input, int offset, int len, int flags) {
        // Upper bound of three bytes per four characters, e.g. 8 characters give 6 bytes; padding
        // or skipped characters make the result shorter.
        Decoder decoder = new Decoder(flags, new byte[len*3/4]);

        if (!decoder.process(input, offset, len, true)) {
            throw new IllegalArgumentException("bad base-64");
        }

        // An exact fit returns the buffer itself; otherwise a trimmed copy is returned.
        if (decoder.length == decoder.buffer.length) {
            return decoder.buffer;
        }

        byte[] temp = new byte[decoder.length];
        System.arraycopy(decoder.buffer, 0, temp, 0, decoder.length);
        return temp;
    }


    public static byte[] encode(byte[] input, int flags) {
        return encode(input, 0, input.length, flags);
    }


    public static byte[] encode(byte[] input, int offset, int len, int flags) {
        Encoder encoder = new Encoder(flags, null);
        // Compute the exact length of the array we will produce.
        int outputLen = len / 3 * 4;

        // Account for the tail of the data and the padding bytes, if any.
        if (encoder.padded) {
            // With padding, 10 bytes give 12 + 4 = 16 characters; without, 12 + 2 = 14.
            if (len % 3 > 0) {
                outputLen += 4;
            }
        } else {
            switch (len % 3) {
                case 1: outputLen += 2; break;
                case 2: outputLen += 3; break;
            }
        }

        // Account for the newlines, if any (57 input bytes per line).
        if (encoder.breakLines && len > 0) {
            // Rounds up: 57 bytes make one line, 58 make two.
            int lines = ((len - 1) / 57) + 1;
            // Each line gets a newline at the end.
            outputLen += lines * (encoder.useCrlf ? 2 : 1);
        }

        encoder.buffer = new byte[outputLen];
        encoder.process(input, offset, len, true);

        assert encoder.length == outputLen;
        return encoder.buffer;
    }
}
