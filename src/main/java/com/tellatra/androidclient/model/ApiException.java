/*
 * Checked exception that wraps another exception as its cause.
 */
package com.tellatra.androidclient.model;

public class ApiException extends Exception {
	public ApiException(Exception e) {
		super(e);
	}
}
