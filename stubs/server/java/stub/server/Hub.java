/*
 * Serves a SignalR-style hub over Jetty. The negotiate step checks the bearer token against the
 * store and keeps a connection token that can be used once. The WebSocket upgrade removes that
 * token from the map and binds the new Connection to its member. Each open Connection stays in the
 * shared connection list until it closes or fails. Incoming text is split into records at the
 * separator character: the first record is the handshake, and later ones are handled by type, with
 * PKSport run under the store's lock. A daemon thread pings every listed connection, and send
 * delivers an invocation to every connection of one member, both through the synchronized
 * sendRecord.
 */
package stub.server;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.eclipse.jetty.http.HttpHeader;
import org.eclipse.jetty.server.Handler;
import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.Response;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.util.Callback;
import org.eclipse.jetty.websocket.api.Session;
import org.eclipse.jetty.websocket.server.WebSocketUpgradeHandler;

/**
 * Stand-in for the game's SignalR hub (a game's server: a plain stand-in), /api/hubservice/pksporthub on the same
 * server and port, speaking what the served com.microsoft.signalr Java client (util/SignalRUtils) does:
 * <ul>
 * <li>POST .../negotiate?negotiateVersion=1 with {@code Authorization: Bearer <token>}: a connection token and the
 * one transport offered, WebSockets;</li>
 * <li>the WebSocket .../pksporthub?id=&lt;connection token&gt;: JSON records each ended by 0x1e. The client's
 * handshake {"protocol":"json","version":1} is answered {}; then invocations (type 1), completions (3), pings (6,
 * sent here every 10 s, as the client closes after 30 s without a message) and close (7).</li>
 * </ul>
 * The client's only invocation, PKSport(json of SocketSendMessage), goes to {@link PkApi#sport}; the room's news
 * goes out as PKRoomData(roomId, room json) to the connections of the room's members ({@link #send}).
 */
public final class Hub {

    static final String PATH = "/api/hubservice/pksporthub";
    private static final char RS = '\u001e';
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Store store;
    /** Negotiated connection tokens, each to its member, until the WebSocket comes. */
    private final Map<String, Store.Member> negotiated = new ConcurrentHashMap<>();
    private final List<Connection> connections = new CopyOnWriteArrayList<>();

    Hub(Store store) {
        this.store = store;
        ScheduledExecutorService pings = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "hub-pings");
            thread.setDaemon(true);
            return thread;
        });
        pings.scheduleAtFixedRate(() -> {
            for (Connection connection : connections) {
                connection.sendRecord("{\"type\":6}");
            }
        }, 10, 10, TimeUnit.SECONDS);
    }

    /** The hub's handlers in front of next: the WebSocket upgrade, then negotiate, then next. */
    Handler handlers(Server server, Handler next) {
        WebSocketUpgradeHandler upgrade = WebSocketUpgradeHandler.from(server, container -> {
            container.setIdleTimeout(Duration.ofMinutes(10));
            container.addMapping(PATH, (request, response, callback) -> {
                Store.Member member = negotiated.remove(String.valueOf(Request.extractQueryParameters(request).getValue("id")));
                if (member == null) {
                    Response.writeError(request, response, callback, 404);
                    return null;
                }
                return new Connection(member);
            });
        });
        upgrade.setHandler(new Handler.Wrapper(next) {
            @Override
            public boolean handle(Request request, Response response, Callback callback) throws Exception {
                String path = ("/" + Request.getPathInContext(request)).replaceAll("/{2,}", "/");
                if (path.equalsIgnoreCase(PATH + "/negotiate") && "POST".equals(request.getMethod())) {
                    negotiate(request, response, callback);
                    return true;
                }
                return super.handle(request, response, callback);
            }
        });
        return upgrade;
    }

    private void negotiate(Request request, Response response, Callback callback) {
        String authorization = request.getHeaders().get(HttpHeader.AUTHORIZATION);
        String bearer = authorization != null && authorization.regionMatches(true, 0, "Bearer ", 0, 7)
                ? authorization.substring(7).trim() : "";
        Store.Member member;
        synchronized (store) {
            Store.Token token = store.token(bearer);
            member = token == null || token.refresh || token.expired() ? null : token.member;
        }
        System.out.println("POST " + PATH + "/negotiate -> " + (member == null ? "401" : "member " + member.id));
        if (member == null) {
            Response.writeError(request, response, callback, 401);
            return;
        }
        String connectionToken = UUID.randomUUID().toString();
        negotiated.put(connectionToken, member);
        JsonObject answer = new JsonObject();
        answer.addProperty("negotiateVersion", 1);
        answer.addProperty("connectionId", UUID.randomUUID().toString());
        answer.addProperty("connectionToken", connectionToken);
        JsonObject webSockets = new JsonObject();
        webSockets.addProperty("transport", "WebSockets");
        JsonArray formats = new JsonArray();
        formats.add("Text");
        webSockets.add("transferFormats", formats);
        JsonArray transports = new JsonArray();
        transports.add(webSockets);
        answer.add("availableTransports", transports);
        response.setStatus(200);
        response.getHeaders().put(HttpHeader.CONTENT_TYPE, "application/json; charset=utf-8");
        response.write(true, ByteBuffer.wrap(answer.toString().getBytes(StandardCharsets.UTF_8)), callback);
    }

    /** Invokes target(arguments...) on every open connection of the member. */
    void send(String memberId, String target, Object... arguments) {
        JsonObject invocation = new JsonObject();
        invocation.addProperty("type", 1);
        invocation.addProperty("target", target);
        invocation.add("arguments", GSON.toJsonTree(arguments));
        String record = invocation.toString();
        for (Connection connection : connections) {
            if (connection.member.id.equals(memberId)) {
                connection.sendRecord(record);
            }
        }
    }

    /** One client's WebSocket. */
    public final class Connection extends Session.Listener.AbstractAutoDemanding {

        final Store.Member member;
        private final StringBuilder received = new StringBuilder();
        private boolean handshaken;

        Connection(Store.Member member) {
            this.member = member;
        }

        @Override
        public void onWebSocketOpen(Session session) {
            super.onWebSocketOpen(session);
            connections.add(this);
        }

        @Override
        public void onWebSocketText(String text) {
            received.append(text);
            int end;
            while ((end = received.indexOf(String.valueOf(RS))) >= 0) {
                String record = received.substring(0, end);
                received.delete(0, end + 1);
                onRecord(record);
            }
        }

        /** The Java client sends its records as binary frames of UTF-8 text. */
        @Override
        public void onWebSocketBinary(ByteBuffer payload, org.eclipse.jetty.websocket.api.Callback callback) {
            onWebSocketText(StandardCharsets.UTF_8.decode(payload).toString());
            callback.succeed();
        }

        private void onRecord(String record) {
            JsonObject message = JsonParser.parseString(record).getAsJsonObject();
            if (!handshaken) {
                handshaken = true;
                JsonElement protocol = message.get("protocol");
                if (protocol != null && "json".equals(protocol.getAsString())) {
                    sendRecord("{}");
                } else {
                    sendRecord("{\"error\":\"Only the json protocol is served.\"}");
                    getSession().close();
                }
                return;
            }
            int type = message.has("type") ? message.get("type").getAsInt() : 0;
            if (type == 1) {
                invoked(message);
            } else if (type == 7) {
                getSession().close();
            }
        }

        private void invoked(JsonObject message) {
            String target = message.get("target").getAsString();
            JsonArray arguments = message.has("arguments") ? message.getAsJsonArray("arguments") : new JsonArray();
            String error = null;
            if ("PKSport".equals(target) && arguments.size() == 1) {
                System.out.println("hub PKSport from " + member.id + ": " + arguments.get(0).getAsString());
                synchronized (store) {
                    try {
                        PkApi.sport(store, member, arguments.get(0).getAsString());
                    } catch (Api.Refused refused) {
                        error = refused.getMessage();
                    }
                }
            } else {
                error = "Unknown hub method '" + target + "'";
            }
            JsonElement invocationId = message.get("invocationId");
            if (invocationId != null && !invocationId.isJsonNull()) {
                JsonObject completion = new JsonObject();
                completion.addProperty("type", 3);
                completion.add("invocationId", invocationId);
                if (error == null) {
                    completion.add("result", null);
                } else {
                    completion.addProperty("error", error);
                }
                sendRecord(GSON.toJson(completion));
            }
        }

        synchronized void sendRecord(String record) {
            Session session = getSession();
            if (session != null && session.isOpen()) {
                session.sendText(record + RS, org.eclipse.jetty.websocket.api.Callback.NOOP);
            }
        }

        @Override
        public void onWebSocketClose(int statusCode, String reason, org.eclipse.jetty.websocket.api.Callback callback) {
            connections.remove(this);
            callback.succeed();
        }

        @Override
        public void onWebSocketError(Throwable cause) {
            connections.remove(this);
        }
    }
}
