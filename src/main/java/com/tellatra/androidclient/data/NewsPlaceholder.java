/*
 * Declares a public class with no fields or methods.
 */
package com.tellatra.androidclient.data;

public class NewsPlaceholder
{
}
