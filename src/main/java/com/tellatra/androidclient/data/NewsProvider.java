/*
 * Exposes the tables of tellatra.db through content URIs under the authority
 * com.tellatra.androidclient.provider. A static UriMatcher turns each table path and its path/#
 * form into an int code, and every operation switches on that code to pick a table and, for #
 * forms, limit the work to one _id. news and favs accept insert, bulkInsert, update, delete and
 * getType, while help is reachable only through query. Writes go through NewsDbHelper's writable
 * database and then notify the content resolver; query registers each cursor on its request uri so
 * those notifications reach observers such as NewsCursorAdapter. dbHelper is created in onCreate,
 * which the platform runs before the other methods.
 */
package com.tellatra.androidclient.data;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.tellatra.androidclient.util.Logger;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class NewsProvider extends ContentProvider {

	/**
	 * Set in onCreate; the database itself is opened on the first getWritableDatabase or
	 * getReadableDatabase call.
	 */
	private	NewsDbHelper	dbHelper;

	private final static String TAG = "NewsProvider";
	private final static int NEWS			= 1;
	private final static int NEWS_ID		= 2;
	private final static int FAVS			= 3;
	private final static int FAVS_ID		= 4;
	private final static int HELP			= 5;
	private final static int HELP_ID		= 6;

	/**
	 * URIs that match nothing return NO_MATCH, which falls to the default branch of each switch.
	 */
	private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		uriMatcher.addURI("com.tellatra.androidclient.provider", "news", NEWS);
		uriMatcher.addURI("com.tellatra.androidclient.provider", "news/#", NEWS_ID);
		uriMatcher.addURI("com.tellatra.androidclient.provider", "favs", FAVS);
		uriMatcher.addURI("com.tellatra.androidclient.provider", "favs/#", FAVS_ID);
		uriMatcher.addURI("com.tellatra.androidclient.provider", "help/", HELP);
		uriMatcher.addURI("com.tellatra.androidclient.provider", "help/#", HELP_ID);
	}

	@Override
	public int bulkInsert(Uri uri, ContentValues[] values) {
		String tablename = null;
		switch (uriMatcher.match(uri)) {
		case NEWS:
			tablename = NewsDbHelper.TABLE_NEWS;
			break;
		case FAVS:
			tablename = NewsDbHelper.TABLE_FAVS;
			break;
		default:
			throw new IllegalArgumentException("illegal uri '" + uri + "'");
		}

		int count =0;
		SQLiteDatabase sqldb = dbHelper.getWritableDatabase();
		String sql;
		for (int i=0; i<values.length; i++) {
			StringBuilder g_sql = new StringBuilder(20+100+30+2);
			g_sql.append("INSERT");
			g_sql.append(" INTO ");
			g_sql.append(tablename);
			StringBuilder placeholders = new StringBuilder(20 + 10 *2);
			boolean firstTime = true;
			// The same Set is iterated twice, first for column names and then for bound values, so
			// column order and bind order line up.
			Set<Map.Entry<String, Object>> valueSet = values[i].valueSet();
			Iterator<Map.Entry<String, Object>>  valueIt = valueSet.iterator();
			g_sql.append('(');
			while (valueIt.hasNext()) {
				if (!firstTime) {
					g_sql.append(", ");
					placeholders.append(", ");
				}
				g_sql.append(valueIt.next().getKey());
				placeholders.append('?');
				firstTime = false;
			}
			g_sql.append(')');
			g_sql.append(" VALUES(");
			g_sql.append(placeholders);
			g_sql.append(");");

			SQLiteStatement statement = null;
			try {
				sql = g_sql.toString();
				Logger.debug(TAG, "bulk inset sql["+i+"]="+sql);
				statement = sqldb.compileStatement(sql);
				// fill the statement
				if (valueSet != null) {
					int size = valueSet.size();
					Iterator<Map.Entry<String, Object>> valueItor = valueSet.iterator();
					for (int j = 0; j < size; j++) {
						Map.Entry<String, Object> rowEntry = valueItor.next();
						// SQLite bind indexes start at 1, hence j + 1.
						DatabaseUtils.bindObjectToProgram(statement, j + 1, rowEntry.getValue());
					}
				}

				// executeInsert returns the new rowid, or -1 when nothing was inserted.
				if (statement.executeInsert()
						!= -1){
					count++;
				}
			} catch (SQLiteException e) {
				e.printStackTrace();
			} finally {
				if (statement != null) {
					// Closed on every path so one compiled statement per row is never left open.
					statement.close();
					statement = null;
				}
			}
		}
		Logger.info(TAG, "bulkinsert : try to insert " + values.length
				+ " row into db, and " + count + " successed.");
		// One notification covers the whole batch and is sent even when count is 0.
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		SQLiteDatabase sqldb = dbHelper.getWritableDatabase();
		String tablename = null;
		Long id = null;
		boolean deletable = false;
		switch(uriMatcher.match(uri)){
		case NEWS:
			deletable = true;
			tablename = NewsDbHelper.TABLE_NEWS;
			break;
		case NEWS_ID:
		case FAVS_ID:
			deletable = true;
			// Matches the uri a second time to tell the two id forms apart.
			tablename = (uriMatcher.match(uri)==NEWS_ID)
					? NewsDbHelper.TABLE_NEWS
					: NewsDbHelper.TABLE_FAVS;
			id = Long.parseLong(uri.getPathSegments().get(1));
			if(TextUtils.isEmpty(selection)){
				selection = BaseColumns._ID + "=" + id;
			} else {
				selection = BaseColumns._ID + "=" + id
						+ " AND (" + selection + ")";
			}
			break;
		case FAVS:
			deletable = true;
			tablename = NewsDbHelper.TABLE_FAVS;
			break;
		}
		if (deletable) {
			int row = sqldb.delete(tablename, selection, selectionArgs);
			// Notifies on the request uri even when no row was deleted.
			getContext().getContentResolver().notifyChange(uri, null);
			return row;
		} else {
			throw new IllegalArgumentException("can not delete form URI : " + uri);
		}
	}

	@Override
	public String getType(Uri uri) {
		String type;
		switch (uriMatcher.match(uri)) {
		case NEWS:
			type = "vnd.android.cursor.dir/vnd.tellatra.provider.news";
			break;
		case NEWS_ID:
			type = "vnd.android.cursor.item/vnd.tellatra.provider.news";
			break;
		case FAVS:
			type = "vnd.android.cursor.dir/vnd.tellatra.provider.favs";
			break;
		case FAVS_ID:
			type = "vnd.android.cursor.item/vnd.tellatra.provider.favs";
			break;
		default:
			throw new IllegalArgumentException("Unknown URL : " + uri);
		}
		return type;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		String table;
		Uri tableUri;
		switch (uriMatcher.match(uri)) {
		case NEWS:
			table = NewsDbHelper.TABLE_NEWS;
			tableUri = NewsContract.newsUri;
			break;
		case FAVS:
			table = NewsDbHelper.TABLE_FAVS;
			tableUri = FavsContract.favsUri;
			break;
		default:
			throw( new IllegalArgumentException("illegal URI : " + uri ) );
		}
		SQLiteDatabase sqldb = dbHelper.getWritableDatabase();

		// Naming mainContent as the null column lets an empty ContentValues still insert a row
		// with a NULL mainContent; the result is the rowid, which _id aliases because it is
		// INTEGER PRIMARY KEY.
		long row = sqldb.insert(table, NewsDbHelper.COL_MAIN_CONTENT, values);
		Uri retUri = null;
		// A failed insert, such as a duplicate newsId, returns -1, so the method returns null and
		// sends no notification.
		if(row >= 0){
			retUri = ContentUris.withAppendedId(tableUri, row);
			// Notifies on the new row's uri; cursors registered on the table uri still hear it
			// because setNotificationUri also watches descendant URIs.
			getContext().getContentResolver().notifyChange(retUri, null);
		}

		return retUri;
	}

	@Override
	public boolean onCreate() {
		dbHelper = new NewsDbHelper(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		SQLiteQueryBuilder sqliteQB = new SQLiteQueryBuilder();
		switch (uriMatcher.match(uri)) {
		case NEWS:
			sqliteQB.setTables(NewsDbHelper.TABLE_NEWS);
			break;
		case NEWS_ID:
			sqliteQB.setTables(NewsDbHelper.TABLE_NEWS);
			sqliteQB.appendWhere(BaseColumns._ID + "=");
			// Inserted as raw text; the "#" pattern in the matcher only lets digit segments reach
			// this branch.
			sqliteQB.appendWhere(uri.getPathSegments().get(1));
			break;
		case FAVS:
			sqliteQB.setTables(NewsDbHelper.TABLE_FAVS);
			break;
		case FAVS_ID:
			sqliteQB.setTables(NewsDbHelper.TABLE_FAVS);
			sqliteQB.appendWhere(BaseColumns._ID + "=");
			sqliteQB.appendWhere(uri.getPathSegments().get(1));
			break;

		case HELP:
			sqliteQB.setTables(NewsDbHelper.TABLE_HELP);
			break;
		case HELP_ID:
			sqliteQB.setTables(NewsDbHelper.TABLE_HELP);
			sqliteQB.appendWhere(BaseColumns._ID + "=");
			sqliteQB.appendWhere(uri.getPathSegments().get(1));
			break;		
		default:
			throw new IllegalArgumentException("Unknown URL " + uri);
		}
		SQLiteDatabase sqldb = dbHelper.getReadableDatabase();
		String orderBy = null;
		if (sortOrder == null) {
			orderBy = NewsDbHelper.DEFAULT_SORT_ORDER;
		} else {
			orderBy = sortOrder;
		}

		Cursor c = sqliteQB.query(sqldb, projection, selection, selectionArgs, null, null, orderBy);
		Logger.debug(TAG, "query : table = " + sqliteQB.getTables() + ", selction = " + selection + ",args = "
				+ selectionArgs + ",order = " + orderBy);
		if (c == null) {
			Logger.warn(TAG, "query: failed");
		} else {
			// Later notifyChange calls on this uri or its descendants mark the cursor as changed,
			// which is what drives NewsCursorAdapter's requery.
			c.setNotificationUri(getContext().getContentResolver(), uri);
		}
		return c;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		String tablename = null;
		switch(uriMatcher.match(uri)){
		case NEWS:
			tablename = NewsDbHelper.TABLE_NEWS;
			break;
		case FAVS:
			tablename = NewsDbHelper.TABLE_FAVS;
			break;
		case NEWS_ID:
		case FAVS_ID:
			tablename = (uriMatcher.match(uri)==NEWS_ID)? NewsDbHelper.TABLE_NEWS:NewsDbHelper.TABLE_FAVS;
			selection = BaseColumns._ID + "=" + uri.getPathSegments().get(1);
			selectionArgs = null;
			break;
		default:
			throw new IllegalArgumentException("Unkown URI : " + uri);
		}

		Logger.info(TAG,"update : table = "+tablename+",selection = "+selection);
		int res = dbHelper.getWritableDatabase().update(tablename, values, selection, selectionArgs);
		// Notifies on the request uri whether or not any row changed.
		getContext().getContentResolver().notifyChange(uri, null);

		return res;
	}
}
