/*
 * Speaks RTSP over TCP for the native methods of the recorder and the player. Each handle returned
 * by a create call keys one Client in a shared map, and the setter calls fill in its URL and
 * identity. The start calls run the handshake on a daemon thread and return 0 at once, so results
 * arrive later through the static callbacks. Stop sends TEARDOWN on the caller's thread, and
 * release removes the map entry and closes the socket. Client's socket methods are synchronized,
 * so the player's read loop and requests from other threads take turns on one connection.
 */
package com.brasavia.rtsp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Test stand-in for the native RTSP/H.264 library (libx264encoder, loaded by screenrecorder.X264Encoder) that backs
 * the native methods of {@link MediaRecorder} and {@link MediaPlayer}; the project has no build of it and the JVM
 * couldn't load one. It is a plain RTSP client over TCP: a recorder sends ANNOUNCE, SETUP and RECORD to the URL it
 * was given, then calls back onConnect and onStartEncode as the library does, sends each frame handed to it as one
 * interleaved RTP packet (the frame's first bytes, no real encoding), SET_PARAMETER for the session's messages and
 * TEARDOWN on stop; a player sends OPTIONS, DESCRIBE, SETUP and PLAY, calls back onConnect, reports the size that
 * the SDP names (a=framesize) as record_media_info and hands each interleaved RTP packet that follows to
 * onDecodeBuffer (its payload, as the frame). Release closes the connection. Use with {@code @Config(shadows = {NativeRtspShadows.Recorder.class, NativeRtspShadows.Player.class})}.
 */
public final class NativeRtspShadows {

    /**
     * Counting starts at 100, so the first handle is 101. Handles never repeat within a run, so a
     * released id can't reach a later Client.
     */
    private static final AtomicLong IDS = new AtomicLong(100);
    /**
     * Concurrent because the test thread and the background connect threads read and write it at
     * the same time.
     */
    private static final Map<Long, Client> CLIENTS = new ConcurrentHashMap<>();

    private NativeRtspShadows() {
    }

    /** One RTSP connection of the library. */
    static final class Client {
        /**
         * Must be set before open(), which parses it; the SETUP track URL is this plus "/track0".
         */
        String url;
        /**
         * Sent as the User-Agent of every request; uname becomes the SDP session name of ANNOUNCE.
         */
        String uid = "";
        String uname = "";
        private Socket socket;
        private InputStream in;
        private OutputStream out;
        /**
         * Pre-incremented per request, so the first CSeq sent is 1.
         */
        private int cseq;
        /**
         * Stays null until an answer carries a Session header; it is then echoed on every later
         * request.
         */
        private String session;
        /**
         * RTP sequence number; only its low 16 bits reach the packet, so it wraps there.
         */
        private int seq;
        /** The content of the last answer (the SDP of DESCRIBE). */
        String content = "";

        synchronized boolean open() {
            try {
                URI uri = URI.create(url);
                socket = new Socket(uri.getHost(), uri.getPort() < 0 ? 554 : uri.getPort());
                in = new BufferedInputStream(socket.getInputStream());
                out = socket.getOutputStream();
                return true;
            } catch (IOException | IllegalArgumentException e) {
                return false;
            }
        }

        synchronized boolean request(String method, String uri, String headers, String body) {
            // Not yet opened, or already closed: fails without any I/O.
            if (out == null) return false;
            try {
                byte[] b = body.getBytes(StandardCharsets.UTF_8);
                // For a first DESCRIBE this gives "DESCRIBE <uri> RTSP/1.0", CSeq: 1, User-Agent:
                // <uid>, the extra headers (each already ending in CRLF) and Content-Length, then
                // a blank line.
                String head = method + " " + uri + " RTSP/1.0\r\nCSeq: " + (++cseq) + "\r\nUser-Agent: " + uid + "\r\n"
                        + (session != null ? "Session: " + session + "\r\n" : "") + headers
                        + "Content-Length: " + b.length + "\r\n\r\n";
                out.write(head.getBytes(StandardCharsets.UTF_8));
                out.write(b);
                out.flush();
                String status = readLine();
                int length = 0;
                for (String h = readLine(); !h.isEmpty(); h = readLine()) {
                    // Keeps the id before any parameters: "Session: 1234;timeout=60" stores
                    // "1234".
                    if (h.startsWith("Session:")) session = h.substring(8).trim().split(";")[0];
                    if (h.startsWith("Content-Length:")) length = Integer.parseInt(h.substring(15).trim());
                }
                // Overwritten by every answer, so after SETUP it no longer holds the SDP. A
                // missing Content-Length reads nothing.
                content = new String(in.readNBytes(length), StandardCharsets.UTF_8);
                // An empty status (the peer closed) or a non-200 code gives false. So does a bad
                // Content-Length, through the RuntimeException catch.
                return status.contains(" 200 ");
            } catch (IOException | RuntimeException e) {
                return false;
            }
        }

        synchronized int sendRtp(byte[] payload) {
            if (out == null) return -1;
            // Only the first 1400 bytes go out: a 5000-byte frame yields a 1412-byte packet, a
            // 10-byte one a 22-byte packet.
            int size = Math.min(payload.length, 1400);
            byte[] packet = new byte[12 + size];
            // 0x80 is RTP version 2; 96 is the payload type the ANNOUNCE SDP maps to H264. The
            // timestamp and SSRC bytes stay zero.
            packet[0] = (byte) 0x80;
            packet[1] = 96;
            packet[2] = (byte) (seq >> 8);
            packet[3] = (byte) seq++;
            System.arraycopy(payload, 0, packet, 12, size);
            try {
                // Interleaved framing on channel 0, as SETUP asked, with a big-endian length: 1412
                // goes out as 0x05, 0x84. The returned count excludes these 4 bytes.
                out.write(new byte[]{'$', 0, (byte) (packet.length >> 8), (byte) packet.length});
                out.write(packet);
                out.flush();
                return packet.length;
            } catch (IOException e) {
                return -1;
            }
        }

        /**
         * The payload of the next interleaved RTP packet, or null when none came within 100 ms (the lock is let go
         * between packets, so a request can go in); a connection the server ended is closed.
         */
        synchronized byte[] readRtp() {
            if (socket == null) return null;
            try {
                int first;
                // The 100 ms limit covers only the first byte. Resetting to 0 afterwards makes the
                // rest of the packet, and later request() reads, block until data comes.
                socket.setSoTimeout(100);
                try {
                    first = in.read();
                } finally {
                    socket.setSoTimeout(0);
                }
                // End of stream closes the client and then falls through to return null, since -1
                // isn't '$'. alive() then turns false and ends the player's loop.
                if (first < 0) close();
                // Any byte other than '$' is dropped, and the caller tries again.
                if (first != '$') return null;
                in.read(); // channel
                int length = (in.read() << 8) | in.read();
                byte[] packet = in.readNBytes(length);
                // Strips the 12-byte RTP header; a packet shorter than that gives an empty
                // payload.
                return java.util.Arrays.copyOfRange(packet, Math.min(12, packet.length), packet.length);
            } catch (java.net.SocketTimeoutException none) {
                return null;
            } catch (IOException e) {
                close();
                return null;
            }
        }

        synchronized boolean alive() {
            return socket != null && !socket.isClosed();
        }

        synchronized void close() {
            try {
                if (socket != null) socket.close();
            } catch (IOException ignored) {
                // already closed
            }
            // With out null, a later request() gives false and sendRtp() gives -1 instead of
            // writing to a dead socket.
            socket = null;
            out = null;
        }

        /**
         * Drops CR and stops at LF or end of stream, so a closed peer yields an empty line and
         * ends the header loop in request().
         */
        private String readLine() throws IOException {
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            for (int b = in.read(); b >= 0 && b != '\n'; b = in.read()) {
                if (b != '\r') line.write(b);
            }
            return line.toString(StandardCharsets.UTF_8);
        }
    }

    private static long create() {
        long id = IDS.incrementAndGet();
        CLIENTS.put(id, new Client());
        return id;
    }

    private static Client client(long id) {
        Client c = CLIENTS.get(id);
        // An unknown or released id gets a fresh Client that isn't stored: setters on it are lost,
        // request() gives false, sendRtp() gives -1 and alive() gives false.
        return c != null ? c : new Client();
    }

    private static void release(long id) {
        Client c = CLIENTS.remove(id);
        // A second release of the same id finds nothing and does nothing.
        if (c != null) c.close();
    }

    private static void background(String name, Runnable work) {
        Thread t = new Thread(work, name);
        // Daemon, so a read loop that never ends can't keep the test JVM alive.
        t.setDaemon(true);
        t.start();
    }

    @Implements(MediaRecorder.class)
    public static class Recorder {
        @Implementation
        protected static long nativeCreateRecorder(android.content.Context context) {
            return create();
        }

        @Implementation
        protected static int nativeSetURL(long id, String url) {
            client(id).url = url;
            return 0;
        }

        @Implementation
        protected static int nativeSetData(long id, String uid, String uname, String role) {
            client(id).uid = uid;
            client(id).uname = uname;
            return 0;
        }

        @Implementation
        protected static int nativeStartRecorder(long id, int source, String tag) {
            Client c = client(id);
            background("native-recorder", () -> {
                String sdp = "v=0\r\ns=" + c.uname + "\r\nm=video 0 RTP/AVP 96\r\na=rtpmap:96 H264/90000\r\n";
                // The && chain stops at the first step that fails. RECORD is sent only after
                // SETUP, whose answer supplies the Session id.
                if (c.open()
                        && c.request("ANNOUNCE", c.url, "Content-Type: application/sdp\r\n", sdp)
                        && c.request("SETUP", c.url + "/track0", "Transport: RTP/AVP/TCP;unicast;interleaved=0-1;mode=record\r\n", "")
                        && c.request("RECORD", c.url, "", "")) {
                    // onConnect is reached through reflection with reason 0; onStartEncode is
                    // called directly with the URL.
                    call("onConnect", id, 0);
                    MediaRecorder.onStartEncode(id, c.url);
                }
            });
            return 0;
        }

        @Implementation
        protected static int nativeSendSetParameter(long id, int type, String method, String key, String value) {
            Client c = client(id);
            // The body is method, ": ", key. The test looks for "sort": "start_cast" in it.
            return c.request("SET_PARAMETER", c.url, "Content-Type: text/parameters\r\n", method + ": " + key) ? 0 : -1;
        }

        @Implementation
        protected static int nativeSendH264Data(long id, int position, byte[] h264, int length) {
            // copyOf trims the buffer to length before sendRtp applies its own 1400-byte cap.
            return client(id).sendRtp(java.util.Arrays.copyOf(h264, length));
        }

        @Implementation
        protected static int nativeSendARGBData(long id, int type, int[] argb, int width, int height, int videoType) {
            // Takes at most the first 16 pixels as 4 big-endian bytes each, so 0xFF808080 becomes
            // FF 80 80 80 and the payload is at most 64 bytes.
            byte[] head = new byte[Math.min(argb.length, 16) * 4];
            for (int i = 0; i < head.length / 4; i++) {
                head[4 * i] = (byte) (argb[i] >> 24);
                head[4 * i + 1] = (byte) (argb[i] >> 16);
                head[4 * i + 2] = (byte) (argb[i] >> 8);
                head[4 * i + 3] = (byte) argb[i];
            }
            return client(id).sendRtp(head);
        }

        @Implementation
        protected static boolean nativeIsAlive(long id) {
            return client(id).alive();
        }

        @Implementation
        protected static int nativeStopRecorder(long id) {
            Client c = client(id);
            // -1 when the client never connected, was closed, or the server didn't answer 200.
            return c.request("TEARDOWN", c.url, "", "") ? 0 : -1;
        }

        @Implementation
        protected static void nativeReleaseRecorder(long id) {
            release(id);
        }

        private static void call(String callback, long id, int reason) {
            ReflectionHelpers.callStaticMethod(MediaRecorder.class, callback,
                    ClassParameter.from(long.class, id), ClassParameter.from(int.class, reason));
        }
    }

    @Implements(MediaPlayer.class)
    public static class Player {
        @Implementation
        protected static long nativeCreatePlayer(android.content.Context context, String type) {
            return create();
        }

        @Implementation
        protected static int nativeSetURL(long id, String url) {
            client(id).url = url;
            return 0;
        }

        @Implementation
        protected static int nativeSetData(long id, String uid, String uname, String role) {
            client(id).uid = uid;
            client(id).uname = uname;
            return 0;
        }

        @Implementation
        protected static int nativeStartPlayer(long id) {
            Client c = client(id);
            // The handshake is OPTIONS, DESCRIBE, SETUP, then PLAY; any failure ends the thread
            // without a callback.
            background("native-player", () -> {
                if (c.open()
                        && c.request("OPTIONS", c.url, "", "")
                        && c.request("DESCRIBE", c.url, "Accept: application/sdp\r\n", "")) {
                    // Built now because SETUP and PLAY overwrite content. "a=framesize:96
                    // 1280-720" yields w 1280 and h 720.
                    java.util.regex.Matcher size = java.util.regex.Pattern.compile("a=framesize:\\d+ (\\d+)-(\\d+)")
                            .matcher(c.content);
                    if (c.request("SETUP", c.url + "/track0", "Transport: RTP/AVP/TCP;unicast;interleaved=0-1\r\n", "")
                            && c.request("PLAY", c.url, "", "")) {
                        MediaPlayer.onConnect(id, 0);
                        int w = size.find() ? Integer.parseInt(size.group(1)) : 0;
                        // group(2) is read only when find() succeeded; with no framesize line both
                        // stay 0 and no media info is sent.
                        int h = w > 0 ? Integer.parseInt(size.group(2)) : 0;
                        if (w > 0) MediaPlayer.onBCMethod(id, "", "record_media_info", "{\"w\":" + w + ",\"h\":" + h + "}");
                        // Runs until the server ends the connection or release() closes it. Each
                        // empty 100 ms read frees the lock so a stop's TEARDOWN can go out.
                        while (c.alive()) {
                            byte[] frame = c.readRtp();
                            // The frame time is in microseconds from System.nanoTime.
                            if (frame != null) MediaPlayer.onDecodeBuffer(id, frame, w, h, System.nanoTime() / 1000);
                        }
                    }
                }
            });
            return 0;
        }

        @Implementation
        protected static int nativeStopPlayer(long id) {
            Client c = client(id);
            return c.request("TEARDOWN", c.url, "", "") ? 0 : -1;
        }

        @Implementation
        protected static void nativeReleasePlayer(long id) {
            release(id);
        }

        @Implementation
        protected static int nativeGetVideoLostRate(long id) {
            return 0;
        }
    }
}
