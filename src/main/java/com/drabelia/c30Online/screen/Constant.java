/*
 * Process-wide holder of classroom and big-screen state, kept entirely in static fields: the
 * connected class and teacher names, the TCP endpoint and code, screen mode flags, and a per-cell
 * page cache. Several getters do not read fields at all but pull the user id, school id, token,
 * user name, notification flag and role from SPUtils preferences or C30Utils, so those values
 * outlive the process while the field-backed ones reset with it. Because everything is static,
 * callers share one copy whether they use the class directly or the object from getInstance.
 */
package com.drabelia.c30Online.screen;

import com.drabelia.c30Online.main.util.C30Utils;
import com.drabelia.mkbase.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 常量
 */
public class Constant {
    /**
     * Screen mode codes with the values 0 and 2; this class defines no constant for 1.
     */
    public final static int HALF_SCREEN = 0;
    public final static int FULL_SCREEN = 2;
    /**
     * Private with only a getter, so the limit of 25 can be read from outside but not changed.
     */
    private static int microl_name_max_length = 25;
    public static String classname;
    public static String teacherName;
    public static String imageUrl;
    public static int minStudyTime = 10;
    /**
     * 单例引用
     */
    public static Constant sConstant = new Constant();
    private static boolean isTooSimple;
    /**
     * Starts true, as does isFirst, while the other flags in this group start false.
     */
    private static boolean isbIsSave = true;
    private static boolean isMore;
    public static boolean isConnect = false;
    private static boolean isFirst = true;
    private static boolean isCheckUpdate;

    public static int getMicrol_name_max_length() {
        return microl_name_max_length;
    }
    public static boolean isTooSimple() {
        return isTooSimple;
    }

    public static void setTooSimple(boolean tooSimple) {
        isTooSimple = tooSimple;
    }

    public static boolean isbIsSave() {
        return isbIsSave;
    }

    public static void setbIsSave(boolean bIsSave) {
        isbIsSave = bIsSave;
    }

    public static void setIsMore(boolean isMore) {
        Constant.isMore = isMore;
    }

    public static boolean isIsMore() {
        return isMore;
    }

    public static boolean isIsFirst() {
        return isFirst;
    }

    public static void setIsFirst(boolean isFirst) {
        Constant.isFirst = isFirst;
    }

    public static boolean isIsCheckUpdate() {
        return isCheckUpdate;
    }

    public static void setIsCheckUpdate(boolean isCheckUpdate) {
        Constant.isCheckUpdate = isCheckUpdate;
    }

    //tcp链接
    public static String tcpCode = "";

    public static void setTcpCode(String code) {
        tcpCode = code;
    }

    public static String getTcpCode() {
        return tcpCode;
    }

    /**
     * Default endpoint; there is no setter, but the field is public, so other code can assign it
     * directly before getTcpIpAddress reads it.
     */
    public static String tcpIpAddress = "203.0.113.10";
    public static String getTcpIpAddress() {
        return tcpIpAddress;
    }

    public static int tcpPort = 7788;
    public static int getTcpPort() {
        return tcpPort;
    }

    public static String playerData = "";
    public static void setPlayerData(String input) {
        playerData = input;
    }

    public static String getPlayerData() {
        return playerData;
    }

    //保存日志到本地
    private static boolean saveLog = false;

    public static Constant getInstance() {
        return sConstant;
    }

    public static int newMaxTime = 0;

    public static int getNewMaxTime() {
        return newMaxTime;
    }

    public static void setNewMaxTime(int time) {
        newMaxTime = time;
    }

    /**
     * 主动投屏是否连接课堂
     */
    public static boolean isConnect() {
        return isConnect;
    }

    public static void setConnect(boolean connect) {
        isConnect = connect;
    }

    /**
     * 保存当前课堂的课堂名称
     */
    public static void setClassname(String name) {
        classname = name;
    }

    /**
     * 返回当前连接的课堂名称
     */
    public static String getClassname() {
        return classname;
    }

    /**
     * 保存当前连接课堂老师名字
     */
    public static void setTeacherName(String name) {
        teacherName = name;
    }

    /**
     * 获取当前连接老师名字
     */
    public static String getTeacherName() {
        return teacherName;
    }

    /**
     * Writes to isLock, a public field declared further down; a method can use a static field
     * wherever that field is declared in the class.
     */
    public static void setIsLock(boolean isLock) {
        Constant.isLock = isLock;
    }

    public static boolean getIsLock() {
        return isLock;
    }

    public static void setIsPlayer(boolean isPlayer) {
        Constant.isPlayer = isPlayer;
    }

    public static boolean getIsPlayer() {
        return isPlayer;
    }

    public static void setIsSharePic(boolean isSharePic) {
        Constant.isSharePic = isSharePic;
    }

    public static boolean getIsSharePic() {
        return isSharePic;
    }

    public static void setImageUrl(String url) {
        imageUrl = url;
    }

    public static String getImageUrl() {
        return imageUrl;
    }

    /**
     * 如果判断是精简版
     */
    public static boolean isLiteVersion = false;

    public static boolean isIsLiteVersion() {
        return isLiteVersion;
    }

    public static void setIsLiteVersion(boolean isLiteVersion) {
        Constant.isLiteVersion = isLiteVersion;
    }

    /**
     * The user id is not stored here but read from C30Utils on each call.
     */
    public static String getUserId() {
        return C30Utils.INSTANCE.getSelectUserId();
    }


    public static String getSchoolId() {
        // Falls back to an empty string when the key is absent; getToken, getUsername and getRole
        // pass no fallback, so their result for a missing key comes from SPUtils.
        return SPUtils.getInstance().getString("schoolId", "");
    }


    public static String getToken() {
        return SPUtils.getInstance().getString("token");
    }

    public static String getUsername() {
        return SPUtils.getInstance().getString("userName");
    }

    /**
     * Returns a boxed Boolean, which is false when saveNotificationSet has never stored a value.
     */
    public static Boolean getNotificationSet() {
        return SPUtils.getInstance().getBoolean("notificationSet", false);
    }

    public static void saveNotificationSet(boolean set) {
        SPUtils.getInstance().put("notificationSet", set);
    }

    public static int getRole() {
        // The role is read from the userType preference key.
        return SPUtils.getInstance().getInt("userType");
    }


    private static String CLIENT_ID;//请求数据参数

    /**
     * Starts at -1, and getScreenType returns -1 until setScreenType is called.
     */
    private static int SCREEN_TYPE = -1;//判断大屏工作状态

    private static int SCREEN_NEWTYPE = -1;//连接大屏工作状态

    private static String ScreenText = "";//传递过来的文本

    //是否锁定大屏
    public static boolean isLock = false;
    /**
     * 是否主动投屏
     */
    public static boolean isPlayer = false;
    //是否分享pdf图片
    public static boolean isSharePic = false;
    //是否存储分享到大屏的数据
    private static boolean isSave = false;
    //是否是从白板进入
    private static boolean isSaveByBoard = false;
    //半屏，保持pic的中间状态
    private static boolean isMidState = false;
    //控制半屏到全屏的状态!保存录音的状态
    private static boolean inClass = false;
    //是否开启视频通话
    private static boolean isOpenVedio = false;
    //是否进入全屏
    private static boolean isFull = false;
    //页数缓存
    private static Map<String, Integer> cell_page = new HashMap<>();

    public static int getScreenType() {
        return SCREEN_TYPE;
    }

    public static void setScreenType(int screenType) {
        SCREEN_TYPE = screenType;
    }

    public static int getScreenNewtype() {
        return SCREEN_NEWTYPE;
    }

    public static void setScreenNewtype(int newtype) {
        SCREEN_NEWTYPE = newtype;
    }

    public static String getClientId() {
        return CLIENT_ID;
    }

    public static void setClientId(String clientId) {
        CLIENT_ID = clientId;
    }

    public static void setScreenText(String input) {
        ScreenText = input;
    }

    public static String getScreenText() {
        return ScreenText;
    }

    public static void setIsSave(boolean save) {
        isSave = save;
    }

    public static boolean getIsSave() {
        return isSave;
    }

    public static void setIsSaveByBoard(boolean board) {
        isSaveByBoard = board;
    }

    public static boolean getIsSaveByBoard() {
        return isSaveByBoard;
    }

    public static void setIsMidState(boolean mid) {
        isMidState = mid;
    }

    public static boolean getIsMidState() {
        return isMidState;
    }

    public static void setInClass(boolean inclass) {
        inClass = inclass;
    }

    public static boolean getInClass() {
        return inClass;
    }

    public static void setOpenVedio(boolean vedio) {
        isOpenVedio = vedio;
    }

    public static boolean getOpenVedio() {
        return isOpenVedio;
    }

    public static boolean isIsFull() {
        return isFull;
    }

    public static void setIsFull(boolean isFull) {
        Constant.isFull = isFull;
    }

    //存储翻页数据位置
    public static void mapPut(String cellId, Integer CellPage) {
        cell_page.put(cellId, CellPage);
    }

    //获取存储翻页位置
    public static int mapGet(String cellId) {
        // Returns 0 for any cell with no saved page, including a cell stored with a null page.
        // Example: after mapPut("c1", 3), mapGet("c1") gives 3 and mapGet("c2") gives 0. The null
        // check also keeps a null Integer from being unboxed into int.
        if (cell_page.size() != 0 && cell_page.get(cellId) != null)
            return cell_page.get(cellId);
        else
            return 0;
    }

    //清空缓存map
    public static void mapClear() {
        // Clearing an empty map has no effect either way, so the size check only skips a call that
        // would do nothing.
        if (cell_page.size() != 0)
            cell_page.clear();
    }

}
