/*
 * Written in the form the AIDL tool generates for IClassRoomService.aidl:
 * interface IClassRoomService {
 *     boolean isInClass();
 *     boolean isEnable(String wsurl);
 *     boolean connectRoom(String room);
 *     boolean connectCacheRoom(String room);
 *     void registerCallback(IClassRoomCallback cb);
 * }
 */
package com.brasavia.lib_connect.message;

/**
 * Binder contract for the class-room service: callers get an instance from Stub.asInterface, and
 * each call either runs directly on a Stub in the same process or goes through Proxy as a blocking
 * transaction handled by onTransact in the service process.
 */
public interface IClassRoomService extends android.os.IInterface {
    /** Default implementation for IClassRoomService. */
    public static class Default implements com.brasavia.lib_connect.message.IClassRoomService {
        /**
         * Every Default method does nothing and reports false, so holding a Default reads as not
         * in class, not enabled and not connected instead of throwing.
         */
        @Override
        public boolean isInClass() throws android.os.RemoteException {
            return false;
        }

        @Override
        public boolean isEnable(java.lang.String wsurl) throws android.os.RemoteException {
            return false;
        }

        @Override
        public boolean connectRoom(java.lang.String room) throws android.os.RemoteException {
            return false;
        }

        @Override
        public boolean connectCacheRoom(java.lang.String room) throws android.os.RemoteException {
            return false;
        }

        @Override
        public void registerCallback(com.brasavia.lib_connect.message.IClassRoomCallback cb) throws android.os.RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            // Default has no Binder behind it, so it cannot be sent to another process.
            return null;
        }
    }

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.brasavia.lib_connect.message.IClassRoomService {
        /**
         * Interface token written first into every request and checked by enforceInterface on
         * arrival; both sides must use the same string or each call fails with a
         * SecurityException.
         */
        private static final java.lang.String DESCRIPTOR = "com.brasavia.lib_connect.message.IClassRoomService";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface returns it, which lets
            // asInterface hand back the Stub itself in its own process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.brasavia.lib_connect.message.IClassRoomService interface,
         * generating a proxy if needed.
         */
        public static com.brasavia.lib_connect.message.IClassRoomService asInterface(android.os.IBinder obj) {
            // A null binder gives null, never a Proxy.
            if ((obj == null)) {
                return null;
            }
            // Non-null only when obj is a local object registered under this descriptor; a binder
            // from another process returns null here.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.brasavia.lib_connect.message.IClassRoomService))) {
                return ((com.brasavia.lib_connect.message.IClassRoomService) iin);
            }
            // Remote binder: every call is marshalled into a transaction.
            return new com.brasavia.lib_connect.message.IClassRoomService.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * Each case checks the token, reads arguments in the order Proxy wrote them, calls the
         * implementation, then writes the no-exception header and any result; returning true marks
         * the code as handled.
         */
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // The framework's descriptor query is answered without a token check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_isInClass: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isInClass();
                    reply.writeNoException();
                    // Booleans travel as int 1 or 0; Proxy reads any non-zero value as true.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_isEnable: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    // May be null when the caller passed a null string.
                    _arg0 = data.readString();
                    boolean _result = this.isEnable(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_connectRoom: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    boolean _result = this.connectRoom(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_connectCacheRoom: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    boolean _result = this.connectCacheRoom(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    data.enforceInterface(descriptor);
                    com.brasavia.lib_connect.message.IClassRoomCallback _arg0;
                    // The callback arrives as a Binder and is turned back into an
                    // IClassRoomCallback through that interface's own Stub.asInterface.
                    _arg0 = com.brasavia.lib_connect.message.IClassRoomCallback.Stub.asInterface(data.readStrongBinder());
                    this.registerCallback(_arg0);
                    // Nothing follows the header, matching Proxy.registerCallback, which reads
                    // only the exception slot.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes go to Binder.onTransact, which returns false for codes it does
                    // not handle.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client side for a service in another process: each method fills a pooled Parcel with the
         * token and arguments, calls transact with flags 0 so it blocks until the reply arrives,
         * then reads the reply in the order onTransact wrote it.
         */
        private static class Proxy implements com.brasavia.lib_connect.message.IClassRoomService {
            /**
             * Binder of the remote Stub; asBinder returns it so this proxy can be passed on
             * unchanged.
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
            public boolean isInClass() throws android.os.RemoteException {
                // Both parcels come from the Parcel pool and are recycled in finally, even when
                // transact or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isInClass, _data, _reply, 0);
                    // Rethrows an exception the service wrote in place of the no-exception header,
                    // before any result is read.
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isEnable(java.lang.String wsurl) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Argument order must match the readString in the TRANSACTION_isEnable case of
                    // onTransact.
                    _data.writeString(wsurl);
                    mRemote.transact(Stub.TRANSACTION_isEnable, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean connectRoom(java.lang.String room) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(room);
                    mRemote.transact(Stub.TRANSACTION_connectRoom, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean connectCacheRoom(java.lang.String room) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(room);
                    mRemote.transact(Stub.TRANSACTION_connectCacheRoom, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void registerCallback(com.brasavia.lib_connect.message.IClassRoomCallback cb) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is written as a null binder rather than calling asBinder on
                    // it.
                    _data.writeStrongBinder((((cb != null)) ? (cb.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION in declaration order; Proxy and Stub use
         * the same constants, so both processes must be built with the same numbering or calls
         * reach the wrong method.
         */
        static final int TRANSACTION_isInClass = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_isEnable = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_connectRoom = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_connectCacheRoom = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_registerCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    }

    /**
     * Through a Proxy, each of these methods can throw RemoteException when the transaction fails,
     * for example if the service process has died.
     */
    public boolean isInClass() throws android.os.RemoteException;

    /**
     * wsurl is written as-is, null included, and read back in the same form by the service.
     */
    public boolean isEnable(java.lang.String wsurl) throws android.os.RemoteException;

    public boolean connectRoom(java.lang.String room) throws android.os.RemoteException;

    public boolean connectCacheRoom(java.lang.String room) throws android.os.RemoteException;

    public void registerCallback(com.brasavia.lib_connect.message.IClassRoomCallback cb) throws android.os.RemoteException;

}
