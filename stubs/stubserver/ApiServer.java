package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tellatra.androidclient.util.Cipher;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the app's own server, which can't be had: {@code https://api.pushnews.example/*.php}
 * (api.ApiAccessor) and {@code https://api.service.example/reg.php} (RegisterTask). It is reached as
 * an HTTP proxy (JVM http.proxyHost=127.0.0.1, http.proxyPort=port), through FriendEndpoints' CONNECT for
 * HTTPS; it dispatches on the path's last segment and reads form POST bodies and GET queries alike.
 * It keeps users, tokens, quiet hours, push settings, chosen friends, favourites, read flags and
 * posts in memory, serves news from a JSON data file, and offers an app version whose download URL
 * (http://127.0.0.1:port/download/app.apk) serves the given apk file.
 * <p>
 * Data file: {@code {"news":[{tui_content_id, service_id, content_id, action_type, main_content,
 * follow_content, follow_content_clear (optional), image_url: ["url",...], profile_image_url,
 * user_name, created_at (seconds), refer_id, user_id}, ...], "catalogue":{"5":[{friend_account,
 * friend_name, friends_avatar}, ...], "7":[...]}, "friends":{...}}}, all plain text.
 * <p>
 * Standalone: {@code java stubserver.ApiServer port dataJson versionCode versionName notes apkFile}.
 */
public class ApiServer {

    /** Items per page of get_msg.php and of the favourites list (set_fav.php ACTION 2). */
    public static final int PAGE_SIZE = 10;
    /** Reply code for "this platform is not authorised" (the client's toasts: share_expires, no_authority, weibo_need_reauthorize). */
    public static final int NEEDS_AUTH = 3;
    public static final String VISITOR_EMAIL = "visitor@mail.example";

    /** A platform token: the fields set_token.php sends and login.php / get_tokenlist.php return. */
    public static class Token {
        public String token, secret, uid;
    }

    /** A recorded post: kind is reply, share or weibo; params are all fields the client sent. */
    public static class Post {
        public String kind, email, text;
        public int sId;
        public Map<String, String> params;
    }

    public static class User {
        public long id;
        public String email, nickname, password, startTime, endTime;
        /** Platform id 1-4 → token; its keys are the authorised services. */
        public final Map<Integer, Token> tokens = new TreeMap<>();
        public final Set<Long> favourites = new HashSet<>();
        public final Set<Long> read = new HashSet<>();
        /** S_ID → friend_account → {friend_account, friend_name, friends_avatar} chosen for push. */
        public final Map<Integer, Map<String, String[]>> chosen = new HashMap<>();
        /** "S_ID:S_ACTION_TYPE" → push cancelled. */
        public final Map<String, Boolean> siteSettings = new HashMap<>();
        /** Newest news id this user has been sent (get_msg.php, push.php). */
        public long lastSent;
        /** Set by logout.php. */
        public boolean loggedOut;
    }

    public final int port;
    public final List<Post> posts = new CopyOnWriteArrayList<>();
    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** The data file's "friends" object, as given (empty when absent). */
    public final JSONObject friends;
    private final List<JSONObject> news = new ArrayList<>();
    private final JSONObject catalogue;
    private final int versionCode;
    private final String versionName, notes;
    private final File apkFile;
    private final HttpServer server;
    private long nextUserId = 1;

    private ApiServer(int port, File dataJson, int versionCode, String versionName, String notes, File apkFile)
            throws IOException, JSONException {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(dataJson.toPath()), StandardCharsets.UTF_8));
        JSONArray items = data.optJSONArray("news");
        for (int i = 0; items != null && i < items.length(); i++) {
            addNews(items.getJSONObject(i));
        }
        catalogue = data.has("catalogue") ? data.getJSONObject("catalogue") : new JSONObject();
        friends = data.has("friends") ? data.getJSONObject("friends") : new JSONObject();
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.notes = notes;
        this.apkFile = apkFile;
        addUser(VISITOR_EMAIL, "游客", Cipher.encrypt("GUEST_PASSWORD"));
        server = FriendEndpoints.create(this, port);
        server.createContext("/", this::handle);
        server.start();
        this.port = server.getAddress().getPort();
    }

    public static ApiServer start(int port, File dataJson, int versionCode, String versionName, String notes,
            File apkFile) {
        try {
            return new ApiServer(port, dataJson, versionCode, versionName, notes, apkFile);
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("ApiServer: " + e, e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        ApiServer s = start(Integer.parseInt(args[0]), new File(args[1]), Integer.parseInt(args[2]), args[3], args[4],
                new File(args[5]));
        System.out.println("ApiServer listening on 127.0.0.1:" + s.port);
    }

    /** Adds a news item (data file format), kept newest first by tui_content_id. */
    public synchronized void addNews(JSONObject item) {
        int i = 0;
        while (i < news.size() && id(news.get(i)) > id(item)) {
            i++;
        }
        news.add(i, item);
    }

    public User user(String email) {
        return users.get(email);
    }

    private User addUser(String email, String nickname, String password) {
        User u = new User();
        u.id = nextUserId++;
        u.email = email;
        u.nickname = nickname;
        u.password = password;
        users.put(email, u);
        return u;
    }

    private static long id(JSONObject item) {
        return item.optLong("tui_content_id");
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/download/app.apk")) {
                if (apkFile == null || !apkFile.isFile()) {
                    send(ex, 404, new byte[0], "text/plain");
                } else {
                    send(ex, 200, Files.readAllBytes(apkFile.toPath()), "application/vnd.android.package-archive");
                }
                return;
            }
            Map<String, String> p = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), p);
            if (OAuthEndpoints.answer(ex, path, p)) return; // Douban's OAuth token endpoints
            JSONObject reply;
            synchronized (this) {
                reply = answer(path.substring(path.lastIndexOf('/') + 1), p);
            }
            if (reply == null) {
                send(ex, 404, new byte[0], "text/plain");
            } else {
                send(ex, 200, reply.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=UTF-8");
            }
        } catch (JSONException | RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0;) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static String b64(Object value) {
        return Base64.getEncoder().encodeToString(String.valueOf(value).getBytes(StandardCharsets.UTF_8));
    }

    /** Lenient decode of the client's TextUtil.encodeText (line breaks; '+' may have become ' '). */
    private static String unb64(String value) {
        if (value == null) {
            return "";
        }
        return new String(Base64.getMimeDecoder().decode(value.replace(' ', '+')), StandardCharsets.UTF_8).trim();
    }

    private static long num(Map<String, String> p, String key, long dflt) {
        try {
            return Long.parseLong(p.get(key).trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private static JSONObject status(int title) throws JSONException {
        return new JSONObject().put("title", title);
    }

    // ---------------------------------------------------------------- endpoints

    /** The reply for one call, or null for an unknown path (404). */
    private JSONObject answer(String name, Map<String, String> p) throws JSONException {
        switch (name) {
            case "reg.php":
                return register(p);
            case "update_apk.php":
                return status(1).put("version", new JSONObject()
                        .put("versionCode", b64(versionCode))
                        .put("versionName", b64(versionName))
                        .put("versionURL", b64("http://127.0.0.1:" + port + "/download/app.apk"))
                        .put("versionInfo", b64(notes)));
            case "login.php": case "get_msg.php": case "set_fav.php": case "push.php": case "logout.php":
            case "create_reply.php": case "create_share.php": case "create_weibo.php":
            case "create_reply_guest.php": case "create_share_guest.php": case "create_weibo_guest.php":
            case "set_silencetime.php": case "set_siteset.php": case "get_siteset.php":
            case "set_friends.php": case "chosen_friends.php": case "set_token.php": case "get_tokenlist.php":
                break;
            default:
                return null;
        }
        User u = users.get(String.valueOf(p.get("EMAIL")));
        if (u == null || !u.password.equals(p.get("PASSWORD"))) {
            return status(2);
        }
        int sId = (int) num(p, "S_ID", 0);
        switch (name) {
            case "login.php":
                return login(u);
            case "get_msg.php":
                return page(u, sId, num(p, "MAXID", -1), num(p, "MINID", -1), false);
            case "set_fav.php":
                return favourite(u, p);
            case "push.php": {
                long newest = news.isEmpty() ? 0 : id(news.get(0));
                int count = 0;
                for (JSONObject item : news) {
                    count += id(item) > u.lastSent ? 1 : 0;
                }
                u.lastSent = Math.max(u.lastSent, newest);
                return status(1).put("count", count);
            }
            case "logout.php":
                u.loggedOut = true;
                return status(1);
            case "create_reply.php": case "create_share.php": case "create_weibo.php":
            case "create_reply_guest.php": case "create_share_guest.php": case "create_weibo_guest.php":
                return post(u, name, sId, p);
            case "set_silencetime.php":
                u.startTime = p.get("START_TIME");
                u.endTime = p.get("END_TIME");
                return status(1);
            case "set_siteset.php":
                u.siteSettings.put(sId + ":" + num(p, "S_ACTION_TYPE", 0), "1".equals(p.get("PUSH_CANCEL")));
                return status(1);
            case "get_siteset.php":
                return status(1).put("set", new JSONObject()
                        .put("comments", siteFlag(u, sId, 1)).put("mentions", siteFlag(u, sId, 2))
                        .put("followers", Integer.parseInt(siteFlag(u, sId, 3))).put("dm", siteFlag(u, sId, 4))
                        .put("weibos", siteFlag(u, sId, 5)));
            case "set_friends.php": {
                Map<String, String[]> chosen = u.chosen.computeIfAbsent(sId, k -> new LinkedHashMap<>());
                String account = p.get("FRIEND_ACCOUNT");
                if ("1".equals(p.get("PUSH_CANCEL"))) {
                    chosen.put(account, new String[] { account, unb64(p.get("FRIEND_NAME")), p.get("FRIEND_AVATAR") });
                } else {
                    chosen.remove(account);
                }
                return status(1);
            }
            case "chosen_friends.php":
                return friendList(u, sId);
            case "set_token.php":
                if ("1".equals(p.get("DELETE"))) {
                    u.tokens.remove(sId);
                } else {
                    Token t = new Token();
                    t.token = p.get("TOKEN");
                    t.secret = p.getOrDefault("TOKEN_SECRET", "");
                    t.uid = p.getOrDefault("U_ID", "");
                    u.tokens.put(sId, t);
                }
                return status(1);
            default: // get_tokenlist.php
                return status(1).put("list", tokens(u));
        }
    }

    private JSONObject register(Map<String, String> p) throws JSONException {
        String email = p.get("EMAIL"), password = p.get("PASSWORD");
        if (email == null || email.isEmpty()) {
            return status(500);
        }
        if (users.containsKey(email)) {
            return status(3);
        }
        if (password == null || password.length() < 6 || password.length() > 20) {
            return status(2);
        }
        User u = addUser(email, unb64(p.get("USERNAME")), Cipher.encrypt(password));
        return status(1).put("userid", u.id);
    }

    private JSONObject login(User u) throws JSONException {
        JSONObject reply = status(1).put("userid", u.id).put("version", versionCode);
        JSONArray services = new JSONArray();
        for (int s : u.tokens.keySet()) {
            services.put(new JSONObject().put("s_id", String.valueOf(s)));
        }
        reply.put("list", services);
        if (u.startTime != null) {
            reply.put("silencetime", new JSONObject().put("start_time", u.startTime).put("end_time", u.endTime));
        }
        return reply.put("tokenlist", tokens(u));
    }

    private static JSONArray tokens(User u) throws JSONException {
        JSONArray list = new JSONArray();
        for (Map.Entry<Integer, Token> e : u.tokens.entrySet()) {
            Token t = e.getValue();
            list.put(new JSONObject().put("token", t.token).put("token_secret", t.secret).put("s_id", e.getKey())
                    .put("u_id", t.uid).put("openid", e.getKey() == 2 ? t.uid : ""));
        }
        return list;
    }

    private static String siteFlag(User u, int sId, int actionType) {
        return Boolean.TRUE.equals(u.siteSettings.get(sId + ":" + actionType)) ? "0" : "1";
    }

    /** A page of news (S_ID 0 = all) or of the user's favourites: newest first, newer than maxId, older than minId. */
    private JSONObject page(User u, int sId, long maxId, long minId, boolean favouritesOnly) throws JSONException {
        JSONArray content = new JSONArray();
        int matching = 0;
        for (JSONObject item : news) {
            long id = id(item);
            if ((sId != 0 && item.optInt("service_id") != sId) || (maxId != -1 && id <= maxId)
                    || (minId != -1 && id >= minId) || (favouritesOnly && !u.favourites.contains(id))) {
                continue;
            }
            if (++matching <= PAGE_SIZE) {
                content.put(wire(u, item));
                u.lastSent = Math.max(u.lastSent, id);
            }
        }
        return status(1).put("have_next", matching > PAGE_SIZE ? 1 : 0).put("content", content);
    }

    /** One news item as get_msg.php sends it: every value Base64 text. */
    private static JSONObject wire(User u, JSONObject item) throws JSONException {
        JSONObject out = new JSONObject();
        for (String key : new String[] { "tui_content_id", "service_id", "content_id", "action_type", "main_content",
                "follow_content", "profile_image_url", "user_name", "created_at", "refer_id", "user_id" }) {
            out.put(key, b64(item.optString(key)));
        }
        if (item.has("follow_content_clear")) {
            out.put("follow_content_clear", b64(item.getString("follow_content_clear")));
        }
        JSONArray images = item.optJSONArray("image_url");
        out.put("image_url", images == null || images.length() == 0 ? "" : b64(new JSONArray().put(images)));
        out.put("havefav", b64(u.favourites.contains(id(item)) ? 1 : 0));
        return out.put("haveread", b64(u.read.contains(id(item)) ? 1 : 0));
    }

    private JSONObject favourite(User u, Map<String, String> p) throws JSONException {
        int action = (int) num(p, "ACTION", -1);
        if (action == 2) {
            return page(u, 0, num(p, "MAXID", -1), num(p, "MINID", -1), true);
        }
        long newsId = num(p, "WEIBO", -1);
        boolean known = false;
        for (JSONObject item : news) {
            known |= id(item) == newsId;
        }
        if (!known || (action != 0 && action != 1)) {
            return status(0);
        }
        if (action == 1) {
            u.favourites.add(newsId);
        } else {
            u.favourites.remove(newsId);
        }
        return status(1);
    }

    /** create_reply/share/weibo(_guest): records the post, or NEEDS_AUTH without a token for the platform. */
    private JSONObject post(User u, String name, int sId, Map<String, String> p) throws JSONException {
        boolean authorised = name.contains("_guest") ? p.get("TOKEN") != null && !p.get("TOKEN").isEmpty()
                : u.tokens.containsKey(sId);
        if (!authorised) {
            return status(NEEDS_AUTH);
        }
        Post post = new Post();
        post.kind = name.substring("create_".length(), name.indexOf('.')).replace("_guest", "");
        post.email = u.email;
        post.sId = sId;
        post.text = p.get("COMMENT");
        post.params = p;
        posts.add(post);
        return status(1);
    }

    /** chosen_friends.php: S_ID 1-4 the user's chosen friends; 5 and 7 the catalogue with the user's push flag. */
    private JSONObject friendList(User u, int sId) throws JSONException {
        Map<String, String[]> chosen = u.chosen.getOrDefault(sId, new LinkedHashMap<>());
        JSONArray list = new JSONArray();
        if (sId == 5 || sId == 7) {
            JSONArray entries = catalogue.optJSONArray(String.valueOf(sId));
            for (int i = 0; entries != null && i < entries.length(); i++) {
                JSONObject f = entries.getJSONObject(i);
                String account = f.optString("friend_account");
                list.put(friend(account, f.optString("friend_name"), f.optString("friends_avatar"))
                        .put("push", chosen.containsKey(account) ? 1 : 0));
            }
        } else {
            for (String[] f : chosen.values()) {
                list.put(friend(f[0], f[1], f[2]).put("push", 1));
            }
        }
        return status(1).put("list", list);
    }

    private static JSONObject friend(String account, String name, String avatar) throws JSONException {
        return new JSONObject().put("friend_account", account).put("friend_name", b64(name))
                .put("friends_avatar", avatar == null ? "" : avatar);
    }
}
