// Stand-in for the file host behind the browser pages' links (the files that the H5 pages hand to the
// app's shareFile and downLoadFile bridge actions), written from this project's callers
// (com.brasavia.browser DownloadAndShareAction, SavePicAction). The documents come from
// browser-data.json beside this file; a GET of a document's path serves its bytes.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

final class BrowserEndpoints implements BackendServer.Endpoints {

    /** path -> the document's bytes. */
    private final Map<String, byte[]> documents = new HashMap<>();

    BrowserEndpoints() {
        try (Reader r = new FileReader(new File(BackendServer.dataDir(), "browser-data.json"), StandardCharsets.UTF_8)) {
            for (JsonElement e : JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("documents")) {
                JsonObject d = e.getAsJsonObject();
                documents.put(d.get("path").getAsString(), d.has("png") ? png(d.getAsJsonObject("png"))
                        : d.get("text").getAsString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static byte[] png(JsonObject spec) throws IOException {
        BufferedImage image = new BufferedImage(spec.get("width").getAsInt(), spec.get("height").getAsInt(),
                BufferedImage.TYPE_INT_RGB);
        int rgb = Integer.parseInt(spec.get("color").getAsString().substring(1), 16);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    @Override
    public JsonObject route(BackendServer server, String method, String path, Map<String, String> p,
                            String token, byte[] body) {
        byte[] document = documents.get(path);
        if (document != null && "GET".equals(method) && server.file(path) == null) {
            // the server sends what is stored at a path when no endpoint answers
            server.putFile(path, document);
        }
        return null;
    }
}
