/*
 * Written in the form the AIDL tool generates from IScreenService.aidl:
 *   package com.c30Online.compentservice.service;
 *   
 *   import com.c30Online.compentservice.service.IMqttCallback;
 *   
 *   interface IScreenService {
 *       void close();
 *       boolean isConnected();
 *       void sendMsg(String msg);
 *       void connect();
 *       void registerListener(IMqttCallback cb);
 *       void unregisterListener();
 *   }
 */
package com.c30Online.compentservice.service;

/**
 * Commands a service across Binder: a client calls connect, sendMsg, isConnected and close, and
 * hands over an IMqttCallback through registerListener to get events back. Default is a do-nothing
 * fallback, Stub is what the service extends, and Stub.Proxy is what a client in another process
 * holds.
 */
public interface IScreenService extends android.os.IInterface {
    /** Default implementation for IScreenService. */
    public static class Default implements com.c30Online.compentservice.service.IScreenService {
        @Override
        public void close() throws android.os.RemoteException {
        }

        @Override
        public boolean isConnected() throws android.os.RemoteException {
            // A Default always reports not connected.
            return false;
        }

        @Override
        public void sendMsg(java.lang.String msg) throws android.os.RemoteException {
        }

        @Override
        public void connect() throws android.os.RemoteException {
        }

        @Override
        public void registerListener(IMqttCallback cb) throws android.os.RemoteException {
        }

        @Override
        public void unregisterListener() throws android.os.RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            // No binder backs a Default, so it cannot be handed to another process.
            return null;
        }
    }

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.c30Online.compentservice.service.IScreenService {
        /**
         * Token checked on every incoming call; it must match the one the client's Proxy writes.
         */
        private static final java.lang.String DESCRIPTOR = "com.c30Online.compentservice.service.IScreenService";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Lets queryLocalInterface return this object, so a client bound in the same process
            // calls it directly without any parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.c30Online.compentservice.service.IScreenService interface,
         * generating a proxy if needed.
         */
        public static com.c30Online.compentservice.service.IScreenService asInterface(android.os.IBinder obj) {
            // A null binder gives null, not a Proxy, so callers must check the result.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.c30Online.compentservice.service.IScreenService))) {
                return ((com.c30Online.compentservice.service.IScreenService) iin);
            }
            // Each call wraps the remote binder in a new Proxy.
            return new com.c30Online.compentservice.service.IScreenService.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            // Remote calls reach onTransact on a thread from this process's Binder pool, so the
            // service methods may run off the main thread.
            switch (code) {
                // Only case that runs without enforceInterface.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_close: {
                    // Throws SecurityException when the token at the head of data is not
                    // DESCRIPTOR.
                    data.enforceInterface(descriptor);
                    this.close();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isConnected: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isConnected();
                    reply.writeNoException();
                    // The boolean travels as an int: true as 1, false as 0.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_sendMsg: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    // A null msg written by the Proxy arrives here as null.
                    _arg0 = data.readString();
                    this.sendMsg(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_connect: {
                    data.enforceInterface(descriptor);
                    this.connect();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerListener: {
                    data.enforceInterface(descriptor);
                    com.c30Online.compentservice.service.IMqttCallback _arg0;
                    // Turns the callback's binder back into an IMqttCallback. It becomes the
                    // caller's own object when both sides share a process, an
                    // IMqttCallback.Stub.Proxy when they do not, or null when the caller passed
                    // null.
                    _arg0 = com.c30Online.compentservice.service.IMqttCallback.Stub.asInterface(data.readStrongBinder());
                    this.registerListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterListener: {
                    data.enforceInterface(descriptor);
                    // No argument is sent, so nothing in this call says which callback to drop.
                    this.unregisterListener();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes this interface does not define go to Binder, which returns false for
                    // those it does not handle itself.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.c30Online.compentservice.service.IScreenService {
            /**
             * Binder of the service's Stub in the other process.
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
            public void close() throws android.os.RemoteException {
                // Both parcels are pooled; the finally block returns them even if the call throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // With flags 0 the client thread blocks until the service's close has
                    // returned.
                    mRemote.transact(Stub.TRANSACTION_close, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isConnected() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                // Assigned only after readException passes. If it throws, the method leaves with
                // that exception and never returns this value.
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isConnected, _data, _reply, 0);
                    _reply.readException();
                    // Any nonzero int reads as true, matching the 1 or 0 the Stub writes.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void sendMsg(java.lang.String msg) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(msg);
                    mRemote.transact(Stub.TRANSACTION_sendMsg, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void connect() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_connect, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerListener(com.c30Online.compentservice.service.IMqttCallback cb) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null cb is sent as a null binder, which the Stub turns back into a null
                    // listener.
                    _data.writeStrongBinder((((cb != null)) ? (cb.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_registerListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterListener() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_unregisterListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }

        /**
         * Codes start at FIRST_CALL_TRANSACTION and follow the method order. They only need to be
         * unique within this interface, because the descriptor check tells interfaces apart, but
         * both processes must agree on them.
         */
        static final int TRANSACTION_close = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_isConnected = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_sendMsg = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_connect = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_registerListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_unregisterListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    }

    public void close() throws android.os.RemoteException;

    public boolean isConnected() throws android.os.RemoteException;

    public void sendMsg(java.lang.String msg) throws android.os.RemoteException;

    public void connect() throws android.os.RemoteException;

    /**
     * For the service to reach the callback from another process, it must be backed by a binder,
     * such as a subclass of IMqttCallback.Stub; a Default arrives as null.
     */
    public void registerListener(com.c30Online.compentservice.service.IMqttCallback cb) throws android.os.RemoteException;

    public void unregisterListener() throws android.os.RemoteException;

}
