package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for Douban's OAuth 1.0 token endpoints, which can't be had:
 * {@code http://www.douban.com/service/auth/request_token} issues a request token and its secret;
 * {@code .../access_token} takes an issued request token once (the user having authorised it on the
 * platform's page, which a run or test stands in for by handing the callback to the app) and gives an
 * access token, its secret and douban_user_id. Replies are form-encoded as Douban's are; a request
 * without an OAuth signature, or with an unknown request token, gets 401. Reached through ApiServer.
 */
final class OAuthEndpoints {
    /** Issued request tokens → their secrets. */
    static final Map<String, String> requestTokens = new ConcurrentHashMap<>();
    private static final AtomicLong next = new AtomicLong(1);

    private OAuthEndpoints() {
    }

    /** Answers the call if it is one of these endpoints. */
    static boolean answer(HttpExchange ex, String path, Map<String, String> p) throws IOException {
        if (!path.startsWith("/service/auth/")) {
            return false;
        }
        long n = next.getAndIncrement();
        String reply = null;
        // Only the presence of oauth_signature is checked, never its value, unlike an OAuth 1.0
        // provider, which verifies the signature against the consumer and token secrets and
        // rejects a wrong one.
        if (p.containsKey("oauth_signature") && path.endsWith("/request_token")) {
            requestTokens.put("rt" + n, "rs" + n);
            reply = "oauth_token=rt" + n + "&oauth_token_secret=rs" + n;
        } else if (p.containsKey("oauth_signature") && path.endsWith("/access_token")
                && requestTokens.remove(String.valueOf(p.get("oauth_token"))) != null) {
            reply = "oauth_token=at" + n + "&oauth_token_secret=as" + n + "&douban_user_id=" + (1000 + n);
        }
        byte[] body = (reply == null ? "unauthorized" : reply).getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(reply == null ? 401 : 200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
        return true;
    }
}
