// Stand-in for the big screen of screen casting over MQTT, written from this project's callers
// (c30Online/screen/mqtt/MqttService, EasyMqttUtil, MqttEntity, ScreenFragment, ScreenManager):
// an MQTT client of the broker on 127.0.0.1:1883 on the same topic as the app, "<Topic>/p2p/<ClientIdB>"
// (ScreenFragment.getMqttData). The app publishes every message on that topic and listens on it too
// (MqttService.sendMsg / connectSuccess), so the screen records what it hears there (leaving out its own
// echoes) and publishes its answers there. The app's "order" envelopes carry action.actionType; the screen
// keeps whether the teacher is logged in, answers a login order with "connected" (the word the app's
// MqttService waits for) and can say "exited" to end the link.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class BigScreen {

    private final MqttAsyncClient client;
    private final String topic;
    /** Every message the app published on the topic, in order. */
    private final List<String> received = new ArrayList<>();
    /** Payloads this screen published whose echo has not come back yet. */
    private final List<String> pendingEchoes = new ArrayList<>();
    private volatile String loggedInUser;

    private BigScreen(MqttAsyncClient client, String topic) {
        this.client = client;
        this.topic = topic;
    }

    /** The topic both sides use: the base topic, "/p2p/" and the screen's client id (ClientIdB). */
    public static String topicOf(String baseTopic, String clientIdB) {
        return baseTopic + "/p2p/" + clientIdB;
    }

    public static BigScreen start(String topic) throws MqttException {
        return start("tcp://127.0.0.1:1883", topic, "bigscreen-" + UUID.randomUUID());
    }

    public static BigScreen start(String brokerUrl, String topic, String clientId) throws MqttException {
        MqttAsyncClient client = new MqttAsyncClient(brokerUrl, clientId, new MemoryPersistence());
        BigScreen screen = new BigScreen(client, topic);
        client.setCallback(new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
            }

            @Override
            public void messageArrived(String t, MqttMessage message) {
                screen.onMessage(new String(message.getPayload(), StandardCharsets.UTF_8));
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        options.setKeepAliveInterval(15);
        client.connect(options).waitForCompletion(10000);
        client.subscribe(topic, 0).waitForCompletion(10000);
        return screen;
    }

    private void onMessage(String payload) {
        synchronized (this) {
            if (pendingEchoes.remove(payload)) {
                return;
            }
            received.add(payload);
            notifyAll();
        }
        String actionType = actionTypeOf(payload);
        if ("login".equals(actionType) || "confirmLogin".equals(actionType)) {
            JsonObject order = JsonParser.parseString(payload).getAsJsonObject();
            loggedInUser = order.has("sendId") && !order.get("sendId").isJsonNull()
                    ? order.get("sendId").getAsString() : "";
            if ("login".equals(actionType)) {
                sendAction("connected");
            }
        } else if ("exit".equals(actionType)) {
            loggedInUser = null;
        }
    }

    /** action.actionType of an envelope, or null when the payload has none. */
    public static String actionTypeOf(String payload) {
        try {
            JsonElement e = JsonParser.parseString(payload);
            if (!e.isJsonObject()) return null;
            JsonElement action = e.getAsJsonObject().get("action");
            if (action == null || !action.isJsonObject()) return null;
            JsonElement type = action.getAsJsonObject().get("actionType");
            return type == null || type.isJsonNull() ? null : type.getAsString();
        } catch (RuntimeException ex) {
            return null;
        }
    }

    /** Publishes a raw payload on the topic the app listens on. */
    public void publish(String payload) throws MqttException {
        synchronized (this) {
            pendingEchoes.add(payload);
        }
        // Not waited for: the screen also answers from the client's callback thread.
        client.publish(topic, payload.getBytes(StandardCharsets.UTF_8), 0, false);
    }

    /** Sends {"sendId": screen, "receiveType": "id", "action": {"actionType": type}}. */
    public void sendAction(String actionType) {
        JsonObject action = new JsonObject();
        action.addProperty("actionType", actionType);
        JsonObject envelope = new JsonObject();
        envelope.addProperty("sendId", client.getClientId());
        envelope.addProperty("receiveType", "id");
        envelope.add("action", action);
        try {
            publish(envelope.toString());
        } catch (MqttException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Ends the casting link from the screen's side (the app closes on "exited"). */
    public void exit() {
        loggedInUser = null;
        sendAction("exited");
    }

    public synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    /** The sendId of the app's last login order, or null while nobody is logged in. */
    public String loggedInUser() {
        return loggedInUser;
    }

    /** Waits for a received message whose action.actionType is the given one; null on timeout. */
    public synchronized String await(String actionType, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        int seen = 0;
        while (true) {
            for (; seen < received.size(); seen++) {
                if (actionType.equals(actionTypeOf(received.get(seen)))) return received.get(seen);
            }
            long left = end - System.currentTimeMillis();
            if (left <= 0) return null;
            wait(left);
        }
    }

    public void stop() {
        try {
            if (client.isConnected()) client.disconnect().waitForCompletion(5000);
            client.close();
        } catch (MqttException ignored) {
        }
    }
}
