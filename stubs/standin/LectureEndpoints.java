// Stand-in for the lecture assistant's back-end calls, written from this project's callers: the teaching
// resource library of com.brasavia.pptAssistant.resourcelib (list, rename, delete, the entry of an upload,
// the teacher's shares and their removal, the cloud micro-lessons), the teacher's feedback, the micro-lesson a
// teacher records for a homework question, and the subjects a teacher teaches with the one chosen
// (com.brasavia.pptAssistant.multisubject); the password change is HomeworkEndpoints', one path for every app.
// The teachers' resources, shares and subjects come from lecture-data.json beside this file; changes stay for
// the run.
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
import java.util.HashMap;
import java.util.Map;

final class LectureEndpoints implements BackendServer.Endpoints {

    private final JsonArray resources;
    private final JsonArray shares;
    private final JsonObject subjects;
    private int lastId = 1000;

    LectureEndpoints() {
        try (Reader r = new FileReader(new File(BackendServer.dataDir(), "lecture-data.json"), StandardCharsets.UTF_8)) {
            JsonObject data = JsonParser.parseReader(r).getAsJsonObject();
            resources = data.getAsJsonArray("resources");
            shares = data.getAsJsonArray("shares");
            subjects = data.getAsJsonObject("subjects");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public synchronized JsonObject route(BackendServer server, String method, String path, Map<String, String> p,
                                         String token, byte[] body) {
        // WebPath joins a base URL ending in '/' and a path starting with '/'
        switch (path.replaceAll("/+", "/")) {
            case "/resource/center/getResourceList":
                return list(server.who(token), p);
            case "/resource/resource/rename": {
                JsonObject res = owned(server.who(token), p.get("id"));
                if (res == null) return BackendServer.envelope(400, "资源不存在", null);
                res.addProperty("title", p.getOrDefault("title", ""));
                // the callers read the data as Any: RxJava carries no null, so the row is the answer
                return BackendServer.envelope(200, "success", res.deepCopy());
            }
            case "/resource/resource/delete": {
                JsonObject res = owned(server.who(token), p.get("id"));
                if (res == null) return BackendServer.envelope(400, "资源不存在", null);
                resources.remove(res);
                return BackendServer.envelope(200, "success", res);
            }
            case "/resource/center/batchInsertResource": {
                // the files were put to the object store first; this enters them into the teacher's library
                JsonObject who = server.who(token);
                if (who == null || !who.get("id").getAsString().equals(p.get("userId"))) {
                    return BackendServer.envelope(401, "登录已过期，请重新登录", null);
                }
                JsonArray saved = new JsonArray();
                for (JsonElement f : JsonParser.parseString(p.getOrDefault("files", "[]")).getAsJsonArray()) {
                    JsonObject file = f.getAsJsonObject();
                    JsonObject res = new JsonObject();
                    // a number: a video entered here is also a courseware, whose id the callers read as a number
                    res.addProperty("id", String.valueOf(++lastId));
                    res.addProperty("userId", p.get("userId"));
                    res.addProperty("title", file.get("title").getAsString());
                    res.addProperty("fileExt", file.get("ext").getAsString());
                    res.addProperty("fileUrl", file.get("url").getAsString());
                    res.addProperty("fileSize", Long.parseLong(file.get("size").getAsString()));
                    res.addProperty("fileMd5", file.get("md5").getAsString());
                    res.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                    resources.add(res);
                    JsonObject answer = new JsonObject();
                    answer.addProperty("id", res.get("id").getAsString());
                    answer.addProperty("name", res.get("title").getAsString());
                    saved.add(answer);
                }
                return BackendServer.envelope(200, "success", saved);
            }
            case "/online/courseWares/list":
                return microLessons(server.who(token), p);
            case "/resource/share/getMyShare": {
                // type 1 resources, 2 micro-lessons; lessonLeaderShare 1 the lesson leader's unified shares, else the own
                JsonObject who = server.who(token);
                if (who == null || !who.get("id").getAsString().equals(p.get("userId"))) {
                    return BackendServer.envelope(401, "登录已过期，请重新登录", null);
                }
                boolean unified = "1".equals(p.get("lessonLeaderShare"));
                JsonArray found = new JsonArray();
                for (int i = shares.size() - 1; i >= 0; i--) {
                    JsonObject share = shares.get(i).getAsJsonObject();
                    if (share.get("userId").getAsString().equals(p.get("userId"))
                            && share.get("type").getAsString().equals(p.get("type"))
                            && (share.get("lessonLeaderShare").getAsInt() == 1) == unified) {
                        found.add(share.deepCopy());
                    }
                }
                return page(found, p);
            }
            case "/resource/share/deleteShare": {
                JsonObject who = server.who(token);
                String key = "1".equals(p.get("lessonLeaderShare")) ? "share_batch_id" : "share_id";
                for (JsonElement e : shares) {
                    JsonObject share = e.getAsJsonObject();
                    if (who != null && share.get(key).getAsString().equals(p.get("id"))
                            && share.get("userId").getAsString().equals(who.get("id").getAsString())) {
                        shares.remove(share);
                        return BackendServer.envelope(200, "success", share);
                    }
                }
                return BackendServer.envelope(400, "分享不存在", null);
            }
            case "/homework/teahomework/saveHomeWorkMicroCourse": {
                // the video was put to the object store first; kept as a record of the homework's micro-lessons
                JsonObject who = server.who(token);
                if (who == null || !who.get("id").getAsString().equals(p.get("teaId"))) {
                    return BackendServer.envelope(401, "登录已过期，请重新登录", null);
                }
                JsonObject lesson = new JsonObject();
                for (String key : new String[]{"teaId", "workId", "stuId", "stuName", "cardQuestionId", "questionId",
                        "title", "microCourseUrl", "duration", "fileSize", "targetType"}) {
                    lesson.addProperty(key, p.getOrDefault(key, ""));
                }
                lesson.addProperty("id", "mc" + (++lastId));
                lesson.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
                server.record("/homework/teahomework/saveHomeWorkMicroCourse", lesson.toString());
                return BackendServer.envelope(200, "success", lesson);
            }
            case "/userMgr/baselogin/getTeacherSubjectList": {
                // the teacher's subjects, personal teaching and as lesson leader, with the one chosen (null until then)
                JsonObject who = server.who(token);
                if (who == null || !who.get("id").getAsString().equals(p.get("userId"))) {
                    return BackendServer.envelope(401, "登录已过期，请重新登录", null);
                }
                JsonObject own = subjects.getAsJsonObject(p.get("userId"));
                return BackendServer.envelope(200, "success", own == null ? new JsonObject() : own.deepCopy());
            }
            case "/userMgr/catch/insertSelectedSubjectData": {
                // subjectData: one of the teacher's subjects (id, type and year), kept as the chosen one
                JsonObject who = server.who(token);
                JsonObject own = subjects.getAsJsonObject(p.get("userId"));
                if (who == null || !who.get("id").getAsString().equals(p.get("userId"))) {
                    return BackendServer.envelope(401, "登录已过期，请重新登录", null);
                }
                JsonObject chosen = JsonParser.parseString(p.getOrDefault("subjectData", "{}")).getAsJsonObject();
                for (String list : new String[]{"substituteSubjectList", "lessonsSubjectList"}) {
                    for (JsonElement e : own == null ? new JsonArray() : own.getAsJsonArray(list)) {
                        JsonObject subject = e.getAsJsonObject();
                        if (subject.get("subjectId").equals(chosen.get("subjectId"))
                                && subject.get("subjectType").equals(chosen.get("subjectType"))
                                && subject.get("year").equals(chosen.get("year"))) {
                            own.add("selectedSubject", subject.deepCopy());
                            return BackendServer.envelope(200, "success", subject.deepCopy());
                        }
                    }
                }
                return BackendServer.envelope(400, "学科不存在", null);
            }
            case "/base/feedback/addFeedBack": {
                // kept as a record: records("/base/feedback/addFeedBack") gives the feedback back
                JsonObject who = server.who(token);
                if (who == null || !who.get("id").getAsString().equals(p.get("creatorId"))) {
                    return BackendServer.envelope(401, "登录已过期，请重新登录", null);
                }
                JsonObject feedback = new JsonObject();
                for (String key : new String[]{"creator", "creatorId", "description", "imgUrl", "dictType", "dictCategory"}) {
                    feedback.addProperty(key, p.getOrDefault(key, ""));
                }
                feedback.addProperty("id", "fb" + (++lastId));
                server.record("/base/feedback/addFeedBack", feedback.toString());
                return BackendServer.envelope(200, "success", new JsonPrimitive(feedback.get("id").getAsString()));
            }
            default:
                return null;
        }
    }

    /** The caller's resources, newest first, filtered by keyWord (title) and suffix (extensions), one page of them. */
    private JsonObject list(JsonObject who, Map<String, String> p) {
        if (who == null) return BackendServer.envelope(401, "登录已过期，请重新登录", null);
        String userId = who.get("id").getAsString();
        String keyWord = p.getOrDefault("keyWord", "");
        String suffix = p.getOrDefault("suffix", "");
        JsonArray found = new JsonArray();
        for (int i = resources.size() - 1; i >= 0; i--) {
            JsonObject res = resources.get(i).getAsJsonObject();
            String ext = res.get("fileExt").getAsString();
            boolean suffixFits = suffix.isEmpty();
            for (String s : suffix.split(",")) suffixFits |= !s.isEmpty() && (ext.startsWith(s) || kindOf(ext).equals(s));
            if (res.get("userId").getAsString().equals(userId) && res.get("title").getAsString().contains(keyWord) && suffixFits) {
                found.add(res.deepCopy());
            }
        }
        return page(found, p);
    }

    /**
     * The caller's cloud micro-lessons ("我的微课" → 云端): the videos entered into the library, newest first,
     * filtered by wd (title), one page of them.
     */
    private JsonObject microLessons(JsonObject who, Map<String, String> p) {
        if (who == null || !who.get("id").getAsString().equals(p.get("userid"))) {
            return BackendServer.envelope(401, "登录已过期，请重新登录", null);
        }
        String wd = p.getOrDefault("wd", "");
        JsonArray found = new JsonArray();
        for (int i = resources.size() - 1; i >= 0; i--) {
            JsonObject res = resources.get(i).getAsJsonObject();
            if (res.get("userId").getAsString().equals(p.get("userid")) && "mp4".equals(res.get("fileExt").getAsString())
                    && res.get("title").getAsString().contains(wd)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", Integer.parseInt(res.get("id").getAsString()));
                row.addProperty("title", res.get("title").getAsString());
                row.addProperty("file_size", res.get("fileSize").getAsLong());
                row.addProperty("file1", res.get("fileUrl").getAsString());
                row.addProperty("status", 0);
                row.addProperty("created_at", res.get("createTime").getAsString());
                found.add(row);
            }
        }
        return page(found, p);
    }

    /** One page (page, limit: 20) of the rows found, in the callers' page form. */
    private static JsonObject page(JsonArray found, Map<String, String> p) {
        int page = Integer.parseInt(p.getOrDefault("page", "1"));
        int limit = Integer.parseInt(p.getOrDefault("limit", "20"));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) rows.add(found.get(i));
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        data.addProperty("total_rows", found.size());
        data.addProperty("page_count", (found.size() + limit - 1) / limit);
        data.addProperty("page", page);
        return BackendServer.envelope(200, "success", data);
    }

    /** suffix names kinds of file ("ppt,word,image,pdf,excel,txt") or an extension's start ("ppt" for pptx). */
    private static String kindOf(String ext) {
        switch (ext) {
            case "doc": case "docx": return "word";
            case "xls": case "xlsx": return "excel";
            case "jpg": case "jpeg": case "png": case "gif": case "bmp": return "image";
            case "mp3": case "wav": case "aac": case "m4a": return "music";
            default: return ext;
        }
    }

    private JsonObject owned(JsonObject who, String id) {
        if (who == null) return null;
        for (JsonElement e : resources) {
            JsonObject res = e.getAsJsonObject();
            if (res.get("id").getAsString().equals(id) && res.get("userId").getAsString().equals(who.get("id").getAsString())) {
                return res;
            }
        }
        return null;
    }
}
