/*
 * TCP client built on Netty that connects to a host and port, sends byte arrays and reconnects
 * after the channel drops. Channel events reach it through NettyClientIntermediates, where init
 * registers it, and it passes them on to its own listener. When the channel goes inactive without
 * a user disconnect, onInActive schedules a reconnect on a Timer and counts the try; once the
 * count reaches the configured maximum, it cancels the timer and reports a NettyTimeOutException.
 * mLock serializes connect between the caller and the timer thread.
 */
package com.sybelio.library.engine.netty;

import android.util.Log;

import com.sybelio.library.engine.utils.Utils;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.channel.Channel;
import io.netty.channel.ChannelOption;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.timeout.IdleStateEvent;

import java.util.Timer;
import java.util.TimerTask;

public class NettyTcpClient implements INettyClientInterface, OnNettyClientStateListener {

    private static final String TIME_OUT = "ETIMEDOUT";
    /** netty network unreachable */
    private static final String NETUNREACH = "UNREACH";
    /**
     * Multiplies the configured reconnect delay, in seconds, into the milliseconds that
     * Timer.schedule expects.
     */
    private static final int DEFAULT_SECONDS = 1000;
    /**
     * Set by disconect and cleared by connect; while it is true, sends are dropped, inactive
     * events are ignored and queued retries do nothing.
     */
    private boolean isDisContentFromUser = false;
    public Channel mChannel;
    private Timer timer = null;
    /**
     * 当前尝试请求次数
     */
    private int mTryCount = 0;
    private Object mLock = new Object();
    private OnNettyClientStateListener mListener;
    /**
     * netty clientGroup
     */
    private NioEventLoopGroup mLoopGroup;
    /**
     * server host ip
     */
    private String mHost;
    /**
     * server host port
     */
    private int mPort;

    public NettyTcpClient() {
        init();
    }

    public NettyTcpClient(OnNettyClientStateListener listener) {
        this.mListener = listener;
        init();
    }

    private void init() {
        try {
            NettyClientIntermediates.getInstance().setOnStateLisntenerForThread(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void connect(String host, int port) {
        isDisContentFromUser = false;
        synchronized (mLock) {
            // An active channel returns early without updating mHost or mPort.
            if (mChannel != null && mChannel.isActive()) {
                // is connected
                return;
            }
            // Recreated here because disconect and the try limit cancel the timer and set it to
            // null, and a cancelled Timer cannot schedule again.
            if (timer == null) {
                timer = new Timer();
            }
            mHost = host;
            mPort = port;
            // Each attempt creates a new event loop group, shutting down the one left by an earlier
            // attempt. On failure it is shut down after the error is reported.
            if (mLoopGroup != null) {
                mLoopGroup.shutdownGracefully();
            }
            mLoopGroup = new NioEventLoopGroup();
            try {
                Bootstrap boot = new Bootstrap().group(mLoopGroup);
                boot.channel(NioSocketChannel.class);
                boot.handler(new SimpleNettyClientInitializer());
                // connect timeout 3s
                boot.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 3000);
                Log.d("TcpClient", "host===" + host + "====" + port);
                // sync blocks until the connection succeeds or fails within the 3000 ms timeout; a
                // failure throws into the catch below.
                mChannel = boot.connect(host, port).sync().channel();
            } catch (Exception e) {
                // The error passes through handleException, so unreachable-network and timeout
                // messages reach the listener as NettyTimeOutException.
                onException(e);
                mLoopGroup.shutdownGracefully();
            }
        }
    }

    @Override
    public void disconect() {
        isDisContentFromUser = true;
        if (mLoopGroup != null) {
            mLoopGroup.shutdownGracefully();
        }
        // Clears NettyClientConfig, so a later connect starts from its reset values.
        NettyClientConfig.reset();
        mTryCount = 0;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void sendRequest(byte[] buffers) {
        if (mChannel != null && mChannel.isActive() && !isDisContentFromUser) {// connect sendmessage
            try {
                // The buffer is sized exactly to the payload.
                ByteBuf buf = ByteBufAllocator.DEFAULT.buffer(buffers.length);
                buf.writeBytes(buffers);
                mChannel.writeAndFlush(buf);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onException(Throwable throwable) {
        // pre-handle timeout exceptions
        if (mListener != null) {
            mListener.onException(handleException(throwable));
        }
    }

    @Override
    public void onInActive() {
        if (isDisContentFromUser) {
            return;
        }
        // Example with a maximum of 3: the first three inactive events schedule tries 1, 2 and 3,
        // and the fourth takes the else branch, which resets the count and reports the timeout.
        if (mTryCount < NettyClientConfig.getTryConnectMaxCount()) {
            // The listener hears of each drop only when a retry was scheduled; after the final
            // drop it gets the timeout instead.
            tryConnect();
            if (mListener != null) {
                mListener.onInActive();
            }
        } else {// reached max try count
            mTryCount = 0;
            // try timeout this time
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            // The message is ETIMEDOUT, so handleException would also classify it as a timeout.
            NettyTimeOutException timeout = new NettyTimeOutException(TIME_OUT);
            onException(timeout);
        }
    }

    @Override
    public void onActive() {
        mTryCount = 0;
        if (mListener != null) {
            mListener.onActive();
        }
    }

    @Override
    public void onHeadBeat(IdleStateEvent event) {
        if (mListener != null) {
            mListener.onHeadBeat(event);
        }
    }

    @Override
    public void onResponseByte(byte[] buffers) {
        try {
            if (mListener != null) {
                mListener.onResponseByte(buffers);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 重连
     */
    private void tryConnect() {
        mTryCount++;
        // With no timer, because of a disconnect or a reached limit, no retry is scheduled, even
        // though the count was raised.
        if (timer != null) {
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    if (isDisContentFromUser) {
                        return;
                    }
                    // Runs on the Timer thread; connect takes mLock, so it cannot overlap with a
                    // connect from the caller.
                    connect(mHost, mPort);
                    // A failed attempt raises no inactive event, so count it here to retry again
                    // or report the timeout once the limit is reached.
                    if (mChannel == null || !mChannel.isActive()) {
                        onInActive();
                    }
                }
            }, NettyClientConfig.getTimeOutTryConnentFirst() * DEFAULT_SECONDS);
        }
    }

    @Override
    public int getTryCount() {
        return mTryCount;
    }

    /**
     * 预处理超时和网络不可达异常
     */
    private Throwable handleException(Throwable throwable) {
        // getMessage can be null; the empty check leaves such throwables unchanged.
        String detail = throwable.getMessage();
        if (!Utils.isStringEmpty(detail)) {
            // The message is upper-cased before matching, so "Network is unreachable" becomes
            // "NETWORK IS UNREACHABLE", contains UNREACH and is wrapped as a timeout.
            if (detail.toUpperCase().contains(NETUNREACH) || detail.toUpperCase().contains(TIME_OUT)) {
                return new NettyTimeOutException(throwable);
            }
        }
        return throwable;
    }
}
