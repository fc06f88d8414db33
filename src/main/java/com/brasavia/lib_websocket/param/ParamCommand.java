/*
 * Builds the binary request frames this client sends over its socket: the byte-returning builders
 * create a Param, set a command name, fill its numbered slots and encode it with
 * ParamCoder.encode. For commands that have two names, ClassRoomUtils.isOldVersion() is checked on
 * every call to pick the older chat.* name or the newer mcast.* name, so the choice follows the
 * current flag. getSubSendBytes and getSubSendUploadBytes return the Param itself and leave
 * encoding to the caller. The remaining helpers turn an account list into JSON, look for an
 * account in a list, and log a request with its gzip slots expanded.
 */
package com.brasavia.lib_websocket.param;

import android.util.Log;

import com.brasavia.lib_websocket.util.ClassRoomUtils;
import com.brasavia.lib_websocket.util.GZIPUtils;
import com.brasavia.lib_websocket.util.StringUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParamCommand {
    // 订阅
    public static final String COMMAND_SUBSCRIBE = "mcast.join";
    /**
     * The builders below send an *_OLD name in place of its newer partner when
     * ClassRoomUtils.isOldVersion() is true.
     */
    public static final String COMMAND_SUBSCRIBE_OLD = "chat.subscribe";
    // 退订频道
    public static final String COMMAND_UNSUBSCRIBE = "mcast.leave";
    public static final String COMMAND_UNSUBSCRIBE_OLD = "chat.unsubscribe";
    // 数据广播
    public static final String COMMAND_SUB_SEND = "mcast.send";
    public static final String COMMAND_SUB_SEND_OLD = "chat.sub_send";
    //清空频道广播
    public static final String COMMAND_SUB_CLEAR = "mcast.mcast_clear";
    public static final String COMMAND_SUB_CLEAR_OLD = "chat.sub_clear";
    //登录
    public static final String COMMAND_LOGIN = "chat.login";
    //登出
    public static final String COMMAND_LOGOUT = "chat.logout";
    //数据发送
    public static final String COMMAND_SEND = "chat.send";
    //历史数据请求
    public static final String COMMAND_QRYUSRMSG = "chat.qryusrmsg";
    //群组数据请求
    public static final String COMMAND_QRYGRPMSG = "chat.qrygrpmsg";
    //下载
    public static final String COMMAND_DOWNLOAD = "mcast.push";
    public static final String COMMAND_DOWNLOAD_OLD = "chat.download";
    //上传
    public static final String COMMAND_UPLOAD = "mcast.pull";
    public static final String COMMAND_UPLOAD_OLD = "chat.upload";
    //上传请求
    public static final String COMMAND_UPLOAD_REQ = "mcast.pull_req";
    public static final String COMMAND_UPLOAD_REQ_OLD = "chat.upload_req";
    //订阅后事件回调还是直接完成通知
    public static final String COMMAND_ONSUBSCRIBE = "mcast.on_join";
    public static final String COMMAND_ONSUBSCRIBE_OLD = "chat.onsubscribe";
    //心跳包
    public static final String COMMAND_HEARTBEAT = "mcast.heartbeat";
    public static final String COMMAND_HEARTBEAT_OLD = "chat.heartbeat";
    public static final String ROLE_TEACHER = "teacher";
    public static final String ROLE_STUDENT = "student";
    public static final String ROLE_ALL = "all";
    private static final String TAG = "ParamCommand";

    /**
     * Login frame: username in slot 0, host in slot 1, a SHA1 value in slot 2, then two fixed
     * strings in slots 3 and 4. Login has a single command name, so no version check is made.
     */
    public static byte[] getLoginBytes(String username, String host) {
        String value;
        Param cmd_login = new Param();
        cmd_login.setMethod(COMMAND_LOGIN);
        cmd_login.addParam(0, username);
        cmd_login.addParam(1, host);
        // The hash input is read once slots 0 and 1 are filled and before slots 2 to 4 are added,
        // so this order must be kept when editing.
        value = SHA1.encrypt(cmd_login.getSHA(1));
        cmd_login.addParam(2, value);
        cmd_login.addParam(3, "phone");
        cmd_login.addParam(4, "1");
        byte[] result = ParamCoder.encode(cmd_login);
        cmd_login.clear();
        return result;
    }

    public static byte[] getFriendsBytes(String g_name, List<String> friends) {
        return ParamCoder.encode(new Param());
    }

    /**
     * File request: path, filename, friend and group go in slots 0 to 3, and seq goes in slot 4 as
     * a decimal string, e.g. seq 12 becomes "12".
     */
    public static byte[] getDownloadBytes(String path, String filename, String friend, String g_name, int seq) {
        Param cmd_download = new Param();
        if (ClassRoomUtils.isOldVersion()) {
            cmd_download.setMethod(ParamCommand.COMMAND_DOWNLOAD_OLD);
        } else {
            cmd_download.setMethod(ParamCommand.COMMAND_DOWNLOAD);
        }
        cmd_download.addParam(0, path);
        cmd_download.addParam(1, filename);
        cmd_download.addParam(2, friend);
        cmd_download.addParam(3, g_name);
        cmd_download.addParam(4, "" + seq);
        byte[] result = ParamCoder.encode(cmd_download);
        cmd_download.clear();
        return result;
    }

    public static byte[] getUploadBytes(String path, String filename, String friend,
                                        String g_name, String uuid, String mips, byte[] data) {
        Param cmd_upload = new Param();
        if (ClassRoomUtils.isOldVersion()) {
            cmd_upload.setMethod(ParamCommand.COMMAND_UPLOAD_OLD);
        } else {
            cmd_upload.setMethod(ParamCommand.COMMAND_UPLOAD);
        }
        cmd_upload.addParam(0, path);
        cmd_upload.addParam(1, filename);
        cmd_upload.addParam(2, friend);
        cmd_upload.addParam(3, g_name);
        cmd_upload.addParam(4, uuid);
        cmd_upload.addParam(5, mips);
        // Unlike the string slots before it, slot 6 carries the raw upload bytes.
        cmd_upload.addParam(6, data);
        byte[] bytes = ParamCoder.encode(cmd_upload);
        cmd_upload.clear();
        return bytes;
    }

    /**
     * Announces an upload with the same six leading slots as getUploadBytes but without the data
     * slot.
     */
    public static byte[] getUploadReqBytes(String path, String filename, String friend,
                                           String g_name, String uuid, String mips, boolean isStu) {
        Param cmd_upload_req = new Param();
        if (ClassRoomUtils.isOldVersion()) {
            cmd_upload_req.setMethod(ParamCommand.COMMAND_UPLOAD_REQ_OLD);
        } else {
            cmd_upload_req.setMethod(ParamCommand.COMMAND_UPLOAD_REQ);
        }
        cmd_upload_req.addParam(0, path);
        cmd_upload_req.addParam(1, filename);
        cmd_upload_req.addParam(2, friend);
        cmd_upload_req.addParam(3, g_name);
        cmd_upload_req.addParam(4, uuid);
        cmd_upload_req.addParam(5, mips);
        byte[] bytes = ParamCoder.encode(cmd_upload_req);
        // Logging runs after encoding and before clear, so it reads the same Param that was
        // encoded; only student callers log, and logCommand expands gzip slots first.
        if (isStu) {
            logCommand(cmd_upload_req);
        }
        cmd_upload_req.clear();
        return bytes;
    }

    /*
     *  消息发送
     *  @from 发出方
     *  @to 发给谁(群名称或者id或@all)
     */
    public static byte[] getSendBytes(String from, String to, List<String> notifyList,
                                      byte[] msg, String ext){
        Param cmd_send = new Param();
        cmd_send.setMethod(ParamCommand.COMMAND_SEND);
        cmd_send.addParam(0, from);
        // Slot 1 holds the notify list as JSON text from getAccountList; notifyList must be
        // non-null because that method iterates it.
        cmd_send.addParam(1, getAccountList(notifyList));
        cmd_send.addParam(2, to);
        cmd_send.addParam(3, msg);
        cmd_send.addParam(4, ext);
        byte[] result = ParamCoder.encode(cmd_send);
        cmd_send.clear();
        return result;
    }

    /*
     *  历史数据请求
     *
     *  @from 请求方
     *
     */
    public static byte[] getQryusrmsg(String from){
        Param qryusrmsg = new Param();
        qryusrmsg.setMethod(ParamCommand.COMMAND_QRYUSRMSG);
        // Slot 0 is a fixed method-name string placed ahead of the requester in slot 1.
        qryusrmsg.addParam(0, "chat.on_qryusrmsg");
        qryusrmsg.addParam(1, from);
        byte[] result = ParamCoder.encode(qryusrmsg);
        qryusrmsg.clear();
        return result;
    }

    /*
     *  群组数据请求
     *
     *  @from 请求方
     *  @session 群组名或者id
     */
    public static byte[] getQrygrpmsg(String from, String session){
        Param qrygrpmsg = new Param();
        qrygrpmsg.setMethod(ParamCommand.COMMAND_QRYGRPMSG);
        qrygrpmsg.addParam(0, "chat.on_qrygrpmsg");
        qrygrpmsg.addParam(1, from);
        qrygrpmsg.addParam(2, session);
        byte[] result = ParamCoder.encode(qrygrpmsg);

        // Logs the encoded frame as text decoded with the platform default charset.
        Log.v(TAG, new String(result));
        return result;
    }

    /**
     * Join request: slots 0 to 4 take the given strings, slot 5 is "true" or "false" from islive,
     * slot 6 is playlength in decimal (e.g. 90000 gives "90000"), and slot 7 is an empty string.
     */
    public static byte[] getSubScribeBytes(String host, String client_id, String grpid,
                                           String device, String version, boolean islive,
                                           long playlength) {
        Param cmd_subscribe = new Param();
        if (ClassRoomUtils.isOldVersion()) {
            cmd_subscribe.setMethod(ParamCommand.COMMAND_SUBSCRIBE_OLD);
        } else {
            cmd_subscribe.setMethod(ParamCommand.COMMAND_SUBSCRIBE);
        }
        cmd_subscribe.addParam(0, host);
        cmd_subscribe.addParam(1, client_id);
        cmd_subscribe.addParam(2, grpid);
        cmd_subscribe.addParam(3, device);
        cmd_subscribe.addParam(4, version);
        cmd_subscribe.addParam(5, islive ? "true" : "false");
        cmd_subscribe.addParam(6, "" +playlength);
        cmd_subscribe.addParam(7, "");
        byte[] result = ParamCoder.encode(cmd_subscribe);
        cmd_subscribe.clear();
        Log.v("getSubScribeBytes", cmd_subscribe.toString());
        return result;
    }

    public static byte[] getUnSubScribeBytes(String client_id, String grpid) {
        Param cmd_unsubscribe = new Param();
        if (ClassRoomUtils.isOldVersion()) {
            cmd_unsubscribe.setMethod(ParamCommand.COMMAND_UNSUBSCRIBE_OLD);
        } else {
            cmd_unsubscribe.setMethod(ParamCommand.COMMAND_UNSUBSCRIBE);
        }
        cmd_unsubscribe.addParam(0, client_id);
        cmd_unsubscribe.addParam(1, grpid);
        byte[] result = ParamCoder.encode(cmd_unsubscribe);
        cmd_unsubscribe.clear();
        return result;
    }

    public static byte[] getSubClear(String client_id, String grpid) {
        Param cmd_sub_clear = new Param();
        if (ClassRoomUtils.isOldVersion()) {
            cmd_sub_clear.setMethod(ParamCommand.COMMAND_SUB_CLEAR_OLD);
        } else {
            cmd_sub_clear.setMethod(ParamCommand.COMMAND_SUB_CLEAR);
        }
        cmd_sub_clear.addParam(0, client_id);
        cmd_sub_clear.addParam(1, grpid);
        byte[] result = ParamCoder.encode(cmd_sub_clear);
        cmd_sub_clear.clear();
        return result;
    }

    /**
     * Group broadcast; returns the unencoded Param so the caller can encode it.
     */
    public static Param getSubSendBytes(String from, String grpid, String method,
                                        String mip, byte[] param, boolean ack,
                                        String ext) {
        Param cmd_sub_send = new Param();
        if (ClassRoomUtils.isOldVersion()) {
            cmd_sub_send.setMethod(ParamCommand.COMMAND_SUB_SEND_OLD);
        } else {
            cmd_sub_send.setMethod(ParamCommand.COMMAND_SUB_SEND);
        }
        cmd_sub_send.addParam(0, from);
        cmd_sub_send.addParam(1, grpid);
        cmd_sub_send.addParam(2, method);
        cmd_sub_send.addParam(3, mip);
        cmd_sub_send.addParam(4, param);

        // Slot 5 packs the ack flag with ext: a char joined to a String yields a String, so ack
        // true with ext "abc" gives "t|abc", and a null ext gives "t|null".
        if (ack) {
            cmd_sub_send.addParam(5, 't' + "|" + ext);
        } else {
            cmd_sub_send.addParam(5, 'f' + "|" + ext);
        }
        return cmd_sub_send;
    }

    /**
     * Surrounds the commandToString output with start and end marker lines in the verbose log.
     */
    private static void logCommand(Param cmd_sub_send) {
        Log.v(TAG, "--------------------send strating--------------------");
        Log.v(TAG, commandToString(cmd_sub_send));
        Log.v(TAG, "--------------------send finished--------------------");
    }
    /**
     * Copies the Param slot by slot for i below getSize(), putting the decompressed bytes in place
     * of each slot that GZIPUtils.isgZip detects; if decompression throws, the copy gets nothing
     * at that index. The method name is not set on the copy. The copy is encoded and turned into a
     * String with the default charset.
     */
    private static String commandToString(Param cmd_sub_send){
        Param param = new Param();
        for (int i = 0; i < cmd_sub_send.getSize() ; i++) {
            byte[] bytes = cmd_sub_send.getBytes(i);
            if (GZIPUtils.isgZip(bytes)) {
                try {
                    param.addParam(i, GZIPUtils.byteDecompress(bytes));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                param.addParam(i, bytes);
            }
        }
        return new String(ParamCoder.encode(param));
    }
    /**
     * Upload variant of the group broadcast: slot 5 is always the literal "false" rather than a t|
     * or f| pair, and slot 6 carries ext as raw bytes.
     */
    public static Param getSubSendUploadBytes(String from, String grpid, String methid,
                                              String mip, byte[] param, byte[] ext) {
        Param cmd_sub_send = new Param();
        if (ClassRoomUtils.isOldVersion()) {
            cmd_sub_send.setMethod(ParamCommand.COMMAND_SUB_SEND_OLD);
        } else {
            cmd_sub_send.setMethod(ParamCommand.COMMAND_SUB_SEND);
        }
        cmd_sub_send.addParam(0, from);
        cmd_sub_send.addParam(1, grpid);
        cmd_sub_send.addParam(2, methid);
        cmd_sub_send.addParam(3, mip);
        cmd_sub_send.addParam(4, param);
        cmd_sub_send.addParam(5, "false");// false or t|xxx f|xxx
        cmd_sub_send.addParam(6, ext);
        return cmd_sub_send;
    }

    /**
     * Logout carries only the command name, with no slots.
     */
    public static byte[] chatLogout(){
        Param logout = new Param();
        logout.setMethod(ParamCommand.COMMAND_LOGOUT);
        byte[] result = ParamCoder.encode(logout);
        logout.clear();
        return result;
    }

    /**
     * 返回消息是否是发送给自己的
     */
    public static boolean isSendToMe(List<String> friends, String account) {
        // Linear scan using StringUtils.isEqual that returns at the first match; an empty list
        // gives false.
        for(String friend : friends) {
            if (StringUtils.isEqual(friend, account)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Wraps each account in an object under the key "account", so ["a","b"] becomes
     * [{"account":"a"},{"account":"b"}] and an empty list gives "[]". An item whose put throws is
     * logged and left out of the array.
     */
    public static String getAccountList(List<String> notifyList) {
        JSONArray array = new JSONArray();
        for(String friend : notifyList) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("account", friend);
                array.put(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return array.toString();
    }

    /**
     * Heartbeat frame carrying only the client id in slot 0, under the old or new name chosen by
     * the version flag.
     */
    public static byte[] getHeartBeatBytes(String clientId){
        Param param = new Param();
        if (ClassRoomUtils.isOldVersion()) {
            param.setMethod(COMMAND_HEARTBEAT_OLD);
        } else {
            param.setMethod(COMMAND_HEARTBEAT);
        }
        param.addParam(0, clientId);
        byte[] result = ParamCoder.encode(param);
        param.clear();
        return result;
    }
}
