/*
 * Wraps each server endpoint in a static method that builds a map of form parameters, sends it
 * through ApiHttpClient.request and maps the JSON reply onto a model object or an int status.
 * Almost every call first puts the account's email and password under EMAIL and PASSWORD, so the
 * UserAccount must be filled in before any call. Replies carry their status in the "title" field.
 * Failures become negative codes: -1 for a SocketTimeoutException, -2 for a JSONException, -3 for
 * an ApiException and, where an empty body is checked, -4. No mutable state is shared, only the
 * constant keys and base URL, so the methods can be called in any order, and each waits for the
 * reply string before parsing it.
 */
package com.tellatra.androidclient.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tellatra.androidclient.model.ApiException;
import com.tellatra.androidclient.model.Counter;
import com.tellatra.androidclient.model.ListState;
import com.tellatra.androidclient.model.Message;
import com.tellatra.androidclient.model.NewsItem;
import com.tellatra.androidclient.model.Notice;
import com.tellatra.androidclient.model.PlatformToken;
import com.tellatra.androidclient.model.PushSettings;
import com.tellatra.androidclient.model.SyncRecord;
import com.tellatra.androidclient.model.UserInfo;
import com.tellatra.androidclient.model.UserAccount;
import com.tellatra.androidclient.util.Logger;
import com.tellatra.androidclient.util.TextUtil;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members, so callers use it without creating an instance, and concurrent calls
 * share nothing but the constants.
 */
public class ApiAccessor {

    /**
     * Base address that each endpoint's script name is appended to. shareMessageGuest writes its
     * full address as a literal instead, so changing this constant does not move that call.
     */
    private static final String api_url = "https://api.pushnews.example/";

    /**
     * Reply field that every parser reads as the integer status, even though it is named like a
     * title; the upper-case keys below are request parameter names.
     */
    private static final String TITLEKEY = "title";
    /**
     * These names go to the server as form keys and must match what each endpoint reads, character
     * for character.
     */
    private static final String SITEIDKEY = "S_ID";
    private static final String MAXIDKEY = "MAXID";
    private static final String MINIDKEY = "MINID";
    private static final String COMMENTKEY = "COMMENT";
    private static final String TYPEKEY = "TYPE";
    private static final String WEIBOIDKEY = "WEIBO_ID";
    private static final String COMMENTIDKEY = "COMMENT_ID";
    private static final String EMAILKEY = "EMAIL";
    private static final String PASSWORDKEY = "PASSWORD";
    private static final String OWNERIDKEY = "OWNER_ID";


    /**
     * Sends a reply to create_reply.php and returns the server's status from the title field, or
     * -1, -2 or -3 for a timeout, an unreadable reply or an ApiException. The news item supplies
     * the owner, the site and the ids that decide what is being replied to.
     */
    public static int replyMessage(Context context, UserAccount user, NewsItem news, String comment, String type) {
        int result = 0;
        HashMap params = new HashMap();

        params.put(EMAILKEY, user.email);
        params.put(PASSWORDKEY, user.password);
        params.put(OWNERIDKEY, news.userId);
        params.put(SITEIDKEY, String.valueOf(news.serviceId));
        // compareTo returning 0 means type equals "0", so type must not be null. With "0" the
        // item's referId goes out as WEIBO_ID and its contentId as COMMENT_ID; any other type
        // sends the contentId as WEIBO_ID and no COMMENT_ID. For example, type "0" with referId
        // "r" and contentId "c" sends WEIBO_ID=r and COMMENT_ID=c, while type "1" sends only
        // WEIBO_ID=c.
        if (type.compareTo("0") == 0) {
            params.put(WEIBOIDKEY, news.referId);
            params.put(COMMENTIDKEY, news.contentId);
        } else {
            params.put(WEIBOIDKEY, news.contentId);
        }
        params.put(COMMENTKEY, comment);
        params.put(TYPEKEY, type);
        // The log line prints both referId and contentId whichever of them were actually sent, so
        // it does not show the chosen branch.
        Logger.info("ApiAccessor", "replyMessage params : email = " + user.email
                + ",owner_id = " + news.userId + ",sid = " + news.serviceId
                + ",weibo_id = " + news.referId + ",comment_id = " + news.contentId + ",comment = "
                + comment + ",type = " + type);

        try {

            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(api_url);
            urlBuilder.append("create_reply.php");

            String jsonStr = ApiHttpClient.request(context, urlBuilder.toString(), params);
            Logger.verbose("ApiAccessor", "replyMessage:jsonStr=" + jsonStr);
            JSONObject json = new JSONObject(jsonStr);
            // getInt throws JSONException when title is missing or not numeric, and the catch
            // below turns that into -2.
            result = json.getInt(TITLEKEY);
        } catch (SocketTimeoutException e) {
            result = -1;
            e.printStackTrace();
            Logger.error("ApiAccessor", "replyMessage : " + e.getLocalizedMessage());
        } catch (ApiException e) {
            e.printStackTrace();
            result = -3;
            Logger.error("ApiAccessor", "replyMessage : " + e.getLocalizedMessage());
        } catch (JSONException e) {
            e.printStackTrace();
            result = -2;
            Logger.error("ApiAccessor", "replyMessage : " + e.getLocalizedMessage());
        }
        return result;
    }

    /**
     * Works like replyMessage but posts to create_reply_guest.php and attaches the caller's
     * platform token. Unlike the share and create guest variants, it reads the token without a
     * null check, so a token is required here.
     */
    public static int replyMessageGuest(Context context, UserAccount user, NewsItem news,
            String comment, String type, PlatformToken token) {
        int result = 0;
        HashMap params = new HashMap();
        params.put(EMAILKEY, user.email);
        params.put(PASSWORDKEY, user.password);
        params.put(OWNERIDKEY, news.userId);
        params.put(SITEIDKEY, String.valueOf(news.serviceId));
        if (type.compareTo("0") == 0) {
            params.put(WEIBOIDKEY, news.referId);
            params.put(COMMENTIDKEY, news.contentId);
        } else {
            params.put(WEIBOIDKEY, news.contentId);
        }
        params.put(COMMENTKEY, comment);
        params.put(TYPEKEY, type);
        params.put("TOKEN", token.accessToken);
        // The order of these puts matters because HashMap.put replaces an existing key.
        // accessSecret is written first, then service 2 overwrites it. A token with serviceId 2,
        // accessSecret "s" and userIdAtPlatform "u" ends up sending TOKEN_SECRET=u.
        if (token.accessSecret != null) {
            params.put("TOKEN_SECRET", token.accessSecret);
        }
        if (token.serviceId == 2) {// service 2 sends its platform user id as TOKEN_SECRET
            params.put("TOKEN_SECRET", token.userIdAtPlatform);
        }
        // Logs under the replyMessage label, so log lines from both reply calls look alike.
        Logger.info("ApiAccessor", "replyMessage params : email = " + user.email
                + ",owner_id = " + news.userId + ",sid = " + news.serviceId
                + ",weibo_id = " + news.referId + ",comment_id = " + news.contentId + ",comment = "
                + comment + ",type = " + type);

        try {

            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(api_url);
            urlBuilder.append("create_reply_guest.php");

            String jsonStr = ApiHttpClient.request(context, urlBuilder.toString(), params);
            Logger.verbose("ApiAccessor", "replyMessage:jsonStr=" + jsonStr);
            JSONObject json = new JSONObject(jsonStr);
            // The status is read only after the reply parses as a JSON object. A body that is not
            // an object fails in the constructor and also maps to -2.
            result = json.getInt(TITLEKEY);
        } catch (SocketTimeoutException e) {
            result = -1;
            e.printStackTrace();
            Logger.error("ApiAccessor", "replyMessage : " + e.getLocalizedMessage());
        } catch (ApiException e) {
            e.printStackTrace();
            result = -3;
            Logger.error("ApiAccessor", "replyMessage : " + e.getLocalizedMessage());
        } catch (JSONException e) {
            e.printStackTrace();
            result = -2;
            Logger.error("ApiAccessor", "replyMessage : " + e.getLocalizedMessage());
        }
        return result;
    }

    /**
     * Shares an article to create_share.php with the user's comment, taking the link, the source
     * name, the first image and the title from the news item. Returns the server status, -4 for an
     * empty body, or -1, -2 or -3 on failure.
     */
    public static int shareMessage(Context context, UserAccount user, String comment, int siteId,
            NewsItem item) {

        int result = 0;
        HashMap params = new HashMap();

        params.put(EMAILKEY, user.email);
        params.put(PASSWORDKEY, user.password);
        params.put(COMMENTKEY, comment);
        params.put(SITEIDKEY, "" + siteId);

        params.put("ARTICLE_URL", item.referId);// 文章原始地址
        params.put("ARTICLE_FROM", item.userName);// 文章来源
        // Only the first image is shared. When there are no images an empty string is sent, so
        // IMAGE_URL is always present in the request.
        String imageUrl = (item.imageUrls != null && item.imageUrls.length > 0) ? item.imageUrls[0] : "";
        params.put("IMAGE_URL", imageUrl);// 文章配图
        params.put("ARTICLE_TITLE", item.mainContent);// 文章标题

        try {
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(api_url);

            urlBuilder.append("create_share.php");

            String jsonStr = ApiHttpClient.request(context, urlBuilder.toString(), params);
            Logger.verbose("ApiAccessor", "shareMessage : jsonStr = " + jsonStr);
            // TextUtils.isEmpty is true for both null and "", so an empty reply returns -4 instead
            // of reaching the JSONObject constructor.
            if (!TextUtils.isEmpty(jsonStr)) {
                JSONObject json = new JSONObject(jsonStr);
                // Returns straight from inside the try, so result is assigned only on the
                // exception paths below.
                return json.getInt(TITLEKEY);
            } else {
                return -4;
            }

        } catch (SocketTimeoutException e) {
            result = -1;
            e.printStackTrace();
        } catch (ApiException e) {
            e.printStackTrace();
            result = -3;
        } catch (JSONException e) {
            e.printStackTrace();
            result = -2;
        }
        return result;
    }

    /**
     * Guest version of shareMessage with the same parameters and result codes. The platform token
     * is optional: when it is null, no TOKEN or TOKEN_SECRET is sent.
     */
    public static int shareMessageGuest(Context context, UserAccount user, String comment,
            int siteId, NewsItem item, PlatformToken token) {
        int result = 0;
        HashMap params = new HashMap();

        params.put(EMAILKEY, user.email);
        params.put(PASSWORDKEY, user.password);
        params.put(COMMENTKEY, comment);
        params.put(SITEIDKEY, "" + siteId);

        params.put("ARTICLE_URL", item.referId);// 文章原始地址
        params.put("ARTICLE_FROM", item.userName);// 文章来源
        String imageUrl = (item.imageUrls != null && item.imageUrls.length > 0) ? item.imageUrls[0] : "";
        params.put("IMAGE_URL", imageUrl);// 文章配图
        params.put("ARTICLE_TITLE", item.mainContent);// 文章标题

        if (token != null) {
            params.put("TOKEN", token.accessToken);
            if (token.accessSecret != null) {
                params.put("TOKEN_SECRET", token.accessSecret);
            }
            // Like replyMessageGuest, this overwrites any accessSecret already put under
            // TOKEN_SECRET.
            if (token.serviceId == 2) {// service 2 sends its platform user id as TOKEN_SECRET
                params.put("TOKEN_SECRET", token.userIdAtPlatform);
            }
        }
        try {
            // The full address is written out here instead of being built from api_url.
            String jsonStr = ApiHttpClient.request(context, "https://api.pushnews.example/create_share_guest.php",
                    params);
            Logger.verbose("ApiAccessor", "shareMessageVisitor : jsonStr = " + jsonStr);
            if (!TextUtils.isEmpty(jsonStr)) {
                JSONObject json = new JSONObject(jsonStr);
                return json.getInt(TITLEKEY);
            } else {
                return -4;
            }
        } catch (SocketTimeoutException e) {
            result = -1;
            e.printStackTrace();
        } catch (ApiException e) {
            e.printStackTrace();
            result = -3;
        } catch (JSONException e) {
            e.printStackTrace();
            result = -2;
        }
        return result;
    }

    /**
     * Posts new text for site siteId to create_weibo_guest.php, with an optional platform token
     * handled as in shareMessageGuest. Returns the server status, -4 for an empty body, or the
     * usual negative codes.
     */
    public static int createWeiboGuest(Context context, UserAccount user, String comment, int siteId,
            PlatformToken token) {

        int result = 0;
        HashMap params = new HashMap();

        params.put(EMAILKEY, user.email);
        params.put(PASSWORDKEY, user.password);
        params.put(COMMENTKEY, comment);
        params.put(SITEIDKEY, siteId + "");

        if (token != null) {
            params.put("TOKEN", token.accessToken);
            if (token.accessSecret != null) {
                params.put("TOKEN_SECRET", token.accessSecret);
            }
            if (token.serviceId == 2) {// service 2 sends its platform user id as TOKEN_SECRET
                params.put("TOKEN_SECRET", token.userIdAtPlatform);
            }
        }
        try {
            String jsonStr = ApiHttpClient.request(context, api_url + "create_weibo_guest.php", params);
            Logger.debug("ApiAccessor", "createMessageVisitor:jsonStr = " + jsonStr);
            // The same empty-body check as the share calls, so callers can tell "no reply" (-4)
            // from "unparseable reply" (-2).
            if (!TextUtils.isEmpty(jsonStr)) {
                JSONObject json = new JSONObject(jsonStr);
                return json.getInt(TITLEKEY);
            } else {
                return -4;
            }
        } catch (SocketTimeoutException e) {
            result = -1;
            e.printStackTrace();
        } catch (ApiException e) {
            e.printStackTrace();
            result = -3;
        } catch (JSONException e) {
            e.printStackTrace();
            result = -2;
        }
        return result;
    }

    /**
     * Posts the comment text for site siteId to create_weibo.php and maps the reply the same way
     * as createWeiboGuest. Only email, password, comment and site id go into the request map.
     */
    public static int createWeibo(Context context, UserAccount user, String comment, int siteId,
            String picturePath) {
        int result = 0;
        HashMap params = new HashMap();

        params.put(EMAILKEY, user.email);
        params.put(PASSWORDKEY, user.password);
        params.put(COMMENTKEY, comment);
        params.put(SITEIDKEY, siteId + "");
        try {

            String jsonStr = ApiHttpClient.request(context, api_url + "create_weibo.php", params);
            Logger.debug("ApiAccessor", "createMessage:jsonStr-" + jsonStr);
            if (!TextUtils.isEmpty(jsonStr)) {
                JSONObject json = new JSONObject(jsonStr);
                return json.getInt(TITLEKEY);
            } else {
                return -4;
            }

        } catch (SocketTimeoutException e) {
            result = -1;
            e.printStackTrace();
        } catch (ApiException e) {
            e.printStackTrace();
            result = -3;
        } catch (JSONException e) {
            e.printStackTrace();
            result = -2;
        }
        return result;
    }

    /**
     * Signs in and returns a SyncRecord. status always holds the server status or a negative
     * failure code. The other fields are filled only when the reply carries a user id: uid,
     * authorities (site ids), the quiet-time window, the latest version number and the platform
     * tokens.
     */
    public static SyncRecord login(Context context, UserAccount user) {
        SyncRecord record = new SyncRecord();
        HashMap params = new HashMap();

        params.put(EMAILKEY, user.email);
        params.put(PASSWORDKEY, user.password);

        try {

            StringBuilder urlBuilder = new StringBuilder(api_url);
            urlBuilder.append("login.php");

            String jsonStr = ApiHttpClient.request(context, urlBuilder.toString(), params);
            Logger.verbose("ApiAccessor", "login: jsonStr = " + jsonStr);

            JSONObject json = new JSONObject(jsonStr);
            record.status = json.getInt(TITLEKEY);
            // isNull is true for both a missing key and a JSON null. Without a userid everything
            // below is skipped and the record keeps its defaults beside the status.
            if (!json.isNull("userid")) {
                record.uid = json.getLong("userid");
                if (!json.isNull("list")) {
                    JSONArray authJSONArr = json.getJSONArray("list");
                    int auth_count = authJSONArr.length();
                    // An empty list leaves authorities at its default rather than a zero-length
                    // array. Each s_id arrives as a string and goes through Integer.parseInt,
                    // which throws an unchecked NumberFormatException that none of the catches
                    // below handle.
                    if (auth_count > 0) {
                        record.authorities = new int[auth_count];
                        for (int i = 0; i < auth_count; i++) {
                            JSONObject authjson = authJSONArr.getJSONObject(i);
                            record.authorities[i] = Integer.parseInt(authjson.getString("s_id"));
                            Logger.verbose("ApiAccessor", "auth[" + i + "] = " + record.authorities[i]);
                        }
                    }
                }
                // The quiet-time window is copied as two strings without parsing, in whatever
                // format the server uses.
                if (!json.isNull("silencetime")) {
                    JSONObject jsonSilence = json.getJSONObject("silencetime");
                    record.startTime = jsonSilence.getString("start_time");
                    record.endTime = jsonSilence.getString("end_time");
                }
                // Once userid is present, version is required. If it is missing, getInt throws,
                // status becomes -2, and the uid and authorities already set stay in the record.
                record.latestVersion = json.getInt("version");

                if (!json.isNull("tokenlist")) {
                    JSONArray tokenJSONArr = json.getJSONArray("tokenlist");
                    // The array is sized to the list, and every entry must carry token,
                    // token_secret, s_id and u_id, otherwise getString or getInt throws and the
                    // whole login maps to -2 with tokens unset.
                    PlatformToken tokens[] = new PlatformToken[tokenJSONArr.length()];
                    for (int i = 0; i < tokenJSONArr.length(); i++) {
                        JSONObject tokenObj = tokenJSONArr.getJSONObject(i);
                        tokens[i] = new PlatformToken();
                        tokens[i].accessToken = tokenObj.getString("token");
                        tokens[i].accessSecret = tokenObj.getString("token_secret");
                        tokens[i].serviceId = tokenObj.getInt("s_id");
                        tokens[i].userIdAtPlatform = tokenObj.getString("u_id");
                        // a non-empty openid replaces u_id
                        if (!tokenObj.isNull("openid")) {
                            // The isNull check above guards missing or null openid, and this check
                            // skips an empty string, so u_id is replaced only by a non-empty
                            // openid.
                            if (!TextUtils.isEmpty(tokenObj.getString("openid"))) {
                                tokens[i].userIdAtPlatform = tokenObj.getString("openid");
                            }
                        }

                    }
                    // record.tokens is assigned only after every entry has parsed, so a failure
                    // part-way leaves it unset rather than half-filled.
                    record.tokens = tokens;
                }
            }

        } catch (SocketTimeoutException e) {
            record.status = -1;
            e.printStackTrace();
        } catch (ApiException e) {
            e.printStackTrace();
            record.status = -3;
        } catch (JSONException e) {
            e.printStackTrace();
            record.status = -2;
        }
        return record;
    }

    /**
     * Fetches one page of news for site sId, sending maxId and minId as the page bounds. Returns a
     * ListState with the status, whether more pages exist and, when the status is 1, the parsed
     * items. On failure status is -1, -2 or -3.
     */
    public static ListState getNews(Context context, UserAccount user, int sId, long maxId,
            long minId) {
        HashMap params = new HashMap();

        params.put(SITEIDKEY, "" + sId);

        params.put(EMAILKEY, user.email);
        params.put(PASSWORDKEY, user.password);
        params.put(MAXIDKEY, "" + maxId);
        params.put(MINIDKEY, "" + minId);

        ListState state = new ListState();
        try {

            StringBuilder urlBuilder = new StringBuilder(api_url);
            urlBuilder.append("get_msg.php");

            String jsonStr = ApiHttpClient.request(context, urlBuilder.toString(), params);
            Logger.verbose("ApiAccessor", "getNews:json=" + jsonStr);

            JSONObject json = new JSONObject(jsonStr);
            int status = json.getInt(TITLEKEY);
            // A have_next above zero means more pages. For example 3 gives true and 0 gives false,
            // and a missing or null have_next also gives false.
            if (!json.isNull("have_next")) {
                int hasMoreValue = json.getInt("have_next");
                state.hasMore = hasMoreValue > 0 ? true : false;

            } else {
                state.hasMore = false;
            }
            Logger.verbose("ApiAccessor", "getNews: have_next = " + state.hasMore);
            // The status is stored for every reply, but items are parsed only for status 1, so for
            // any other status items stays at its default.
            state.status = status;

            if (status == 1) {
                if (!json.isNull("content")) {
                    JSONArray jsonList = json.getJSONArray("content");
                    int count = jsonList.length();
                    LinkedList list = new LinkedList();
                    for (int i = 0; i < count; i++) {
                        NewsItem news = new NewsItem();
                        JSONObject listjson = jsonList.getJSONObject(i);
                        // Every field passes through TextUtil.decodeText before use. The numeric
                        // fields then go through Long.valueOf, Integer.valueOf or parseInt, whose
                        // NumberFormatException is not among the caught exceptions.
                        news.newsId = Long.valueOf(TextUtil.decodeText(listjson
                                .getString("tui_content_id")));
                        news.serviceId = Integer.valueOf(TextUtil.decodeText(listjson
                                .getString("service_id")));
                        news.contentId = TextUtil.decodeText(listjson.getString("content_id"));
                        news.actionType = Integer.valueOf(TextUtil.decodeText(listjson
                                .getString("action_type")));
                        news.mainContent = TextUtil.decodeText(listjson.getString("main_content"));
                        news.followContent = TextUtil.decodeText(listjson
                                .getString("follow_content"));
                        // follow_content_clear is optional and becomes "" when absent. The other
                        // fields read with getString are required, and a missing one fails the
                        // whole page with -2.
                        news.followContentNoTag = listjson.isNull("follow_content_clear") ? ""
                                : TextUtil.decodeText(listjson
                                        .getString("follow_content_clear"));
                        // Reset first so an item with no usable image data ends up with null
                        // rather than an empty array.
                        news.imageUrls = null;
                        // image_url holds a JSON array as text, and only its first element, itself
                        // an array of URLs, is used. For example ["a","b"] wrapped in an outer
                        // array gives imageUrls {"a","b"}; an empty outer or inner array leaves
                        // null.
                        String json_array = TextUtil.decodeText(listjson.getString("image_url"));
                        if (!TextUtils.isEmpty(json_array)) {
                            Logger.verbose("ApiAccessor", i + " image array json = " + json_array);
                            // The nested try means malformed image data drops only that item's
                            // images; the item and the rest of the page still load.
                            try {
                                JSONArray imageUrls_json = new JSONArray(json_array);
                                if (imageUrls_json.length() > 0) {
                                    JSONArray imageUrls_json_array = imageUrls_json
                                            .getJSONArray(0);
                                    int array_count = imageUrls_json_array.length();
                                    if (array_count > 0) {
                                        news.imageUrls = new String[array_count];
                                        for (int j = 0; j < array_count; j++) {
                                            news.imageUrls[j] = imageUrls_json_array.getString(j);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                Logger.warn("ApiAccessor", "parse image url error。。。。");
                                e.printStackTrace();
                                news.imageUrls = null;
                            }
                        }
                        news.avatarUrl = TextUtil.decodeText(listjson
                                .getString("profile_image_url"));
                        news.userName = TextUtil.decodeText(listjson.getString("user_name"));
                        news.timestamp = Long.parseLong(TextUtil.decodeText(listjson
                                .getString("created_at")));
                        news.referId = TextUtil.decodeText(listjson.getString("refer_id"));
                        news.userId = TextUtil.decodeText(listjson.getString("user_id"));
                        news.favFlag = Integer.parseInt(TextUtil.decodeText(listjson
                                .getString("havefav")));
                        news.readFlag = Integer.parseInt(TextUtil.decodeText(listjson
                                .getString("haveread")));
                        // Items are kept in reply order, so the list order is whatever order the
                        // server sends.
                        list.add(news);
                    }
                    state.items = list;
                }

            }
            Logger.verbose(
                    "ApiAccessor",
                    "getNews: load "
                            + (state.items == null ? 0 : state.items.size() + " news"));
            // Logs each parsed item at verbose level; this has no effect on the returned state.
            if (state.items != null) {
                for (int i = 0; i < state.items.size(); i++) {
                    Logger.verbose("ApiAccessor", "news[" + i + "]=" + state.items.get(i));
                }
            }

        } catch (SocketTimeoutException e) {
            state.status = -1;
            e.printStackTrace();
        } catch (ApiException e) {
            e.printStackTrace();
            state.status = -3;
        } catch (JSONException e) {
            e.printStackTrace();
            state.status = -2;
        }
        return state;
    }

    /**
     * Uses set_fav.php for favourites. Action 0 or 1 sends the news id under WEIBO. Action 2 sends
     * the MAXID/MINID page bounds instead. Any other value sends only ACTION. Returns a ListState
     * with the status, the more-pages flag and any listed items.
     */
    public static ListState favorite(Context context, UserAccount user, int action, long maxId,
            long minId, long newsId) {
        int result = 0;
        HashMap params = new HashMap();

        params.put(EMAILKEY, user.email);
        params.put(PASSWORDKEY, user.password);
        params.put("ACTION", "" + action);
        // maxId and minId are ignored for actions 0 and 1, and newsId is ignored for action 2.
        if (action == 1 || action == 0) {
            params.put("WEIBO", "" + newsId);
        }
        if (action == 2) {
            params.put(MAXIDKEY, "" + maxId);
            params.put(MINIDKEY, "" + minId);
        }
        ListState state = new ListState();
        try {

            String jsonStr = ApiHttpClient.request(context, api_url + "set_fav.php", params);
            Logger.verbose("ApiAccessor", "favorite: jsonStr=" + jsonStr);
            JSONObject json = new JSONObject(jsonStr);
            result = json.getInt(TITLEKEY);
            state.status = result;
            if (!json.isNull("have_next")) {
                int hasMoreValue = json.getInt("have_next");
                state.hasMore = hasMoreValue > 0 ? true : false;

            } else {
                state.hasMore = false;
            }
            // Unlike getNews, content is parsed whenever it is present, whatever the status, so a
            // page can come back with items alongside a status other than 1.
            if (!json.isNull("content")) {
                state.items = new LinkedList<NewsItem>();
                JSONArray jsonList = json.getJSONArray("content");
                int count = jsonList.length();
                for (int i = 0; i < count; i++) {
                    JSONObject newsjson = jsonList.getJSONObject(i);
                    NewsItem news = new NewsItem();
                    news.newsId = Long.parseLong(TextUtil.decodeText(newsjson
                            .getString("tui_content_id")));
                    news.actionType = Integer.parseInt(TextUtil.decodeText(newsjson
                            .getString("action_type")));
                    news.contentId = TextUtil.decodeText(newsjson.getString("content_id"));
                    news.followContent = TextUtil.decodeText(newsjson
                            .getString("follow_content"));
                    news.followContentNoTag = newsjson.isNull("follow_content_clear") ? ""
                            : TextUtil.decodeText(newsjson
                                    .getString("follow_content_clear"));
                    news.mainContent = TextUtil.decodeText(newsjson.getString("main_content"));

                    news.avatarUrl = TextUtil
                            .decodeText(newsjson.getString("profile_image_url"));

                    news.imageUrls = null;
                    String json_array = TextUtil.decodeText(newsjson.getString("image_url"));
                    if (!TextUtils.isEmpty(json_array)) {
                        Logger.verbose("ApiAccessor", i + " image array json = " + json_array);
                        try {
                            JSONArray imageUrls_json = new JSONArray(json_array);
                            if (imageUrls_json.length() > 0) {
                                // Image data is read the same way as in getNews: the first inner
                                // array of the decoded image_url text, with null kept when it is
                                // empty or malformed.
                                JSONArray imageUrls_json_array = imageUrls_json.getJSONArray(0);
                                int array_count = imageUrls_json_array.length();
                                if (array_count > 0) {
                                    news.imageUrls = new String[array_count];
                                    for (int j = 0; j < array_count; j++) {
                                        news.imageUrls[j] = imageUrls_json_array.getString(j);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            news.imageUrls = null;
                        }
                    }

                    news.referId = TextUtil.decodeText(newsjson.getString("refer_id"));
                    news.serviceId = Integer.parseInt(TextUtil.decodeText(newsjson
                            .getString("service_id")));

                    news.timestamp = Long.parseLong(TextUtil.decodeText(newsjson
                            .getString("created_at")));
                    news.userId = TextUtil.decodeText(newsjson.getString("user_id"));
                    news.userName = TextUtil.decodeText(newsjson.getString("user_name"));
                    // Items from the favourite list are marked as favourited and read here instead
                    // of being taken from the reply.
                    news.favFlag = 1;
                    news.readFlag = 1;
                    Logger.verbose("ApiAccessor", "fav: news[" + i + "]" + news);
                    state.items.add(news);
                }
            }

        } catch (SocketTimeoutException e) {
            state.status = -1;
            e.printStackTrace();
        } catch (ApiException e) {
            e.printStackTrace();
            state.status = -3;
        } catch (JSONException e) {
            e.printStackTrace();
            state.status = -2;
        }
        return state;
    }

    /**
     * Sends the quiet-time window to set_silencetime.php, reusing a Notice: its title carries the
     * start time, its url carries the end time, and its type receives the result. The same object
     * is returned, mutated, with type set to the server status or to -1, -2 or -3.
     */
    public static Notice submitPushTime(Context context, UserAccount user, Notice time) {
        int result = 0;
        HashMap params = new HashMap();

        params.put(EMAILKEY, user.email);
        params.put(PASSWORDKEY, user.password);
        params.put("START_TIME", time.title);
        params.put("END_TIME", time.url);
        try {

            String jsonStr = ApiHttpClient
                    .request(context, api_url + "set_silencetime.php", params);
            Logger.verbose("ApiAccessor", "submitPushTime:json=" + jsonStr);

            JSONObject json = new JSONObject(jsonStr);
            result = json.getInt(TITLEKEY);
            time.type = result;
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            time.type = -1;
        } catch (ApiException e) {
            e.printStackTrace();
            time.type = -3;
        } catch (JSONException e) {
            e.printStackTrace();
            time.type = -2;
        }
        return time;
    }

    /**
     * Checks for a newer app build at update_apk.php, with no parameters. kind gets the status.
     * When the status is 1, the version fields are packed into Message: status holds versionCode,
     * text holds versionName, sender holds versionURL and sentTime holds versionInfo.
     */
    public static Message getNewVersion(Context context) {
        Message message = new Message();
        try {

            String jsonStr = ApiHttpClient.request(context, api_url + "update_apk.php", null);

            Logger.verbose("ApiAccessor", "getNewVersion:json=" + jsonStr);
            JSONObject json = new JSONObject(jsonStr);
            message.kind = json.getInt(TITLEKEY);
            // The version object is required when kind is 1. If it is missing, kind is overwritten
            // with -2.
            if (message.kind == 1) {
                JSONObject updatejson = json.getJSONObject("version");
                // versionCode arrives as text and is decoded, then parsed. Non-numeric text throws
                // NumberFormatException, which is not caught here.
                message.status = Integer.parseInt(TextUtil.decodeText(updatejson
                        .getString("versionCode")));
                message.text = TextUtil.decodeText(updatejson.getString("versionName"));
                message.sender = TextUtil.decodeText(updatejson.getString("versionURL"));
                message.sentTime = TextUtil.decodeText(updatejson.getString("versionInfo"));

            }
        } catch (SocketTimeoutException e) {
            message.kind = -1;
            e.printStackTrace();
        } catch (ApiException e) {
            e.printStackTrace();
            message.kind = -3;
        } catch (JSONException e) {
            e.printStackTrace();
            message.kind = -2;
        }

        return message;
    }

    /**
     * Lists the friends of site sid that can receive pushes, as UserInfo entries. There is no
     * failure code: a failed call returns whatever was added before the exception, which is an
     * empty list if the failure came before the loop, and any status other than 1 also gives an
     * empty list.
     */
    public static ArrayList getNotifyUsers(Context context, UserAccount user, int sid) {
        ArrayList list = new ArrayList<Object>();
        HashMap params = new HashMap();

        params.put(EMAILKEY, user.email);
        params.put(PASSWORDKEY, user.password);
        params.put(SITEIDKEY, "" + sid);
        try {

            String jsonStr = ApiHttpClient.request(context, api_url + "chosen_friends.php", params);
            Logger.verbose("ApiAccessor", "Nofitify user json = " + jsonStr);
            JSONObject json = new JSONObject(jsonStr);
            int status = json.getInt(TITLEKEY);
            if (status == 1) {
                JSONArray jsonList = json.getJSONArray("list");
                for (int i = 0; i < jsonList.length(); i++) {
                    JSONObject list_json = jsonList.getJSONObject(i);
                    UserInfo userInfo = new UserInfo();
                    userInfo.userId = list_json.getString("friend_account");
                    userInfo.userName = TextUtil.decodeText(list_json.getString("friend_name"));
                    userInfo.avatarUrl = list_json.getString("friends_avatar");
                    // selected changes only when push is present, and only push equal to 1
                    // selects. Otherwise UserInfo keeps its default.
                    if (!list_json.isNull("push"))
                        userInfo.selected = (list_json.getInt("push") == 1 ? true : false);
                    Logger.info("ApiAccessor", "friend[" + i + "] = " + userInfo);
                    list.add(userInfo);
                }
            }

        } catch (SocketTimeoutException e) {
            e.printStackTrace();
        } catch (ApiException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Saves one push preference for a site. actionType goes out as S_ACTION_TYPE and pushCanceled
     * as PUSH_CANCEL, "1" when true and "0" when false. Nothing is returned, and failures are only
     * printed, so callers cannot tell whether the setting was saved.
     */
    public static void submitWeiboPushSettings(Activity running, UserAccount user, int siteId,
            int actionType, boolean pushCanceled) {
        try {
            HashMap params = new HashMap();

            params.put(EMAILKEY, user.email);
            params.put(PASSWORDKEY, user.password);
            params.put(SITEIDKEY, "" + siteId);
            params.put("S_ACTION_TYPE", "" + actionType);
            params.put("PUSH_CANCEL", pushCanceled ? "1" : "0");
            String jsonStr = ApiHttpClient.request(running, api_url + "set_siteset.php", params);

            Logger.info("ApiAccessor", "submitWeiboPushSettingInfo:json=" + jsonStr);
            JSONObject json = new JSONObject(jsonStr);
            // The status is read but discarded. Its only effect is that a non-numeric title raises
            // a JSONException, which is printed.
            if (!json.isNull(TITLEKEY)) {
                json.getInt(TITLEKEY);
            }
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
        } catch (ApiException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 同步认证信息
     * 
     * @param running
     * @param user
     * @param authInfo
     */
    public static void submitAuthInfo(Activity running, UserAccount user, PlatformToken authInfo) {
        // Saves or removes one platform binding with set_token.php. A non-null accessToken saves
        // it with its secret and, when known, the platform user id. A null accessToken sends
        // DELETE=1 for the authInfo.serviceId site. As with the other void setters, the outcome is
        // not reported.
        try {
            Logger.info("ApiAccessor", "submitAuthInfo:authInfo = " + authInfo);
            HashMap params = new HashMap();

            params.put(EMAILKEY, user.email);
            params.put(PASSWORDKEY, user.password);
            params.put(SITEIDKEY, authInfo.serviceId + "");
            if (authInfo.accessToken != null) {
                params.put("TOKEN", authInfo.accessToken);
                // An empty or null accessSecret falls back to expireTime, so TOKEN_SECRET carries
                // the expiry instead. For example, an accessSecret of "" and an expireTime of "e"
                // sends TOKEN_SECRET=e.
                String tokenSecret = TextUtils.isEmpty(authInfo.accessSecret) ? authInfo.expireTime
                        : authInfo.accessSecret;
                params.put("TOKEN_SECRET", tokenSecret);
                if (authInfo.userIdAtPlatform != null) {
                    params.put("U_ID", authInfo.userIdAtPlatform);
                }
            } else {
                params.put("DELETE", "1");// delete token on server
            }

            String jsonStr = ApiHttpClient.request(running, api_url + "set_token.php", params);
            Logger.info("ApiAccessor", "submitAuthInfo#json = " + jsonStr);
            JSONObject json = new JSONObject(jsonStr);
            if (!json.isNull(TITLEKEY)) {
                json.getInt(TITLEKEY);
            }
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
        } catch (ApiException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置推送消息用户
     * 
     * @param context
     * @param user
     * @param siteId
     * @param currentChange
     * @param checked
     */
    public static void setPushNotifyUser(Context context, UserAccount user, int siteId,
            UserInfo currentChange, boolean checked) {
        // Turns pushes from one friend on or off for a site with set_friends.php. The friend name
        // is encoded with TextUtil.encodeText, the counterpart of the decodeText that
        // getNotifyUsers applies to friend_name. checked true sends PUSH_CANCEL=1.
        try {
            HashMap params = new HashMap();

            params.put(EMAILKEY, user.email);
            params.put(PASSWORDKEY, user.password);
            params.put(SITEIDKEY, "" + siteId);
            params.put("FRIEND_NAME", TextUtil.encodeText(currentChange.userName));
            params.put("FRIEND_ACCOUNT", currentChange.userId);
            params.put("FRIEND_AVATAR", currentChange.avatarUrl);
            params.put("PUSH_CANCEL", checked ? "1" : "0");

            String jsonStr = ApiHttpClient.request(context, api_url + "set_friends.php", params);
            Logger.info("ApiAccessor", "setPushNotifyUser json = " + jsonStr);

            JSONObject json = new JSONObject(jsonStr);

            // The status is read only to check that the reply parses. A missing or non-numeric
            // title is printed as a JSONException and nothing more.
            json.getInt(TITLEKEY);

        } catch (SocketTimeoutException e) {
            e.printStackTrace();
        } catch (ApiException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取所有认证信息
     * 
     * @param running
     * @param user
     */
    public static PlatformToken[] getAuthInfo(Activity running, UserAccount user) {
        // Fetches every stored platform token from get_tokenlist.php. Returns null when title is
        // missing, when the status is not 1, when the list is missing or empty, or on any caught
        // failure. Unlike login, u_id is used as it is, with no openid substitution.
        try {

            HashMap params = new HashMap();
            params.put(EMAILKEY, user.email);
            params.put(PASSWORDKEY, user.password);

            String jsonStr = ApiHttpClient.request(running, api_url + "get_tokenlist.php", params);
            Logger.info("ApiAccessor", "getAuthInfo:json=" + jsonStr);

            JSONObject json = new JSONObject(jsonStr);
            if (!json.isNull(TITLEKEY)) {
                int res = json.getInt(TITLEKEY);
                if (res == 1 && !json.isNull("list")) {
                    JSONArray accountJsonArr = json.getJSONArray("list");
                    if (accountJsonArr.length() > 0) {
                        // Every entry needs token, token_secret, s_id and u_id. One bad entry
                        // makes the whole call return null rather than a partial array.
                        PlatformToken[] accounts = new PlatformToken[accountJsonArr.length()];
                        for (int i = 0; i < accountJsonArr.length(); i++) {
                            JSONObject account = accountJsonArr.getJSONObject(i);
                            PlatformToken accountInfo = new PlatformToken();
                            accountInfo.accessToken = account.getString("token");
                            accountInfo.accessSecret = account.getString("token_secret");
                            accountInfo.serviceId = account.getInt("s_id");
                            accountInfo.userIdAtPlatform = account.getString("u_id");
                            accounts[i] = accountInfo;
                        }
                        return accounts;
                    }
                }

            }

        } catch (SocketTimeoutException e) {
            e.printStackTrace();
        } catch (ApiException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Signs out with logout.php and returns the server status, or -1, -2 or -3 for a timeout, an
     * unreadable reply or an ApiException.
     */
    public static int logout(Context context, UserAccount user) {
        int result = 0;
        HashMap params = new HashMap();

        params.put(EMAILKEY, user.email);
        params.put(PASSWORDKEY, user.password);
        try {
            String jsonStr = ApiHttpClient.request(context, api_url + "logout.php", params);
            Logger.debug("jsonStr", jsonStr);

            JSONObject json = new JSONObject(jsonStr);
            result = json.getInt(TITLEKEY);
        } catch (SocketTimeoutException e) {

            e.printStackTrace();
            result = -1;
        } catch (ApiException e) {

            e.printStackTrace();
            result = -3;
        } catch (JSONException e) {

            e.printStackTrace();
            result = -2;
        }
        return result;
    }

    /**
     * 获取单个站点的推送设置
     * 
     * @param context
     * @param user
     * @param siteId
     */
    public static PushSettings getWeiboPushSettings(Context context, UserAccount user, int siteId) {
        // Reads one site's push switches from get_siteset.php. A PushSettings object is always
        // returned. On failure, or when the status is not 1, it keeps its defaults, so callers
        // cannot tell "all off" from "not loaded".
        PushSettings details = new PushSettings();
        try {

            HashMap params = new HashMap();
            params.put(EMAILKEY, user.email);
            params.put(PASSWORDKEY, user.password);
            params.put(SITEIDKEY, "" + siteId);

            String jsonStr = ApiHttpClient.request(context, api_url + "get_siteset.php", params);
            Logger.info("ApiAccessor", "getWeiboPushSettingInfo:json=" + jsonStr);
            JSONObject json = new JSONObject(jsonStr);

            // A missing title counts as 0, so such a reply leaves every switch at its default.
            int status = json.isNull(TITLEKEY) ? 0 : json.getInt(TITLEKEY);
            if (status == 1 && !json.isNull("set")) {
                JSONObject setJson = json.getJSONObject("set");
                // mentions, comments, weibos and dm are on only when their value is the text "1",
                // while followers is read as an integer and compared with 1. Absent keys keep the
                // PushSettings defaults.
                if (!setJson.isNull("mentions"))
                    details.mentions = setJson.getString("mentions").equals("1");
                if (!setJson.isNull("comments"))
                    details.comments = setJson.getString("comments").equals("1");
                if (!setJson.isNull("weibos"))
                    details.weibos = setJson.getString("weibos").equals("1");
                if (!setJson.isNull("dm"))
                    details.dm = setJson.getString("dm").equals("1");
                if (!setJson.isNull("followers"))
                    details.followers = setJson.getInt("followers") == 1 ? true : false;

            }

        } catch (SocketTimeoutException e) {
            e.printStackTrace();
        } catch (ApiException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return details;

    }

    /**
     * Asks push.php how many new items are waiting and returns them in a Counter. value is set
     * only when the status is 1, so a failed or unsuccessful call returns the Counter's default
     * value.
     */
    public static Counter getNotification(Context context, UserAccount user) {
        Counter count = new Counter();
        HashMap params = new HashMap();

        params.put(EMAILKEY, user.email);
        params.put(PASSWORDKEY, user.password);
        try {

            String jsonStr = ApiHttpClient.request(context, api_url + "push.php", params);

            Logger.verbose("ApiAccessor", "getNotification:json=" + jsonStr);
            JSONObject json = new JSONObject(jsonStr);
            if (!json.isNull(TITLEKEY)) {
                int status = json.getInt(TITLEKEY);
                if (status == 1) {
                    // count is required when the status is 1. If it is missing, getInt throws, the
                    // JSONException is printed and value stays at its default.
                    count.value = json.getInt("count");
                }
            }

        } catch (SocketTimeoutException e) {
            e.printStackTrace();
        } catch (ApiException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return count;
    }

}
