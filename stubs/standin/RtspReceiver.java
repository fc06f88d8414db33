// Stand-in for the RTSP end of the classroom's screens (the big screen that a student's screen push goes to, on
// port 555 of the class connection's board address, and the teacher PC's broadcast server that the player opens
// at the address and port of a "screenbroad" command), written from this project's callers (rtsp.MediaRecorder,
// MediaRecordSession, MediaPlayer, RecorderService, PlayerActivity). It listens on <port> of every address, keeps every
// RTSP/1.0 request it gets (method, URI, headers, body), answers each "200 OK" with the request's CSeq (a Session
// for SETUP, a small SDP for DESCRIBE), counts the RTP packets that come interleaved on the same connection
// ('$', channel, 16-bit length, packet) and notes when a connection is closed by the other side. As the broadcast
// server it plays the teacher's screen that it is given (teacherScreen): the DESCRIBE answer names its size and
// each frame follows a PLAY answer as one interleaved RTP packet.
package standin;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RtspReceiver {

    /** One RTSP request as it came in. */
    public static final class Request {
        public final String method;
        public final String uri;
        public final Map<String, String> headers;
        public final String body;

        Request(String method, String uri, Map<String, String> headers, String body) {
            this.method = method;
            this.uri = uri;
            this.headers = headers;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + uri + (body.isEmpty() ? "" : " " + body);
        }
    }

    private final ServerSocket server;
    private final List<Request> requests = new ArrayList<>();
    private final List<Socket> open = new ArrayList<>();
    private int rtpPackets;
    private int closed;
    private int sessions;
    /** The teacher's screen that a PLAY gets: its size and its frames. */
    private volatile int width;
    private volatile int height;
    private volatile List<byte[]> frames = List.of();

    private RtspReceiver(int port) throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        // all addresses, as the classroom PC's stand-in: the phone takes the address the PC announced on its interface
        server.bind(new InetSocketAddress(port));
        Thread accept = new Thread(this::acceptAll, "rtsp-receiver-" + port);
        accept.setDaemon(true);
        accept.start();
    }

    public static RtspReceiver start(int port) throws IOException {
        return new RtspReceiver(port);
    }

    /** The teacher's screen that the broadcast plays from now on. */
    public void teacherScreen(int width, int height, byte[]... frames) {
        this.width = width;
        this.height = height;
        this.frames = List.of(frames);
    }

    public int port() {
        return server.getLocalPort();
    }

    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The first request of that method, waiting for it up to timeoutMs; null if none came. */
    public synchronized Request awaitRequest(String method, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            for (Request r : requests) {
                if (r.method.equals(method)) return r;
            }
            long left = end - System.currentTimeMillis();
            if (left <= 0) return null;
            wait(left);
        }
    }

    public synchronized int rtpPackets() {
        return rtpPackets;
    }

    /** Waits up to timeoutMs until at least one connection was closed by the client. */
    public synchronized boolean awaitClosed(long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (closed == 0) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) return false;
            wait(left);
        }
        return true;
    }

    public void stop() throws IOException {
        server.close();
        synchronized (this) {
            for (Socket s : open) {
                try {
                    s.close();
                } catch (IOException ignored) {
                    // already gone
                }
            }
            open.clear();
        }
    }

    private void acceptAll() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                synchronized (this) {
                    open.add(s);
                }
                Thread t = new Thread(() -> serve(s), "rtsp-receiver-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException stopped) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try (Socket socket = s) {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            while (true) {
                int first = in.read();
                if (first < 0) break;
                if (first == '$') {
                    in.read(); // channel
                    int len = (in.read() << 8) | in.read();
                    if (len < 0 || in.readNBytes(len).length < len) break;
                    synchronized (this) {
                        rtpPackets++;
                        notifyAll();
                    }
                    continue;
                }
                String line = (char) first + readLine(in);
                if (line.trim().isEmpty()) continue;
                String[] parts = line.split(" ");
                Map<String, String> headers = new LinkedHashMap<>();
                for (String h = readLine(in); !h.isEmpty(); h = readLine(in)) {
                    int colon = h.indexOf(':');
                    if (colon > 0) headers.put(h.substring(0, colon).trim(), h.substring(colon + 1).trim());
                }
                int length = Integer.parseInt(headers.getOrDefault("Content-Length", "0"));
                String body = new String(in.readNBytes(length), StandardCharsets.UTF_8);
                Request request = new Request(parts[0], parts.length > 1 ? parts[1] : "", headers, body);
                String extra = "";
                String content = "";
                synchronized (this) {
                    requests.add(request);
                    if (request.method.equals("SETUP")) extra = "Session: " + (++sessions) + "\r\n"
                            + "Transport: " + headers.getOrDefault("Transport", "RTP/AVP/TCP;interleaved=0-1") + "\r\n";
                    notifyAll();
                }
                if (request.method.equals("DESCRIBE")) {
                    content = "v=0\r\no=- 0 0 IN IP4 127.0.0.1\r\ns=classroom\r\nc=IN IP4 127.0.0.1\r\nt=0 0\r\n"
                            + "m=video 0 RTP/AVP 96\r\na=rtpmap:96 H264/90000\r\na=control:track0\r\n"
                            + (width > 0 ? "a=framesize:96 " + width + "-" + height + "\r\n" : "");
                    extra += "Content-Type: application/sdp\r\nContent-Base: " + request.uri + "/\r\n";
                }
                byte[] c = content.getBytes(StandardCharsets.UTF_8);
                String answer = "RTSP/1.0 200 OK\r\nCSeq: " + headers.getOrDefault("CSeq", "0") + "\r\n" + extra
                        + "Content-Length: " + c.length + "\r\n\r\n";
                out.write(answer.getBytes(StandardCharsets.UTF_8));
                out.write(c);
                if (request.method.equals("PLAY")) play(out);
                out.flush();
            }
        } catch (IOException | RuntimeException gone) {
            // the client went away
        }
        synchronized (this) {
            open.remove(s);
            closed++;
            notifyAll();
        }
    }

    /** The teacher's frames, each as an interleaved RTP packet on channel 0 (H.264, payload type 96). */
    private void play(OutputStream out) throws IOException {
        int seq = 0;
        for (byte[] frame : frames) {
            byte[] packet = new byte[12 + frame.length];
            packet[0] = (byte) 0x80;
            packet[1] = 96;
            packet[2] = (byte) (seq >> 8);
            packet[3] = (byte) seq++;
            System.arraycopy(frame, 0, packet, 12, frame.length);
            out.write(new byte[]{'$', 0, (byte) (packet.length >> 8), (byte) packet.length});
            out.write(packet);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b >= 0 && b != '\n'; b = in.read()) {
            if (b != '\r') line.write(b);
        }
        return line.toString(StandardCharsets.UTF_8);
    }
}
