// Stand-in for the classroom PC (the class connection of lib_connect and the lecture assistant of
// pptAssistant), written from this project's callers (lib_websocket ParamCoder/ParamCommand/WebsocketControl,
// lib_connect ClsSender/ClsReceiver/SessionManager/ClassRoomModel/MultiCastThread, pptAssistant NsSender/
// NsReceiver/NsUploadFile/DeviceConnectManger/devicefind.MultiCastThread). It speaks:
// - a websocket at ws://127.0.0.1:<wsPort>/chat carrying binary frames "method\r\n" then, per field i,
//   "<'0'+i>: <length>\r\n<bytes>\r\n". The app joins a class ("mcast.join"/old "chat.subscribe"), sends
//   commands ("mcast.send"/"chat.sub_send", a JSON body with "sortid"), beats ("mcast.heartbeat") and pushes
//   files ("mcast.pull_req"/"mcast.pull"); the PC answers on the callback method the app names in field 0,
//   relays commands to the other members (by target role; "t|" ones are kept and replayed to later joiners),
//   tells members of joins and leaves ("ms.on_join"/"ms.on_leave"), and a test sends its own commands;
// - HTTP on <httpPort>: /conf/interact_info (the room as the apps parse it), /qry?method=get_sessions&id=,
//   and the files pushed to it by name;
// - multicast announcements on 233.0.0.1: port 6166 (lib_connect, GBK ClassRoomModel JSON) and port 5156
//   (lecture assistant, UTF-8 {a, b, c, e, f, g, i, bv, k}).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.enums.HandshakeState;
import org.java_websocket.exceptions.InvalidHandshakeException;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.HandshakeBuilder;
import org.java_websocket.handshake.Handshakedata;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public final class ClassroomPc {

    /** One frame of the class protocol: a method and its numbered fields. */
    public static final class Frame {
        public final String method;
        public final List<byte[]> fields;

        public Frame(String method, List<byte[]> fields) {
            this.method = method;
            this.fields = fields;
        }

        public static Frame of(String method, Object... fields) {
            List<byte[]> list = new ArrayList<>();
            for (Object f : fields) {
                list.add(f instanceof byte[] ? (byte[]) f : String.valueOf(f).getBytes(StandardCharsets.UTF_8));
            }
            return new Frame(method, list);
        }

        public String get(int i) {
            return i < fields.size() ? new String(fields.get(i), StandardCharsets.UTF_8) : "";
        }

        public byte[] encode() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.writeBytes((method + "\r\n").getBytes(StandardCharsets.UTF_8));
            for (int i = 0; i < fields.size(); i++) {
                out.writeBytes(((char) ('0' + i) + ": " + fields.get(i).length + "\r\n").getBytes(StandardCharsets.UTF_8));
                out.writeBytes(fields.get(i));
                out.writeBytes("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            return out.toByteArray();
        }

        /** Null when the bytes are not a well-formed frame. */
        public static Frame decode(byte[] b) {
            int i = indexOfCrLf(b, 0);
            if (i < 0) return null;
            String method = new String(b, 0, i, StandardCharsets.UTF_8);
            List<byte[]> fields = new ArrayList<>();
            int p = i + 2;
            while (p < b.length) {
                if (p + 1 >= b.length || b[p] != '0' + fields.size() || b[p + 1] != ':') return null;
                int e = indexOfCrLf(b, p);
                if (e < 0) return null;
                int size = Integer.parseInt(new String(b, p + 2, e - p - 2, StandardCharsets.UTF_8).trim());
                int start = e + 2;
                if (size < 0 || start + size + 2 > b.length) return null;
                fields.add(Arrays.copyOfRange(b, start, start + size));
                p = start + size + 2;
            }
            return new Frame(method, fields);
        }

        private static int indexOfCrLf(byte[] b, int from) {
            for (int i = from; i + 1 < b.length; i++) {
                if (b[i] == '\r' && b[i + 1] == '\n') return i;
            }
            return -1;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(method);
            for (int i = 0; i < fields.size(); i++) sb.append(" [").append(i).append("]").append(get(i));
            return sb.toString();
        }
    }

    /** A joined member of a class. */
    private static final class Member {
        final WebSocket conn;
        final String sessionId;
        final String cls;
        final String role;
        final String uid;
        final String custom;
        final boolean old;

        Member(WebSocket conn, String sessionId, String cls, String role, String uid, String custom, boolean old) {
            this.conn = conn;
            this.sessionId = sessionId;
            this.cls = cls;
            this.role = role;
            this.uid = uid;
            this.custom = custom;
            this.old = old;
        }
    }

    /** A file being pushed with mcast.pull_req / mcast.pull. */
    private static final class Upload {
        final long length;
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        Upload(long length) {
            this.length = length;
        }
    }

    // The room this PC is; set before announcing or serving /conf/interact_info.
    public volatile String clsid = "pc-class";
    public volatile String classname = "Classroom";
    public volatile String group = "";
    public volatile String bv = "20180710";
    public volatile String deviceId = "pc-device";
    /** The class id of the student's class; the student app only takes rooms it belongs to. */
    public volatile String autoEntCls = "";

    private final int wsPort;
    private final int httpPort;
    private final Server ws;
    private final HttpServer http;
    private final Map<WebSocket, Member> members = new ConcurrentHashMap<>();
    private final List<Frame> received = new ArrayList<>();
    /** "t|" commands kept for members that join later, as the frames that were relayed. */
    private final List<Frame> history = new ArrayList<>();
    private final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    /** file name -> bytes of every file pushed completely. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private int sessionCounter;
    private int ownIndex;
    private long lastTime;
    private Timer announcer;

    private ClassroomPc(int wsPort, int httpPort) throws IOException {
        this.wsPort = wsPort;
        this.httpPort = httpPort;
        // All addresses, so that the address announced on each interface answers too.
        this.ws = new Server(new InetSocketAddress(wsPort), List.of(new WsOrQry()));
        this.http = HttpServer.create(new InetSocketAddress(httpPort), 0);
    }

    /** Starts the websocket on wsPort and HTTP on httpPort (9022 for lib_connect), on all local addresses. */
    public static ClassroomPc start(int wsPort, int httpPort) throws Exception {
        ClassroomPc pc = new ClassroomPc(wsPort, httpPort);
        pc.ws.setReuseAddr(true);
        pc.ws.start();
        synchronized (pc.ws) {
            long end = System.currentTimeMillis() + 5000;
            while (!pc.ws.started && pc.ws.failure == null && System.currentTimeMillis() < end) pc.ws.wait(500);
            if (!pc.ws.started) throw new IOException("websocket did not start on " + wsPort, pc.ws.failure);
        }
        pc.http.createContext("/", pc::handleHttp);
        pc.http.start();
        return pc;
    }

    public String wsUrl() {
        return "ws://127.0.0.1:" + wsPort + "/chat";
    }

    // ---------------------------------------------------------------- websocket

    private final class Server extends WebSocketServer {
        boolean started;
        Exception failure;

        Server(InetSocketAddress address, List<Draft> drafts) {
            super(address, drafts);
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            if (isQry(handshake.getResourceDescriptor())) conn.close(); // the answer is written
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            leave(conn);
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
        }

        @Override
        public void onMessage(WebSocket conn, ByteBuffer message) {
            byte[] b = new byte[message.remaining()];
            message.get(b);
            Frame f = Frame.decode(b);
            if (f != null) onFrame(conn, f);
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (conn == null) {
                synchronized (this) {
                    failure = ex;
                    notifyAll();
                }
            }
        }

        @Override
        public void onStart() {
            synchronized (this) {
                started = true;
                notifyAll();
            }
        }
    }

    /**
     * A session query on the websocket's port: /qry?method=get_sessions&id= (the apps derive that address
     * from the ws URL, "ws"->"http", "chat"->"qry") or the same query on the root, as the connection check
     * of lib_connect sends it (http://<ip>:<wsPort>?method=get_sessions&id=).
     */
    private static boolean isQry(String resource) {
        return resource.startsWith("/qry") || resource.startsWith("/?method=get_sessions");
    }

    /**
     * The websocket draft, which also answers a plain HTTP GET of a session query (isQry) on the
     * websocket's port.
     */
    private final class WsOrQry extends Draft_6455 {
        private byte[] httpAnswer;

        @Override
        public HandshakeState acceptHandshakeAsServer(ClientHandshake handshake) throws InvalidHandshakeException {
            if (isQry(handshake.getResourceDescriptor())) return HandshakeState.MATCHED;
            return super.acceptHandshakeAsServer(handshake);
        }

        @Override
        public HandshakeBuilder postProcessHandshakeResponseAsServer(ClientHandshake request, ServerHandshakeBuilder response)
                throws InvalidHandshakeException {
            String resource = request.getResourceDescriptor();
            if (!isQry(resource)) return super.postProcessHandshakeResponseAsServer(request, response);
            int q = resource.indexOf('?');
            byte[] body = sessions(query(q < 0 ? null : resource.substring(q + 1)).getOrDefault("id", ""))
                    .toString().getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.writeBytes(("HTTP/1.1 200 OK\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: "
                    + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.writeBytes(body);
            httpAnswer = out.toByteArray();
            return response;
        }

        @Override
        public List<ByteBuffer> createHandshake(Handshakedata handshake, boolean withContent) {
            if (httpAnswer != null) return List.of(ByteBuffer.wrap(httpAnswer));
            return super.createHandshake(handshake, withContent);
        }

        @Override
        public Draft copyInstance() {
            return new WsOrQry();
        }
    }

    private void onFrame(WebSocket conn, Frame f) {
        synchronized (this) {
            received.add(f);
            notifyAll();
        }
        switch (f.method) {
            case "mcast.join":
            case "chat.subscribe":
                join(conn, f);
                break;
            case "mcast.send":
            case "chat.sub_send":
                relay(members.get(conn), f);
                break;
            case "mcast.heartbeat":
            case "chat.heartbeat":
                conn.send(Frame.of(f.method, f.get(0)).encode());
                break;
            case "mcast.pull_req":
            case "chat.upload_req":
                pullRequest(conn, f);
                break;
            case "mcast.pull":
            case "chat.upload":
                pull(conn, f);
                break;
            case "mcast.leave":
            case "chat.unsubscribe":
            case "chat.logout":
                leave(conn);
                break;
            default:
                break;
        }
    }

    /** join: [0] answer method, [1] class, [2] role, [3] uid, [4] custom (name or {name, avatar, ...}). */
    private void join(WebSocket conn, Frame f) {
        String sessionId;
        long time;
        synchronized (this) {
            sessionId = "S" + (++sessionCounter);
            time = nextTime();
        }
        boolean old = f.method.startsWith("chat.");
        Member m = new Member(conn, sessionId, f.get(1), f.get(2), f.get(3), f.get(4), old);
        members.put(conn, m);
        synchronized (this) {
            notifyAll();
        }
        JsonObject custom = parseObject(m.custom.replace("\\", ""));
        String name = custom != null && custom.has("name") ? custom.get("name").getAsString() : m.custom;
        String avatar = custom != null && custom.has("avatar") ? custom.get("avatar").getAsString() : "";
        // Answer: [2] the session id the member sends under, [9] the join time (older history is a replay).
        conn.send(Frame.of(f.get(0), m.cls, m.role, sessionId, m.uid, m.custom, f.get(5), name, avatar, "", time).encode());
        for (Member other : members.values()) {
            if (other != m && other.cls.equals(m.cls)) {
                other.conn.send(Frame.of(other.old ? "ns.onsubscribe" : "ms.on_join",
                        m.cls, "", sessionId, m.uid, m.custom, m.role, sessionId).encode());
            }
        }
        List<Frame> replay;
        synchronized (this) {
            replay = new ArrayList<>(history);
        }
        for (Frame h : replay) {
            if (h.get(0).equals(m.cls) && targets(m, targetOf(h.get(4)))) {
                conn.send(Frame.of(old ? "chat.onsub_send" : "mcast.on_send", h.fields.toArray()).encode());
            }
        }
    }

    private void leave(WebSocket conn) {
        Member m = members.remove(conn);
        if (m == null) return;
        for (Member other : members.values()) {
            if (other.cls.equals(m.cls)) {
                other.conn.send(Frame.of(other.old ? "ns.onunsubscribe" : "ms.on_leave",
                        m.cls, "0", m.uid, m.sessionId).encode());
            }
        }
    }

    /** send: [0] answer method, [1] class, [2] sessionId_index, [3] uid, [4] body, [5] "t|role" or "f|role". */
    private void relay(Member from, Frame f) {
        if (from == null) return;
        long time;
        synchronized (this) {
            time = nextTime();
        }
        // Delivered as [0] class, [1] message id, [2] sender uid, [3] body, [4] flags, [5] send time.
        Frame out = Frame.of("", f.get(1), f.get(2), f.get(3), f.fields.size() > 4 ? f.fields.get(4) : new byte[0],
                f.get(5), time);
        if (f.get(5).startsWith("t")) {
            synchronized (this) {
                history.add(out);
            }
        }
        String target = targetOf(f.get(5));
        for (Member m : members.values()) {
            if (m != from && m.cls.equals(f.get(1)) && targets(m, target)) {
                m.conn.send(Frame.of(m.old ? "chat.onsub_send" : "mcast.on_send", out.fields.toArray()).encode());
            }
        }
    }

    private static String targetOf(String flags) {
        int bar = flags.indexOf('|');
        return bar < 0 ? "all" : flags.substring(bar + 1);
    }

    private static boolean targets(Member m, String target) {
        return "all".equals(target) || target.isEmpty() || target.equals(m.role);
    }

    /** pull_req: [0] answer method, [1] class, [2] uid, [3] file name, [4] length. */
    private void pullRequest(WebSocket conn, Frame f) {
        String name = f.get(3);
        byte[] have = files.get(name);
        long length = parseLong(f.get(4));
        String answer;
        if (have != null && have.length == length) {
            answer = md5(have);
        } else {
            uploads.put(name, new Upload(length));
            answer = "";
        }
        conn.send(Frame.of(f.get(0), f.get(1), f.get(2), name, answer).encode());
    }

    /** pull: [0] answer method, [1] class, [2] uid, [3] file name, [4] "file", [5] offset, [6] bytes. */
    private void pull(WebSocket conn, Frame f) {
        String name = f.get(3);
        Upload u = uploads.get(name);
        if (u == null) return;
        long offset = parseLong(f.get(5));
        byte[] data = f.fields.size() > 6 ? f.fields.get(6) : new byte[0];
        long received;
        synchronized (u) {
            if (offset == u.bytes.size()) u.bytes.writeBytes(data);
            received = u.bytes.size();
            if (received >= u.length) {
                files.put(name, u.bytes.toByteArray());
                uploads.remove(name);
            }
        }
        conn.send(Frame.of(f.get(0), f.get(1), f.get(2), name, received).encode());
    }

    private long nextTime() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    // ---------------------------------------------------------------- what a test drives and observes

    /**
     * Sends a command as the PC (a JSON body with "sortid") to the members of the class that the target
     * role addresses ("all", "teacher", "student"); record keeps it for members that join later.
     */
    public void sendCommand(String cls, String body, String target, boolean record) {
        long time;
        String messageId;
        synchronized (this) {
            time = nextTime();
            messageId = "PC_" + (++ownIndex);
        }
        Frame out = Frame.of("", cls, messageId, "pc", body, (record ? "t|" : "f|") + target, time);
        if (record) {
            synchronized (this) {
                history.add(out);
            }
        }
        for (Member m : members.values()) {
            if (m.cls.equals(cls) && targets(m, target)) {
                m.conn.send(Frame.of(m.old ? "chat.onsub_send" : "mcast.on_send", out.fields.toArray()).encode());
            }
        }
    }

    /** Sends a command to every joined member, whatever its class and role. */
    public void sendCommand(String body) {
        for (String cls : classes()) sendCommand(cls, body, "all", false);
    }

    private List<String> classes() {
        List<String> list = new ArrayList<>();
        for (Member m : members.values()) if (!list.contains(m.cls)) list.add(m.cls);
        return list;
    }

    public synchronized List<Frame> received() {
        return new ArrayList<>(received);
    }

    /** The bodies of the commands the app sent, in order. */
    public synchronized List<String> commands() {
        List<String> list = new ArrayList<>();
        for (Frame f : received) {
            if (f.method.equals("mcast.send") || f.method.equals("chat.sub_send")) list.add(f.get(4));
        }
        return list;
    }

    /** Waits for a command from the app with that "sortid"; null on timeout. */
    public synchronized String awaitCommand(String sortid, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            for (String body : commands()) {
                JsonObject o = parseObject(body);
                if (o != null && o.has("sortid") && sortid.equals(o.get("sortid").getAsString())) return body;
            }
            long left = end - System.currentTimeMillis();
            if (left <= 0) return null;
            wait(left);
        }
    }

    /** Waits until a member has joined; false on timeout. */
    public synchronized boolean awaitJoin(long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (members.isEmpty()) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) return false;
            wait(left);
        }
        return true;
    }

    public int memberCount() {
        return members.size();
    }

    public Map<String, byte[]> files() {
        return new HashMap<>(files);
    }

    // ---------------------------------------------------------------- HTTP

    private void handleHttp(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body;
        int status = 200;
        String type = "application/json; charset=utf-8";
        if (path.equals("/conf/interact_info")) {
            body = interactInfo().toString().getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/qry")) {
            body = sessions(query(ex.getRequestURI().getRawQuery()).getOrDefault("id", "")).toString()
                    .getBytes(StandardCharsets.UTF_8);
        } else {
            byte[] file = files.get(path.substring(path.lastIndexOf('/') + 1));
            status = file == null ? 404 : 200;
            body = file == null ? new byte[0] : file;
            type = "application/octet-stream";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The room as CloudClassModel (lib_connect) and DeviceHttpModel (lecture assistant) read it. */
    public JsonObject interactInfo() {
        JsonObject o = new JsonObject();
        JsonArray ips = new JsonArray();
        ips.add("127.0.0.1");
        o.add("ipList", ips);
        o.addProperty("clsid", clsid);
        o.addProperty("classname", classname);
        o.addProperty("wsport", String.valueOf(wsPort));
        o.addProperty("thumbport", String.valueOf(httpPort));
        o.addProperty("streamid", "");
        o.addProperty("remote_wsurl", "");
        o.addProperty("group", group);
        o.addProperty("master_device", "");
        o.addProperty("drole", "local");
        o.addProperty("bv", bv);
        o.addProperty("version", "");
        o.addProperty("version_android", "");
        o.add("segmentList", new JsonArray());
        return o;
    }

    /** The members of a class as SessionManager reads them. */
    public JsonObject sessions(String cls) {
        JsonArray list = new JsonArray();
        for (Member m : members.values()) {
            if (!m.cls.equals(cls)) continue;
            JsonObject s = new JsonObject();
            s.addProperty("session_id", m.sessionId);
            s.addProperty("uid", m.uid);
            s.addProperty("name", m.custom);
            s.addProperty("role", m.role);
            s.addProperty("imei_id", m.sessionId);
            list.add(s);
        }
        JsonObject o = new JsonObject();
        o.addProperty("room_id", cls);
        o.addProperty("errcode", 0);
        o.addProperty("time", System.currentTimeMillis() / 1000);
        o.addProperty("session_count", list.size());
        o.add("session", list);
        return o;
    }

    // ---------------------------------------------------------------- multicast announcements

    /** The announcement lib_connect's MultiCastThread parses (port 6166, GBK); ip is the sender's address. */
    public String classroomAnnouncement(String ip) {
        JsonObject o = new JsonObject();
        o.addProperty("clsname", classname);
        o.addProperty("ws_url", "ws://" + ip + ":" + wsPort + "/chat");
        o.addProperty("clsid", clsid);
        o.addProperty("auto_enter", "1");
        o.addProperty("auto_entcls", autoEntCls);
        o.addProperty("masterDevice", "");
        o.addProperty("remote_url", "");
        o.addProperty("group", group);
        o.addProperty("drole", "local");
        o.addProperty("bv", bv);
        return o.toString();
    }

    /** The announcement the lecture assistant's devicefind.MultiCastThread parses (port 5156, UTF-8). */
    public String assistantAnnouncement(String ip) {
        JsonObject o = new JsonObject();
        JsonArray ips = new JsonArray();
        ips.add(ip);
        o.addProperty("a", classname);
        o.addProperty("b", deviceId);
        o.add("c", ips);
        o.addProperty("e", clsid);
        o.addProperty("f", String.valueOf(httpPort));
        o.addProperty("g", String.valueOf(wsPort));
        o.addProperty("i", String.valueOf(httpPort));
        o.addProperty("bv", bv);
        // the stream the PC shows a phone's mirrored screen on
        o.addProperty("k", "stream-" + deviceId);
        return o.toString();
    }

    /**
     * Sends both announcements once on every multicast interface that is up, each naming the address it
     * is sent from: the classroom app keeps only packets whose text contains the sender's address.
     */
    public void announce() throws IOException {
        InetAddress group = InetAddress.getByName("233.0.0.1");
        for (NetworkInterface nif : java.util.Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (!nif.isUp() || !nif.supportsMulticast()) continue;
            for (InetAddress addr : java.util.Collections.list(nif.getInetAddresses())) {
                if (!(addr instanceof java.net.Inet4Address)) continue;
                try (MulticastSocket socket = new MulticastSocket(new InetSocketAddress(addr, 0))) {
                    socket.setNetworkInterface(nif);
                    socket.setTimeToLive(1);
                    socket.setOption(java.net.StandardSocketOptions.IP_MULTICAST_LOOP, true);
                    String ip = addr.getHostAddress();
                    byte[] cls = classroomAnnouncement(ip).getBytes(Charset.forName("GBK"));
                    socket.send(new DatagramPacket(cls, cls.length, group, 6166));
                    byte[] ppt = assistantAnnouncement(ip).getBytes(StandardCharsets.UTF_8);
                    socket.send(new DatagramPacket(ppt, ppt.length, group, 5156));
                } catch (IOException ignored) {
                    // an interface that cannot send multicast is skipped
                }
            }
        }
    }

    /** Announces every second, as the apps expect (a room not heard for 10 s is dropped). */
    public synchronized void startAnnouncing() {
        if (announcer != null) return;
        announcer = new Timer("classroom-pc-announcer", true);
        announcer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    announce();
                } catch (IOException ignored) {
                }
            }
        }, 0, 1000);
    }

    public void stop() throws InterruptedException {
        synchronized (this) {
            if (announcer != null) announcer.cancel();
            announcer = null;
        }
        http.stop(0);
        ws.stop(1000);
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject parseObject(String s) {
        try {
            return JsonParser.parseString(s).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
