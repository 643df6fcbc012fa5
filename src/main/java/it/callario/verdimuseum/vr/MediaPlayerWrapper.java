package it.callario.verdimuseum.vr;

/**
 * Player holder of the 360 video screen. Video360Activity plays through ExoPlayer and only creates
 * it, so it has nothing to wrap yet.
 */
public class MediaPlayerWrapper {
}
