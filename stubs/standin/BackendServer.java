// Stand-in for the program's back end (the c30 gateway, the common service, the file and point-report
// hosts), written from this project's callers: one small server on loopback that keeps real state
// (accounts from backend-data.json, tokens it issued, files put to it, records posted to it) and answers
// in the envelope the callers parse ({code, msg, data|result}). The run maps the code's host names to
// 127.0.0.1 with -Djdk.net.hosts.file=stubs/standin/hosts and trusts its certificate through
// javax.net.ssl.trustStore (the key store that the build makes with keytool).
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {

    private static final String GW = "/gatewayApi";
    private static final String FILE_HOST = "https://fs.classfiles.example";
    private final JsonObject data;
    /** token -> the identity it was issued for (with userName, mobile added). */
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    /** token -> identity of tokens past their lifetime: refused by the gateway, still good for one refresh. */
    private final Map<String, JsonObject> expired = new ConcurrentHashMap<>();
    /** path -> bytes of every file put or posted to the file hosts. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** path -> bodies posted to record-keeping endpoints (point reports, logs). */
    private final Map<String, List<String>> records = new ConcurrentHashMap<>();
    private final List<HttpServer> servers = new ArrayList<>();
    /** guid -> the mobile an SMS code was sent to (empty until then); mobile -> the code sent. */
    private final Map<String, String> guids = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** The object store spaces that getSTSAssumeSignature answers have handed out ("/bucket/space/"). */
    private final Set<String> signedSpaces = ConcurrentHashMap.newKeySet();
    /** md5 -> the stored upload ({id, url, size, md5, fileName}). */
    private final Map<String, JsonObject> uploads = new ConcurrentHashMap<>();

    /**
     * The endpoints of each part of the program, in classes of their own beside this one; each answers
     * the requests it knows and null to the others. A part that is not in the build is skipped.
     */
    interface Endpoints {
        JsonObject route(BackendServer server, String method, String path, Map<String, String> p,
                         String token, byte[] body);
    }

    private static final String[] PARTS = {"standin.SharedEndpoints",
            "standin.ClassroomEndpoints", "standin.LectureEndpoints", "standin.HomeworkEndpoints",
            "standin.SiblingEndpoints", "standin.CourseEndpoints", "standin.SdkEndpoints",
            "standin.BrowserEndpoints", "standin.LauncherEndpoints", "standin.SdkMediaEndpoints",
            "standin.HomeworkMoreEndpoints"};
    private final List<Endpoints> parts = new ArrayList<>();

    /** The identity a token was issued for (with userName and mobile), or null. */
    JsonObject who(String token) {
        return tokens.get(String.valueOf(token));
    }

    /** The folder of the data files: a part keeps its own data in <part>-data.json there. */
    static java.io.File dataDir() {
        return new java.io.File(System.getProperty("standin.data", "stubs/standin/backend-data.json")).getParentFile();
    }

    /** Keeps a body posted to a record-keeping path; records(path) gives them back. */
    void record(String path, String body) {
        records.computeIfAbsent(path, k -> new CopyOnWriteArrayList<>()).add(body);
    }

    /** Keeps a file put to the file hosts under its path; file(path) gives it back. */
    void putFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    private BackendServer(JsonObject data) {
        this.data = data;
    }

    /** Starts on 127.0.0.1:443 (https) and :80 (http), or on the ports of standin.httpsPort / standin.httpPort. */
    public static BackendServer start() throws Exception {
        String dataFile = System.getProperty("standin.data", "stubs/standin/backend-data.json");
        JsonObject data;
        try (Reader r = new FileReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        BackendServer b = new BackendServer(data);
        for (String part : PARTS) {
            try {
                b.parts.add((Endpoints) Class.forName(part).getDeclaredConstructor().newInstance());
            } catch (ClassNotFoundException notInTheBuild) {
                // that part has no endpoints yet
            }
        }
        InetAddress loopback = InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
        HttpsServer https = HttpsServer.create(
                new InetSocketAddress(loopback, Integer.getInteger("standin.httpsPort", 443)), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        HttpServer http = HttpServer.create(
                new InetSocketAddress(loopback, Integer.getInteger("standin.httpPort", 80)), 0);
        for (HttpServer s : new HttpServer[]{https, http}) {
            s.createContext("/", b::handle);
            s.start();
            b.servers.add(s);
        }
        return b;
    }

    private static SSLContext sslContext() throws Exception {
        String path = System.getProperty("javax.net.ssl.trustStore");
        char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(path)) {
            ks.load(in, pass);
        }
        // The JDK's own TLS: under Robolectric the Android host puts Conscrypt first, whose server side
        // does not work with the JDK's HttpsServer.
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm(), "SunJSSE");
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(kmf.getKeyManagers(), null, null);
        // The JDK's TLS tables read EC parameters once, from the first provider; the Android host
        // (Robolectric) puts Conscrypt before the JDK's, which cannot give them. Build them with the
        // JDK's providers first, then put the host's back.
        java.util.List<java.security.Provider> before = new ArrayList<>();
        for (java.security.Provider pr : java.security.Security.getProviders()) {
            if (pr.getName().equals("SUN")) break;
            before.add(pr);
        }
        for (java.security.Provider pr : before) java.security.Security.removeProvider(pr.getName());
        try {
            ctx.createSSLEngine();
        } finally {
            for (int i = 0; i < before.size(); i++) java.security.Security.insertProviderAt(before.get(i), i + 1);
        }
        return ctx;
    }

    public void stop() {
        for (HttpServer s : servers) s.stop(0);
    }

    /** The bodies posted to a record-keeping path, oldest first. */
    public List<String> records(String path) {
        return records.getOrDefault(path, new ArrayList<>());
    }

    /** Ends a token's lifetime: later calls with it answer 401 until it is refreshed. */
    public void expire(String token) {
        JsonObject who = tokens.remove(token);
        if (who != null) expired.put(token, who);
    }

    /** The bytes stored at a path of the file hosts (put or posted), or null. */
    public byte[] file(String path) {
        return files.get(path);
    }

    /** The stored file paths that start with prefix. */
    public List<String> filePaths(String prefix) {
        List<String> found = new ArrayList<>();
        for (String path : files.keySet()) if (path.startsWith(prefix)) found.add(path);
        return found;
    }

    /** The last SMS code sent to a mobile, or null (the stand-in sends no real message). */
    public String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            java.net.URI uri = ex.getRequestURI();
            // a request target with a doubled slash ("//userMgr/...") reads as an authority: keep it as path, merged
            String path = (uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() : "") + uri.getPath();
            // an object store addressed by virtual host (bucket.fs.classfiles.example) keeps its objects under /bucket
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            if (host.endsWith("." + FILE_HOST.substring(FILE_HOST.indexOf("//") + 2))) {
                path = "/" + host.substring(0, host.indexOf('.')) + path;
            }
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> p = params(ex.getRequestURI().getRawQuery());
            if ("HEAD".equals(ex.getRequestMethod()) && p.containsKey("apiversion")) {
                // the OBS client asks the bucket which protocol it speaks
                ex.getResponseHeaders().set("x-obs-api", "3.0");
                ex.sendResponseHeaders(200, -1);
                ex.close();
                return;
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                p.putAll(params(new String(body, StandardCharsets.UTF_8)));
            }
            String token = p.containsKey("token") ? p.get("token") : ex.getRequestHeaders().getFirst("token");
            if (type != null && type.startsWith("multipart/form-data")) {
                multipart(type, body, p);
            }
            JsonObject answer = route(ex.getRequestMethod(), path, p, token, body);
            if (answer != null && answer.has("etag")) {
                ex.getResponseHeaders().set("ETag", "\"" + answer.get("etag").getAsString() + "\"");
            }
            if (answer == null) {
                byte[] file = files.get(path);
                // the file host serves the STS bucket's objects at their keys (WebPath.ossUrl + key), which the
                // store keeps under /<bucket>/<key>
                if (file == null && host.equals(FILE_HOST.substring(FILE_HOST.indexOf("//") + 2))) {
                    file = files.get("/" + data.getAsJsonObject("sts").get("Bucket").getAsString() + path);
                }
                if (file == null) {
                    send(ex, 404, envelope(404, "请求地址未找到", null).toString().getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, file);
                }
                return;
            }
            send(ex, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, envelope(500, String.valueOf(e), null).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject route(String method, String path, Map<String, String> p, String token, byte[] body) {
        switch (path) {
            case GW + "/user/portal/newLoginApp":
                return login(p.get("userName"), p.get("password"), p.get("userId"));
            case GW + "/user/portal/sustainLogin": {
                JsonObject who = tokens.get(String.valueOf(token));
                String userId = p.getOrDefault("userId", "");
                if (who == null || !(userId.isEmpty() || userId.equals(who.get("id").getAsString()))) {
                    return envelope(401, "登录已过期，请重新登录", null);
                }
                return envelope(200, "success", null);
            }
            case GW + "/user/user/getMyInfo": {
                JsonObject who = tokens.get(String.valueOf(token));
                if (who == null) return envelope(401, "登录已过期，请重新登录", null);
                JsonObject info = new JsonObject();
                info.addProperty("id", who.get("id").getAsString());
                info.addProperty("userName", who.get("userName").getAsString());
                info.addProperty("displayName", who.get("displayName").getAsString());
                info.addProperty("mobile", who.get("mobile").getAsString());
                info.addProperty("schoolId", who.get("schoolid").getAsString());
                info.addProperty("schoolName", who.get("schoolName").getAsString());
                return envelope(200, "success", info);
            }
            case GW + "/design/version/getNewVersion": {
                JsonObject latest = data.getAsJsonObject("latestVersion");
                if (latest.get("versionCode").getAsString().equals(p.get("versionCode"))) {
                    return envelope(-200, "已是最新版本", null);
                }
                JsonObject e = envelope(200, "success", null);
                e.addProperty("result", latest.toString());
                return e;
            }
            case GW + "/user/register/getSafetyId": {
                String guid = UUID.randomUUID().toString();
                guids.put(guid, "");
                return envelope(200, "success", new JsonPrimitive(guid));
            }
            case GW + "/user/register/getSMSCodeByMobileNotVerifyCode": {
                String guid = p.getOrDefault("guid", "");
                String salt = data.get("smsSignSalt").getAsString();
                if (!guids.containsKey(guid) || !md5((guid + salt).getBytes(StandardCharsets.UTF_8))
                        .equalsIgnoreCase(p.getOrDefault("guidEncrypted", ""))) {
                    return envelope(400, "请重新获取验证码", null);
                }
                if (account(p.getOrDefault("mobile", "")) == null) return envelope(400, "该手机号未注册", null);
                String code = String.format("%06d", new Random().nextInt(1_000_000));
                guids.put(guid, p.get("mobile"));
                smsCodes.put(p.get("mobile"), code);
                return envelope(200, "success", new JsonPrimitive("验证码已发送"));
            }
            case GW + "/user/portal/loginByMobile": {
                String mobile = p.getOrDefault("mobile", "");
                if (!mobile.equals(guids.get(p.getOrDefault("guid", "")))
                        || !p.getOrDefault("mobileVerifyCode", "").equals(smsCodes.get(mobile))) {
                    return envelope(400, "验证码错误", null);
                }
                return login(account(mobile), p.get("userId"));
            }
            case GW + "/course/stuCourse/isOpenCourseStu":
            case GW + "/faceteach/stu/isFaceTeachStu": {
                JsonObject who = tokens.get(String.valueOf(token));
                if (who == null) return envelope(401, "登录已过期，请重新登录", null);
                boolean course = path.endsWith("isOpenCourseStu");
                for (JsonElement c : data.getAsJsonArray(course ? "openCourses" : "faceTeach")) {
                    JsonObject o = c.getAsJsonObject();
                    boolean same = course ? o.get("openCourseId").getAsString().equals(p.get("openCourseId"))
                            : o.get("id").getAsString().equals(p.get("faceTeachId"));
                    if (same && o.getAsJsonArray("students").contains(who.get("id"))) {
                        return result(200, new JsonPrimitive(true));
                    }
                }
                return envelope(400, course ? "您不是该课程的学生" : "您不是该课堂的学生", null);
            }
            case GW + "/design/import/getThirdMQById":
                for (JsonElement e : data.getAsJsonArray("bigScreens")) {
                    if (e.getAsJsonObject().get("Id").getAsString().equals(p.get("Id"))) {
                        JsonObject m = new JsonObject();
                        m.addProperty("code", 1);
                        m.add("mqttInfo", e);
                        return m;
                    }
                }
                return envelope(400, "大屏不存在", null);
            case GW + "/faceteach/getByPage": {
                JsonObject who = tokens.get(String.valueOf(token));
                if (who == null) return envelope(401, "登录已过期，请重新登录", null);
                JsonArray mine = new JsonArray();
                for (JsonElement c : data.getAsJsonArray("faceTeach")) {
                    if (c.getAsJsonObject().get("creatorId").equals(who.get("id"))) mine.add(c);
                }
                int page = Integer.parseInt(p.getOrDefault("page", "1"));
                int size = Integer.parseInt(p.getOrDefault("pageSize", "10"));
                JsonArray list = new JsonArray();
                for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) list.add(mine.get(i));
                JsonObject d = new JsonObject();
                d.addProperty("curPage", page);
                d.addProperty("pageSize", size);
                d.addProperty("totalCount", mine.size());
                d.addProperty("totalPages", (mine.size() + size - 1) / size);
                d.add("list", list);
                // MkHttp callers read data; ScreenFragment reads result as JSON text
                JsonObject e = envelope(200, "success", d);
                e.addProperty("result", d.toString());
                return e;
            }
            case GW + "/design/cell/getCellPreview":
            case GW + "/faceteach/cell/getFaceTeachCellPreview": {
                if (tokens.get(String.valueOf(token)) == null) return envelope(401, "登录已过期，请重新登录", null);
                JsonObject cell = data.getAsJsonObject("cells").getAsJsonObject(p.getOrDefault("cellId", p.get("id")));
                if (cell == null) return envelope(400, "资源不存在", null);
                if (!path.endsWith("getCellPreview")) return result(200, new JsonPrimitive(cell.toString()));
                // MkHttp callers read data; ScreenHelper reads result as JSON text
                JsonObject e = envelope(200, "success", cell);
                e.addProperty("result", cell.toString());
                return e;
            }
            case GW + "/resource/upload/getResUploadInfo": {
                if (tokens.get(String.valueOf(token)) == null) return envelope(401, "登录已过期，请重新登录", null);
                JsonObject stored = uploads.get(p.getOrDefault("md5", ""));
                if (stored != null) return envelope(200, "success", stored);
                String key = "upload/" + UUID.randomUUID().toString().replace("-", "") + "/" + p.get("fileName");
                JsonObject sig = new JsonObject();
                sig.addProperty("strategy", data.get("uploadStrategy").getAsString());
                sig.addProperty("key", key);
                sig.addProperty("policy", Base64.getEncoder().encodeToString(key.getBytes(StandardCharsets.UTF_8)));
                sig.addProperty("signature", md5((key + token).getBytes(StandardCharsets.UTF_8)));
                sig.addProperty("AccessKeyId", "standin");
                sig.addProperty("ossAccessKeyId", "standin");
                sig.addProperty("x-obs-acl", "public-read");
                sig.addProperty("callbackUrl", FILE_HOST + "/upload/callback?md5=" + p.get("md5")
                        + "&fileName=" + URLEncoder.encode(p.get("fileName"), StandardCharsets.UTF_8));
                JsonObject info = new JsonObject();
                info.addProperty("host", FILE_HOST + "/upload/" + key);
                info.add("signature", sig);
                return envelope(200, "success", info);
            }
            case "/upload/callback": {
                byte[] file = files.get("/upload/" + p.get("key"));
                JsonObject v = new JsonObject();
                if (file == null || !md5(file).equalsIgnoreCase(p.get("etag"))) {
                    v.addProperty("msg", "文件校验失败");
                    return v;
                }
                v.addProperty("id", UUID.randomUUID().toString());
                v.addProperty("url", FILE_HOST + "/upload/" + p.get("key"));
                v.addProperty("size", file.length);
                v.addProperty("md5", p.get("md5"));
                v.addProperty("fileName", p.get("fileName"));
                uploads.put(p.get("md5"), v);
                return v;
            }
            case GW + "/resource/preview/getMeterialPreviewByUrl": {
                JsonObject found = null;
                for (JsonObject u : uploads.values()) if (u.get("url").getAsString().equals(p.get("url"))) found = u;
                if (found == null) return envelope(400, "文件不存在", null);
                JsonObject preview = new JsonObject();
                JsonArray urls = new JsonArray();
                urls.add(found.get("url"));
                preview.add("previewUrls", urls);
                preview.addProperty("downUrl", found.get("url").getAsString());
                preview.addProperty("totalCount", 1);
                return result(200, new JsonPrimitive(preview.toString()));
            }
            case "/newmobileapi/throwinglogs/saveThrowingLogs":
                records.computeIfAbsent(path, k -> new CopyOnWriteArrayList<>()).add(new Gson().toJson(p));
                return envelope(1, "success", null);
            case "/newmobileapi/AssistTeacher/getSTSAssumeSignature":
            case "/newmobileapi/AssistTeacher/getExamSTSAssumeSignature":
            case "/assignment/getSignature": {
                JsonObject sts = data.getAsJsonObject("sts").deepCopy();
                sts.addProperty("code", 1);
                sts.addProperty("SecurityToken", UUID.randomUUID().toString());
                sts.addProperty("Expiration", java.time.Instant.now().plusSeconds(3600).toString());
                // the space the uploader puts into (SpacePath + whom it is for: the token's user, or a new
                // identity when the caller sends none) and the callback that the store's answer comes from
                JsonObject who = tokens.get(String.valueOf(token));
                String identity = who != null ? who.get("id").getAsString() : UUID.randomUUID().toString().replace("-", "");
                sts.addProperty("Identity", identity);
                sts.addProperty("Space", sts.get("SpacePath").getAsString() + identity);
                signedSpaces.add("/" + sts.get("Bucket").getAsString() + "/" + sts.get("Space").getAsString() + "/");
                sts.addProperty("CallbackUrl", FILE_HOST + "/oss/callback");
                // the store over plain http: under Robolectric the OSS SDK takes every host name here for a
                // numeric address and refuses https to it ("endpoint should not be format with https://ip.")
                sts.addProperty("EndPoint", sts.get("EndPoint").getAsString().replaceFirst("^https://", "http://"));
                return sts;
            }
            case "/public/oss/getStsToken": {
                // secure = upper(md5(salt + path + timestamp)); the STS answer goes back AES-encrypted
                String secure = md5((data.get("ossSecureSalt").getAsString() + p.getOrDefault("path", "")
                        + p.getOrDefault("timestamp", "")).getBytes(StandardCharsets.UTF_8));
                if (!secure.equalsIgnoreCase(p.getOrDefault("secure", ""))) return envelope(400, "签名错误", null);
                JsonObject sts = data.getAsJsonObject("sts");
                JsonObject bean = new JsonObject();
                bean.addProperty("accessKeyId", sts.get("AccessKeyId").getAsString());
                bean.addProperty("accessKeySecret", sts.get("AccessKeySecret").getAsString());
                bean.addProperty("securityToken", UUID.randomUUID().toString());
                bean.addProperty("expiration", java.time.Instant.now().plusSeconds(3600).toString());
                bean.addProperty("bucket", sts.get("Bucket").getAsString());
                bean.addProperty("endpoint", data.get("ossEndPoint").getAsString());
                return envelope(1, "success", new JsonPrimitive(aes(bean.toString(), data.get("stsAesKey").getAsString())));
            }
            case "/public/commonPublic/getFileUpLoadAddress": {
                if (tokens.get(String.valueOf(token)) == null) return envelope(401, "登录已过期，请重新登录", null);
                JsonObject address = data.getAsJsonObject("fileUploadAddresses").getAsJsonObject(p.getOrDefault("schoolId", ""));
                if (address == null) return envelope(400, "学校未配置上传地址", null);
                return envelope(1, "success", address);
            }
            case "/public/commonPublic/getFilesUploadAuth": {
                JsonObject who = tokens.get(String.valueOf(token));
                if (who == null) return envelope(401, "登录已过期，请重新登录", null);
                JsonObject address = data.getAsJsonObject("fileUploadAddresses").getAsJsonObject(p.getOrDefault("schoolId", ""));
                if (address == null) return envelope(400, "学校未配置上传地址", null);
                JsonArray auths = new JsonArray();
                for (String key : p.getOrDefault("pathList", "").split(",")) {
                    if (key.isEmpty()) continue;
                    JsonObject auth = new JsonObject();
                    auth.addProperty("bucket", address.get("bucket").getAsString());
                    auth.addProperty("path", key);
                    auth.addProperty("endPoint", address.get("endpoint").getAsString());
                    auth.addProperty("accessKeyId", address.get("accessId").getAsString());
                    auth.addProperty("accessKeySecret", data.getAsJsonObject("sts").get("AccessKeySecret").getAsString());
                    auth.addProperty("securityToken", UUID.randomUUID().toString());
                    auth.addProperty("expireSeconds", 3600);
                    auth.addProperty("uploadType", address.get("uploadType").getAsString());
                    auths.add(auth);
                }
                return envelope(1, "success", auths);
            }
            case "/userMgr/baselogin/getLoginUserInfo":
            case "/userMgr/baselogin/getUserInfo": {
                JsonObject who = identity(p.getOrDefault("userId", ""));
                if (who == null) return envelope(0, "用户不存在", null);
                JsonObject d = new JsonObject();
                d.addProperty("id", who.get("id").getAsString());
                d.addProperty("user_name", who.get("userName").getAsString());
                d.addProperty("realname", who.get("displayName").getAsString());
                d.addProperty("mobile", who.get("mobile").getAsString());
                d.addProperty("user_type", who.get("user_type").getAsInt());
                d.addProperty("schoolid", who.get("schoolid").getAsString());
                d.addProperty("school_name", who.get("schoolName").getAsString());
                d.addProperty("token", issue(who));
                return envelope(1, "success", d);
            }
            case "/base/token/refreshToken":
            case "/token/refreshToken": {
                JsonObject who = tokens.remove(String.valueOf(token));
                if (who == null) who = expired.remove(String.valueOf(token));
                if (who == null) return envelope(401, "登录已过期，请重新登录", null);
                JsonObject d = new JsonObject();
                d.addProperty("token", issue(who));
                return envelope(1, "success", d);
            }
            default:
                for (Endpoints part : parts) {
                    JsonObject answer = part.route(this, method, path, p, token, body);
                    if (answer != null) return answer;
                }
                if ("POST".equals(method) && path.startsWith("/upload/") && p.containsKey("file")) {
                    byte[] file = p.get("file").getBytes(StandardCharsets.ISO_8859_1);
                    files.put(path, file);
                    JsonObject ok = envelope(200, "success", null);
                    ok.addProperty("etag", md5(file));
                    return ok;
                }
                if ("PUT".equals(method) && signedSpaces.stream().anyMatch(path::startsWith)) return signedUpload(path, body);
                if ("PUT".equals(method) || ("POST".equals(method) && path.startsWith("/files/"))) {
                    files.put(path, body);
                    return envelope(200, "success", null);
                }
                if ("POST".equals(method) && (path.startsWith("/records") || path.startsWith("/log/"))) {
                    List<String> kept = records.computeIfAbsent(path, k -> new CopyOnWriteArrayList<>());
                    kept.add(new String(body, StandardCharsets.UTF_8));
                    // the log service answers with how many posts it now holds for that path
                    return envelope(1, "success", path.startsWith("/log/") ? new JsonPrimitive(kept.size()) : null);
                }
                return null;
        }
    }

    /**
     * A file put into a signed space of the object store (the Space of a getSTSAssumeSignature answer). The
     * store keeps it and hands the uploader what the upload callback (CallbackUrl) answers: the file's
     * address, key, MD5 and size.
     */
    private JsonObject signedUpload(String path, byte[] body) {
        files.put(path, body);
        String key = path.substring(data.getAsJsonObject("sts").get("Bucket").getAsString().length() + 2);
        JsonObject v = envelope(1, "success", null);
        v.addProperty("url", FILE_HOST + path);
        v.addProperty("ossOriUrl", FILE_HOST + path);
        v.addProperty("key", key);
        v.addProperty("md5", md5(body));
        v.addProperty("size", body.length);
        v.addProperty("fileName", key.substring(key.lastIndexOf('/') + 1));
        v.addProperty("etag", md5(body));
        return v;
    }

    /** Account login: one identity (or the chosen userId) logs in; several answer code 2 with the list. */
    private JsonObject login(String userName, String password, String userId) {
        JsonObject account = account(userName);
        if (account == null || !account.get("password").getAsString().equals(password)) {
            return envelope(400, "账号或密码错误", null);
        }
        return login(account, userId);
    }

    private JsonObject login(JsonObject account, String userId) {
        {
            JsonArray ids = account.getAsJsonArray("identities");
            JsonObject chosen = null;
            for (JsonElement i : ids) {
                if (i.getAsJsonObject().get("id").getAsString().equals(userId)) chosen = i.getAsJsonObject();
            }
            if (chosen == null && ids.size() > 1) {
                JsonObject e = envelope(2, "请选择身份", null);
                e.add("result", ids);
                return e;
            }
            if (chosen == null) chosen = ids.get(0).getAsJsonObject();
            JsonObject who = chosen.deepCopy();
            who.addProperty("userName", account.get("userName").getAsString());
            who.addProperty("mobile", account.get("mobile").getAsString());
            JsonObject user = new JsonObject();
            user.addProperty("token", issue(who));
            user.addProperty("userType", chosen.get("user_type").getAsInt());
            JsonArray types = new JsonArray();
            for (JsonElement i : ids) types.add(i.getAsJsonObject().get("user_type").getAsInt());
            user.add("userTypes", types);
            user.addProperty("platform", "c30");
            JsonObject e = envelope(200, "success", null);
            e.add("result", user);
            return e;
        }
    }

    /** The account whose user name or mobile this is, or null; a part that changes its password changes it here. */
    JsonObject account(String name) {
        for (JsonElement a : data.getAsJsonArray("accounts")) {
            JsonObject account = a.getAsJsonObject();
            if (account.get("userName").getAsString().equals(name) || account.get("mobile").getAsString().equals(name)) {
                return account;
            }
        }
        return null;
    }

    /** An identity by its user id, with the account's userName and mobile added, or null. */
    private JsonObject identity(String userId) {
        for (JsonElement a : data.getAsJsonArray("accounts")) {
            for (JsonElement i : a.getAsJsonObject().getAsJsonArray("identities")) {
                if (i.getAsJsonObject().get("id").getAsString().equals(userId)) {
                    JsonObject who = i.getAsJsonObject().deepCopy();
                    who.addProperty("userName", a.getAsJsonObject().get("userName").getAsString());
                    who.addProperty("mobile", a.getAsJsonObject().get("mobile").getAsString());
                    return who;
                }
            }
        }
        return null;
    }

    /** The envelope that the OkGo callers read: code and a result. */
    static JsonObject result(int code, JsonElement result) {
        JsonObject e = envelope(code, "success", null);
        e.add("result", result);
        return e;
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** AES/ECB/PKCS5 with the key's UTF-8 bytes zero-padded to 16/24/32, as Base64 (what the app decrypts). */
    private static String aes(String plain, String key) {
        try {
            byte[] raw = key.getBytes(StandardCharsets.UTF_8);
            byte[] k = java.util.Arrays.copyOf(raw, raw.length <= 16 ? 16 : raw.length <= 24 ? 24 : 32);
            javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(k, "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads a multipart form: text fields go into p, the file part into p under "file" as ISO-8859-1 text. */
    private static void multipart(String type, byte[] body, Map<String, String> p) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, head));
            if (!m.find()) continue;
            String value = part.substring(head + 4, part.length() - 2);
            p.put(m.group(1), m.group(1).equals("file") ? value
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private String issue(JsonObject who) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, who);
        return token;
    }

    static JsonObject envelope(int code, String msg, JsonElement d) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("msg", msg);
        e.add("data", d);
        return e;
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq);
            String v = eq < 0 ? "" : kv.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
