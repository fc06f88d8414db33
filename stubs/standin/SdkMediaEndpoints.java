// Stand-in for the homework H5 SDK's media and download back end (com.sybelio: the app update check, the
// app-guide check, the dynamic resource packages, the handwriting recognition resources, the sounds pages
// play, voice scoring and the log collector), written from this project's callers. Its state comes from
// sdk-media-data.json: the releases of each product, the guided app of each product, the files of each
// resource package and of the handwriting resource, the sounds, and the reference readings that recordings
// are scored against. What it publishes (the apks, the zips, the sounds) is put on the file host at the
// first request, so an MD5 it gives is the MD5 of what is served.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class SdkMediaEndpoints implements BackendServer.Endpoints {

    private static final String FILES = "https://fs.classfiles.example";
    private final JsonObject data;
    private boolean published;

    public SdkMediaEndpoints() throws IOException {
        try (Reader r = new FileReader(new File(BackendServer.dataDir(), "sdk-media-data.json"),
                StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    @Override
    public JsonObject route(BackendServer server, String method, String path, Map<String, String> p,
                            String token, byte[] body) {
        publish(server);
        // the update check posts the product and the installed version to the host's root
        if ("/".equals(path) && "POST".equals(method) && p.containsKey("productId") && p.containsKey("sig")) {
            JsonObject release = data.getAsJsonObject("releases").getAsJsonObject(p.get("productId"));
            JsonObject answer = new JsonObject();
            answer.addProperty("result", "success");
            boolean newer = release != null && newer(release.get("apkVer").getAsString(), p.getOrDefault("apkVer", ""));
            answer.addProperty("upgrade", newer);
            if (newer) {
                for (String key : new String[]{"apkVer", "upgradeType", "description", "updateTime"}) {
                    answer.add(key, release.get(key));
                }
                answer.addProperty("apkUrl", FILES + apkPath(p.get("productId")));
                answer.addProperty("apkMD5", release.get("apkMD5").getAsString());
                answer.addProperty("apkSize", release.get("apkSize").getAsString());
            }
            return answer;
        }
        // the app-guide check posts product_id and sig to the address its host configured: the guided app's apk
        if ("POST".equals(method) && p.containsKey("product_id") && p.containsKey("sig")) {
            JsonObject guide = data.getAsJsonObject("guides").getAsJsonObject(p.get("product_id"));
            JsonObject answer = new JsonObject();
            answer.addProperty("result", guide == null ? "error" : "success");
            if (guide != null) {
                answer.addProperty("url", FILES + guidePath(p.get("product_id")));
                answer.addProperty("md5", guide.get("md5").getAsString());
            }
            return answer;
        }
        if ("/client/getdynamicresource.vpage".equals(path)) {
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("resources")) {
                JsonObject res = e.getAsJsonObject();
                JsonObject bean = new JsonObject();
                bean.addProperty("resourceId", res.get("resourceId").getAsString());
                bean.addProperty("resourceUrl", FILES + zipPath("res", res.get("resourceId").getAsString()));
                bean.addProperty("resourceMD5", res.get("md5").getAsString());
                bean.addProperty("resourceSize", res.get("size").getAsString());
                bean.addProperty("resourceType", "");
                bean.addProperty("isOpen", true);
                list.add(bean);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("result", "success");
            answer.addProperty("isOpen", true);
            answer.add("resources", list);
            return answer;
        }
        if ("/mentalarithmeticconfig.vpage".equals(path)) {
            JsonObject hw = data.getAsJsonObject("handwrite");
            JsonObject d = new JsonObject();
            d.addProperty("cdnUrl", FILES + zipPath("handwrite", hw.get("version").getAsString()));
            d.addProperty("md5", hw.get("md5").getAsString());
            JsonObject answer = new JsonObject();
            answer.addProperty("result", "success");
            answer.add("data", d);
            return answer;
        }
        // voice scoring: the recorded answer (multipart "file") against the reference reading of its text
        if ("/v1/student/voice/score.vpage".equals(path) && "POST".equals(method) && p.containsKey("file_info")) {
            return score(server, JsonParser.parseString(p.get("file_info")).getAsJsonObject(),
                    p.getOrDefault("file", "").getBytes(StandardCharsets.ISO_8859_1));
        }
        // the log collector: each post is one gzip'd JSON array of the table named in _c
        if ("/log".equals(path) && "POST".equals(method) && p.containsKey("_c")) {
            String logs = new String(gunzip(body), StandardCharsets.UTF_8);
            server.record("/log/" + p.get("_c"), logs);
            JsonObject answer = new JsonObject();
            answer.addProperty("result", "success");
            answer.addProperty("count", server.records("/log/" + p.get("_c")).size());
            return answer;
        }
        return null;
    }

    /**
     * Scores a recording by how much of the reference reading of its text it matches, byte for byte
     * (this stand-in hears no speech); keeps the recording on the file host for the page to play back.
     */
    private JsonObject score(BackendServer server, JsonObject info, byte[] voice) {
        JsonElement reference = data.getAsJsonObject("readings").get(info.has("text") ? info.get("text").getAsString() : "");
        JsonObject scored = new JsonObject();
        if (reference == null) {
            scored.addProperty("Error_Code", 31004);
            scored.addProperty("Msg", "没有这段文本的评分标准");
        } else {
            byte[] ref = reference.getAsString().getBytes(StandardCharsets.UTF_8);
            int same = 0;
            for (int i = 0; i < Math.min(ref.length, voice.length); i++) if (ref[i] == voice[i]) same++;
            scored.addProperty("Error_Code", 0);
            scored.addProperty("score", Math.round(100f * same / Math.max(ref.length, voice.length)));
            scored.addProperty("text", info.get("text").getAsString());
        }
        String path = "/voice/" + md5(voice) + ".opus";
        server.putFile(path, voice);
        JsonObject voiceScore = new JsonObject();
        voiceScore.addProperty("file_url", FILES + path);
        voiceScore.addProperty("score_json", scored.toString());
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "success");
        answer.add("voice_score", voiceScore);
        return answer;
    }

    /** Puts the apk of each release and the zip of each package on the file host, once. */
    private synchronized void publish(BackendServer server) {
        if (published) return;
        published = true;
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("releases").entrySet()) {
            JsonObject release = e.getValue().getAsJsonObject();
            byte[] apk = release.get("apk").getAsString().getBytes(StandardCharsets.UTF_8);
            server.putFile(apkPath(e.getKey()), apk);
            release.addProperty("apkMD5", md5(apk));
            release.addProperty("apkSize", String.valueOf(apk.length));
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("guides").entrySet()) {
            byte[] apk = e.getValue().getAsJsonObject().get("apk").getAsString().getBytes(StandardCharsets.UTF_8);
            server.putFile(guidePath(e.getKey()), apk);
            e.getValue().getAsJsonObject().addProperty("md5", md5(apk));
        }
        for (JsonElement e : data.getAsJsonArray("resources")) {
            JsonObject res = e.getAsJsonObject();
            byte[] zip = zip(res.getAsJsonObject("files"));
            server.putFile(zipPath("res", res.get("resourceId").getAsString()), zip);
            res.addProperty("md5", md5(zip));
            res.addProperty("size", String.valueOf(zip.length));
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("audio").entrySet()) {
            server.putFile("/sdk/audio/" + e.getKey(), e.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        }
        JsonObject hw = data.getAsJsonObject("handwrite");
        byte[] zip = zip(hw.getAsJsonObject("files"));
        server.putFile(zipPath("handwrite", hw.get("version").getAsString()), zip);
        hw.addProperty("md5", md5(zip));
    }

    private static String apkPath(String productId) {
        return "/sdk/apk/" + productId + ".apk";
    }

    private static String guidePath(String productId) {
        return "/sdk/guide/" + productId + ".apk";
    }

    private static String zipPath(String kind, String id) {
        return "/sdk/" + kind + "/" + id + ".zip";
    }

    /** True when version a is later than b, compared number by number ("2.10" after "2.9"). */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int m = i < x.length ? number(x[i]) : 0, n = i < y.length ? number(y[i]) : 0;
            if (m != n) return m > n;
        }
        return false;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D.*", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static byte[] zip(JsonObject files) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, JsonElement> f : files.entrySet()) {
                zip.putNextEntry(new ZipEntry(f.getKey()));
                zip.write(f.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static byte[] gunzip(byte[] body) {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(body))) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalArgumentException("not gzip: " + e);
        }
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
