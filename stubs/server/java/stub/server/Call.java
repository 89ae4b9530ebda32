package stub.server;

import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.util.Fields;

/**
 * One request as a handler sees it: the JSON body the app sends (a map, read with {@link #str}/{@link #integer}),
 * the query, the headers, and for routes that need a token the member it belongs to.
 */
final class Call {

    final String method;
    final String path;
    /** The body as sent (a multipart upload is read from here). */
    final byte[] raw;
    final Store store;
    /** The member of the bearer token; set on routes that need one, null on the others. */
    Store.Member member;

    private final Request request;
    private Fields query;
    private JsonObject json;

    Call(Request request, String path, byte[] raw, Store store) {
        this.request = request;
        this.method = request.getMethod();
        this.path = path;
        this.raw = raw;
        this.store = store;
    }

    /** The body as a JSON object; empty when there is no body. */
    JsonObject json() {
        if (json == null) {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            json = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }
        return json;
    }

    /** A body key as text, null when absent. */
    String str(String key) {
        JsonElement value = json().get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** A body key as a number, 0 when absent. */
    int integer(String key) {
        JsonElement value = json().get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    /** A query parameter, null when absent. */
    String query(String name) {
        if (query == null) {
            query = Request.extractQueryParameters(request);
        }
        return query.getValue(name);
    }

    String header(String name) {
        return request.getHeaders().get(name);
    }

    /** The token of {@code Authorization: Bearer <token>}, or "" without one. */
    String bearer() {
        String authorization = header("Authorization");
        if (authorization == null || !authorization.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return "";
        }
        return authorization.substring(7).trim();
    }
}
