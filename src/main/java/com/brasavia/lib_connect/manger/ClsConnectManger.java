/*
 * Process-wide singleton that holds the student's classroom session: class and user details, the
 * chosen ClassRoomModel, and a ClsSender over which JSON commands travel. init copies the
 * logged-in account and the model's role, group, URL and class id into a new sender, tearing down
 * any earlier one first. connect then opens that sender, using connect the first time and
 * reConnect after that. connectLightClass starts ClassRoomService with the models in an Intent,
 * and disConnectLightClass destroys the sender and stops that service. The send methods build JSON
 * objects with type "cls" and a sortid, choosing between workid and topicid keys by the class
 * version held in ClassRoomUtils.
 */
package com.brasavia.lib_connect.manger;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.brasavia.lib_connect.message.ClassRoomService;
import com.brasavia.lib_connect.multicast.ClassRoomModel;
import com.brasavia.lib_connect.multicast.MultiCastHelper;
import com.brasavia.lib_connect.prot.ClsConnectListener;
import com.brasavia.lib_connect.prot.IReceiverListener;
import com.brasavia.lib_websocket.ConstDef;
import com.brasavia.lib_websocket.util.ClassRoomUtils;
import com.drabelia.mkbase.MkBaseManager;
import com.drabelia.mkbase.receiverlivedata.WiFiStateLiveData;
import com.drabelia.mkbase.utils.AppUtils;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.SPUtils;
import com.drabelia.mkbase.utils.ServiceUtils;
import com.drabelia.mkbase.utils.StringUtils;
import com.drabelia.mkbase.utils.ToastUtil;
import com.drabelia.mkbase.utils.Utils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClsConnectManger {
    /**
     * Public flag set by callers; within this class it is only cleared, in disConnectLightClass.
     */
    public boolean isInClass = false;
    /**
     * Reads key autoConnectWsUrl from the "CLASSROOM" SPUtils store and defaults to an empty
     * string; classUnlockOrEnd writes an empty string back.
     */
    public String getAutoConnectWsUrl() {
        return SPUtils.getInstance("CLASSROOM").getString("autoConnectWsUrl","");
    }

    public void setAutoConnectWsUrl(String autoConnectWsUrl) {
        SPUtils.getInstance("CLASSROOM").put("autoConnectWsUrl",autoConnectWsUrl);
    }


    /**
     * Lazily creates the single instance with double-checked locking on the class object, so the
     * lock is only taken while instance is still null.
     */
    public static ClsConnectManger getInstance() {
        if (instance == null) {
            synchronized (ClsConnectManger.class) {
                if (instance == null) {
                    instance = new ClsConnectManger();
                }
            }
        }
        return instance;
    }

    private ClsConnectManger() {
    }

    private static final String TAG = "ClsConnectManger";
    /**
     * Service id handed to the ClsSender that init creates.
     */
    private static final int LIGHT_CLASS_SERVICE_ID = 1;
    private static ClsConnectManger instance;
    private String className = "";
    private String teaName = "";
    private String teaId = "";
    private String subjectId = "";
    private String subjectName = "";
    private String userName = "";
    /**
     * Holds "uid" until init reads the account's user id, so commands built before init carry that
     * value.
     */
    private String userId = "uid";
    private String userAvatar = "";

    /**
     * Model passed to the latest init; reConnectLightClass retries it and qryNewestDevice uses it
     * as the reference.
     */
    private ClassRoomModel currentDevice;

    private ClsSender mSender;
    /**
     * True until the first connect on a sender; destroy sets it back so the next sender starts
     * with connect rather than reConnect.
     */
    private boolean mbFirstConn = true;
    /**
     * Kept here so init can hand it to each new sender; setting it after init does not reach the
     * sender that already exists.
     */
    private IReceiverListener mReceiverListener;
    /**
     * Only stores the values for the getters; none of them is put into the sender or into any
     * command built here.
     */
    public void setClassInfo(String className, String teaId, String teaName, String subjectId, String subjectName) {
        this.className = className;
        this.teaId = teaId;
        this.teaName = teaName;
        this.subjectId = subjectId;
        this.subjectName = subjectName;
    }

    public String getClassName() {
        return className;
    }

    public String getTeaName() {
        return teaName;
    }

    public String getTeaId() {
        return teaId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Null before init and after destroy.
     */
    public ClsSender getSender() {
        return mSender;
    }

    /**
     * Empty string when no sender exists, for example before init or after destroy.
     */
    public String getWsUrl(){
        if(mSender != null){
            return mSender.getWsUrl();
        }
        return "";
    }

    /**
     * Applied straight to the current sender and not stored, so a call before init or after
     * destroy has no effect and the next init builds a sender without it.
     */
    public ClsConnectManger setConnectListener(ClsConnectListener connectListener) {
        if (mSender != null) {
            mSender.setConnectListener(connectListener);
        }
        return this;
    }

    public ClsConnectManger setReceiverListener(IReceiverListener receiverListener) {
        mReceiverListener = receiverListener;
        return this;
    }

    /**
     * Reads name, id and avatar from the logged-in account on every call. An existing sender is
     * destroyed first, which also resets mbFirstConn, so the new sender's first connect uses
     * connect. The model must be non-null because its role, group, real URL and class id are read
     * directly. Returns this for chaining, e.g. init(model).connect().
     */
    public ClsConnectManger init(ClassRoomModel classRoomModel) {
        userName = MkBaseManager.getMkAccount().getRealName();
        userId = MkBaseManager.getMkAccount().getUserId();
        userAvatar = MkBaseManager.getMkAccount().getAvatar();
        if(mSender != null){
            destroy();
        }
        currentDevice = classRoomModel;
        mSender = new ClsSender(Utils.getApp(), LIGHT_CLASS_SERVICE_ID);
        mSender.setUserId(userId);
        mSender.setUserName(userName);
        mSender.setUserAvatar(userAvatar);
        mSender.setDrole(currentDevice.getDrole());
        mSender.setGroup(currentDevice.getGroup());
        mSender.setWsUrl(currentDevice.getRealUrl());
        mSender.setClassId(currentDevice.getRealClassId());
        mSender.setModel(currentDevice);
        mSender.setReceiverListener(mReceiverListener);
        return this;
    }

    /**
     * Requires init to have run. The first call on a sender uses connect and clears mbFirstConn;
     * later calls use reConnect with the URL the sender already holds.
     */
    public void connect() {
        LogUtils.iTag(TAG, "url = " + mSender.getWsUrl() + " classId = " + mSender.getClassId());
        if (mbFirstConn) {
            mSender.connect();
            mbFirstConn = false;
        } else {
            mSender.reConnect(mSender.getWsUrl());
        }
    }

    /**
     * True only when a sender exists and reports alive, the same test checkSender applies.
     */
    public boolean isConnect(){
        return mSender != null && mSender.isAlive();
    }

    /**
     * Works with no sender too: it disconnects the sender if present, drops it, and resets
     * mbFirstConn so a later init starts with a fresh connect.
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
     * Prefers the newest device that MultiCastHelper reports for the current model and falls back
     * to currentDevice when that is null; the result is null only when both are.
     */
    public ClassRoomModel qryNewestOrCurrentDevice(){
        ClassRoomModel newestDeviceModel = qryNewestDevice();
        if(newestDeviceModel != null){
            return newestDeviceModel;
        }
        return qryCurrentDevice();
    }

    public ClassRoomModel qryCurrentDevice(){
        return currentDevice;
    }
    public ClassRoomModel qryNewestDevice(){
        return MultiCastHelper.INSTANCE.getNewestDeviceModel(currentDevice);
    }


    /**
     * Stricter than a null check because it also requires isAlive; the send methods that report
     * success as a boolean use it.
     */
    private boolean checkSender() {
        return mSender != null && mSender.isAlive();
    }

    /**
     * Starts ClassRoomService and does nothing else toward the connection; the sender itself is
     * not touched here.
     */
    public void connectLightClass(Context activity, ClassRoomModel... models) {
        // An empty varargs call returns at once, so models[0] below always exists.
        if (models.length == 0) {
            LogUtils.eTag(TAG, "没有可连接的设备");
            return;
        }
        // From Android 8.0 (API 26) on, starting a service from the background is restricted, so
        // the call is skipped unless the app is in the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!AppUtils.isAppForeground()) {
                LogUtils.eTag(TAG, "APP在后台重连");
                return;
            }
        }
        if(!MkBaseManager.getMkAccount().isLogin()){
            ToastUtil.showToast("检测到应用未登录，请先登录");
            return;
        }
        // Only the first model's version is recorded, and it decides isOldVersion for every later
        // command, which picks workid versus topicid keys and the savecorrect sortid.
        ClassRoomUtils.setClassVersion(models[0].getBv());
        LogUtils.iTag("connectLightClass",GsonUtil.jsonCreate(models[0]));
        LogUtils.iTag("connectLightClass isOldVersion:",ClassRoomUtils.isOldVersion());
        // Overrides both the recorded version and the first model's bv with "4.7", so the service
        // receives the same value ClassRoomUtils now holds.
        if (ClassRoomUtils.isOldVersion()) {
            ClassRoomUtils.setClassVersion("4.7");
            models[0].setBv("4.7");
        }
        try {
            Intent intent = new Intent(activity, ClassRoomService.class);
            // All models go into the Intent under "models"; an exception from startService, such
            // as a refused background start, is only logged and not rethrown.
            intent.putExtra("models", models);
            activity.startService(intent);
            LogUtils.iTag(TAG, "正在连接 ClsService : size =" + models.length);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.eTag(TAG, "打开ClassRoomService失败:" + e.getMessage());
        }
    }

    /**
     * Clears isInClass, destroys the sender, then stops ClassRoomService; the stored auto-connect
     * URL is left as it is, since only classUnlockOrEnd clears it.
     */
    public void disConnectLightClass(Context activity) {
        ClsConnectManger.getInstance().isInClass = false;
        ClsConnectManger.getInstance().destroy();
        ServiceUtils.safeStopService(activity, new Intent(activity, ClassRoomService.class));
        LogUtils.i("正在断开ClsService") ;
    }

    /**
     * Stores an empty auto-connect URL, the same value getAutoConnectWsUrl returns when nothing
     * was ever saved.
     */
    public void classUnlockOrEnd(){
        ClsConnectManger.getInstance().setAutoConnectWsUrl("");
    }

    /**
     * Returns true when already connected or when a reconnect or the Wi-Fi settings screen was
     * started, and false when nothing could be done. With Wi-Fi up it restarts the service for
     * currentDevice through connectLightClass; with Wi-Fi down it opens settings only if
     * isOpenWifi is true and otherwise shows a toast. True does not mean the link is up, because
     * connectLightClass can still return early, for example while the app is in the background.
     */
    public boolean reConnectLightClass(Context context,boolean isOpenWifi){
        if (ClsConnectManger.getInstance().isConnect()) {
            return true;
        }
        if (WiFiStateLiveData.INSTANCE.isWifiConnected()) {
            // Retries only the model from the last init, not the newest one found through
            // multicast.
            ClassRoomModel model = currentDevice;
            if (model != null) {
                LogUtils.iTag(TAG, "正在重新连接ClsService :" + model.getClsname() + "===url==" + model.getRealUrl());
                ClsConnectManger.getInstance().connectLightClass(context, model);
                ToastUtil.showToast("正在重新连接:" + model.getClsname());
                return true;
            } else {
                LogUtils.iTag(TAG, "没有重连 model不存在");
                ToastUtil.showToast("班级不存在，请返回教室列表重试");
                return false;
            }
        }else {
            LogUtils.iTag(TAG, "正在重新连接  网络已断开:");
            if (isOpenWifi) {
                WiFiStateLiveData.INSTANCE.gotoWifiSetting(context);
                return true;
            } else {
                ToastUtil.showToast("网络已断开，请点击右上角网络图标，检查WIFI是否打开");
                return false;
            }
        }
    }

    /**
     * 学生主动发送保存到云作业
     * @param body JSON 字符串
     */
    public void sendStuSaveWorkCommand(String body) {
        // Sends the caller's body unchanged, addressed to the teacher role with false as the
        // second argument, and does nothing without a sender.
        if (mSender != null) {
            LogUtils.iTag(TAG, "sendStuSaveWorkCommand=" + body);
            mSender.sendSubsendCommand(body, false, ConstDef.SEND_ROLE_TEACHER);
        }
    }

    /**
     * 学生主动上屏
     *
     */
    public void sendStuOnScreenCommand(String streamId, String clsId, String clsName, String group) {
        // The class id goes under "url" and the class name under "messagesrc". A JSONException is
        // caught and printed, so whatever fields were already added are still sent.
        if (mSender != null) {
            JSONObject data = new JSONObject();
            try {
                data.put("type", "cls");
                data.put("sortid", "stuonscreen");
                data.put("target", "null");
                data.put("streamid", streamId);
                data.put("uid", userId);
                data.put("name", userName);
                data.put("os", "android");
                data.put("url", clsId);
                data.put("messagesrc", clsName);
                data.put("group", group);
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendStuOnScreenCommand-data=" + data.toString());
            // Uses the one-argument sendSubsendCommand, unlike the methods here that name a target
            // role.
            mSender.sendSubsendCommand(data.toString());
        }
    }

    /**
     * 拒绝上屏
     *
     */
    public void sendStuOnScreenRefuseCommand(String group) {
        // Same shape as the confirm command except that module is "refuseOnScreen"; flag is the
        // string "false", not a boolean.
        if (mSender != null) {
            JSONObject data = new JSONObject();
            try {
                data.put("type", "cls");
                data.put("sortid", "setinfo");
                data.put("target", "null");
                data.put("module", "refuseOnScreen");
                data.put("flag", "false");
                data.put("uid", userId);
                data.put("name", userName);
                data.put("os", "android");
                data.put("group", group);
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendStuOnScreenCommand-data=" + data.toString());
            mSender.sendSubsendCommand(data.toString());
        }
    }

    /**
     * 确认上屏
     *
     */
    public void sendStuOnScreenConfirmCommand(String group) {
        // Differs from the refuse command only in module "confirmOnScreen".
        if (mSender != null) {
            JSONObject data = new JSONObject();
            try {
                data.put("type", "cls");
                data.put("sortid", "setinfo");
                data.put("target", "null");
                data.put("module", "confirmOnScreen");
                data.put("flag", "false");
                data.put("uid", userId);
                data.put("name", userName);
                data.put("os", "android");
                data.put("group", group);
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendStuOnScreenCommand-data=" + data.toString());
            mSender.sendSubsendCommand(data.toString());
        }
    }

    /**
     * 纠错发到云端
     * cls.savecorrect
     *
     * @param stuWorkId     作业ID
     * @param correctionUid 纠错人ID
     * @param acceptUid     被纠错人ID
     * @param corrected     给的正确印章的题编号
     * @param uncorrected   给的错误印章的题编号
     * @param appraiseType  评语
     * @param group         分组
     */
    public void sendStuCorrectCommand(String stuWorkId, String correctionUid, String acceptUid, List<String> corrected, List<String> uncorrected, String appraiseType, int group) {
        // The grading details go in a nested object. For old class versions the sortid is
        // "ra.savecorrect" with keys workid and answers, otherwise "cls.savecorrect" with topicid
        // and anss. Numbers are sent as strings: group 2 becomes "2", and createdtime is the
        // current epoch milliseconds as text.
        if (mSender != null) {
            JSONObject data = new JSONObject();
            JSONObject answers = new JSONObject();
            try {
                answers.put("correction_stuid", correctionUid);
                answers.put("accept_stuid", acceptUid);
                // Each list becomes a JSON array of its entries, and an empty list gives [].
                answers.put("corrected", new JSONArray(corrected));
                answers.put("unCorrect", new JSONArray(uncorrected));
                answers.put("level", appraiseType);
                data.put("type", "cls");
                data.put("createdtime", String.valueOf(System.currentTimeMillis()));
                data.put("group", String.valueOf(group));
                if (ClassRoomUtils.isOldVersion()) {
                    data.put("sortid", "ra.savecorrect");
                    data.put("workid", stuWorkId);
                    data.put("answers", answers);
                } else {
                    data.put("sortid", "cls.savecorrect");
                    data.put("topicid", stuWorkId);
                    data.put("anss", answers);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendStuCorrectCommand-data=" + data.toString());
            mSender.sendSubsendCommand(data.toString(), false, ConstDef.SEND_ROLE_TEACHER);
        }
    }

    /**
     * 发送同意共享作业
     *
     * @param stuWorkId 作业ID
     * @param agreeer   当前设备用户ID
     * @param agreed    申请人的ID
     * @param isAgree   是否同意共享   true=同意；false=不同意；
     * @return 是否执行成功
     */
    public boolean sendStuAgreeCommand(String stuWorkId, String agreeer, String agreed, boolean isAgree) {
        // Requires a live sender, not just an existing one, and returns false without sending
        // otherwise. isAgree is sent as the string "true" or "false" under action.
        if (checkSender()) {
            JSONObject data = new JSONObject();
            try {
                data.put("type", "cls");
                data.put("sortid", "stu_agree");
                data.put("agreeer", agreeer);
                data.put("agreed", agreed);
                data.put("action", String.valueOf(isAgree));

                if (ClassRoomUtils.isOldVersion()) {
                    data.put("workid", stuWorkId);
                } else {
                    data.put("topicid", stuWorkId);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendStuAgreeCommand =" + data.toString());
            mSender.sendSubsendCommand(data.toString(), false, ConstDef.SEND_ROLE_TEACHER);
            return true;
        }
        return false;
    }

    /**
     * 修改分组
     */
    public boolean sendSetGroupCommand(String stuWorkId, int group, int old_group) {
        // The user name is URL-encoded under stuname. A negative old_group is sent as an empty
        // string, so old_group -1 gives "" while 3 gives "3".
        if (checkSender()) {
            JSONObject data = new JSONObject();
            try {
                data.put("type", "cls");
                data.put("sortid", "set_group");
                data.put("stuid", userId);
                data.put("stuname", StringUtils.urlEncode(userName));
                data.put("group", String.valueOf(group));
                data.put("old_group", old_group >= 0 ? String.valueOf(old_group) : "");

                if (ClassRoomUtils.isOldVersion()) {
                    data.put("workid", stuWorkId);
                } else {
                    data.put("topicid", stuWorkId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendSetGroupCommand =" + data.toString());
            mSender.sendSubsendCommand(data.toString(), false, ConstDef.SEND_ROLE_TEACHER);
            return true;
        }
        return false;
    }

    /**
     * 发送弹幕
     *
     * @param danmu 弹幕内容
     * @param uuid  uuid
     */
    public boolean sendDanmuCommand(String danmu, String uuid) {
        // Goes to all roles, unlike most commands here, which target the teacher; the danmu text
        // is sent as given without URL encoding.
        if (checkSender()) {
            JSONObject data = new JSONObject();
            try {
                data.put("type", "cls");
                data.put("sortid", "control");
                data.put("questype", "send_danmu");
                data.put("danmu", danmu);
                data.put("uuid", uuid);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendSendDanmuCommand =" + data.toString());
            mSender.sendSubsendCommand(data.toString(), false, ConstDef.SEND_ROLE_ALL);
            return true;
        }
        return false;
    }

    /**
     * 学生端同意弹幕
     *
     * @param stuWorkId 作业ID
     * @param danmuId   弹幕ID
     * @param uuid      uuid
     */
    public boolean sendAgreeDanmuCommand(String stuWorkId, String danmuId, String uuid) {
        // Uses the same all-roles target as sendDanmuCommand, and its work id key follows the
        // class version like the other work commands.
        if (checkSender()) {
            JSONObject data = new JSONObject();
            try {
                data.put("type", "cls");
                data.put("sortid", "control");
                data.put("questype", "agree_danmu");
                data.put("danmu_id", danmuId);
                data.put("uuid", uuid);
                if (ClassRoomUtils.isOldVersion()) {
                    data.put("workid", stuWorkId);
                } else {
                    data.put("topicid", stuWorkId);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendAgreeDanmuCommand =" + data.toString());
            mSender.sendSubsendCommand(data.toString(), false, ConstDef.SEND_ROLE_ALL);
            return true;
        }
        return false;
    }

    /**
     * 拍照识字 提交内容
     *
     * @param list 提交的内容
     */
    public boolean sendSubmitPhotoExplainCommand(List<String> list) {
        // The image list goes out as a JSON array with the student id and the URL-encoded name;
        // only the sortid sets it apart from the dictation command.
        if (checkSender()) {
            JSONObject data = new JSONObject();
            try {
                data.put("type", "cls");
                data.put("sortid", "submit_photoexplain");
                data.put("images", new JSONArray(list));
                data.put("stuid", userId);
                data.put("stuname", StringUtils.urlEncode(userName));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendSubmitPhotoExplainCommand =" + data.toString());
            mSender.sendSubsendCommand(data.toString(), false, ConstDef.SEND_ROLE_TEACHER);
            return true;
        }
        return false;
    }

    /**
     * 默写 提交内容
     *
     * @param list 提交的内容
     */
    public boolean sendSubmitDictationCommand(List<String> list) {
        // Same payload as sendSubmitPhotoExplainCommand, with sortid "word_dictation".
        if (checkSender()) {
            JSONObject data = new JSONObject();
            try {
                data.put("type", "cls");
                data.put("sortid", "word_dictation");
                data.put("images", new JSONArray(list));
                data.put("stuid", userId);
                data.put("stuname", StringUtils.urlEncode(userName));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.iTag(TAG, "sendSubmitDictationCommand =" + data.toString());
            mSender.sendSubsendCommand(data.toString(), false, ConstDef.SEND_ROLE_TEACHER);
            return true;
        }
        return false;
    }
}
