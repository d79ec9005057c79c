/*
 * A plain serializable record of one message: status, kind, sender, send time and body.
 */
package com.tellatra.androidclient.model;

import java.io.Serializable;

/**
 * Serializable message holder; sentTime is kept as text, not a number.
 */
public class Message implements Serializable{
    public int status;
    public int kind;
    public String sender;
    public String sentTime;
    public String text;
}
