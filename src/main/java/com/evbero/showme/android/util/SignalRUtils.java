/*
 * Keeps one lazily built SignalR hub connection for the whole app, authenticated with the token
 * string read from preferences when the connection is first built. getRoomDataMessage registers a
 * handler that forwards each "PKRoomData" message as an EventBusPkBean on the default EventBus,
 * then starts the connection if it is disconnected. sendMessage likewise starts the connection
 * before invoking a hub method. Both wait for start on the calling thread, so callers block until
 * the connection is up.
 */
package com.evbero.showme.android.util;

import android.util.Log;

import com.evbero.showme.android.model.event.EventBusPkBean;
import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;
import com.microsoft.signalr.HubConnectionState;
import com.microsoft.signalr.OnClosedCallback;

import io.reactivex.rxjava3.core.Single;

import org.greenrobot.eventbus.EventBus;

public class SignalRUtils {

    /**
     * Shared by every static method; null until the first getInstance call builds it.
     */
    private static HubConnection hubConnection;

    public static HubConnection getInstance() {
        if (hubConnection == null) {
            // The token is read once here, and the provider keeps returning this captured value,
            // so a token saved later is not seen by this connection.
            String access_token = SpUtil.getString("token", "").trim();
            hubConnection = HubConnectionBuilder.create("https://hub.example/api/hubservice/pksporthub")
                .withAccessTokenProvider(Single.defer(() -> Single.just(access_token)))
                .build();
        }
        hubConnection.onClosed(new OnClosedCallback() {
            @Override
            public void invoke(Exception exception) {
                // exception is null when the connection was closed without an error
                Log.e("123123", "hubConnectionException" + (exception != null ? exception.getMessage() : null));
            }
        });

        return hubConnection;
    }

    public static void getRoomDataMessage() {
        // Each call replaces any earlier "PKRoomData" handler on the same connection.
        getInstance().remove("PKRoomData");
        getInstance()
            .on(
                "PKRoomData",
                (user, message) -> {
                    Log.e("123123", "=====" + message);
                    EventBus.getDefault().post(new EventBusPkBean(user, message));
                },
                String.class,
                String.class);
        // Only a DISCONNECTED connection is started; any other state is left alone.
        if (getInstance().getConnectionState() == HubConnectionState.DISCONNECTED) {
            getInstance().start().blockingAwait();
        }
    }

    /**
     * Invokes a hub method, starting the connection first if it is disconnected.
     */
    public static void sendMessage(String method, String message) {
        if (getInstance().getConnectionState() == HubConnectionState.DISCONNECTED) {
            getInstance().start().blockingAwait();
        }
        // Sends the single string argument to the named hub method on the connection that the
        // block above made sure was started.
        getInstance().invoke(method, message);
    }


}
