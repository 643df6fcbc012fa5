package com.google.android.exoplayer2;

import android.content.Context;

/**
 * Stand-in for ExoPlayer's ExoPlayerFactory (in no served ExoPlayer): builds the player with the
 * served SimpleExoPlayer.Builder.
 */
public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context) {
        return new SimpleExoPlayer.Builder(context).build();
    }
}
