package it.callario.verdimuseum.ARCore.YoutubeExtractor.model;

/**
 * One caption track of the player response; baseUrl serves the track's text.
 */
public class YTSubtitles {

    private String baseUrl;
    private String languageCode;

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getLanguageCode() {
        return languageCode;
    }
}
