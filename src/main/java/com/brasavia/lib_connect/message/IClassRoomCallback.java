/*
 * Written in the form the AIDL tool generates for IClassRoomCallback.aidl:
 * interface IClassRoomCallback { void requestLauncerSelf(String pkg, String cls); }
 */
package com.brasavia.lib_connect.message;

/**
 * Binder interface with the single call requestLauncerSelf(pkg, cls), made on a callback object
 * that may live in another process. The receiving side extends Stub, and Proxy marshals calls on
 * the sending side.
 */
public interface IClassRoomCallback extends android.os.IInterface {
    /** Default implementation for IClassRoomCallback. */
    public static class Default implements com.brasavia.lib_connect.message.IClassRoomCallback {
        /**
         * Does nothing, and asBinder returns null, so this instance cannot be sent across
         * processes.
         */
        @Override
        public void requestLauncerSelf(java.lang.String pkg, java.lang.String cls) throws android.os.RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.brasavia.lib_connect.message.IClassRoomCallback {
        /**
         * Both sides must use the same descriptor: the proxy writes it as the interface token, and
         * enforceInterface checks it on arrival.
         */
        private static final java.lang.String DESCRIPTOR = "com.brasavia.lib_connect.message.IClassRoomCallback";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.brasavia.lib_connect.message.IClassRoomCallback interface,
         * generating a proxy if needed.
         */
        public static com.brasavia.lib_connect.message.IClassRoomCallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A binder from the same process yields the Stub itself, so calls are plain Java
            // calls; only a remote binder is wrapped in a Proxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.brasavia.lib_connect.message.IClassRoomCallback))) {
                return ((com.brasavia.lib_connect.message.IClassRoomCallback) iin);
            }
            return new com.brasavia.lib_connect.message.IClassRoomCallback.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // Answers the framework's descriptor query.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_requestLauncerSelf: {
                    // Arguments are read in the order the proxy wrote them, package then class,
                    // and writeNoException tells the caller that no exception occurred.
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    this.requestLauncerSelf(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.brasavia.lib_connect.message.IClassRoomCallback {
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
            public void requestLauncerSelf(java.lang.String pkg, java.lang.String cls) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pkg);
                    _data.writeString(cls);
                    // Flags 0 make this a blocking two-way call: the caller waits for the remote
                    // method to return, and readException rethrows any exception reported in the
                    // reply.
                    mRemote.transact(Stub.TRANSACTION_requestLauncerSelf, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Both parcels are recycled in finally, so they return to the pool even when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes count up from FIRST_CALL_TRANSACTION, and Stub and Proxy must agree on this value.
         */
        static final int TRANSACTION_requestLauncerSelf = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    public void requestLauncerSelf(java.lang.String pkg, java.lang.String cls) throws android.os.RemoteException;
}
