/*
 * Serializable record pairing a numeric type with a title and URL.
 */
package com.tellatra.androidclient.model;

import java.io.Serializable;

public class Notice implements Serializable {
	public int type;
	public String title;
	public String url;
}
