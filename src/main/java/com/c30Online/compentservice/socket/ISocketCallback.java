/*
 * Written in the form the AIDL tool generates from ISocketCallback.aidl:
 *   package com.c30Online.compentservice.socket;
 *   
 *   interface ISocketCallback {
 *       void onConnect();
 *       void onMessageArrived(String message);
 *       void onConnectionLost();
 *       void onConnectFailed();
 *   }
 */
package com.c30Online.compentservice.socket;

/**
 * Event interface that ISocketService uses to report connect, incoming messages, connection loss
 * and connect failure to a listener that may live in another process. Default ignores every event.
 * A listener extends Stub, and calls reach a remote listener through Stub.Proxy.
 */
public interface ISocketCallback extends android.os.IInterface {
    /** Default implementation for ISocketCallback. */
    public static class Default implements com.c30Online.compentservice.socket.ISocketCallback {
        @Override
        public void onConnect() throws android.os.RemoteException {
        }

        @Override
        public void onMessageArrived(java.lang.String message) throws android.os.RemoteException {
        }

        @Override
        public void onConnectionLost() throws android.os.RemoteException {
        }

        @Override
        public void onConnectFailed() throws android.os.RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            // A Default has no binder, so ISocketService.Stub.Proxy.registerListener would send it
            // as a null binder.
            return null;
        }
    }

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.c30Online.compentservice.socket.ISocketCallback {
        /**
         * Must match on both ends; enforceInterface compares against it on each call.
         */
        private static final java.lang.String DESCRIPTOR = "com.c30Online.compentservice.socket.ISocketCallback";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // attachInterface is what makes asInterface return this object in-process instead of a
            // Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.c30Online.compentservice.socket.ISocketCallback interface,
         * generating a proxy if needed.
         */
        public static com.c30Online.compentservice.socket.ISocketCallback asInterface(android.os.IBinder obj) {
            // Null in, null out; no Proxy wraps a missing binder.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof check guards against a local interface registered under this
            // descriptor that is some other type.
            if (((iin != null) && (iin instanceof com.c30Online.compentservice.socket.ISocketCallback))) {
                return ((com.c30Online.compentservice.socket.ISocketCallback) iin);
            }
            // For a remote binder, calls go through a fresh Proxy and are parceled.
            return new com.c30Online.compentservice.socket.ISocketCallback.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // Returns the descriptor for an interface query without checking a token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onConnect: {
                    // Throws SecurityException for a parcel whose leading token is not DESCRIPTOR.
                    data.enforceInterface(descriptor);
                    this.onConnect();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onMessageArrived: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    // The single string the Proxy wrote; a null message arrives as null.
                    _arg0 = data.readString();
                    this.onMessageArrived(_arg0);
                    // Written only after onMessageArrived returns normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onConnectionLost: {
                    data.enforceInterface(descriptor);
                    this.onConnectionLost();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onConnectFailed: {
                    data.enforceInterface(descriptor);
                    this.onConnectFailed();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Binder handles its own reserved codes and returns false for any other
                    // unknown one.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.c30Online.compentservice.socket.ISocketCallback {
            /**
             * Binder of the listener's Stub in the other process.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onConnect() throws android.os.RemoteException {
                // Both parcels are recycled in finally, whether the call succeeds or throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // With flags 0 the calling thread waits until the listener's onConnect has
                    // returned.
                    mRemote.transact(Stub.TRANSACTION_onConnect, _data, _reply, 0);
                    // Rethrows an exception the listener side wrote into the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onMessageArrived(java.lang.String message) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the message string follows the token. Unlike
                    // IMqttCallback.onMessageArrived, no topic or qos is sent.
                    _data.writeString(message);
                    mRemote.transact(Stub.TRANSACTION_onMessageArrived, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onConnectionLost() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onConnectionLost, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onConnectFailed() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onConnectFailed, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }

        /**
         * Both sides share these codes: FIRST_CALL_TRANSACTION plus the method's position.
         * Reordering the methods renumbers them, so both processes must be built from the same
         * table.
         */
        static final int TRANSACTION_onConnect = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onMessageArrived = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onConnectionLost = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onConnectFailed = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    }

    /**
     * A remote caller blocks on each of these events, so a slow implementation holds up the thread
     * that reported the event.
     */
    public void onConnect() throws android.os.RemoteException;

    public void onMessageArrived(java.lang.String message) throws android.os.RemoteException;

    public void onConnectionLost() throws android.os.RemoteException;

    public void onConnectFailed() throws android.os.RemoteException;

}
