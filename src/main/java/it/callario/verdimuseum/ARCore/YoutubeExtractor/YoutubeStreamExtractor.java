/*
 * Fetches a video's watch page on a new thread, cuts out the player-response JSON assigned in its
 * script, and maps its streamingData lists, caption tracks and videoDetails onto the model classes
 * with Gson. Extract runs videoId, fetch, readPlayerResponse, streams and subtitles in that order.
 * Any ExtractorException or RuntimeException along that path becomes an onExtractionGoesWrong
 * call, and success becomes an onExtractionDone call, both posted through mainHandler. The static
 * helpers share only the constants and the single Gson instance.
 */
package it.callario.verdimuseum.ARCore.YoutubeExtractor;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import it.callario.verdimuseum.ARCore.YoutubeExtractor.model.YTMedia;
import it.callario.verdimuseum.ARCore.YoutubeExtractor.model.YTSubtitles;
import it.callario.verdimuseum.ARCore.YoutubeExtractor.model.YoutubeMeta;
import it.callario.verdimuseum.ARCore.YoutubeExtractor.utils.LogUtils;
import it.callario.verdimuseum.core.MDDUtility;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reads a video's streams, caption tracks and details from the player response of its watch page.
 * Extract works on its own thread and reports to the listener on the main thread.
 */
public class YoutubeStreamExtractor {

    /**
     * The extracted id is appended to this, and the result goes through MDDUtility.toServer before
     * the request is made.
     */
    private static final String WATCH_URL = "https://www.youtube.com/watch?v=";
    // The watch page assigns the player response JSON to this variable.
    private static final String PLAYER_RESPONSE = "ytInitialPlayerResponse = ";
    // The id in a watch link ("watch?v=ID") or a short link ("youtu.be/ID").
    private static final Pattern VIDEO_ID = Pattern.compile("(?:[?&]v=|youtu\\.be/)([\\w-]+)");

    /**
     * One Gson serves every thread that Extract starts; Gson instances are thread-safe.
     */
    private static final Gson GSON = new Gson();

    private final ExtractorListner listener;
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whichever thread posts
     * them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface ExtractorListner {
        /**
         * The adaptive and muxed lists are never null, but meta is null when the response has no
         * videoDetails.
         */
        void onExtractionDone(List<YTMedia> adaptive, List<YTMedia> muxed, List<YTSubtitles> subtitles, YoutubeMeta meta);

        void onExtractionGoesWrong(ExtractorException e);
    }

    public YoutubeStreamExtractor(ExtractorListner listener) {
        this.listener = listener;
    }

    /**
     * @param video a video id, or a watch or short link holding one
     */
    public void Extract(String video) {
        // Network calls cannot run on the main thread, so each Extract starts a fresh thread; no
        // handle to it is kept, so it cannot be cancelled.
        new Thread(() -> {
            try {
                JsonObject response = readPlayerResponse(fetch(MDDUtility.toServer(WATCH_URL + videoId(video))));
                // A missing streamingData gives null, which streams accepts; a non-object value
                // throws ClassCastException, which is reported through the RuntimeException
                // branch.
                JsonObject streamingData = response.getAsJsonObject("streamingData");
                List<YTMedia> adaptive = streams(streamingData, "adaptiveFormats");
                List<YTMedia> muxed = streams(streamingData, "formats");
                // A video whose streams are all ciphered also ends here, because streams drops
                // those.
                if (adaptive.isEmpty() && muxed.isEmpty())
                    throw new ExtractorException("No streams for " + video);

                List<YTSubtitles> subtitles = subtitles(response);
                YoutubeMeta meta = GSON.fromJson(response.get("videoDetails"), YoutubeMeta.class);
                LogUtils.log(muxed.size() + " muxed, " + adaptive.size() + " adaptive streams for " + video);
                mainHandler.post(() -> listener.onExtractionDone(adaptive, muxed, subtitles, meta));
            } catch (ExtractorException e) {
                mainHandler.post(() -> listener.onExtractionGoesWrong(e));
            } catch (RuntimeException e) {
                // A player response of another shape than the one read here.
                ExtractorException error = new ExtractorException("Unreadable player response: " + e);
                mainHandler.post(() -> listener.onExtractionGoesWrong(error));
            }
        }).start();
    }

    private static String videoId(String video) {
        Matcher matcher = VIDEO_ID.matcher(video);
        // The first match wins, and input with no match, such as a bare id, is returned unchanged;
        // "watch?v=abc&t=10" gives "abc" because [\w-]+ stops at '&'.
        return matcher.find() ? matcher.group(1) : video;
    }

    private static String fetch(String url) throws ExtractorException {
        LogUtils.log("Watch page: " + url);
        // Try-with-resources closes the response on every path, including the throw for a non-2xx
        // status.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful())
                throw new ExtractorException("HTTP " + response.code() + " for " + url);
            return response.body().string();
        } catch (IOException e) {
            // Network failures become ExtractorException so that Extract reports them through the
            // listener.
            throw new ExtractorException("Watch page not read: " + e.getMessage());
        }
    }

    private static JsonObject readPlayerResponse(String page) throws ExtractorException {
        int start = page.indexOf(PLAYER_RESPONSE);
        if (start < 0)
            throw new ExtractorException("No player response in the watch page");
        // Reads the one JSON value after the assignment and leaves the rest of the script unread.
        JsonElement response = JsonParser.parseReader(new JsonReader(new StringReader(page.substring(start + PLAYER_RESPONSE.length()))));
        // Malformed JSON makes Gson throw a RuntimeException, which Extract reports as unreadable;
        // a non-object value such as null is rejected here as if the marker were missing.
        if (!response.isJsonObject())
            throw new ExtractorException("No player response in the watch page");
        return response.getAsJsonObject();
    }

    /**
     * Returns a new list that may be empty; a null streamingData or an absent key gives an empty
     * list, never null.
     */
    private static List<YTMedia> streams(JsonObject streamingData, String key) {
        List<YTMedia> streams = new ArrayList<>();
        if (streamingData != null && streamingData.has(key)) {
            for (JsonElement format : streamingData.getAsJsonArray(key)) {
                YTMedia media = GSON.fromJson(format, YTMedia.class);
                // A stream with a ciphered address has no url and is left out.
                if (media.getUrl() != null)
                    streams.add(media);
            }
        }
        return streams;
    }

    /**
     * Returns an empty list when captions, its renderer or captionTracks is absent.
     */
    private static List<YTSubtitles> subtitles(JsonObject response) {
        JsonObject captions = response.getAsJsonObject("captions");
        JsonObject tracklist = captions == null ? null : captions.getAsJsonObject("playerCaptionsTracklistRenderer");
        if (tracklist == null || !tracklist.has("captionTracks"))
            return new ArrayList<>();
        // The anonymous TypeToken subclass keeps the List<YTSubtitles> element type, which would
        // otherwise be lost to erasure.
        return GSON.fromJson(tracklist.get("captionTracks"), new TypeToken<List<YTSubtitles>>() {}.getType());
    }
}
