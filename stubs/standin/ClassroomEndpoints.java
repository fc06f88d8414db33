// Stand-in for the classroom's dictation service on the back end (screen/dictation/*), written from this
// project's callers (com.brasavia.classroom.common.config.WebPathConfig.submitWorkUser/setSubmitWorkContent,
// used by dictation.DictationActivity and dictation.PhotoDictationFragment). A student joining a dictation
// work and the content a student hands in are kept per work id while the server runs, and also kept as
// records of their path (server.records) for tests to read.
// Also the root of the homework service (GET / on homework.example), which lib_connect's
// test.ConnectTestActivity probes to see whether the homework service is reached: it answers with the
// stand-in's current time.
// Also the handwriting recognition the dictation asks about its photos (/public/ocr/compute): it recognises
// nothing (see its block below).
// Also the discussion points ("danmu") of a discuss question (screen/cloud_view/publish, point_list, like; used by
// interaction.view.answergroup.danmu.DanmuAnswerView), kept per question (arrangeId) while the server runs, and
// the class a student joins by its code (screen/base/getMachineInfoByCode; used by connroom.dialog.ClassCodeDialog
// and lib_connect's test.ConnectTestActivity), from the classes of classroom-data.json beside this file.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ClassroomEndpoints implements BackendServer.Endpoints {

    private static final String DICTATION = "/screen/dictation/";
    /** work id -> the students who opened it ({userId, userName}), in order. */
    private final Map<String, List<JsonObject>> joined = new ConcurrentHashMap<>();
    /** work id + "/" + user id -> the last content the student handed in. */
    private final Map<String, JsonObject> handedIn = new ConcurrentHashMap<>();
    /** The classes a code finds: {code, room} with the room as the PC tells it (ipList, clsid, classname, wsport, ...). */
    private final JsonArray classes;
    /** question (arrangeId) -> its points, in the order published; point id -> the users who liked it. */
    private final Map<String, List<JsonObject>> points = new ConcurrentHashMap<>();
    private final Map<Integer, List<String>> likes = new ConcurrentHashMap<>();
    private int lastPoint;

    public ClassroomEndpoints() {
        try (Reader r = new FileReader(new File(BackendServer.dataDir(), "classroom-data.json"), StandardCharsets.UTF_8)) {
            classes = JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("classes");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public JsonObject route(BackendServer server, String method, String path, Map<String, String> p, String token,
                            byte[] body) {
        if ("GET".equals(method) && path.equals("/")) {
            JsonObject data = new JsonObject();
            data.addProperty("time", System.currentTimeMillis());
            return BackendServer.envelope(200, "success", data);
        }
        JsonObject ocr = handwriting(server, path, p, token);
        if (ocr != null) return ocr;
        String route = path.replaceAll("/+", "/");
        if (route.equals("/screen/base/getMachineInfoByCode")) {
            for (JsonElement c : classes) {
                if (c.getAsJsonObject().get("code").getAsString().equals(p.getOrDefault("code", ""))) {
                    JsonObject data = new JsonObject();
                    data.addProperty("json", c.getAsJsonObject().get("room").toString());
                    return BackendServer.envelope(200, "success", data);
                }
            }
            return BackendServer.envelope(400, "班级码不存在", null);
        }
        if (route.startsWith("/screen/cloud_view/")) return discussion(server, route, p, token);
        int at = path.indexOf(DICTATION);
        if (at < 0) return null;
        String name = path.substring(at + DICTATION.length());
        String workId = p.getOrDefault("workId", "");
        String userId = p.getOrDefault("userId", "");
        if (!name.equals("submitWorkUser") && !name.equals("studentSubmitWorkContent")) return null;
        if (server.who(token) == null) return BackendServer.envelope(401, "登录已过期，请重新登录", null);
        if (workId.isEmpty() || userId.isEmpty()) return BackendServer.envelope(0, "参数错误", null);
        JsonObject entry = new JsonObject();
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (!e.getKey().equals("token")) entry.addProperty(e.getKey(), e.getValue());
        }
        server.record(path.substring(at), entry.toString());
        if (name.equals("submitWorkUser")) {
            List<JsonObject> list = joined.computeIfAbsent(workId, k -> new CopyOnWriteArrayList<>());
            boolean already = false;
            for (JsonObject j : list) already |= j.get("userId").getAsString().equals(userId);
            if (!already) list.add(entry);
            JsonArray users = new JsonArray();
            for (JsonObject j : list) users.add(j.get("userId").getAsString());
            JsonObject data = new JsonObject();
            data.addProperty("workId", workId);
            data.add("users", users);
            return BackendServer.envelope(200, "success", data);
        }
        if (!joined.getOrDefault(workId, List.of()).stream().anyMatch(j -> j.get("userId").getAsString().equals(userId))) {
            return BackendServer.envelope(0, "未加入该听写", null);
        }
        handedIn.put(workId + "/" + userId, entry);
        // answers with what it kept (the caller's parser refuses an answer without data)
        return BackendServer.envelope(200, "success", entry);
    }

    // ---- the discussion points of a question: publish adds the user's point (the name is the token's user's),
    // point_list pages them in order with the asking user's likes marked, like counts one like per user.
    private synchronized JsonObject discussion(BackendServer server, String route, Map<String, String> p, String token) {
        JsonObject who = server.who(token);
        if (who == null) return BackendServer.envelope(401, "登录已过期，请重新登录", null);
        String arrangeId = p.getOrDefault("arrangeId", "");
        if (arrangeId.isEmpty()) return BackendServer.envelope(0, "参数错误", null);
        List<JsonObject> list = points.computeIfAbsent(arrangeId, k -> new CopyOnWriteArrayList<>());
        switch (route) {
            case "/screen/cloud_view/publish": {
                JsonObject point = new JsonObject();
                point.addProperty("id", ++lastPoint);
                point.addProperty("userId", p.getOrDefault("userId", ""));
                point.addProperty("arrangeId", arrangeId);
                point.addProperty("content", p.getOrDefault("content", ""));
                point.addProperty("realname", who.get("displayName").getAsString());
                point.addProperty("gmtCreate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                point.addProperty("likeNumber", 0);
                list.add(point);
                likes.put(lastPoint, new CopyOnWriteArrayList<>());
                return BackendServer.envelope(200, "success", point);
            }
            case "/screen/cloud_view/point_list": {
                int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
                int limit = Math.max(1, Integer.parseInt(p.getOrDefault("limit", "100")));
                JsonArray rows = new JsonArray();
                for (int i = (page - 1) * limit; i < Math.min(list.size(), page * limit); i++) {
                    JsonObject row = list.get(i).deepCopy();
                    List<String> by = likes.get(row.get("id").getAsInt());
                    row.addProperty("isLike", by.contains(p.getOrDefault("likeUserId", "")));
                    rows.add(row);
                }
                return BackendServer.envelope(200, "success", rows);
            }
            case "/screen/cloud_view/like": {
                for (JsonObject point : list) {
                    if (!point.get("id").getAsString().equals(p.getOrDefault("commentId", ""))) continue;
                    List<String> by = likes.get(point.get("id").getAsInt());
                    if (by.contains(p.getOrDefault("userId", ""))) return BackendServer.envelope(0, "您已经点赞过啦", null);
                    by.add(p.getOrDefault("userId", ""));
                    point.addProperty("likeNumber", by.size());
                    return BackendServer.envelope(200, "success", point);
                }
                return BackendServer.envelope(0, "观点不存在", null);
            }
            default:
                return null;
        }
    }

    // ---- handwriting recognition (/public/ocr/compute, WebPathConfig.AiIdentifyAndCorrect), called by
    // dictation.PhotoDictationFragment with the uploaded photo's address (imageUrl) and the dictated words
    // (text). The stand-in recognises nothing: for a photo that is in the file store it answers an empty
    // result (no forms, no words), which the caller reads as "nothing recognised on this photo".
    private static final String OCR = "/public/ocr/compute";

    private static JsonObject handwriting(BackendServer server, String path, Map<String, String> p, String token) {
        if (!path.endsWith(OCR)) return null;
        if (server.who(token) == null) return BackendServer.envelope(401, "登录已过期，请重新登录", null);
        String imageUrl = p.getOrDefault("imageUrl", "");
        String filePath;
        try {
            filePath = new java.net.URI(imageUrl).getPath();
        } catch (java.net.URISyntaxException | NullPointerException e) {
            filePath = null;
        }
        if (filePath == null || !stored(server, filePath)) return BackendServer.envelope(0, "图片不存在", null);
        server.record(OCR, imageUrl);
        JsonObject data = new JsonObject();
        data.addProperty("img_url", imageUrl);
        data.addProperty("number", 0);
        data.add("forms", new JsonArray());
        return BackendServer.envelope(200, "success", data);
    }

    /** Whether the file store holds the photo at that path (put to the object store, its bucket first). */
    private static boolean stored(BackendServer server, String filePath) {
        if (server.file(filePath) != null) return true;
        for (String kept : server.filePaths("/")) if (kept.endsWith(filePath)) return true;
        return false;
    }
}
