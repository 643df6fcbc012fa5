package it.callario.verdimuseum.ARCore.YoutubeExtractor.model;

/**
 * One stream of the player response's "formats" (muxed) or "adaptiveFormats" lists; the fields
 * keep the JSON names.
 */
public class YTMedia {

    private int itag;
    private String mimeType;
    private String url;

    public int getItag() {
        return itag;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getUrl() {
        return url;
    }
}
