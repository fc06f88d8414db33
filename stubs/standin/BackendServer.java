// Stand-in for the program's back end (the c30 gateway, the common service, the file and point-report
// hosts), written from this project's callers: one small server on loopback that keeps real state
// (accounts from backend-data.json, tokens it issued, files put to it, records posted to it) and answers
// in the envelope the callers parse ({code, msg, data|result}). The run maps the code's host names to
// 127.0.0.1 with -Djdk.net.hosts.file=stubs/standin/hosts and trusts its certificate through
// javax.net.ssl.trustStore (the key store that the build makes with keytool).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {

    private static final String GW = "/gatewayApi";
    private final JsonObject data;
    /** token -> the identity it was issued for (with userName, mobile added). */
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    /** path -> bytes of every file put or posted to the file hosts. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** path -> bodies posted to record-keeping endpoints (point reports, logs). */
    private final Map<String, List<String>> records = new ConcurrentHashMap<>();
    private final List<HttpServer> servers = new ArrayList<>();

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
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    public void stop() {
        for (HttpServer s : servers) s.stop(0);
    }

    /** The bodies posted to a record-keeping path, oldest first. */
    public List<String> records(String path) {
        return records.getOrDefault(path, new ArrayList<>());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> p = params(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                p.putAll(params(new String(body, StandardCharsets.UTF_8)));
            }
            String token = p.containsKey("token") ? p.get("token") : ex.getRequestHeaders().getFirst("token");
            JsonObject answer = route(ex.getRequestMethod(), path, p, token, body);
            if (answer == null) {
                byte[] file = files.get(path);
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
            case "/token/refreshToken": {
                JsonObject who = tokens.remove(String.valueOf(token));
                if (who == null) return envelope(401, "登录已过期，请重新登录", null);
                JsonObject d = new JsonObject();
                d.addProperty("token", issue(who));
                return envelope(1, "success", d);
            }
            default:
                if ("PUT".equals(method) || ("POST".equals(method) && path.startsWith("/files/"))) {
                    files.put(path, body);
                    return envelope(200, "success", null);
                }
                if ("POST".equals(method) && (path.startsWith("/records") || path.startsWith("/log/"))) {
                    records.computeIfAbsent(path, k -> new CopyOnWriteArrayList<>())
                            .add(new String(body, StandardCharsets.UTF_8));
                    return envelope(1, "success", null);
                }
                return null;
        }
    }

    /** Account login: one identity (or the chosen userId) logs in; several answer code 2 with the list. */
    private JsonObject login(String userName, String password, String userId) {
        for (JsonElement a : data.getAsJsonArray("accounts")) {
            JsonObject account = a.getAsJsonObject();
            if (!account.get("userName").getAsString().equals(userName)
                    && !account.get("mobile").getAsString().equals(userName)) continue;
            if (!account.get("password").getAsString().equals(password)) break;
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
        return envelope(400, "账号或密码错误", null);
    }

    private String issue(JsonObject who) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, who);
        return token;
    }

    private static JsonObject envelope(int code, String msg, JsonElement d) {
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
