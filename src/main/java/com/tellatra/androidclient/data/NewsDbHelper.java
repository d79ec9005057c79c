/*
 * Creates and versions the SQLite file tellatra.db with three tables, news, favs and help, which
 * share one column set built from the COL_ and TYPE_ constants. onCreate assembles each CREATE
 * TABLE statement by string concatenation and then seeds help with three rows. onUpgrade drops all
 * three tables and calls onCreate again, so a version bump discards every stored news and fav row
 * and restores only the seeded help rows. NewsProvider reads the table names and
 * DEFAULT_SORT_ORDER from here, so renaming a constant changes both the schema and the provider's
 * routing.
 */
package com.tellatra.androidclient.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tellatra.androidclient.R;
import com.tellatra.androidclient.util.Logger;

/**
 * Database helper creating the news, favs and help tables.
 */
public class NewsDbHelper extends SQLiteOpenHelper {
	/**
	 * Table names used both in the DDL below and by NewsProvider when it maps URIs to tables.
	 */
	public final static String TABLE_NEWS		= "news";
	public final static String TABLE_FAVS		= "favs";
	public final static String TABLE_HELP		= "help";

	/**
	 * Equals BaseColumns._ID, which NewsProvider uses in its id selections and CursorAdapter
	 * requires as a column name.
	 */
	public final static String COL_ID			= "_id";
	/**
	 * Declared UNIQUE in every table, so a second row with the same newsId is rejected by SQLite.
	 */
	public final static String COL_NEWS_ID		= "newsId";
	public final static String COL_SERVICE_ID	= "serviceID";
	public final static String COL_CONTENT_ID	= "contentID";	
	public final static String COL_ACTION_TYPE	= "actionType";
	public final static String COL_USER_NAME	= "userName";
	public final static String COL_USER_ID		= "userID";
	public final static String COL_MAIN_CONTENT= "mainContent";
	public final static String COL_FOLLOW_CONTENT = "followContent";
	public final static String COL_FOLLOW_CONTENT_NO_TAG = "followContentNoTag";
	public final static String COL_AVATOR_URL	= "avatorUrl";
	public final static String COL_IMAGE_URL	= "imageUrl";
	public final static String COL_REFER_ID		= "referId";
	//your fav flag
	public final static String COL_FAV_FLAG		= "fav_flag";
	//you read flag
	public final static String COL_READ_FLAG	= "read_flag";
	//timestamp in seconds
	public final static String COL_TIME			= "time";

	// column type
	public final static String TYPE_ID			= "INTEGER PRIMARY KEY";
	/**
	 * Each TYPE_ string is the SQL type written after the matching COL_ name; newsId also gets a
	 * UNIQUE clause in the DDL.
	 */
	public final static String TYPE_NEWS_ID		= "INTEGER";
	public final static String TYPE_SERVICE_ID	= "INTEGER";
	public final static String TYPE_CONTENT_ID	= "TEXT";
	public final static String TYPE_ACTION_TYPE	= "INTEGER";
	public final static String TYPE_USER_NAME	= "TEXT";
	public final static String TYPE_USER_ID		= "TEXT";
	public final static String TYPE_MAIN_CONTENT= "TEXT";
	public final static String TYPE_FOLLOW_CONTENT = "TEXT";
	public final static String TYPE_FOLLOW_CONTENT_NO_TAG = "TEXT";
	public final static String TYPE_AVATOR_URL	= "TEXT";
	public final static String TYPE_IMAGE_URL	= "TEXT";
	public final static String TYPE_REFER_ID	= "TEXT";
	public final static String TYPE_FAV_FLAG	= "INTEGER";
	public final static String TYPE_READ_FLAG	= "INTEGER";
	public final static String TYPE_TIME		= "INTEGER";

	/**
	 * Newest time first, with ties broken by the larger newsId; for example, rows (time 100, id
	 * 5), (100, 7) and (90, 9) come back in the order 7, 5, 9.
	 */
	public final static String DEFAULT_SORT_ORDER =COL_TIME+" DESC , "+COL_NEWS_ID +" DESC";
	/**
	 * Kept so onCreate can read the string resources for the help rows.
	 */
	private	Context			mContext;

	public NewsDbHelper(Context context) {
		// Database version 11; raising it makes the next open call onUpgrade, which wipes the
		// tables.
		super(context, "tellatra.db", null, 11);
		mContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Produces "CREATE TABLE news ( _id INTEGER PRIMARY KEY,newsId INTEGER  UNIQUE, serviceID
		// INTEGER, ..." and ends with the time column.
		db.execSQL(new StringBuilder("CREATE TABLE ")
		.append(TABLE_NEWS)
		.append(" ( ")
		.append(COL_ID).append(" ").append(TYPE_ID).append(",")
		.append(COL_NEWS_ID).append(" ").append(TYPE_NEWS_ID).append("  UNIQUE, ")
		.append(COL_SERVICE_ID).append(" ").append(TYPE_SERVICE_ID).append(", ")
		.append(COL_CONTENT_ID).append(" ").append(TYPE_CONTENT_ID).append(", ")
		.append(COL_ACTION_TYPE).append(" ").append(TYPE_ACTION_TYPE).append(", ")
		.append(COL_USER_NAME).append(" ").append(TYPE_USER_NAME).append(", ")
		.append(COL_USER_ID).append(" ").append(TYPE_USER_ID).append(", ")
		.append(COL_MAIN_CONTENT).append(" ").append(TYPE_MAIN_CONTENT).append(", ")
		.append(COL_FOLLOW_CONTENT).append(" ").append(TYPE_FOLLOW_CONTENT).append(", ")
		.append(COL_FOLLOW_CONTENT_NO_TAG).append(" ").append(TYPE_FOLLOW_CONTENT_NO_TAG).append(", ")
		.append(COL_AVATOR_URL).append(" ").append(TYPE_AVATOR_URL).append(", ")
		.append(COL_IMAGE_URL).append(" ").append(TYPE_IMAGE_URL).append(", ")
		.append(COL_REFER_ID).append(" ").append(TYPE_REFER_ID).append(", ")
		.append(COL_FAV_FLAG).append(" ").append(TYPE_FAV_FLAG).append(", ")
		.append(COL_READ_FLAG).append(" ").append(TYPE_READ_FLAG).append(", ")
		.append(COL_TIME).append(" ").append(TYPE_TIME).append(");")
		.toString());

		// favs gets exactly the same columns and constraints as news.
		db.execSQL(new StringBuilder("CREATE TABLE ")
		.append(TABLE_FAVS)
		.append(" ( ")
		.append(COL_ID).append(" ").append(TYPE_ID).append(",")
		.append(COL_NEWS_ID).append(" ").append(TYPE_NEWS_ID).append("  UNIQUE, ")
		.append(COL_SERVICE_ID).append(" ").append(TYPE_SERVICE_ID).append(", ")
		.append(COL_CONTENT_ID).append(" ").append(TYPE_CONTENT_ID).append(", ")
		.append(COL_ACTION_TYPE).append(" ").append(TYPE_ACTION_TYPE).append(", ")
		.append(COL_USER_NAME).append(" ").append(TYPE_USER_NAME).append(", ")
		.append(COL_USER_ID).append(" ").append(TYPE_USER_ID).append(", ")
		.append(COL_MAIN_CONTENT).append(" ").append(TYPE_MAIN_CONTENT).append(", ")
		.append(COL_FOLLOW_CONTENT).append(" ").append(TYPE_FOLLOW_CONTENT).append(", ")
		.append(COL_FOLLOW_CONTENT_NO_TAG).append(" ").append(TYPE_FOLLOW_CONTENT_NO_TAG).append(", ")
		.append(COL_AVATOR_URL).append(" ").append(TYPE_AVATOR_URL).append(", ")
		.append(COL_IMAGE_URL).append(" ").append(TYPE_IMAGE_URL).append(", ")
		.append(COL_REFER_ID).append(" ").append(TYPE_REFER_ID).append(", ")
		.append(COL_FAV_FLAG).append(" ").append(TYPE_FAV_FLAG).append(", ")
		.append(COL_READ_FLAG).append(" ").append(TYPE_READ_FLAG).append(", ")
		.append(COL_TIME).append(" ").append(TYPE_TIME).append(");")
		.toString());

		// help also uses the news column set, so the same NewsItem cursor code can read its rows.
		db.execSQL(new StringBuilder("CREATE TABLE ")
		.append(TABLE_HELP)
		.append(" ( ")
		.append(COL_ID).append(" ").append(TYPE_ID).append(",")
		.append(COL_NEWS_ID).append(" ").append(TYPE_NEWS_ID).append("  UNIQUE, ")
		.append(COL_SERVICE_ID).append(" ").append(TYPE_SERVICE_ID).append(", ")
		.append(COL_CONTENT_ID).append(" ").append(TYPE_CONTENT_ID).append(", ")
		.append(COL_ACTION_TYPE).append(" ").append(TYPE_ACTION_TYPE).append(", ")
		.append(COL_USER_NAME).append(" ").append(TYPE_USER_NAME).append(", ")
		.append(COL_USER_ID).append(" ").append(TYPE_USER_ID).append(", ")
		.append(COL_MAIN_CONTENT).append(" ").append(TYPE_MAIN_CONTENT).append(", ")
		.append(COL_FOLLOW_CONTENT).append(" ").append(TYPE_FOLLOW_CONTENT).append(", ")
		.append(COL_FOLLOW_CONTENT_NO_TAG).append(" ").append(TYPE_FOLLOW_CONTENT_NO_TAG).append(", ")
		.append(COL_AVATOR_URL).append(" ").append(TYPE_AVATOR_URL).append(", ")
		.append(COL_IMAGE_URL).append(" ").append(TYPE_IMAGE_URL).append(", ")
		.append(COL_REFER_ID).append(" ").append(TYPE_REFER_ID).append(", ")
		.append(COL_FAV_FLAG).append(" ").append(TYPE_FAV_FLAG).append(", ")
		.append(COL_READ_FLAG).append(" ").append(TYPE_READ_FLAG).append(", ")
		.append(COL_TIME).append(" ").append(TYPE_TIME).append(");")
		.toString());
		
		// seed the help table with three entries
		StringBuilder insertCmd = new StringBuilder();
		// serviceId for every help row, written into the SQL without quotes so it is stored as an
		// integer.
		String servicename = "1000";
		// Shared column list; each execSQL below appends its own VALUES clause to this builder's
		// text, leaving the builder itself unchanged.
		insertCmd.append("INSERT INTO ")
				.append(TABLE_HELP).append(" (")
				.append(COL_NEWS_ID).append(",")
				.append(COL_SERVICE_ID).append(",")
				.append(COL_ACTION_TYPE).append(",")
				.append(COL_USER_NAME).append(",")
				.append(COL_MAIN_CONTENT).append(",")
				.append(COL_FAV_FLAG).append(",")
				.append(COL_READ_FLAG).append(",")
				.append(COL_TIME).append(")");
		// The user name and help texts are placed between single quotes directly in the SQL text.
		String serviceUser = mContext.getString(R.string.tech_user_name);
		String helpstring = mContext.getString(R.string.help_string_item_long_press);
		// Seconds since the epoch; all three rows get the same value, so DEFAULT_SORT_ORDER falls
		// back to newsId DESC and lists newsId 3, then 2, then 1.
		String time = "" + (int) (System.currentTimeMillis() / 1000);
		// The values map to newsId 3, serviceId, actionType 5, userName, mainContent, fav_flag 0,
		// read_flag 1 and time.
		db.execSQL(insertCmd+" values ( 3 , "+servicename+" , " + 5 +" , '"+serviceUser+"' , '"+helpstring+
				"' , 0 , 1 , " + time + " );");
		helpstring =  mContext.getString(R.string.help_string_check_clipboard);
		db.execSQL(insertCmd+" values ( 2 , "+servicename+" , " + 5 +" , '"+serviceUser+"' , '"+helpstring+
				"' , 0 , 1 , " + time + " );");
		helpstring =  mContext.getString(R.string.help_string_welcome);
		db.execSQL(insertCmd+" values ( 1 , "+servicename+" , " + 5 +" , '"+serviceUser+"' , '"+helpstring+
				"' , 0 , 1 , " + time + " );");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Runs when the stored version is lower than the one passed to the constructor.
		Logger.warn("DBOpenHelper",
				"Upgrading tellatra database from version " + oldVersion + " to " + newVersion
						+ ", which will destroy all old data");
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NEWS);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVS);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_HELP);
		// Rebuilds all three tables and reseeds help, leaving news and favs empty.
		onCreate(db);
	}
}
