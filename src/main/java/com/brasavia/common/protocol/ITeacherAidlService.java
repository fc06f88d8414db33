/*
 * This file is auto-generated.  DO NOT MODIFY.
 * Original file: com/brasavia/common/protocol/ITeacherAidlService.aidl
 */
package com.brasavia.common.protocol;

/**
 * 画笔服务：向客户端提供画笔设置，并通过 ITeacherCallback 通知客户端
 */
public interface ITeacherAidlService extends android.os.IInterface {
    /** Default implementation for ITeacherAidlService. */
    public static class Default implements com.brasavia.common.protocol.ITeacherAidlService {
        /**
         * Default does nothing: registering and unregistering are empty, and every getter returns
         * null, 0 or false. A caller holding it sees no colour, no mode, size 0 and no mask.
         */
        @Override
        public void registerCallback(com.brasavia.common.protocol.ITeacherCallback callback) throws android.os.RemoteException {
        }

        @Override
        public void unregisterCallback(com.brasavia.common.protocol.ITeacherCallback callback) throws android.os.RemoteException {
        }

        @Override
        public java.lang.String getPenColor() throws android.os.RemoteException {
            return null;
        }

        @Override
        public java.lang.String getPenMode() throws android.os.RemoteException {
            return null;
        }

        @Override
        public int getPenSize() throws android.os.RemoteException {
            return 0;
        }

        @Override
        public boolean isMask() throws android.os.RemoteException {
            return false;
        }

        @Override
        public android.os.IBinder asBinder() {
            // Returns no binder, so a Default has no Binder object behind it that could be sent to
            // another process.
            return null;
        }
    }

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.brasavia.common.protocol.ITeacherAidlService {
        /**
         * Interface token written at the start of every request and checked by enforceInterface on
         * receipt, so a parcel meant for another interface is rejected. It is also the key that
         * queryLocalInterface matches.
         */
        private static final java.lang.String DESCRIPTOR = "com.brasavia.common.protocol.ITeacherAidlService";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registers this object under DESCRIPTOR so that asInterface in the same process finds
            // it and calls it directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.brasavia.common.protocol.ITeacherAidlService interface,
         * generating a proxy if needed.
         */
        public static com.brasavia.common.protocol.ITeacherAidlService asInterface(android.os.IBinder obj) {
            // A null binder gives null. A binder from this process returns the object itself with
            // no parceling, and any other binder is wrapped in a Proxy that sends every call
            // through transact.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.brasavia.common.protocol.ITeacherAidlService))) {
                return ((com.brasavia.common.protocol.ITeacherAidlService) iin);
            }
            return new com.brasavia.common.protocol.ITeacherAidlService.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Dispatches by transaction code. Each case checks the token, reads arguments in the
            // order the Proxy wrote them, calls the method, then writes no-exception before any
            // result.
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // Answers with the descriptor without a token check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    data.enforceInterface(descriptor);
                    com.brasavia.common.protocol.ITeacherCallback _arg0;
                    // The incoming binder is wrapped with ITeacherCallback.Stub.asInterface, so
                    // the implementation receives a callable callback whether it lives in this
                    // process or another.
                    _arg0 = com.brasavia.common.protocol.ITeacherCallback.Stub.asInterface(data.readStrongBinder());
                    this.registerCallback(_arg0);
                    // The no-exception header must come first so that readException on the client
                    // side parses the reply correctly before reading any result.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterCallback: {
                    data.enforceInterface(descriptor);
                    com.brasavia.common.protocol.ITeacherCallback _arg0;
                    _arg0 = com.brasavia.common.protocol.ITeacherCallback.Stub.asInterface(data.readStrongBinder());
                    this.unregisterCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getPenColor: {
                    data.enforceInterface(descriptor);
                    java.lang.String _result = this.getPenColor();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getPenMode: {
                    data.enforceInterface(descriptor);
                    java.lang.String _result = this.getPenMode();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getPenSize: {
                    data.enforceInterface(descriptor);
                    int _result = this.getPenSize();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_isMask: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isMask();
                    reply.writeNoException();
                    // Booleans travel as an int: 1 for true, 0 for false.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                default: {
                    // Unknown codes go to Binder, which handles its own system codes and returns
                    // false for the rest.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client-side proxy. Each method obtains two parcels, writes the token and its arguments,
         * and blocks in transact with flags 0, a two-way call. It then rethrows any remote
         * exception through readException, reads the result and recycles both parcels in finally.
         */
        private static class Proxy implements com.brasavia.common.protocol.ITeacherAidlService {
            /**
             * The remote binder. asBinder returns it, so passing a Proxy on passes the same remote
             * object.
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
            public void registerCallback(com.brasavia.common.protocol.ITeacherCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder; otherwise its binder is sent, so
                    // the service can call back into this process.
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    // transact throws RemoteException, for instance DeadObjectException when the
                    // service process has died. The parcels are still recycled by finally.
                    mRemote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterCallback(com.brasavia.common.protocol.ITeacherCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_unregisterCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public java.lang.String getPenColor() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPenColor, _data, _reply, 0);
                    _reply.readException();
                    // The result is read inside try, before finally recycles the reply parcel it
                    // comes from.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.lang.String getPenMode() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPenMode, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getPenSize() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPenSize, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isMask() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isMask, _data, _reply, 0);
                    _reply.readException();
                    // Zero means false and any other int means true, matching the 1 or 0 written
                    // in onTransact.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

        }

        /**
         * Codes are consecutive offsets from FIRST_CALL_TRANSACTION, from registerCallback at +0
         * to isMask at +5. Client and service must share this numbering, so reordering the methods
         * changes the wire protocol.
         */
        static final int TRANSACTION_registerCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_unregisterCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getPenColor = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getPenMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_getPenSize = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_isMask = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    }

    /** 注册回调 */
    public void registerCallback(com.brasavia.common.protocol.ITeacherCallback callback) throws android.os.RemoteException;

    /** 注销回调 */
    public void unregisterCallback(com.brasavia.common.protocol.ITeacherCallback callback) throws android.os.RemoteException;

    /** 画笔颜色，如 #E12719 */
    public java.lang.String getPenColor() throws android.os.RemoteException;

    /** 画笔模式：pen / eraser */
    public java.lang.String getPenMode() throws android.os.RemoteException;

    /** 画笔粗细 */
    public int getPenSize() throws android.os.RemoteException;

    /** 是否显示遮罩 */
    public boolean isMask() throws android.os.RemoteException;
}
