/*
 * Serializable news feed entry with public fields, either built empty or filled from a database
 * Cursor row; isTechOrNews classifies it by service id and toString renders a debug summary.
 */
package com.tellatra.androidclient.model;

import android.database.Cursor;
import android.text.TextUtils;

import java.io.Serializable;

public class NewsItem implements Serializable{
	
	public long rowId;
	public long newsId;
	public String contentId;
	public int serviceId;
	public String userName;
	public String userId;
	public String avatarUrl;
	public int actionType;
	public String followContent;
	public String followContentNoTag;
	public String mainContent;
	public long timestamp;
	public String referId;
	public String[] imageUrls;
	public int readFlag;
	public int favFlag;
	
	public NewsItem() {
		
	}
	
	/**
	 * Reads each field by column name, so the cursor must already be positioned on a row that
	 * contains every named column, including the spellings avatorUrl and userID.
	 */
	public NewsItem(Cursor c) {
		rowId = c.getLong( c.getColumnIndex( "_id" ) );
		newsId = c.getLong( c.getColumnIndex( "newsId" ) );
		
		userId = c.getString( c.getColumnIndex ( "userID" ) );
		userName = c.getString( c.getColumnIndex( "userName" ) );
		avatarUrl = c.getString( c.getColumnIndex( "avatorUrl" ) );
		
		serviceId = c.getInt( c.getColumnIndex( "serviceID" ) );
		contentId = c.getString( c.getColumnIndex( "contentID" ) );
		mainContent = c.getString( c.getColumnIndex( "mainContent" ) );
		followContent = c.getString( c.getColumnIndex( "followContent" ) );
		followContentNoTag = c.getString( c.getColumnIndex( "followContentNoTag" ) );
		
		referId = c.getString( c.getColumnIndex( "referId" ) );
		actionType = c.getInt( c.getColumnIndex( "actionType" ) );
		
		String timeString = c.getString( c.getColumnIndex( "time" ) );
		// The time column holds the timestamp as text; a non-numeric or null value makes
		// Long.parseLong throw.
		timestamp =  Long.parseLong( timeString );
		
		String imgUrl = c.getString( c.getColumnIndex ( "imageUrl" ) );
		// Null or empty imageUrl gives null rather than an empty array; otherwise it is split on
		// semicolons, so "a.jpg;b.jpg" yields two URLs.
		imageUrls = TextUtils.isEmpty( imgUrl ) ? null : imgUrl.split( ";" );
		
		readFlag = c.getInt( c.getColumnIndex("read_flag") );
		favFlag = c.getInt( c.getColumnIndex( "fav_flag" ) );
	}
	
	public boolean isTechOrNews() {
		// 5 and 6 are the codes of Platform.TechBlog and Platform.SinaNews.
		return serviceId == 5 || serviceId == 6;
	}
	
	@Override
	public String toString() {
		
    	 return "news_id:" + newsId + ", service_id:" + serviceId + ", Content_id:" + contentId
    			+ ", Follow_content:(" + followContent
    			+ "), Main_content:(" + mainContent
    			+ "), Action_type:" + actionType + ", Timestamp:" + timestamp
    			+ ", User_name:" + userName + ", Image_url:" + java.util.Arrays.toString(imageUrls)
    			+ ", Profile_image_url:" + avatarUrl;
	}
}
