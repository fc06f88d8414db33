// Stand-in for the classroom's dictation service on the back end (screen/dictation/*), written from this
// project's callers (com.brasavia.classroom.common.config.WebPathConfig.submitWorkUser/setSubmitWorkContent,
// used by dictation.DictationActivity and dictation.PhotoDictationFragment). A student joining a dictation
// work and the content a student hands in are kept per work id while the server runs, and also kept as
// records of their path (server.records) for tests to read.
// Also the root of the homework service (GET / on homework.example), which lib_connect's
// test.ConnectTestActivity probes to see whether the homework service is reached: it answers with the
// stand-in's current time.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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

    @Override
    public JsonObject route(BackendServer server, String method, String path, Map<String, String> p, String token,
                            byte[] body) {
        if ("GET".equals(method) && path.equals("/")) {
            JsonObject data = new JsonObject();
            data.addProperty("time", System.currentTimeMillis());
            return BackendServer.envelope(200, "success", data);
        }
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
        return BackendServer.envelope(200, "success", null);
    }
}
