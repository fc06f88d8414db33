// Stand-in for the shared modules' back-end calls (the app store's version lookup of
// com.brasavia.common.version), written from this project's callers. The apps and their published
// versions come from shared-data.json beside this file.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class SharedEndpoints implements BackendServer.Endpoints {

    private final JsonArray apps;

    SharedEndpoints() {
        try (Reader r = new FileReader(new File(BackendServer.dataDir(), "shared-data.json"), StandardCharsets.UTF_8)) {
            apps = JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("apps");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public JsonObject route(BackendServer server, String method, String path, Map<String, String> p,
                            String token, byte[] body) {
        // WebPath joins its base URL (ending in '/') and the path with another '/': the server reads
        // "//appmgr/school/..." as an authority (appmgr) and the path /school/...
        String p2 = path.replaceAll("/+", "/");
        if (p2.equals("/appmgr/school/getAppinfoByPackageName") || p2.equals("/school/getAppinfoByPackageName")) {
            List<String> wanted = Arrays.asList(p.getOrDefault("packageNames", "").split(","));
            JsonArray found = new JsonArray();
            for (JsonElement app : apps) {
                if (wanted.contains(app.getAsJsonObject().get("CreatorID").getAsString())) found.add(app);
            }
            return BackendServer.envelope(200, "success", found);
        }
        return null;
    }
}
