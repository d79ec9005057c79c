package stubserver;

import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Security;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the platforms' friend-list servers, which can't be had, answering as their public API
 * documents describe: Tencent Weibo ({@code https://open.t.qq.com/api/friends/mutual_list} and
 * {@code idollist}: ret, data.hasnext 0 = more, data.info[] name/nick/head), Sina Weibo
 * ({@code https://api.weibo.com/2/account/get_uid.json}, {@code 2/friendships/friends/bilateral.json} paged by
 * page/count with total_number, {@code 2/friendships/friends.json} paged by cursor/count with next_cursor),
 * Renren ({@code http://api.renren.com/restserver.do} method=friends.getFriends paged by page/count: an array of
 * id/name/tinyurl) and Douban ({@code http://api.douban.com/people/{id}/contacts?alt=json} paged by
 * start-index/max-results). The friends come from the data file's "friends" section, the same on each platform:
 * {@code {"mutual":[{"id","name","avatar"}, ...], "all":[...]}}. A token is valid when a user of the ApiServer
 * has sent it for that platform (set_token.php), and Sina's get_uid.json answers the U_ID sent with it; Tencent,
 * Sina and Renren answer other tokens with their error reply.
 * <p>
 * The app reaches the HTTPS hosts through the proxy port (AuthorityUtils' mobile-network path, and the JVM's
 * https.proxyHost/https.proxyPort on other networks), so that port is a
 * small proxy in front of the ApiServer's HttpServer: it answers CONNECT by ending TLS itself, with a certificate for
 * those hosts that keytool makes at start and that the JVM is told to trust (javax.net.ssl.trustStore), and passes
 * everything else on as it came. ApiServer creates its HttpServer through {@link #create}.
 */
public class FriendEndpoints extends HttpServer {

    private static final String STORE_PASSWORD = "changeit";
    private static File keyStore;

    private final ApiServer api;
    private final HttpServer inner;
    private final ServerSocket front;
    private SSLSocketFactory tls;

    /** The ApiServer's HttpServer: the JDK's on a free port, fronted by the proxy on {@code port}. */
    static HttpServer create(ApiServer api, int port) throws IOException {
        return new FriendEndpoints(api, port);
    }

    private FriendEndpoints(ApiServer api, int port) throws IOException {
        this.api = api;
        front = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        inner = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        makeKeyStore();
        HttpHandler friends = this::handle;
        for (String path : new String[] { "/api/friends/", "/2/", "/restserver.do", "/people/" }) {
            inner.createContext(path, friends);
        }
        Thread accept = new Thread(this::accept, "FriendEndpoints-front");
        accept.setDaemon(true);
        accept.start();
    }

    // ---------------------------------------------------------------- the proxy in front

    private void accept() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                Thread t = new Thread(() -> serve(client), "FriendEndpoints-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    private void serve(Socket client) {
        try (Socket c = client; Socket upstream = new Socket("127.0.0.1", inner.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            byte[] head = readHead(in);
            Socket down = c;
            if (new String(head, StandardCharsets.ISO_8859_1).startsWith("CONNECT ")) {
                c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                SSLSocket ssl = (SSLSocket) tls().createSocket(c, "127.0.0.1", c.getPort(), true);
                ssl.setUseClientMode(false);
                down = ssl;
            } else {
                upstream.getOutputStream().write(head);
            }
            Socket from = down;
            Thread up = new Thread(() -> copy(from, upstream), "FriendEndpoints-up");
            up.setDaemon(true);
            up.start();
            copy(upstream, down);
            down.close();
        } catch (IOException e) {
            // the peer went away
        }
    }

    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b, tail = 0;
        while (tail != 0x0d0a0d0a && (b = in.read()) != -1) {
            head.write(b);
            tail = (tail << 8) | b;
        }
        return head.toByteArray();
    }

    private static void copy(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                out.flush();
            }
            to.close();
        } catch (IOException e) {
            // either side closed
        }
    }

    /** A key for the HTTPS hosts, made once by the JDK's keytool; the JVM trusts it from then on. */
    private static synchronized void makeKeyStore() throws IOException {
        if (keyStore != null) {
            return;
        }
        File file = File.createTempFile("friend-endpoints", ".p12");
        file.delete();
        file.deleteOnExit();
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=open.t.qq.com", "-ext", "SAN=dns:open.t.qq.com,dns:api.weibo.com,dns:api.pushnews.example,dns:api.service.example",
                "-storetype", "PKCS12", "-keystore", file.getPath(), "-storepass", STORE_PASSWORD)
                .redirectErrorStream(true).start();
        p.getInputStream().readAllBytes();
        try {
            if (p.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        keyStore = file;
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /** Made at the first CONNECT: under Robolectric the JDK's TLS can't start once Conscrypt is installed, so Conscrypt's is used then. */
    private synchronized SSLSocketFactory tls() throws IOException {
        if (tls == null) {
            try {
                KeyStore ks = KeyStore.getInstance("PKCS12");
                try (InputStream in = new FileInputStream(keyStore)) {
                    ks.load(in, STORE_PASSWORD.toCharArray());
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, STORE_PASSWORD.toCharArray());
                SSLContext context = Security.getProvider("Conscrypt") != null
                        ? SSLContext.getInstance("TLS", "Conscrypt") : SSLContext.getInstance("TLS");
                context.init(kmf.getKeyManagers(), null, null);
                tls = context.getSocketFactory();
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
        }
        return tls;
    }

    // ---------------------------------------------------------------- the platforms' calls

    private void handle(HttpExchange ex) throws IOException {
        byte[] body;
        try {
            Map<String, String> p = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
            body = answer(ex.getRequestURI().getPath(), p).getBytes(StandardCharsets.UTF_8);
        } catch (JSONException | RuntimeException e) {
            e.printStackTrace();
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
        ex.close();
    }

    private static void parse(String form, Map<String, String> into) {
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                into.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private boolean valid(int platform, String token) {
        return token(platform, token) != null;
    }

    /** The token that set_token.php stored under this access token, or null. */
    private ApiServer.Token token(int platform, String token) {
        for (ApiServer.User u : api.users.values()) {
            ApiServer.Token t = u.tokens.get(platform);
            if (t != null && t.token != null && t.token.equals(token)) {
                return t;
            }
        }
        return null;
    }

    private JSONArray list(String name) {
        JSONArray list = api.friends.optJSONArray(name);
        return list == null ? new JSONArray() : list;
    }

    private static int num(Map<String, String> p, String key, int dflt) {
        try {
            return Integer.parseInt(p.get(key));
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private String answer(String path, Map<String, String> p) throws JSONException {
        if (path.startsWith("/api/friends/")) {
            return tencent(path.endsWith("mutual_list") ? "mutual" : "all", p).toString();
        }
        if (path.startsWith("/2/")) {
            return sina(path, p).toString();
        }
        if (path.startsWith("/restserver.do")) {
            return renren(p);
        }
        return douban(p).toString();
    }

    private JSONObject tencent(String which, Map<String, String> p) throws JSONException {
        // Only access_token is checked; the other parameters Tencent's API requires, such as
        // oauth_consumer_key and openid, are ignored.
        if (!valid(2, p.get("access_token"))) {
            return new JSONObject().put("ret", 3).put("errcode", 36).put("msg", "check token error");
        }
        JSONArray all = list(which), info = new JSONArray();
        int start = num(p, "startindex", 0), end = Math.min(all.length(), start + num(p, "reqnum", 30));
        for (int i = start; i < end; i++) {
            JSONObject f = all.getJSONObject(i);
            info.put(new JSONObject().put("name", f.getString("id")).put("nick", f.getString("name"))
                    .put("head", f.getString("avatar")));
        }
        return new JSONObject().put("ret", 0).put("errcode", 0).put("msg", "ok")
                .put("data", new JSONObject().put("hasnext", end < all.length() ? 0 : 1).put("info", info));
    }

    private JSONObject sina(String path, Map<String, String> p) throws JSONException {
        if (!valid(1, p.get("access_token"))) {
            return new JSONObject().put("error", "invalid_access_token").put("error_code", 21332).put("request", path);
        }
        if (path.endsWith("get_uid.json")) {
            return new JSONObject().put("uid", Long.parseLong(token(1, p.get("access_token")).uid));
        }
        // The uid or screen_name that Sina's friend calls take is ignored, so every valid token
        // gets the same list; Sina answers with the friends of the user asked for.
        boolean mutual = path.endsWith("bilateral.json");
        JSONArray all = list(mutual ? "mutual" : "all"), users = new JSONArray();
        int count = num(p, "count", 50);
        int start = mutual ? (num(p, "page", 1) - 1) * count : num(p, "cursor", 0);
        int end = Math.min(all.length(), start + count);
        for (int i = start; i < end; i++) {
            JSONObject f = all.getJSONObject(i);
            users.put(new JSONObject().put("id", Long.parseLong(f.getString("id")))
                    .put("idstr", f.getString("id")).put("screen_name", f.getString("name"))
                    .put("name", f.getString("name")).put("profile_image_url", f.getString("avatar")));
        }
        JSONObject reply = new JSONObject().put("users", users).put("total_number", all.length());
        return mutual ? reply : reply.put("next_cursor", end < all.length() ? end : 0).put("previous_cursor", start);
    }

    private String renren(Map<String, String> p) throws JSONException {
        // The call is not checked for the sig signature that Renren's REST server requires; a
        // matching method and a known access_token are enough.
        if (!"friends.getFriends".equals(p.get("method")) || !valid(3, p.get("access_token"))) {
            return new JSONObject().put("error_code", 2002).put("error_msg", "invalid access_token").toString();
        }
        JSONArray all = list("all"), friends = new JSONArray();
        int count = num(p, "count", 500), start = (num(p, "page", 1) - 1) * count;
        for (int i = start; i < Math.min(all.length(), start + count); i++) {
            JSONObject f = all.getJSONObject(i);
            friends.put(new JSONObject().put("id", f.getString("id")).put("name", f.getString("name"))
                    .put("tinyurl", f.getString("avatar")).put("headurl", f.getString("avatar")));
        }
        return friends.toString();
    }

    private JSONObject douban(Map<String, String> p) throws JSONException {
        // No token is checked, and the person id in the path is ignored, so every caller gets the
        // same list; Douban answers with the contacts of the person named in the path.
        JSONArray all = list("all"), entry = new JSONArray();
        int start = num(p, "start-index", 1), end = Math.min(all.length(), start - 1 + num(p, "max-results", 50));
        for (int i = start - 1; i < end; i++) {
            JSONObject f = all.getJSONObject(i);
            entry.put(new JSONObject().put("db:uid", new JSONObject().put("$t", f.getString("id")))
                    .put("title", new JSONObject().put("$t", f.getString("name")))
                    .put("link", new JSONArray().put(new JSONObject().put("@rel", "icon").put("@href", f.getString("avatar")))));
        }
        return new JSONObject().put("entry", entry)
                .put("openSearch:totalResults", new JSONObject().put("$t", String.valueOf(all.length())))
                .put("openSearch:startIndex", new JSONObject().put("$t", String.valueOf(start)));
    }

    // ---------------------------------------------------------------- HttpServer, passed to the inner one

    @Override
    public void bind(InetSocketAddress addr, int backlog) throws IOException {
        // Binding moves only the inner JDK server; the proxy socket stays on the port given to the
        // constructor, and getAddress still reports that port.
        inner.bind(addr, backlog);
    }

    @Override
    public void start() {
        inner.start();
    }

    @Override
    public void setExecutor(Executor executor) {
        inner.setExecutor(executor);
    }

    @Override
    public Executor getExecutor() {
        return inner.getExecutor();
    }

    @Override
    public void stop(int delay) {
        try {
            front.close();
        } catch (IOException e) {
            // already closed
        }
        inner.stop(delay);
    }

    @Override
    public HttpContext createContext(String path, HttpHandler handler) {
        return inner.createContext(path, handler);
    }

    @Override
    public HttpContext createContext(String path) {
        return inner.createContext(path);
    }

    @Override
    public void removeContext(String path) {
        inner.removeContext(path);
    }

    @Override
    public void removeContext(HttpContext context) {
        inner.removeContext(context);
    }

    @Override
    public InetSocketAddress getAddress() {
        // Reports the proxy's listening address, not the inner server's bound one, although the
        // JDK HttpServer reports the address it was bound to; ApiServer reads its port from here.
        return (InetSocketAddress) front.getLocalSocketAddress();
    }
}
