// Stand-in for the socket.io server of screen casting (the "Type 3" link), written from this project's
// callers (c30Online/screen/socket/SocketIOService, SocketIOManage, ScreenIOUtil, ScreenManager): a
// netty-socketio server on loopback that the app's socket.io-client 1.0.2 (Engine.IO 3) reaches at the URL
// the back end hands out as mqttInfo.Host. The app emits "joinRoom" {roomId, uid}, "rs_payload" (the
// envelope plus roomId) and, for statistics, "order", each with one JSON string; it listens for "order" and
// "message" and parses the first argument as {type} or {action: {actionType}}. The server keeps the rooms
// the clients joined and every event it got; a test emits to the app with emit/emitToRoom.
package standin;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class SocketIoServer {

    /** The events the app emits (ScreenManager, SocketIOManage.publish). */
    private static final String[] APP_EVENTS = {"joinRoom", "rs_payload", "order", "login"};

    /** One event the app emitted: its name, the socket it came from, and the data as text. */
    public static final class Received {
        public final String event;
        public final UUID client;
        public final String data;

        Received(String event, UUID client, String data) {
            this.event = event;
            this.client = client;
            this.data = data;
        }

        @Override
        public String toString() {
            return event + " " + data;
        }
    }

    private final SocketIOServer server;
    private final List<Received> received = new ArrayList<>();
    /** client -> the room it joined with joinRoom. */
    private final Map<UUID, String> rooms = new ConcurrentHashMap<>();

    private SocketIoServer(SocketIOServer server) {
        this.server = server;
    }

    /** Listens on 127.0.0.1:port; the app's URL is then http://127.0.0.1:port. */
    public static SocketIoServer start(int port) {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        SocketIoServer s = new SocketIoServer(new SocketIOServer(config));
        for (String event : APP_EVENTS) {
            s.server.addEventListener(event, Object.class, (client, data, ack) -> s.onEvent(client, event, data));
        }
        s.server.addDisconnectListener(client -> s.rooms.remove(client.getSessionId()));
        s.server.start();
        return s;
    }

    private void onEvent(SocketIOClient client, String event, Object data) {
        String text = String.valueOf(data);
        if ("joinRoom".equals(event)) {
            String room = field(text, "roomId");
            if (room != null) {
                client.joinRoom(room);
                rooms.put(client.getSessionId(), room);
            }
        }
        synchronized (this) {
            received.add(new Received(event, client.getSessionId(), text));
            notifyAll();
        }
    }

    private static String field(String json, String name) {
        try {
            JsonElement v = JsonParser.parseString(json).getAsJsonObject().get(name);
            return v == null || v.isJsonNull() ? null : v.getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Sends an event ("order" or "message") with one string argument to every connected app. */
    public void emit(String event, String data) {
        server.getBroadcastOperations().sendEvent(event, data);
    }

    /** Sends an event to the clients that joined the room. */
    public void emitToRoom(String roomId, String event, String data) {
        server.getRoomOperations(roomId).sendEvent(event, data);
    }

    public synchronized List<Received> received() {
        return new ArrayList<>(received);
    }

    public int connectedClients() {
        return server.getAllClients().size();
    }

    /** The room of each connected client that sent joinRoom. */
    public Map<UUID, String> rooms() {
        return new ConcurrentHashMap<>(rooms);
    }

    /** Waits for an event of that name whose data contains the text (may be ""); null on timeout. */
    public synchronized Received await(String event, String contains, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        int seen = 0;
        while (true) {
            for (; seen < received.size(); seen++) {
                Received r = received.get(seen);
                if (r.event.equals(event) && r.data.contains(contains)) return r;
            }
            long left = end - System.currentTimeMillis();
            if (left <= 0) return null;
            wait(left);
        }
    }

    public void stop() {
        server.stop();
    }
}
