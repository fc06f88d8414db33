/*
 * Singleton relay that passes Netty client events to up to two listeners. Each setClient method
 * first calls the direct listener on the thread that reported the event, then posts a Message to
 * the Handler so the UI-thread listener receives the same event on the main looper. The integer
 * codes used in the setters (1, 2, 4, 5, 6) must match the cases in handleMessage, and the payload
 * travels in msg.obj.
 */
package com.sybelio.library.engine.netty;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import io.netty.handler.timeout.IdleStateEvent;

public class NettyClientIntermediates {

    private static NettyClientIntermediates sInsance;
    /**
     * Called synchronously on the reporting thread; NettyTcpClient registers itself here in its
     * init.
     */
    private OnNettyClientStateListener mListener;
    /**
     * Created only once, so later calls to setOnStateListenerForUIThread keep the listener
     * captured by the first call.
     */
    private Handler mHandler;

    private NettyClientIntermediates() {
    }

    public static NettyClientIntermediates getInstance() {
        if (sInsance == null) {
            sInsance = new NettyClientIntermediates();
        }
        return sInsance;
    }

    public void setOnStateLisntenerForThread(OnNettyClientStateListener listener) {
        this.mListener = listener;
    }

    public void setOnStateListenerForUIThread(final OnNettyClientStateListener listener) throws Exception {
        // The no-argument Handler binds to the current thread's looper, so this check ensures that
        // messages are handled on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new Exception(" must set on ui Thread");
        }
        if (mHandler == null) {
            mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        case 1:// active
                            listener.onActive();
                            break;
                        case 2:// inactive
                            listener.onInActive();
                            break;
                        case 4:// exception
                            // The payload put in obj by setClientException is cast back here; the
                            // same holds for cases 5 and 6.
                            listener.onException((Throwable) msg.obj);
                            break;
                        case 5:// headbeat
                            listener.onHeadBeat((IdleStateEvent) msg.obj);
                            break;
                        case 6:// get response buffer
                            listener.onResponseByte((byte[]) msg.obj);
                            break;
                        default:
                            break;
                    }
                }
            };
        }

    }

    public void setClientChannelActive() {
        if (mListener != null) {
            mListener.onActive();
        }
        if (mHandler != null) {
            mHandler.sendEmptyMessage(1);
        }
    }

    public void setClientChannelInActive() {
        if (mListener != null) {
            mListener.onInActive();
        }
        if (mHandler != null) {
            mHandler.sendEmptyMessage(2);
        }
    }

    public void setClientException(Throwable throwable) {
        if (mListener != null) {
            mListener.onException(throwable);
        }
        if (mHandler != null) {
            // obtainMessage sets both the what code and obj, which handleMessage reads back.
            Message msg = mHandler.obtainMessage(4, throwable);
            mHandler.sendMessage(msg);
        }
    }

    public void setClientHeadBeat(IdleStateEvent event) {
        if (mListener != null) {
            mListener.onHeadBeat(event);
        }
        if (mHandler != null) {
            Message msg = mHandler.obtainMessage(5, event);
            mHandler.sendMessage(msg);
        }
    }

    public void setClientResponseBuffer(byte[] buffers) {
        if (mListener != null) {
            mListener.onResponseByte(buffers);
        }
        if (mHandler != null) {
            Message msg = mHandler.obtainMessage(6, buffers);
            mHandler.sendMessage(msg);
        }
    }
}
