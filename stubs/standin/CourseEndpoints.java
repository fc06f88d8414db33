// Stand-in for the ICVE course service (zjyapp.icve.com.cn/newmobileapi/icve/*) and the C30 gateway's
// course join, written from this project's callers (com.rallevel.app_icve.http.IcveService and
// IcveCourseDetailFragment.joinC30Study), for the resource centre's file lookups, watch-time reports,
// image-text cells, exam recordings, cell discussions and questionnaires
// (com.rallevel.resourcecenter.http.ResHttpService), and for the ICVE upload signature and object store
// space (com.seltavex.compentservice.upload). Courses, their modules, chapters, homework and exams come
// from course-data.json, as do the files the resource viewers open and the questionnaires; joins, answers,
// submissions (an attachment homework's text and files with them), watch times, the posts and replies of
// each cell and questionnaire answers are kept per user id while the server runs.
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
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Matches each call in a fixed order: the gateway course join, which needs a known token and is
 * recorded; a PUT under the bucket's icve folder, which is stored; the officeStatus paths; the
 * /newmobileapi/ resource calls; and last the icve calls, which refuse an empty userId parameter.
 * A path none of these takes gives null. Saved answers and hand-ins are keyed by user id plus exam
 * or assignment id. Once handIn marks one, saveAnswer refuses further answers and a second hand-in
 * gets code -7, which saveAssignmentInfo with state 1 turns into a success. Topic replies, cell
 * posts and post replies all draw their ids from the one replyIds counter, prefixed with r or p.
 */
public final class CourseEndpoints implements BackendServer.Endpoints {

    private static final String ICVE = "/newmobileapi/icve/";
    private static final String RES = "/newmobileapi/";
    private final JsonObject data;
    /** user id -> ids of the courses the user has joined. */
    private final Map<String, Set<String>> joined = new ConcurrentHashMap<>();
    /** user id + "/" + exam or assignment id -> question id -> the answer saved. */
    private final Map<String, Map<String, String>> answers = new ConcurrentHashMap<>();
    /** topic id -> its replies ({id, content, username, time, userId}), oldest first. */
    private final Map<String, List<JsonObject>> replies = new ConcurrentHashMap<>();
    /** topic id -> the user ids that praised it, in order. */
    private final Map<String, Set<String>> praises = new ConcurrentHashMap<>();
    private final AtomicInteger replyIds = new AtomicInteger();
    /** user id + "/" + exam or assignment id -> 1 once it is handed in. */
    private final Map<String, Integer> handedIn = new ConcurrentHashMap<>();
    /** cell id -> its discussion posts (type 1 evaluations, 2 questions), newest first. */
    private final Map<String, List<JsonObject>> posts = new ConcurrentHashMap<>();
    /** post id -> its replies, oldest first. */
    private final Map<String, List<JsonObject>> postReplies = new ConcurrentHashMap<>();
    /** questionnaire id ("resId:userId") -> question id -> the answer saved ({answer, customAnswer}). */
    private final Map<String, Map<String, JsonObject>> questionnaireAnswers = new ConcurrentHashMap<>();
    /** the questionnaire ids handed in. */
    private final Set<String> questionnairesDone = ConcurrentHashMap.newKeySet();
    /** user id + "/" + attachment assignment id -> the text and the attachments handed in (studentAnswer, studentDocs). */
    private final Map<String, JsonObject> annexes = new ConcurrentHashMap<>();

    public CourseEndpoints() throws IOException {
        try (Reader r = new FileReader(new File(BackendServer.dataDir(), "course-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("joined").entrySet()) {
            for (JsonElement id : e.getValue().getAsJsonArray()) joinedBy(e.getKey()).add(id.getAsString());
        }
    }

    @Override
    public JsonObject route(BackendServer server, String method, String path, Map<String, String> p,
                            String token, byte[] body) {
        if (path.equals("/gatewayApi/course/courseStu/joinStudy")) {
            JsonObject who = server.who(token);
            if (who == null) return BackendServer.envelope(401, "登录已过期，请重新登录", null);
            server.record(path, who.get("id").getAsString() + ":" + p.get("courseId") + ":" + p.get("openCourseId"));
            return BackendServer.envelope(200, "success", null);
        }
        JsonObject oss = data.getAsJsonObject("ossIcve");
        if ("PUT".equals(method) && path.startsWith("/" + oss.get("Bucket").getAsString() + "/icve/")) {
            return icveUpload(server, oss, path, body);
        }
        JsonElement office = data.getAsJsonObject("officeStatus").get(path);
        if (office != null) return office.getAsJsonObject(); // a document's conversion state, beside its pages
        JsonObject res = path.startsWith(RES) ? resource(server, path.substring(RES.length()), p, token) : null;
        if (res != null) return res;
        if (!path.startsWith(ICVE)) return null;
        String userId = p.getOrDefault("userId", "");
        if (userId.isEmpty()) return plain(0, "请先登录");
        switch (path.substring(ICVE.length())) {
            case "getCourseInfo": {
                JsonObject course = course(p.get("courseOpenId"));
                if (course == null) return plain(0, "课程不存在");
                JsonObject a = plain(1, "success");
                JsonObject info = new JsonObject();
                for (String k : new String[]{"id", "title", "cover", "courseDes"}) info.add(k, course.get(k));
                a.add("course", info);
                a.addProperty("ishas", joinedBy(userId).contains(course.get("id").getAsString()) ? 1 : 0);
                JsonArray slist = new JsonArray();
                for (JsonElement m : course.getAsJsonArray("modules")) {
                    JsonObject module = m.getAsJsonObject().deepCopy();
                    module.remove("chapters");
                    slist.add(module);
                }
                a.add("slist", slist);
                return a;
            }
            case "joinStudy": {
                JsonObject course = course(p.get("courseOpenId"));
                if (course == null) return plain(0, "课程不存在");
                if (!joinedBy(userId).add(course.get("id").getAsString())) return plain(0, "已参加该课程");
                return plain(1, "参加成功");
            }
            case "getTopicList": {
                JsonObject course = course(p.get("courseOpenId"));
                if (course == null) return plain(0, "课程不存在");
                for (JsonElement m : course.getAsJsonArray("modules")) {
                    if (m.getAsJsonObject().get("id").getAsString().equals(p.get("moduleId"))) {
                        JsonObject a = plain(1, "success");
                        JsonElement chapters = m.getAsJsonObject().get("chapters");
                        a.add("list", chapters == null ? new JsonArray() : chapters);
                        return a;
                    }
                }
                return plain(0, "单元不存在");
            }
            case "getMyCourseList": {
                // type 1: the courses learnt to the end, 2: the others; the stand-in keeps no progress, so every
                // joined course is at 0 and not learnt to the end
                boolean finished = "1".equals(p.get("type"));
                JsonArray list = new JsonArray();
                for (JsonElement c : data.getAsJsonArray("courses")) {
                    JsonObject course = c.getAsJsonObject();
                    if (finished || !joinedBy(userId).contains(course.get("id").getAsString())) continue;
                    JsonObject item = new JsonObject();
                    item.add("id", course.get("id"));
                    item.add("title", course.get("title"));
                    item.add("cover", course.get("cover"));
                    item.add("CourseType", course.get("courseType"));
                    item.add("unitname", course.get("unitname"));
                    item.addProperty("userid", userId);
                    item.addProperty("SCHEDULE", 0);
                    list.add(item);
                }
                JsonObject a = plain(1, "success");
                a.addProperty("page", intOf(p, "page", 1));
                a.add("list", page(list, intOf(p, "page", 1), 10));
                return a;
            }
            case "getAssignmentList":
            case "getExamList": {
                boolean exams = path.endsWith("getExamList");
                JsonObject course = course(p.get("courseOpenId"));
                if (course == null) return plain(0, "课程不存在");
                if (!joinedBy(userId).contains(course.get("id").getAsString())) return plain(0, "您尚未参与该课程的学习！");
                JsonArray result = new JsonArray();
                for (JsonElement e : course.getAsJsonArray(exams ? "exams" : "assignments")) {
                    JsonObject item = e.getAsJsonObject().deepCopy();
                    item.remove("questions");
                    String id = item.get(exams ? "examId" : "assignmentId").getAsString();
                    item.addProperty("status", handedIn.getOrDefault(userId + "/" + id, 0));
                    result.add(item);
                }
                int pageIndex = intOf(p, "page", 1);
                int pageSize = intOf(p, "pageSize", 10);
                JsonObject a = plain(1, "success");
                a.add("result", page(result, pageIndex, pageSize));
                JsonObject pagination = new JsonObject();
                pagination.addProperty("pageIndex", pageIndex);
                pagination.addProperty("pageSize", pageSize);
                pagination.addProperty("totalCount", result.size());
                a.add("pagination", pagination);
                return a;
            }
            case "getExamPreview": {
                JsonObject exam = item("exams", "examId", p.get("examId"));
                if (exam == null) return plain(0, "考试不存在");
                String key = userId + "/" + p.get("examId");
                JsonObject d = new JsonObject();
                d.add("examId", exam.get("examId"));
                d.add("examTitle", exam.get("examName"));
                d.add("examTime", exam.get("examTime"));
                d.add("totalScore", exam.get("totalScore"));
                d.add("questions", withAnswers(exam, key, "stuAnswer"));
                JsonObject a = plain(1, "success");
                a.add("data", d);
                return a;
            }
            case "saveQuestionAnswer":
                return saveAnswer(server, path, userId, "exams", "examId", p.get("examId"), p.get("questionId"), p.get("stuAnswer"));
            case "saveExamInfo":
                return handIn(userId, "exams", "examId", p.get("examId"));
            case "getAssignmentPreview": {
                JsonObject work = item("assignments", "assignmentId", p.get("assignmentId"));
                if (work == null) return plain(0, "作业不存在");
                JsonObject d = new JsonObject();
                d.add("assignmentId", work.get("assignmentId"));
                d.add("title", work.get("assignmentName"));
                d.add("totalScore", work.get("totalScore"));
                d.add("questions", withAnswers(work, userId + "/" + p.get("assignmentId"), "studentAnswer"));
                JsonObject a = plain(1, "success");
                a.add("data", d);
                return a;
            }
            case "saveHomeworkQuestionAnswer":
                return saveAnswer(server, path, userId, "assignments", "assignmentId", p.get("assignmentId"), p.get("questionId"), p.get("answer"));
            case "getAnnexAssignmentPreview": {
                JsonObject work = item("assignments", "assignmentId", p.get("assignmentId"));
                if (work == null) return plain(0, "作业不存在");
                JsonObject d = new JsonObject();
                d.add("assignmentTitle", work.get("assignmentName"));
                d.add("assignmentConten", work.get("content"));
                d.add("totalScore", work.get("totalScore"));
                d.add("assignmentDocs", work.has("docs") ? work.get("docs") : new JsonArray());
                d.addProperty("studentAnswer", "");
                d.add("studentDocs", new JsonArray());
                JsonObject handed = annexes.get(userId + "/" + p.get("assignmentId"));
                if (handed != null) handed.entrySet().forEach(e -> d.add(e.getKey(), e.getValue()));
                JsonObject a = plain(1, "success");
                a.add("data", d);
                return a;
            }
            case "saveAssignmentInfo":
                if ((p.containsKey("answer") || p.containsKey("docJson")) && !handedIn.containsKey(userId + "/" + p.get("assignmentId"))
                        && item("assignments", "assignmentId", p.get("assignmentId")) != null) {
                    // an attachment homework sends its text and its attachments (AnnexEntity: title, type, url, md5)
                    JsonObject handed = new JsonObject();
                    handed.addProperty("studentAnswer", p.getOrDefault("answer", ""));
                    JsonArray docs = new JsonArray();
                    for (JsonElement e : JsonParser.parseString(p.getOrDefault("docJson", "[]")).getAsJsonArray()) {
                        JsonObject doc = e.getAsJsonObject();
                        JsonObject kept = new JsonObject();
                        kept.add("docTitle", doc.get("title"));
                        kept.add("docType", doc.get("type"));
                        kept.add("url", doc.get("url"));
                        kept.add("MD5", doc.get("md5"));
                        docs.add(kept);
                    }
                    handed.add("studentDocs", docs);
                    annexes.put(userId + "/" + p.get("assignmentId"), handed);
                }
                if ("1".equals(p.get("state"))) {
                    // DoHomeworkFragment hands in again after each answer saved once it is handing in
                    JsonObject a = handIn(userId, "assignments", "assignmentId", p.get("assignmentId"));
                    return a.get("code").getAsInt() == -7 ? plain(1, "提交成功") : a;
                }
                return item("assignments", "assignmentId", p.get("assignmentId")) == null
                        ? plain(0, "作业不存在") : plain(1, "保存成功");
            case "getCellInfo": {
                // type "1" asks for a video's play addresses, "" for a file's preview
                JsonObject cell = data.getAsJsonObject("cells").getAsJsonObject(String.valueOf(p.get("cellId")));
                if (cell == null) return plain(0, "资源不存在");
                JsonObject url = cell.getAsJsonObject("url");
                boolean video = url.get("category").getAsString().isEmpty();
                if (video != "1".equals(p.get("type"))) return plain(0, "资源类型不符");
                JsonObject detail = new JsonObject();
                detail.add("cellId", cell.get("cellId"));
                detail.add("title", cell.get("title"));
                detail.add("length", cell.get("length"));
                // the caller reads url as a JSON text and sUrl as an object
                detail.addProperty("url", url.toString());
                detail.add("sUrl", url);
                JsonArray list = new JsonArray();
                list.add(detail);
                JsonObject a = plain(1, "success");
                a.add("list", list);
                return a;
            }
            case "getTopicInfo": {
                JsonObject topic = data.getAsJsonObject("topics").getAsJsonObject(String.valueOf(p.get("cellId")));
                if (topic == null) return plain(0, "话题不存在");
                String topicId = topic.get("id").getAsString();
                int pageIndex = intOf(p, "page", 0);
                JsonArray all = new JsonArray();
                for (JsonObject r : replies.getOrDefault(topicId, List.of())) {
                    JsonObject reply = r.deepCopy();
                    reply.addProperty("isdelete", userId.equals(reply.remove("userId").getAsString()));
                    reply.add("commentList", new JsonArray());
                    all.add(reply);
                }
                Set<String> praisedBy = praisesOf(topicId);
                JsonObject stat = new JsonObject();
                stat.addProperty("total", praisedBy.size());
                stat.addProperty("name", praisedBy.isEmpty() ? "" : nameOf(praisedBy.iterator().next()));
                JsonObject a = plain(1, "success");
                JsonArray list = new JsonArray();
                list.add(topic);
                a.add("list", list);
                a.add("reply", page(all, pageIndex + 1, 10));
                a.add("statPraise", stat);
                a.addProperty("currUser", praisedBy.contains(userId));
                a.addProperty("page", String.valueOf(pageIndex));
                return a;
            }
            case "saveReply": {
                String content = p.getOrDefault("content", "");
                if (content.trim().isEmpty()) return plain(0, "评论内容不能为空");
                if (!topicExists(p.get("topicId"))) return plain(0, "话题不存在");
                JsonObject reply = new JsonObject();
                reply.addProperty("id", "r" + replyIds.incrementAndGet());
                reply.addProperty("content", content);
                reply.addProperty("username", nameOf(userId));
                reply.addProperty("avator", "");
                reply.addProperty("time", now());
                reply.addProperty("userId", userId);
                replies.computeIfAbsent(p.get("topicId"), k -> Collections.synchronizedList(new ArrayList<>())).add(reply);
                return plain(1, "评论成功");
            }
            case "deleteReply": {
                for (List<JsonObject> list : replies.values()) {
                    for (JsonObject r : list) {
                        if (r.get("id").getAsString().equals(p.get("replyId"))) {
                            if (!r.get("userId").getAsString().equals(userId)) return plain(0, "只能删除自己的评论");
                            list.remove(r);
                            return plain(1, "删除成功");
                        }
                    }
                }
                return plain(0, "评论不存在");
            }
            case "praise":
            case "deletePraise": {
                if (!topicExists(p.get("topicId"))) return plain(0, "话题不存在");
                Set<String> praisedBy = praisesOf(p.get("topicId"));
                boolean changed = path.endsWith("deletePraise") ? praisedBy.remove(userId) : praisedBy.add(userId);
                if (!changed) return plain(0, path.endsWith("deletePraise") ? "尚未点赞" : "已点赞");
                return plain(1, "success");
            }
            default:
                return null;
        }
    }

    /**
     * The resource centre (com.rallevel.resourcecenter.http.ResHttpService): a file's viewer description
     * looked up by homework file id, by "ssykt" address or, per user, by ICVE preview id (course-data.json
     * "files" and "previews"; the callers read it as a JSON text), the watch time a player reports, the posts
     * and replies of a cell's discussion (kept from the requests) and a questionnaire (course-data.json
     * "questionnaires") with the answers saved and its hand-in.
     */
    private JsonObject resource(BackendServer server, String call, Map<String, String> p, String token) {
        switch (call) {
            case "Resource/getFileHomeworkUrlById":
            case "Resource/getFileInfoByUrl": {
                String key = call.endsWith("ById") ? p.get("id") : p.get("url");
                JsonElement file = data.getAsJsonObject("files").get(String.valueOf(key));
                if (file == null) return plain(0, "文件不存在");
                JsonObject a = plain(1, "success");
                a.addProperty("url", file.toString());
                return a;
            }
            case "icve/getPreviewUrl": {
                if (p.getOrDefault("userId", "").isEmpty()) return plain(0, "请先登录");
                JsonElement file = data.getAsJsonObject("previews").get(String.valueOf(p.get("id")));
                if (file == null) return plain(0, "文件不存在");
                JsonObject a = plain(1, "success");
                a.addProperty("previewUrl", file.toString());
                return a;
            }
            case "AssistTeacher/getIcveSTSAssumeSignature": {
                // the upload signature of a user's ICVE space; the credentials themselves come from the
                // signature address that OSSIcveWrapper asks (BackendServer's /assignment/getSignature)
                String userId = p.getOrDefault("userId", "");
                if (userId.isEmpty()) return plain(0, "请先登录");
                JsonObject sts = data.getAsJsonObject("ossIcve").deepCopy();
                sts.remove("FileHost");
                sts.addProperty("code", 1);
                sts.addProperty("SecurityToken", java.util.UUID.randomUUID().toString());
                sts.addProperty("Expiration", java.time.Instant.now().plusSeconds(3600).toString());
                sts.addProperty("Space", "icve/" + userId);
                sts.addProperty("Identity", userId);
                return sts;
            }
            case "Exam/getExamStuVideo": {
                // the invigilation recording of a student's exam in a class
                JsonObject exam = data.getAsJsonObject("examVideos").getAsJsonObject(String.valueOf(p.get("examId")));
                JsonObject video = exam == null ? null : exam.getAsJsonObject(String.valueOf(p.get("stuId")));
                if (video == null || !video.get("openClassId").getAsString().equals(p.get("openClassId"))) {
                    return plain(0, "暂无监考录像");
                }
                JsonObject a = plain(1, "success");
                a.add("randomCode", video.get("randomCode"));
                a.add("ossPreview", video.get("ossPreview"));
                return a;
            }
            case "Student/getImgTextUrl": {
                JsonObject cell = data.getAsJsonObject("imgTexts").getAsJsonObject(String.valueOf(p.get("cellId")));
                if (cell == null || !cell.get("courseOpenId").getAsString().equals(p.get("courseOpenId"))) {
                    return plain(0, "资源不存在");
                }
                JsonObject info = cell.deepCopy();
                info.remove("courseOpenId");
                JsonObject a = plain(1, "success");
                a.add("cellInfo", info);
                return a;
            }
            case "BBS/addCellComment":
            case "BBS/addCellAskAnswer": {
                JsonObject d = JsonParser.parseString(p.getOrDefault("data", "{}")).getAsJsonObject();
                JsonObject post = new JsonObject();
                post.addProperty("Id", "p" + replyIds.incrementAndGet());
                post.addProperty("type", call.endsWith("addCellComment") ? 1 : 2);
                post.addProperty("dateCreated", now());
                post.add("userId", d.get("UserId"));
                post.addProperty("displayName", nameOf(d.get("UserId").getAsString()));
                post.addProperty("avatorUrl", "");
                post.add("content", d.get("Content"));
                post.addProperty("star", d.has("Star") ? d.get("Star").getAsDouble() : 0);
                post.add("docJson", d.has("DocJson") ? JsonParser.parseString(d.get("DocJson").getAsString()) : new JsonArray());
                post.add("cellId", d.get("CellId"));
                posts.computeIfAbsent(d.get("CellId").getAsString(), k -> Collections.synchronizedList(new ArrayList<>())).add(0, post);
                return plain(1, "发布成功");
            }
            case "BBS/getCellBBSList": {
                // the list is asked without a user: no post is marked as the asker's own, nor the asker as the
                // class's main teacher
                JsonArray all = new JsonArray();
                for (JsonObject post : posts.getOrDefault(String.valueOf(p.get("cellId")), List.of())) {
                    if (!post.get("type").getAsString().equals(p.get("type"))) continue;
                    JsonObject item = post.deepCopy();
                    item.addProperty("replyCount", postReplies.getOrDefault(post.get("Id").getAsString(), List.of()).size());
                    item.addProperty("isPowerDelete", 0);
                    item.addProperty("isAccept", 0);
                    all.add(item);
                }
                int pageIndex = intOf(p, "page", 1);
                JsonObject a = plain(1, "success");
                a.addProperty("isMainTeacher", 0);
                a.add("list", page(all, pageIndex, 20));
                JsonObject pagination = new JsonObject();
                pagination.addProperty("totalCount", all.size());
                pagination.addProperty("pageSize", 20);
                pagination.addProperty("pageIndex", pageIndex);
                a.add("pagination", pagination);
                return a;
            }
            case "BBS/getCellBBSReplyList": {
                JsonObject a = plain(1, "success");
                JsonArray list = new JsonArray();
                postReplies.getOrDefault(String.valueOf(p.get("id")), List.of()).forEach(list::add);
                a.add("replyList", list);
                return a;
            }
            case "BBS/addCellReply": {
                JsonObject d = JsonParser.parseString(p.getOrDefault("data", "{}")).getAsJsonObject();
                String postId = d.get("ResId").getAsString();
                if (posts.values().stream().flatMap(List::stream).noneMatch(post -> post.get("Id").getAsString().equals(postId))) {
                    return plain(0, "讨论不存在");
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("Id", "r" + replyIds.incrementAndGet());
                reply.add("userId", d.get("UserId"));
                reply.addProperty("displayName", nameOf(d.get("UserId").getAsString()));
                reply.addProperty("avatorUrl", "");
                reply.add("content", d.get("Content"));
                reply.addProperty("dateCreated", now());
                reply.add("replyType", d.get("ReplyType"));
                reply.add("replyToDisplayName", d.get("ReplyToDisplayName"));
                postReplies.computeIfAbsent(postId, k -> Collections.synchronizedList(new ArrayList<>())).add(reply);
                return plain(1, "回复成功");
            }
            case "Questionnaire/getQuestionnaireDetail": {
                JsonObject q = data.getAsJsonObject("questionnaires").getAsJsonObject(String.valueOf(p.get("resId")));
                if (q == null) return plain(0, "问卷不存在");
                String id = p.get("resId") + ":" + p.getOrDefault("userId", "");
                Map<String, JsonObject> saved = questionnaireAnswers.getOrDefault(id, Map.of());
                boolean done = questionnairesDone.contains(id);
                JsonObject a = plain(1, "success");
                a.add("title", q.get("title"));
                a.add("remark", q.get("remark"));
                a.addProperty("state", done ? 1 : 0);
                a.addProperty("isOver", done ? "true" : "false");
                a.addProperty("questionnaireStuId", id);
                JsonArray list = new JsonArray();
                for (JsonElement e : q.getAsJsonArray("quesList")) {
                    JsonObject question = e.getAsJsonObject().deepCopy();
                    JsonObject answer = saved.get(question.get("id").getAsString());
                    question.addProperty("answer", answer == null ? "" : answer.get("answer").getAsString());
                    question.addProperty("customAnswer", answer == null ? "" : answer.get("customAnswer").getAsString());
                    list.add(question);
                }
                a.add("quesList", list);
                return a;
            }
            case "Questionnaire/saveAnswer":
            case "Questionnaire/saveQuestionnaire": {
                String id = String.valueOf(p.get("questionnaireStuId"));
                JsonObject q = data.getAsJsonObject("questionnaires").getAsJsonObject(id.split(":")[0]);
                if (q == null || !id.equals(id.split(":")[0] + ":" + p.getOrDefault("userId", ""))) return plain(0, "问卷不存在");
                if (questionnairesDone.contains(id)) return plain(0, "问卷已提交");
                if (call.endsWith("saveQuestionnaire")) {
                    questionnairesDone.add(id);
                    return plain(1, "提交成功");
                }
                String questionId = String.valueOf(p.get("questionId"));
                boolean asked = false;
                for (JsonElement e : q.getAsJsonArray("quesList")) asked |= e.getAsJsonObject().get("id").getAsString().equals(questionId);
                if (!asked) return plain(0, "题目不存在");
                // each answer saved is also kept as a record "questionnaireStuId:questionId" of its path
                server.record(RES + call, id + ":" + questionId);
                JsonObject answer = new JsonObject();
                answer.addProperty("answer", p.getOrDefault("answer", ""));
                answer.addProperty("customAnswer", p.getOrDefault("customAnswer", ""));
                questionnaireAnswers.computeIfAbsent(id, k -> new ConcurrentHashMap<>()).put(questionId, answer);
                return plain(1, "保存成功");
            }
            case "Student/updataDur": {
                JsonObject who = server.who(token);
                if (who == null || !who.get("id").getAsString().equals(p.get("stuId"))) return plain(0, "请先登录");
                // each report is kept as a record "stuId:resourceId:seconds" of its path
                server.record(RES + call, p.get("stuId") + ":" + p.get("resourceId") + ":" + Long.parseLong(p.get("dur")));
                return plain(1, "success");
            }
            default:
                return null;
        }
    }

    /**
     * A file put into a user's ICVE space of the object store. The store keeps it and answers what the upload
     * callback (CallbackUrl) answers the store, which hands that back to the uploader: the file's address, key,
     * MD5 and size.
     */
    private static JsonObject icveUpload(BackendServer server, JsonObject oss, String path, byte[] body) {
        server.putFile(path, body);
        String md5;
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(body)) hex.append(String.format("%02x", b));
            md5 = hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        String key = path.substring(oss.get("Bucket").getAsString().length() + 2);
        JsonObject a = plain(1, "success");
        a.addProperty("url", oss.get("FileHost").getAsString() + path);
        a.addProperty("ossOriUrl", oss.get("FileHost").getAsString() + path);
        a.addProperty("key", key);
        a.addProperty("md5", md5);
        a.addProperty("size", body.length);
        a.addProperty("fileName", key.substring(key.lastIndexOf('/') + 1));
        a.addProperty("etag", md5.toUpperCase());
        return a;
    }

    private static String now() {
        return java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    private boolean topicExists(String topicId) {
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("topics").entrySet()) {
            if (e.getValue().getAsJsonObject().get("id").getAsString().equals(topicId)) return true;
        }
        return false;
    }

    private Set<String> praisesOf(String topicId) {
        return praises.computeIfAbsent(topicId, k -> Collections.synchronizedSet(new LinkedHashSet<>()));
    }

    private String nameOf(String userId) {
        JsonElement name = data.getAsJsonObject("learners").get(userId);
        return name == null ? userId : name.getAsString();
    }

    /** Saves one answer; each answer saved is also kept as a record "userId:id:questionId" of its path. */
    private JsonObject saveAnswer(BackendServer server, String path, String userId, String kind, String idKey, String id,
                                  String questionId, String answer) {
        JsonObject work = item(kind, idKey, id);
        if (work == null) return plain(0, "不存在");
        String key = userId + "/" + id;
        if (handedIn.containsKey(key)) return plain(0, "已交卷，不能再作答");
        for (JsonElement q : work.getAsJsonArray("questions")) {
            if (q.getAsJsonObject().get("questionId").getAsString().equals(questionId)) {
                answers.computeIfAbsent(key, k -> new ConcurrentHashMap<>()).put(questionId, answer == null ? "" : answer);
                server.record(path, userId + ":" + id + ":" + questionId);
                return plain(1, "保存成功");
            }
        }
        return plain(0, "题目不存在");
    }

    private JsonObject handIn(String userId, String kind, String idKey, String id) {
        if (item(kind, idKey, id) == null) return plain(0, "不存在");
        String key = userId + "/" + id;
        if (handedIn.putIfAbsent(key, 1) != null) return plain(-7, "已提交，请勿重复提交");
        return plain(1, "提交成功");
    }

    /** The questions of an exam or assignment with the user's saved answers filled in. */
    private JsonArray withAnswers(JsonObject work, String key, String answerField) {
        Map<String, String> saved = answers.getOrDefault(key, Map.of());
        JsonArray questions = new JsonArray();
        for (JsonElement q : work.getAsJsonArray("questions")) {
            JsonObject question = q.getAsJsonObject().deepCopy();
            String answer = saved.get(question.get("questionId").getAsString());
            question.addProperty(answerField, answer == null ? "" : answer);
            question.addProperty("isFilled", answer != null && !answer.isEmpty());
            questions.add(question);
        }
        return questions;
    }

    private JsonObject course(String id) {
        for (JsonElement c : data.getAsJsonArray("courses")) {
            if (c.getAsJsonObject().get("id").getAsString().equals(id)) return c.getAsJsonObject();
        }
        return null;
    }

    /** The exam or assignment with this id in any course. */
    private JsonObject item(String kind, String idKey, String id) {
        for (JsonElement c : data.getAsJsonArray("courses")) {
            for (JsonElement e : c.getAsJsonObject().getAsJsonArray(kind)) {
                if (e.getAsJsonObject().get(idKey).getAsString().equals(id)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Set<String> joinedBy(String userId) {
        return joined.computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet());
    }

    private static JsonArray page(JsonArray all, int page, int size) {
        JsonArray part = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(all.size(), page * size); i++) part.add(all.get(i));
        return part;
    }

    private static int intOf(Map<String, String> p, String key, int fallback) {
        try {
            return Integer.parseInt(p.get(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The flat answer the ICVE callers read: code (1 = success) and msg beside the data fields. */
    private static JsonObject plain(int code, String msg) {
        JsonObject a = new JsonObject();
        a.addProperty("code", code);
        a.addProperty("msg", msg);
        return a;
    }
}
