/*
 * Static helpers that hash text. encrypt delegates to digest, which hashes the UTF-8 bytes with
 * MessageDigest and writes each byte as two hex digits, so the result is always 32 characters.
 */
package com.tellatra.androidclient.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One-way transforms: the password as login sends it and the server stores it, and the hash of a
 * signature base string. Both are the lower-case hex MD5 of the UTF-8 text.
 */
public class Cipher {

    public static String encrypt(String plain) {
        return digest(plain);
    }

    public static String digest(String text) {
        try {
            // A null text throws NullPointerException here.
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // Masking to 0..255 stops negative bytes from sign-extending, and %02x pads each
                // byte to two digits. For example, 0x0a gives 0a.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
