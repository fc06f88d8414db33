/*
 * Written in the form the AIDL tool generates from IMqttCallback.aidl:
 *   package com.c30Online.compentservice.service;
 *   
 *   interface IMqttCallback {
 *       void onMessageArrived(String topic, String msg, int qos);
 *       void onConnectFailed();
 *       void onConnectionLost();
 *       void onMqttConnect();
 *   }
 */
package com.c30Online.compentservice.service;

/**
 * Callback interface for MQTT connection events that can cross process boundaries through Binder.
 * Default does nothing. The receiving side extends Stub to turn incoming transactions into method
 * calls. Stub.Proxy turns method calls into transactions on a remote binder.
 */
public interface IMqttCallback extends android.os.IInterface {
    /** Default implementation for IMqttCallback. */
    public static class Default implements com.c30Online.compentservice.service.IMqttCallback {
        @Override
        public void onMessageArrived(java.lang.String topic, java.lang.String msg, int qos) throws android.os.RemoteException {
        }

        @Override
        public void onConnectFailed() throws android.os.RemoteException {
        }

        @Override
        public void onConnectionLost() throws android.os.RemoteException {
        }

        @Override
        public void onMqttConnect() throws android.os.RemoteException {
        }

        /**
         * Returns null, so a Default has no binder. Passed to a registerListener proxy, it travels
         * as a null binder and arrives on the other side as a null callback.
         */
        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.c30Online.compentservice.service.IMqttCallback {
        /**
         * Interface token that every Proxy call writes first and that enforceInterface checks in
         * onTransact. Both processes must use the same string or every call fails.
         */
        private static final java.lang.String DESCRIPTOR = "com.c30Online.compentservice.service.IMqttCallback";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface find it,
            // so asInterface can hand back the object itself within one process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.c30Online.compentservice.service.IMqttCallback interface,
         * generating a proxy if needed.
         */
        public static com.c30Online.compentservice.service.IMqttCallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Non-null only when the binder is a local Stub attached under this same descriptor.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.c30Online.compentservice.service.IMqttCallback))) {
                return ((com.c30Online.compentservice.service.IMqttCallback) iin);
            }
            // A remote binder gets a new Proxy on each call; nothing is cached.
            return new com.c30Online.compentservice.service.IMqttCallback.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // Answers with the descriptor; this is the only case that skips enforceInterface.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onMessageArrived: {
                    // Reads the token the Proxy wrote first and throws SecurityException if it is
                    // not DESCRIPTOR.
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    // Reads must follow the Proxy's write order exactly: topic, msg, then qos.
                    // Swapping the two strings on one side only would silently swap their values.
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    int _arg2;
                    _arg2 = data.readInt();
                    this.onMessageArrived(_arg0, _arg1, _arg2);
                    // Tells the Proxy's readException that the call completed normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onConnectFailed: {
                    data.enforceInterface(descriptor);
                    this.onConnectFailed();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onConnectionLost: {
                    data.enforceInterface(descriptor);
                    this.onConnectionLost();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onMqttConnect: {
                    data.enforceInterface(descriptor);
                    this.onMqttConnect();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes go to Binder, which handles its own reserved codes and returns
                    // false for the rest.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.c30Online.compentservice.service.IMqttCallback {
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
            public void onMessageArrived(java.lang.String topic, java.lang.String msg, int qos) throws android.os.RemoteException {
                // Parcels come from a shared pool and are recycled in finally, so they go back
                // even when transact or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(topic);
                    _data.writeString(msg);
                    _data.writeInt(qos);
                    // Flags 0 makes this a blocking call: this thread waits until the receiver's
                    // onTransact returns.
                    mRemote.transact(Stub.TRANSACTION_onMessageArrived, _data, _reply, 0);
                    // Rethrows on this side any exception the receiver recorded in the reply.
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
            public void onMqttConnect() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onMqttConnect, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }

        /**
         * Codes are FIRST_CALL_TRANSACTION plus the method's index, and Stub and Proxy share them.
         * Adding or reordering a method changes the codes, so both processes must be built from
         * the same table.
         */
        static final int TRANSACTION_onMessageArrived = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onConnectFailed = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onConnectionLost = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onMqttConnect = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    }

    public void onMessageArrived(java.lang.String topic, java.lang.String msg, int qos) throws android.os.RemoteException;

    public void onConnectFailed() throws android.os.RemoteException;

    public void onConnectionLost() throws android.os.RemoteException;

    public void onMqttConnect() throws android.os.RemoteException;

}
