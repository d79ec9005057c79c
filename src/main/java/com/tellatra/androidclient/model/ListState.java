package com.tellatra.androidclient.model;

import java.util.List;

/**
 * Paging state; items starts null, not empty, and status defaults to 3.
 */
public class ListState {
	public int status = 3;
	public boolean hasMore = false;
	public List items = null;
}
