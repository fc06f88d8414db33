// Stand-in for the back-end calls of the sibling modules, written from this project's callers: the
// student-pad login (com.brasavia.login) and the teacher login (com.drabelia.tchlogin): account login,
// the web logins' checks (whether a user is enabled; the user of a single sign-on ticket or of a Jlwx token
// id, either of which is here a token that the back-end stand-in issued at a login),
// the SMS safety id and code, the password reset, a teacher's registration by mobile with its regions,
// schools and subjects; the school messages (com.brasavia.lib_schoolmessage):
// the school's settings, the message list and its read state, the chat of a teacher and a student, a
// student's chats listed by teacher, whether a teacher silenced the student, marking the chats read.
// Accounts come from backend-data.json (the gateway's accounts); the salts of the guid check (each module
// is built with its own placeholder salt in this tree), the schools' settings, the messages and the chat
// from sibling-data.json. Passwords reset and accounts registered here hold for this stand-in's logins.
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
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class SiblingEndpoints implements BackendServer.Endpoints {

    /** mobile -> the last SMS code sent to it (the stand-in sends no real message). */
    private static final Map<String, String> SMS_CODES = new ConcurrentHashMap<>();
    private final JsonObject accounts;
    private final List<String> guidSalts = new ArrayList<>();
    /** guid -> the mobile whose code was checked with it (empty until then). */
    private final Map<String, String> guids = new ConcurrentHashMap<>();
    /** mobile -> a password set by a reset. */
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    /** How many teachers registered here (their ids follow u3000). */
    private int registered;

    private final JsonObject schoolSettings;
    private final JsonArray regions;
    private final JsonArray schools;
    private final JsonArray subjects;
    private final JsonArray messages;
    /** The chat rows of every teacher and student, oldest first; ids rise. */
    private final List<JsonObject> chat = new java.util.concurrent.CopyOnWriteArrayList<>();

    SiblingEndpoints() {
        accounts = read("backend-data.json");
        JsonObject data = read("sibling-data.json");
        for (JsonElement salt : data.getAsJsonArray("guidSalts")) guidSalts.add(salt.getAsString());
        schoolSettings = data.getAsJsonObject("schoolSettings");
        regions = data.getAsJsonArray("regions");
        schools = data.getAsJsonArray("schools");
        subjects = data.getAsJsonArray("subjects");
        messages = data.getAsJsonArray("messages");
        for (JsonElement row : data.getAsJsonArray("chat")) chat.add(row.getAsJsonObject());
        SMS_CODES.clear();
    }

    /** The last code sent to a mobile by the SMS endpoint, or null. */
    public static String smsCode(String mobile) {
        return SMS_CODES.get(mobile);
    }

    @Override
    public JsonObject route(BackendServer server, String method, String path, Map<String, String> p,
                            String token, byte[] body) {
        // the callers join a base URL ending in '/' with paths that start with '/'
        switch (path.replaceAll("/+", "/")) {
            case "/base/baselogin/login":
                return login(p.getOrDefault("account", ""), p.getOrDefault("passWord", ""), p.get("userType"));
            case "/userMgr/baselogin/checkUserEnabled": {
                JsonObject who = identityOf(p.getOrDefault("userId", ""));
                if (who == null) return BackendServer.envelope(0, "用户不存在", null);
                if (who.has("disabled") && who.get("disabled").getAsBoolean()) {
                    return BackendServer.envelope(0, "该账号已停用，请联系管理员", null);
                }
                return BackendServer.envelope(1, "success", null);
            }
            case "/userMgr/baselogin/validateTgt":
            case "/userMgr/baselogin/getUserInfoByJlwxTokenId": {
                JsonObject who = server.who(p.getOrDefault(path.endsWith("validateTgt") ? "tgt" : "tokenId", ""));
                if (who == null) return BackendServer.envelope(0, "登录票据无效，请重新登录", null);
                JsonObject user = loggedIn(account(who.get("userName").getAsString()), p.get("userType"));
                // validateTgt answers the user id alone
                if (path.endsWith("validateTgt") && user.get("code").getAsInt() == 1) {
                    user.add("data", user.getAsJsonObject("data").get("id"));
                }
                return user;
            }
            case "/base/register/getsafetyid":
            case "/userMgr/register/getsafetyid": {
                String guid = UUID.randomUUID().toString().replace("-", "");
                guids.put(guid, "");
                return BackendServer.envelope(1, "success", new JsonPrimitive(guid));
            }
            case "/base/register/getNewSMSCodeByMobileNumber":
            case "/userMgr/register/getNewSMSCodeByMobile": {
                String guid = p.getOrDefault("guid", "");
                boolean signed = false;
                for (String salt : guidSalts) {
                    signed |= md5(guid + salt).equalsIgnoreCase(p.getOrDefault("guidEncrypted", ""));
                }
                if (!guids.containsKey(guid) || !signed) {
                    return BackendServer.envelope(0, "安全码校验失败", null);
                }
                if (p.getOrDefault("verificationCode", "").isEmpty()) return BackendServer.envelope(0, "请先完成验证", null);
                String mobile = p.getOrDefault("mobile", "");
                boolean known = account(mobile) != null;
                if ("1".equals(p.get("isRegister")) == known) {
                    // the register page takes -1 for a mobile already registered
                    return BackendServer.envelope(known ? -1 : 0, known ? "该手机号已注册" : "该手机号未注册", null);
                }
                String code = String.format("%06d", new Random().nextInt(1_000_000));
                SMS_CODES.put(mobile, code);
                return BackendServer.envelope(1, "success", new JsonPrimitive("验证码已发送"));
            }
            case "/base/register/checkMobileCode":
            case "/base/register/checkMobileCodeRetunUserInfo": {
                String mobile = p.getOrDefault("mobile", "");
                if (!guids.containsKey(p.getOrDefault("guid", ""))
                        || !p.getOrDefault("mobilecode", "").equals(SMS_CODES.get(mobile))) {
                    return BackendServer.envelope(0, "验证码错误", null);
                }
                guids.put(p.get("guid"), mobile);
                JsonObject account = account(mobile);
                JsonObject d = new JsonObject();
                if (account != null) {
                    JsonObject who = identity(account, p.get("userType"));
                    d.addProperty("userName", account.get("userName").getAsString());
                    d.addProperty("realname", who == null ? "" : who.get("displayName").getAsString());
                    d.addProperty("avatar", "");
                }
                return BackendServer.envelope(1, "success", d);
            }
            case "/base/register/resetPassWordByMobile": {
                String mobile = p.getOrDefault("mobile", "");
                if (mobile.isEmpty() || !mobile.equals(guids.get(p.getOrDefault("guid", "")))) {
                    return BackendServer.envelope(0, "请先验证手机号", null);
                }
                String password = p.getOrDefault("password", "");
                if (password.isEmpty() || !password.equals(p.get("repassword"))) {
                    return BackendServer.envelope(0, "两次输入的密码不一致", null);
                }
                passwords.put(mobile, password);
                guids.remove(p.get("guid"));
                // the callers read data: the rows changed
                return BackendServer.envelope(1, "密码修改成功", new JsonPrimitive(1));
            }
            case "/userMgr/baseregion/getRegion": {
                // type 2: the cities; type 3: the districts of the city id
                JsonArray found = new JsonArray();
                for (JsonElement e : regions) {
                    JsonObject r = e.getAsJsonObject();
                    if (r.get("type").getAsString().equals(p.getOrDefault("type", ""))
                            && ("2".equals(p.get("type")) || r.get("cityId").getAsString().equals(p.getOrDefault("id", "")))) {
                        found.add(r);
                    }
                }
                return BackendServer.envelope(1, "success", found);
            }
            case "/base/baseschool/getZySchoolsByRegionCode": {
                JsonArray found = new JsonArray();
                for (JsonElement e : schools) {
                    if (e.getAsJsonObject().get("regionCode").getAsString().equals(p.getOrDefault("regionCode", ""))) found.add(e);
                }
                JsonObject d = new JsonObject();
                d.addProperty("total_count", found.size());
                d.addProperty("page", 0);
                d.addProperty("page_count", 1);
                d.add("list", found);
                return BackendServer.envelope(1, "success", d);
            }
            case "/base/basesubject/getSubjectListByPhase": {
                JsonArray found = new JsonArray();
                List<String> phases = java.util.Arrays.asList(p.getOrDefault("phase", "").split(","));
                for (JsonElement e : subjects) {
                    if (phases.contains(e.getAsJsonObject().get("phase").getAsString())) found.add(e);
                }
                return BackendServer.envelope(1, "success", found);
            }
            case "/base/register/registByMobile":
                return register(p);
            case "/public/config/getPublicConfigBySchoolInfo": {
                JsonArray found = new JsonArray();
                JsonArray school = schoolSettings.getAsJsonArray(p.getOrDefault("schoolId", ""));
                List<String> codes = java.util.Arrays.asList(p.getOrDefault("dictCode", "").split(","));
                if (school != null) {
                    for (JsonElement setting : school) {
                        if (codes.contains(setting.getAsJsonObject().get("dictCode").getAsString())) found.add(setting);
                    }
                }
                return BackendServer.envelope(1, "success", found);
            }
            case "/screen/Msg/getMsgList":
                return messageList(p);
            case "/screen/Msg/updateReadState":
                // the messages by their ids
                return markRead("id", java.util.Arrays.asList(p.getOrDefault("id", "").split(",")), null);
            case "/public/readNotice":
                // a notice of a student: the messages that carry it
                return markRead("notice_id", java.util.Arrays.asList(p.getOrDefault("noticeIds", "").split(",")),
                        p.getOrDefault("stuId", ""));
            case "/public/interact/saveInteractContent": {
                // role 1: the teacher sends, 2: the student
                JsonObject row = new JsonObject();
                long id = chat.isEmpty() ? 1 : chat.get(chat.size() - 1).get("id").getAsLong() + 1;
                row.addProperty("id", id);
                row.addProperty("teaId", p.getOrDefault("teaId", ""));
                row.addProperty("stuId", p.getOrDefault("stuId", ""));
                row.addProperty("type", Integer.parseInt(p.getOrDefault("type", "1")));
                row.addProperty("content", p.getOrDefault("content", ""));
                row.addProperty("sendRole", Integer.parseInt(p.getOrDefault("role", "2")));
                row.addProperty("timeLength", Integer.parseInt(p.getOrDefault("timeLength", "0")));
                row.addProperty("timeStamp", System.currentTimeMillis());
                row.addProperty("isRead", 0);
                chat.add(row);
                return BackendServer.envelope(1, "success", new JsonPrimitive(id));
            }
            case "/public/interact/getTeaStuInteractContent":
                return chatRows(p);
            case "/public/interact/getStuInteractList":
                return teachers(p.getOrDefault("stuId", ""));
            case "/public/interact/getStuIsProhibit": {
                JsonObject d = new JsonObject();
                d.addProperty("isProhibit", String.valueOf(prohibited(p.getOrDefault("teaId", ""), p.getOrDefault("stuId", ""))));
                return BackendServer.envelope(1, "success", d);
            }
            case "/public/interact/clearRead": {
                // the rows sent to the user: a teacher's (role 1) to a student, a student's to a teacher; answers how many
                String userId = p.getOrDefault("userId", "");
                int changed = 0;
                for (JsonObject row : chat) {
                    String to = row.get("sendRole").getAsInt() == 1 ? "stuId" : "teaId";
                    if (row.get(to).getAsString().equals(userId) && row.get("isRead").getAsInt() == 0) {
                        row.addProperty("isRead", 1);
                        changed++;
                    }
                }
                return BackendServer.envelope(1, "success", new JsonPrimitive(changed));
            }
            default:
                return null;
        }
    }

    /**
     * The chat of a teacher and a student: type 2 the page of (limit) rows before id (0: the newest),
     * type 1 the rows after id (limit -1: all of them); oldest first.
     */
    private JsonObject chatRows(Map<String, String> p) {
        long id = Long.parseLong(p.getOrDefault("id", "0"));
        int limit = Integer.parseInt(p.getOrDefault("limit", "-1"));
        boolean older = "2".equals(p.get("type"));
        List<JsonObject> theirs = new ArrayList<>();
        for (JsonObject row : chat) {
            if (!row.get("teaId").getAsString().equals(p.getOrDefault("teaId", ""))
                    || !row.get("stuId").getAsString().equals(p.getOrDefault("stuId", ""))) continue;
            long rowId = row.get("id").getAsLong();
            if (older ? (id == 0 || rowId < id) : rowId > id) theirs.add(row);
        }
        if (limit > 0 && theirs.size() > limit) {
            theirs = older ? theirs.subList(theirs.size() - limit, theirs.size()) : theirs.subList(0, limit);
        }
        return onePage(theirs);
    }

    /** The rows as one page of a list answer. */
    private static JsonObject onePage(List<JsonObject> list) {
        JsonArray rows = new JsonArray();
        for (JsonObject row : list) rows.add(row);
        JsonObject d = new JsonObject();
        d.add("rows", rows);
        d.addProperty("total_rows", rows.size());
        d.addProperty("page_count", 1);
        d.addProperty("page", 1);
        return BackendServer.envelope(1, "success", d);
    }

    /**
     * A student's chats, a row a teacher (InteractiveTeacherModel), the latest first: the teacher's names, the
     * newest message, unread (0) while a message of the teacher's is, and whether the teacher silenced the student.
     */
    private JsonObject teachers(String stuId) {
        Map<String, JsonObject> byTeacher = new java.util.LinkedHashMap<>();
        for (JsonObject row : chat) {
            if (!row.get("stuId").getAsString().equals(stuId)) continue;
            String teaId = row.get("teaId").getAsString();
            JsonObject t = byTeacher.remove(teaId);
            if (t == null) {
                t = new JsonObject();
                t.addProperty("teaId", teaId);
                for (JsonElement a : accounts.getAsJsonArray("accounts")) {
                    for (JsonElement i : a.getAsJsonObject().getAsJsonArray("identities")) {
                        if (!i.getAsJsonObject().get("id").getAsString().equals(teaId)) continue;
                        t.addProperty("teaName", a.getAsJsonObject().get("userName").getAsString());
                        t.addProperty("teaRealName", i.getAsJsonObject().get("displayName").getAsString());
                    }
                }
                t.addProperty("isRead", 1);
                t.addProperty("isProhibit", prohibited(teaId, stuId));
            }
            for (String field : new String[]{"id", "content", "type", "timeStamp"}) t.add(field, row.get(field));
            if (row.get("sendRole").getAsInt() == 1 && row.get("isRead").getAsInt() == 0) t.addProperty("isRead", 0);
            byTeacher.put(teaId, t);
        }
        List<JsonObject> latestFirst = new ArrayList<>(byTeacher.values());
        java.util.Collections.reverse(latestFirst);
        return onePage(latestFirst);
    }

    /** 1 when the teacher's last notice of silencing (type 5) to the student silenced them ("1"), else 0. */
    private int prohibited(String teaId, String stuId) {
        int silenced = 0;
        for (JsonObject row : chat) {
            if (row.get("type").getAsInt() == 5 && row.get("teaId").getAsString().equals(teaId)
                    && row.get("stuId").getAsString().equals(stuId)) silenced = Integer.parseInt(row.get("content").getAsString());
        }
        return silenced;
    }

    /** A user's messages of a category ("all" for every one), unread or read ones if asked, one page. */
    private JsonObject messageList(Map<String, String> p) {
        String category = p.getOrDefault("category", "all");
        String readState = p.getOrDefault("readState", "");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : messages) {
            JsonObject m = e.getAsJsonObject();
            if (!m.get("user_id").getAsString().equals(p.getOrDefault("userId", ""))) continue;
            if (!"all".equals(category) && !m.get("category").getAsString().equals(category)) continue;
            if (!readState.isEmpty() && m.get("is_read").getAsInt() != Integer.parseInt(readState)) continue;
            mine.add(m);
        }
        int page = Integer.parseInt(p.getOrDefault("page", "1"));
        int limit = Integer.parseInt(p.getOrDefault("limit", "10"));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(mine.size(), page * limit); i++) rows.add(mine.get(i));
        JsonObject d = new JsonObject();
        d.add("rows", rows);
        d.addProperty("total_rows", mine.size());
        d.addProperty("page_count", (mine.size() + limit - 1) / limit);
        d.addProperty("page", page);
        return BackendServer.envelope(1, "success", d);
    }

    /** Marks read the messages whose field is one of values (of that user, if given); answers how many. */
    private JsonObject markRead(String field, List<String> values, String userId) {
        int changed = 0;
        for (JsonElement e : messages) {
            JsonObject m = e.getAsJsonObject();
            if (!values.contains(m.get(field).getAsString())) continue;
            if (userId != null && !m.get("user_id").getAsString().equals(userId)) continue;
            m.addProperty("is_read", 1);
            changed++;
        }
        if (changed == 0) return BackendServer.envelope(0, "消息不存在", null);
        return BackendServer.envelope(1, "success", new JsonPrimitive(changed));
    }

    /**
     * The old platform's login. Its userType numbers a teacher 1 and a student 2, as the gateway's accounts do.
     */
    private JsonObject login(String name, String password, String userType) {
        JsonObject account = account(name);
        if (account == null || !password.equals(passwords.getOrDefault(account.get("mobile").getAsString(),
                account.get("password").getAsString()))) {
            return BackendServer.envelope(0, "账号或密码错误", null);
        }
        JsonObject who = identity(account, userType);
        if (who != null && who.has("disabled") && who.get("disabled").getAsBoolean()) {
            return BackendServer.envelope(0, "该账号已停用，请联系管理员", null);
        }
        return loggedIn(account, userType);
    }

    /** The account's identity of the user type, as the old platform's logins answer it. */
    private static JsonObject loggedIn(JsonObject account, String userType) {
        JsonObject who = identity(account, userType);
        if (who == null) {
            return BackendServer.envelope(0, "1".equals(userType) ? "请使用老师账号登录。" : "请使用学生账号登录。", null);
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", who.get("id").getAsString());
        d.addProperty("user_name", account.get("userName").getAsString());
        d.addProperty("realname", who.get("displayName").getAsString());
        d.addProperty("mobile", account.get("mobile").getAsString());
        d.addProperty("user_type", Integer.parseInt(userType));
        d.addProperty("schoolid", who.get("schoolid").getAsString());
        d.addProperty("school_name", who.get("schoolName").getAsString());
        d.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        return BackendServer.envelope(1, "success", d);
    }

    /** A teacher registers with the mobile whose SMS code was checked under the guid; the school and subject are known. */
    private JsonObject register(Map<String, String> p) {
        String mobile = p.getOrDefault("mobile", "");
        if (mobile.isEmpty() || !mobile.equals(guids.get(p.getOrDefault("guid", "")))) {
            return BackendServer.envelope(0, "请先验证手机号", null);
        }
        if (account(mobile) != null) return BackendServer.envelope(-1, "该手机号已注册", null);
        String password = p.getOrDefault("password", "");
        if (password.isEmpty() || !password.equals(p.get("repassword"))) {
            return BackendServer.envelope(0, "两次输入的密码不一致", null);
        }
        JsonObject school = null;
        for (JsonElement e : schools) {
            if (e.getAsJsonObject().get("id").getAsString().equals(p.getOrDefault("schoolId", ""))) school = e.getAsJsonObject();
        }
        boolean subjectKnown = false;
        for (JsonElement e : subjects) {
            subjectKnown |= e.getAsJsonObject().get("id").getAsString().equals(p.getOrDefault("subjectId", ""));
        }
        if (school == null || !subjectKnown || p.getOrDefault("realName", "").isEmpty()) {
            return BackendServer.envelope(0, "注册信息不完整", null);
        }
        JsonObject who = new JsonObject();
        who.addProperty("id", "u" + (3001 + registered++));
        who.addProperty("user_type", 1);
        who.addProperty("schoolid", school.get("id").getAsString());
        who.addProperty("schoolName", school.get("name").getAsString());
        who.addProperty("displayName", p.get("realName"));
        JsonArray identities = new JsonArray();
        identities.add(who);
        JsonObject account = new JsonObject();
        account.addProperty("userName", mobile);
        account.addProperty("password", password);
        account.addProperty("mobile", mobile);
        account.add("identities", identities);
        accounts.getAsJsonArray("accounts").add(account);
        guids.remove(p.get("guid"));
        return BackendServer.envelope(1, "注册成功", new JsonPrimitive(who.get("id").getAsString()));
    }

    /** The account's identity of the old platform's user type ("1" teacher, "2" student), or null. */
    private static JsonObject identity(JsonObject account, String userType) {
        int type = "1".equals(userType) ? 1 : 2;
        for (JsonElement i : account.getAsJsonArray("identities")) {
            if (i.getAsJsonObject().get("user_type").getAsInt() == type) return i.getAsJsonObject();
        }
        return null;
    }

    /** The identity of a user id, or null. */
    private JsonObject identityOf(String userId) {
        for (JsonElement a : accounts.getAsJsonArray("accounts")) {
            for (JsonElement i : a.getAsJsonObject().getAsJsonArray("identities")) {
                if (i.getAsJsonObject().get("id").getAsString().equals(userId)) return i.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject account(String name) {
        for (JsonElement a : accounts.getAsJsonArray("accounts")) {
            JsonObject account = a.getAsJsonObject();
            if (account.get("userName").getAsString().equals(name) || account.get("mobile").getAsString().equals(name)) {
                return account;
            }
        }
        return null;
    }

    private static JsonObject read(String name) {
        try (Reader r = new FileReader(new File(BackendServer.dataDir(), name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
