package it.callario.verdimuseum.ARCore.YoutubeExtractor.model;

/**
 * The player response's "videoDetails"; the fields keep the JSON names.
 */
public class YoutubeMeta {

    private String videoId;
    private String title;
    private String author;
    private String lengthSeconds;

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getLengthSeconds() {
        return lengthSeconds;
    }
}
