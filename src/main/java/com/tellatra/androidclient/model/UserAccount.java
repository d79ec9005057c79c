/*
 * A plain holder of the signed-in account, passed between stored preferences, API calls and
 * settings screens.
 */
package com.tellatra.androidclient.model;

/**
 * The signed-in account as PrefsAccessor stores it and ApiAccessor sends it: password is
 * Cipher.encrypt of the plain text, passwordBase64 its Base64 form, uid the server's user id
 * (-1 when none), authorities the ids of the platforms the user has authorised, and startTime /
 * endTime the quiet hours ("HH:mm").
 */
public class UserAccount {
    public String email;
    public String password;
    public String passwordBase64;
    public long uid = -1;
    public int[] authorities;
    public String startTime;
    public String endTime;

    @Override
    public String toString() {
        // Leaves out both password forms and authorities, so logging the account does not print
        // them.
        return "email = " + email + ",uid = " + uid + ",startTime = " + startTime
                + ",endTime = " + endTime;
    }
}
