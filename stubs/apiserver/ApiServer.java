/*
 * Stand-in for the app's API server, which can't be had: a small HTTP server on loopback that
 * keeps its state in memory and computes each answer from the request, in the JSON envelope the
 * app's beans read ({"status":1000,"desc":...,"data":...}; 1000 is success). Tests and the start
 * command start it; each part of the app registers its endpoints from its own *Routes class.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class ApiServer {
    public static final int SUCCESS = 1000;

    /** Answers one request: the object returned is written as JSON (a byte[] as a PNG image). */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** Thrown by a handler to drop the connection without an answer, as a failing network would. */
    public static class Dropped extends RuntimeException {
    }

    private static ApiServer running;

    public final Store store = new Store();
    public final Gson gson = new GsonBuilder().serializeNulls().create();
    /** Every request the server took, in order, for tests to read. */
    public final List<Request> log = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private HttpServer http;

    /** Starts the server on the port once per process; later calls return the running one. */
    public static synchronized ApiServer ensureStarted(int port) throws IOException {
        if (running == null) {
            ApiServer server = new ApiServer();
            server.registerAll();
            server.start(port);
            running = server;
        }
        return running;
    }

    public static ApiServer get() {
        return running;
    }

    private void registerAll() {
        new AccountRoutes().register(this); // users, login, profile
        new LoginRoutes().register(this); // push report, h5 pages
        new MainRoutes().register(this); // main screen, check-in, tasks, drink water, gold
        new AdRoutes().register(this); // the app's ads
        new GameRoutes().register(this); // games
        new WithdrawRoutes().register(this); // withdraw
        new RankRoutes().register(this); // rankings
        new VideoRoutes().register(this); // video feed, recommend page
        new StatsRoutes().register(this); // statistics
    }

    public void on(String path, Handler handler) {
        routes.put(path.startsWith("/") ? path : "/" + path, handler);
    }

    private void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Request request = new Request(this, exchange.getRequestMethod(), path);
        request.params.putAll(parse(exchange.getRequestURI().getRawQuery()));
        byte[] raw = read(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        request.body = new String(raw, StandardCharsets.UTF_8);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            request.params.putAll(parse(request.body));
        } else if (type.startsWith("multipart/form-data")) {
            request.params.putAll(Multipart.fields(raw, type));
        }
        log.add(request);
        Handler handler = routes.get(path);
        if (handler == null) {
            for (Map.Entry<String, Handler> e : routes.entrySet()) {
                if (e.getKey().endsWith("/") && path.startsWith(e.getKey())) {
                    request.tail = path.substring(e.getKey().length());
                    handler = e.getValue();
                }
            }
        }
        int code = 200;
        String answer = null;
        byte[] image = null;
        if (handler == null) {
            code = 404;
            answer = "{\"status\":404,\"desc\":\"no such endpoint: " + path + "\"}";
        } else {
            try {
                Object result = handler.handle(request);
                if (result instanceof byte[]) {
                    image = (byte[]) result;
                } else {
                    answer = result instanceof String ? (String) result : gson.toJson(result);
                }
            } catch (Dropped e) {
                exchange.close();
                return;
            } catch (Exception e) {
                code = 500;
                answer = "{\"status\":500,\"desc\":" + gson.toJson(String.valueOf(e)) + "}";
            }
        }
        byte[] out = image != null ? image : answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", image != null ? "image/png"
                : path.endsWith(".html") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The envelope of a successful answer. */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", SUCCESS);
        m.put("desc", "success");
        m.put("data", data);
        return m;
    }

    /** The envelope of a refused request. */
    public static Map<String, Object> fail(int status, String desc) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("desc", desc);
        return m;
    }

    /** A map built from key, value pairs, for answers. */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return m;
    }

    static Map<String, String> parse(String query) {
        Map<String, String> m = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return m;
        }
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
