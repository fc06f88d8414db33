/*
 * Provides a static in-process event bus keyed by int event ids. Listeners are kept per id in
 * sMap. The latest notification for each id is kept in sNotificationMap and, when a
 * NotificationInterface is set, also in storage: New status is inserted and Null status is
 * deleted. initEventNotificationManager must run on the main thread before any asynchronous send
 * or replay. It creates the main-looper Handler and reloads stored notifications.
 * synSendNotification delivers on the calling thread, and asynSendNotification posts the same work
 * to the Handler. The monitor of sMap guards both maps.
 */
package com.sybelio.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import com.sybelio.logger.YrLogger;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EventNotificationManager {

    public enum EventNotificationStatus {
                                         Null( "Null" ), // 已消除的
                                         New ( "New" ); // 新的

        /**
         * The string is held per enum constant, so setStatus changes it for every user of that
         * constant and also changes what getStatus(String) matches.
         */
        public String getStatus() {
            return mStatus;
        }

        public void setStatus( String status ) {
            mStatus = status;
        }

        private String mStatus;

        private EventNotificationStatus(String status) {
            this.setStatus ( status );
        }

        /**
         * Matches ignoring case, so "new" returns New; any string matching no constant falls back
         * to Null.
         */
        public static EventNotificationStatus getStatus( String msg ) {
            EventNotificationStatus callFun;
            EventNotificationStatus[] allCallFun = EventNotificationStatus.values ();
            for ( int i = 0; i < allCallFun.length; i++ ) {
                callFun = allCallFun[i];
                if ( callFun.getStatus ().equalsIgnoreCase ( msg ) ) {
                    return callFun;
                }
            }
            return EventNotificationStatus.Null;
        }
    }

    public static class EventNotification {
        public EventNotification(int event, EventNotificationStatus status) {
            // The cast selects the listener overload, because a bare null would be ambiguous
            // between the Object and listener constructors.
            this ( event, status, ( OnHandleNotificationListener ) null );
        }

        public EventNotification(int event, EventNotificationStatus status, Object obj) {
            this ( event, status, obj, null );
        }

        public EventNotification(int event, EventNotificationStatus status,
                OnHandleNotificationListener excepListenter) {
            this ( event, status, null, excepListenter );
        }

        public EventNotification(int event, EventNotificationStatus status, Object obj,
                OnHandleNotificationListener excepListenter) {
            this.mEvent = event;
            this.mStatus = status;
            this.mExceptListenter = excepListenter;
            this.mObject = obj;
        }

        public int                         mEvent;
        public EventNotificationStatus     mStatus;
        public Object                      mObject;
        /**
         * Compared by reference during dispatch; this listener is skipped, for example so that a
         * sender is not notified of its own event.
         */
        public OnHandleNotificationListener mExceptListenter;
    }

    /**
     * Storage for notifications that survives restarts; insertNotification receives the status as
     * its string form.
     */
    public interface NotificationInterface {
        public boolean delNotification( int event );

        public long insertNotification( int event, String status );

        public List<EventNotification> getNotificationList();

        public void clearNotification();
    }

    private static NotificationInterface                    sDataInterfacer;
    /**
     * Its monitor also guards sNotificationMap and the dispatch copies.
     */
    private static SparseArray<Set<OnHandleNotificationListener>> sMap              = new SparseArray<Set<OnHandleNotificationListener>> ();
    /**
     * Holds the last notification per id, Null ones included; a stored Null entry blocks replay to
     * new listeners.
     */
    private static SparseArray<EventNotification>                 sNotificationMap = new SparseArray<EventNotification> ();
    private static Handler                                        sHandler         = null;

    private static final int                                      HANDLER_MESSAGE_ID_SEND_ALL    = 0;
    private static final int                                      HANDLER_MESSAGE_ID_SEND_SINGLE = 1;

    public static void initEventNotificationManager( NotificationInterface dataInterfacer )
            throws RuntimeException {
        sDataInterfacer = dataInterfacer;
        // Only the first call creates the Handler and reloads storage; later calls just replace
        // sDataInterfacer.
        if ( sHandler == null ) {
            // Handler() binds to the current thread's looper, so this check keeps all posted
            // delivery on the main thread.
            if ( Looper.myLooper () != Looper.getMainLooper () ) {
                throw new RuntimeException ( "please init in main ui thread !" );
            }

            sHandler = new Handler () {

                @Override
                public void handleMessage( Message msg ) {
                    if ( msg != null ) {
                        if ( msg.what == HANDLER_MESSAGE_ID_SEND_ALL ) {
                            synSendNotification ( ( EventNotification ) msg.obj );
                        } else if ( msg.what == HANDLER_MESSAGE_ID_SEND_SINGLE ) {
                            // The listener runs while the sMap lock is held.
                            synchronized ( sMap ) {
                                EventNotification event = sNotificationMap.get ( msg.arg1 );
                                if ( event != null ) {
                                    if ( msg.obj instanceof OnHandleNotificationListener ) {
                                        ( ( OnHandleNotificationListener ) msg.obj ).onHandleNotification ( event );
                                        if ( event != null ) {
                                            YrLogger.d ( "EventNotificationManager", "add event send = " + event.mEvent );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            };
            // 获取未关闭的event
            List<EventNotification> list = null;
            // Restores notifications saved by earlier runs, so that listeners added later can
            // replay them.
            if ( sDataInterfacer != null ) {
                list = sDataInterfacer.getNotificationList ();
            }
            if ( list != null ) {
                for ( int i = 0; i < list.size (); i++ ) {
                    EventNotification event = list.get ( i );
                    sNotificationMap.put ( event.mEvent, event );
                }
            }
        }
    }

    public static void synSendNotification( EventNotification event ) {

        if ( event == null ) {
            return;
        }

        Set<OnHandleNotificationListener> set = null;

        // 维护数据表
        synchronized ( sMap ) {
            // Stored before dispatch so that a listener added afterward can replay it.
            sNotificationMap.put ( event.mEvent, event );
            if ( event.mStatus != null ) {
                if ( event.mStatus == EventNotificationStatus.New ) {
                    if ( sDataInterfacer != null ) {
                        sDataInterfacer.insertNotification ( event.mEvent, event.mStatus.getStatus () );
                    }
                } else if ( event.mStatus == EventNotificationStatus.Null ) {
                    if ( sDataInterfacer != null ) {
                        sDataInterfacer.delNotification ( event.mEvent );
                    }
                }
            }
        }

        synchronized ( sMap ) {
            set = sMap.get ( event.mEvent );
            if ( set != null ) {
                // The copy is taken under the lock, and callbacks then run outside it, so they may
                // add or remove listeners during dispatch. The cast relies on every set being a
                // HashSet, as addNotificationListener creates them.
                set = ( Set<OnHandleNotificationListener> ) ( ( HashSet ) set ).clone ();
            }
        }

        // 发送通知
        if ( set != null ) {
            for ( OnHandleNotificationListener callback : set ) {
                if ( event.mExceptListenter != callback ) {
                    callback.onHandleNotification ( event );
                }
            }
        }
    }

    public static void asynSendNotification( EventNotification event ) throws RuntimeException {
        if ( event == null ) {
            return;
        }

        // Throws if initEventNotificationManager has not created the Handler yet.
        if ( sHandler != null ) {
            sHandler.sendMessage ( sHandler.obtainMessage ( HANDLER_MESSAGE_ID_SEND_ALL, event ) );
        } else {
            throw new RuntimeException ( "please init first (initEventCenterManager()) !" );
        }
    }

    public static void addNotificationListener( int event, OnHandleNotificationListener eventListener, boolean command ) {
        if ( eventListener != null ) {
            // 加入到kv
            synchronized ( sMap ) {
                Set<OnHandleNotificationListener> list = sMap.get ( event );
                if ( list == null ) {
                    list = new HashSet<OnHandleNotificationListener> ();
                    sMap.put ( event, list );
                }
                // HashSet ignores a second add of the same listener, so it is notified only once
                // per send.
                list.add ( eventListener );
            }

            // 是否发送通知
            if ( command ) {
                synchronized ( sMap ) {
                    EventNotification notification = sNotificationMap.get ( event );
                    if ( notification != null ) {
                        if ( notification.mStatus != EventNotificationStatus.Null ) {
                            // 执行一次
                            sHandler.sendMessage ( sHandler.obtainMessage ( HANDLER_MESSAGE_ID_SEND_SINGLE, event, 0, eventListener ) );
                        }
                    }
                }
            }
        }
    }

    public static void addNotificationListener( int event, OnHandleNotificationListener eventListener ) {
        // Defaults to replaying the current notification to the new listener.
        addNotificationListener ( event, eventListener, true );
    }

    public static void deleteNotificationListener( int event, OnHandleNotificationListener eventListener ) {
        if ( eventListener != null ) {
            synchronized ( sMap ) {
                Set<OnHandleNotificationListener> list = sMap.get ( event );
                if ( list != null ) {
                    // An emptied set stays in the map until deleteAllEventListener clears it.
                    list.remove ( eventListener );
                }
            }
        }
    }

    /**
     * Removes listeners only; stored notifications stay and can still be replayed.
     */
    public static void deleteAllEventListener() {
        synchronized ( sMap ) {
            sMap.clear ();
        }
    }

    /**
     * Clears notifications in memory and in storage; registered listeners stay.
     */
    public static void deleteAllEvent() {
        synchronized ( sMap ) {
            sNotificationMap.clear ();
            if ( sDataInterfacer != null ) {
                sDataInterfacer.clearNotification ();
            }
        }
    }

    public interface OnHandleNotificationListener {
        public void onHandleNotification( EventNotification event );
    }
}
