// Stand-in for the common service's mutual-correction endpoints (the classmates' homework a student
// marks, its questions with the classmate's answers, saving the marks) and the micro-lesson lists of a
// question, and the report's knowledge-point and core-quality analysis of a homework, written from this
// project's callers in com.brasavia.lib_mutral_correct, com.brasavia.lib_microlesson and
// com.brasavia.homework. Data comes from homework-more-data.json; marks are kept in memory. The analysis
// marks the answers handed in (the stand-in's records, else homework-data.json's hand-ins) against the
// papers' key in homework-data.json.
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

/**
 * Each request is first matched by mine against the seven known paths, then needs a token that
 * server.who resolves, and the caller's id filters the mutual-correction rows and must match the
 * corrector. Saving marks writes scores, the correct_state and picture urls into the loaded
 * homework-more-data objects in place, so later reads in the same run return them; the raw marks
 * are also recorded with the server. The two analysis paths score the named student and each
 * student listed in either data file through scores, handIn and marks, then total each configured
 * group's questions in analysis.
 */
public final class HomeworkMoreEndpoints implements BackendServer.Endpoints {

    private static final String[] PATHS = {"/homework/teahomework/getStuMutualCorrectList",
            "/homework/teahomework/getStuMutualCorrectData", "/homework/stuhomework/saveCorrectResult",
            "/homework/stuhomework/getStuQuesMicroCourseList", "/homework/teahomework/getCommonQuesMicroCourseList",
            "/homeworkstatic/analysis/getKnowledgePointAnalysis", "/homeworkstatic/analysis/getWorkQualityStat"};

    private final JsonObject data;
    /** homework-data.json: the homework, their papers with the answer key, hand-ins given there. */
    private final JsonObject homework;

    public HomeworkMoreEndpoints() throws IOException {
        try (Reader r = new FileReader(new File(BackendServer.dataDir(), "homework-more-data.json"),
                StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        try (Reader r = new FileReader(new File(BackendServer.dataDir(), "homework-data.json"),
                StandardCharsets.UTF_8)) {
            homework = JsonParser.parseReader(r).getAsJsonObject();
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
            case "/homeworkstatic/analysis/getKnowledgePointAnalysis":
            case "/homeworkstatic/analysis/getWorkQualityStat": {
                String workId = p.getOrDefault("workId", "");
                String classId = p.getOrDefault("classId", "");
                JsonObject paper = homework.getAsJsonObject("papers").getAsJsonObject(workId);
                // the student the token was issued for when the request names none (UserUtils gives "" on a host
                // whose account is not the student module's)
                String stuId = p.getOrDefault("stuId", "").isEmpty() ? me : p.get("stuId");
                Map<String, Float> own = scores(server, stuId, workId, classId, paper);
                if (paper == null || own == null) return answer(400, "作业不存在或未提交", null);
                List<Map<String, Float>> all = classScores(server, workId, classId, paper);
                boolean points = mine.endsWith("getKnowledgePointAnalysis");
                JsonArray rows = new JsonArray();
                JsonObject groups = data.getAsJsonObject(points ? "knowledgePoints" : "coreQualities");
                for (JsonElement e : groups.has(workId) ? groups.getAsJsonArray(workId) : new JsonArray()) {
                    rows.add(analysis(e.getAsJsonObject(), paper, own, all, points, workId, classId));
                }
                return answer(1, "success", rows);
            }
            default:
                return null;
        }
    }

    /**
     * One knowledge point (Analyse.Point) or core quality (Analyse.Core) of a work: its questions'
     * numbers and full score, the student's score, rate and level on them, and the class's average.
     */
    private static JsonObject analysis(JsonObject group, JsonObject paper, Map<String, Float> mine,
                                       List<Map<String, Float>> all, boolean point, String workId, String classId) {
        float full = 0, own = 0, sum = 0;
        List<String> sorts = new ArrayList<>();
        for (JsonObject q : questions(paper)) {
            String id = q.get("smallId").getAsString();
            if (!contains(group.getAsJsonArray("smallIds"), id)) continue;
            sorts.add(q.get("sort").getAsString());
            full += q.get("score").getAsFloat();
            own += mine.getOrDefault(id, 0f);
            for (Map<String, Float> s : all) sum += s.getOrDefault(id, 0f);
        }
        float average = all.isEmpty() ? 0 : sum / all.size();
        JsonObject r = new JsonObject();
        if (point) {
            r.addProperty("pointId", group.get("id").getAsString());
            r.addProperty("pointName", group.get("name").getAsString());
            r.addProperty("sort", String.join(",", sorts));
            r.addProperty("quesScores", number(full));
            r.addProperty("personScore", number(own));
            r.addProperty("personRate", number(full == 0 ? 0 : own * 100 / full));
            r.addProperty("personLevel", level(own, full));
            r.addProperty("stuScores", number(average));
            r.addProperty("scoreAverage", number(average));
            r.addProperty("classLevel", level(average, full));
        } else {
            r.addProperty("code", group.get("id").getAsString());
            r.addProperty("name", group.get("name").getAsString());
            r.addProperty("queSort", String.join(",", sorts));
            r.addProperty("workId", workId);
            r.addProperty("classId", classId);
            r.addProperty("fullScore", number(full));
            r.addProperty("stuScore", number(own));
            r.addProperty("stuRate", number(full == 0 ? 0 : own * 100 / full));
            r.addProperty("stuLevel", level(own, full));
            r.addProperty("score", number(average));
            r.addProperty("rate", number(full == 0 ? 0 : average * 100 / full));
            r.addProperty("classLevel", level(average, full));
        }
        return r;
    }

    /** A student's score on each small question of a work (by smallId), or null when not handed in. */
    private Map<String, Float> scores(BackendServer server, String stuId, String workId, String classId, JsonObject paper) {
        if (paper == null) return null;
        for (JsonElement e : homework.getAsJsonArray("homework")) {
            JsonObject hw = e.getAsJsonObject();
            if (!hw.get("stuId").getAsString().equals(stuId) || !hw.get("workId").getAsString().equals(workId)
                    || !hw.get("classId").getAsString().equals(classId)) continue;
            JsonObject in = handIn(server, hw);
            return in == null ? null : marks(paper, in.getAsJsonArray("workJson"));
        }
        for (JsonElement e : data.getAsJsonArray("classmatesHandIns")) {
            JsonObject in = e.getAsJsonObject();
            if (in.get("stuId").getAsString().equals(stuId) && in.get("workId").getAsString().equals(workId)
                    && in.get("classId").getAsString().equals(classId)) return marks(paper, in.getAsJsonArray("workJson"));
        }
        return null;
    }

    /** The marks of every student of a class who handed a work in. */
    private List<Map<String, Float>> classScores(BackendServer server, String workId, String classId, JsonObject paper) {
        List<String> students = new ArrayList<>();
        for (JsonElement e : homework.getAsJsonArray("homework")) students.add(e.getAsJsonObject().get("stuId").getAsString());
        for (JsonElement e : data.getAsJsonArray("classmatesHandIns")) students.add(e.getAsJsonObject().get("stuId").getAsString());
        List<Map<String, Float>> all = new ArrayList<>();
        for (String stuId : new java.util.LinkedHashSet<>(students)) {
            Map<String, Float> s = scores(server, stuId, workId, classId, paper);
            if (s != null) all.add(s);
        }
        return all;
    }

    /** A homework's last hand-in (not a saved draft): recorded during the run, else the data's, or null. */
    private static JsonObject handIn(BackendServer server, JsonObject hw) {
        JsonObject last = null;
        for (String path : new String[]{"/homework/stuhomework/stuSubmitHomework", "/homework/stuhomework/stuSubmitHomework_TK"}) {
            for (String body : server.records(path)) {
                JsonObject in = JsonParser.parseString(body).getAsJsonObject();
                if (hw.get("shwId").getAsString().equals(in.get("shwId").getAsString())
                        && !"1".equals(in.get("submitType").getAsString())) last = in;
            }
        }
        if (last != null) return last;
        return hw.has("handIn") && hw.get("isSubmit").getAsInt() == 1 ? hw.getAsJsonObject("handIn") : null;
    }

    /** Each question's score: full when the answer given is the key's, else 0. */
    private static Map<String, Float> marks(JsonObject paper, JsonArray workJson) {
        Map<String, Float> m = new java.util.HashMap<>();
        for (JsonObject q : questions(paper)) {
            String given = null;
            for (JsonElement a : workJson) {
                JsonObject g = a.getAsJsonObject();
                if (q.get("smallId").equals(g.get("smallId")) && g.has("stuAnswer")) given = g.get("stuAnswer").getAsString();
            }
            boolean right = given != null && !given.isEmpty() && q.get("answer").getAsString().equals(given);
            m.put(q.get("smallId").getAsString(), right ? q.get("score").getAsFloat() : 0f);
        }
        return m;
    }

    private static List<JsonObject> questions(JsonObject paper) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement big : paper.getAsJsonArray("bigQuesList")) {
            for (JsonElement q : big.getAsJsonObject().getAsJsonArray("smallQuesList")) all.add(q.getAsJsonObject());
        }
        return all;
    }

    private static boolean contains(JsonArray ids, String id) {
        for (JsonElement e : ids) if (e.getAsString().equals(id)) return true;
        return false;
    }

    private static String number(float f) {
        return f % 1 == 0 ? String.valueOf((int) f) : String.format(java.util.Locale.ROOT, "%.1f", f);
    }

    /** The level of a score: A from 90 %, B from 75 %, C from 60 %, else D (as the homework's own levels). */
    private static String level(float score, float full) {
        float rate = full == 0 ? 0 : score / full;
        return rate >= 0.9f ? "A" : rate >= 0.75f ? "B" : rate >= 0.6f ? "C" : "D";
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
