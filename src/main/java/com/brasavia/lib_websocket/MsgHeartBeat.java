/*
 * Sends periodic heartbeat frames, and a logout frame on drop, through the WebsocketHelper
 * instance chosen by the op code. keepLoginAlive schedules a HeartBeatTask at a fixed rate. Each
 * run skips when that instance is disconnected, and otherwise sends bytes built from the cid
 * stored by set. dropLogin stops the timer and the task, then sends the logout frame.
 */
package com.brasavia.lib_websocket;

import android.util.Log;

import com.brasavia.lib_websocket.param.ParamCommand;

import java.util.Timer;
import java.util.TimerTask;

public class MsgHeartBeat {
    private static final String TAG = "MsgHeartBeat";
    private Timer mHeartBeatTimer = null;
    private HeartBeatTask mHeartBeatTask = null;
    private int mOpCode;
    private String mUid = "";
    private String mCid = "";

    public MsgHeartBeat(int opcode) {
        mOpCode = opcode;
        mHeartBeatTimer = new Timer();
    }

    public int getOpCode() {
        return mOpCode;
    }

    /**
     * The interval is in seconds, and the first beat fires immediately; for example, 30 gives a
     * beat every 30000 ms. An interval of 0 or less makes scheduleAtFixedRate throw.
     */
    public void keepLoginAlive( int interval_)
    {
        // Cancelling the old task keeps only one heartbeat running.
        if(null != mHeartBeatTask)
            mHeartBeatTask.cancel();
        mHeartBeatTask = new HeartBeatTask();
        // The timer is recreated because dropLogin cancels and nulls it, and a cancelled Timer
        // cannot schedule tasks.
        if(null == mHeartBeatTimer)
            mHeartBeatTimer = new Timer();
        mHeartBeatTimer.scheduleAtFixedRate(mHeartBeatTask,0,interval_*1000);
    }

    public void dropLogin()
    {
        if(null != mHeartBeatTask)
        {
            mHeartBeatTimer.cancel();
            mHeartBeatTask.cancel();
            mHeartBeatTimer = null;
            mHeartBeatTask = null;
        }
        // The logout frame is sent even if no heartbeat was ever scheduled.
        logout();
    }

    private void logout()
    {
        byte [] dataBuff =  ParamCommand.chatLogout();
        String printStr = new String(dataBuff);
        Log.v(TAG,"LogoutTask:"+printStr);
        WebsocketHelper.getInstance(mOpCode).sendBinaryMessage(dataBuff);
    }

    /**
     * Each heartbeat run reads mCid, so a later call changes the beats that follow.
     */
    public void set(String cId, String uId) {
        mCid = cId;
        mUid = uId;
    }

    private class HeartBeatTask extends TimerTask {
        @Override
        public void run()
        {
            if(!WebsocketHelper.getInstance(mOpCode).isConnected())
                return;
            byte [] dataBuff = ParamCommand.getHeartBeatBytes(mCid);
            WebsocketHelper.getInstance(mOpCode).sendBinaryMessage(dataBuff);
        }
    }
}
