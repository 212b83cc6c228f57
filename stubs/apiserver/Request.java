/*
 * Part of the API stand-in (see ApiServer): one request as the handlers see it.
 */
package apiserver;

import java.util.LinkedHashMap;
import java.util.Map;

public class Request {
    public final ApiServer server;
    public final String method;
    public final String path;
    /** Query, form and multipart fields together. */
    public final Map<String, String> params = new LinkedHashMap<>();
    public String body = "";
    /** What followed a route that ends in "/", such as the id in "api/message/read/7". */
    public String tail = "";

    Request(ApiServer server, String method, String path) {
        this.server = server;
        this.method = method;
        this.path = path;
    }

    public String param(String key) {
        String v = params.get(key);
        return v == null ? "" : v;
    }

    public int intParam(String key, int fallback) {
        try {
            return Integer.parseInt(param(key).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The user whose token (acctk) the request carries, or null where it carries none that is valid. */
    public Store.User user() {
        return server.store.byToken(param("acctk"));
    }
}
