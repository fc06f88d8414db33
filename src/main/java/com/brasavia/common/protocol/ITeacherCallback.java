/*
 * This file is auto-generated.  DO NOT MODIFY.
 * Original file: com/brasavia/common/protocol/ITeacherCallback.aidl
 */
package com.brasavia.common.protocol;

/**
 * 画笔服务通知客户端的回调
 */
public interface ITeacherCallback extends android.os.IInterface {
    /** Default implementation for ITeacherCallback. */
    public static class Default implements com.brasavia.common.protocol.ITeacherCallback {
        /**
         * Every method in Default does nothing, so it can stand in where an implementation is
         * required but no reaction is wanted.
         */
        @Override
        public void pre() throws android.os.RemoteException {
        }

        @Override
        public void next() throws android.os.RemoteException {
        }

        @Override
        public void undo() throws android.os.RemoteException {
        }

        @Override
        public void clear() throws android.os.RemoteException {
        }

        @Override
        public void onPenMode(java.lang.String pen, java.lang.String color, java.lang.String size) throws android.os.RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            // Default has no Binder behind it, so it cannot be sent to another process.
            return null;
        }
    }

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.brasavia.common.protocol.ITeacherCallback {
        /**
         * The descriptor links the three sides: attachInterface registers it, Proxy sends it with
         * writeInterfaceToken and onTransact checks it with enforceInterface. Both processes must
         * use exactly this string.
         */
        private static final java.lang.String DESCRIPTOR = "com.brasavia.common.protocol.ITeacherCallback";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface
            // return the stub itself when caller and callee share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.brasavia.common.protocol.ITeacherCallback interface,
         * generating a proxy if needed.
         */
        public static com.brasavia.common.protocol.ITeacherCallback asInterface(android.os.IBinder obj) {
            // A null binder gives null, so callers of asInterface must check the result.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // When the object is local, calls go straight to it with no parceling.
            if (((iin != null) && (iin instanceof com.brasavia.common.protocol.ITeacherCallback))) {
                return ((com.brasavia.common.protocol.ITeacherCallback) iin);
            }
            // Otherwise every call goes through a Proxy, which turns it into a transaction on obj.
            return new com.brasavia.common.protocol.ITeacherCallback.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            // The stub is itself the Binder, so handing it to another process sends this object.
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // This is the system query for the interface name; answering with the descriptor
                // lets the other side confirm what it is bound to.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_pre: {
                    // enforceInterface reads the token Proxy wrote and throws SecurityException on
                    // a mismatch, so a transaction meant for another interface never reaches
                    // pre().
                    data.enforceInterface(descriptor);
                    this.pre();
                    // Writing no exception marks success, so Proxy's readException returns
                    // normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_next: {
                    data.enforceInterface(descriptor);
                    this.next();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_undo: {
                    data.enforceInterface(descriptor);
                    this.undo();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_clear: {
                    data.enforceInterface(descriptor);
                    this.clear();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onPenMode: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    // The strings are read in the order Proxy writes them (pen, color, size).
                    // Changing the order on one side only would swap the arguments.
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    this.onPenMode(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes not defined by this interface are left to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.brasavia.common.protocol.ITeacherCallback {
            /**
             * mRemote is the binder given to asInterface, and every call is sent to it.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                // Returning mRemote lets the proxy be passed on over Binder as the same remote
                // object.
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void pre() throws android.os.RemoteException {
                // Parcels come from a pool, so the finally block recycles both even when transact
                // or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes the call synchronous: the caller waits until the callee's
                    // method returns.
                    mRemote.transact(Stub.TRANSACTION_pre, _data, _reply, 0);
                    // readException rethrows an exception that the callee recorded in the reply,
                    // so remote failures surface here.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void next() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_next, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void undo() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_undo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void clear() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_clear, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onPenMode(java.lang.String pen, java.lang.String color, java.lang.String size) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    // The token goes first because onTransact checks it before reading any
                    // argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pen);
                    _data.writeString(color);
                    _data.writeString(size);
                    mRemote.transact(Stub.TRANSACTION_onPenMode, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }

        /**
         * Codes are numbered from FIRST_CALL_TRANSACTION in method order, and both processes must
         * share this numbering. For example, clear is FIRST_CALL_TRANSACTION + 3; inserting or
         * reordering a method shifts the codes so that a peer with the old list would dispatch the
         * wrong method.
         */
        static final int TRANSACTION_pre = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_next = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_undo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_clear = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_onPenMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    }

    /** 上一页 */
    public void pre() throws android.os.RemoteException;

    /** 下一页 */
    public void next() throws android.os.RemoteException;

    /** 撤销 */
    public void undo() throws android.os.RemoteException;

    /** 清空 */
    public void clear() throws android.os.RemoteException;

    /** 画笔设置变化 */
    public void onPenMode(java.lang.String pen, java.lang.String color, java.lang.String size) throws android.os.RemoteException;
}
