package com.brasavia.lib_websocket;

import com.brasavia.lib_websocket.param.Param;

/**
 * Messages passed between the connection, its reader thread and its writer thread.
 */
public class WebSocketMessage {

    public static class Message {
    }

    /** Client opening handshake, sent by the writer. */
    public static class ClientHandshake extends Message {
        public String mHost;
        public String mPath;
        public String mQuery;
        public String mOrigin;

        public ClientHandshake(String host, String path, String query, String origin) {
            mHost = host;
            mPath = path;
            mQuery = query;
            mOrigin = origin;
        }
    }

    /** Server answered the opening handshake. */
    public static class ServerHandshake extends Message {
        public boolean mSuccess;

        public ServerHandshake(boolean success) {
            mSuccess = success;
        }
    }

    /** Server answered the handshake with an HTTP error status. */
    public static class ServerError extends Message {
        public int mStatusCode;
        public String mStatusMessage;

        public ServerError(int statusCode, String statusMessage) {
            mStatusCode = statusCode;
            mStatusMessage = statusMessage;
        }
    }

    /** The TCP connection was lost. */
    public static class ConnectionLost extends Message {
    }

    /** The server broke the WebSocket protocol. */
    public static class ProtocolViolation extends Message {
        public WebSocketException mException;

        public ProtocolViolation(WebSocketException e) {
            mException = e;
        }
    }

    /** Any other failure. */
    public static class Error extends Message {
        public Exception mException;

        public Error(Exception e) {
            mException = e;
        }
    }

    /** Tells the writer thread to stop. */
    public static class Quit extends Message {
    }

    public static class TextMessage extends Message {
        public String mPayload;

        public TextMessage(String payload) {
            mPayload = payload;
        }
    }

    public static class RawTextMessage extends Message {
        public byte[] mPayload;

        public RawTextMessage(byte[] payload) {
            mPayload = payload;
        }
    }

    /** A binary message; mParam is set when the payload decoded as a Param. */
    public static class BinaryMessage extends Message {
        public byte[] mPayload;
        public Param mParam;
        public MessageBuffer mBuffer;

        public BinaryMessage(byte[] payload) {
            mPayload = payload;
        }

        public BinaryMessage(Param param) {
            mParam = param;
        }

        public BinaryMessage(MessageBuffer buffer) {
            mBuffer = buffer;
        }
    }

    public static class Close extends Message {
        public int mCode;
        public String mReason;

        public Close() {
            this(1000, null);
        }

        public Close(int code) {
            this(code, null);
        }

        public Close(int code, String reason) {
            mCode = code;
            mReason = reason;
        }
    }

    public static class Ping extends Message {
        public byte[] mPayload;

        public Ping() {
        }

        public Ping(byte[] payload) {
            mPayload = payload;
        }
    }

    public static class Pong extends Message {
        public byte[] mPayload;

        public Pong() {
        }

        public Pong(byte[] payload) {
            mPayload = payload;
        }
    }

    /**
     * Reusable send buffer: the first getOffset() bytes of getBuffer() are the message. Instances
     * come from a small pool through obtain() and go back with recycle().
     */
    public static class MessageBuffer {
        private static final int POOL_SIZE = 8;
        private static final MessageBuffer[] sPool = new MessageBuffer[POOL_SIZE];
        private static int sPoolCount = 0;

        private byte[] mBuffer = new byte[0];
        private int mOffset = 0;

        private MessageBuffer() {
        }

        public static MessageBuffer obtain() {
            synchronized (sPool) {
                if (sPoolCount > 0) {
                    MessageBuffer buffer = sPool[--sPoolCount];
                    sPool[sPoolCount] = null;
                    return buffer;
                }
            }
            return new MessageBuffer();
        }

        public void recycle() {
            mOffset = 0;
            synchronized (sPool) {
                if (sPoolCount < POOL_SIZE) {
                    sPool[sPoolCount++] = this;
                }
            }
        }

        /**
         * Makes room for at least size bytes; the content is not kept.
         */
        public void allocate(int size) {
            if (mBuffer.length < size) {
                mBuffer = new byte[size];
            }
            mOffset = 0;
        }

        public byte[] getBuffer() {
            return mBuffer;
        }

        public int getOffset() {
            return mOffset;
        }

        public void setOffset(int offset) {
            mOffset = offset;
        }
    }
}
