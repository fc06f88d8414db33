/*
 * Wraps one Socket.IO client connection behind a lazily created singleton. initMobileIMSDK must
 * run first: it reads the static Query and serverUri fields and builds the socket. connect then
 * opens it and routes connection events and incoming messages to one IEasySocketCallback. publish
 * and sendMsg emit only while the socket reports connected, and close drops every listener and the
 * socket, so a later init and connect start afresh.
 */
package com.brasavia;

import android.util.Log;

import com.google.gson.Gson;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;

public class IOSocketManager {
    private static IOSocketManager instance;
    private Socket mSocket;
    private IO.Options mOptions = null;

    /**
     * Read only when initMobileIMSDK builds the options, so changing it takes effect only after
     * the next init.
     */
    public static String Query = "";
    public static String serverUri = "http://chat.socket.io";

    public static final String MSG = "message";


    private IOSocketManager(){

    }

    public static IOSocketManager getInstance(){

        if (instance == null){
            instance = new IOSocketManager();
        }
        return instance;
    }

    public void initMobileIMSDK(){

        try {

            mOptions = new IO.Options();
            mOptions.timeout = 2000;
            // Setting the maximum equal to the initial delay keeps reconnect waits from growing
            // above 2000 ms.
            mOptions.reconnectionDelay = 2000;
            mOptions.reconnectionDelayMax = 2000;
            mOptions.secure = false;
            // forceNew gives this socket its own connection rather than sharing one with an
            // earlier socket for the same server.
            mOptions.forceNew=true;
            mOptions.query= Query;

            // If the URI is rejected, any previous socket is closed and mSocket is left null, so
            // connect then throws.
            mSocket = IO.socket(serverUri,mOptions);

        } catch (URISyntaxException e) {

            close();
            Log.e("error",new Gson().toJson(e));
        }

    }

    public void connect(IEasySocketCallback socketCallback){


        if (mSocket == null || socketCallback == null ){
            throw new IllegalArgumentException("socket should init first");
        }

        // Removing all listeners first keeps repeated connect calls from stacking duplicate
        // handlers, each of which would call the callback again.
        mSocket.off();
        mSocket.connect();

        mSocket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                Log.i("connect","EVENT_CONNECT");
                socketCallback.onConnect();
            }
        });

        // Disconnect, connect timeout and connect error all report to the same onConnectLost, so
        // the callback cannot tell them apart.
        mSocket.on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                Log.i("connect","EVENT_DISCONNECT");

                socketCallback.onConnectLost();
            }
        });

        mSocket.on(Socket.EVENT_CONNECT_TIMEOUT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                Log.i("connect","EVENT_CONNECT_TIMEOUT");

                socketCallback.onConnectLost();

            }
        });

        mSocket.on(Socket.EVENT_CONNECT_ERROR, new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                Log.e("connect error",new Gson().toJson(args));


                socketCallback.onConnectLost();
            }
        });

        // Both this event and the one named 2 pass the first payload argument, converted with
        // toString, to onMessageArrived.
        mSocket.on(MSG, new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                Log.i("connect","MSG");
                String message = args[0].toString();
                socketCallback.onMessageArrived(message);
            }
        });
        mSocket.on("2", new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                Log.i("connect","2");
                String message = args[0].toString();
                socketCallback.onMessageArrived(message);
            }
        });

    }

    /**
     * When the socket is null or not connected, the data is dropped without notice and nothing is
     * queued for later.
     */
    public void publish(String event,String data){

        if (mSocket != null && mSocket.connected() ){
            Log.i(event,data);
            mSocket.emit(event,data);
        }
    }

    public void sendMsg(String type,Object data){

        if (mSocket != null && mSocket.connected() ){
            mSocket.emit(type,data);
        }
    }

    /**
     * Returns at once when no socket exists, so a second call does nothing; otherwise listeners
     * are removed before closing, so closing does not reach onConnectLost.
     */
    public void  close(){

        if (mSocket == null){
            return;
        }

        mSocket.off();
        mSocket.close();
        mSocket = null;

    }


    //监听
    public interface IEasySocketCallback{

        void onConnect();
        void onConnectLost();
        void onMessageArrived(String message);
    }
}
