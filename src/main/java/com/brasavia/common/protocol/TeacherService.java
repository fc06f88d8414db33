/*
 * A bound service hands clients one Binder that returns fixed pen settings and lets them register
 * or unregister callbacks. next() then calls next() on every callback registered at that moment.
 * The list and the Binder are created once per service instance, so every bind gets the same
 * Binder and shares the same callback list.
 */
package com.brasavia.common.protocol;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

/**
 * 绑定服务，向客户端提供画笔设置并通知已注册的回调
 */
public class TeacherService extends Service {
    /*绑定的客户端*/
    private final RemoteCallbackList<ITeacherCallback> mCallbackList;

    /*Binder*/
    private ITeacherAidlService mStub;

    public TeacherService() {
        mCallbackList=new RemoteCallbackList<>();
        mStub = new TeacherBinder();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // TeacherBinder extends the generated Stub, which is a Binder, so this cast holds.
        return (IBinder) mStub;
    }


    class TeacherBinder extends ITeacherAidlService.Stub{

        @Override
        public void registerCallback(ITeacherCallback callback) throws RemoteException {
            // A null callback is skipped rather than passed to the list.
            if (callback!=null){
                mCallbackList.register(callback);
            }
        }

        @Override
        public void unregisterCallback(ITeacherCallback callback) throws RemoteException {
            if (callback!=null){
                mCallbackList.unregister(callback);
            }
        }

        @Override
        public String getPenColor() throws RemoteException {
            return "#E12719";
        }

        @Override
        public String getPenMode() throws RemoteException {
            return "pen";
        }

        @Override
        public int getPenSize() throws RemoteException {
            return 8;
        }

        @Override
        public boolean isMask() throws RemoteException {
            return true;
        }


    }

    /*通知已注册的回调*/
    public void next(){
        // beginBroadcast takes a snapshot count. The finally block must always call
        // finishBroadcast, or the next broadcast on this list fails because one is still open.
        final int N = mCallbackList.beginBroadcast();
        try {
            for (int i = 0; i < N; i++) {
                try {
                    mCallbackList.getBroadcastItem(i).next();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        } finally {
            mCallbackList.finishBroadcast();
        }
    }

}
