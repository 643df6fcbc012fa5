/*
 * Plays one of two videos with ExoPlayer. When the "type" extra contains "Youtube" it plays a file
 * from the app's storage root named by the "video" extra; otherwise it plays the bundled raw
 * trailer. The player is prepared, attached to the PlayerView and then moved to the "seek" extra's
 * position. onDestroy stops and releases it through the view. The close button finishes the
 * activity.
 */
package it.callario.verdimuseum.vr;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.util.Util;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.core.MDDStorage;

import java.io.File;

public class VideoNormalActivity extends AppCompatActivity {

    private PlayerView playerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_normal);

        findViewById(R.id.btn_ar_close).setOnClickListener(view -> finish());

        SimpleExoPlayer videoExoPlayer = ExoPlayerFactory.newSimpleInstance(this);
        playerView = findViewById(R.id.player);

        videoExoPlayer.setPlayWhenReady(true);
        videoExoPlayer.getPlaybackState();

        // The seek extra is in milliseconds and defaults to 0, which means playback starts at the
        // beginning.
        int currentSeek = this.getIntent().getIntExtra("seek", 0);

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "OasiDellePievi"));
        // The "type" extra must be present, and the match is case-sensitive: "youtube" in lower
        // case falls through to the trailer.
        if (getIntent().getStringExtra("type").contains("Youtube")) {
            String media_path =  MDDStorage.getRootDirPath(this);
            // The file name from the "video" extra is joined to the storage root with a slash; no
            // check is made that the file exists before it is prepared.
            File media_file = new File(media_path+"/"+getIntent().getStringExtra("video"));
            ExtractorMediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.fromFile(media_file));
            videoExoPlayer.prepare(videoSource);
        }
        else {
            // The raw resource URI points at the trailer bundled in the app's resources.
            ExtractorMediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(RawResourceDataSource.buildRawResourceUri(R.raw.trailer));
            videoExoPlayer.prepare(videoSource);
        }

        playerView.setPlayer(videoExoPlayer);

        // The seek follows prepare, so the initial position applies to whichever source was
        // chosen.
        videoExoPlayer.seekTo(currentSeek);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases the player attached in onCreate.
        playerView.getPlayer().stop();
        playerView.getPlayer().release();
    }
}
