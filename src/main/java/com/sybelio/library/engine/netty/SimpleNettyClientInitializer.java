/*
 * Sets up each new client channel with a reader-idle timer and one inbound handler. That handler
 * forwards connect, disconnect, read, idle and error events to the NettyClientIntermediates
 * singleton.
 */
package com.sybelio.library.engine.netty;

import java.util.concurrent.TimeUnit;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.handler.timeout.IdleStateHandler;

/**
 * Pipeline of the TCP client: an idle-state handler for heartbeats and a handler that passes
 * channel events and received bytes to NettyClientIntermediates.
 */
public class SimpleNettyClientInitializer extends ChannelInitializer<SocketChannel> {

    @Override
    protected void initChannel(SocketChannel ch) {
        // Only reader idleness is watched: the idle time is read from NettyClientConfig when the
        // channel is set up, and the writer and all-idle timeouts of 0 turn those checks off.
        ch.pipeline().addLast(new IdleStateHandler(NettyClientConfig.getReaderIdleSeconds(), 0, 0, TimeUnit.SECONDS));
        ch.pipeline().addLast(new ChannelInboundHandlerAdapter() {
            @Override
            public void channelActive(ChannelHandlerContext ctx) throws Exception {
                super.channelActive(ctx);
                NettyClientIntermediates.getInstance().setClientChannelActive();
            }

            @Override
            public void channelInactive(ChannelHandlerContext ctx) throws Exception {
                super.channelInactive(ctx);
                NettyClientIntermediates.getInstance().setClientChannelInActive();
            }

            @Override
            public void channelRead(ChannelHandlerContext ctx, Object msg) {
                if (msg instanceof ByteBuf) {
                    ByteBuf buf = (ByteBuf) msg;
                    try {
                        // Copies the readable bytes into a new array so the array outlives the
                        // pooled buffer released below.
                        byte[] bytes = new byte[buf.readableBytes()];
                        buf.readBytes(bytes);
                        NettyClientIntermediates.getInstance().setClientResponseBuffer(bytes);
                    } finally {
                        // Released in finally because this handler consumes the message and does
                        // not pass it on, so nothing later in the pipeline frees it.
                        buf.release();
                    }
                }
            }

            @Override
            public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
                if (evt instanceof IdleStateEvent) {
                    NettyClientIntermediates.getInstance().setClientHeadBeat((IdleStateEvent) evt);
                } else {
                    // Other user events continue down the pipeline.
                    super.userEventTriggered(ctx, evt);
                }
            }

            @Override
            public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
                NettyClientIntermediates.getInstance().setClientException(cause);
                // Closing the channel after reporting the error leads to channelInactive if the
                // channel was active, which reports the disconnect as well.
                ctx.close();
            }
        });
    }
}
