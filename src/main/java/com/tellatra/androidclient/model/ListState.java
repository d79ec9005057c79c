package com.tellatra.androidclient.model;

import java.util.List;

/**
 * Paging state; items starts null, not empty, and pageSize defaults to 3.
 */
public class ListState {
	public int pageSize = 3;
	public boolean hasMore = false;
	public List items = null;
}
