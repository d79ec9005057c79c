/*
 * Mutable int holder starting at zero, shareable by reference for counting.
 */
package com.tellatra.androidclient.model;

public class Counter {
	public int value= 0;
}
