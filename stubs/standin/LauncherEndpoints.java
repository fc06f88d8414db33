// Stand-in for the back-end calls of the teacher launcher's screens (com.brasavia.launcher): the class
// records (a record opened per lesson, then one detail per step the teacher takes) and the class's student
// list that the random pick reads, the smart pens bound to users (penId: the pen's MAC without colons), the
// dot-paper pages and student code areas a pen writes on (code key: section_owner_book_page) and the
// corrections handed in from pen strokes, written from this project's callers (ClassRecordHelper,
// RandomDialog, PaperPenAPI). Classes, pens bound at the start, papers and student codes come from
// launcher-data.json, the users from backend-data.json.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Pen bindings and class records live in concurrent maps that the constructor fills and the
 * insert, update and delete calls change, so changes last only for the run. The paper,
 * student-code and class lookups answer from the loaded JSON with deep copies. route checks no
 * token and collapses repeated slashes before matching. Only detail inserts and pen-paper
 * corrections are also recorded with the server.
 */
public final class LauncherEndpoints implements BackendServer.Endpoints {

    private final JsonObject classes;
    /** penId -> the id of the user it is bound to. */
    private final Map<String, String> pens = new ConcurrentHashMap<>();
    private final JsonArray accounts;
    private final JsonObject papers;
    private final JsonObject studentCodes;
    /** class record id -> the record with its details. */
    private final Map<String, JsonObject> records = new ConcurrentHashMap<>();

    LauncherEndpoints() {
        JsonObject data = read("launcher-data.json");
        classes = data.getAsJsonObject("classes");
        for (Map.Entry<String, JsonElement> pen : data.getAsJsonObject("pens").entrySet()) {
            pens.put(pen.getKey(), pen.getValue().getAsString());
        }
        accounts = read("backend-data.json").getAsJsonArray("accounts");
        papers = data.getAsJsonObject("papers");
        studentCodes = data.getAsJsonObject("studentCodes");
    }

    private static JsonObject read(String name) {
        try (Reader in = new FileReader(new File(BackendServer.dataDir(), name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The pen as PenCloudDevice reads it, or an empty object (no penId) for a pen bound to nobody. */
    private JsonObject pen(String penId) {
        JsonObject pen = new JsonObject();
        String userId = penId == null ? null : pens.get(penId);
        if (userId == null) return pen;
        pen.addProperty("penId", penId);
        pen.addProperty("userId", userId);
        for (JsonElement a : accounts) {
            for (JsonElement i : a.getAsJsonObject().getAsJsonArray("identities")) {
                JsonObject who = i.getAsJsonObject();
                if (who.get("id").getAsString().equals(userId)) {
                    pen.addProperty("userName", a.getAsJsonObject().get("userName").getAsString());
                    pen.addProperty("userRealname", who.get("displayName").getAsString());
                    pen.addProperty("schoolId", who.get("schoolid").getAsString());
                }
            }
        }
        return pen;
    }

    private String penOf(String userId) {
        for (Map.Entry<String, String> pen : pens.entrySet()) {
            if (pen.getValue().equals(userId)) return pen.getKey();
        }
        return null;
    }

    @Override
    public JsonObject route(BackendServer server, String method, String path, Map<String, String> p, String token, byte[] body) {
        String at = path.replaceAll("/+", "/");
        switch (at) {
            case "/screen/classrecord/insert": {
                String id = p.getOrDefault("id", "");
                if (id.isEmpty() || p.getOrDefault("userId", "").isEmpty()) {
                    return BackendServer.envelope(0, "参数错误", null);
                }
                JsonObject record = new JsonObject();
                for (String key : new String[]{"id", "schoolId", "userId", "realname", "subjectId", "subjectName"}) {
                    record.addProperty(key, p.getOrDefault(key, ""));
                }
                record.add("details", new JsonArray());
                records.put(id, record);
                return BackendServer.envelope(1, "success", new JsonPrimitive(id));
            }
            case "/screen/classrecord/insertDetail": {
                JsonObject record = records.get(p.getOrDefault("classRecordId", ""));
                if (record == null || !record.get("userId").getAsString().equals(p.get("userId"))) {
                    return BackendServer.envelope(0, "课堂实录不存在", null);
                }
                JsonObject detail = new JsonObject();
                for (String key : new String[]{"moduleName", "description", "operateId", "operateType"}) {
                    detail.addProperty(key, p.getOrDefault(key, ""));
                }
                record.getAsJsonArray("details").add(detail);
                server.record(at, detail.toString());
                return BackendServer.envelope(1, "success", new JsonPrimitive(record.getAsJsonArray("details").size()));
            }
            case "/base/baseclass/getStuListByClassId": {
                JsonElement students = classes.get(p.getOrDefault("classId", ""));
                return BackendServer.envelope(1, "success", students == null ? new JsonArray() : students.deepCopy());
            }
            case "/penpaper/userpen/queryUserPenByPenId":
                return BackendServer.envelope(1, "success", pen(p.getOrDefault("penId", "")));
            case "/penpaper/userpen/queryUserPenByUserId":
                return BackendServer.envelope(1, "success", pen(penOf(p.getOrDefault("userId", ""))));
            case "/penpaper/userpen/insertAndUpdateUserPen": {
                String penId = p.getOrDefault("penId", "");
                String userId = p.getOrDefault("userId", "");
                if (penId.isEmpty() || userId.isEmpty()) return BackendServer.envelope(0, "参数错误", null);
                String owner = pens.get(penId);
                if (owner != null && !owner.equals(userId)) return BackendServer.envelope(0, "该笔已被他人绑定", null);
                // a user has one pen: binding another replaces it
                String old = penOf(userId);
                if (old != null) pens.remove(old);
                pens.put(penId, userId);
                return BackendServer.envelope(1, "success", new JsonPrimitive(penId));
            }
            case "/penpaper/userpen/deleteUserPen": {
                String penId = p.getOrDefault("penId", "");
                if (pens.remove(penId) == null) return BackendServer.envelope(0, "该笔未绑定", null);
                return BackendServer.envelope(1, "success", new JsonPrimitive(penId));
            }
            case "/penpaper/work/queryUserInfoByCodeKey": {
                JsonElement student = studentCodes.get(p.getOrDefault("codeKey", ""));
                if (student == null) return BackendServer.envelope(0, "未找到该点阵码的学生", null);
                return BackendServer.envelope(1, "success", student.deepCopy());
            }
            case "/penpaper/work/queryImgInfo": {
                JsonElement paper = papers.get(p.getOrDefault("codeKey", ""));
                if (paper == null) return BackendServer.envelope(0, "未找到该点阵码的试卷", null);
                return BackendServer.envelope(1, "success", paper.deepCopy());
            }
            case "/homework/teaPersonalWork/sendPenPaperWorkMessage": {
                if (p.getOrDefault("url", "").isEmpty() || p.getOrDefault("imageList", "").isEmpty()) {
                    return BackendServer.envelope(0, "参数错误", null);
                }
                JsonObject work = new JsonObject();
                for (Map.Entry<String, String> e : p.entrySet()) work.addProperty(e.getKey(), e.getValue());
                server.record(at, work.toString());
                return BackendServer.envelope(1, "success", new JsonPrimitive(server.records(at).size()));
            }
            default:
                return null;
        }
    }

}
