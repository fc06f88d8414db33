/*
 * Keeps one UDP session to a single server address: callers set the address and events, then
 * sendLoginData and sendCommonData build Protocal packets that are queued on one scheduled worker
 * thread, serialised to JSON and sent as datagrams. The first send opens the socket lazily and
 * starts a receive thread, which parses each datagram and dispatches it by type. The worker also
 * runs the periodic QoS resend check and the keep-alive, and release queues the logout and socket
 * close behind pending sends. Event callbacks are posted to the main thread, and the singleton's
 * fields are shared by the caller, worker and receive threads.
 */
package net.ralvolio.mobileimsdk.android.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.ralvolio.mobileimsdk.android.event.ChatBaseEvent;
import net.ralvolio.mobileimsdk.android.event.ChatTransDataEvent;
import net.ralvolio.mobileimsdk.android.event.MessageQoSEvent;
import net.ralvolio.mobileimsdk.server.protocal.Protocal;
import net.ralvolio.mobileimsdk.server.protocal.ProtocalType;
import net.ralvolio.mobileimsdk.server.protocal.c.PLoginInfo;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Core of the UDP IM client: one DatagramSocket to the server, JSON {@link Protocal} packets,
 * login / data / logout, acknowledgement (QoS) with resend, and keep-alive.
 * Results are delivered on the main thread to the events set here.
 */
public class ClientCoreSDK {
    private static final String TAG = "ClientCoreSDK";

    /**
     * Receive buffer size; DatagramSocket cuts a longer datagram to 8192 bytes, which then
     * normally fails JSON parsing and is logged as a bad packet.
     */
    private static final int MAX_PACKET_SIZE = 8 * 1024;
    private static final long KEEP_ALIVE_INTERVAL_MS = 15_000;
    /**
     * keepAlive checks this only on its 15 s ticks, so a silent link is noticed on the first tick
     * after 40 s without any received datagram, within about 45 s.
     */
    private static final long LINK_TIMEOUT_MS = 40_000;
    private static final long QOS_CHECK_INTERVAL_MS = 3_000;
    /**
     * A QoS packet is sent at most three times, the first send plus two resends, then reported
     * lost on the next due check; with 3 s checks that is no sooner than about 9 s after the first
     * send.
     */
    private static final int QOS_MAX_RESEND = 2;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ClientCoreSDK instance;

    private final Gson gson = new Gson();
    /**
     * Every event callback goes through this handler, so listeners run on the main thread and not
     * on the worker or receive thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Packets sent with QoS, waiting for their acknowledgement, by finger print. */
    private final Map<String, PendingPacket> pendingQoS = new ConcurrentHashMap<>();
    /** Finger prints of QoS data packets already delivered, so resends are not delivered twice. */
    private final ConcurrentHashMap<String, Boolean> receivedFps = new ConcurrentHashMap<>();

    /**
     * Read on the worker thread when a datagram is sent and when the socket opens, so the address
     * must be set before the first send; a null IP or a port of zero or less fails that send with
     * an IOException.
     */
    private String serverIP;
    private int serverPort;

    private ChatBaseEvent chatBaseEvent;
    private ChatTransDataEvent chatTransDataEvent;
    private MessageQoSEvent messageQoSEvent;

    /**
     * Created lazily by openSocket and nulled by closeSocket, so a send after a keep-alive timeout
     * opens a fresh socket and receive thread.
     */
    private DatagramSocket socket;
    private ScheduledExecutorService worker;
    private Thread receiveThread;
    /**
     * True only after a login response with code 0; keepAlive does nothing while it is false, and
     * release uses it to decide whether to send a logout.
     */
    private volatile boolean loginHasInit;
    private volatile String currentLoginUserId;
    /**
     * Set by the receive thread on every datagram and reset when a socket opens; keepAlive
     * compares it with the clock to detect a dead link.
     */
    private volatile long lastReceivedTime;

    public static ClientCoreSDK getInstance() {
        if (instance == null) {
            synchronized (ClientCoreSDK.class) {
                if (instance == null) {
                    instance = new ClientCoreSDK();
                }
            }
        }
        return instance;
    }

    private ClientCoreSDK() {
    }

    public void setServerIP(String serverIP) {
        this.serverIP = serverIP;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public void setChatBaseEvent(ChatBaseEvent chatBaseEvent) {
        this.chatBaseEvent = chatBaseEvent;
    }

    public void setChatTransDataEvent(ChatTransDataEvent chatTransDataEvent) {
        this.chatTransDataEvent = chatTransDataEvent;
    }

    public void setMessageQoSEvent(MessageQoSEvent messageQoSEvent) {
        this.messageQoSEvent = messageQoSEvent;
    }

    public boolean isLoginHasInit() {
        return loginHasInit;
    }

    public String getCurrentLoginUserId() {
        return currentLoginUserId;
    }

    /**
     * Opens the socket and starts the receive, keep-alive and QoS work if not running yet.
     */
    public synchronized void init() {
        // A non-null worker means the session is running, so the init call made by every send is a
        // cheap no-op; release nulls it, so a later init starts a new worker.
        if (worker != null) {
            return;
        }
        // One thread runs the queued sends, QoS checks, keep-alives and the logout in order, which
        // is why the periodic tasks may call sendNow directly.
        worker = Executors.newSingleThreadScheduledExecutor();
        // Fixed delay means a slow resend round pushes the next check back instead of overlapping
        // it; the socket is not opened here but on the first send.
        worker.scheduleWithFixedDelay(this::checkQoS, QOS_CHECK_INTERVAL_MS, QOS_CHECK_INTERVAL_MS,
                TimeUnit.MILLISECONDS);
        worker.scheduleWithFixedDelay(this::keepAlive, KEEP_ALIVE_INTERVAL_MS, KEEP_ALIVE_INTERVAL_MS,
                TimeUnit.MILLISECONDS);
    }

    /**
     * Sends the login packet; the answer arrives at {@link ChatBaseEvent#onLoginMessage(int)}.
     */
    public void sendLoginData(String loginUserId, String loginToken) {
        init();
        // Stored before sending so that data packets and acknowledgements sent afterwards carry
        // this user as from, even before the login answer arrives.
        currentLoginUserId = loginUserId;
        Protocal p = new Protocal();
        p.type = ProtocalType.FROM_CLIENT_LOGIN;
        p.from = loginUserId;
        p.to = "0";
        p.fp = UUID.randomUUID().toString();
        p.dataContent = gson.toJson(new PLoginInfo(loginUserId, loginToken));
        send(p);
    }

    /**
     * Sends a data message with QoS; the acknowledgement arrives at
     * {@link MessageQoSEvent#messagesBeReceived(String)}, or the loss at
     * {@link MessageQoSEvent#messagesLost(ArrayList)}.
     *
     * @return the finger print of the message
     */
    public String sendCommonData(String dataContent, String toUserId) {
        // -1 is passed as typeu when the caller gives none.
        return sendCommonData(dataContent, toUserId, -1);
    }

    public String sendCommonData(String dataContent, String toUserId, int typeu) {
        init();
        Protocal p = new Protocal();
        p.type = ProtocalType.COMMON_DATA;
        p.dataContent = dataContent;
        p.from = currentLoginUserId;
        p.to = toUserId;
        p.fp = UUID.randomUUID().toString();
        p.QoS = true;
        p.typeu = typeu;
        // Registered before the send is queued, so an acknowledgement arriving quickly on the
        // receive thread already finds the entry.
        pendingQoS.put(p.fp, new PendingPacket(p));
        send(p);
        return p.fp;
    }

    /**
     * Sends the logout packet if logged in, then closes the socket and stops the work threads.
     */
    public synchronized void release() {
        // The worker is detached under the lock first, so sends issued after this point are
        // dropped instead of being queued behind the close.
        final ScheduledExecutorService w = worker;
        worker = null;
        // With both maps cleared, messages still awaiting acknowledgement are neither resent nor
        // reported lost.
        pendingQoS.clear();
        receivedFps.clear();
        if (w == null) {
            return;
        }
        // Login state is captured and reset before the queued task, so isLoginHasInit reads false
        // as soon as release returns.
        final boolean wasLoggedIn = loginHasInit;
        final String userId = currentLoginUserId;
        loginHasInit = false;
        currentLoginUserId = null;
        // Runs after any packets already queued on this worker; closing the socket makes the
        // blocked receive throw, which ends the receive thread.
        w.execute(() -> {
            if (wasLoggedIn) {
                Protocal p = new Protocal();
                p.type = ProtocalType.FROM_CLIENT_LOGOUT;
                p.from = userId;
                p.to = "0";
                p.fp = UUID.randomUUID().toString();
                sendNow(p);
            }
            closeSocket();
        });
        // shutdown still runs tasks already queued, including this logout, while the periodic QoS
        // and keep-alive tasks stop.
        w.shutdown();
    }

    private void send(final Protocal p) {
        ScheduledExecutorService w = worker;
        // A null or shut-down worker means init has not run or release has; the packet is only
        // logged and the caller is not told.
        if (w == null || w.isShutdown()) {
            Log.w(TAG, "send: not initialised, dropped " + p);
            return;
        }
        // Queuing keeps socket I/O off the calling thread, so a caller on the main thread does not
        // block on the network.
        w.execute(() -> sendNow(p));
    }

    /** Runs on the worker thread. */
    private void sendNow(Protocal p) {
        try {
            // The socket and receive thread come into being here, on the first send after init or
            // after a close.
            DatagramSocket s = openSocket();
            byte[] data = gson.toJson(p).getBytes(StandardCharsets.UTF_8);
            // The host name is resolved on every send; for a literal IP address this is only a
            // parse.
            s.send(new DatagramPacket(data, data.length, InetAddress.getByName(serverIP), serverPort));
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "send failed: " + p, e);
            // Only a failed login is reported, as code -1 like a missing code in a server answer;
            // failed data packets are left to QoS resend and loss reporting.
            if (p.type == ProtocalType.FROM_CLIENT_LOGIN) {
                final int code = -1;
                mainHandler.post(() -> {
                    if (chatBaseEvent != null) chatBaseEvent.onLoginMessage(code);
                });
            }
        }
    }

    private synchronized DatagramSocket openSocket() throws IOException {
        // A closed socket is replaced, so after a keep-alive timeout the next send reconnects
        // without calling init again.
        if (socket == null || socket.isClosed()) {
            if (serverIP == null || serverPort <= 0) {
                throw new IOException("server address not set: " + serverIP + ":" + serverPort);
            }
            socket = new DatagramSocket();
            // Resetting the receive time gives the new socket a full 40 s before keepAlive treats
            // it as dead; an old timestamp could otherwise close it at once.
            lastReceivedTime = System.currentTimeMillis();
            final DatagramSocket s = socket;
            // The thread is bound to this exact socket, so closing it ends only this loop and a
            // later socket gets its own thread.
            receiveThread = new Thread(() -> receiveLoop(s), "mobileimsdk-receive");
            receiveThread.start();
        }
        return socket;
    }

    /**
     * Synchronized with openSocket, so a socket is never opened and closed at the same time.
     */
    private synchronized void closeSocket() {
        if (socket != null) {
            socket.close();
            socket = null;
        }
        receiveThread = null;
    }

    private void receiveLoop(DatagramSocket s) {
        // One buffer serves every datagram; the bytes become a String before the next receive
        // overwrites them.
        byte[] buf = new byte[MAX_PACKET_SIZE];
        while (!s.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buf, buf.length);
            try {
                s.receive(packet);
            } catch (IOException e) {
                // An exception after the socket was closed is the normal way the loop ends, so it
                // is not logged.
                if (!s.isClosed()) {
                    Log.e(TAG, "receive failed", e);
                }
                break;
            }
            // Any datagram, even one that later fails to parse, counts as life on the link for
            // keepAlive.
            lastReceivedTime = System.currentTimeMillis();
            String json = new String(packet.getData(), packet.getOffset(), packet.getLength(),
                    StandardCharsets.UTF_8);
            try {
                // Errors from parsing or handling are caught per packet, so one malformed datagram
                // does not stop the loop.
                handlePacket(gson.fromJson(json, Protocal.class));
            } catch (RuntimeException e) {
                Log.e(TAG, "bad packet: " + json, e);
            }
        }
    }

    private void handlePacket(final Protocal p) {
        // Gson returns null for empty input.
        if (p == null) {
            return;
        }
        switch (p.type) {
            case ProtocalType.FROM_SERVER_LOGIN_RESPONSE: {
                // A missing code or unparseable content counts as -1; only 0 marks the session as
                // logged in.
                final int code = jsonInt(p.dataContent, "code", -1);
                loginHasInit = code == 0;
                mainHandler.post(() -> {
                    if (chatBaseEvent != null) chatBaseEvent.onLoginMessage(code);
                });
                break;
            }
            case ProtocalType.COMMON_DATA: {
                // Only QoS packets with a finger print are acknowledged and filtered for
                // duplicates; others are delivered each time they arrive.
                if (p.QoS && p.fp != null) {
                    Protocal ack = new Protocal();
                    ack.type = ProtocalType.RECEIVED;
                    ack.from = currentLoginUserId;
                    ack.to = p.from;
                    ack.dataContent = p.fp;
                    ack.fp = UUID.randomUUID().toString();
                    // The acknowledgement goes out even for a duplicate, because the sender keeps
                    // resending until one reaches it.
                    send(ack);
                    // putIfAbsent checks and records in one atomic step; a non-null result means
                    // this finger print was delivered before, so the resend is not delivered
                    // again.
                    if (receivedFps.putIfAbsent(p.fp, Boolean.TRUE) != null) {
                        break;
                    }
                }
                mainHandler.post(() -> {
                    if (chatTransDataEvent != null) {
                        chatTransDataEvent.onTransBuffer(p.fp, p.from, p.dataContent, p.typeu);
                    }
                });
                break;
            }
            case ProtocalType.RECEIVED: {
                // An acknowledgement carries the acknowledged finger print as its content.
                final String fp = p.dataContent;
                // A non-null remove reports each message once; a second acknowledgement, or one
                // for a message already reported lost, is ignored.
                if (fp != null && pendingQoS.remove(fp) != null) {
                    mainHandler.post(() -> {
                        if (messageQoSEvent != null) messageQoSEvent.messagesBeReceived(fp);
                    });
                }
                break;
            }
            case ProtocalType.FROM_SERVER_ERROR: {
                final int errorCode = jsonInt(p.dataContent, "errorCode", -1);
                // Falls back to the whole content string when errorMsg is absent or null or the
                // content is not a JSON object.
                final String errorMsg = jsonString(p.dataContent, "errorMsg");
                mainHandler.post(() -> {
                    if (chatTransDataEvent != null) chatTransDataEvent.onErrorResponse(errorCode, errorMsg);
                });
                break;
            }
            // Keep-alive answers need nothing beyond the receive time update already done in
            // receiveLoop.
            case ProtocalType.FROM_SERVER_KEEP_ALIVE_RESPONSE:
            default:
                break;
        }
    }

    /** Runs on the worker thread: resends unacknowledged packets, reports the lost ones. */
    private void checkQoS() {
        long now = System.currentTimeMillis();
        final ArrayList<Protocal> lost = new ArrayList<>();
        Iterator<PendingPacket> it = pendingQoS.values().iterator();
        while (it.hasNext()) {
            PendingPacket pp = it.next();
            // Packets sent or resent less than 3 s ago are skipped, so each gets at least one full
            // interval for its acknowledgement.
            if (now - pp.lastSent < QOS_CHECK_INTERVAL_MS) {
                continue;
            }
            // Example: resendCount goes 0 to 1 to 2 over two resends; on the next due check it is
            // 2, so the packet is removed and reported lost.
            if (pp.resendCount >= QOS_MAX_RESEND) {
                // Removing through the iterator works on ConcurrentHashMap values even while the
                // receive thread removes acknowledged entries.
                it.remove();
                lost.add(pp.protocal);
            } else {
                pp.resendCount++;
                pp.lastSent = now;
                // Sent directly, not through send, since this already runs on the worker thread.
                sendNow(pp.protocal);
            }
        }
        if (!lost.isEmpty()) {
            mainHandler.post(() -> {
                if (messageQoSEvent != null) messageQoSEvent.messagesLost(lost);
            });
        }
    }

    /** Runs on the worker thread: keeps the link alive and reports its loss. */
    private void keepAlive() {
        // Nothing is sent before a successful login, or after a timeout or release.
        if (!loginHasInit) {
            return;
        }
        if (System.currentTimeMillis() - lastReceivedTime > LINK_TIMEOUT_MS) {
            loginHasInit = false;
            // Closing ends the receive thread; with loginHasInit false, keepAlive stays idle until
            // a new login succeeds.
            closeSocket();
            mainHandler.post(() -> {
                if (chatBaseEvent != null) chatBaseEvent.onLinkCloseMessage(-1);
            });
            return;
        }
        Protocal p = new Protocal();
        p.type = ProtocalType.FROM_CLIENT_KEEP_ALIVE;
        p.from = currentLoginUserId;
        p.to = "0";
        p.fp = UUID.randomUUID().toString();
        sendNow(p);
    }

    /**
     * Any failure, such as null or non-object content or a non-numeric value, yields the default.
     */
    private static int jsonInt(String json, String key, int def) {
        try {
            JsonObject o = JsonParser.parseString(json).getAsJsonObject();
            return o.has(key) ? o.get(key).getAsInt() : def;
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static String jsonString(String json, String key) {
        try {
            JsonObject o = JsonParser.parseString(json).getAsJsonObject();
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : json;
        } catch (RuntimeException e) {
            return json;
        }
    }

    /**
     * Resend state for one QoS packet; lastSent starts at creation, so the first resend is due
     * about 3 s after sendCommonData.
     */
    private static final class PendingPacket {
        final Protocal protocal;
        long lastSent = System.currentTimeMillis();
        int resendCount;

        PendingPacket(Protocal protocal) {
            this.protocal = protocal;
        }
    }
}
