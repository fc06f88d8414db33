// Stand-in for the common service's mutual-correction endpoints (the classmates' homework a student
// marks, its questions with the classmate's answers, saving the marks) and the micro-lesson lists of a
// question, written from this project's callers in com.brasavia.lib_mutral_correct and
// com.brasavia.lib_microlesson. Data comes from homework-more-data.json; marks are kept in memory.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class HomeworkMoreEndpoints implements BackendServer.Endpoints {

    private static final String[] PATHS = {"/homework/teahomework/getStuMutualCorrectList",
            "/homework/teahomework/getStuMutualCorrectData", "/homework/stuhomework/saveCorrectResult",
            "/homework/stuhomework/getStuQuesMicroCourseList", "/homework/teahomework/getCommonQuesMicroCourseList"};

    private final JsonObject data;

    public HomeworkMoreEndpoints() throws IOException {
        try (Reader r = new FileReader(new File(BackendServer.dataDir(), "homework-more-data.json"),
                StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    @Override
    public JsonObject route(BackendServer server, String method, String path, Map<String, String> p,
                            String token, byte[] body) {
        String mine = mine(path);
        if (mine == null) return null;
        JsonObject who = server.who(token);
        if (who == null) return answer(401, "登录已过期，请重新登录", null);
        String me = who.get("id").getAsString();
        switch (mine) {
            case "/homework/teahomework/getStuMutualCorrectList": {
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("mutualCorrect")) {
                    JsonObject hw = e.getAsJsonObject();
                    if (me.equals(hw.get("correctorId").getAsString())) found.add(row(hw));
                }
                return answer(1, "success", page(found, p));
            }
            case "/homework/teahomework/getStuMutualCorrectData": {
                JsonObject hw = toMark(me, p.getOrDefault("shwId", ""));
                if (hw == null) return answer(400, "作业不存在", null);
                JsonObject d = new JsonObject();
                d.addProperty("bankId", hw.get("bankid").getAsString());
                d.addProperty("isPublishAnswer", hw.get("isPublishAnswer").getAsBoolean());
                d.add("bigQuesList", hw.getAsJsonArray("bigQuesList").deepCopy());
                return answer(1, "success", d);
            }
            case "/homework/stuhomework/saveCorrectResult": {
                JsonObject hw = toMark(me, p.getOrDefault("shwId", ""));
                if (hw == null) return answer(400, "作业不存在", null);
                if (!me.equals(p.get("userId"))) return answer(400, "批改人不符", null);
                JsonObject marks;
                try {
                    marks = JsonParser.parseString(p.getOrDefault("correctJson", "")).getAsJsonObject();
                } catch (RuntimeException e) {
                    return answer(400, "批改数据有误", null);
                }
                if (!mark(hw, marks)) return answer(400, "题目不存在", null);
                server.record(mine, p.get("correctJson"));
                return answer(1, "success", new com.google.gson.JsonPrimitive(true));
            }
            case "/homework/stuhomework/getStuQuesMicroCourseList":
            case "/homework/teahomework/getCommonQuesMicroCourseList": {
                boolean personal = mine.endsWith("getStuQuesMicroCourseList");
                String quesId = p.getOrDefault("quesId", "");
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("microLessons")) {
                    JsonObject m = e.getAsJsonObject();
                    if (!quesId.equals(m.get("quesId").getAsString())) continue;
                    boolean own = "2".equals(m.get("targetType").getAsString());
                    if (personal ? own && m.get("stuId").getAsString().equals(p.get("stuId")) : !own) found.add(m);
                }
                return answer(1, "success", page(found, p));
            }
            default:
                return null;
        }
    }

    /** A classmate's homework that this student is to mark, or null. */
    private JsonObject toMark(String me, String shwId) {
        for (JsonElement e : data.getAsJsonArray("mutualCorrect")) {
            JsonObject hw = e.getAsJsonObject();
            if (hw.get("id").getAsString().equals(shwId) && me.equals(hw.get("correctorId").getAsString())) return hw;
        }
        return null;
    }

    /**
     * Puts the marks of one big question (HomeWorkCorrectSubmitBean: ques[{mainid, iscorrect, score,
     * sources, smallques[{opid, score, sources}]}]) on the homework; when every question has its mark
     * the homework counts as marked (correct_state 2).
     */
    private static synchronized boolean mark(JsonObject hw, JsonObject marks) {
        for (JsonElement m : marks.getAsJsonArray("ques")) {
            JsonObject big = m.getAsJsonObject();
            JsonObject q = byId(hw.getAsJsonArray("bigQuesList"), "bigId", big.get("mainid").getAsString());
            if (q == null) return false;
            if (big.get("iscorrect").getAsInt() == 1) {
                q.addProperty("stuScore", big.get("score").getAsString());
                q.addProperty("stuCorrectState", 1);
                sources(q, big.getAsJsonArray("sources"));
            } else {
                for (JsonElement s : big.getAsJsonArray("smallques")) {
                    JsonObject small = s.getAsJsonObject();
                    JsonObject sq = byId(q.has("smallQuesList") ? q.getAsJsonArray("smallQuesList") : new JsonArray(),
                            "smallId", small.get("opid").getAsString());
                    if (sq == null) return false;
                    sq.addProperty("stuScore", small.get("score").getAsString());
                    sq.addProperty("stuCorrectState", 1);
                    sources(sq, small.getAsJsonArray("sources"));
                }
            }
        }
        boolean all = true;
        for (JsonElement e : hw.getAsJsonArray("bigQuesList")) {
            all &= e.getAsJsonObject().has("stuCorrectState");
        }
        if (all) hw.addProperty("correct_state", 2);
        return true;
    }

    /** The marked picture a source names replaces the answer's picture. */
    private static void sources(JsonObject q, JsonArray sources) {
        if (sources == null || !q.has("stuResList")) return;
        for (JsonElement s : sources) {
            JsonObject res = byId(q.getAsJsonArray("stuResList"), "resId", s.getAsJsonObject().get("resId").getAsString());
            if (res != null) res.addProperty("url", s.getAsJsonObject().get("source").getAsString());
        }
    }

    private static JsonObject byId(JsonArray list, String field, String id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().has(field) && e.getAsJsonObject().get(field).getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A list row (CorrectListEntity): the homework without its questions. */
    private static JsonObject row(JsonObject hw) {
        JsonObject r = hw.deepCopy();
        r.remove("bigQuesList");
        r.remove("correctorId");
        return r;
    }

    private static JsonObject page(List<JsonObject> found, Map<String, String> p) {
        int page = Integer.parseInt(p.getOrDefault("page", "1"));
        int limit = Integer.parseInt(p.getOrDefault("limit", "10"));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) rows.add(found.get(i));
        JsonObject d = new JsonObject();
        d.add("rows", rows);
        d.addProperty("total_rows", found.size());
        d.addProperty("page", page);
        d.addProperty("page_count", (found.size() + limit - 1) / limit);
        return d;
    }

    /**
     * Which of these paths a request is for, or null. The callers join a base URL ending in "/" and a
     * path starting with "/"; the JDK server reads "//homework/x/y" as authority "homework" and path
     * "/x/y", so a path that lost its first segment counts too.
     */
    private static String mine(String path) {
        String merged = path.replaceAll("/{2,}", "/");
        for (String known : PATHS) {
            if (known.equals(merged) || known.substring(known.indexOf('/', 1)).equals(merged)) return known;
        }
        return null;
    }

    private static JsonObject answer(int code, String msg, JsonElement d) {
        JsonObject e = BackendServer.envelope(code, msg, d);
        e.addProperty("responsetime", System.currentTimeMillis());
        return e;
    }
}
