// Stand-in for the common service's student homework endpoints (homework lists, homework info, the
// server clock check, school years, password change), written from this project's callers in
// com.brasavia.homework. Homework comes from homework-data.json; state (hand-ins, changed passwords)
// is kept in memory for the run.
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
    /** userId -> password changed through modifyPassWord. */
    private final Map<String, String> passwords = new ConcurrentHashMap<>();

    public HomeworkEndpoints() throws IOException {
        data = read(new File(BackendServer.dataDir(), "homework-data.json"));
        accounts = read(new File(BackendServer.dataDir(), "backend-data.json"));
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
            case "/base/baselogin/modifyPassWord": {
                JsonObject who = server.who(token);
                if (who == null) return answer(401, "登录已过期，请重新登录", null);
                String userId = p.getOrDefault("userId", "");
                if (!userId.equals(who.get("id").getAsString())) return answer(400, "无权修改该用户密码", null);
                String newPassword = p.getOrDefault("newPassWord", "");
                if (!p.getOrDefault("oldPassWord", "").equals(password(who))) return answer(400, "旧密码错误", null);
                if (newPassword.length() < 6 || newPassword.length() > 16) return answer(400, "请输入6-16位密码", null);
                passwords.put(userId, newPassword);
                return answer(1, "密码修改成功", new JsonPrimitive(true));
            }
            default:
                return null;
        }
    }

    private static final String[] PATHS = {"/base/register/checkPass", "/homework/stuhomework/getStuWorkList",
            "/homeworkstatic/analysis/getHistoryStuHomeWorkList", "/homeworkstatic/common/getSchoolYearList",
            "/homework/stuhomework/getStuHwInfo", "/homework/stuhomework/getStuSingleWorkInfo",
            "/base/baselogin/modifyPassWord"};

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

    /** The current password of an identity's account. */
    String password(JsonObject who) {
        String changed = passwords.get(who.get("id").getAsString());
        if (changed != null) return changed;
        for (JsonElement a : accounts.getAsJsonArray("accounts")) {
            if (a.getAsJsonObject().get("userName").getAsString().equals(who.get("userName").getAsString())) {
                return a.getAsJsonObject().get("password").getAsString();
            }
        }
        return null;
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
            int submitted = hw.get("isSubmit").getAsInt();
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
    private static JsonObject row(JsonObject hw) {
        JsonObject r = hw.deepCopy();
        r.addProperty("sendTimeStamp", millis(hw.get("sendTime").getAsString()));
        r.addProperty("createTime", hw.get("sendTime").getAsString());
        r.addProperty("createTimeStamp", millis(hw.get("sendTime").getAsString()));
        r.addProperty("endTimeStamp", millis(hw.get("endTime").getAsString()));
        r.addProperty("isExpire", millis(hw.get("endTime").getAsString()) < System.currentTimeMillis() ? 1 : 0);
        return r;
    }

    /** The homework's info (StuHwInfoModel). */
    private static JsonObject info(JsonObject hw) {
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
        m.addProperty("issubmit", hw.get("isSubmit").getAsInt());
        m.addProperty("hw_send_time", hw.get("sendTime").getAsString());
        m.addProperty("end_time", hw.get("endTime").getAsString());
        m.addProperty("endTimeStamp", millis(hw.get("endTime").getAsString()));
        if (hw.has("totalScore")) m.addProperty("total_score", hw.get("totalScore").getAsFloat());
        return m;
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
