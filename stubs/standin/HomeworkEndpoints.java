// Stand-in for the common service's student homework endpoints (homework lists, homework info, the
// server clock check, school years, password change, doing a homework, a question-bank one with its
// bank questions too, and handing it in, its report, score, answer statistics and the class's
// honours, handing in a revision), written from this project's callers in com.brasavia.homework.
// Homework, its questions with their answer key and the teacher's marks come from
// homework-data.json; state (hand-ins, revisions) is kept in memory for the run. A password changed here
// is the gateway's account's (BackendServer), which its login then takes.
// Objective answers are marked against the key when handed in.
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
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class HomeworkEndpoints implements BackendServer.Endpoints {

    private final JsonObject data;
    private final JsonObject accounts;
    /** shwId -> the last hand-in (the form's fields and the score given). */
    private final Map<String, JsonObject> handIns = new ConcurrentHashMap<>();
    /** shwId -> the revision handed in (reviseJson). */
    private final Map<String, JsonArray> revisions = new ConcurrentHashMap<>();

    public HomeworkEndpoints() throws IOException {
        data = read(new File(BackendServer.dataDir(), "homework-data.json"));
        accounts = read(new File(BackendServer.dataDir(), "backend-data.json"));
        for (JsonElement e : data.getAsJsonArray("homework")) {
            JsonObject hw = e.getAsJsonObject();
            if (!hw.has("handIn")) continue;
            JsonObject in = hw.getAsJsonObject("handIn").deepCopy();
            in.addProperty("submitTimeStamp", millis(in.get("submitTime").getAsString()));
            keep(hw, in);
        }
    }

    private static JsonObject read(File f) throws IOException {
        try (Reader r = new FileReader(f, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    @Override
    public JsonObject route(BackendServer server, String method, String path, Map<String, String> p,
                            String token, byte[] body) {
        switch (mine(path)) {
            case "/base/register/checkPass":
                return answer(1, "success", null);
            case "/homework/stuhomework/getStuWorkList":
            case "/homeworkstatic/analysis/getHistoryStuHomeWorkList": {
                JsonObject who = server.who(token);
                if (who == null) return answer(401, "登录已过期，请重新登录", null);
                return list(who, path.endsWith("getStuWorkList"), p);
            }
            case "/homeworkstatic/common/getSchoolYearList": {
                if (server.who(token) == null) return answer(401, "登录已过期，请重新登录", null);
                return answer(1, "success", data.getAsJsonArray("schoolYears"));
            }
            case "/homework/stuhomework/getStuHwInfo":
            case "/homework/stuhomework/getStuSingleWorkInfo": {
                JsonObject who = server.who(token);
                if (who == null) return answer(401, "登录已过期，请重新登录", null);
                boolean byShw = path.endsWith("getStuHwInfo");
                JsonObject hw = find(who, byShw ? "shwId" : "workId", p.get(byShw ? "shwId" : "workId"));
                if (hw == null) return answer(400, "作业不存在", null);
                return answer(1, "success", info(hw));
            }
            case "/homework/stuhomework/stuDoHomework":
            case "/homework/stuhomework/stuDoHomework_TK": {
                JsonObject who = server.who(token);
                if (who == null) return answer(401, "登录已过期，请重新登录", null);
                JsonObject hw = find(who, "shwId", p.getOrDefault("shwId", ""));
                if (hw == null) return answer(400, "作业不存在", null);
                return answer(1, "success", detail(hw, "2".equals(p.get("queryType"))));
            }
            case "/homework/stuhomework/stuSubmitHomework":
            case "/homework/stuhomework/stuSubmitHomework_TK": {
                JsonObject who = server.who(token);
                if (who == null) return answer(401, "登录已过期，请重新登录", null);
                JsonObject hw = find(who, "shwId", p.getOrDefault("shwId", ""));
                if (hw == null) return answer(400, "作业不存在", null);
                if (!who.get("id").getAsString().equals(p.get("userId"))) return answer(400, "无权提交该作业", null);
                if (submitted(hw) && !"1".equals(p.get("submitType"))) return answer(400, "作业已提交", null);
                return answer(1, "success", handIn(server, mine(path), hw, p));
            }
            case "/homework/stuhomework/stuSubmitRevise": {
                JsonObject who = server.who(token);
                if (who == null) return answer(401, "登录已过期，请重新登录", null);
                JsonObject hw = find(who, "shwId", p.getOrDefault("shwId", ""));
                if (hw == null) return answer(400, "作业不存在", null);
                if (!who.get("id").getAsString().equals(p.get("userId"))) return answer(400, "无权提交该作业", null);
                if (!toRevise(hw) || revisions.containsKey(hw.get("shwId").getAsString())) return answer(400, "无需订正", null);
                JsonArray revision = JsonParser.parseString(p.getOrDefault("reviseJson", "[]")).getAsJsonArray();
                if (revision.size() == 0) return answer(400, "请上传订正", null);
                revisions.put(hw.get("shwId").getAsString(), revision);
                JsonObject kept = new JsonObject();
                kept.addProperty("shwId", hw.get("shwId").getAsString());
                kept.add("reviseJson", revision);
                server.record("/homework/stuhomework/stuSubmitRevise", kept.toString());
                return answer(1, "success", null);
            }
            case "/homework/statsanalysis/getStuWorkStats": {
                JsonObject who = server.who(token);
                if (who == null) return answer(401, "登录已过期，请重新登录", null);
                JsonObject hw = find(who, "shwId", p.getOrDefault("shwId", ""));
                if (hw == null) return answer(400, "作业不存在", null);
                return answer(1, "success", stats(hw));
            }
            case "/homework/statsanalysis/getAnswerStatic": {
                JsonObject who = server.who(token);
                if (who == null) return answer(401, "登录已过期，请重新登录", null);
                JsonObject hw = find(who, "workId", p.getOrDefault("workId", ""));
                if (hw == null) return answer(400, "作业不存在", null);
                return answer(1, "success", answerStats(hw));
            }
            case "/homework/stuhomework/getHighScoreList": {
                if (server.who(token) == null) return answer(401, "登录已过期，请重新登录", null);
                return highScores(p);
            }
            case "/questionbank/17question/getQuesInfos": {
                // a bank question's stem and options; the app reads the data as a JSON string
                if (server.who(token) == null) return answer(401, "登录已过期，请重新登录", null);
                JsonObject q = data.getAsJsonObject("tikuQuestions").getAsJsonObject(p.getOrDefault("questionId", ""));
                if (q == null) return answer(400, "试题不存在", null);
                JsonObject one = new JsonObject();
                one.addProperty("_id", p.get("questionId"));
                one.add("data", q);
                JsonObject content = new JsonObject();
                content.add("data", one);
                return answer(1, "success", new JsonPrimitive(content.toString()));
            }
            case "/base/baselogin/modifyPassWord": {
                JsonObject who = server.who(token);
                if (who == null) return answer(401, "登录已过期，请重新登录", null);
                String userId = p.getOrDefault("userId", "");
                if (!userId.equals(who.get("id").getAsString())) return answer(400, "无权修改该用户密码", null);
                String newPassword = p.getOrDefault("newPassWord", "");
                JsonObject account = server.account(who.get("userName").getAsString());
                if (!p.getOrDefault("oldPassWord", "").equals(account.get("password").getAsString())) return answer(400, "旧密码错误", null);
                if (newPassword.length() < 6 || newPassword.length() > 16) return answer(400, "请输入6-16位密码", null);
                account.addProperty("password", newPassword);
                return answer(1, "密码修改成功", new JsonPrimitive(true));
            }
            default:
                return null;
        }
    }

    private static final String[] PATHS = {"/base/register/checkPass", "/homework/stuhomework/getStuWorkList",
            "/homeworkstatic/analysis/getHistoryStuHomeWorkList", "/homeworkstatic/common/getSchoolYearList",
            "/homework/stuhomework/getStuHwInfo", "/homework/stuhomework/getStuSingleWorkInfo",
            "/base/baselogin/modifyPassWord", "/homework/stuhomework/stuDoHomework",
            "/homework/stuhomework/stuSubmitHomework", "/homework/statsanalysis/getStuWorkStats",
            "/homework/statsanalysis/getAnswerStatic", "/homework/stuhomework/getHighScoreList",
            "/homework/stuhomework/stuSubmitRevise", "/homework/stuhomework/stuDoHomework_TK",
            "/homework/stuhomework/stuSubmitHomework_TK", "/questionbank/17question/getQuesInfos"};

    /**
     * Which of this part's paths a request is for. The callers join the common service's base URL,
     * which ends in "/", and a path starting with "/"; the service's web server merges the slashes,
     * but BackendServer's HttpServer reads a request target "//homework/stuhomework/x" as the
     * authority "homework" and the path "/stuhomework/x", so a path that lost its first segment
     * counts too.
     */
    private static String mine(String path) {
        String merged = path.replaceAll("/{2,}", "/");
        for (String known : PATHS) {
            if (known.equals(merged) || known.substring(known.indexOf('/', 1)).equals(merged)) return known;
        }
        return merged;
    }

    /**
     * Current list: type 1 = to do, 2 = done. History: type 0 = all, 1 = to do, 2 = done, within
     * [startTime, endTime] of the send time. Both filter by firstType (0 homework, 1 exam) and
     * subjectId (empty = all), newest first, paged by page/limit.
     */
    private JsonObject list(JsonObject who, boolean current, Map<String, String> p) {
        String type = p.getOrDefault("type", current ? "1" : "0");
        String subject = p.getOrDefault("subjectId", "");
        int firstType = Integer.parseInt(p.getOrDefault("firstType", "0"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("homework")) {
            JsonObject hw = e.getAsJsonObject();
            if (!hw.get("stuId").equals(who.get("id")) || hw.get("firstType").getAsInt() != firstType) continue;
            if (!subject.isEmpty() && !subject.equals(hw.get("subjectId").getAsString())) continue;
            int submitted = submitted(hw) ? 1 : 0;
            if ("1".equals(type) && submitted != 0 || "2".equals(type) && submitted != 1) continue;
            if (!current) {
                String day = hw.get("sendTime").getAsString().substring(0, 10);
                if (day.compareTo(p.getOrDefault("startTime", "")) < 0
                        || day.compareTo(p.getOrDefault("endTime", "9999")) > 0) continue;
            }
            found.add(hw);
        }
        found.sort((a, b) -> b.get("sendTime").getAsString().compareTo(a.get("sendTime").getAsString()));
        int page = Integer.parseInt(p.getOrDefault("page", "1"));
        int limit = Integer.parseInt(p.getOrDefault("limit", "10"));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) rows.add(row(found.get(i)));
        JsonObject d = new JsonObject();
        d.add("rows", rows);
        d.addProperty("total_rows", found.size());
        return answer(1, "success", d);
    }

    /** A homework of this student by a field's value, or null. */
    JsonObject find(JsonObject who, String field, String value) {
        for (JsonElement e : data.getAsJsonArray("homework")) {
            JsonObject hw = e.getAsJsonObject();
            if (hw.get("stuId").equals(who.get("id")) && hw.get(field).getAsString().equals(value)) return hw;
        }
        return null;
    }

    /** A list row (HomeWorkListBean). */
    private JsonObject row(JsonObject hw) {
        JsonObject r = hw.deepCopy();
        r.addProperty("sendTimeStamp", millis(hw.get("sendTime").getAsString()));
        r.addProperty("createTime", hw.get("sendTime").getAsString());
        r.addProperty("createTimeStamp", millis(hw.get("sendTime").getAsString()));
        r.addProperty("endTimeStamp", millis(hw.get("endTime").getAsString()));
        r.addProperty("anwserTimeStamp", millis(hw.get("anwserTime").getAsString()));
        JsonObject in = handIns.get(hw.get("shwId").getAsString());
        if (in != null) r.addProperty("totalScore", in.get("score").getAsFloat());
        r.addProperty("isExpire", millis(hw.get("endTime").getAsString()) < System.currentTimeMillis() ? 1 : 0);
        return r;
    }

    /** The homework's info (StuHwInfoModel). */
    private JsonObject info(JsonObject hw) {
        JsonObject m = new JsonObject();
        m.addProperty("id", hw.get("shwId").getAsString());
        m.addProperty("workid", hw.get("workId").getAsString());
        m.addProperty("work_title", hw.get("workTitle").getAsString());
        m.addProperty("teaid", hw.get("teaId").getAsString());
        m.addProperty("bankid", hw.get("bankId").getAsString());
        m.addProperty("bank_name", hw.get("bankName").getAsString());
        m.addProperty("classid", hw.get("classId").getAsString());
        m.addProperty("hw_type", hw.get("hwType").getAsInt());
        m.addProperty("hw_type_code", hw.get("hwTypeCode").getAsString());
        m.addProperty("obj_or_sub", hw.get("objOrSub").getAsInt());
        m.addProperty("first_type", hw.get("firstType").getAsInt());
        m.addProperty("is_auto_submit", hw.get("isAutoSubmit").getAsInt());
        m.addProperty("issubmit", submitted(hw) ? 1 : 0);
        m.addProperty("hw_send_time", hw.get("sendTime").getAsString());
        m.addProperty("end_time", hw.get("endTime").getAsString());
        m.addProperty("endTimeStamp", millis(hw.get("endTime").getAsString()));
        m.addProperty("anwser_time", hw.get("anwserTime").getAsString());
        m.addProperty("anwserTimeStamp", millis(hw.get("anwserTime").getAsString()));
        JsonObject in = handIns.get(hw.get("shwId").getAsString());
        if (in != null) m.addProperty("total_score", in.get("score").getAsFloat());
        return m;
    }

    /** Handed in: so in the data, or handed in (not just saved) during the run. */
    boolean submitted(JsonObject hw) {
        JsonObject in = handIns.get(hw.get("shwId").getAsString());
        return hw.get("isSubmit").getAsInt() == 1 || in != null && !"1".equals(in.get("submitType").getAsString());
    }

    /** The homework to do or its report (HomeWorkDetailModel): its info and its questions. */
    private JsonObject detail(JsonObject hw, boolean report) {
        JsonObject paper = data.getAsJsonObject("papers").getAsJsonObject(hw.get("workId").getAsString());
        JsonObject w = new JsonObject();
        w.addProperty("shwId", hw.get("shwId").getAsString());
        w.addProperty("workId", hw.get("workId").getAsString());
        w.addProperty("title", hw.get("workTitle").getAsString());
        w.addProperty("teaName", hw.get("teaName").getAsString());
        w.addProperty("subjectId", hw.get("subjectId").getAsString());
        w.addProperty("hwType", hw.get("hwType").getAsInt());
        w.addProperty("hwTypeCode", hw.get("hwTypeCode").getAsString());
        w.addProperty("firstType", hw.get("firstType").getAsInt());
        w.addProperty("isSubmit", submitted(hw) ? 1 : 0);
        w.addProperty("endTime", hw.get("endTime").getAsString());
        w.addProperty("endTimeStamp", millis(hw.get("endTime").getAsString()));
        w.addProperty("remarks", paper == null ? "" : paper.get("remarks").getAsString());
        w.addProperty("correctState", correctState(hw));
        w.addProperty("isRevise", toRevise(hw) ? 1 : 0);
        w.addProperty("reviseState", revisions.containsKey(hw.get("shwId").getAsString()) ? 1 : 0);
        w.addProperty("isPublishAnswer", hw.has("isPublishAnswer") ? hw.get("isPublishAnswer").getAsInt() : 0);
        JsonObject m = new JsonObject();
        m.add("workInfo", w);
        JsonArray bigs = paper == null ? new JsonArray() : paper.getAsJsonArray("bigQuesList").deepCopy();
        int count = 0;
        JsonObject last = handIns.get(hw.get("shwId").getAsString());
        // in the report of a handed-in work of objective questions, each question's mark: its score
        // when answered right (as keep marks it), else none; and its big question's, their sum
        boolean marked = report && last != null && hw.get("objOrSub").getAsInt() == 1 && submitted(hw);
        for (JsonElement big : bigs) {
            float scores = 0;
            for (JsonElement small : big.getAsJsonObject().getAsJsonArray("smallQuesList")) {
                JsonObject q = small.getAsJsonObject();
                if (marked) {
                    q.addProperty("correctState", 1);
                    q.addProperty("stuScores", q.get("answer").getAsString().equals(given(last, q)) ? q.get("score").getAsFloat() : 0);
                    scores += q.get("stuScores").getAsFloat();
                }
                // the answer key only in the report (queryType 2) once the answers are published; a fill-in
                // (type 7) keeps its blank count, from which the doing screen lays out its blanks, and an
                // entry a blank without its right answers, with which the report pairs the student's answers
                if (!report || !hw.has("isPublishAnswer") || hw.get("isPublishAnswer").getAsInt() == 0) {
                    if ("7".equals(q.get("typeId").getAsString())) {
                        JsonObject blanks = new JsonObject();
                        int n = JsonParser.parseString(q.get("answer").getAsString()).getAsJsonObject().get("blankCount").getAsInt();
                        blanks.addProperty("blankCount", n);
                        JsonArray each = new JsonArray();
                        for (int i = 0; i < n; i++) {
                            JsonObject blank = new JsonObject();
                            blank.add("detailAnswer", new JsonArray());
                            each.add(blank);
                        }
                        blanks.add("answer", each);
                        q.addProperty("answer", blanks.toString());
                    } else {
                        q.remove("answer");
                    }
                }
                // the student's answer as last saved or handed in, "" when none
                String given = given(last, q);
                q.addProperty("stuAnswer", given == null ? "" : given);
                count++;
            }
            if (marked) {
                big.getAsJsonObject().addProperty("correctState", 1);
                big.getAsJsonObject().addProperty("stuScores", scores);
            }
        }
        w.addProperty("quesCount", count);
        if (last != null) w.addProperty("submitTimeStamp", last.get("submitTimeStamp").getAsLong());
        if (report) mark(hw, bigs, last);
        m.add("bigQuesList", bigs);
        return m;
    }

    /**
     * Keeps a hand-in (workJson: [{bigId, smallId, smallSubId, stuAnswer}], uploadJson: the uploaded
     * answer files) and marks its objective answers against the paper's key: the score is the sum of
     * the scores of the questions answered right, a big question that the teacher marked counting
     * with the teacher's mark instead. The hand-ins are kept as the path's records too.
     */
    private JsonObject handIn(BackendServer server, String path, JsonObject hw, Map<String, String> p) {
        JsonObject in = new JsonObject();
        in.add("workJson", JsonParser.parseString(p.getOrDefault("workJson", "[]")));
        in.add("uploadJson", JsonParser.parseString(p.getOrDefault("uploadJson", "[]")));
        in.addProperty("submitType", p.getOrDefault("submitType", "0"));
        in.addProperty("hwDuration", p.getOrDefault("hwDuration", "0"));
        in.addProperty("submitTimeStamp", System.currentTimeMillis());
        float score = keep(hw, in);
        server.record(path, in.toString());
        JsonObject r = new JsonObject();
        r.addProperty("shwId", hw.get("shwId").getAsString());
        r.addProperty("stuScore", score % 1 == 0 ? String.valueOf((int) score) : String.valueOf(score));
        return r;
    }

    /** Marks a hand-in's answers (see handIn), keeps it as the homework's last and gives its score. */
    private float keep(JsonObject hw, JsonObject in) {
        float score = 0;
        JsonObject marking = hw.has("marking") ? hw.getAsJsonObject("marking") : new JsonObject();
        for (Map.Entry<String, JsonElement> m : marking.entrySet()) score += m.getValue().getAsJsonObject().get("stuScores").getAsFloat();
        for (JsonObject q : questions(hw)) {
            if (marking.has(q.get("bigId").getAsString())) continue;
            String given = given(in, q);
            if (given != null && q.get("answer").getAsString().equals(given)) score += q.get("score").getAsFloat();
        }
        in.addProperty("score", score);
        in.addProperty("shwId", hw.get("shwId").getAsString());
        handIns.put(hw.get("shwId").getAsString(), in);
        return score;
    }

    /** The small questions of a homework's paper, in order. */
    private List<JsonObject> questions(JsonObject hw) {
        List<JsonObject> all = new ArrayList<>();
        JsonObject paper = data.getAsJsonObject("papers").getAsJsonObject(hw.get("workId").getAsString());
        if (paper == null) return all;
        for (JsonElement big : paper.getAsJsonArray("bigQuesList")) {
            for (JsonElement q : big.getAsJsonObject().getAsJsonArray("smallQuesList")) all.add(q.getAsJsonObject());
        }
        return all;
    }

    /** The answer a hand-in gives to a question, or null. */
    private static String given(JsonObject in, JsonObject q) {
        if (in == null) return null;
        for (JsonElement a : in.getAsJsonArray("workJson")) {
            JsonObject g = a.getAsJsonObject();
            if (q.get("smallId").equals(g.get("smallId")) && g.has("stuAnswer")) return g.get("stuAnswer").getAsString();
        }
        return null;
    }

    /** The student's result (StuHwScoreResponse.ScoreBean): score and level of the last hand-in, full score, time. */
    private JsonObject stats(JsonObject hw) {
        JsonObject in = handIns.get(hw.get("shwId").getAsString());
        float full = full(hw);
        JsonObject s = new JsonObject();
        s.addProperty("id", hw.get("shwId").getAsString());
        s.addProperty("fullScore", full);
        float score = in == null ? 0 : in.get("score").getAsFloat();
        s.addProperty("totalScore", score);
        s.addProperty("totalLevel", level(score, full));
        s.addProperty("hwDuration", in == null ? 0 : Integer.parseInt(in.get("hwDuration").getAsString()));
        s.addProperty("correctState", correctState(hw));
        s.addProperty("studentCount", "1");
        return s;
    }

    /** Per big question, its small questions (AnswerStaticModel) with this student's score on each. */
    private JsonArray answerStats(JsonObject hw) {
        JsonArray bigs = new JsonArray();
        JsonObject in = handIns.get(hw.get("shwId").getAsString());
        JsonObject paper = data.getAsJsonObject("papers").getAsJsonObject(hw.get("workId").getAsString());
        if (paper == null || in == null) return bigs;
        for (JsonElement b : paper.getAsJsonArray("bigQuesList")) {
            JsonObject big = b.getAsJsonObject();
            JsonObject bs = new JsonObject();
            bs.addProperty("bigId", big.get("bigId").getAsString());
            bs.addProperty("title", big.get("title").getAsString());
            bs.addProperty("typeid", big.get("typeId").getAsString());
            bs.addProperty("sort", big.get("sort").getAsInt());
            bs.addProperty("isPhoto", big.get("isPhoto").getAsInt());
            JsonArray slist = new JsonArray();
            for (JsonElement e : big.getAsJsonArray("smallQuesList")) {
                JsonObject q = e.getAsJsonObject();
                boolean right = q.get("answer").getAsString().equals(given(in, q));
                JsonObject qs = new JsonObject();
                qs.addProperty("bigId", big.get("bigId").getAsString());
                qs.addProperty("typeid", q.get("typeId").getAsString());
                qs.addProperty("sort", q.get("sort").getAsInt());
                qs.addProperty("sortName", String.valueOf(q.get("sort").getAsInt()));
                qs.addProperty("queScore", q.get("score").getAsInt());
                qs.addProperty("stuScore", right ? q.get("score").getAsFloat() : 0);
                qs.addProperty("count", 1);
                qs.addProperty("wrongCount", right ? 0 : 1);
                qs.addProperty("fullScoreCount", right ? 1 : 0);
                slist.add(qs);
            }
            bs.add("slist", slist);
            bigs.add(bs);
        }
        return bigs;
    }

    /**
     * The class's hand-ins of a work (HighScoreEntity), highest score first (the shorter time first
     * on a tie), paged by page/limit.
     */
    private JsonObject highScores(Map<String, String> p) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("homework")) {
            JsonObject hw = e.getAsJsonObject();
            if (hw.get("workId").getAsString().equals(p.get("workId")) && hw.get("classId").getAsString().equals(p.get("classId"))
                    && handIns.containsKey(hw.get("shwId").getAsString()) && submitted(hw)) found.add(hw);
        }
        found.sort((a, b) -> {
            JsonObject x = handIns.get(a.get("shwId").getAsString()), y = handIns.get(b.get("shwId").getAsString());
            int byScore = Float.compare(y.get("score").getAsFloat(), x.get("score").getAsFloat());
            return byScore != 0 ? byScore : Integer.compare(Integer.parseInt(x.get("hwDuration").getAsString()),
                    Integer.parseInt(y.get("hwDuration").getAsString()));
        });
        int page = Integer.parseInt(p.getOrDefault("page", "1"));
        int limit = Integer.parseInt(p.getOrDefault("limit", "10"));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
            JsonObject hw = found.get(i);
            JsonObject in = handIns.get(hw.get("shwId").getAsString());
            JsonObject r = new JsonObject();
            r.addProperty("rowNum", i + 1);
            r.addProperty("shwId", hw.get("shwId").getAsString());
            r.addProperty("workId", hw.get("workId").getAsString());
            r.addProperty("classId", hw.get("classId").getAsString());
            r.addProperty("stuId", hw.get("stuId").getAsString());
            r.addProperty("displayName", name(hw));
            r.addProperty("hwTypeCode", hw.get("hwTypeCode").getAsString());
            r.addProperty("hwDuration", Integer.parseInt(in.get("hwDuration").getAsString()));
            r.addProperty("submitTimeStamp", in.get("submitTimeStamp").getAsLong());
            float score = in.get("score").getAsFloat();
            r.addProperty("totalScore", score % 1 == 0 ? String.valueOf((int) score) : String.valueOf(score));
            r.addProperty("totalLevel", level(score, full(hw)));
            rows.add(r);
        }
        JsonObject d = new JsonObject();
        d.add("rows", rows);
        d.addProperty("total_rows", found.size());
        return answer(1, "success", d);
    }

    /** The full score of a homework's paper. */
    private float full(JsonObject hw) {
        float full = 0;
        for (JsonObject q : questions(hw)) full += q.get("score").getAsFloat();
        return full;
    }

    /** The level of a score: A from 90 %, B from 75 %, C from 60 %, else D. */
    private static String level(float score, float full) {
        float rate = full == 0 ? 0 : score / full;
        return rate >= 0.9f ? "A" : rate >= 0.75f ? "B" : rate >= 0.6f ? "C" : "D";
    }

    /** A student's name: the account identity's display name, or the data's stuName. */
    private String name(JsonObject hw) {
        for (JsonElement a : accounts.getAsJsonArray("accounts")) {
            for (JsonElement i : a.getAsJsonObject().getAsJsonArray("identities")) {
                if (i.getAsJsonObject().get("id").equals(hw.get("stuId"))) return i.getAsJsonObject().get("displayName").getAsString();
            }
        }
        return hw.has("stuName") ? hw.get("stuName").getAsString() : "";
    }

    /** A written comment as the marking sends it: {type 1, words: Base64 of the URL-encoded text}. */
    private static String wordComment(String text) {
        JsonObject c = new JsonObject();
        c.addProperty("type", 1);
        c.addProperty("words", java.util.Base64.getEncoder().encodeToString(
                java.net.URLEncoder.encode(text, StandardCharsets.UTF_8).getBytes(StandardCharsets.UTF_8)));
        return c.toString();
    }

    /** Whether the teacher asked for a revision of any big question. */
    private static boolean toRevise(JsonObject hw) {
        if (!hw.has("marking")) return false;
        for (Map.Entry<String, JsonElement> m : hw.getAsJsonObject("marking").entrySet()) {
            if (m.getValue().getAsJsonObject().has("isRevise") && m.getValue().getAsJsonObject().get("isRevise").getAsInt() == 1) return true;
        }
        return false;
    }

    /**
     * For the report: each big question gets the student's uploaded answers (answerResList) and the
     * teacher's marks (correctState 1, stuScores, comment, isCorrect, isRevise, reviseState) from the data.
     */
    private void mark(JsonObject hw, JsonArray bigs, JsonObject in) {
        JsonObject marking = hw.has("marking") ? hw.getAsJsonObject("marking") : new JsonObject();
        boolean revised = revisions.containsKey(hw.get("shwId").getAsString());
        for (JsonElement b : bigs) {
            JsonObject big = b.getAsJsonObject();
            String bigId = big.get("bigId").getAsString();
            JsonArray answers = new JsonArray();
            for (JsonElement u : in == null || !in.has("uploadJson") ? new JsonArray() : in.getAsJsonArray("uploadJson")) {
                JsonObject r = u.getAsJsonObject();
                if (!bigId.equals(r.get("bigId").getAsString())) continue;
                JsonObject res = r.deepCopy();
                res.addProperty("resId", hw.get("shwId").getAsString() + "-" + bigId + "-" + r.get("index").getAsInt());
                answers.add(res);
            }
            big.add("answerResList", answers);
            JsonObject m = marking.getAsJsonObject(bigId);
            if (m == null) continue;
            big.addProperty("correctState", 1);
            big.addProperty("isCorrect", 1);
            big.addProperty("stuScores", m.get("stuScores").getAsFloat());
            big.addProperty("comment", wordComment(m.get("comment").getAsString()));
            big.addProperty("isRevise", m.has("isRevise") ? m.get("isRevise").getAsInt() : 0);
            big.addProperty("reviseState", revised ? 1 : 0);
        }
    }

    /** 0 not marked, 2 marked: as the data says, or once handed in for a work of objective questions only. */
    private int correctState(JsonObject hw) {
        if (hw.has("correctState")) return hw.get("correctState").getAsInt();
        // a work of objective questions only (objOrSub 1) is marked when it is handed in
        return hw.get("objOrSub").getAsInt() == 1 && submitted(hw) ? 2 : 0;
    }

    static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(time, e);
        }
    }

    /** The common service's envelope: code, msg, data and the server's clock. */
    static JsonObject answer(int code, String msg, JsonElement d) {
        JsonObject e = BackendServer.envelope(code, msg, d);
        e.addProperty("responsetime", System.currentTimeMillis());
        return e;
    }
}
