package stub.server;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.eclipse.jetty.http.HttpHeader;
import org.eclipse.jetty.http.MimeTypes;
import org.eclipse.jetty.io.Content;
import org.eclipse.jetty.server.Handler;
import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.Response;
import org.eclipse.jetty.util.Callback;

/**
 * The route table and the one handler of the server.
 * <ul>
 * <li>{@code /api/...}: the app's endpoints. A handler returns the {@code data} of a success; a refusal throws
 * {@link Refused}. Both go out as {@code {errorNumber, errorMessage, data, exception}} with HTTP 200, as the
 * app reads the outcome from the body. Routes added with {@link #get}/{@link #post} need
 * {@code Authorization: Bearer <token>} and answer errorNumber 401 without a live one (HttpUtils refreshes on
 * that); the {@code NoToken} forms don't. Paths match without regard to case or a leading "/".</li>
 * <li>{@code /stub/...}: the run's own reads and settings ({@link #admin}), plain text.</li>
 * <li>any other GET: a file the server made or was sent ({@link Store#files}), else a file under
 * stubs/server/files (APKs, zips, images, pages).</li>
 * </ul>
 * Calls run one at a time, so handlers use the {@link Store} without locking.
 */
final class Api extends Handler.Abstract {

    /** One endpoint: gets the call, returns the data of the answer. */
    interface Endpoint {
        Object handle(Call call) throws Exception;
    }

    /** A refusal: answered with errorNumber {@code code} (non-zero), the message and, if given, data. */
    static final class Refused extends RuntimeException {
        final int code;
        final Object data;

        Refused(String message) {
            this(1, message, null);
        }

        Refused(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    private static final class Route {
        final boolean token;
        final Endpoint endpoint;

        Route(boolean token, Endpoint endpoint) {
            this.token = token;
            this.endpoint = endpoint;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    final Store store;
    private final Path files;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Endpoint> admin = new HashMap<>();

    Api(Store store, Path files) {
        this.store = store;
        this.files = files;
    }

    void get(String path, Endpoint endpoint) {
        add("GET", path, true, endpoint);
    }

    void post(String path, Endpoint endpoint) {
        add("POST", path, true, endpoint);
    }

    void getNoToken(String path, Endpoint endpoint) {
        add("GET", path, false, endpoint);
    }

    void postNoToken(String path, Endpoint endpoint) {
        add("POST", path, false, endpoint);
    }

    /** A run's read or setting under /stub/ (any method); the returned object is written as plain text. */
    void admin(String path, Endpoint endpoint) {
        admin.put(key("", path), endpoint);
    }

    private void add(String method, String path, boolean token, Endpoint endpoint) {
        if (routes.put(key(method, path), new Route(token, endpoint)) != null) {
            throw new IllegalStateException("two handlers for " + method + " " + path);
        }
    }

    private static String key(String method, String path) {
        return method + " " + normalise(path).toLowerCase(Locale.ROOT);
    }

    /** "/" in front, runs of "/" made one: the app asks both "api/x" and "/api/x", and "//page.html". */
    private static String normalise(String path) {
        return ("/" + path).replaceAll("/{2,}", "/");
    }

    @Override
    public boolean handle(Request request, Response response, Callback callback) throws Exception {
        String path = normalise(Request.getPathInContext(request));
        Call call = new Call(request, path, Content.Source.asInputStream(request).readAllBytes(), store);
        String lower = path.toLowerCase(Locale.ROOT);
        if (lower.startsWith("/stub/")) {
            Endpoint endpoint = admin.get(key("", path));
            Object answer;
            synchronized (store) {
                answer = endpoint == null ? null : endpoint.handle(call);
            }
            write(response, callback, endpoint == null ? 404 : 200, "text/plain; charset=utf-8",
                    answer == null ? "" : String.valueOf(answer));
        } else if (lower.startsWith("/api/")) {
            Map<String, Object> answer = answer(routes.get(key(request.getMethod(), path)), call);
            System.out.println(request.getMethod() + " " + path + " -> " + answer.get("errorNumber")
                    + (answer.get("errorMessage") == null ? "" : " " + answer.get("errorMessage")));
            write(response, callback, routes.containsKey(key(request.getMethod(), path)) ? 200 : 404,
                    "application/json; charset=utf-8", GSON.toJson(answer));
        } else if ("GET".equals(request.getMethod()) && made(path) != null) {
            // A file the server made or was sent (Store.files).
            String type = MimeTypes.DEFAULTS.getMimeByExtension(path);
            response.getHeaders().put(HttpHeader.CONTENT_TYPE, type == null ? "application/octet-stream" : type);
            response.write(true, ByteBuffer.wrap(made(path)), callback);
        } else {
            Path file = files.resolve(path.substring(1)).normalize();
            if (!"GET".equals(request.getMethod()) || !file.startsWith(files) || !Files.isRegularFile(file)) {
                System.out.println(request.getMethod() + " " + path + " -> no file");
                Response.writeError(request, response, callback, 404);
                return true;
            }
            String type = MimeTypes.DEFAULTS.getMimeByExtension(file.toString());
            response.getHeaders().put(HttpHeader.CONTENT_TYPE, type == null ? "application/octet-stream" : type);
            response.write(true, ByteBuffer.wrap(Files.readAllBytes(file)), callback);
        }
        return true;
    }

    private byte[] made(String path) {
        synchronized (store) {
            return store.files.get(path.substring(1));
        }
    }

    private Map<String, Object> answer(Route route, Call call) {
        if (route == null) {
            return envelope(404, "接口不存在", null);
        }
        synchronized (store) {
            if (route.token) {
                Store.Token token = store.token(call.bearer());
                if (token == null || token.refresh || token.expired()) {
                    return envelope(401, token == null ? "未登录" : "登录已过期，请重新登录", null);
                }
                call.member = token.member;
            }
            try {
                return envelope(0, null, route.endpoint.handle(call));
            } catch (Refused refused) {
                return envelope(refused.code, refused.getMessage(), refused.data);
            } catch (Exception e) {
                e.printStackTrace();
                return envelope(500, "服务器错误", null);
            }
        }
    }

    static Map<String, Object> envelope(int errorNumber, String errorMessage, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("errorNumber", errorNumber);
        body.put("errorMessage", errorMessage);
        body.put("data", data);
        body.put("exception", null);
        return body;
    }

    private static void write(Response response, Callback callback, int status, String type, String text) {
        response.setStatus(status);
        response.getHeaders().put(HttpHeader.CONTENT_TYPE, type);
        response.write(true, ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8)), callback);
    }
}
