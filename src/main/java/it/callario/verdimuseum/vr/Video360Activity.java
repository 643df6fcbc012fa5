/*
 * Plays a video, given as a URI string in the "uri" intent extra, with ExoPlayer inside a
 * PlayerView. onCreate builds the player and the media source, starts preparation with playback
 * set to begin once ready, and attaches the player to the view. onDestroy fetches the player back
 * from the view to stop and release it. The close button finishes the activity.
 */
package it.callario.verdimuseum.vr;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.asha.vrlib.MDVRLibrary;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import it.callario.verdimuseum.R;

public class Video360Activity extends AppCompatActivity {

    private MediaPlayerWrapper mMediaPlayerWrapper = new MediaPlayerWrapper();
    private PlayerView playerView;

    private MDVRLibrary mVRLibrary;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video360);

        findViewById(R.id.btn_ar_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        SimpleExoPlayer videoExoPlayer = ExoPlayerFactory.newSimpleInstance(this);

        playerView = findViewById(R.id.player);
        // DefaultDataSourceFactory covers local file and content URIs as well as HTTP; the user
        // agent is used for HTTP requests.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "OasiDellePievi"));
        // ProgressiveMediaSource reads a single media file; a missing "uri" extra would give a
        // null string to Uri.parse.
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(getIntent().getStringExtra("uri")));
        // Because playWhenReady is set before prepare, playback starts as soon as enough data is
        // buffered.
        videoExoPlayer.setPlayWhenReady(true);
        videoExoPlayer.getPlaybackState();
        videoExoPlayer.prepare(videoSource);

        playerView.setPlayer(videoExoPlayer);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The player is fetched back from the view, so this relies on setPlayer having run in
        // onCreate. stop() halts playback and loading, release() frees the player.
        playerView.getPlayer().stop();
        playerView.getPlayer().release();
    }
    
}
