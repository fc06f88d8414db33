// Stand-in for the homework H5 SDK's server (com.sybelio.*), written from this project's callers: the file
// upload of the take-photo screen (UploadRequestManager / UploadResourceRequest: a multipart form with
// app_key, file_info, the files and the "sig" md5 of the sorted plain fields) and a homework page's ajax calls
// that the app proxies (JsAppAjaxRequestManager: a JSON body, or form fields in the query of a GET). The
// pages themselves are not in the tree: the page's answer endpoint is the one the tests' page calls. State
// (answers, stored files) is kept in memory for the run.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SdkEndpoints implements BackendServer.Endpoints {

    static final String UPLOAD = "/v1/student/file/upload.vpage";
    static final String ANSWER = "/v1/student/homework/answer.vpage";
    static final String FILES = "https://fs.classfiles.example";
    /** fields the uploader adds after it signs the others. */
    private static final List<String> UNSIGNED = List.of("sig", "sys", "ver", "channel", "uuid");

    /** homeworkId -> the answer the page saved. */
    private final Map<String, JsonObject> answers = new ConcurrentHashMap<>();

    @Override
    public JsonObject route(BackendServer server, String method, String path, Map<String, String> p,
                            String token, byte[] body) {
        switch (path) {
            case UPLOAD:
                return upload(server, body);
            case ANSWER:
                if ("GET".equals(method)) {
                    JsonObject saved = answers.get(p.getOrDefault("homeworkId", ""));
                    if (saved == null) return reply("error", "没有找到作答记录");
                    JsonObject r = reply("success", "");
                    r.add("answer", saved);
                    return r;
                } else {
                    JsonObject answer = JsonParser.parseString(new String(body, StandardCharsets.UTF_8))
                            .getAsJsonObject();
                    if (!answer.has("homeworkId")) return reply("error", "缺少作业编号");
                    answers.put(answer.get("homeworkId").getAsString(), answer);
                    JsonObject r = reply("success", "");
                    r.addProperty("saved", answers.size());
                    return r;
                }
            default:
                return null;
        }
    }

    private static JsonObject reply(String result, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("result", result);
        r.addProperty("message", message);
        return r;
    }

    /** Stores each file part on the file host and answers their urls by the type file_info gives. */
    private static JsonObject upload(BackendServer server, byte[] body) {
        Map<String, String> fields = new TreeMap<>();
        List<byte[]> files = new ArrayList<>();
        List<String> names = new ArrayList<>();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        int first = all.indexOf("\r\n");
        if (first < 0) return reply("error", "请求格式错误");
        String boundary = all.substring(0, first);
        Pattern name = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?");
        for (String part : all.split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            Matcher m = name.matcher(part.substring(0, head));
            if (!m.find()) continue;
            String value = part.substring(head + 4, part.length() - 2);
            if (m.group(3) != null) {
                names.add(m.group(3));
                files.add(value.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                fields.put(m.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> f : fields.entrySet()) {
            if (UNSIGNED.contains(f.getKey())) continue;
            if (signed.length() > 0) signed.append('&');
            signed.append(f.getKey()).append('=').append(f.getValue());
        }
        if (!md5(signed.toString()).equals(fields.get("sig"))) return reply("error", "签名错误");
        if (files.isEmpty()) return reply("error", "没有上传文件");
        JsonArray info = JsonParser.parseString(fields.getOrDefault("file_info", "[]")).getAsJsonArray();
        JsonObject byType = new JsonObject();
        for (int i = 0; i < files.size(); i++) {
            String type = i < info.size() ? info.get(i).getAsJsonObject().get("type").getAsString() : "FILE";
            String stored = "/hwupload/" + UUID.randomUUID() + "-" + names.get(i);
            server.putFile(stored, files.get(i));
            if (!byType.has(type)) byType.add(type, new JsonArray());
            byType.getAsJsonArray(type).add(FILES + stored);
        }
        JsonObject r = reply("success", "");
        r.addProperty("errorCode", 0);
        r.add("files", byType);
        return r;
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
