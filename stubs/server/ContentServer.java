/*
 * Stand-in for the app's content server (api.museum-*.example: categories, posts, update check and
 * the older block and social endpoints), its social wall and the video host's watch pages, for runs
 * and tests on this machine. JDK only; from the repo root:
 *
 *     java stubs/server/ContentServer.java <port> [dataDir]
 *
 * dataDir (default: the data folder next to this file) holds per language (it, en) categories.json,
 * posts.json and social.json, videos.json for the watch pages, and files/ with the media the data
 * names. Every reply is built from those files at request time; "{base}" in them becomes
 * "http://<Host header>/", so the URLs work on any port.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers HTTP requests from files under the data folder. handle works out the base URL from the
 * Host header (or the local port when there is none), calls route and logs the method, URI and the
 * status route returns. An IllegalArgumentException becomes 400 and anything else 500, so a
 * checkUpdate without a numeric date, where Long.parseLong receives "null", ends as 400. route
 * sends /files/ paths to file, /watch to watch, and the language-and-version API paths to replies
 * built around the per-language JSON text; social and watch parse their files with the nested Json
 * reader, reshape the maps and write them back. watch reads each format's duration and picture
 * size from mp4 box headers through mp4Info and boxes. main sets the data path once before the
 * server starts, and the pooled handler threads only read it after that; every reply goes out
 * through send or file, and both close the response body.
 */
public class ContentServer {

    // /{lang}/{version}/{endpoint}, e.g. /it/v6/cat or /it/v5/social-wall/
    private static final Pattern API = Pattern.compile("^/([a-z]{2})/(v5|v6)/(.+)$");

    private static Path data;

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        data = args.length > 1 ? Paths.get(args[1])
                : Paths.get(System.getProperty("jdk.launcher.sourcefile", "stubs/server/ContentServer.java"))
                        .toAbsolutePath().getParent().resolve("data");
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", ContentServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("Content server on port " + port + ", data " + data.toAbsolutePath());
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "localhost:" + ex.getLocalAddress().getPort()) + "/";
        int status;
        try {
            status = route(ex, path, query, base);
        } catch (IllegalArgumentException e) {
            status = send(ex, 400, "text/plain", e.toString());
        } catch (Exception e) {
            e.printStackTrace();
            status = send(ex, 500, "text/plain", e.toString());
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        ex.close();
    }

    private static int route(HttpExchange ex, String path, Map<String, String> query, String base) throws IOException {
        if (path.startsWith("/files/")) {
            return file(ex, path.substring("/files/".length()));
        }
        if (path.equals("/watch")) {
            return watch(ex, query.get("v"), base);
        }
        Matcher m = API.matcher(path);
        Path dir = m.matches() ? data.resolve(m.group(1)) : null;
        if (dir == null || !Files.isDirectory(dir)) {
            return send(ex, 404, "text/plain", "not found");
        }
        switch (m.group(2) + "/" + m.group(3)) {
            // what ApiClient's Retrofit interfaces get
            case "v6/cat":
                return json(ex, "{\"categories\":" + text(dir.resolve("categories.json"), base) + "}");
            case "v6/detail":
                return json(ex, "{\"posts\":" + text(dir.resolve("posts.json"), base) + "}");
            case "v6/checkUpdate":
                return json(ex, "{\"data\":" + changedAfter(dir, Long.parseLong(String.valueOf(query.get("date")))) + "}");
            // the older block endpoints MDDNetwork posts to
            case "v6/cat/":
                return json(ex, "{\"status\":\"ok\",\"categories\":" + text(dir.resolve("categories.json"), base) + "}");
            case "v6/detail/":
                return json(ex, "{\"status\":\"ok\",\"posts\":" + text(dir.resolve("posts.json"), base) + "}");
            // social feed: MDDNetwork's channel (s3 in test mode) and the wall MDDUtility.getSocialUrl builds
            case "v6/social-media/":
            case "v6/s3":
            case "v5/social-wall/":
                return json(ex, social(dir, query.get("tag"), base));
            default:
                return send(ex, 404, "text/plain", "not found");
        }
    }

    /**
     * The app sends its latestUpdate, which keeps whole minutes only ("dd/MM/yyyy HH:mm"), so a
     * change is counted by the minute it falls in: data saved in the minute of the last download is
     * not newer than it.
     */
    private static boolean changedAfter(Path dir, long date) throws IOException {
        long modified = Math.max(Files.getLastModifiedTime(dir.resolve("categories.json")).toMillis(),
                Files.getLastModifiedTime(dir.resolve("posts.json")).toMillis());
        return modified / 60000 * 60000 > date;
    }

    // {"status":"ok","items":[{date,text,picture}]}: the entries tagged with the tag (a leading "#" is
    // dropped, case ignored); no tag gives them all.
    @SuppressWarnings("unchecked")
    private static String social(Path dir, String tag, String base) throws IOException {
        String wanted = tag == null ? "" : tag.replaceFirst("^#", "");
        List<Object> items = new ArrayList<>();
        for (Object o : (List<Object>) new Json(text(dir.resolve("social.json"), base)).value()) {
            Map<String, Object> item = (Map<String, Object>) o;
            List<Object> tags = (List<Object>) item.remove("tags");
            if (wanted.isEmpty() || tags.stream().anyMatch(t -> wanted.equalsIgnoreCase((String) t))) {
                items.add(item);
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", "ok");
        reply.put("items", items);
        return Json.write(reply);
    }

    /**
     * A watch page for a video of videos.json: an HTML page holding "var ytInitialPlayerResponse =
     * {...};" with videoDetails, streamingData (muxed formats and adaptiveFormats, their urls on this
     * server) and the caption tracks. Length, size, bitrate and picture size come from the files.
     */
    @SuppressWarnings("unchecked")
    private static int watch(HttpExchange ex, String id, String base) throws IOException {
        Map<String, Object> videos = (Map<String, Object>) new Json(text(data.resolve("videos.json"), base)).value();
        Map<String, Object> video = id == null ? null : (Map<String, Object>) videos.get(id);
        if (video == null) {
            return send(ex, 404, "text/html; charset=utf-8", "<html><body>Video unavailable</body></html>");
        }
        long lengthMs = 0;
        Map<String, Object> streaming = new LinkedHashMap<>();
        for (String kind : new String[]{"formats", "adaptiveFormats"}) {
            List<Object> formats = new ArrayList<>();
            for (Object o : (List<Object>) video.get(kind)) {
                Map<String, Object> format = new LinkedHashMap<>((Map<String, Object>) o);
                Path file = data.resolve("files").resolve((String) format.remove("file"));
                long[] info = mp4Info(file);
                long size = Files.size(file);
                lengthMs = Math.max(lengthMs, info[0]);
                format.put("url", base + "files/" + data.resolve("files").relativize(file).toString().replace('\\', '/'));
                if (info[1] > 0) {
                    format.put("width", info[1]);
                    format.put("height", info[2]);
                }
                format.put("bitrate", info[0] > 0 ? size * 8000 / info[0] : 0);
                format.put("contentLength", String.valueOf(size));
                format.put("approxDurationMs", String.valueOf(info[0]));
                formats.add(format);
            }
            streaming.put(kind, formats);
        }
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("videoId", id);
        details.put("title", video.get("title"));
        details.put("lengthSeconds", String.valueOf((lengthMs + 500) / 1000));
        details.put("author", video.get("author"));
        details.put("shortDescription", video.get("shortDescription"));
        details.put("viewCount", video.get("viewCount"));
        List<Object> tracks = new ArrayList<>();
        for (Object o : (List<Object>) video.get("captions")) {
            Map<String, Object> caption = (Map<String, Object>) o;
            Map<String, Object> track = new LinkedHashMap<>();
            track.put("baseUrl", base + "files/" + caption.get("file"));
            track.put("languageCode", caption.get("languageCode"));
            track.put("name", Map.of("simpleText", caption.get("name")));
            tracks.add(track);
        }
        Map<String, Object> player = new LinkedHashMap<>();
        player.put("playabilityStatus", Map.of("status", "OK"));
        player.put("streamingData", streaming);
        player.put("captions", Map.of("playerCaptionsTracklistRenderer", Map.of("captionTracks", tracks)));
        player.put("videoDetails", details);
        String title = String.valueOf(video.get("title")).replace("&", "&amp;").replace("<", "&lt;");
        return send(ex, 200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><title>" + title
                + " - YouTube</title></head><body><script>var ytInitialPlayerResponse = " + Json.write(player)
                + ";</script></body></html>");
    }

    // {duration ms, width, height} of an mp4 file, from its moov box (mvhd, first tkhd with a picture)
    private static long[] mp4Info(Path file) throws IOException {
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(file));
        long[] info = new long[3];
        boxes(b, 0, b.limit(), info);
        return info;
    }

    private static void boxes(ByteBuffer b, int from, int to, long[] info) {
        int at = from;
        while (at + 8 <= to) {
            int size = b.getInt(at);
            if (size < 8 || at + size > to) {
                return;
            }
            String type = new String(b.array(), at + 4, 4, StandardCharsets.ISO_8859_1);
            int body = at + 8;
            if (type.equals("moov") || type.equals("trak")) {
                boxes(b, body, at + size, info);
            } else if (type.equals("mvhd")) {
                boolean v1 = b.get(body) == 1;
                long scale = b.getInt(body + (v1 ? 20 : 12)) & 0xffffffffL;
                long duration = v1 ? b.getLong(body + 24) : b.getInt(body + 16) & 0xffffffffL;
                info[0] = duration * 1000 / scale;
            } else if (type.equals("tkhd") && info[1] == 0) {
                info[1] = b.getInt(at + size - 8) >>> 16;
                info[2] = b.getInt(at + size - 4) >>> 16;
            }
            at += size;
        }
    }

    private static int file(HttpExchange ex, String name) throws IOException {
        Path root = data.resolve("files").normalize();
        Path file = root.resolve(name).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            return send(ex, 404, "text/plain", "not found");
        }
        String type = Files.probeContentType(file);
        String lower = name.toLowerCase();
        if (lower.endsWith(".m4a")) {
            type = "audio/mp4";
        } else if (type == null) {
            type = lower.endsWith(".mp4") ? "video/mp4" : lower.endsWith(".mp3") ? "audio/mpeg"
                    : lower.endsWith(".jpg") ? "image/jpeg" : lower.endsWith(".xml") ? "text/xml" : "application/octet-stream";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, Files.size(file));
        try (OutputStream out = ex.getResponseBody()) {
            Files.copy(file, out);
        }
        return 200;
    }

    private static String text(Path file, String base) throws IOException {
        return Files.readString(file).replace("{base}", base);
    }

    private static int json(HttpExchange ex, String body) throws IOException {
        return send(ex, 200, "application/json; charset=utf-8", body);
    }

    private static int send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        return status;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                query.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    /** Just enough JSON for the data files: objects as LinkedHashMap, arrays as List, numbers as Long or Double. */
    private static class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                i++;
                skip();
                if (s.charAt(i) == '}') {
                    i++;
                    return map;
                }
                do {
                    skip();
                    String key = string();
                    skip();
                    expect(':');
                    map.put(key, value());
                    skip();
                } while (s.charAt(i++) == ',');
                check(s.charAt(i - 1) == '}');
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                i++;
                skip();
                if (s.charAt(i) == ']') {
                    i++;
                    return list;
                }
                do {
                    list.add(value());
                    skip();
                } while (s.charAt(i++) == ',');
                check(s.charAt(i - 1) == ']');
                return list;
            }
            if (c == '"') {
                return string();
            }
            for (String word : new String[]{"true", "false", "null"}) {
                if (s.startsWith(word, i)) {
                    i += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) {
                i++;
            }
            String number = s.substring(start, i);
            check(!number.isEmpty());
            return number.matches("-?\\d+") ? (Object) Long.valueOf(number) : (Object) Double.valueOf(number);
        }

        private String string() {
            expect('"');
            StringBuilder out = new StringBuilder();
            for (char c = s.charAt(i++); c != '"'; c = s.charAt(i++)) {
                if (c == '\\') {
                    c = s.charAt(i++);
                    switch (c) {
                        case 'n': out.append('\n'); break;
                        case 't': out.append('\t'); break;
                        case 'r': out.append('\r'); break;
                        case 'b': out.append('\b'); break;
                        case 'f': out.append('\f'); break;
                        case 'u': out.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                        default: out.append(c);
                    }
                } else {
                    out.append(c);
                }
            }
            return out.toString();
        }

        private void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
        }

        private void expect(char c) {
            check(s.charAt(i++) == c);
        }

        private void check(boolean ok) {
            if (!ok) {
                throw new IllegalStateException("bad JSON near offset " + i);
            }
        }

        static String write(Object o) {
            StringBuilder out = new StringBuilder();
            write(o, out);
            return out.toString();
        }

        @SuppressWarnings("unchecked")
        private static void write(Object o, StringBuilder out) {
            if (o instanceof Map) {
                out.append('{');
                String sep = "";
                for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) {
                    out.append(sep);
                    write(e.getKey(), out);
                    out.append(':');
                    write(e.getValue(), out);
                    sep = ",";
                }
                out.append('}');
            } else if (o instanceof List) {
                out.append('[');
                String sep = "";
                for (Object v : (List<Object>) o) {
                    out.append(sep);
                    write(v, out);
                    sep = ",";
                }
                out.append(']');
            } else if (o instanceof String) {
                out.append('"');
                for (char c : ((String) o).toCharArray()) {
                    // "<" escaped too, so the JSON can sit inside a <script> element
                    if (c == '"' || c == '\\') {
                        out.append('\\').append(c);
                    } else if (c < 0x20 || c == '<') {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
                }
                out.append('"');
            } else {
                out.append(o);
            }
        }
    }
}
