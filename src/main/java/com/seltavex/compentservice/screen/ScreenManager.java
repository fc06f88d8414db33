/*
 * Builds and sends the JSON messages that drive a remote screen session, and reacts to the
 * server's replies. Outgoing actions are Gson objects sent through the ScreenUtil singleton. Most
 * are wrapped by sendMessageByUnified into an envelope with receiveType user and a receiver naming
 * the current teacher's web client. All messages go out under the order event, except in
 * loginSocket, which uses the login event. Incoming text goes to parseReceiver, which answers
 * login prompts by sending order messages back, posts EventBus events about the connection and
 * closes the link when the server reports an exit. The static socketId is shared state: whatever
 * it holds at call time is copied into the order and exit messages.
 */
package com.seltavex.compentservice.screen;

import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.seltavex.compentservice.bean.BeanMemberInfo;
import com.drabelia.c30Online.screen.bean.ScreenMsgEntity;
import com.seltavex.compentservice.constant.Constant;
import com.drabelia.c30Online.screen.widge.ImagePaintView;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ScreenManager {

    /**
     * Connection id copied into each order and exit message. Nothing in this class assigns it, so
     * it holds whatever other code last stored there, or null if nothing has.
     */
    public static String socketId;
    /**
     * LOGIN and ORDER double as event names for ScreenUtil.sendMessage. LOGIN, CONFIRM_LOGIN and
     * EXIT also serve as action types, and TEACHER is the userType in every receiver object built
     * here.
     */
    public static final String EXIT = "exit";
    public static final String LOGIN = "login";
    public static final String ORDER = "order";
    public static final String TEACHER = "teacher";
    public static final String CONFIRM_LOGIN = "confirmLogin";

    //开始连接
    public static void startLink() {
        // Starting a link sends an order whose actionType is login, not the login event itself.
        // parseReceiver calls this again whenever the server replies with type login.
        order(LOGIN);
    }

    //登录
    public static void loginSocket() {
        // Sent under the login event rather than order, with equipment mobile, whereas the
        // receivers built further down name equipment web.
        JsonObject loginObject = new JsonObject();
        loginObject.addProperty("userId", Constant.getUserId());
        loginObject.addProperty("userType", TEACHER);
        loginObject.addProperty("equipment", "mobile");
        ScreenUtil.getInstance().sendMessage(LOGIN, loginObject.toString());
    }

    /**
     * Sends a control message addressed by client id: receiveType id with receiverClientId,
     * carrying the given action type plus the session token. parseReceiver uses it to answer both
     * the login and confirmLogin prompts; for example, str confirmLogin yields an action object
     * holding actionType confirmLogin and the current token.
     */
    public static void order(String str) {
        JsonObject messageObject = new JsonObject();
        messageObject.addProperty("sendId", Constant.getUserId());
        messageObject.addProperty("socketId", socketId);
        messageObject.addProperty("receiveType", "id");
        messageObject.addProperty("receiverClientId", Constant.getClientId());

        // The token travels inside the action object, not in the outer envelope.
        JsonObject actionObject = new JsonObject();
        actionObject.addProperty("actionType", str);
        actionObject.addProperty("token", Constant.getToken());
        messageObject.add("action", actionObject);
        ScreenUtil.getInstance().sendMessage(ORDER, messageObject.toString());
    }

    //exit
    public static void exit() {
        // Same envelope as order, except that the target is a receiver object from getReceiver
        // instead of receiverClientId, and the action type is always exit.
        JsonObject messageObject = new JsonObject();
        messageObject.addProperty("sendId", Constant.getUserId());
        messageObject.addProperty("socketId", socketId);
        messageObject.addProperty("receiveType", "id");
        messageObject.add("receiver", getReceiver());

        JsonObject actionObject = new JsonObject();
        actionObject.addProperty("actionType", EXIT);
        actionObject.addProperty("token", Constant.getToken());
        messageObject.add("action", actionObject);
        ScreenUtil.getInstance().sendMessage(ORDER, messageObject.toString());
    }

    /**
     * Handles one raw message from the socket. Messages without an action are dispatched on their
     * top-level type, and messages with one on action.actionType. Anything unparseable, or with
     * neither field set, is dropped without any reply or event.
     */
    public static void parseReceiver(String data) {
        ScreenMsgEntity entity = null;
        try {
            // Gson throws on malformed JSON; the catch only prints the trace and leaves entity
            // null, so the guard below returns.
            entity = new Gson().fromJson(data, ScreenMsgEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (entity == null)
            return;
        if (entity.getAction() == null) {
            // Switching on a null String throws NullPointerException, so a missing or empty type
            // skips the switch entirely.
            if (!TextUtils.isEmpty(entity.getType())) {
                switch (entity.getType()) {
                    case "connected":

                        // Listeners keyed on socket_connect_state_change learn that the socket is
                        // up. The event carries only the key, no payload.
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setKey("socket_connect_state_change");
                        EventBus.getDefault().post(messageEvent);
                        // Reports the connection to the server with a fixed 1 and the current time
                        // in milliseconds as text. RxUtils.schedulersTransformer sets the threads,
                        // and both callbacks are empty, so the reply and any error are ignored.
                        RetrofitClient.getInstance().create(ScreenHttpService.class)
                                .saveThrowingLogs(Constant.getUserId(), Constant.getScreenNewtype(), 1, String.valueOf(System.currentTimeMillis()))
                                .compose(RxUtils.schedulersTransformer())
                                .subscribe(new Consumer<JsonObject>() {
                                    @Override
                                    public void accept(JsonObject jsonObject) throws Exception {
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                    }
                                });
                        break;
                    case LOGIN:
                        // A login prompt is answered with an order of type login, sent through
                        // startLink.
                        startLink();
                        break;
                    case CONFIRM_LOGIN:
                        // Echoes confirmLogin back to the server as an order.
                        order(entity.getType());
                        break;
                    default:
                        break;
                }
            }
            // Returning here keeps a message without an action away from the actionType switch,
            // which would throw on the null action.
            return;
        }
        // A present action with no actionType is dropped, for the same null-String reason as the
        // type switch above.
        if (entity.getAction().getActionType() == null) return;
        switch (entity.getAction().getActionType()) {
            // Mirrors the top-level connected case when connected arrives as an action type
            // instead.
            case "connected":
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setKey("socket_connect_state_change");
                EventBus.getDefault().post(messageEvent);
                RetrofitClient.getInstance().create(ScreenHttpService.class)
                        .saveThrowingLogs(Constant.getUserId(), Constant.getScreenNewtype(), 1, String.valueOf(System.currentTimeMillis()))
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(new Consumer<JsonObject>() {
                            @Override
                            public void accept(JsonObject jsonObject) throws Exception {
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        });
                break;
            case "exited":
                // The server has ended the session, so the link is closed with false; closeLink
                // passes true instead.
                ScreenUtil.getInstance().close(false);
                break;
            case CONFIRM_LOGIN:
                // The confirmation order is echoed only when isMqtt returns false, but the
                // socket_connect_confirm_login event is posted either way.
                if (!ScreenUtil.getInstance().isMqtt())
                    order(entity.getAction().getActionType());
                MessageEvent messageEvent1 = new MessageEvent();
                messageEvent1.setKey("socket_connect_confirm_login");
                EventBus.getDefault().post(messageEvent1);
                break;
        }
    }

    /**
     * Receiver naming the current user's web client as teacher. It is used by exit,
     * sendMessageByUnified and the hand-built envelopes below. A new object is built on each call,
     * so envelopes never share it.
     */
    private static JsonObject getReceiver() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", Constant.getUserId());
        jsonObject.addProperty("userType", TEACHER);
        jsonObject.addProperty("equipment", "web");
        return jsonObject;
    }

    /**
     * Asks the screen to open resource cellId at the given page. isChildren goes out as assignment
     * and isAppend as fromRes. width, height and paintWidth are nested under screen, the same
     * layout openCourseResource and openBoard use.
     */
    public static void openResource(String cellId, int width, int height, int paintWidth, int page, boolean hasZip, boolean isChildren, boolean isAppend) {
        JsonObject messageObject = new JsonObject();
        messageObject.addProperty("actionType", "open");
        messageObject.addProperty("cellId", cellId);
        messageObject.addProperty("hasZip", hasZip);
        messageObject.addProperty("assignment", isChildren);
        messageObject.addProperty("fromRes", isAppend);
        // dateCreated is the send time in milliseconds; most control and drawing messages below
        // carry it too.
        messageObject.addProperty("dateCreated", System.currentTimeMillis());
        messageObject.addProperty("page", page);
        JsonObject screenObject = new JsonObject();
        screenObject.addProperty("width", width);
        screenObject.addProperty("height", height);
        screenObject.addProperty("paintWidth", paintWidth);
        messageObject.add("screen", screenObject);
        // Logged at error level under the tag openResource, which openCourseResource reuses.
        KLog.e("openResource", messageObject);
        sendMessageByUnified(messageObject);
    }

    /**
     * Opens a course resource by URL as actionType openCR. isSaveTemp is sent as isSave, and
     * unlike openResource, no page or dateCreated is sent.
     */
    public static void openCourseResource(String url, int width, int height, int paintWidth, boolean isSaveTemp) {
        JsonObject messageObject = new JsonObject();
        messageObject.addProperty("actionType", "openCR");
        messageObject.addProperty("url", url);
        messageObject.addProperty("isSave", isSaveTemp);
        JsonObject screenObject = new JsonObject();
        screenObject.addProperty("width", width);
        screenObject.addProperty("height", height);
        screenObject.addProperty("paintWidth", paintWidth);
        messageObject.add("screen", screenObject);
        KLog.e("openResource", messageObject);
        sendMessageByUnified(messageObject);
    }

    //关闭资源
    public static void closeResource() {
        // Carries only actionType close, with no id or timestamp.
        JsonObject messageObject = new JsonObject();
        messageObject.addProperty("actionType", "close");
        sendMessageByUnified(messageObject);
    }

    /**
     * Play or pause the shown video: isStart true sends play and false sends pause, with progress
     * sent as an integer position.
     */
    public static void videoControl(boolean isStart, int progress) {
        JsonObject messageObject = new JsonObject();
        messageObject.addProperty("actionType", "control");
        messageObject.addProperty("operate", isStart ? "play" : "pause");
        messageObject.addProperty("position", progress);
        messageObject.addProperty("dateCreated", System.currentTimeMillis());
        sendMessageByUnified(messageObject);
    }

    //滑块
    public static void videoSeek(float videoprogress) {
        // Seek reuses the control action with operate seek; the position is a float here, unlike
        // the int in videoControl.
        JsonObject messageObject = new JsonObject();
        messageObject.addProperty("actionType", "control");
        messageObject.addProperty("operate", "seek");
        messageObject.addProperty("position", videoprogress);
        messageObject.addProperty("dateCreated", System.currentTimeMillis());
        sendMessageByUnified(messageObject);
    }

    /**
     * Jumps straight to page with operate to, with no animation index.
     */
    public static void switchPPTPage(int page) {
        JsonObject messageObject = new JsonObject();
        messageObject.addProperty("actionType", "control");
        messageObject.addProperty("operate", "to");
        messageObject.addProperty("page", page);
        messageObject.addProperty("dateCreated", System.currentTimeMillis());
        sendMessageByUnified(messageObject);
    }

    /**
     * Steps one page forward (isUp true, new_next) or back (new_prev). unGifGroupIndex is passed
     * through unchanged as animateIndex.
     */
    public static void switchPPTPage(boolean isUp, int page, int unGifGroupIndex) {
        JsonObject messageObject = new JsonObject();
        messageObject.addProperty("actionType", "control");
        messageObject.addProperty("operate", isUp ? "new_next" : "new_prev");
        messageObject.addProperty("page", page);
        messageObject.addProperty("animateIndex", unGifGroupIndex);
        messageObject.addProperty("dateCreated", System.currentTimeMillis());
        sendMessageByUnified(messageObject);
    }

    /**
     * Drawing operations share actionType imageOperate and differ by operate: empty here, cancel
     * in cancelPaint, pen in drawLine, and zoom, rotate and reload further down.
     */
    public static void clearPaint() {
        JsonObject messageObject = new JsonObject();
        messageObject.addProperty("actionType", "imageOperate");
        messageObject.addProperty("operate", "empty");
        messageObject.addProperty("dateCreated", System.currentTimeMillis());
        sendMessageByUnified(messageObject);
    }

    public static void cancelPaint() {
        JsonObject messageObject = new JsonObject();
        messageObject.addProperty("actionType", "imageOperate");
        messageObject.addProperty("operate", "cancel");
        messageObject.addProperty("dateCreated", System.currentTimeMillis());
        sendMessageByUnified(messageObject);
    }

    /**
     * Serialises one stroke. Each point becomes an object with x and y, in list order, and the
     * stroke's color and width go alongside. An empty point list still sends a stroke with an
     * empty path.
     */
    public static void drawLine(ImagePaintView.PaintPoints paintPoints) {
        JsonArray pathArr = new JsonArray();
        JsonObject data;
        for (ImagePaintView.PointFo pointFo : paintPoints.points) {
            data = new JsonObject();
            data.addProperty("x", pointFo.x);
            data.addProperty("y", pointFo.y);
            pathArr.add(data);
        }
        JsonObject paintObject = new JsonObject();
        paintObject.addProperty("type", "pen");
        // A transparent paint color marks the eraser, and addProperty on the existing type key
        // replaces pen. color2Hex still runs; because Color.TRANSPARENT is 0, the color goes out
        // as #000000.
        if (paintPoints.paintColor == Color.TRANSPARENT) {
            paintObject.addProperty("type", "eraser");
        }
        paintObject.addProperty("color", color2Hex(paintPoints.paintColor));
        paintObject.addProperty("width", paintPoints.paintWidth);
        paintObject.add("path", pathArr);

        JsonObject messageObject = new JsonObject();
        messageObject.addProperty("actionType", "imageOperate");
        messageObject.addProperty("operate", "pen");
        messageObject.add("paint", paintObject);
        messageObject.addProperty("dateCreated", System.currentTimeMillis());
        sendMessageByUnified(messageObject);
    }

    /**
     * Sends the scale and the left and top offsets exactly as given, with no conversion.
     */
    public static void zoomImage(float scale, float left, float top) {
        JsonObject messageObject = new JsonObject();
        messageObject.addProperty("actionType", "imageOperate");
        messageObject.addProperty("operate", "zoom");
        messageObject.addProperty("scale", scale);
        messageObject.addProperty("left", left);
        messageObject.addProperty("top", top);
        messageObject.addProperty("dateCreated", System.currentTimeMillis());
        sendMessageByUnified(messageObject);
    }

    /**
     * degree goes out as angle, together with the same scale and offsets that zoomImage sends.
     */
    public static void rotateImage(int degree, float scale, float left, float top) {
        JsonObject messageObject = new JsonObject();
        messageObject.addProperty("actionType", "imageOperate");
        messageObject.addProperty("operate", "rotate");
        messageObject.addProperty("angle", degree);
        messageObject.addProperty("scale", scale);
        messageObject.addProperty("left", left);
        messageObject.addProperty("top", top);
        messageObject.addProperty("dateCreated", System.currentTimeMillis());
        sendMessageByUnified(messageObject);
    }

    /**
     * Starts a classroom activity on the screen, choosing the action type from type: 1 signing, 2
     * responding, 4 brainStorming, 5 examing. id is sent as signId for 1 and as examId for 5, and
     * is otherwise not sent. signType is used only for 1. For any other type no actionType is
     * added, but the common fields below are still sent.
     */
    public static void startActivities(int type, String signType, int studentNumber, int studycount, String numbers, String id, boolean fromRes, String activityId) {
        JsonObject messageObject = new JsonObject();
        switch (type) {
            case 1:
                messageObject.addProperty("actionType", "signing");
                messageObject.addProperty("signType", signType);
                messageObject.addProperty("signId", id);
                // isSave is read from Constant.getIsSave at send time, not taken from a parameter.
                messageObject.addProperty("isSave", Constant.getIsSave());
                break;
            case 4:
                messageObject.addProperty("actionType", "brainStorming");
                messageObject.addProperty("isSave", Constant.getIsSave());
                break;
            case 2:
                messageObject.addProperty("actionType", "responding");
                break;
            case 5://闯关
                messageObject.addProperty("actionType", "examing");
                messageObject.addProperty("examId", id);
                messageObject.addProperty("isSave", Constant.getIsSave());
                break;
        }
        // Added for every type. numbers is a String here, while studentNumber and studycount go
        // out as ints.
        messageObject.addProperty("activityId", activityId);
        messageObject.addProperty("studentNumber", studentNumber);
        messageObject.addProperty("studycount", studycount);
        messageObject.addProperty("numbers", numbers);
        messageObject.addProperty("fromRes", fromRes);
        sendMessageByUnified(messageObject);
    }

    /**
     * Same mapping from type to actionType as startActivities, plus checkInCode in the signing
     * case. Here the examing case sends examId without isSave.
     */
    public static void startSignActivities(int type, String signType, String checkInCode, int studentNumber, int studycount, String numbers, String id, boolean fromRes, String activityId) {
        JsonObject messageObject = new JsonObject();
        switch (type) {
            case 1:
                messageObject.addProperty("actionType", "signing");
                messageObject.addProperty("signType", signType);
                messageObject.addProperty("signId", id);
                messageObject.addProperty("isSave", Constant.getIsSave());
                messageObject.addProperty("checkInCode", checkInCode);
                break;
            case 4:
                messageObject.addProperty("actionType", "brainStorming");
                messageObject.addProperty("isSave", Constant.getIsSave());
                break;
            case 2:
                messageObject.addProperty("actionType", "responding");
                break;
            case 5://闯关
                messageObject.addProperty("actionType", "examing");
                messageObject.addProperty("examId", id);
                break;
        }
        messageObject.addProperty("activityId", activityId);
        messageObject.addProperty("studentNumber", studentNumber);
        messageObject.addProperty("studycount", studycount);
        messageObject.addProperty("numbers", numbers);
        messageObject.addProperty("fromRes", fromRes);
        sendMessageByUnified(messageObject);
    }

    /**
     * Reports one participant's result, picking the actionType from actionCode: 1 signed, 4
     * brainstorming_student with isFirst true, 5 examed. Other codes add no actionType. userAvator
     * fills sendId, userId and the receiver's userId. time is sent as actId and score as type.
     */
    public static void signed(String name, String userAvator, int score, String time, int actionCode) {
        JsonObject messageObject = new JsonObject();
        if (actionCode == 1)
            messageObject.addProperty("actionType", "signed");
        else if (actionCode == 4) {
            messageObject.addProperty("actionType", "brainstorming_student");
            messageObject.addProperty("isFirst", true);
        } else if (actionCode == 5) {
            messageObject.addProperty("actionType", "examed");
        }
        messageObject.addProperty("actId", time);
        messageObject.addProperty("sendId", userAvator);
        messageObject.addProperty("userId", userAvator);
        messageObject.addProperty("name", name);
        messageObject.addProperty("teacherId", Constant.getUserId());
        messageObject.addProperty("type", score);
        messageObject.addProperty("dateCreated", System.currentTimeMillis());

        // Built by hand rather than through sendMessageByUnified, because the receiver and sendId
        // come from userAvator instead of the current user.
        JsonObject newMessageObject = new JsonObject();
        newMessageObject.addProperty("receiveType", "user");
        newMessageObject.add("action", messageObject);
        newMessageObject.add("receiver", getReceiver2(userAvator));
        newMessageObject.addProperty("sendId", userAvator);
        ScreenUtil.getInstance().sendMessage("order", newMessageObject.toString());
    }

    /**
     * Like getReceiver, but for the given userId, still as userType teacher on equipment web.
     */
    private static JsonObject getReceiver2(String id) {
        JsonObject receiverObject = new JsonObject();
        receiverObject.addProperty("userId", id);
        receiverObject.addProperty("userType", TEACHER);
        receiverObject.addProperty("equipment", "web");
        return receiverObject;
    }

    /**
     * Sends array as notSignUser, alongside the current isSave setting and isRefresh. The envelope
     * is built here by hand but matches the one sendMessageByUnified builds.
     */
    public static void signResult(boolean type, JsonArray array, boolean isRefresh) {
        JsonObject messageObject = new JsonObject();
        messageObject.addProperty("actionType", "signResult");
        messageObject.add("notSignUser", array);
        messageObject.addProperty("isSave", Constant.getIsSave());
        messageObject.addProperty("isRefresh", isRefresh);

        JsonObject newMessageObject = new JsonObject();
        newMessageObject.addProperty("receiveType", "user");
        newMessageObject.add("action", messageObject);
        newMessageObject.add("receiver", getReceiver());
        ScreenUtil.getInstance().sendMessage("order", newMessageObject.toString());
    }

    /**
     * Opens the sign-in analysis with isSave fixed to true, rather than read from Constant.
     */
    public static void signStatistics(String id, String activityId, String openClassId) {

        JsonObject messageObject = new JsonObject();
        messageObject.addProperty("actionType", "signAnalysis");
        messageObject.addProperty("courseOpenId", openClassId);
        messageObject.addProperty("activityId", activityId);
        messageObject.addProperty("signId", id);
        messageObject.addProperty("isSave", true);
        sendMessageByUnified(messageObject);
    }

    /**
     * Announces one exam completion with type 0 and the current time in milliseconds as time. id
     * becomes the envelope's sendId, while the receiver is still the current user's web client.
     */
    public static void tested(String actId, String name, String id) {
        JsonObject messageObject = new JsonObject();
        messageObject.addProperty("actionType", "examed");
        messageObject.addProperty("name", name);
        messageObject.addProperty("actId", actId);
        messageObject.addProperty("type", 0);
        messageObject.addProperty("teacherId", Constant.getUserId());
        messageObject.addProperty("time", System.currentTimeMillis());

        JsonObject newMessageObject = new JsonObject();
        newMessageObject.addProperty("receiveType", "user");
        newMessageObject.addProperty("sendId", id);
        newMessageObject.add("action", messageObject);
        newMessageObject.add("receiver", getReceiver());
        ScreenUtil.getInstance().sendMessage("order", newMessageObject.toString());
    }

    /**
     * Inside data, id is sent as courseOpenId and openClassId as activityId, so callers must pass
     * the arguments in that positional order. fromRes is fixed to false.
     */
    public static void voteStatistics(String openClassId, String id, String openClassIds, String voteId, boolean isRefresh) {
        JsonObject messageObject = new JsonObject();
        messageObject.addProperty("actionType", "vote");
        messageObject.addProperty("isSave", Constant.getIsSave());
        messageObject.addProperty("isRefresh", isRefresh);
        JsonObject dataObject = new JsonObject();
        dataObject.addProperty("courseOpenId", id);
        dataObject.addProperty("activityId", openClassId);
        dataObject.addProperty("openClassIds", openClassIds);
        dataObject.addProperty("voteId", voteId);
        messageObject.addProperty("fromRes", false);
        messageObject.add("data", dataObject);
        sendMessageByUnified(messageObject);
    }

    /**
     * Uses org.json through JsonObjects, so data, a JSON string, is parsed and embedded as a
     * nested object instead of a quoted string. If data is not valid JSON the constructor throws,
     * the catch prints the trace and nothing is sent. The Gson receiver is carried over by
     * reparsing its text.
     */
    public static void examSingleStatistics(String data) {
        JsonObjects jsonObject = new JsonObjects();
        JsonObjects jo = new JsonObjects();
        try {
            jsonObject.put("sendId", Constant.getUserId());
            jsonObject.put("actionType", "questionAnalysis");
            jsonObject.put("data", new JsonObjects(data));
            jo.put("receiveType", "user");
            jo.put("action", jsonObject);
            jo.put("receiver", new JsonObjects(getReceiver().toString()));
            ScreenUtil.getInstance().sendMessage("order", jo.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller's Gson object is nested as data unchanged; unlike examSingleStatistics, no
     * parsing step is involved.
     */
    public static void testJsonStatistics(JsonObject userDataJson) {
        JsonObject totalJson = new JsonObject();
        totalJson.addProperty("actionType", "examAnalysis");
        totalJson.add("data", userDataJson);
        totalJson.addProperty("fromRes", false);
        totalJson.addProperty("isSave", Constant.getIsSave());
        sendMessageByUnified(totalJson);
    }

    /**
     * Sends questionAnalysisBack with no payload, through an envelope identical to the one
     * sendMessageByUnified builds.
     */
    public static void singleExamStatisticsBack() {
        JsonObject object = new JsonObject();
        object.addProperty("actionType", "questionAnalysisBack");
        object.addProperty("fromRes", false);
        JsonObject resultObj = new JsonObject();
        resultObj.addProperty("receiveType", "user");
        resultObj.add("action", object);
        resultObj.add("receiver", getReceiver());
        ScreenUtil.getInstance().sendMessage("order", resultObj.toString());
    }

    /**
     * Same flow as examSingleStatistics with actionType qnaireAnalysis. Nothing is sent when data
     * fails to parse.
     */
    public static void QnaireSingleStatistics(String data) {
        JsonObjects jsonObject = new JsonObjects();
        JsonObjects jo = new JsonObjects();
        try {
            jsonObject.put("sendId", Constant.getUserId());
            jsonObject.put("actionType", "qnaireAnalysis");
            jsonObject.put("data", new JsonObjects(data));
            jo.put("receiveType", "user");
            jo.put("action", jsonObject);
            jo.put("receiver", new JsonObjects(getReceiver().toString()));
            ScreenUtil.getInstance().sendMessage("order", jo.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends brainstorm actId with fromRes false and the current isSave setting.
     */
    public static void brainStormEnd(String actId) {
        JsonObject messageObject = new JsonObject();
        messageObject.addProperty("actionType", "brainStormEnd");
        messageObject.addProperty("actId", actId);
        messageObject.addProperty("fromRes", false);
        messageObject.addProperty("isSave", Constant.getIsSave());
        sendMessageByUnified(messageObject);
    }

    /**
     * Shows one brainstorm entry. The color is fixed to rgb(0, 0, 0), and fromRes is true.
     */
    public static void stormDetail(String content, String stormId, String studentName, String courseOpenId, String activityId, int appreciateCount) {
        JsonObject messageObject = new JsonObject();
        messageObject.addProperty("actionType", "brainstormInfo");
        messageObject.addProperty("appreciate", appreciateCount);
        messageObject.addProperty("stormId", stormId);
        messageObject.addProperty("content", content);
        messageObject.addProperty("name", studentName);
        messageObject.addProperty("fromRes", true);
        messageObject.addProperty("color", "rgb(0, 0, 0)");
        messageObject.addProperty("isSave", "true");
        sendMessageByUnified(messageObject);
    }

    /**
     * Shows one discussion reply with avatar headPic. fromRes is false, and a dateCreated stamp is
     * added, which stormDetail does not send.
     */
    public static void discussDetail(String content, String discussId, String studentName, int appreciateCount, String headPic) {
        JsonObject messageObject = new JsonObject();
        messageObject.addProperty("actionType", "discussDetail");
        messageObject.addProperty("avatar", headPic);
        messageObject.addProperty("appreciate", appreciateCount);
        messageObject.addProperty("discussId", discussId);
        messageObject.addProperty("content", content);
        messageObject.addProperty("name", studentName);
        messageObject.addProperty("fromRes", false);
        messageObject.addProperty("color", "rgb(0, 0, 0)");
        messageObject.addProperty("dateCreated", System.currentTimeMillis());
        sendMessageByUnified(messageObject);
    }

    /**
     * Sends only actionType discussClose with fromRes false.
     */
    public static void discussClose() {
        JsonObject messageObject = new JsonObject();
        messageObject.addProperty("actionType", "discussClose");
        messageObject.addProperty("fromRes", false);
        sendMessageByUnified(messageObject);
    }

    /**
     * Opens discussion actId; isRefresh and the Constant isSave setting go out beside it.
     */
    public static void discussing(String actId, boolean isRefresh) {
        JsonObject messageObject = new JsonObject();
        messageObject.addProperty("actionType", "discussing");
        messageObject.addProperty("actId", actId);
        messageObject.addProperty("fromRes", false);
        messageObject.addProperty("isSave", Constant.getIsSave());
        messageObject.addProperty("isRefresh", isRefresh);
        sendMessageByUnified(messageObject);
    }

    /**
     * array is sent unchanged as pkgroup, with fromRes false.
     */
    public static void groupPKList(JsonArray array, boolean isRefresh) {
        JsonObject messageObject = new JsonObject();
        messageObject.addProperty("actionType", "pkinfo");
        messageObject.add("pkgroup", array);
        messageObject.addProperty("fromRes", false);
        messageObject.addProperty("isSave", Constant.getIsSave());
        messageObject.addProperty("isRefresh", isRefresh);
        sendMessageByUnified(messageObject);
    }

    /**
     * Each member becomes an object with userId, userName, userAvator and score, taken from its
     * id, name, avator and performance score. An empty list sends an empty userInfo array. isSave
     * is fixed to false here.
     */
    public static void shakeStudents(String activityId, String openClassId, String courseOpenId, List<BeanMemberInfo> beanMemberInfos, boolean isRefresh) {
        JsonArray array = new JsonArray();
        JsonObject data;
        for (BeanMemberInfo info : beanMemberInfos) {
            data = new JsonObject();
            data.addProperty("userId", info.getId());
            data.addProperty("userName", info.getName());
            data.addProperty("userAvator", info.getAvator());
            data.addProperty("score", info.getPerformanceScore());
            array.add(data);
        }
        JsonObject messageObject = new JsonObject();
        messageObject.addProperty("actionType", "shakeStudents");
        messageObject.add("userInfo", array);
        messageObject.addProperty("activityId", activityId);
        messageObject.addProperty("openClassId", openClassId);
        messageObject.addProperty("courseOpenId", courseOpenId);
        messageObject.addProperty("isSave", false);
        messageObject.addProperty("isRefresh", isRefresh);
        sendMessageByUnified(messageObject);

    }

    /**
     * isRefresh is fixed to false here, and isSave comes from Constant.
     */
    public static void shake(String openClassId, String courseOpenId, String activityId) {
        JsonObject messageObject = new JsonObject();
        messageObject.addProperty("actionType", "shake");
        messageObject.addProperty("openClassId", openClassId);
        messageObject.addProperty("activityId", activityId);
        messageObject.addProperty("courseOpenId", courseOpenId);
        messageObject.addProperty("fromRes", false);
        messageObject.addProperty("isSave", Constant.getIsSave());
        messageObject.addProperty("isRefresh", false);
        sendMessageByUnified(messageObject);
    }

    /**
     * score is a String, so it goes out as JSON text rather than a number.
     */
    public static void markScore(String id, String score, String name) {
        JsonObject messageObject = new JsonObject();
        messageObject.addProperty("actionType", "markScoreForStudent");
        messageObject.addProperty("teacherId", Constant.getUserId());
        messageObject.addProperty("id", id);
        messageObject.addProperty("name", name);
        messageObject.addProperty("score", score);
        messageObject.addProperty("fromRes", false);
        messageObject.addProperty("dateCreated", System.currentTimeMillis());
        sendMessageByUnified(messageObject);
    }

    /**
     * type is passed as the control operate without any check.
     */
    public static void upOrDown(String type) {
        JsonObject messageObject = new JsonObject();
        messageObject.addProperty("actionType", "control");
        messageObject.addProperty("operate", type);
        messageObject.addProperty("dateCreated", System.currentTimeMillis());
        sendMessageByUnified(messageObject);
    }

    /**
     * Sends the four ids as they are; no dateCreated is added.
     */
    public static void openWordCloud(String discussId, String courseOpenId, String openClassId, String activityId) {
        JsonObject messageObject = new JsonObject();
        messageObject.addProperty("actionType", "openWordCloud");
        messageObject.addProperty("discussId", discussId);
        messageObject.addProperty("courseOpenId", courseOpenId);
        messageObject.addProperty("openClassId", openClassId);
        messageObject.addProperty("activityId", activityId);
        sendMessageByUnified(messageObject);
    }

    /**
     * tag is sent as url.
     */
    public static void face2face(String tag) {
        JsonObject messageObject = new JsonObject();
        messageObject.addProperty("actionType", "face2face");
        messageObject.addProperty("url", tag);
        messageObject.addProperty("dateCreated", System.currentTimeMillis());
        sendMessageByUnified(messageObject);
    }

    /**
     * isSave comes from Constant.getIsSaveByBoard, not getIsSave, and noInternet is always false.
     * screen holds the same dimensions that openResource sends.
     */
    public static void openBoard(boolean fromRes, String url, int width, int height, int paintWidth) {
        JsonObject messageObject = new JsonObject();
        messageObject.addProperty("actionType", "openBoard");
        messageObject.addProperty("img", url);
        messageObject.addProperty("fromRes", fromRes);
        messageObject.addProperty("noInternet", false);
        messageObject.addProperty("dateCreated", System.currentTimeMillis());
        messageObject.addProperty("isSave", Constant.getIsSaveByBoard());
        JsonObject screenObject = new JsonObject();
        screenObject.addProperty("width", width);
        screenObject.addProperty("height", height);
        screenObject.addProperty("paintWidth", paintWidth);
        messageObject.add("screen", screenObject);
        sendMessageByUnified(messageObject);
    }

    /**
     * Reloads the board image at url as an imageOperate reload, without screen sizes or isSave.
     */
    public static void reloadBoard(String url) {
        JsonObject messageObject = new JsonObject();
        messageObject.addProperty("actionType", "imageOperate");
        messageObject.addProperty("img", url);
        messageObject.addProperty("operate", "reload");
        messageObject.addProperty("noInternet", false);
        messageObject.addProperty("dateCreated", System.currentTimeMillis());
        sendMessageByUnified(messageObject);
    }

    /**
     * Closes with true, whereas a server exited message closes with false.
     */
    public static void closeLink() {
        ScreenUtil.getInstance().close(true);
    }

    /**
     * Formats only the RGB channels as lowercase #rrggbb, dropping alpha. Each channel is padded
     * to two digits: for 0xFF0A0B0C, red a becomes 0a, and the result is #0a0b0c.
     */
    private static String color2Hex(int color) {
        StringBuffer returnStr = new StringBuffer("#");
        String red = Integer.toHexString(Color.red(color));
        String green = Integer.toHexString(Color.green(color));
        String blue = Integer.toHexString(Color.blue(color));
        red = red.length() == 1 ? "0" + red : red;
        green = green.length() == 1 ? "0" + green : green;
        blue = blue.length() == 1 ? "0" + blue : blue;
        return returnStr.append(red).append(green).append(blue).toString();
    }

    /**
     * Wraps an action object in the common envelope with receiveType user and the current user's
     * web receiver, and sends it under the order event.
     */
    private static void sendMessageByUnified(JsonObject messageObject) {
        JsonObject newMessageObject = new JsonObject();
        newMessageObject.addProperty("receiveType", "user");
        newMessageObject.add("action", messageObject);
        newMessageObject.add("receiver", getReceiver());
        ScreenUtil.getInstance().sendMessage(ORDER, newMessageObject.toString());
    }

    /**
     * org.json subclass used by the SingleStatistics methods to build payloads from JSON strings.
     */
    public static class JsonObjects extends JSONObject {
        /**
         * Copies by serialising and reparsing, so the new object shares no nested values with jo.
         * A null jo throws NullPointerException.
         */
        public JsonObjects(JSONObject jo) throws JSONException {
            super(jo.toString());
        }

        public JsonObjects() {
            super();
        }

        public JsonObjects(String str) throws JSONException {
            super(str);
        }

        /**
         * Wraps the nested object as JsonObjects; throws JSONException when the key is missing or
         * its value is not an object.
         */
        public JsonObjects getJsonObject(String key) throws JSONException {
            return new JsonObjects(super.getJSONObject(key));
        }

        /**
         * optJSONObject returns null when the key is missing or its value is not an object. The
         * copy constructor then fails on null, and the empty catch turns that failure into a null
         * return.
         */
        public JsonObjects optJsonObject(String key) {
            try {
                return new JsonObjects(super.optJSONObject(key));
            } catch (Exception e) {
            }
            return null;
        }

        /**
         * isNull is true both for a missing key and for a JSON null value, so both give an empty
         * string.
         */
        @Override
        public String optString(String key) {
            if (!isNull(key))
                return super.optString(key);
            return "";
        }
    }
}
