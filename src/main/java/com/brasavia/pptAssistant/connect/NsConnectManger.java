/*
 * Provides one shared object that owns a single NsSender and turns teacher-side actions into small
 * JSON text messages sent through it. A caller runs init to capture the current user and build a
 * fresh sender, then calls connect with a socket URL and a classroom id. Later connect calls
 * reconnect the same sender until destroy clears it and resets the first-connection flag. Most
 * send methods build a JSONObject with a "type" ("ps" or "cls") and a "sortid", then hand its text
 * to one of the sender's two sendSubsendCommand overloads. Each send method does nothing when no
 * sender exists, and where ClassRoomUtils.isOld is set some messages use older key names.
 */
package com.brasavia.pptAssistant.connect;

import android.content.Context;
import android.util.Log;

import com.brasavia.common.config.AppChannelHelper;
import com.brasavia.common.user.tchuser.UserHelper;
import com.brasavia.common.utils.AppConfig;
import com.brasavia.lib_websocket.ConstDef;
import com.brasavia.lib_websocket.util.ClassRoomUtils;
import com.drabelia.mkbase.utils.DeviceUtils;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.StringUtils;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息推送管理类
 */

public class NsConnectManger {
    private static final String TAG                        = "NsConnectManger";

    /**
     * Passed to the NsSender constructor in init, so every sender this class builds gets the same
     * service id.
     */
    private static final int    LIGHT_CLASS_SERVICE_ID     = 1;
    /**
     * Created lazily by getInstance and never replaced afterwards, so all callers share one
     * sender, one user snapshot and one first-connection flag.
     */
    private static       NsConnectManger instance;

    /**
     * Captured from UserHelper only in init and then copied into the sender, so a later change of
     * user is not seen until init runs again.
     */
    private String              userName                   = "";

    /**
     * Snapshot of the user id taken in init for the sender; getLoginId does not use it and reads
     * UserHelper again on each call instead.
     */
    private String              userId                   = "";

    /**
     * Null until init runs and again after destroy; every send method checks it first, so sends
     * made outside that window are silently dropped.
     */
    private NsSender mSender;
    /**
     * Chooses between the sender's connect and reConnect in connect; destroy sets it back to true
     * so that a freshly built sender always gets connect first.
     */
    private boolean             mbFirstConn                = true;

    /**
     * Read by getLoginId when the start command is built; setting it to false makes login_id an
     * empty string instead of the current user id.
     */
    public boolean needLoginId = true;

    private NsConnectManger() {

    }

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner test stops two threads that both passed the outer test from building two instances.
     * Only this creation step is synchronized; init, connect and destroy change fields without any
     * lock.
     */
    public static NsConnectManger getInstance() {
        if (instance == null) {
            synchronized (NsConnectManger.class) {
                if (instance == null) {
                    instance = new NsConnectManger();
                }
            }
        }
        return instance;
    }

    /**
     * May return null before init or after destroy, so callers must check the result.
     */
    public NsSender getSender() {
        return mSender;
    }

    /**
     * Passes the listener straight to the current sender and keeps no copy of it, so a listener
     * set before init is lost, and a later init builds a new sender that has no listener until
     * this is called again.
     */
    public NsConnectManger setConnectListener(NsConnectListener l) {
        if (mSender != null) {
            mSender.setConnectListener(l);
        }
        return this;
    }

    /**
     * Must run before connect, which dereferences mSender without a null check. Returns this so
     * that calls such as setConnectListener can be chained on the result.
     */
    public NsConnectManger init(Context context) {
        userName =UserHelper.getRealname();

        userId =UserHelper.getUserId();
        // an existing sender is torn down before a new one is created
        if (mSender != null) {
            // destroy disconnects the old sender and resets mbFirstConn to true, so the first
            // connect after a re-init calls connect rather than reConnect.
            destroy();
        }
        // A new sender is built for every init call, so any state held by the previous sender does
        // not carry over.
        mSender = new NsSender(context, LIGHT_CLASS_SERVICE_ID);
        // set user id
        mSender.setUserId(userId);
        mSender.setUserName(userName);
        return this;
    }

    /**
     * Precondition: init has run and destroy has not run since; otherwise mSender is null and the
     * first setWsUrl call throws NullPointerException. The URL and class id are stored on the
     * sender before either connect path runs.
     */
    public void connect(String wsUrl, String classroomId) {
        LogUtils.iTag(TAG, "connect url = " + wsUrl + "  classId = " + classroomId);
        mSender.setWsUrl(wsUrl);
        mSender.setClassId(classroomId);
        // The first call after init does a plain connect; each later call goes through reConnect
        // with the new URL, even when the URL is unchanged.
        if (mbFirstConn) {
            mSender.connect();
            mbFirstConn = false;
        } else {
            mSender.reConnect(wsUrl);
        }
    }

    /**
     * False both when no sender exists and when the sender reports that it is not alive.
     */
    public boolean isConnect() {
        return mSender != null && mSender.isAlive();
    }

    /**
     * Safe to call more than once: the disconnect is skipped when no sender exists, and the field
     * reset and flag reset run either way.
     */
    public void destroy() {
        LogUtils.iTag(TAG, "destroy connect");
        if (mSender != null) {
            mSender.disConnect();
        }
        mSender = null;
        mbFirstConn = true;
    }

    /**
     * 发送进入课堂命令
     *
     * @param deviceId
     */
    public void sendReqEnterCommand(String deviceId) {
        // Asks to enter the classroom with the given device id and this phone's name; "target" is
        // the literal text "null", not a JSON null.
        if (mSender != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("type", "ps");
                json.put("sortid", "reqenter");
                json.put("target", "null");
                json.put("os", "android");
                json.put("deviceId", deviceId);
                json.put("phonename", DeviceUtils.getPhoneName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendReqEnterCommand-data=" + json.toString());
            // Any exception raised while building the object is only printed, so a partly filled
            // object can still be sent.
            mSender.sendSubsendCommand(json.toString());
        }
    }


    /**
     * Sends the session start request with login state, hashed password, sync value, landscape
     * screen size, QR type and product details. The account goes under "userName" or "uname",
     * depending on ClassRoomUtils.isOld.
     */
    public void sendStartCommand(int isLogin, String account, String pwd, String sync, Integer type) {
        if (mSender != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("type", "ps");
                json.put("sortid", "start");
                json.put("target", "null");

                json.put("isLogin", isLogin);
                // The password is sent only as an uppercased MD5 hex digest. If this line throws,
                // the catch below prints the error and every later key, such as width and
                // login_id, is missing from the message.
                json.put("pwd", StringUtils.getContentMD5(pwd).toUpperCase());
                json.put("sync", sync);
                json.put("os", "android");

                json.put("width", AppConfig.getHorScreenWidth());
                json.put("height", AppConfig.getHorScreenHeight());

                json.put("qrtype", type);
                json.put("phonename", DeviceUtils.getPhoneName());
                // Read fresh from UserHelper through getLoginId rather than from the userId
                // snapshot taken in init.
                json.put("login_id", getLoginId());
                json.put("product_id", AppChannelHelper.getProductId());
                json.put("app_type", AppChannelHelper.getProductName());

                if(ClassRoomUtils.isOld){
                    json.put("userName", account);
                }else{
                    json.put("uname", account);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // keep the password hash out of the log
            String logData = json.toString();
            String pwdHash = json.optString("pwd");
            // replace swaps every occurrence of the digest, not only the "pwd" value. The empty
            // check matters because String.replace("", "***") would insert *** between every
            // character; optString returns "" when "pwd" was never set.
            if (!pwdHash.isEmpty()) logData = logData.replace(pwdHash, "***");
            LogUtils.iTag(TAG, "sendStartCommand-data=" + logData);
            // The unmasked text is what gets sent; only the log line is masked.
            mSender.sendSubsendCommand(json.toString());
        }
    }

    /**
     * Returns the current user id when needLoginId is true, otherwise "".
     */
    private String getLoginId() {
        return needLoginId ? UserHelper.getUserId() : "";
    }

    /**
     * 通知四轮打开ppt
     */
    public void sendOpenPPTCommand(String url, String name) {
        // Name is stripped of ".pptx" before ".ppt"; the reverse order would turn "Lesson.pptx"
        // into "Lessonx". Both replaces remove every occurrence, not only a suffix, so
        // "my.pptdeck.pptx" becomes "mydeck". The result is URL-encoded as UTF-8, so "Unit 1.pptx"
        // is sent as "Unit+1".
        if (mSender != null) {
            LogUtils.i("尝试打开ppt,url=" + url + "&name=" + name);
            JSONObject json = new JSONObject();
            try {
                json.put("type", "ps");
                json.put("sortid", "openPPT");
                json.put("target", "ppt");
                json.put("url", url);
                // A null name throws NullPointerException here; the broad catch prints it and the
                // message goes out without "fileName".
                json.put("fileName", URLEncoder.encode(name.replace(".pptx", "").replace(".ppt", ""), "utf-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendOpenPPTCommand-data=" + json.toString());
            mSender.sendSubsendCommand(json.toString());
        }
    }


    /**
     * The caller's string is forwarded as it is, with no parsing or checking.
     */
    public void sendReportCommand(String json) {
        if (mSender != null) {
            LogUtils.iTag(TAG, "发送埋点信息" + json);
            mSender.sendSubsendCommand(json);
        }
    }

    /**
     * 通知大屏移动端创建的课堂实录id
     */
    public void sendMobileLoginCommand(String recordingId) {
        // Unlike the "ps" commands, this one and the classroom commands below use type "cls" and
        // the three-argument send overload with an explicit role.
        if (mSender != null) {
            LogUtils.i("通知大屏移动端创建的课堂实录id");
            JSONObject json = new JSONObject();
            try {
                json.put("sortid", "mobile_login");
                json.put("type", "cls");
                json.put("id", recordingId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendMobileLoginCommand-data=" + json.toString());
            mSender.sendSubsendCommand(json.toString(), false, ConstDef.SEND_ROLE_TEACHER);
        }
    }

    /**
     * 尝试开关自动加入班级
     */
    public void sendAutoEnterCommand(boolean isAutoEnter) {
        if (mSender != null) {
            LogUtils.i("尝试开关自动加入班级");
            JSONObject json = new JSONObject();
            try {
                json.put("sortid", "autoenter");
                json.put("type", "cls");
                // The flag is sent as the string "1" or "0", not as a JSON boolean or number.
                json.put("open", isAutoEnter ? "1" : "0");
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendAutoEnterCommand-data=" + json.toString());
            mSender.sendSubsendCommand(json.toString(), true, ConstDef.SEND_ROLE_TEACHER);
        }
    }

    /**
     * 发送开启大屏广播消息
     */
    public void sendStartBroadCastCommand() {
        // Start and stop broadcast share sortid "setinfo" and module "castscreen"; only "flag"
        // differs, and it is sent as the string "true" or "false".
        if (mSender != null) {
            LogUtils.i("尝试启动大屏广播");
            JSONObject json = new JSONObject();
            try {
                json.put("sortid", "setinfo");
                json.put("type", "cls");
                json.put("module", "castscreen");
                json.put("flag", "true");
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendStartBroadCastCommand-data=" + json.toString());
            mSender.sendSubsendCommand(json.toString(), true, ConstDef.SEND_ROLE_TEACHER);
        }
    }

    /**
     * 发送关闭广播消息
     */
    public void sendStopBroadCastCommand() {
        if (mSender != null) {
            LogUtils.i("尝试停止大屏广播");
            JSONObject json = new JSONObject();
            try {
                json.put("sortid", "setinfo");
                json.put("type", "cls");
                json.put("module", "castscreen");
                json.put("flag", "false");
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendStopBroadCastCommand-data=" + json.toString());
            mSender.sendSubsendCommand(json.toString(), true, ConstDef.SEND_ROLE_TEACHER);
        }
    }


    /**
     * 给学生端发送锁屏通知.
     */
    public void sendLockScreenCommand() {
        // "isparascreen" is added only to the lock message; the unlock message below leaves it
        // out.
        if (mSender != null) {
            LogUtils.i("尝试锁屏学生端");
            JSONObject json = new JSONObject();
            try {
                json.put("questype", "lockscreen");
                json.put("type", "cls");

                json.put("isparascreen", "false");
                // Old classrooms get force/control and newer ones get justdo/cmd;
                // sendUnlockScreenCommand makes the same choice.
                if(ClassRoomUtils.isOld){
                    json.put("force", "true");
                    json.put("sortid", "control");
                }else{
                    json.put("justdo", "true");
                    json.put("sortid", "cmd");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendLockScreenCommand-data=" + json.toString());
            mSender.sendSubsendCommand(json.toString(), true, ConstDef.SEND_ROLE_ALL);
        }
    }

    /**
     * 给学生端发送解锁通知.
     */
    public void sendUnlockScreenCommand() {
        if (mSender != null) {
            LogUtils.i("尝试解锁学生端");
            JSONObject json = new JSONObject();
            try {
                json.put("questype", "unlockscreen");
                json.put("type", "cls");
                if(ClassRoomUtils.isOld){
                    json.put("force", "true");
                    json.put("sortid", "control");
                }else{
                    json.put("justdo", "true");
                    json.put("sortid", "cmd");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendUnlockScreenCommand-data=" + json.toString());
            mSender.sendSubsendCommand(json.toString(), true, ConstDef.SEND_ROLE_ALL);
        }
    }

    /**
     * 允许学生写画.
     */
    public void sendAllowPaintCommand(boolean bAllow) {
        // Always uses the force/control form, whatever ClassRoomUtils.isOld says.
        if (mSender != null) {
            LogUtils.i(String.format("尝试%s学生写画", bAllow ? "允许" : "禁止"));
            JSONObject json = new JSONObject();
            try {
                json.put("force", "true");
                json.put("questype", "openpen");
                json.put("sortid", "control");
                json.put("type", "cls");
                int bopen = 0;
                if (bAllow) {
                    bopen = 1;
                }
                // Sent as the number 1 or 0, whereas most other toggles in this class send the
                // string "1" or "0".
                json.put("bopen", bopen);

            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendAllowOrDisAllowPaintCommand-data=" + json.toString());
            mSender.sendSubsendCommand(json.toString(), true, ConstDef.SEND_ROLE_ALL);
        }
    }

    /**
     * 关闭学生端
     */
    public void sendStudentShutDownCommand() {
        // The role is the literal "student" rather than one of the ConstDef role constants used
        // elsewhere.
        if (mSender != null) {
            LogUtils.i("尝试对学生端关机");
            JSONObject json = new JSONObject();
            try {
                json.put("questype", "stu_shutdown");
                json.put("sortid", "control");
                json.put("type", "cls");

            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendStudentShutDownCommand-data=" + json.toString());
            mSender.sendSubsendCommand(json.toString(), false, "student");
        }
    }

    /**
     * 上远程大屏动作
     */
    public void sendStudentOnScreenCommand(String students, boolean onScreen) {
        if (mSender != null) {
            LogUtils.i("尝试对学生端上大屏 open = " + onScreen);
            JSONObject json = new JSONObject();
            try {
                // The students value is put in unchanged; its format is whatever the caller
                // passes.
                json.put("students", students);
                json.put("sortid", "dbtea_on_screen");
                json.put("type", "cls");
                json.put("open", onScreen ? "1" : "0");
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendStudentOnScreenCommand-data=" + json.toString());
            mSender.sendSubsendCommand(json.toString(), false, ConstDef.SEND_ROLE_TEACHER);
        }
    }


    /**
     * cmd picks the sortid: 0 is "inputstr", 1 is "del", 2 is "enter". Logs through
     * android.util.Log rather than LogUtils.
     */
    public void sendInputCommand(int cmd, String content) {
        if (mSender != null) {
            String[] strs = new String[]{"inputstr", "del", "enter"};
            Log.d(TAG, "发送输入框信息 type = " + cmd + " input = " + content);

            JSONObject json = new JSONObject();
            try {
                // An index outside 0..2 throws ArrayIndexOutOfBoundsException inside the try; it
                // is caught, no key has been set yet, and "{}" is sent.
                json.put("sortid", strs[cmd]);
                json.put("target", "osinput");
                json.put("cmd", "null");
                json.put("type", "ps");
                // Content is URL-encoded as UTF-8, so "a b" becomes "a+b". A null content throws
                // inside the try, and the message is sent without "content".
                json.put("content", URLEncoder.encode(content, "utf-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            mSender.sendSubsendCommand(json.toString());
        }
    }


    public void sendInputStateCommand(int index) {
        if (mSender != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                // The index is sent as a string, so 3 becomes "3"; any exception in this block is
                // swallowed without being printed.
                jsonObject.put("cmd", "" + index);
                jsonObject.put("content", "");
                jsonObject.put("target", "osinput");
                jsonObject.put("sortid", "inputstart");
                jsonObject.put("type", "ps");
            } catch (Exception e) {
            }
            LogUtils.iTag(TAG, "发送输入状态控制" + jsonObject.toString());
            mSender.sendSubsendCommand(jsonObject.toString());
        }
    }

    /**
     * Next, previous and close all take the target from the caller, so the same command can
     * address whichever target the receiver accepts.
     */
    public void sendNextCommand(String target) {
        if (mSender != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("type", "ps");
                json.put("sortid", "next");
                json.put("target", target);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendNextCommand-data=" + json.toString());
            mSender.sendSubsendCommand(json.toString());
        }
    }

    public void sendPreviousCommand(String target) {
        if (mSender != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("type", "ps");
                json.put("sortid", "previous");
                json.put("target", target);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendPreviousCommand-data=" + json.toString());
            mSender.sendSubsendCommand(json.toString());
        }
    }

    public void sendCloseCommand(String target) {
        if (mSender != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("type", "ps");
                json.put("sortid", "close");
                json.put("target", target);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendCloseCommand-data=" + json.toString());
            mSender.sendSubsendCommand(json.toString());
        }
    }

    public void sendCursorClickCommand() {
        if (mSender != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("type", "ps");
                json.put("sortid", "cursorClick");
                json.put("target", "null");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendCursorClickCommand-data=" + json.toString());
            mSender.sendSubsendCommand(json.toString());
        }
    }

    public void sendPenClickCommand() {
        if (mSender != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("type", "ps");
                json.put("sortid", "penClick");
                json.put("target", "null");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendPenClickCommand-data=" + json.toString());
            mSender.sendSubsendCommand(json.toString());
        }
    }

    public void sendEraserClickCommand() {
        if (mSender != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("type", "ps");
                json.put("sortid", "eraserClick");
                json.put("target", "null");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendEraserClickCommand-data=" + json.toString());
            mSender.sendSubsendCommand(json.toString());
        }
    }

    /**
     * 切换画笔
     */
    public void sendPenStatusCommand(int color, int strokeSize) {
        if (mSender != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("type", "ps");
                json.put("sortid", "penStatus");
                json.put("color", color);
                json.put("thickness", strokeSize);
                json.put("target", "null");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendPenStatusCommand-data=" + json.toString());
            mSender.sendSubsendCommand(json.toString());
        }
    }

    public void sendUndoCommand() {
        if (mSender != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("type", "ps");
                json.put("sortid", "undo");
                json.put("target", "null");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendUndoCommand-data=" + json.toString());
            mSender.sendSubsendCommand(json.toString());
        }
    }

    public void sendClearCommand() {
        if (mSender != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("type", "ps");
                json.put("sortid", "clear");
                json.put("target", "null");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendClearCommand-data=" + json.toString());
            mSender.sendSubsendCommand(json.toString());
        }
    }

    /**
     * The state and coordinates are forwarded unchanged; no scaling happens here.
     */
    public void sendDrawCommand(String target, int state, float x, float y) {
        if (mSender != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("type", "ps");
                json.put("sortid", "draw");
                json.put("target", target);
                json.put("state", state);
                // org.json's put for a double throws JSONException for NaN or infinite values, so
                // a NaN x is printed and the message is sent without x or y.
                json.put("x", x);
                json.put("y", y);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Sent without a log line, unlike most commands here.
            mSender.sendSubsendCommand(json.toString());

        }
    }

    public void sendGotoPptCommand() {
        if (mSender != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("type", "ps");
                json.put("sortid", "gotoPPT");
                json.put("target", "ppt");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendGotoPptCommand-data=" + json.toString());
            mSender.sendSubsendCommand(json.toString());
        }
    }

    public void sendGotoWBCommand() {
        if (mSender != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("type", "ps");
                json.put("sortid", "gotoWB");
                json.put("target", "wb");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendGotoWBCommand-data=" + json.toString());
            mSender.sendSubsendCommand(json.toString());
        }
    }

    public void sendAddCommand() {
        if (mSender != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("type", "ps");
                json.put("sortid", "add");
                json.put("target", "wb");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendAddCommand-data=" + json.toString());
            mSender.sendSubsendCommand(json.toString());
        }
    }


    /**
     * The pageCount argument is sent under the key "index".
     */
    public void sendDelCommand(int pageCount) {
        if (mSender != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("type", "ps");
                json.put("sortid", "del");
                json.put("target", "wb");
                json.put("index", pageCount);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendDelCommand-data=" + json.toString());
            mSender.sendSubsendCommand(json.toString());
        }
    }

    /**
     * pageCount goes under "index" and frameNum under "anindex".
     */
    public void sendGotoCommand(int pageCount, int frameNum, String target) {
        if (mSender != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("type", "ps");
                json.put("sortid", "goto");
                json.put("target", target);
                json.put("index", pageCount);
                json.put("anindex", frameNum);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendGotoCommand-data=" + json.toString());
            mSender.sendSubsendCommand(json.toString());
        }
    }


    /**
     * 清除电子教鞭所有痕迹
     */
    public void sendWipeDataCommand(String target) {
        if (mSender != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("type", "ps");
                json.put("sortid", "wipeData");
                json.put("target", target);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendWipeDataCommand-data=" + json.toString());
            mSender.sendSubsendCommand(json.toString());
        }
    }


    /**
     * The click is always aimed at the "ppt" target; the coordinates are sent as given.
     */
    public void sendDoClickCommand(float x, float y) {
        if (mSender != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("type", "ps");
                json.put("sortid", "doClick");
                json.put("target", "ppt");
                json.put("x", x);
                json.put("y", y);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendDoClickCommand-data=" + json.toString());
            mSender.sendSubsendCommand(json.toString());
        }
    }

    /**
     * Sent without a log line, like sendDrawCommand.
     */
    public void sendHeartCommand(String id) {
        if (mSender != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("type", "ps");
                json.put("sortid", "heart");
                json.put("target", "null");
                json.put("id", id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mSender.sendSubsendCommand(json.toString());

        }
    }

    public void sendEndCommand() {
        if (mSender != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("type", "ps");
                json.put("sortid", "end");
                json.put("target", "null");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendEndCommand-data=" + json.toString());
            mSender.sendSubsendCommand(json.toString());
        }
    }

    /**
     * 缩放
     */
    public void sendZoomCommand(float ratio, float centerX, float centerY, float canvasWidth, float canvasHeight) {
        // All five values are floats widened to double by put, so a NaN or infinite value stops
        // the build at that key and the rest are missing.
        if (mSender != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("type", "ps");
                json.put("sortid", "zoom");
                json.put("target", "null");
                json.put("ratio", ratio);
                json.put("centerX", centerX);
                json.put("centerY", centerY);
                json.put("canvasWidth", canvasWidth);
                json.put("canvasHeight", canvasHeight);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendZoomCommand-data=" + json.toString());
            mSender.sendSubsendCommand(json.toString());
        }
    }


    /**
     * 发送同步请求命令
     */
    public void sendSyncReqCommand(String deviceId) {
        // The device id goes into "target", not into a separate "deviceId" key.
        if (mSender != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("type", "ps");
                json.put("sortid", "syncReq");
                json.put("target", deviceId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendSyncReqCommand-data=" + json.toString());
            mSender.sendSubsendCommand(json.toString());
        }
    }


    public void sendPushEndCommand() {
        if (mSender != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("type", "ps");
                json.put("sortid", "pushEnd");
                json.put("target", "null");
                json.put("os", "android");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendPushEndCommand-data=" + json.toString());
            mSender.sendSubsendCommand(json.toString());
        }
    }

    /**
     * 打开/关闭遮罩
     */
    public void sendTriggerMaskCommand(boolean isOpen) {
        // "action" is the string "1" to open and "0" to close.
        if (mSender != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("type", "ps");
                json.put("sortid", "triggerMask");
                json.put("target", "null");
                json.put("action", isOpen ? "1" : "0");
                json.put("os", "android");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendTriggerMaskCommand-data=" + json.toString());
            mSender.sendSubsendCommand(json.toString());
        }
    }


    /**
     * 告诉四轮隐藏大屏
     */
    public boolean sendHideMirrorCommand(boolean isShow) {
        // Starts true and is cleared when there is no sender, when canSend is false, or when
        // building the JSON fails. True means only that the text was handed to the sender.
        boolean sendResult = true;
        if (mSender != null && mSender.canSend()) {
            // 组装JSON数据
            JSONObject json = new JSONObject();
            try {
                json.put("type", "ps");
                json.put("sortid", "switchCast");
                json.put("target", "null");
                // isShow true sends cast "1" and false sends "0".
                json.put("cast", isShow ? "1" : "0");
                json.put("os", "android");
            } catch (JSONException e) {
                // Unlike the void senders, a build failure here stops the send rather than sending
                // a partial object.
                sendResult = false;
                e.printStackTrace();
            }
            if (sendResult) {
                LogUtils.iTag(TAG, "sendHideMirrorCommand-data=" + json.toString());
                mSender.sendSubsendCommand(json.toString(), false, ConstDef.SEND_ROLE_ALL);
            }
        } else {
            sendResult = false;
        }
        return sendResult;
    }

    /**
     * 编排题目相关命令
     */
    public void sendArrangeQuestionCommand(String data){
        // The caller's text is forwarded unchanged to all roles.
        if (mSender != null) {
            LogUtils.iTag(TAG, "sendArrangeQuestionCommand-data=" + data);
            mSender.sendSubsendCommand(data,true, ConstDef.SEND_ROLE_ALL);
        }
    }
    /**
     * 停止答题提交
     */
    public boolean sendEndSubmitCommand(String questionId) {
        // Same result rules as sendHideMirrorCommand: false for no sender, for canSend false, or
        // for a JSON failure. The question id goes under "workid" for old classrooms and "topicid"
        // otherwise.
        boolean sendResult = true;
        if (mSender != null && mSender.canSend()) {
            JSONObject json = new JSONObject();
            try {
                json.put("type", "cls");
                json.put("sortid", "control");
                json.put("questype", "endsubmit");
                if(ClassRoomUtils.isOld){
                    json.put("workid", questionId);
                }else{
                    json.put("topicid", questionId);
                }
            } catch (JSONException e) {
                sendResult = false;
                e.printStackTrace();
            }
            if (sendResult) {
                LogUtils.iTag(TAG, "sendEndSubmitCommand-data=" + json.toString());
                mSender.sendSubsendCommand(json.toString(), true, ConstDef.SEND_ROLE_ALL);
            }
        } else {
            sendResult = false;
        }
        return sendResult;
    }
    /**
     * 关闭题目
     */
    public boolean sendCloseQuestionCommand(String topicId) {
        // Same pattern as sendEndSubmitCommand, with questype "question_close".
        boolean sendResult = true;
        if (mSender != null && mSender.canSend()) {
            JSONObject json = new JSONObject();
            try {
                json.put("type", "cls");
                json.put("sortid", "control");
                json.put("questype", "question_close");
                if(ClassRoomUtils.isOld){
                    json.put("workid", topicId);
                }else{
                    json.put("topicid", topicId);
                }
            } catch (JSONException e) {
                sendResult = false;
                e.printStackTrace();
            }
            if (sendResult) {
                LogUtils.iTag(TAG, "sendCloseQuestionCommand-data=" + json.toString());
                mSender.sendSubsendCommand(json.toString(), true, ConstDef.SEND_ROLE_ALL);
            }
        } else {
            sendResult = false;
        }
        return sendResult;
    }

    /**
     * 随机选人命令
     */
    public boolean sendSaveRandomCommand(String data) {
        // Returns false only when there is no sender or canSend is false; the data is passed
        // through unchanged.
        boolean sendResult = true;
        if (mSender != null && mSender.canSend()) {
            LogUtils.iTag(TAG, "sendSaveRandomCommand-data=" + data);
            if (sendResult) {
                mSender.sendSubsendCommand(data, true, ConstDef.SEND_ROLE_ALL);
            }
        } else {
            sendResult = false;
        }
        return sendResult;
    }
    /**
     * 点名
     */
    public boolean sendSaveQuickCommand(String data) {
        // Same pass-through and result rules as sendSaveRandomCommand.
        boolean sendResult = true;
        if (mSender != null && mSender.canSend()) {
            LogUtils.iTag(TAG, "sendSaveQuickCommand-data=" + data);
            if (sendResult) {
                mSender.sendSubsendCommand(data, true, ConstDef.SEND_ROLE_ALL);
            }
        } else {
            sendResult = false;
        }
        return sendResult;
    }

    /**
     * 截屏与视频互动
     */
    public boolean sendScreenShotCommand(String data){
        // Same pass-through and result rules as sendSaveRandomCommand.
        boolean sendResult = true;
        if (mSender != null && mSender.canSend()) {
            LogUtils.iTag(TAG, "sendScreenShotCommand-data=" + data);
            if (sendResult) {
                mSender.sendSubsendCommand(data, true, ConstDef.SEND_ROLE_ALL);
            }
        } else {
            sendResult = false;
        }
        return sendResult;
    }


    /**
     * 同步学生端开始DT科目
     */
    public boolean sendOpenSubjectCommand(String topicId) {
        // Uses the same workid/topicid choice as the question commands, but sends to the teacher
        // role rather than to all roles.
        boolean sendResult = true;
        if (mSender != null && mSender.canSend()) {
            JSONObject json = new JSONObject();
            try {
                json.put("type", "cls");
                json.put("sortid", "opensubject");
                if(ClassRoomUtils.isOld){
                    json.put("workid", topicId);
                }else{
                    json.put("topicid", topicId);
                }
            } catch (JSONException e) {
                sendResult = false;
                e.printStackTrace();
            }
            if (sendResult) {
                LogUtils.iTag(TAG, "sendOpenSubjectCommand-data=" + json.toString());
                mSender.sendSubsendCommand(json.toString(), false, ConstDef.SEND_ROLE_TEACHER);
            }
        } else {
            sendResult = false;
        }
        return sendResult;
    }

    /**
     * 评语
     */
    public boolean sendClassCommentCommand(String workId, String stuId, String score){
        // Builds a nested "data" object holding a single-element "stuids" array. A JSON failure is
        // only printed here and does not clear sendResult, so the method still sends and returns
        // true whenever the sender can send.
        boolean sendResult = true;
        if (mSender != null && mSender.canSend()) {
            JSONObject json = new JSONObject();
            try {
                JSONObject jobData = new JSONObject();
                jobData.put("stuname", "");
                jobData.put("stuavatar", "");
                jobData.put("score", "+1"); //加一是写死的
                jobData.put("typename", "回答的很棒！");
                jobData.put("typeimage", "");

                //做成数组
                JSONArray jay = new JSONArray();
                // Wrapped in an array even for one student, so {"stuids":["s1"]} for stuId "s1".
                jay.put(stuId);
                jobData.put("stuids", jay);

                json.put("type", "cls");
                json.put("sortid", "control");
                json.put("questype", "classcomment");

                json.put("data", jobData);

                // The workId parameter is sent as "workid" for old classrooms and as "topicid"
                // otherwise.
                if(ClassRoomUtils.isOld){
                    json.put("workid", workId);
                }else{
                    json.put("topicid", workId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendClassCommentCommand =" + json.toString());
            // Sent to the literal "student" role, the same as sendStudentShutDownCommand.
            mSender.sendSubsendCommand(json.toString(), false, "student");
        } else {
            sendResult = false;
        }
        return sendResult;
    }

}
