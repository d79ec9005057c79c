/*
 * Keeps the signed-in account, per-service access tokens, feed paging ids and app settings as flat
 * key/value pairs in one private preference file, with a static getter and setter per value. There
 * is no in-memory cache, so each read sees whatever the last commit wrote. The account and the
 * visitor flag are linked: getUser returns fixed guest values while visitor mode is on, and after
 * any setUser call the flag reads false. Tokens are keyed by service id 1 to 4, and
 * setAccessTokens wipes every token key before handing each entry to setPlatformToken.
 */
package com.tellatra.androidclient.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.tellatra.androidclient.R;
import com.tellatra.androidclient.model.PlatformToken;
import com.tellatra.androidclient.model.UserAccount;
import com.tellatra.androidclient.util.Cipher;
import com.tellatra.androidclient.util.Logger;
import com.tellatra.androidclient.util.TextUtil;
import com.tellatra.androidclient.util.TimeUtil;

import java.util.LinkedList;
import java.util.List;

/**
 * All state lives in the private preference file "tellatra.prefs"; every method reopens it, and
 * each setter commits, which writes synchronously before returning.
 */
public class PrefsAccessor {

	/**
	 * Builds a new UserAccount on each call. In normal mode, fields that were never stored come
	 * back null, or -1 for uid. authorities is assigned only when a non-empty list is stored.
	 */
	public static UserAccount getUser(Context context){
		SharedPreferences preferences = context.getSharedPreferences("tellatra.prefs", Context.MODE_PRIVATE);
		 UserAccount user= new UserAccount(); 
		 //如果上次成功退出时进入的是visitor模式，则在获取用户数据时返回一个相应的UserInfo
		 if(preferences.getBoolean("visitor_model", false)){
			 // No stored account key is read in this branch, so a saved account stays in the file
			 // but is hidden until the visitor flag is cleared. uid, times and authorities are not
			 // set here.
			 user.email = "visitor@mail.example";
		 	 user.password = Cipher.encrypt("GUEST_PASSWORD");
		 	user.passwordBase64 = TextUtil.encodeText("GUEST_PASSWORD");
		 }else{
			 user.email = preferences.getString("email", null);
			 user.password = preferences.getString("password", null);
		     // setUser removes this key, so after any non-null setUser this reads null unless
		     // other code writes it again.
		     user.passwordBase64 = preferences.getString("pwdBase64", null);
		     user.uid = preferences.getLong("uid", -1);
		     user.endTime = preferences.getString("endTime", null);
		     user.startTime = preferences.getString("startTime", null);
		     String authList = preferences.getString("authority_list", null);
		     Logger.log("SharedPrefeAccessor", "get auth list = "+authList);
		     if(!TextUtils.isEmpty(authList)){
		    	 // Reverses setUser's join, so "3,7,12" becomes {3, 7, 12}. Each entry must be an
		    	 // integer string, or parseInt throws NumberFormatException out of getUser.
		    	 String[] authArr = authList.split(",");
		    	 Logger.log("SharedPrefeAccessor", "auth list in prref = "+authArr);
		    	 int len = authArr.length;
		    	 // Needed because a stored value made only of commas, such as ",", splits into
		    	 // zero elements; authorities is then left unassigned instead of becoming an empty
		    	 // array.
		    	 if(len>0){
		    		 user.authorities = new int[len];
		    		 for(int i=0;i<len;i++){
		    			 user.authorities[i] = Integer.parseInt(authArr[i]);
		    		 }
		    	 }
		     }
		     Logger.log("SharedPrefeAccessor", "SharedPrefeAccessor  getUser   user  is "+user);
		 }
		 return user;
	}
	
	/**
	 * A null user clears the whole file, including tokens, settings and the first-install flag.
	 * The do-while(false) lets break skip the save path.
	 */
	public static void setUser(Context context, UserAccount user) {
		do {
			Logger.log("SharedPrefeAccessor", "updateUser : user  is "+user);
			SharedPreferences preferences = context.getSharedPreferences("tellatra.prefs", Context.MODE_PRIVATE);
			// After this clear, isFirstInstall reads true again and isVisitorMode reads false,
			// since both fall back to their defaults.
			if (user == null) {
				Editor editor = preferences.edit();
				editor.clear();
				editor.commit();
				break;
			}
			//保存一个用户数据时进入的是非visitor模式，所以需要设为false
			Editor editor = preferences.edit();
			editor.putBoolean("visitor_model", false);
			//保存用户数据
			editor.putString("email", user.email);
			editor.putString("password", user.password);
			// Only the Cipher form that the server calls send is kept; a readable copy of the
			// password is not stored, and one left from before is removed.
			editor.remove("pwdBase64");
			editor.putLong("uid", user.uid);
			// The times are overwritten only when startTime is non-empty; otherwise the previously
			// stored pair is kept. endTime is written together with startTime even if it is null.
			if(!TextUtils.isEmpty(user.startTime)){
				editor.putString("endTime", user.endTime);
				editor.putString("startTime", user.startTime);
			}
			// Joins without a trailing comma. For {3, 7, 12} the loop appends "3," and "7,", then
			// the last element adds "12", giving "3,7,12".
			String authList = "";
			if(user.authorities !=null && user.authorities.length > 0){
				int len = user.authorities.length;
				for(int i=0;i<len-1;i++){
					Logger.log("SharedPrefeAccessor", "set auth list["+i+"] = "+user.authorities[i]);
					authList += user.authorities[i] + ",";
				}
				authList += user.authorities[len-1];
				Logger.log("SharedPrefeAccessor", "set auth list["+(len-1)+"] = "+user.authorities[len-1]);
				Logger.log("SharedPrefeAccessor", "set auth list = "+authList);
			}
			// A null or empty authorities array leaves authority_list untouched, so a list stored
			// earlier survives.
			if(!TextUtils.isEmpty(authList)){
				editor.putString("authority_list", authList);
			}
			editor.commit();
		}while (false);
	}

	/**
	 * A null layerId selects the favourites key. Ids 0 to 6 each have their own key. Any other id
	 * matches no case and returns -1, the same value returned when nothing was stored.
	 */
	public static long getMaxId(Context context, Integer layerId) {
		long maxId = -1;
		SharedPreferences preferences = context.getSharedPreferences(
				"tellatra.prefs", Context.MODE_PRIVATE);
		do {
			if (layerId == null) {
				maxId = preferences.getLong("layer_id_fav", -1);
				break;
			}

			switch (layerId) {
			case 0:
				maxId = preferences.getLong("layout_max_id_all", -1);
				break;
			case 3:
				maxId = preferences.getLong("layout_max_id_renren", -1);
				break;
			case 6:
				maxId = preferences.getLong("layout_max_id_rss_news", -1);
				break;
			case 5:
				maxId = preferences.getLong("layout_max_id_rss_tech", -1);
				break;
			case 1:
				maxId = preferences.getLong("layout_max_id_sina_microblog", -1);
				break;
			case 2:
				maxId = preferences.getLong("layout_max_id_tencent_microblog", -1);
				break;
			case 4:
				maxId = preferences.getLong("layout_max_id_douban", -1);
				break;
			}
		} while (false);
		return maxId;
	}

	/**
	 * Writes to the same keys getMaxId reads. An id outside 0 to 6 matches no case, so the commit
	 * below stores nothing.
	 */
	public static void setMaxId(Context context, Integer layerId, long value) {
		do {
			SharedPreferences preferences = context.getSharedPreferences(
					"tellatra.prefs", Context.MODE_PRIVATE);
			Editor editor = preferences.edit();
			// The null branch commits on its own and breaks, skipping the shared commit at the
			// end.
			if (layerId == null) {
				editor.putLong("layer_id_fav", value);
				editor.commit();
				break;
			}

			switch (layerId) {
			case 0:
				editor.putLong("layout_max_id_all", value);
				break;
			case 3:
				editor.putLong("layout_max_id_renren", value);
				break;
			case 6:
				editor.putLong("layout_max_id_rss_news", value);
				break;
			case 5:
				editor.putLong("layout_max_id_rss_tech", value);
				break;
			case 1:
				editor.putLong("layout_max_id_sina_microblog", value);
				break;
			case 2:
				editor.putLong("layout_max_id_tencent_microblog", value);
				break;
			case 4:
				editor.putLong("layout_max_id_douban", value);
				break;
			}
			editor.commit();
		} while (false);
	}

	/**
	 * Stored as given; getNewsfeedFilterType returns 0 until this is called.
	 */
	public static void setNewsfeedFilterType(Context context, int type) {
		do {
			SharedPreferences preferences = context.getSharedPreferences(
					"tellatra.prefs", Context.MODE_PRIVATE);
			Editor editor = preferences.edit();
			editor.putInt("newsfeed_filter_type", type);
			editor.commit();
		} while (false);
	}

	public static int getNewsfeedFilterType(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"tellatra.prefs", Context.MODE_PRIVATE);
		return preferences.getInt("newsfeed_filter_type", 0);
	}

	/**
	 * Kept under a separate key from the newsfeed filter; it also reads 0 until set.
	 */
	public static void setFavNewsFilterType(Context context, int type) {
		do {
			SharedPreferences preferences = context.getSharedPreferences(
					"tellatra.prefs", Context.MODE_PRIVATE);
			Editor editor = preferences.edit();
			editor.putInt("fav_news_filter_type", type);
			editor.commit();
		} while (false);
	}

	public static int getFavNewsFilterType(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"tellatra.prefs", Context.MODE_PRIVATE);
		return preferences.getInt("fav_news_filter_type", 0);
	}

	/**
	 * This flag and the sound and vibrate flags below all read true until first written.
	 */
	public static void setNotifyEnable(Context context, boolean enable) {
		do {
			SharedPreferences preferences = context.getSharedPreferences(
					"tellatra.prefs", Context.MODE_PRIVATE);
			Editor editor = preferences.edit();
			editor.putBoolean("notify_enable", enable);
			editor.commit();
		} while (false);
	}

	public static boolean isNotifyEnable(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"tellatra.prefs", Context.MODE_PRIVATE);
		return preferences.getBoolean("notify_enable", true);
	}

	public static void setNotifySoundEnable(Context context, boolean enable) {
		do {
			SharedPreferences preferences = context.getSharedPreferences(
					"tellatra.prefs", Context.MODE_PRIVATE);
			Editor editor = preferences.edit();
			editor.putBoolean("notify_sound_enable", enable);
			editor.commit();
		} while (false);
	}

	public static boolean isNotifySoundEnable(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"tellatra.prefs", Context.MODE_PRIVATE);
		return preferences.getBoolean("notify_sound_enable", true);
	}

	public static void setNotifyVibrateEnable(Context context, boolean enable) {
		do {
			SharedPreferences preferences = context.getSharedPreferences(
					"tellatra.prefs", Context.MODE_PRIVATE);
			Editor editor = preferences.edit();
			editor.putBoolean("notify_vibrate_enable", enable);
			editor.commit();
		} while (false);
	}

	public static boolean isNotifyVibrateEnable(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"tellatra.prefs", Context.MODE_PRIVATE);
		return preferences.getBoolean("notify_vibrate_enable", true);
	}

	/**
	 * Stored without any range check; getNotifyInterval returns 5 until this is called.
	 */
	public static void setNotifyInterval(Context context, int second) {
		do {
			SharedPreferences preferences = context.getSharedPreferences(
					"tellatra.prefs", Context.MODE_PRIVATE);
			Editor editor = preferences.edit();
			editor.putInt("notify_interval", second);
			editor.commit();
		} while (false);
	}

	public static int getNotifyInterval(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"tellatra.prefs", Context.MODE_PRIVATE);
		return preferences.getInt("notify_interval", 5);
	}

	/**
	 * Unlike the other notification flags, this one reads false until set.
	 */
	public static void setNotifyOnlyUnderWifi(Context context, boolean enable) {
		do {
			SharedPreferences preferences = context.getSharedPreferences(
					"tellatra.prefs", Context.MODE_PRIVATE);
			Editor editor = preferences.edit();
			editor.putBoolean("notify_only_under_wifi", enable);
			editor.commit();
		} while (false);
	}

	public static boolean isNotifyOnlyUnderWifi(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"tellatra.prefs", Context.MODE_PRIVATE);
		return preferences.getBoolean("notify_only_under_wifi", false);
	}

	/**
	 * Reads true until setLoadAvator stores a value; isLoadImage below has the same default.
	 */
	public static boolean isLoadAvator(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"tellatra.prefs", Context.MODE_PRIVATE);
		return preferences.getBoolean("load_avator", true);
	}

	public static void setLoadAvator(Context context, boolean load) {
		do {
			SharedPreferences preferences = context.getSharedPreferences(
					"tellatra.prefs", Context.MODE_PRIVATE);
			Editor editor = preferences.edit();
			editor.putBoolean("load_avator", load);
			editor.commit();
		} while (false);
	}

	public static boolean isLoadImage(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"tellatra.prefs", Context.MODE_PRIVATE);
		return preferences.getBoolean("load_image", true);
	}

	public static void setLoadImage(Context context, boolean load) {
		do {
			SharedPreferences preferences = context.getSharedPreferences(
					"tellatra.prefs", Context.MODE_PRIVATE);
			Editor editor = preferences.edit();
			editor.putBoolean("load_image", load);
			editor.commit();
		} while (false);
	}

	/**
	 * Replaces the whole token set. A null or empty array leaves no token stored for any service.
	 */
	public static void setAccessTokens(Context context, PlatformToken[] tokens) {
		do {
			// clear all stored tokens before saving the given ones
			SharedPreferences preferences = context.getSharedPreferences(
					"tellatra.prefs", Context.MODE_PRIVATE);
			Editor editor = preferences.edit();
			editor.remove("sina_access_token");
			editor.remove("tencent_access_token");
			editor.remove("tencent_open_id");
			editor.remove("renren_access_token");
			editor.remove("douban_access_token");
			editor.remove("douban_access_token_secret");
			editor.remove("douban_user_id");
			// This removal lands before each token is committed separately. A reader running in
			// between sees no tokens, and an exception partway through the loop leaves only the
			// earlier entries saved.
			editor.commit();
			// The null check in the loop condition handles a null array. Null elements are skipped
			// by setPlatformToken itself.
			for (int i = 0; tokens != null && i < tokens.length; i++) {
				setPlatformToken(context, tokens[i]);
			}
		} while (false);
	}

	/**
	 * Returns tokens in service-id order 1 to 4. When nothing is stored the result is null rather
	 * than an empty array.
	 */
	public static PlatformToken[] getAccessTokens(Context context) {
		PlatformToken[] ret = null;
		SharedPreferences preferences = context.getSharedPreferences(
				"tellatra.prefs", Context.MODE_PRIVATE);
		do {
			List<PlatformToken> list = new LinkedList<PlatformToken>();
			if (preferences.getString("sina_access_token", null) != null) {
				PlatformToken token = new PlatformToken();
				token.serviceId = 1;
				token.accessToken = preferences.getString("sina_access_token", null);
				list.add(token);
			}
			if (preferences.getString("tencent_access_token", null) != null) {
				PlatformToken token = new PlatformToken();
				token.serviceId = 2;
				token.accessToken = preferences.getString("tencent_access_token", null);
				// The open id for service 2 falls back to "", while the user id for service 4
				// below falls back to null.
				token.userIdAtPlatform = preferences.getString("tencent_open_id", "");
				list.add(token);
			}
			if (preferences.getString("renren_access_token", null) != null) {
				PlatformToken token = new PlatformToken();
				token.serviceId = 3;
				token.accessToken = preferences.getString("renren_access_token", null);
				list.add(token);
			}
			if (preferences.getString("douban_access_token", null) != null) {
				PlatformToken token = new PlatformToken();
				token.serviceId = 4;
				token.accessToken = preferences.getString("douban_access_token", null);
				token.accessSecret = preferences.getString("douban_access_token_secret",
						null);
				token.userIdAtPlatform = preferences.getString("douban_user_id", null);
				list.add(token);
			}
			if (list.size() > 0) {
				ret = list.toArray(new PlatformToken[0]);
			}
		} while (false);
		return ret;
	}

	/**
	 * Returns the ids in the same order getAccessTokens produces; for example, stored tokens for
	 * services 2 and 4 give {2, 4}. Returns null when no token is stored.
	 */
	public static int[] getAccessTokenTypes(Context context) {
		int[] ret = null;
		SharedPreferences preferences = context.getSharedPreferences(
				"tellatra.prefs", Context.MODE_PRIVATE);
		do {
			PlatformToken[] tokens = getAccessTokens(context);
			if (tokens != null) {
				ret = new int[tokens.length];
				for (int i = 0; i < ret.length; i++) {
					ret[i] = tokens[i].serviceId;
				}
			}
		} while (false);
		return ret;
	}

	/**
	 * Returns null for a type outside 1 to 4, or when that service has no stored access token. The
	 * if chain breaks at the first match.
	 */
	public static PlatformToken getAccessToken(Context context, int type) {
		SharedPreferences preferences = context.getSharedPreferences(
				"tellatra.prefs", Context.MODE_PRIVATE);
		PlatformToken ret = null;
		do {
			if (1 == type
					&& preferences.getString("sina_access_token", null) != null) {
				ret = new PlatformToken();
				ret.serviceId = type;
				ret.accessToken = preferences.getString("sina_access_token", null);
				break;
			}
			if (2 == type
					&& preferences.getString("tencent_access_token", null) != null) {
				ret = new PlatformToken();
				ret.serviceId = type;
				ret.accessToken = preferences.getString("tencent_access_token", null);
				ret.userIdAtPlatform = preferences.getString("tencent_open_id", "");
				break;
			}
			if (3 == type
					&& preferences.getString("renren_access_token", null) != null) {
				ret = new PlatformToken();
				ret.serviceId = type;
				ret.accessToken = preferences.getString("renren_access_token", null);
				break;
			}
			if (4 == type
					&& preferences.getString("douban_access_token", null) != null) {
				ret = new PlatformToken();
				ret.serviceId = type;
				ret.accessToken = preferences.getString("douban_access_token", null);
				ret.accessSecret = preferences.getString("douban_access_token_secret",
						null);
				ret.userIdAtPlatform = preferences.getString("douban_user_id", null);
				break;
			}
		} while (false);
		return ret;
	}

	/**
	 * A null accessToken removes every key belonging to that service. A serviceId outside 1 to 4
	 * commits an editor with no changes.
	 */
	public static void setPlatformToken(Context context, PlatformToken token) {
		do {
			if (token == null) {
				break;
			}
			SharedPreferences preferences = context.getSharedPreferences(
					"tellatra.prefs", Context.MODE_PRIVATE);
			Editor editor = preferences.edit();
			// The inner break skips the remaining service checks but still reaches the commit
			// below.
			do {
				if (1 == token.serviceId) {
					if (token.accessToken == null) {
						editor.remove("sina_access_token");
					} else {
						editor.putString("sina_access_token", token.accessToken);
					}
					break;
				}
				if (2 == token.serviceId) {
					if (token.accessToken == null) {
						editor.remove("tencent_access_token");
						editor.remove("tencent_open_id");
					} else {
						editor.putString("tencent_access_token", token.accessToken);
						// On Android, putString with a null value removes the key, so a null
						// userIdAtPlatform erases any stored open id.
						editor.putString("tencent_open_id", token.userIdAtPlatform);
					}
					break;
				}
				if (3 == token.serviceId) {
					if (token.accessToken == null) {
						editor.remove("renren_access_token");
					} else {
						editor.putString("renren_access_token", token.accessToken);
					}
					break;
				}
				if (4 == token.serviceId) {
					if (token.accessToken == null) {
						editor.remove("douban_access_token");
						editor.remove("douban_access_token_secret");
						editor.remove("douban_user_id");
					} else {
						editor.putString("douban_access_token", token.accessToken);
						editor.putString("douban_access_token_secret",
								token.accessSecret);
						editor.putString("douban_user_id", token.userIdAtPlatform);
					}
				}
			} while (false);
			editor.commit();
		} while (false);
	}

	/**
	 * isFav selects a separate key, so the favourites view and the main feed each keep their own
	 * timestamp.
	 */
	public static void setLatestUpdateTime(Context context, long time,
			boolean isFav) {
		do {
			SharedPreferences preferences = context.getSharedPreferences(
					"tellatra.prefs", Context.MODE_PRIVATE);
			Editor editor = preferences.edit();
			editor.putLong(isFav ? "fav_latest_update_time"
					: "latest_update_time", time);
			editor.commit();
		} while (false);
	}

	/**
	 * Reads the timestamp written by setLatestUpdateTime under the same isFav key choice, and
	 * wraps it in the latest_update_time format string.
	 */
	public static String getLatestUpdateTimeText(Context context, boolean isFav) {
		String ret = "";
		SharedPreferences preferences = context.getSharedPreferences(
				"tellatra.prefs", Context.MODE_PRIVATE);
		do {
			long time = preferences.getLong(isFav ? "fav_latest_update_time"
					: "latest_update_time", 0);
			// A time of 0, which is also the value when nothing was ever stored, or a negative
			// time renders the "none" string through the same format resource.
			if (time > 0) {
				ret = context.getString(R.string.latest_update_time,
						TimeUtil.formatAbsoluteTime(time));
			} else {
				ret = context.getString(R.string.latest_update_time, context.getString(R.string.none)); 	
			}
		} while (false);
		return ret;
	}

	/**
	 * Reads true until a value is written. setUser(null) clears it back to true, while
	 * clearPreferences leaves it false.
	 */
	public static boolean isFirstInstall(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"tellatra.prefs", Context.MODE_PRIVATE);
		return preferences.getBoolean("first_install_flag", true);
	}

	public static void setFirstInstallFlag(Context context, boolean flag) {
		do {
			SharedPreferences preferences = context.getSharedPreferences(
					"tellatra.prefs", Context.MODE_PRIVATE);
			Editor editor = preferences.edit();
			editor.putBoolean("first_install_flag", flag);
			editor.commit();
		} while (false);
	}

	public static void clearPreferences(Context context) {
		do {
			SharedPreferences preferences = context.getSharedPreferences(
					"tellatra.prefs", Context.MODE_PRIVATE);
			Editor editor = preferences.edit();
			editor.clear();
			// On commit, the Editor applies clear before any puts regardless of call order, so
			// this flag survives. Without it, the next isFirstInstall would read true.
			editor.putBoolean("first_install_flag", false);
			editor.commit();
		} while (false);
	}

	/**
	 * Reads -1 until setIgnoreVersion stores a value, while getLatestVersion below falls back to
	 * 0.
	 */
	public static int getIgnoreVersion(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"tellatra.prefs", Context.MODE_PRIVATE);
		return preferences.getInt("ignore_version", -1);
	}

	public static void setIgnoreVersion(Context context, int version) {
		do {
			SharedPreferences preferences = context.getSharedPreferences(
					"tellatra.prefs", Context.MODE_PRIVATE);
			Editor editor = preferences.edit();
			editor.putInt("ignore_version", version);
			editor.commit();
		} while (false);
	}

	public static int getLatestVersion(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"tellatra.prefs", Context.MODE_PRIVATE);
		return preferences.getInt("latest_version", 0);
	}

	public static void setLatestVersion(Context context, int newVersion) {
		do {
			SharedPreferences preferences = context.getSharedPreferences(
					"tellatra.prefs", Context.MODE_PRIVATE);
			Editor editor = preferences.edit();
			editor.putInt("latest_version", newVersion);
			editor.commit();
		} while (false);
	}
	
	/**
	 * Reads the same key getUser checks, so this answers whether getUser will return the guest
	 * values.
	 */
	public static boolean isVisitorMode(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"tellatra.prefs", Context.MODE_PRIVATE);
		return preferences.getBoolean("visitor_model", false);
	}

	/**
	 * Setting this true makes getUser return the guest values; the next non-null setUser writes it
	 * back to false.
	 */
	public static void setVisitorMode(Context context, boolean flag) {
		do {
			SharedPreferences preferences = context.getSharedPreferences(
					"tellatra.prefs", Context.MODE_PRIVATE);
			Editor editor = preferences.edit();
			editor.putBoolean("visitor_model", flag);
			editor.commit();
		} while (false);
	}
	/**
	 * Falls back to "" here, whereas getUser reads the same key with a null default. setUser
	 * writes it only when the user's startTime is non-empty.
	 */
	public static String getStartTime(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"tellatra.prefs", Context.MODE_PRIVATE);
		return preferences.getString("startTime", "");
	}
	public static void setStartTime(Context context, String value) {
		do {
			SharedPreferences preferences = context.getSharedPreferences(
					"tellatra.prefs", Context.MODE_PRIVATE);
			Editor editor = preferences.edit();
			editor.putString("startTime", value);
			editor.commit();
		} while (false);
	}
	/**
	 * Falls back to "" like getStartTime; setUser writes it only alongside a non-empty startTime,
	 * while setEndTime below writes it directly.
	 */
	public static String getEndTime(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"tellatra.prefs", Context.MODE_PRIVATE);
		return preferences.getString("endTime", "");
	}

	public static void setEndTime(Context context, String value) {
		do {
			SharedPreferences preferences = context.getSharedPreferences(
					"tellatra.prefs", Context.MODE_PRIVATE);
			Editor editor = preferences.edit();
			editor.putString("endTime", value);
			editor.commit();
		} while (false);
	}
}
